/*
 * OkHttp interceptor that rewrites outgoing requests based on a stored access token, a marker
 * header and the target host. One URL path passes through unchanged. With a token and no marker
 * header, listed hosts get either a token header or a full set of device and auth headers. With no
 * token, or with the marker present, the marker header is stripped and only Accept is added.
 * getOTAVersion supplies the system version header by reading a system property.
 */
package com.evtavo.diagnosebase.basic.logic;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestIntercept implements Interceptor {
    private Context context;
    private static final String TAG = "RequestIntercept";
    private static final boolean USE_ERROR_LOG = false;
    public static final String TAG_NO_TOKEN = "NO_TOKEN";

    public RequestIntercept(Application context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Request request = chain.request();
        if (chain.request().url().url().toString().contains("api/api/device/updateTestResultBySn")) {
            return chain.proceed(request);
        }
        String token = SPUtils.getInstance().getString("access_token");
        String standalone= chain.request().header("tsplus_upload");
        // The tsplus_upload marker header opts a request out of token headers. TextUtils.isEmpty
        // treats an absent header (null) the same as an empty one.
        if (token!=null&&TextUtils.isEmpty(standalone)){
            if (request.url().host().contains("apicloud.myvendor.example") || request.url().host().contains("tcapi")||request.url().host().contains("ivendor")||request.url().host().contains("sns")||request.url().host().contains("vendor")){
                // This host must be tested first. Its name also contains the last substring in the
                // outer check, so it would otherwise get the full header set.
                if (request.url().host().contains("apicloud.myvendor.example")){
                    Request.Builder builder = chain.request().newBuilder();
                    // The comparison is by reference, so only a request tagged with the
                    // TAG_NO_TOKEN constant itself skips the token header.
                    if (request.tag() != TAG_NO_TOKEN)
                        builder.header("token",SPUtils.getInstance().getString("token"));
                    Request request1 = builder.header("Accept","application/json").build();
                    return chain.proceed(request1);
                }
                // Every other listed host gets the device headers: headsn comes from the stored
                // serial number, systemversion from getOTAVersion, and Authorization is built from
                // the access token.
                Request request1 = chain.request().newBuilder().header("appversion","1.1.1").header("appid", "YOUR_APP_ID")
                        .header("systemversion", getOTAVersion())
                        .header("headsn",SPUtils.getInstance().getString("serialNo")).header("customized", "TOOL_PRO_PLUS").header("Accept","application/json").header("Authorization"," Bearer "+token).build();
                return chain.proceed(request1);
            }
        }else {
            // Removing the marker keeps it from reaching the server, whichever of the two
            // conditions led here.
            Request request1 = chain.request().newBuilder().removeHeader("tsplus_upload").header("Accept","application/json").build();
            return chain.proceed(request1);
        }
        // Reached only when a token exists and no marker is set but the host matches none of the
        // listed substrings; the request goes out unchanged.
        return chain.proceed(request);
    }

    /**
     * Reads the version property by reflection on SystemProperties.get. The class is passed as
     * receiver, which Method.invoke ignores for a static method. Any failure is printed and yields
     * an empty string.
     */
    private String getOTAVersion() {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method declaredMethod = clz.getDeclaredMethod("get", String.class);
            Object invoke = declaredMethod.invoke(clz, "ro.fota.version");
            return (String) invoke;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
