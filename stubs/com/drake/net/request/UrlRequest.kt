// Stand-in for drake Net (com.drake.net), which no registry serves: a request whose parameters go in the URL query.
package com.drake.net.request

open class UrlRequest : BaseRequest() {

    override fun param(name: String, value: String?) {
        httpUrl.setQueryParameter(name, value)
    }

    override fun param(name: String, value: String?, encoded: Boolean) {
        if (encoded) httpUrl.setEncodedQueryParameter(name, value) else httpUrl.setQueryParameter(name, value)
    }

    override fun param(name: String, value: Number?) = param(name, value?.toString())

    override fun param(name: String, value: Boolean?) = param(name, value?.toString())
}
