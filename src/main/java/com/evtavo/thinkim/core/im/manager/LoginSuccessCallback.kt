/*
 * On login success, saves the returned Firebase token locally, but only when it is not empty.
 */
package com.evtavo.thinkim.core.im.manager

import android.text.TextUtils
import com.evtavo.thinkim.core.im.utils.MMKVUtils

internal object LoginSuccessCallback : (Int, String) -> Unit {
    override fun invoke(code: Int, firebaseToken: String) {
        if (!TextUtils.isEmpty(firebaseToken))
            MMKVUtils.saveFirebaseToken(firebaseToken)
    }
}
