/*
 * Handles the result of an IM login for the given user. On success, it registers the user's parsed
 * id, name and avatar with the IM user manager. It then pushes the name, email and default device
 * serial as a profile update. On failure, only error code 401 is acted on: the message and code
 * are written to the scene's conflict file, and an IM logout is run on the main thread.
 */
package com.belrelix.welderen.hilt

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.thinkim.ThinkIM
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.UpdateUserBean
import com.evtavo.thinkim.core.im.listener.LoginCallback
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.evtavo.thinkim.core.im.thread.ThinkThreadManager

/**
 * 接口回调
 */
class IMLoginCallback(
    private val userInfoEntity: UserInfoEntity,
    private val scene: MainScene
) : LoginCallback {

    override fun onSuccess() {
        ThinkUserManager.setUser(NetRequestHelper.parseId(userInfoEntity.id),
            userInfoEntity.name, userInfoEntity.avatar)
        val defaultSn = CarIconUtils.getInstance().getDefaultSn()
        val updateUserBean = UpdateUserBean(userInfoEntity.name, "",
            userInfoEntity.email, null, defaultSn)
        ThinkIM.updateUserInfo(updateUserBean)
        MLog.e("JChan", "login IM Success")
    }

    override fun onFail(result: String, errorCode: Int) {
        // Any failure code other than 401 is ignored.
        if (errorCode == 401) {
            scene.writeConflict2File("$result - $errorCode")
            // The logout is wrapped in a Runnable so that ThinkThreadManager can post it to the
            // main thread.
            val imLoginRunnable = Runnable { logoutOnFail() }
            ThinkThreadManager.getInstance().runOnMainThread(imLoginRunnable)
        }
    }

    companion object {
        /**
         * This is in the companion so it can be called without a callback instance.
         */
        fun logoutOnFail() {
            ThinkClient.getInstance().logout()
            MLog.e("JChan", "login IM Fail")
        }
    }
}
