// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: a POST request with a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        return builder().url(url).post(formBody()).build();
    }
}
