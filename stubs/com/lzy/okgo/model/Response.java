// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: the result of a request.
package com.lzy.okgo.model;

public final class Response<T> {
    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        Response<T> r = new Response<>();
        r.body = body;
        r.rawResponse = raw;
        return r;
    }

    public static <T> Response<T> error(Throwable e, okhttp3.Response raw) {
        Response<T> r = new Response<>();
        r.exception = e;
        r.rawResponse = raw;
        return r;
    }

    public T body() {
        return body;
    }

    /** The HTTP status, or -1 when no response came. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
