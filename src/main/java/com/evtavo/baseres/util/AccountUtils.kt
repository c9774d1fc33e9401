/*
 * Stores the signed-in account in the default MMKV store as two JSON strings, one for the auth
 * bean and one for the engineer bean, and derives the role checks and prefixed IDs from the stored
 * auth bean. Nothing is cached, so each read parses the stored JSON again and sees the latest
 * write.
 */
package com.evtavo.baseres.util

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.evtavo.baseres.entity.EngineerAuthBean
import com.evtavo.baseres.entity.UserEntity2

object AccountUtils {

    /**
     * Kotlin runs object initializers in source order, so MMKV is initialized here before kv calls
     * defaultMMKV.
     */
    init {
        // 初始化MMKV
        MMKV.initialize(Utils.getApp())
    }


    var kv: MMKV = MMKV.defaultMMKV()

    var authBean: EngineerAuthBean
        get() {
            val str = kv.getString("auth_bean", "")
            val authBean: EngineerAuthBean? = Gson().fromJson(str, EngineerAuthBean::class.java)
            // Gson returns null for the empty default, so a missing or cleared value yields a new
            // empty bean.
            return authBean ?: EngineerAuthBean()
        }
        set(authBean) {
            val str: String = Gson().toJson(authBean)
            kv.putString("auth_bean", str)
        }

    var engineerBean: UserEntity2
        get() {
            val str = kv.getString("engineer_bean", "")
            val engineerBean: UserEntity2? = Gson().fromJson(str, UserEntity2::class.java)
            return engineerBean ?: UserEntity2()
        }
        set(userBean) {
            val str: String = Gson().toJson(userBean)
            kv.putString("engineer_bean", str)
        }

    val isEngineer get() = authBean.login_identity == 1

    val isUser get() = authBean.login_identity == 2

    fun clearAuthBean() {
        kv.putString("auth_bean", "")
    }

    fun myId(): String {
        return "tc_" + authBean.user_id
    }

    fun myUid(): String {
        return "tsb_" + authBean.enginner_user_id
    }

    /**
     * Engineers get the tsb_ form; every other account, including a cleared one, gets the tc_
     * form.
     */
    fun tcId(): String {
        return if (isEngineer) {
            myUid()
        } else {
            myId()
        }
    }

}
