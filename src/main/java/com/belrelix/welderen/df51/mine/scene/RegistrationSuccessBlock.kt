package com.belrelix.welderen.df51.mine.scene

import com.belrelix.welderen.df51.mine.scene.message.GetUserInfo
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * After a successful registration (CheckVerifyCodeBlock, type 2): the new user in the reply's "data" is logged in,
 * signed in to IM and its profile requested; the profile answer pushes ChooseCommunityScene.
 */
class RegistrationSuccessBlock(
    private val scene: AccountCancellationGetVerifyCodeScene,
    private val result: JSONObject
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scene.userInfoEntity = Gson().fromJson(result.optString("data"), UserInfoEntity::class.java)
        scene.setLogin(scene.email!!, scene.userInfoEntity)
        scene.handleIMLogin(scene.userInfoEntity)
        scene.mineMessenger?.input(GetUserInfo())
    }
}
