/*
 * Handles the result of an IM login for the given user. On success it registers the user with the
 * IM client under an encoded id and pushes profile data. On a 401 failure it records the conflict
 * through the scene and logs out on the main thread.
 */
package com.belrelix.welderen.df51.mine.scene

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

class IMLoginCallback(private val userInfoEntity: UserInfoEntity,private val scene: RegistScene) :
    LoginCallback {
    override fun onFail(s: String, errorCode: Int) {
        // Any other error code is ignored here.
        if (errorCode == 401) {
            scene.writeConflict2File("$errorCode$s - ",userInfoEntity)
            ThinkThreadManager.getInstance().runOnMainThread {
                ThinkClient.getInstance().logout()
                MLog.e("JChan", "login IM Fail")
            }
        }
    }

    override fun onSuccess() {
        ThinkUserManager.setUser(
            NetRequestHelper.encodeId(userInfoEntity.id),
            userInfoEntity.name,
            userInfoEntity.avatar
        )
        val defaultSn = CarIconUtils.getInstance().getDefaultSn()
        // Only name, email and the default sn are filled; the other two slots get an empty string
        // and null.
        val update = UpdateUserBean(userInfoEntity.name, "", userInfoEntity.email, null, defaultSn)
        ThinkIM.updateUserInfo(update)
        MLog.e("JChan", "login IM Success")
    }
}
