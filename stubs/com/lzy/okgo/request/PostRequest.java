// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: a POST request with a form body, or the
// body given to upRequestBody.
package com.lzy.okgo.request;

import okhttp3.RequestBody;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    private RequestBody body;

    public PostRequest<T> upRequestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    @Override
    public okhttp3.Request buildRequest() {
        return builder().url(url).post(body != null ? body : formBody()).build();
    }
}
