// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: a route interceptor (the modules of
// this app declare none).
package com.xiaojinzi.component.impl

interface RouterInterceptor
