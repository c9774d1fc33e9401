// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: a global interceptor with its
// priority (the modules of this app declare none).
package com.xiaojinzi.component.impl.interceptor

import com.xiaojinzi.component.impl.RouterInterceptor

class InterceptorBean(val interceptor: RouterInterceptor, val priority: Int)
