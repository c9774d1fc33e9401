// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: a callback that hears nothing but success.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
