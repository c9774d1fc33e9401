/*
 * Runs the home tab's diagnosis entry: it shows the vehicle details and battery voltage, and
 * decides what happens when diagnosis starts. startDiag reads selectVehicleSoftInfo. If the
 * package is installed, it compares the installed version with the available one and either offers
 * an update or calls connectAndEnterDiag. If it is not installed, it reports an unsupported
 * vehicle or starts a download shown in a DownLoadingDialog. Both download dialogs cancel the Aria
 * task held in curDownloadTaskId when dismissed. Dialog fields are kept so a visible dialog is
 * checked before another is built.
 */
package com.belrelix.welderen.df51.home.scene

import android.text.TextUtils
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.diag.GoDiagOBDScanEvent
import com.belrelix.welderen.basic.event.diag.GoIMEvent
import com.belrelix.welderen.basic.interceptor.ELM327ModeInterceptor
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.util.SoftNameUtils
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.welderen.df51.home.dialog.CreateVehicleDialog
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.connect.physics.utils.MLog

/**
 * Implements DownloadTaskListener; Aria.download(this) uses the scene itself as the receiver for
 * task lookup and cancellation.
 */
class TabHomeScene : MvvmScene<LayoutTabHomeBinding>(), DownloadTaskListener {
    /**
     * Kept so showUpgradeDownloadBinDialog can tell whether a firmware prompt is already on screen
     * before building another.
     */
    private var upgradeDownloadBinDialog: InfoGlobalBottomDialog? = null
    /**
     * lateinit: must be assigned before the firmware dialog's close button runs with isOBD true,
     * otherwise that access throws UninitializedPropertyAccessException.
     */
    private lateinit var elm327ModeInterceptor: ELM327ModeInterceptor

    /**
     * Package entry for the selected vehicle; null is handled by startDiag as not installed, and
     * together with isReset as an unsupported vehicle.
     */
    private var selectVehicleSoftInfo: SoftPackageEntity? = null
    /**
     * Readable from outside but replaced only here, so callers can inspect the active download
     * dialog without swapping it.
     */
    var downLoadingDialog: DownLoadingDialog? = null
        private set

    /// 未检测到该车型软件
    private var notSupportDialog: InfoGlobalBottomDialog? = null

    /**
     * Picks the path of the firmware dialog's close button: true hands off to
     * elm327ModeInterceptor, false re-clicks the diagnose button.
     */
    private var isOBD = false
    /**
     * One-shot flag: with no package selected, startDiag shows the unsupported dialog, clears
     * this, then reloads the selection.
     */
    private var isReset = false
    /**
     * 当前 BIN 可升级
     */
    private var isNeedUpgradeDownloadBin = false

    /**
     * 新 BIN 版本号
     */
    private var newDownloadBinVerStr: String = ""

    /**
     * Built on the first showCenterLoadDialog call and reused afterwards.
     */
    private var centerLoadDialog: CenterLoadDialog? = null

