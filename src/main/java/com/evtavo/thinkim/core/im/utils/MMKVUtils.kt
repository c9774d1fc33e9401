package com.evtavo.thinkim.core.im.utils

import com.evtavo.thinkim.core.im.bean.ThinkIMService
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.UUID

/**
 * The IM state kept across starts in MMKV (AppHelper.init initialises it): the signed-in user, the
 * user of the login in progress, the service binding, the Firebase token and the init key sent
 * with the login frame.
 */
object MMKVUtils {
    private const val IM_USER = "im_user"
    private const val IM_TEMP_USER = "im_temp_user"
    private const val IM_SERVICE = "im_service"
    private const val FIREBASE_TOKEN = "firebase_token"
    private const val INIT_KEY = "init_key"

    private val kv: MMKV get() = MMKV.mmkvWithID("ThinkIM", 0)

    private fun <T> read(key: String, type: Class<T>): T? =
        kv.getString(key, null)?.let { Gson().fromJson(it, type) }

    fun getImUser(): ThinkIMUser? = read(IM_USER, ThinkIMUser::class.java)

    fun saveCurrentUser(user: ThinkIMUser) {
        kv.putString(IM_USER, Gson().toJson(user))
    }

    fun clearUser() {
        kv.remove(IM_USER)
    }

    fun getImTempUser(): ThinkIMUser? = read(IM_TEMP_USER, ThinkIMUser::class.java)

    fun setTempUser(user: ThinkIMUser) {
        kv.putString(IM_TEMP_USER, Gson().toJson(user))
    }

    fun getImService(): ThinkIMService? = read(IM_SERVICE, ThinkIMService::class.java)

    fun saveService(service: ThinkIMService) {
        kv.putString(IM_SERVICE, Gson().toJson(service))
    }

    fun clearService() {
        kv.remove(IM_SERVICE)
    }

    fun getFirebaseToken(): String = kv.getString(FIREBASE_TOKEN, "") ?: ""

    fun saveFirebaseToken(token: String) {
        kv.putString(FIREBASE_TOKEN, token)
    }

    /** Made once per login session and kept until clearInitKey. */
    val initKey: String
        get() = kv.getString(INIT_KEY, null) ?: UUID.randomUUID().toString().also { kv.putString(INIT_KEY, it) }

    fun clearInitKey() {
        kv.remove(INIT_KEY)
    }
}
