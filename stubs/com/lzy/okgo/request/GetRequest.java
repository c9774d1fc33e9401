// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: a GET request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request buildRequest() {
        return builder().url(urlWithParams()).get().build();
    }
}
