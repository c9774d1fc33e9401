/*
 * Reroutes a request by its domain header: the header is removed, and the URL's scheme, host and
 * port are swapped for those of the mapped base URL, keeping path and query. Names not listed fall
 * back to BASE_URL. Without the header, a system property can redirect requests aimed at
 * BASE_URL's host.
 */
package com.evtavo.baseres.net

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class ChangeBaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldUrl = request.url
        val builder = request.newBuilder()
        val domainList = request.headers(URLConstant.DOMAIN)
        if (domainList.isNotEmpty()) {
            builder.removeHeader(URLConstant.DOMAIN)
            // Only the first value counts when the header repeats.
            val domainName = domainList[0]
            val newUrl = when (domainName) {
                // A system property, when set, takes precedence over the constant here and for
                // THINK_USER.
                URLConstant.THINK_CLOUD -> {
                    (System.getProperty("standin.host.apicloud") ?: URLConstant.BASE_THINK_CLOUD_URL).toHttpUrlOrNull()
                }

                URLConstant.THINK_TOKEN -> {
                    URLConstant.BASE_THINK_TOKEN.toHttpUrlOrNull()
                }

                URLConstant.THINK_SYSTEM -> {
                    URLConstant.BASE_THINK_SYSTEM_URL.toHttpUrlOrNull()
                }

                URLConstant.THINK_USER -> {
                    (System.getProperty("standin.host.think.user") ?: URLConstant.BASE_THINK_USER).toHttpUrlOrNull()
                }

                URLConstant.THINK_TCAPI -> {
                    URLConstant.BASE_THINK_TCAPI.toHttpUrlOrNull()
                }

                URLConstant.XTHINKCAR -> {
                    URLConstant.BASE_XTHINKCAR.toHttpUrlOrNull()
                }

                URLConstant.THINK_IM -> {
                    URLConstant.BASE_THINK_IM.toHttpUrlOrNull()
                }

                URLConstant.THINK_BASE -> {
                    URLConstant.BASE_URL.toHttpUrlOrNull()
                }

                URLConstant.THINKLINK -> {
                    URLConstant.BASE_THINKLINK.toHttpUrlOrNull()
                }

                else -> {
                    URLConstant.BASE_URL.toHttpUrlOrNull()
                }
            }
            if (newUrl != null) {
                val url = oldUrl.newBuilder()
                    .scheme(newUrl.scheme)
                    .host(newUrl.host)
                    .port(newUrl.port).build()
                val newReq = builder.url(url).build()
                return chain.proceed(newReq)
            }
        } else {
            // the setting standin.host.vendor points the base host (URLConstant.BASE_URL) at a stand-in on this machine
            val vendor = System.getProperty("standin.host.vendor")?.toHttpUrlOrNull()
            if (vendor != null && oldUrl.host == URLConstant.BASE_URL.toHttpUrlOrNull()?.host) {
                return chain.proceed(builder.url(oldUrl.newBuilder().scheme(vendor.scheme).host(vendor.host).port(vendor.port).build()).build())
            }
        }
        // Reached when no rewrite applies or the mapped URL fails to parse; the original request
        // is then sent with its domain header still on.
        return chain.proceed(request)
    }

}
