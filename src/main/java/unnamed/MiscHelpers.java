/*
 * Unrelated static helpers for camera surface setup, debug logging, small arithmetic formulas and
 * string building, plus steps for preparing, typing and running an HTTP request with com.drake.net
 * over OkHttp. No state is shared; each helper acts only on what it is passed.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;

import com.drake.net.interceptor.RetryInterceptor;
import com.drake.net.request.RequestBuilderKt;
import com.drake.net.request.UrlRequest;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class MiscHelpers {
    public static void addSurfaceConfigs(SurfaceConfig.ConfigType configType1,
                                         SurfaceConfig.ConfigSize configSize1,
                                         SurfaceCombination surfaceCombination,
                                         SurfaceConfig.ConfigType configType2,
                                         SurfaceConfig.ConfigSize configSize2) {
        // Adds the two configs in order, first type1 with size1 and then type2 with size2; the
        // combination sits between them in the parameter list.
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType1, configSize1));
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType2, configSize2));
    }

    public static void logDebug(String prefix, String subTag, String tag) {
        // The third argument is the tag and the message is prefix followed by subTag, e.g. ("id=",
        // "7", "Main") logs "id=7" under Main.
        Log.d(tag, prefix + subTag);
    }

    public static void setRequestGroupAndTag(CoroutineContext coroutineContext,
                                             CoroutineExceptionHandler.Key key,
                                             UrlRequest urlRequest,
                                             Object requester) {
        // The group is whatever element the context holds under key, or null when it holds none;
        // the requester becomes the request's tag.
        urlRequest.setGroup(coroutineContext.get(key));
        urlRequest.tag(requester);
    }

    public static float scaleAndOffsetFloat(float d1, float d2, float d3, float d4) {
        // E.g. (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
        return (d1 - d2) * d3 + d4;
    }

    public static float multiplyAddFloat(float d1, float d2, float d3, float d4) {
        // No grouping beyond the product, e.g. (2, 3, 1, 1) gives 2 * 3 + 1 + 1 = 8.
        return d1 * d2 + d3 + d4;
    }

    public static int divideAddInt(int n1, int n2, int n3, int n4) {
        // Integer division truncates toward zero, e.g. (7, 1, 4, 2) gives 6 / 4 + 2 = 3; an n3 of
        // zero throws ArithmeticException.
        return (n1 - n2) / n3 + n4;
    }

    public static double sinScaleOffset(double angle, double scale, double offset) {
        return Math.sin(angle) * scale + offset;
    }

    public static Bundle bundleOfInt(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static UrlRequest newUrlRequest(CoroutineScope coroutineScope) {
        CoroutineContext context = coroutineScope.getCoroutineContext();
        // Throws CancellationException if the context's job has been cancelled, so no request is
        // created for a cancelled scope.
        JobKt.ensureActive(context);
        return new UrlRequest();
    }

    public static Object getFromEnd(int index, List list) {
        // Index 1 gives the last element, e.g. a list of size 3 reads get(2); index 0, or an index
        // above the size, throws IndexOutOfBoundsException.
        return list.get(list.size() - index);
    }

    public static String concatIntString(int result, String inputString) {
        // The string comes first in the result, e.g. (5, "n=") gives "n=5".
        return inputString + result;
    }

    public static String concatUri(String inputString, Uri data) {
        return inputString + data;
    }

    public static String concatThree(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static String concatFour(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }

    public static String concatFive(String s1, String s2, String s3, String s4, String s5) {
        return s1 + s2 + s3 + s4 + s5;
    }

    /**
     * sb is modified in place and the whole buffer is returned, e.g. "a" with 12 and 'x' gives
     * "a12x".
     */
    public static String appendIntAndChar(StringBuilder sb, int n1, char n2) {
        sb.append(n1);
        sb.append(n2);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long data, String s) {
        sb.append(data);
        sb.append(s);
        return sb.toString();
    }

    /**
     * The number is appended before s even though s is listed first; the int and List variants
     * below follow the same order.
     */
    public static String appendFloatAndString(StringBuilder sb, String s, float data) {
        sb.append(data);
        sb.append(s);
        return sb.toString();
    }

    public static String appendIntAndStringReversed(StringBuilder sb, String s, int data) {
        sb.append(data);
        sb.append(s);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static String appendListAndString(StringBuilder sb, String s, List list) {
        sb.append(list);
        sb.append(s);
        return sb.toString();
    }

    public static String appendBooleanAndString(StringBuilder sb, boolean n1, String s) {
        sb.append(n1);
        sb.append(s);
        return sb.toString();
    }

    public static StringBuilder buildIntString(int part1, String part2, String part3) {
        // part2 leads, then the int, then part3, e.g. (3, "n=", ";") builds "n=3;".
        return new StringBuilder(part2).append(part1).append(part3);
    }

    public static StringBuilder buildLongString(String part1, long data, String part2) {
        return new StringBuilder(part1).append(data).append(part2);
    }

    public static StringBuilder buildTwoStrings(String part1, String part2) {
        return new StringBuilder().append(part1).append(part2);
    }

    public static StringBuilder buildThreeStrings(String part1, String part2, String part3) {
        return new StringBuilder(part1).append(part2).append(part3);
    }

    public static StringBuilder buildFiveStrings(String part1, String part2, String part3,
                                                 String part4, String part5) {
        return new StringBuilder(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static Request buildRequestWithType(Class aClass, Request.Builder builder,
                                               UrlRequest urlRequest) {
        // The Kotlin type of aClass is set on builder before urlRequest builds the request.
        RequestBuilderKt.setKType(builder, Reflection.typeOf(aClass));
        return urlRequest.buildRequest();
    }

    public static Response executeRequest(UrlRequest urlRequest, Request request) throws IOException {
        // Runs the call synchronously on the calling thread; the caller owns the Response and must
        // close it.
        return urlRequest.getOkHttpClient().newCall(request).execute();
    }

    public static void addRetryInterceptor(int count, OkHttpClient.Builder builder) {
        // Added as an application interceptor, after any interceptors already on the builder.
        builder.addInterceptor(new RetryInterceptor(count));
    }
}
