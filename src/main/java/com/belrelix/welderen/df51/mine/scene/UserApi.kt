package com.belrelix.welderen.df51.mine.scene

import com.belrelix.welderen.df51.mine.bean.VerifyCodeBean
import com.drake.net.Get
import com.drake.net.Post
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.entity.AgreementBean1
import com.evtavo.baisc.entity.Data
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import unnamed.MiscHelpers

/**
 * The user-centre calls of the registration page, on the Net base host (the `method` parameter names the call).
 */
object UserApi {
    suspend fun register(email: String, password: String): UserInfoEntity = coroutineScope {
        Post<UserInfoEntity>("") {
            setClient { MiscHelpers.addRetryInterceptor(2, this) }
            param("method", "usercenter.userinfo.save")
            param("email", email)
            param("password", password)
        }.await()
    }

    suspend fun verifyCodeReq(email: String, verifyCode: String): VerifyCodeBean = coroutineScope {
        Post<VerifyCodeBean>("") {
            setClient { MiscHelpers.addRetryInterceptor(2, this) }
            param("method", "usercenter.userinfo.verifyCode")
            param("email", email)
            param("code", verifyCode)
            param("type", 1)
        }.await()
    }

    /** Sends the e-mail a verification code of the given type. */
    suspend fun cancelVerifyCodeReq(email: String, type: Int): VerifyCodeBean = coroutineScope {
        Post<VerifyCodeBean>("") {
            setClient { MiscHelpers.addRetryInterceptor(2, this) }
            param("method", "usercenter.userinfo.sendVerificationCode")
            param("email", email)
            param("type", type)
            param("deviceType", 1)
        }.await()
    }

    /** The agreement text of the given type, or null when the server refuses. */
    suspend fun getAgreement(contentKey: String): Data? = coroutineScope {
        val json = Get<String>("https://api.example/api/product/agreements/APP_ID") {
            setClient { MiscHelpers.addRetryInterceptor(3, this) }
            param("appid", "APP_ID")
            param("type", contentKey)
        }.await()
        Gson().fromJson(json, AgreementBean1::class.java).takeIf { it.code == 0 }?.data
    }
}
