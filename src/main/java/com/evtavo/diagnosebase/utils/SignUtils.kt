/*
 * Builds request signatures and signed query strings. Each sign runs the parameters through the
 * shared paraFilter and joins what is left in one of three layouts. It then appends the token and
 * hashes the result with encrypt. getSignUriNew adds a URL-encoded query and a sign made with an
 * empty token.
 */
package com.evtavo.diagnosebase.utils

import java.net.URLEncoder
import java.security.MessageDigest

/**
 * 请求签名：参与签名的参数为 com.evtavo.baisc.utils.SignUtils.paraFilter 留下的参数（非空、非 sign/sign_type）；
 * 按参数名排序后拼接（getSign 为 key=value&...，getSignWithoutKey 只拼值，NoSort 按传入顺序只拼值），
 * 末尾接 token，取 32 位小写 MD5。
 */
object SignUtils {

    /**
     * MD5 over the text's UTF-8 bytes, each byte written as two lower-case hex digits, so the
     * result is always 32 characters; "%02x" prints a negative byte as its unsigned value.
     */
    @JvmStatic
    fun encrypt(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun MD5(text: String): String = encrypt(text)

    /**
     * Values are turned into strings first; a null value stays null when it reaches the shared
     * filter.
     */
    @JvmStatic
    fun paraFilter(params: Map<String, Any?>): Map<String, String> =
        com.evtavo.baisc.utils.SignUtils.paraFilter(params.mapValues { it.value?.toString() })

    /**
     * With params {b=2, a=1} and token "t", the hashed text is "a=1&b=2t"; a null token adds
     * nothing.
     */
    @JvmStatic
    fun getSign(token: String?, params: Map<String, Any?>): String =
        encrypt(paraFilter(params).toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + (token ?: ""))

    /**
     * The same example gives "12t": only the values, in key order, with no separators.
     */
    @JvmStatic
    fun getSignWithoutKey(token: String?, params: Map<String, Any?>): String =
        encrypt(paraFilter(params).toSortedMap().values.joinToString("") + (token ?: ""))

    /**
     * Values are joined in the iteration order of paraFilter's result, not sorted.
     */
    @JvmStatic
    fun getSignWithoutKeyNoSort(token: String?, params: Map<String, Any?>): String =
        encrypt(paraFilter(params).values.joinToString("") + (token ?: ""))

    /** The url with the parameters and their sign (no token) as its query. */
    @JvmStatic
    fun getSignUriNew(url: String, params: Map<String, Any?>): String {
        // Values are URL-encoded in UTF-8 for the query only, a space becoming "+", while the sign
        // is made over the raw values.
        val query = paraFilter(params).toSortedMap().entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        // The parameters are joined with "&" when the url already has a "?"; otherwise a "?"
        // starts the query.
        return url + (if (url.contains("?")) "&" else "?") + query + "&sign=" + getSign("", params)
    }
}
