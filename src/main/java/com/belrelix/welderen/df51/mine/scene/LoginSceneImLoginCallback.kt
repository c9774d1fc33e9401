/*
 * Handles the IM login result. On success it registers the local user's id, name and avatar with
 * the IM layer and then sends an info update that includes the default device SN. On a 401 failure
 * it writes a conflict record through the owning LoginScene and logs out of IM on the main thread.
 * Any other failure code does nothing.
 */
package com.belrelix.welderen.df51.mine.scene

import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.thinkim.ThinkIM
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.UpdateUserBean
import com.evtavo.thinkim.core.im.listener.LoginCallback
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.evtavo.thinkim.core.im.thread.ThinkThreadManager

internal class LoginSceneImLoginCallback(
    private val userInfoEntity: UserInfoEntity,
    private val scene: LoginScene
) : LoginCallback {

    override fun onFail(s: String, errorCode: Int) {
        /**
         * On a 401 failure, record the conflict and log out of IM on the main thread
         */
        if (errorCode == 401) {
            // The message is recorded as "code - text", for example "401 - expired".
            scene.writeConflict2File("$errorCode - $s", userInfoEntity)
            ThinkThreadManager.getInstance().runOnMainThread {
                ThinkClient.getInstance().logout()
                MLog.e("ImTag", "login IM Fail")
            }
        }
    }

    override fun onSuccess() {
        // The IM layer receives the numeric user id as a string.
        var id = userInfoEntity.id.toString()
        var name = userInfoEntity.name
        var avatar = userInfoEntity.avatar
        ThinkUserManager.setUser(id, name, avatar)
        // 默认设备SN
        var defaultSn = CarIconUtils.getInstance().getDefaultSn()
        // The update carries the name, an empty string, the email, null and the default SN. The
        // avatar is passed only through setUser above.
        val userBean = UpdateUserBean(userInfoEntity.name, "", userInfoEntity.email, null, defaultSn)
        ThinkIM.updateUserInfo(userBean)
        MLog.e("ImTag", "login IM Success")
    }
}
