/*
 * Shows one add-on software package, picked by the "make" argument, and lets the user get or
 * upgrade it, pause or resume its download, or delete it. The package entity comes from
 * SoftPackageDao, while its download and unzip state is asked of DownloadSoftTaskManager by the
 * package link. The updateUIData lambda rebuilds the UI from that state, and every listener
 * callback reruns it. The listener is attached in onResume and detached in onStop, where the
 * download is also stopped unless the "stopDownWhenExit" argument is "false". The keep-screen-on
 * flag added in initData is cleared in onDestroyView.
 */
package com.belrelix.welderen.df51.mine.scene

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.dao.AddonDeleteEvent
import com.belrelix.welderen.basic.event.dao.AddonUpdateEvent
import com.belrelix.welderen.df51.mine.databinding.OemAddOnDetailSceneBinding
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.extensions.compareVersion
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.MemorySizeUtils
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.utils.DownloadSoftTaskListener
import com.evtavo.diagnosebase.utils.DownloadSoftTaskManager
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath

@Suppress("LongMethod")
class OemAddOnDetailScene : MvvmScene<OemAddOnDetailSceneBinding>() {
    /**
     * Read when the scene is constructed, so EvtaVoDBManager.db must already be usable at that
     * point.
     */
    val softPackageDao: SoftPackageDao = EvtaVoDBManager.db.softPackageDao
    /**
     * The package this screen shows. While it is null, every click handler, refresh and listener
     * registration does nothing, because each one is guarded by ?.let or ?.apply.
     */
    var selectVehicleSoftInfo: SoftPackageEntity? = null
    private var softPackageId = ""
    private var make = ""
    /**
     * Only the exact string "false" keeps the download running after leaving. A missing argument
     * (null) or any other value stops it.
     */
    private var stopDownWhenExit: String? = null // 离开页面是否停止下载
    /**
     * Read once from SharedPreferences under "letter_sn". It is only used to build the folder path
     * that onDeleteClick removes.
     */
    val sn = SPUtils.getInstance().getString("letter_sn")

