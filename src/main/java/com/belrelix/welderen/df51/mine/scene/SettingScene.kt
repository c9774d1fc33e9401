/*
 * A settings screen that reads and writes shared preferences, shows the cache size and lets the
 * user clear it, and opens subpages for firmware, account, about and language. The unit radio
 * group stores a choice and broadcasts a change. Logging out takes several steps. After the user
 * confirms, it resets red-dot badges and the login flag right away. It then starts a background
 * job that deletes database rows and wipes preferences, and signs out of the chat client, Facebook
 * and the credential manager. Finally it posts blank user and draft events and leaves the screen,
 * without waiting for the background job to finish.
 */
package com.belrelix.welderen.df51.mine.scene

import androidx.core.view.isVisible
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.TabCustomerChatRedDotsEvent
import com.belrelix.welderen.basic.event.TabCustomerNotificationRedDotsEvent
import com.belrelix.welderen.basic.event.TabDynamicRedDotsEvent
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.event.constate.UnitChangeEvent
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.LayoutSettingBinding
import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.facebook.login.LoginManager
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.MemorySizeUtils
import com.evtavo.baseres.R as baseR
import com.evtavo.diagnosebase.ui.BluetoothFirmwareFixScene
import com.evtavo.thinkim.core.im.ThinkClient
import java.util.ArrayList

class SettingScene : MvvmScene<LayoutSettingBinding>() {

    override fun getSceneClassName(): String = "SettingScene"

