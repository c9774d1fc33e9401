/*
 * A settings drawer whose rows each either push a scene onto tabMineScene, run the creator's
 * callBack, or open a nested XPopup dialog, and then dismiss the drawer. The measurement-unit
 * radio group reads and writes the "Measuresion" SPUtils key and announces changes with
 * UnitChangeEvent. Logout clears state in three stages: events and the IS_LOGIN flag on the
 * calling thread, database tables and SPUtils in a background block, then third-party sign-outs
 * and navigation. A layout-fit callback is registered in addInnerContent and the same stored
 * instance is removed in onDestroy.
 */
package com.belrelix.welderen.df51.mine.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.TabCustomerChatRedDotsEvent
import com.belrelix.welderen.basic.event.TabCustomerNotificationRedDotsEvent
import com.belrelix.welderen.basic.event.TabDynamicRedDotsEvent
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.event.constate.UnitChangeEvent
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.scene.AboutUsScene
import com.belrelix.welderen.df51.mine.scene.AccountSecutiryScene
import com.belrelix.welderen.df51.mine.scene.ChangeLanguageScene
import com.belrelix.welderen.df51.mine.scene.TabMineScene
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.widget.ShareDialog
import com.facebook.login.LoginManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.http.url.H5_SHARE_URL
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.MemorySizeUtils
import com.evtavo.diagnosebase.ui.BluetoothFirmwareFixScene
import com.evtavo.thinkim.core.im.ThinkClient
import org.greenrobot.eventbus.EventBus
import statusbar.StatusBarUtil

/**
 * Because each action row dismisses the drawer right after starting its action, the nested dialogs
 * and pushed scenes outlive this popup.
 */