    /**
     * Asks for confirmation first. On OK it marks the package deleted in the DAO, removes its
     * vehicle folder, posts AddonDeleteEvent and leaves the screen.
     */
    private fun onDeleteClick() {
        showXpopup(
            CenterCustomDialog(requireActivity())
                .setMsg(com.evtavo.baseres.R.string.delete_current_vehicle)
                .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                .setCancel(com.evtavo.baseres.R.string.baisc_cancel)
                .setOk(com.evtavo.baseres.R.string.baisc_delete)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(popupView: BasePopupView) {
                        selectVehicleSoftInfo?.let {
                            softPackageDao.setDelSoft(it.softPackId)
                            // replace("V", "") removes every V, so a cur_version of "V2.01" gives
                            // the folder version "2.01".
                            FileUtils.deleteDirectory(
                                getPublicVehiclesPath(
                                    sn,
                                    it.softPackId,
                                    it.cur_version.replace("V", "")
                                )
                            )
                            //通知删除软件
                            AddonDeleteEvent(it.softPackId).post()
                        }
                        // The dialog is dismissed and the scene popped even when
                        // selectVehicleSoftInfo is null.
                        popupView.dismiss()
                        pop()
                    }
                })
        )
    }

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        com.belrelix.welderen.df51.mine.R.layout.oem_add_on_detail_scene
    )

    override fun initViewModel() {

    }

    override fun initData() {
        super.initData()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        toolbar.setTitle(com.evtavo.baseres.R.string.oem_add_on)
        // initArguments has already tried getSelectVehicleSoftInfo. Only if that gave null is the
        // query repeated, with getSelectVehiclePSoftInfo as the fallback.
        if (selectVehicleSoftInfo == null) {
            selectVehicleSoftInfo = softPackageDao.getSelectVehicleSoftInfo(make)
                ?: softPackageDao.getSelectVehiclePSoftInfo(make)
        }
        // The version label is set once here. updateUIData sets it again after a successful unzip.
        updateSoftVersionUI()
        binding?.apply {
            binding?.tvName?.text = make
            // `this` is the binding from apply, handed to the click handlers so they can toggle
            // its views.
            btnGet.setOnClickListener { onGetButtonClick(this) }
            ivDownloadState.setOnClickListener { onDownloadStateClick(this) }
            delete.setOnClickListener { onDeleteClick() }
        }
    }

    /**
     * The UI is refreshed from the manager before the listener is attached, so a state that
     * changed while the screen was stopped shows right away.
     */
    override fun onResume() {
        super.onResume()
        updateUIData()
        changeBottombarVisibility()
        registerListener()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with registerListener in onResume, so the listener is attached only while the
        // screen is between resume and stop.
        unregisterListener()
    }

    @SuppressLint("SetTextI18n")
    private fun updateSoftVersionUI() {
        binding?.apply {
            selectVehicleSoftInfo?.let {
                // A null or empty cur_version falls back to versionNo. Every V is stripped and one
                // is put back, so cur "" with versionNo "V3.0" shows "Version V3.0 | <size>".
                val curVersion = it.cur_version.takeIf { version ->
                    !version.isNullOrEmpty()
                } ?: it.versionNo
                tvSoftVersionSize.text = "Version V${curVersion.replace("V", "")} | ${
                    MemorySizeUtils.byte2FitMemorySizeUnit(
                        selectVehicleSoftInfo!!.size.toLong()
                    )
                }"
            }
        }
    }

    private fun updateUIData() {
        // Both onResume and every listener callback refresh the screen through this one entry
        // point, which passes the lambda field to safeRunMain.
        safeRunMain(updateUIData)
    }

    private fun changeBottombarVisibility() {
        selectVehicleSoftInfo?.let {
            // Delete is off while the package is queued, paused, downloading or unzipping.
            // Otherwise it is on only if the package is already installed. The two disable lambdas
            // have the same body.
            if (DownloadSoftTaskManager.isWait(it.link) ||
                DownloadSoftTaskManager.isStop(it.link) ||
                DownloadSoftTaskManager.isRunning(it.link) ||
                DownloadSoftTaskManager.isUnzipRunning(it.link)
            ) {//等待状态|暂停状态|下载中的状态|解压中的状态，置灰底部按钮
                safeRunMain(disableDeleteButton)
            } else {//完成状态|开始状态
                if (it.isDownload) {
                    safeRunMain(enableDeleteButton)
                } else {
                    safeRunMain(disableDeleteButtonIdle)
                }
            }
        }
    }

    /**
     * Offline, only a toast is shown and no view changes. Otherwise the download starts, the
     * progress bar is reset to 0 and replaces the get button, and listener callbacks fill in the
     * real progress later.
     */
    private fun onGetButtonClick(binding: OemAddOnDetailSceneBinding) {
        binding.apply {
            selectVehicleSoftInfo?.apply {
                if (!CommonUtils.isNetworkConnected(requireActivity())) {
                    showShortToast(com.evtavo.tt.diagnosebases.R.string.diag_common_network_unavailable)
                    return
                }
                DownloadSoftTaskManager.load(link, softPackId)
                // The manager may already report an unzip for this link right after load, so the
                // icon level is chosen from that state, not fixed.
                if (DownloadSoftTaskManager.isUnzipRunning(link)) {
                    ivDownloadState.setImageLevel(4)
                } else {
                    ivDownloadState.setImageLevel(1)
                }
                delete.isEnabled = false
                progressBar.visibility = View.VISIBLE
                btnGet.visibility = View.GONE
                ivDownloadState.visibility = View.VISIBLE
                progressBar.progress = 0
            }
        }
    }

    /**
     * Toggles the task by its state. Unzipping is ignored and offline shows a toast. A paused task
     * is resumed, a running or waiting task is stopped, and any other state, such as failed, is
     * loaded again.
     */
    private fun onDownloadStateClick(binding: OemAddOnDetailSceneBinding) {
        binding.apply {
            selectVehicleSoftInfo?.apply {
                if (DownloadSoftTaskManager.isUnzipRunning(link)) { //判断解压无法停止
                    return
                }
                if (!CommonUtils.isNetworkConnected(requireActivity())) { //判断网络
                    showShortToast(com.evtavo.tt.diagnosebases.R.string.diag_common_network_unavailable)
                    return
                }
                if (DownloadSoftTaskManager.isStop(link)) { //判断该包是否是暂停
                    ivDownloadState.setImageLevel(1)
                    DownloadSoftTaskManager.resume(link)
                //判断该包当前的状态是否是正在下载或等待状态，该任务已加入队列中
                } else if (DownloadSoftTaskManager.isRunning(link) || DownloadSoftTaskManager.isWait(link)) {
                    ivDownloadState.setImageLevel(0)
                    DownloadSoftTaskManager.stop(link) //停止下载
                } else {
                    ivDownloadState.setImageLevel(1)
                    DownloadSoftTaskManager.load(link, softPackId)//开始下载
                }
                // Set in all three branches, even after a pause. changeBottombarVisibility and
                // updateUIData enable delete again later.
                delete.isEnabled = false //禁用当前车系删除按钮
            }
        }
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // A missing "make" becomes "", which is also what tvName shows.
        make = bundle.getString("make").orEmpty()
        stopDownWhenExit = bundle.getString("stopDownWhenExit")
        // initData retries with a fallback query only if this returns null.
        selectVehicleSoftInfo = softPackageDao.getSelectVehicleSoftInfo(make)
    }

    override fun getSceneClassName(): String {
        return "OemAddOnDetailScene"
    }

    private fun isSoftCanUpgrade(it: SoftPackageEntity): Boolean {
        // Both versions must be non-empty. A never-installed package with an empty cur_version is
        // never upgradable, so the UI offers "get" instead.
        if (!TextUtils.isEmpty(it.versionNo) && !TextUtils.isEmpty(it.cur_version)) {
            // The dot-separated parts are compared as numbers from left to right, so server "2.01"
            // against local "2.00" gives 1 > 0 and an upgrade is offered. The V the folder scan and
            // the user host's list put before the version (V2.01) is stripped too.
            return compareVersion(it.versionNo, it.cur_version) > 0
        }
        return false
    }

    /**
     * The branches are checked in order and only the first match applies: failure, unzip pending
     * or running, unzip success, paused/running/waiting, installed with no upgrade, and finally
     * get or upgrade.
     */
    private val updateUIData: () -> Unit = {
        binding?.apply {
            selectVehicleSoftInfo?.let {
                // Throws ClassCastException unless the bar's progressDrawable is a LayerDrawable.
                // Layer 2 is the one tinted below.
                val progressBarBg = progressBar.progressDrawable as LayerDrawable
                // && binds tighter than ||, so this branch matches when a finished download failed
                // to unzip, or when the download itself failed.
                if (DownloadSoftTaskManager.isComplete(it.link) && DownloadSoftTaskManager.isUnzipFail(it.link) ||
                    DownloadSoftTaskManager.isFail(it.link)
                ) {
                    progressBar.visibility = View.GONE
                    btnGet.visibility = View.GONE
                    ivDownloadState.visibility = View.VISIBLE
                    //下载失败和解压失败都显示失败图片
                    ivDownloadState.setImageLevel(3)
                    ivDownloadState.isEnabled = true
                    // Delete stays enabled after a failure only if an earlier version is
                    // installed.
                    delete.isEnabled = it.isDownload
                } else if (DownloadSoftTaskManager.isComplete(it.link) &&
                    (DownloadSoftTaskManager.isUnzipWait(it.link) || DownloadSoftTaskManager.isUnzipRunning(it.link))
                ) {
                    //解压中状态
                    progressBar.visibility = View.VISIBLE
                    btnGet.visibility = View.GONE
                    ivDownloadState.visibility = View.VISIBLE
                    // A null progress leaves the bar where it was, and toInt truncates any
                    // fraction.
                    DownloadSoftTaskManager.getProgress(it.link)?.let { progress ->
                        progressBar.progress = progress.toInt()
                    }
                    ivDownloadState.setImageLevel(4)
                    ivDownloadState.isEnabled = false
                    if (DownloadSoftTaskManager.isUnzipRunning(it.link)) {
                        // The tint is applied only while unzipping runs. While the unzip is still
                        // waiting, the earlier tint stays.
                        progressBarBg.getDrawable(2).setColorFilter(
                            resources.getColor(com.evtavo.baseres.R.color.bg_color_1CD6B1), PorterDuff.Mode.SRC_IN
                        )
                    }
                    delete.isEnabled = false
                } else if (DownloadSoftTaskManager.isComplete(it.link) &&
                    DownloadSoftTaskManager.isUnzipSucc(it.link)
                ) {
                    progressBar.visibility = View.GONE
                    btnGet.visibility = View.GONE
                    ivDownloadState.visibility = View.VISIBLE
                    ivDownloadState.setImageLevel(2)
                    ivDownloadState.isEnabled = false
                    delete.isEnabled = true
                    //解压成功赋值当前版本号
                    it.cur_version = it.versionNo
                    DownloadSoftTaskManager.removeRecord(it.link)
                    updateSoftVersionUI()
                    // Posted after the local label update, carrying only the package id.
                    AddonUpdateEvent(it.softPackId).post()
                } else if (DownloadSoftTaskManager.isStop(it.link) || //下载包停止状态
                    DownloadSoftTaskManager.isRunning(it.link) || //下载中状态
                    DownloadSoftTaskManager.isWait(it.link)
                ) {
                    //暂停、下载中或等待状态
                    progressBar.visibility = View.VISIBLE
                    btnGet.visibility = View.GONE
                    ivDownloadState.visibility = View.VISIBLE
                    DownloadSoftTaskManager.getProgress(it.link)?.let {  progress ->
                        progressBar.progress = progress.toInt()
                    }
                    // The icon level differs for paused and active tasks, and the icon stays
                    // enabled so onDownloadStateClick can toggle the task.
                    if (DownloadSoftTaskManager.isStop(it.link)) { //停止显示的是开始
                        ivDownloadState.setImageLevel(0)
                    } else {
                        ivDownloadState.setImageLevel(1)
                    }
                    ivDownloadState.isEnabled = true
                    delete.isEnabled = false
                    // Uses a different color from the unzip branch, so the same layer shows
                    // whether the bar tracks a download or an unzip.
                    progressBarBg.getDrawable(2).setColorFilter(
                        resources.getColor(com.evtavo.baseres.R.color.bg_color_ffcf24), PorterDuff.Mode.SRC_IN
                    )
                } else if (it.isDownload && !isSoftCanUpgrade(it)) {
                    //下载完成且不能升级
                    btnGet.visibility = View.GONE
                    ivDownloadState.visibility = View.VISIBLE
                    ivDownloadState.setImageLevel(2)
                    ivDownloadState.isEnabled = false
                } else {
                    //正常的开始或升级状态
                    if (it.isDownload && isSoftCanUpgrade(it)) {
                        btnGet.text = getString(com.evtavo.baseres.R.string.upgrade)
                    } else {
                        btnGet.text = getString(com.evtavo.baseres.R.string.get)
                    }
                    btnGet.visibility = View.VISIBLE
                    ivDownloadState.visibility = View.GONE
                }
            }
        }
    }

    private val disableDeleteButton: () -> Unit = {
        binding?.apply {
            delete?.isEnabled = false
        }
    }

    private val disableDeleteButtonIdle: () -> Unit = {
        binding?.apply {
            delete?.isEnabled = false
        }
    }

    /**
     * Passed to safeRunMain, like the two disable lambdas above, by changeBottombarVisibility.
     */
    private val enableDeleteButton: () -> Unit = {
        binding?.apply {
            delete?.isEnabled = true
        }
    }

    private fun isStopDownWhenExit(): Boolean {
        // null or "true" give true, so the download stops in onStop. Only "false" gives false.
        return stopDownWhenExit != "false"
    }

    /**
     * registerAria runs only when the download will also be stopped on exit. The per-link listener
     * is always attached.
     */
    private fun registerListener() {
        if (isStopDownWhenExit()) {
            DownloadSoftTaskManager.registerAria()
        }
        selectVehicleSoftInfo?.let {
            DownloadSoftTaskManager.listen(it.link, listener)
        }
    }

    /**
     * Runs from onStop, so backgrounding the app also stops the download unless the argument was
     * "false". In that case only the listener is detached.
     */
    private fun unregisterListener() {
        if (isStopDownWhenExit()) {
            DownloadSoftTaskManager.unregisterAria()
            selectVehicleSoftInfo?.let {
                DownloadSoftTaskManager.stop(it.link)
            }
        }
        selectVehicleSoftInfo?.let {
            DownloadSoftTaskManager.unlisten(it.link, listener)
        }
    }

    /**
     * Each callback ignores its task and progress arguments and rebuilds the whole UI from the
     * manager's state for the link.
     */
    val listener: DownloadSoftTaskListener = object : DownloadSoftTaskListener {
        override fun onDownLoadProgress(task: DownloadTask?) {
            updateUIData()
        }

        override fun onUnZipProgress(task: DownloadTask?, progress: Int) {
            updateUIData()
        }

        override fun onDownLoadOrInstallFail(task: DownloadTask?) {
            updateUIData()
        }

        override fun onInstallFinish(task: DownloadTask?) {
            updateUIData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the flag added in initData, so the screen may sleep again once this view is gone.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
