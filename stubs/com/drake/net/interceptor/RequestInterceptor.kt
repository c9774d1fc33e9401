// Stand-in for drake Net (com.drake.net), which no registry serves: changes every request before it is sent.
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