@SuppressLint("ViewConstructor", "CheckResult")
class SettingDrawerPopupView(
    context: Context,
    private var dynamicMessenger: DynamicMessenger,
    private var tabMineScene: TabMineScene,
    var callBack: () -> Unit
) : DrawerPopupView(context) {
    /**
     * The DAOs are lazy, so the database is only touched when logout actually runs.
     */
    val userInfoDao: UserInfoDao by lazy { EvtaVoDBManager.db.userInfoDao }
    val thinkReportDao: ThinkReportDao by lazy { EvtaVoDBManager.db.thinkReportDao }
    val deviceListDao: DeviceListDao by lazy { EvtaVoDBManager.db.carDeviceListDao }
    val userVehicleDao: UserVehicleDao by lazy { EvtaVoDBManager.db.userVehicleDao }
    /**
     * Stays null until addInnerContent runs and is kept so onDestroy can pass the identical object
     * to removeCallback.
     */
    private var fitCallback : ViewFitUtil.FitCallback?=null

    override fun addInnerContent() {
        super.addInnerContent()
        // Index 0 is the view inflated from getImplLayoutId inside the drawer container; that view
        // is what gets fitted.
        val childAt = drawerContentContainer.getChildAt(0)
        // The instance is kept so onDestroy can remove this same callback. fitBottom = false leaves
        // the bottom edge unadjusted.
        fitCallback = object : ViewFitUtil.FitCallback(childAt, fitBottom = false) {}
        ViewFitUtil.Helper.addCallback(
            activity,
            fitCallback)
    }
    override fun getImplLayoutId(): Int = R.layout.layout_setting1

    /**
     * The drawer is capped at the screen width minus 100 px, so some of the underlying screen
     * always stays visible.
     */
    override fun getMaxWidth(): Int = XPopupUtils.getScreenWidth(context) - 100

    fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onCreate() {
        super.onCreate()
        // Top padding equal to the status bar height keeps the drawer content below the status
        // bar.
        findViewById<LinearLayout>(R.id.ll_root)
            .setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0)

        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            // The share text comes from share_medals, formatted with the stored
            // "account_user_name" and H5_SHARE_URL; isDestroyOnDismiss(false) keeps the share
            // popup instance after it is closed.
            XPopup.Builder(context).enableDrag(false).isDestroyOnDismiss(false).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .asCustom(
                    ShareDialog(context, dynamicMessenger,
                    resources.getString(com.evtavo.baseres.R.string.share_medals, SPUtils.getInstance().getString(
                        "account_user_name"), H5_SHARE_URL),
                        ArrayList(), true, false, false, false, false, "", false, false
                    ) {}
                ).show()

            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_address_mange).setOnClickListener {
            // What this row opens is decided entirely by whoever built the drawer; this popup only
            // calls the lambda and then closes.
            callBack()
            dismiss()
        }

        val rg = findViewById<RadioGroup>(R.id.rg)
        val rbEn = findViewById<RadioButton>(R.id.rb_en)
        val rbMetric = findViewById<RadioButton>(R.id.rb_metric)
        // A stored 1, or no stored value (default 1), checks rb_en, and any other value checks
        // rb_metric. The state is set before the listener is attached below, so restoring it
        // neither writes the key nor posts UnitChangeEvent.
        val type = SPUtils.getInstance().getInt("Measuresion", 1)
        if (type == 1) {
            rbEn.isChecked = true
        } else {
            rbMetric.isChecked = true
        }

        // rb_en stores 1 and rb_metric stores 0; UnitChangeEvent is posted after every check
        // change, including an id that matches neither button.
        rg.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_en) {
                SPUtils.getInstance().put("Measuresion", 1)
            } else if (checkedId == R.id.rb_metric) {
                SPUtils.getInstance().put("Measuresion", 0)
            }
            UnitChangeEvent().post()
        }

        findViewById<LinearLayout>(R.id.ll_change_language).setOnClickListener {
            tabMineScene.pushScene(ChangeLanguageScene())
            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_account_security).setOnClickListener {
            tabMineScene.pushScene(AccountSecutiryScene())
            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_firmware_upgrade).setOnClickListener {
            // Unlike the other rows, this one pushes by the route string "d.fix" rather than by a
            // scene instance or class.
            tabMineScene.pushScene("d.fix")
            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_bluetooth_firmware_fix).setOnClickListener {
            tabMineScene.pushScene(BluetoothFirmwareFixScene::class.java)
            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_about_us).setOnClickListener {
            tabMineScene.pushScene(AboutUsScene())
            dismiss()
        }

        findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            //开始退出登陆
            XPopup.Builder(context).enableDrag(false).navigationBarColor(resources.getColor(com.evtavo.baisc.R.color.white))
                .asCustom(
                    CenterCustomDialog(context)
                        .setMsg(com.evtavo.baseres.R.string.sure_to_log_out)
                        .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                        .setOk(com.evtavo.baseres.R.string.comfirm)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onOk(v: BasePopupView) {
                                // These run synchronously before any background work, so red dots
                                // vanish and IS_LOGIN is already false while the data deletion is
                                // still in progress.
                                TabCustomerNotificationRedDotsEvent(false).post()
                                TabCustomerChatRedDotsEvent(false).post()
                                TabDynamicRedDotsEvent(false).post()
                                SPUtils.getInstance().put("IS_LOGIN", false)
                                BTDisconnectAction().post()
                                // The DAO deletes and SPUtils writes run on an IO dispatcher
                                // inside a coroutine scope tied to this view; everything after
                                // this block in onOk runs without waiting for it.
                                scope {
                                    withIO {
                                        //清除账号数据
                                        userVehicleDao.deleteUserVehicleEntity()
                                        userInfoDao.deleteUserInfoEntity()
                                        deviceListDao.deleteAllSerialEntity()
                                        //清除全部设备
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
                                        // clear() empties the whole default SPUtils store,
                                        // including "Measuresion", which therefore falls back to 1
                                        // (rb_en) on the next open. Only the two keys written
                                        // after it remain set.
                                        SPUtils.getInstance().clear()
                                        SPUtils.getInstance().put("automatic_diagnose_config", "")
                                        ThinkClient.getInstance().logout()

                                        // These refresh events are posted only after the deletes
                                        // and the clear in this same block, so receivers reload
                                        // already cleared data.
                                        postEvent(CommonEvent.USER_VEHICLE_REFRESH)
                                        postEvent(CommonEvent.DEVICE_REFRESH)
                                        postEvent(CommonEvent.MINE_REFRESH)
                                        postEvent(CommonEvent.HOME_REFRESH)
                                        // Written after clear() so this flag survives logout with
                                        // the value false.
                                        SPUtils.getInstance().put(
                                            "first_enter_app",
                                            false
                                        )

                                    }
                                }

                                // The Facebook logout and credential clearing start as soon as the
                                // IO block is launched, not after it finishes.
                                // clearCredentialState is a suspend call, hence the separate
                                // scope.
                                LoginManager.getInstance().logOut()
                                scope{
                                   CredentialManager.create(context).clearCredentialState(ClearCredentialStateRequest())
                                }
                                // A new UserInfoEntity is posted as an event, leaving subscribers
                                // with a default user object rather than the logged-out account.
                                UserInfoEntity().post()
                                v.dismiss()
                                // The confirmation is closed before the mine scene is popped.
                                tabMineScene.pop()
                                postEvent(SaveCreateDynamicBean(ArrayList(), "", "", ArrayList(), ArrayList(),
                                    ArrayList(), ArrayList(), false, 0L, 1))


                            }
                        })
                )
                .show()

            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_clean_cache).setOnClickListener {
            // Unlike logout, this confirmation has a cancel button, so nothing is deleted unless
            // OK is pressed.
            XPopup.Builder(context).enableDrag(false)
                .navigationBarColor(resources.getColor(com.evtavo.baisc.R.color.white))
                .asCustom(
                    CenterCustomDialog(context)
                        .setMsg(com.evtavo.baseres.R.string.clean_chace_tips)
                        .setTitle(com.evtavo.baseres.R.string.clean_cache1)
                        .setCancel(com.evtavo.baseres.R.string.baisc_cancel)
                        .setOk(com.evtavo.baseres.R.string.ok)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onOk(v: BasePopupView) {
                                // The whole app cache directory is deleted and the size label is
                                // set to "0M" directly, without measuring the directory again.
                                MemorySizeUtils.deleteDir(context.cacheDir)
                                // findViewById here looks up the drawer's own layout, which was
                                // already dismissed at the end of the click handler, so the label
                                // is updated even though the drawer is not showing.
                                findViewById<TextView>(R.id.tv_cache_size).text =
                                    "0M"
                                v.dismiss()
                            }
                        })
                )
                .show()

            dismiss()
        }
        //设置固定导航栏颜色
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the instance stored in addInnerContent; if that method never ran, null is passed
        // here.
        ViewFitUtil.Helper.removeCallback(
            activity,
            fitCallback)

    }

}
