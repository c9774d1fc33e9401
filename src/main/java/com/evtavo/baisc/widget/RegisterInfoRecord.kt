package com.evtavo.baisc.widget

import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.StringUtils
import java.io.File

/**
 * The user names saved at sign-in with their passwords, kept as one text (the Base64 of the
 * serialized map, as the name list is kept in SPUtils) in the file LOGIN_FILE_PATH.
 */
class RegisterInfoRecord {
    companion object {
        /** Exists once a sign-in has been saved (AccountUtil.isUserSignedInFileExist). */
        val LOGIN_FILE_PATH: String by lazy { PathUtils.getEvtaVoPath() + "login_info" }
    }

    /** The stored text; "" while nothing is saved. */
    var usernamePassword: String
        get() = File(LOGIN_FILE_PATH).let { if (it.exists()) it.readText() else "" }
        set(value) {
            File(LOGIN_FILE_PATH).writeText(value)
        }

    /** The saved password of each user name (empty while nothing is saved). */
    @Suppress("UNCHECKED_CAST")
    val userPassword: HashMap<String, String>
        get() = usernamePassword.let {
            if (it.isEmpty()) HashMap() else StringUtils.base64Decode(it) as HashMap<String, String>
        }

    fun hashMap2String(map: HashMap<String, String>): String = StringUtils.base64Encode(map)
}
