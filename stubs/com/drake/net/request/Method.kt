// Stand-in for drake Net (com.drake.net), which no registry serves: the HTTP methods.
package com.drake.net.request

enum class Method { GET, POST, HEAD, OPTIONS, TRACE, DELETE, PUT, PATCH }