    override fun initViewModel() {

    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        binding?.llLogOut?.let {
            // The logout row is shown only when "IS_LOGIN" is true, and a missing key counts as
            // logged out. It is read only here in initData, so the row does not change while this
            // scene stays alive.
            it.isVisible = SPUtils.getInstance().getBoolean("IS_LOGIN", false)
        }
        toolbar.setTitle(baseR.string.settings)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_setting)
    }

    /**
     * 初始化事件处理
     */
    override fun initEvent() {
        super.initEvent()
        binding?.let {

            // 单位
            if (SPUtils.getInstance().getInt("Measuresion", 1) == 1) {
                // A "Measuresion" value of 1 checks English units, and a missing key also defaults
                // to 1; any other value checks metric. These checks run before the group listener
                // is attached below, so they do not save the value or post UnitChangeEvent.
                it.rbEn.isChecked = true
            } else {
                it.rbMetric.isChecked = true
            }
            // 清除缓存
            it.tvCacheSize.text =
                MemorySizeUtils.byte2FitMemorySizeUnit(MemorySizeUtils.getDirLength(requireActivity().cacheDir))
            // The size label is worked out from the activity cache directory only when events are
            // set up. After that it changes only when the clear action below sets it.
            it.llCleanCache.setOnClickListener { _ ->
                val activity = requireActivity()
                val popup = CenterCustomDialog(activity)
                popup.setMsg(baseR.string.clean_chace_tips)
                    .setTitle(baseR.string.clean_cache1)
                    .setCancel(baseR.string.baisc_cancel)
                    .setOk(baseR.string.ok)
                    .setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            // After the directory is deleted, the label is set to the fixed text
                            // "0M" instead of being measured again.
                            MemorySizeUtils.deleteDir(requireActivity().cacheDir)
                            it.tvCacheSize.text = "0M"
                            v.dismiss()
                        }
                    })
                showXpopup(popup)
            }

            // 固件升级
            it.llFirmwareUpgrade.setOnClickListener { v ->
                pushScene("d.fix")
            }

            // 蓝牙设备固件修复
            it.llBluetoothFirmwareFix.setOnClickListener { v ->
                pushScene(BluetoothFirmwareFixScene::class.java)
            }

            // 账户与安全
            it.llAccountSecurity.setOnClickListener { v ->
                val sc = AccountSecutiryScene()
                pushScene(sc)
            }

            // 关于我们
            it.llAboutUs.setOnClickListener {
                // This goes through the navigation scene by class, while the other rows push
                // through pushScene.
                requireNavigationScene().push(AboutUsScene::class.java)
            }

            // 修改语言
            it.llChangeLanguage.setOnClickListener { v ->
                val sc = ChangeLanguageScene()
                pushScene(sc)
            }


            //更多-单位切换
            it.rg.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    // rb_en saves 1 and rb_metric saves 0. These match the values that initEvent
                    // reads back when choosing which button to check.
                    R.id.rb_en -> SPUtils.getInstance().put("Measuresion", 1)
                    R.id.rb_metric -> SPUtils.getInstance().put("Measuresion", 0)
                }
                // This is posted on every checked change, including ids other than the two above.
                UnitChangeEvent().post()
            }

            // 退出登录
            it.tvLogout.setOnClickListener {
                val activity = requireActivity()
                val popup = CenterCustomDialog(activity)
                popup.setMsg(baseR.string.sure_to_log_out)
                    .setTitle(baseR.string.baisc_common_title_tips)
                    .setOk(baseR.string.comfirm)
                    .setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            // Badge resets are posted first, so the tabs clear their red dots at
                            // once and do not wait for the background cleanup.
                            TabCustomerNotificationRedDotsEvent(false).post()
                            TabCustomerChatRedDotsEvent(false).post()
                            TabDynamicRedDotsEvent(false).post()
                            // The login flag is cleared right away on the calling thread, before
                            // any of the asynchronous cleanup starts.
                            SPUtils.getInstance().put("IS_LOGIN", false)
                            // The value is saved now because clear() below wipes it; it is written
                            // back at the end of the block. A missing key gives true.
                            val firstEnterDiagPage = SPUtils.getInstance().getBoolean("first_enter_diag_page", true)
                            BTDisconnectAction().post()
                            // The block is launched and the code after it runs without waiting.
                            // Facebook logout, the dialog dismiss and pop() can therefore happen
                            // before the deletes finish.
                            scope {
                                withIO {
                                    // Only vehicle, user-info and device-list rows are deleted
                                    // here.
                                    userVehicleDao.deleteUserVehicleEntity()
                                    userInfoDao.deleteUserInfoEntity()
                                    deviceListDao.deleteAllSerialEntity()
                                    CarIconUtils.getInstance().allDeviceList = null
                                    SPUtils.getInstance().remove("sn_default_device")
                                    SPUtils.getInstance().remove("cc")
                                    SPUtils.getInstance().remove("access_token")
                                    SPUtils.getInstance().remove("golo_token")
                                    SPUtils.getInstance().remove("token")
                                    SPUtils.getInstance().remove("user_id")
                                    SPUtils.getInstance().remove("account_avatar")
                                    SPUtils.getInstance().remove("account_user_name")
                                    SPUtils.getInstance().remove("account_email")
                                    SPUtils.getInstance().remove("user_about")
                                    // clear() removes every key of this default preferences
                                    // instance, including IS_LOGIN, so later reads get their
                                    // defaults. Only the three keys written below survive the
                                    // logout.
                                    SPUtils.getInstance().clear()
                                    SPUtils.getInstance().put("automatic_diagnose_config", "")
                                    ThinkClient.getInstance().logout()
                                    // These refresh events are posted after the rows and
                                    // preferences are gone, so listeners reload the empty state.
                                    postEvent(CommonEvent.USER_VEHICLE_REFRESH)
                                    postEvent(CommonEvent.DEVICE_REFRESH)
                                    postEvent(CommonEvent.MINE_REFRESH)
                                    postEvent(CommonEvent.HOME_REFRESH)
                                    SPUtils.getInstance().put("first_enter_app", false)
                                    // Because of the value saved before clear(), a user who had
                                    // already seen the diagnosis page is not treated as new there.
                                    SPUtils.getInstance().put("first_enter_diag_page", firstEnterDiagPage)
                                }
                            }
                            // 请求退出 facebook social SDK
                            LoginManager.getInstance().logOut()
                            // Google clear credentialManager
                            scope {
                                // The manager is built from the scene context. The clear call runs
                                // inside a coroutine scope because clearCredentialState is a
                                // suspend function.
                                val credentialManager = CredentialManager.create(requireSceneContext())
                                credentialManager.clearCredentialState(ClearCredentialStateRequest())
                            }
                            // An empty UserInfoEntity is posted so that subscribers get a user
                            // with no filled fields.
                            UserInfoEntity().post()
                            v.dismiss()
                            // This closes the settings scene after the dialog has been dismissed.
                            pop()
                            val saveEvent = SaveCreateDynamicBean(
                                ArrayList(),"","",
                                ArrayList(),ArrayList(),ArrayList(),ArrayList(),
                                false,0,1)
                            // A draft bean made only of empty lists and strings and fixed literal
                            // values is posted after the scene has been popped.
                            postEvent(saveEvent)
                        }
                    })
                showXpopup(popup)
            }


        }
    }


    /**
     * Each DAO is taken from EvtaVoDBManager.db the first time it is used. For the three used at
     * logout, that first use happens inside the withIO block.
     */
    val userInfoDao: UserInfoDao by lazy { EvtaVoDBManager.db.userInfoDao }
    val thinkReportDao: ThinkReportDao by lazy { EvtaVoDBManager.db.thinkReportDao }
    val deviceListDao: DeviceListDao by lazy { EvtaVoDBManager.db.carDeviceListDao }
    val userVehicleDao: UserVehicleDao by lazy { EvtaVoDBManager.db.userVehicleDao }

}
