/*
 * Base URLs, and the domain header names that ChangeBaseUrlInterceptor maps to them; BASE_URL is
 * also Retrofit's base.
 */
package com.evtavo.baseres.net

object URLConstant {
    /**
     * Also the fallback host for unknown domain names.
     */
    const val BASE_URL = "http://api.vendor.example/"
    /**
     * Header name that ChangeBaseUrlInterceptor reads and strips.
     */
    const val DOMAIN = "domain"
    const val THINK_CLOUD = "THINK_CLOUD"
    const val BASE_THINK_CLOUD_URL = "http://apicloud.vendorhub.example/"
    /**
     * Format pattern: one string after files/, then integers for w, h and q.
     */
    const val IMAGE_PATH_V2 = "api/v2/files/%s?w=%d&h=%d&q=%d"
    private const val IMAGE_PATH_V2_ORIGIN = "api/v2/files/%s"
    const val THINK_TCAPI = "THINK_TCAPI"
    const val BASE_THINK_TCAPI = "https://api.vendor.example/"
    const val THINK_SYSTEM = "THINK_SYSTEM"
    const val BASE_THINK_SYSTEM_URL = "http://system.vendorhub.example/"
    const val THINK_TOKEN = "THINK_TOKEN"
    const val BASE_THINK_TOKEN = "http://token.vendorhub-cn.example/"
    const val THINK_USER = "THINK_USER"
    const val BASE_THINK_USER = "http://user.vendor.example/"
    const val XTHINKCAR = "XTHINKCAR"
    const val BASE_XTHINKCAR = "https://third.partnervendor.example/"
    const val THINK_IM = "THINK_IM"
    const val BASE_THINK_IM = "https://im.vendor-cn.example/"
    /**
     * Has no URL of its own; it maps to BASE_URL.
     */
    const val THINK_BASE = "THINK_BASE"
    const val THINKLINK = "THINKLINK"
    const val BASE_THINKLINK = "http://link.api.vendor.example/"

}
