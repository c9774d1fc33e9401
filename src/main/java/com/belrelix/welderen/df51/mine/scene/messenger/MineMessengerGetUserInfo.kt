/*
 * Returns a suspend block for a coroutine scope that reads the access token from SPUtils and posts
 * it as JSON. It waits for the response decoded as UserInfoBean, then calls sendResult with it.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.df51.mine.bean.UserInfoBean
import com.drake.net.Post
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_USER_INFO
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

/**
 * Loads the user info with the stored access token and passes it to [MineMessenger.sendResult].
 */
internal fun MineMessenger.getUserInfoBlock(): suspend CoroutineScope.() -> Unit = {
    val bean = Post<UserInfoBean>(BBS_GET_USER_INFO) {
        val map = HashMap<String, Any?>()
        setClient {
            MiscHelpers.addRetryInterceptor(3, this)
        }
        // The token goes in the JSON body rather than in a request header, with the literal
        // "Bearer " prefix added here.
        map["token"] = "Bearer " + SPUtils.getInstance().getString("access_token")
        converter = SerializationConverter1(ConverterEnum.THINK_BBS)
        json(map)
    }.await()
    sendResult(bean)
}
