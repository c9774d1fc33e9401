/*
 * Runs the last step of account cancellation: a tap sends one request carrying the stored user's
 * email, and the JSON reply decides what happens next. If the reply reports success, the user is
 * marked logged out, the login scene is opened, and the earlier cancellation and settings scenes
 * are taken off the stack. The local vehicle and user rows are then deleted and refresh events are
 * posted. On failure, the server message or the exception text is shown as a toast.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.SceneAccountCancellationLastStepBinding
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject

/**
 * 账号注销至最后步骤界面
 */
class AccountCancellationLastStepScene : MvvmScene<SceneAccountCancellationLastStepBinding>() {

    /**
     * The DAOs are created lazily, so the database is only touched when a method first uses them.
     */
    private val thinkReportDao: ThinkReportDao by lazy { EvtaVoDBManager.db.thinkReportDao }
    private val userVehicleDao: UserVehicleDao by lazy { EvtaVoDBManager.db.userVehicleDao }
    val userInfoDao: UserInfoDao by lazy { EvtaVoDBManager.db.userInfoDao }
    var mUserInfoBean: UserInfoEntity? = null//个人信息

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.account_cancellation)
        // Takes the first stored user row, so an empty user table makes indexing fail here.
        mUserInfoBean = userInfoDao.getUserInfo()[0]
        if(binding != null){
            binding!!.accountCancellationT.setOnClickListener {
                //注销账号
                deleteAccount()
            }
        }
    }

    //注销当前账号
    private fun deleteAccount() {
        if(binding != null){
            showLoading()
            scopeNetLife {
                // The request is logged with full bodies through an extra interceptor added to
                // this call's client.
                val response: String = Get<String>(""){
                    setClient {
                        addInterceptor(
                            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                        )
                    }
                    param("method", "usercenter.userinfo.accountCancellation")
                    param("email", mUserInfoBean?.email)
                }.await()
                // The code starts at 0, so an empty response or a missing "data" field takes the
                // toast branch.
                var code = 0
                var errorMsg = ""
                if(response.isNotEmpty()){
                    val jsonObj = JSONObject(response)
                    code = jsonObj.optInt("data", 0)
                    errorMsg = jsonObj.optString("msg", "")
                }
                // Only a "data" value of exactly 1 counts as success.
                if (code == 1) {
                    SPUtils.getInstance().put("IS_LOGIN", false)
                    val bundle = Bundle()
                    bundle.putString("isNeedRefresh", "true")
                    pushScene(LoginScene::class.java, bundle)
                    // The login scene is pushed first and the older scenes are removed afterwards,
                    // so this flow is no longer reachable with Back.
                    val sceneList = requireNavigationScene().sceneList
                    for (i in sceneList) {
                        if (i is AccountSettingsScene || i is AccountCancellationAgreementScene || i is AccountCancellationGetVerifyCodeScene || i is AccountCancellationLastStepScene) {
                            requireNavigationScene().remove(i)
                        }
                    }
                    //退出，清除本地车辆和用户信息
                    scope {
                        withIO {
                            userVehicleDao.deleteUserVehicleEntity()
                            userInfoDao.deleteUserInfoEntity()
                            postEvent(CommonEvent.USER_VEHICLE_REFRESH)
                            postEvent(CommonEvent.DEVICE_REFRESH)
                            postEvent(CommonEvent.MINE_REFRESH)
                        }
                    }
                } else {
                    showShortToast(errorMsg)
                }
            }.catch {
                showShortToast(it.message.toString())
            }.finally {
                hideLoading()
            }
        }
    }

    override fun getSceneClassName(): String {
        return "AccountCancellationLastStepScene"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_account_cancellation_last_step)
    }

    override fun initViewModel() {
    }


}
