package com.evtavo.diagnosebase.basic;

/** OkHttp client configurator for the vehicle config upload. */
public final class VehicleConfigInvoker implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object o) {
        // The argument must be an OkHttpClient.Builder, and configureClient's result is returned
        // as is.
        return DiagnoseUIDataBusinessCallBack$uploadVehicleConfig$1.configureClient((okhttp3.OkHttpClient.Builder) o);
    }
}
