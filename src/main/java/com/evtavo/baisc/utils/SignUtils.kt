package com.evtavo.baisc.utils

/**
 * The parameters that take part in a request signature.
 */
object SignUtils {
    /** The parameters less the empty ones and the "sign" and "sign_type" entries themselves. */
    @JvmStatic
    fun paraFilter(params: Map<String, String?>): Map<String, String> =
        params.filter { (k, v) ->
            !v.isNullOrEmpty() && !k.equals("sign", true) && !k.equals("sign_type", true)
        }.mapValues { it.value!! }
}
