// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: the media types of request bodies.
package com.lzy.okgo.model;

import okhttp3.MediaType;

public class HttpParams {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
}
