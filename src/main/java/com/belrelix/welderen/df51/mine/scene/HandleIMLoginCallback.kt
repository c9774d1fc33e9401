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

/**
 * Callback for the IM login. On [onSuccess] sets the IM user and updates the
 * IM user info; on [onFail] with errorCode 401 writes the conflict to a file
 * and logs out of IM on the main thread.
 */
class HandleIMLoginCallback(
    private val userInfoEntity: UserInfoEntity,
    private val scene: AccountCancellationGetVerifyCodeScene
) : LoginCallback {
    public override fun onFail(errorMsg: String, errorCode: Int) {
        // Only errorCode 401 is handled. Every other login failure is ignored here.
        if (errorCode == 401) {
            scene.writeConflict2File("$errorCode - $errorMsg", userInfoEntity)
            // Logout is posted to the main thread after the conflict has been written.
            ThinkThreadManager.getInstance().runOnMainThread { logoutOnImFailure() }
        }
    }

    public override fun onSuccess() {
        val large_icon = userInfoEntity.avatar
        // The IM user id is the entity id passed through encodeId.
        ThinkUserManager.setUser(NetRequestHelper.encodeId(userInfoEntity.id), userInfoEntity.name, large_icon)
        val string = CarIconUtils.getInstance().getDefaultSn()
        // The default SN from CarIconUtils is sent along with the name and email.
        val updateUserBean = UpdateUserBean(userInfoEntity.name, "", userInfoEntity.email, null, string)
        ThinkIM.updateUserInfo(updateUserBean)
        MLog.e("JChan", "login IM Success")
    }

    companion object {
        internal fun logoutOnImFailure() {
            ThinkClient.getInstance().logout()
            MLog.e("JChan", "login IM Fail")
        }
    }
}
