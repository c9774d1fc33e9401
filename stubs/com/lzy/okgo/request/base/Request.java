// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: a request built step by step and run on
// its own thread through OkGo's client; the callback hears each step on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected int retryCount;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * OkGo's request starts with the client's common headers and params, its Accept-Language and
     * User-Agent headers and its global retry count; this one starts empty, with no retries.
     */
    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** Adds every pair of the map; a key already given is replaced. */
    public R params(Map<String, String> params, boolean... isReplace) {
        // isReplace is ignored here; in OkGo, false keeps a key's earlier values beside the new
        // ones.
        this.params.putAll(params);
        return (R) this;
    }

    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    /** The OkHttp request: GET puts the params in the query, POST in a form body. */
    public abstract okhttp3.Request buildRequest();

    protected okhttp3.Request.Builder builder() {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> h : headers.entrySet()) b.addHeader(h.getKey(), h.getValue());
        return b;
    }

    protected HttpUrl urlWithParams() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) b.addQueryParameter(p.getKey(), p.getValue());
        return b.build();
    }

    protected FormBody formBody() {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) b.add(p.getKey(), p.getValue());
        return b.build();
    }

    public void execute(Callback<T> callback) {
        handler.post(() -> callback.onStart(this));
        new Thread(() -> run(callback), "OkGo").start();
    }

    private void run(Callback<T> callback) {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        Response<T> result = null;
        for (int tried = 0; result == null; tried++) {
            okhttp3.Response raw = null;
            try {
                raw = client.newCall(buildRequest()).execute();
                if (!raw.isSuccessful()) {
                    result = Response.error(new IOException("HTTP " + raw.code()), raw);
                } else {
                    result = Response.success(callback.convertResponse(raw), raw);
                }
            } catch (IOException e) {
                if (tried >= retryCount) result = Response.error(e, raw);
            } catch (Throwable e) {
                result = Response.error(e, raw);
            } finally {
                if (raw != null) raw.close();
            }
        }
        Response<T> done = result;
        handler.post(() -> {
            if (done.isSuccessful()) callback.onSuccess(done);
            else callback.onError(done);
            callback.onFinish();
        });
    }
}
