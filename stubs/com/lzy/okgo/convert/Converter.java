// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: turns a response into the result.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
