/*
 * Turns a Retrofit response into the message parsed from its error body, or an empty string; a
 * successful body is never returned.
 */
package com.evtavo.baseres.net

import com.evtavo.baseres.util.CommonUtils
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

class HandleLogin<T> : Function<Response<String>, String> {

    override fun apply(t: Response<String>): String {
        t.errorBody()?.string()?.let {
            val msg = CommonUtils.parseErrorMessage(it)
            if (msg != null) {
                return msg
            }
        }

        return ""
    }

}
