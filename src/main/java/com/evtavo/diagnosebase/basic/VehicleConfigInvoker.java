package com.evtavo.diagnosebase.basic;

/** OkHttp client configurator for the vehicle config upload. */
public final class VehicleConfigInvoker implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object o) {
        // The argument must be an OkHttpClient.Builder; configureClient returns nothing.
        UploadVehicleConfigKt.configureClient((okhttp3.OkHttpClient.Builder) o);
        return kotlin.Unit.INSTANCE;
    }
}