    /**
     * Switches the year, make, model and VIN values and the year, make and model titles together;
     * the VIN has no title view here. Nothing happens while binding is null.
     */
    private fun setVehicleInfoVisibility(isGone: Boolean) {
        if (isGone) {
            binding?.apply {
                tvHomeYear.visibility = View.GONE
                tvHomeModel.visibility = View.GONE
                tvHomeMake.visibility = View.GONE
                tvHomeVin.visibility = View.GONE

                tvHomeYearTitle.visibility = View.GONE
                tvHomeMakeTitle.visibility = View.GONE
                tvHomeModelTitle.visibility = View.GONE
            }
        } else {
            binding?.apply {
                tvHomeYear.visibility = View.VISIBLE
                tvHomeModel.visibility = View.VISIBLE
                tvHomeMake.visibility = View.VISIBLE
                tvHomeVin.visibility = View.VISIBLE

                tvHomeYearTitle.visibility = View.VISIBLE
                tvHomeMakeTitle.visibility = View.VISIBLE
                tvHomeModelTitle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Puts LinkManager's voltage string into the battery label unchanged, with no formatting.
     */
    private fun setVoltage() {
        binding?.tvBatteryLastValue327?.text = LinkManager.getVoltage()
    }

    /**
     * The message is set only when the loader is created; later calls only show it again if
     * hidden, so repeated calls never stack loaders.
     */
    fun showCenterLoadDialog() {
        if (centerLoadDialog == null) {
            centerLoadDialog = CenterLoadDialog(requireActivity())
            centerLoadDialog!!.setMsg(R.string.baisc_loading_data_tips)
        }
        if (!centerLoadDialog!!.isShow) {
            showXpopup(centerLoadDialog!!, false)
        }
    }

    /**
     * The empty OnActionListener overrides nothing, so both buttons keep the listener's default
     * behaviour.
     */
    private fun showDisconnectDialog() {
        showXpopup(
            CenterCustomDialog(requireActivity()).setTitle(R.string.baisc_common_title_tips)
                .setMsg(R.string.bt_disconnect_warmmsg).setOnActionListener(object : OnActionListener() {}),
            true
        )
    }

    /**
     * A new dialog is built on every call, so the isShow check is made against that fresh
     * instance.
     */
    private fun showHasVinAddVehiclDialog() {
        val dialog = CreateVehicleDialog(requireActivity())
        dialog.setOnJumpTOAddVehicle(object : CreateVehicleDialog.OnJumpTOAddVehicle {
            override fun jump() {
                pushScene("m.ADD_VEHICLE")
            }
        })
        if (!dialog.isShow) {
            showXpopup(dialog, false)
        }
    }

    /**
     * allCar is the comma-joined manufacturer list placed in the covers text; an empty string
     * still shows the dialog. The dialog is rebuilt on each call and stored in the field so its
     * buttons can dismiss it.
     */
    private fun showNotSupDialog(allCar: String) {
        notSupportDialog = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
            with(InfoGlobalUtil.Ids) {
                it.setText(tv1Id, R.string.notes)
                    .setTextGravity(tv3Id, 1)
                    .setText(tv3Id, R.string.not_support_vehicle_tips)
                    .setText(tv4Id, getString(R.string.covers, allCar))
                    .setTV4Style(InfoGlobalUtil.TV4Style.Shapebg)
                    .setText(actionId, R.string.ok)
                    .setOnClickListener(closeId) {
                        // Close and OK both only dismiss; neither starts any further action.
                        notSupportDialog?.dismiss()
                    }
                    .setOnClickListener(actionId) {
                        notSupportDialog?.dismiss()
                    }
            }
        }
        showXpopup(notSupportDialog!!)
    }

    /**
     * 新版本
     */
    private fun showUpgradeDownloadBinDialog() {
        // Rebuilds only when no prompt exists or the last one is hidden, so a visible prompt is
        // not duplicated.
        if (upgradeDownloadBinDialog == null || !upgradeDownloadBinDialog!!.isShow) {
            upgradeDownloadBinDialog = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
                with(InfoGlobalUtil.Ids) {
                    it.setText(tv2Id, R.string.new_firmware_version_detected)
                        .setText(tv3Id, getString(R.string.new_version, newDownloadBinVerStr))
                        .setTextGravity(tv3Id, 1)
                        .setText(tv4Id, R.string.when_upgrading)
                        .setText(actionId, R.string.upgrade).setTV4Style(InfoGlobalUtil.TV4Style.Shapebg)
                        .setOnClickListener(closeId) {
                            // Declining clears isNeedUpgradeDownloadBin and continues into normal
                            // entry: the ELM327 interceptor when isOBD is set, otherwise a
                            // programmatic click on the diagnose button.
                            isNeedUpgradeDownloadBin = false
                            upgradeDownloadBinDialog?.dismiss()
                            if (isOBD) {
                                elm327ModeInterceptor.onClick(null)
                                return@setOnClickListener
                            }
                            binding?.tvDfDiagnose?.performClick()
                        }
                        .setOnClickListener(actionId) {
                            // Accepting opens the "d.fix" scene first, then dismisses the prompt.
                            pushScene("d.fix")
                            upgradeDownloadBinDialog?.dismiss()
                        }
                }
            }
            if (upgradeDownloadBinDialog != null) {
                showXpopup(upgradeDownloadBinDialog!!, false)
            }
        }
    }

    /**
     * 更新诊断软件
     */
    private fun showUpgradeSoftDialog() {
        // downloadSoft runs before the visibility check, so it is called even when a progress
        // dialog is already showing and no new dialog gets built.
        MLog.e("weq", "更新诊断软件")
        downloadSoft()
        if (downLoadingDialog != null && downLoadingDialog!!.isShow) return
        // Needs selectVehicleSoftInfo with non-null softName and versionNo; any of these being
        // null makes the !! calls throw.
        downLoadingDialog = DownLoadingDialog(
            requireActivity(),
            selectVehicleSoftInfo!!.softName!!,
            selectVehicleSoftInfo!!.versionNo!!,
            getString(R.string.detected_the_latest_oem_add_on),
            "Upgrading"
        )
            .apply { setProgressColor(R.color.bg_color_ffcf24) }
        if (downLoadingDialog != null) {
            // Dismissing this upgrade dialog cancels the task for curDownloadTaskId without first
            // checking Aria's task list.
            downLoadingDialog!!.setOnDismissListener(object :DownLoadingDialog.OnDismissListener{
                override fun onDismiss() {
                    Aria.download(this@TabHomeScene).load(curDownloadTaskId)
                        .ignoreCheckPermissions().cancel(true)
                }
            })
        }
        showXpopup(downLoadingDialog!!, false)
    }

    /**
     * 智能检测点击
     *
     */
    private fun smogCheckClick() {
        // Logs the click, then routes by the default device serial; an empty serial makes the
        // click do nothing.
        StatisticsUtils.getInstance().viewClick("smog test")
        val deviceName = CarIconUtils.getInstance().defaultSn
        if (!TextUtils.isEmpty(deviceName)) {
            // Serials that DiagNameUtil marks as DriverScan but not ELM327-capable go through
            // login and permission checks. They post GoDiagOBDScanEvent only if LinkManager
            // reports SN mode support. Every other non-empty serial posts GoIMEvent directly.
            if (DiagNameUtil.isDriverScan(deviceName) && !DiagNameUtil.isSupportElm327(
                    deviceName
                )
            ) {
                isLogin {
                    preparePermissions {
                        if (LinkManager.isSupportDiagSnMode()) {
                            logEvent("home_obdscan_click")
                            // The im_readiness preference is stored as true before the scan event
                            // is posted.
                            SPUtils.getInstance().put("im_readiness", true)
                            GoDiagOBDScanEvent().post()
                        }
                    }
                }
            } else {
                GoIMEvent().post()
            }
        }
    }

    /**
     * Entry point for diagnosis; branches on whether the selected package is already downloaded.
     */
    fun startDiag() {
        if (selectVehicleSoftInfo != null && selectVehicleSoftInfo!!.isDownload) {
            // Compares versions as floats after removing every "V". For example, "V10.5" against
            // "V10.12" gives 10.5 < 10.12, which is false, so no update is offered. A value with
            // two dots, such as "V1.2.3", makes toFloat throw NumberFormatException.
            if (selectVehicleSoftInfo!!.cur_version!!.replace("V", "")
                    .toFloat() < selectVehicleSoftInfo!!.versionNo!!.replace("V", "").toFloat()
            ) {
                // 有新版本  更新诊断软件
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setTitle(R.string.baisc_common_title_tips)
                        .setMsg(R.string.detected_the_latest)
                        .setOk(R.string.upgrade)
                        .setOnActionListener(object : OnActionListener() {
                            // Cancelling the update prompt still enters diagnosis with the
                            // installed version.
                            override fun onCancel() {
                                super.onCancel()
                                connectAndEnterDiag()
                            }

                            // Accepting starts the upgrade download and its progress dialog, then
                            // closes this prompt.
                            override fun onOk(v: BasePopupView) {
                                showUpgradeSoftDialog()
                                v.dismiss()
                            }
                        }),
                    false
                )
            } else {
                connectAndEnterDiag()
            }
        } else {

            // Not installed: without a network no download can start, so only a toast is shown.
            if (!NetworkUtils.isConnected()) {
                showShortToast(R.string.net_networking_error)
                return
            }
            // Joins the manufacturers of the distinct package names, skipping those SoftNameUtils
            // maps to null or empty. For example, "A", "" and "B" build "A,B,", and the substring
            // cuts the trailing comma to give "A,B".
            if (selectVehicleSoftInfo == null && isReset) {
                var all_car = StringBuilder()
                for (str in softPackageDao.getDistinctAllSoftPkgName()) {
                    val name = SoftNameUtils.getSoftManufacturer(str)
                    if (name.isNullOrEmpty()) continue
                    all_car.append(name).append(",")
                }

                showNotSupDialog(
                    if (all_car.isNotEmpty()) all_car.substring(
                        0,
                        all_car.length - 1
                    ).toString() else ""
                )
                isReset = false
                // The check below rereads selectVehicleSoftInfo after this call, so a selection
                // set here goes straight on to the download branch in the same startDiag call.
                getCurSelectVehicle()
            }
            if (selectVehicleSoftInfo != null) {
                MLog.e("weq", "未找到诊断软件，准备下载")
                // A visible download dialog blocks both a second download and a second dialog.
                if (downLoadingDialog != null && downLoadingDialog!!.isShow) return
                downloadSoft()

                downLoadingDialog = DownLoadingDialog(
                    requireActivity(),
                    selectVehicleSoftInfo!!.softName!!,
                    selectVehicleSoftInfo!!.versionNo!!,
                    getString(R.string.downloading_dialog_tips)
                )
                    .apply { setProgressColor(R.color.bg_color_ffcf24) }
                if (downLoadingDialog != null) {
                    // callbackState 0 is handled as a retry: the download restarts, the progress
                    // colour is reset and the retry button is hidden. Any other state is ignored.
                    downLoadingDialog!!.setOnResultListener(object :DownLoadingDialog.OnResultListener{
                        override fun onResult(callbackState: Int) {
                            if (callbackState == 0) {
                                downloadSoft()
                                downLoadingDialog?.setProgressColor(R.color.bg_color_ffcf24)
                                downLoadingDialog?.isShowRetry(false)
                            }
                        }
                    })
                }
                if (downLoadingDialog != null) {
                    downLoadingDialog!!.setOnDismissListener(object : DownLoadingDialog.OnDismissListener{
                        override fun onDismiss() {
                            // Unlike the upgrade dialog, this cancels only if curDownloadTaskId is
                            // still in Aria's task list, and then resets the id to -1.
                            val list = Aria.download(this@TabHomeScene).taskList
                            if (list != null) {
                                for (entity in list) {
                                    if (curDownloadTaskId == entity.id) {
                                        Aria.download(this@TabHomeScene).load(curDownloadTaskId)
                                            .ignoreCheckPermissions().cancel(true)
                                        curDownloadTaskId = -1
                                    }
                                }
                            }
                        }
                    })
                }
                showXpopup(downLoadingDialog!!, false)
            }
        }
    }

    /**
     * Room DAOs are resolved from EvtaVoDBManager.db on first access; softPackageDao supplies the
     * distinct package names for the unsupported-vehicle list.
     */
    val softPackageDao: SoftPackageDao by lazy { EvtaVoDBManager.db.getSoftPackageDao() }

    val thinkReportDao: ThinkReportDao by lazy { EvtaVoDBManager.db.getThinkReportDao() }
}
