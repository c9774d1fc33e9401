/*
 * Runs the firmware repair and upgrade screen for the connected diagnostic device. initEvent turns
 * off the heartbeat and shows the device's download version. A repair or upgrade click opens a
 * confirmation dialog, which leads to startDownloadBinUpdate. That method leaves 327 mode, puts a
 * general listener on the current IPhysics, and runs a helper. Replies to the listener lead to
 * startDownFile or downDownLoadBin, which downloads DOWNLOAD.bin and flashes it through
 * DownloadBinUpdate, with progress shown in the shared downLoadingDialog. isUpgrading blocks back
 * presses and repeat clicks; onDestroyView restores 327 mode and the heartbeat.
 */
package com.evtavo.diagnosebase.ui

import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.event.constate.SupportModeEvent
import com.belrelix.welderen.basic.manager.HeartbeatManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.BluetoothUtil
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.util.PermissionUtil
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.lzy.okserver.ZipDecode
import com.belrelix.welderen.basic.event.linkaction.BTReconnectAction
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.listener.OnDownloadBinListener
import com.evtavo.connect.physics.listener.OnIpGeneralListener
import com.evtavo.baselib.utils.MLog
import com.evtavo.connect.physics.utils.PhysicsCommonUtils
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.diagnosebase.bean.SoapObjectParams
import com.evtavo.diagnosebase.bean.SoftBean
import com.evtavo.diagnosebase.ui.container.ContainerBackListener
import com.evtavo.baisc.utils.MD5Utils
import com.evtavo.diagnosebase.utils.extend.isNumber
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentFirmwareFixNewBinding
import com.xiaojinzi.component.anno.SceneAnno
import com.renlaria.downloader.core.Mission
import com.renlaria.downloader.impl.DownloadMission
import java.io.File
import kotlinx.coroutines.delay
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered as a scene under "d.fix". It handles its own clicks and uses ContainerBackListener so
 * it can hold the back key during an upgrade.
 */
@SceneAnno(value = "d.fix")
class FirmwareFixNewScene : MvvmScene<DiagFragmentFirmwareFixNewBinding>(), ContainerBackListener,
    View.OnClickListener {
    /**
     * Progress dialog shared by the download and flashing callbacks. downDownLoadBin replaces it
     * each time it starts a download, so the null-safe calls earlier in the flow may act on an
     * older dialog or on none.
     */
    var downLoadingDialog: DownLoadingDialog? = null
    /**
     * Set true only while DownloadBinUpdate is flashing and cleared on every failure or success
     * path. While true, the back key and the repair and upgrade buttons are ignored.
     */
    internal var isUpgrading = false
    private var tvContent: TextView? = null
    /**
     * Device handle taken from DeviceFactoryManager in startDownloadBinUpdate and reassigned by
     * startDownFile. The flasher created in downDownLoadBin reads it.
     */
    internal var iPhysics: IPhysics? = null
    internal var isReset = false

    /**
     * Flasher created in the download mission's onFinished callback, which reports back through
     * DownloadUpgradeListener.
     */
    internal var mDownloadBin: DownloadBinUpdate? = null

    private var upgradeTipDlg: InfoGlobalBottomDialog? = null
    /**
     * Serial number used to build every download directory. It starts from the "letter_sn"
     * preference and is replaced by the serial read in an "sn@@" device reply.
     */
    internal var sn: String = ""
    private var isJumpEnter = true
    internal var dowloadBinUrl = ""

    /**
     * Version text without its leading character, forced to "1.0" when it is not numeric.
     */
    internal var curDownloadVer: String = ""
    /**
     * Passed to the DownLoadingDialog as the version name shown during download.
     */
    internal var onlineVersion = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.diag_fragment_firmware_fix_new)
    }

    override fun initViewModel() {
    }

    /**
     * Disables the heartbeat before the screen is built; onDestroyView turns it back on.
     */
    override fun initEvent() {
        super.initEvent()
        HeartbeatManager.disableHeartbeat()
        initView()
    }

    fun initView() {
        // Drops the first character of the version string. For example, "v2.13" becomes "2.13",
        // and a missing version falls back to "v0.01", giving "0.01".
        curDownloadVer = (LinkManager.getDownloadVer() ?: "v0.01").substring(1)
        // A non-numeric remainder becomes "1.0". That value also decides below whether the repair
        // button replaces the upgrade button.
        curDownloadVer = if (curDownloadVer.isNumber()) curDownloadVer else "1.0"
        toolbar.setTitle(getString(R.string.diag_mine_firmware_fix))
        sn = SPUtils.getInstance().getString("letter_sn")
        binding?.run {
            tvVersion.text = getString(com.evtavo.baseres.R.string.cur_version, curDownloadVer)
            if (LinkManager.isStateConnected()) {

                // With version "1.0" the repair button is shown and upgrade is hidden. For any
                // other version both keep the visibility the layout gives them.
                if ("1.0"==curDownloadVer){
                    tvRepair.visibility=View.VISIBLE
                    tvUpgrade.visibility=View.GONE
                }
                llIsConnect.visibility = View.VISIBLE
                rlNoConnect.visibility = View.GONE
                // Shows the last connected name when it is present, otherwise
                // LinkManager.letterSn.
                tvDeviceName.text = if (!LinkManager.lastConnectName().isNullOrEmpty()) {
                    LinkManager.lastConnectName()
                } else {
                    LinkManager.letterSn
                }
                // The online version is fetched only when a device is connected.
                getOnlineVer()
            } else {
                rlNoConnect.visibility = View.VISIBLE
                llIsConnect.visibility = View.GONE
            }
            tvConnectNow.setOnClickListener(this@FirmwareFixNewScene)
            tvUpgrade.setOnClickListener(this@FirmwareFixNewScene)
            tvRepair.setOnClickListener(this@FirmwareFixNewScene)
            tvHowToConnect.setOnClickListener(this@FirmwareFixNewScene)

        }
    }

    override fun getSceneClassName(): String {
        return "FirmwareFixNewScene"
    }


    /**
     * When connected, the device name set in initView is overwritten with the default serial on
     * every resume.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (LinkManager.isStateConnected()) {
            binding?.tvDeviceName?.text = CarIconUtils.getInstance().getDefaultSn()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_connect_now -> {
                // Permissions are requested first and then Bluetooth is enabled if needed. The
                // device search scene opens only when Bluetooth is on, and a refusal shows a toast
                // instead.
                PermissionUtil.requestAllPermission(true) {
                    if (!BluetoothUtil.isEnable(requireActivity())) {
                        BluetoothUtil.openBluetooth(requireActivity()) { isOpen ->
                            if (isOpen) {
                                pushScene("device_found_scene")
                            } else {
                                ToastUtil.show(
                                    requireActivity(),
                                    getString(com.evtavo.baseres.R.string.turn_on_bluetooth)
                                )
                            }
                        }
                    } else {
                        pushScene("device_found_scene")
                    }
                }
            }

            R.id.tv_how_to_connect -> {
                pushScene("h.HOW_TO_CONNECT")
            }

            // Both buttons start the same flow. The only difference between repair and upgrade is
            // the failure message errorDialog picks later.
            R.id.tv_repair, R.id.tv_upgrade -> {
                // With no network the click is rejected before any connection check, because the
                // flow needs several downloads.
                if (!NetworkUtils.isConnected()){
                    showShortToast(com.evtavo.baseres.R.string.net_connect_error)
                    return
                }
                // Ignored during an upgrade or with no connected device, so a second flow cannot
                // start on top of a running one.
                if (!isUpgrading && LinkManager.isStateConnected()) {
                    showUpgradeTipDlg()
                }
            }
            else -> {}
        }
    }

    private fun showUpgradeTipDlg() {
        // A new dialog is built only when none is showing, so repeated clicks do not stack tip
        // dialogs.
        if (upgradeTipDlg?.isShow != true) {
            upgradeTipDlg = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
                it.setText(InfoGlobalUtil.Ids.tv2Id, com.evtavo.baseres.R.string.upgrade_tips)
                    .setText(InfoGlobalUtil.Ids.tv3Id, com.evtavo.baseres.R.string.upgrade_tips_warmmsg)
                    .setText(InfoGlobalUtil.Ids.actionId, com.evtavo.baseres.R.string.ok)
                    .setOnClickListener(InfoGlobalUtil.Ids.closeId) {
                        upgradeTipDlg?.dismiss()
                    }
                    .setOnClickListener(InfoGlobalUtil.Ids.actionId) {
                        upgradeTipDlg?.dismiss()
                        startDownloadBinUpdate()
                    }
            }
            // Confirming dismisses the dialog and then starts startDownloadBinUpdate; the close
            // button only dismisses it.
            upgradeTipDlg?.let { showXpopup(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SupportModeEvent) {
        // Restarts the whole flow when the default serial matches the 2505 Bluetooth rule and
        // isReset is true.
        if (DiagNameUtil.isBluetoothInterceptor2505(CarIconUtils.getInstance().getDefaultSn()) && isReset) {
            startDownloadBinUpdate()
        }

        binding?.run {
            if (LinkManager.isSupportDiagMode()) {
                rlNoConnect.visibility = View.GONE
                llIsConnect.visibility = View.VISIBLE
                // Recomputes the version the same way initView does, for example "v3.0" becomes
                // "3.0".
                curDownloadVer = (LinkManager.getDownloadVer() ?: "v0.01").substring(1)
                curDownloadVer = if (curDownloadVer.isNumber()) curDownloadVer else "1.0"

                // Waits two seconds after the mode change before asking for the online version.
                scope {
                    delay(2000)
                    getOnlineVer()
                }
            } else {
                rlNoConnect.visibility = View.VISIBLE
                llIsConnect.visibility = View.GONE

            }
        }
    }

    /**
     * Acts only on final fail or none states. The condition returns for connecting, connected, and
     * any state that is neither fail nor none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        // 过滤中间过程的状态
        if (event.isStateConnecting() || event.isStateConnected()
            || !(event.isStateFail() || event.isStateNone())
        ) {
            return
        }

        // Losing the link shows the not-connected layout, clears isUpgrading and closes loading. A
        // failure toast appears only if a download dialog was open.
        binding?.run {
            rlNoConnect.visibility = View.VISIBLE
            llIsConnect.visibility = View.GONE
            isUpgrading = false
            hideLoading()
            if (downLoadingDialog?.isShow == true) {
                downLoadingDialog?.dismiss()
                showShortToast(com.evtavo.connect.R.string.bluetooth_pair_serial_no_fail)
            }
        }
    }

    /**
     * Undoes the mode and heartbeat changes made in startDownloadBinUpdate and initEvent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LinkManager.enter327Mode()
        HeartbeatManager.enableHeartbeat()

    }


    /**
     * Entry point for every attempt, reached from the tip dialog, the retry button in errorDialog,
     * and the SupportModeEvent handler. Each call installs a new general listener on the current
     * device.
     */
    fun startDownloadBinUpdate() {
        showLoading(message = getString(com.evtavo.baseres.R.string.loading))
        // Blocks closing the existing dialog while work runs; pressing its close icon only shows
        // the "upgrading" toast.
        downLoadingDialog?.setIvCloseCancel(false)
        downLoadingDialog?.ivClose?.setOnClickListener(
            View.OnClickListener {
                showShortToast(com.evtavo.baseres.R.string.firmware_upgrading)
            }
        )

        // Leaves 327 mode before talking to the device; onDestroyView enters it again.
        LinkManager.exit327Mode()

        iPhysics = DeviceFactoryManager.getInstance().getCurrentDevice()
        // A device state of 3 sets the shared connection flag in DiagnoseConstants.
        if (iPhysics?.state == 3) {
            DiagnoseConstants.driviceConnStatus = true
        }
        scopeLife {
            withIO {
                // Needs a current device: the !! throws if DeviceFactoryManager returned none. The
                // listener is installed on the IO dispatcher before the helper runs, so it is in
                // place for the device's replies.
                iPhysics!!.onGeneralListener =
                    object : OnIpGeneralListener<String> {
                        override fun onSucceed(s: String, cmd: String) {
                            // Branches are tried in order by the prefix of the reply s. Three
                            // error prefixes end the attempt with a code toast, "sn@@" continues
                            // to startDownFile, and anything else is treated as a bin download
                            // URL.
                            when {
                                //2505蓝牙+系列号读取到8个0，提示请重试并提取该日志
                                cmd.startsWith("") && s.startsWith("00000000") -> {
                                    isUpgrading = false
                                    hideLoading()
                                    downLoadingDialog?.dismiss()
                                    downLoadingDialog?.setIvCloseCancel(true)
                                    showShortToast("Failed, please try again and extract the lo")
                                }
                                //2505蓝牙+SN码没写
                                cmd.startsWith("") && s.startsWith("No SN") -> {
                                    isUpgrading = false
                                    hideLoading()
                                    downLoadingDialog?.dismiss()
                                    downLoadingDialog?.setIvCloseCancel(true)
                                    showShortToast("C2")
                                }

                                cmd.startsWith("") && (s.startsWith("no key") || s.startsWith("No Key")) -> {
                                    isUpgrading = false

                                    hideLoading()
                                    downLoadingDialog?.dismiss()
                                    downLoadingDialog?.setIvCloseCancel(true)
                                    showShortToast("PCW-C2")
                                }

                                s.startsWith("sn@@") -> {
                                    // The reply is split on "@@". For example,
                                    // "sn@@x@@12345678@@r9" gives serial "12345678" at index 2 and
                                    // "r9" at index 3. Fewer than four parts would throw.
                                    val e = s.split("@@");
                                    // An empty serial or one of eight zeros stops the attempt with
                                    // code C=2.
                                    if (e[2] != "" && e[2] != "00000000") {
                                        sn = e[2]
                                        isUpgrading = false
                                        showLoading(message = getString(com.evtavo.baseres.R.string.loading))
                                        downLoadingDialog?.setIvCloseCancel(false)
                                        downLoadingDialog?.ivClose?.setOnClickListener(
                                            View.OnClickListener {
                                                showShortToast(com.evtavo.baseres.R.string.firmware_upgrading)
                                            }
                                        )
                                        // The fourth part of the reply is passed on as the random
                                        // value for startDownFile.
                                        startDownFile(e[3], iPhysics!!)
                                    } else {
                                        hideLoading()
                                        downLoadingDialog?.dismiss()
                                        downLoadingDialog?.setIvCloseCancel(true)
                                        showShortToast("C=2")
                                    }
                                }

                                else -> {
                                    // Any other reply is used directly as the URL of DOWNLOAD.bin.
                                    downDownLoadBin(s)
                                }
                            }
                        }

                        // Every failure ends the attempt and re-enables the dialog close icon
                        // before choosing a toast. The failing command name picks a short error
                        // code; unlisted commands get the generic tip.
                        override fun onFailure(t: Throwable?, cmd: String?) {
                            isUpgrading = false
                            hideLoading()
                            downLoadingDialog?.dismiss()
                            downLoadingDialog?.setIvCloseCancel(true)
                            when (cmd) {
                                "RFCM2505BTSerinumo" -> {
                                    showShortToast("PCW-C1")
                                }

                                "RVercday" -> {
                                    showShortToast("Reset-B1")
                                }

                                "GetPcSoftBinV32" -> {
                                    showShortToast("Reset-B2")
                                }

                                "UpCplus" -> {
                                    showShortToast("Reset-B7")
                                }

                                "WOKvda" -> {
                                    showShortToast("PCW-C3")
                                }
                                "OenWtyaabata" -> {
                                    showShortToast("Reset-E1")
                                }
                                "GetPcSoftBin" -> {
                                    showShortToast(com.evtavo.baseres.R.string.mine_firmware_trance_tip1)
                                }
                                else -> {
                                    showShortToast(com.evtavo.baseres.R.string.mine_firmware_trance_tip1)
                                }
                            }
                        }

                    }
            }
            // Runs the helper with this scene after the listener is set. How it talks to the
            // device is defined by that helper.
            FirmwareFixNewSceneStartDownloadBinUpdate(this@FirmwareFixNewScene)()
        }

    }


    /**
     * Returning true consumes the back key while flashing; false lets the container handle it.
     */
    override fun onKeyBack(): Boolean {
        if (isUpgrading) {
            showShortToast(com.evtavo.baseres.R.string.firmware_upgrading)

            return true
        }
        return false
    }

    /**
     * The retry message depends on whether the upgrade button is visible, and retry reruns
     * startDownloadBinUpdate from the start.
     */
    internal fun errorDialog() {
        showXpopup(
            CenterCustomDialog(requireActivity())
                .setMsg(if (binding!!.tvUpgrade.isVisible) R.string.diag_download_upgrade_fail else R.string.diag_download_repair_fail)
                .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                .setCancel(com.evtavo.baseres.R.string.baisc_cancel)
                .setOk(com.evtavo.baseres.R.string.app_retry)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        startDownloadBinUpdate()
                        v.dismiss()
                    }
                })
        )
    }

    /**
     * Stores the device handle, then runs the helper inside a network scope tied to the scene's
     * lifecycle. Errors open the retry dialog only if the scene still has a context, and loading
     * is hidden in all cases.
     */
    fun startDownFile(random: String?, iPhysics: IPhysics?) {
        scopeNetLife {
            this@FirmwareFixNewScene.iPhysics = iPhysics
            FirmwareFixNewSceneStartDownFile(this@FirmwareFixNewScene, iPhysics, random)(this)
        }.catch {
            if (sceneContext != null) {
                runMain {
                    MLog.e("weq", "")
                    isUpgrading = false
                    errorDialog()
                    tvContent?.text = "Repair failed, please contact customer service"
                }
            }
        }.finally {
            hideLoading()
        }

    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * Builds SOAP parameters with a fixed namespace and the given method name.
     */
    internal fun getSoapObjectParams(methodName: String): SoapObjectParams {
        return SoapObjectParams("http://www.x431.com", methodName)
    }

    /**
     * Posts a JSON body with the tc code, a timestamp, the serial, and a sign. The response file
     * is handled by DownLoadDiag2Callback.
     */
    internal fun downLoadDiag2(serialNo: String) {

        val params = HashMap<Any, String>()
        params.put("tc", "TC_CODE_PLACEHOLDER")
        // The sign is the MD5 of the tc code joined directly to the serial number.
        params.put("sign", MD5Utils.MD5("TC_CODE_PLACEHOLDER" + serialNo)!!)
        params.put("timeStamp", System.currentTimeMillis().toString())
        params.put("sn", serialNo)

        // The target directory is keyed by the sn field, not by the serialNo parameter.
        val path = PathUtils.getDownloadZipPath() + sn + "/Diagnostic/Configure/Download/"
        val postRequest = OkGo.post<File>("http://cloud.vendor.example:9090/api/api/device/downLoadPublicSoftBin")
        var jsonBody = RequestBody.create(
            HttpParams.MEDIA_TYPE_JSON, Gson().toJson(
                params
            )
        )

        // The request is retried up to three times before the callback reports failure.
        postRequest.upRequestBody(jsonBody).retryCount(3).execute(DownLoadDiag2Callback(path, this))

    }


    /**
     * Shows loading while getOnlineVerBody runs in a lifecycle-bound network scope, and always
     * hides it afterwards.
     */
    private fun getOnlineVer() {
        showLoading(message = getString(com.evtavo.baseres.R.string.loading))
        scopeNetLife {
            getOnlineVerBody(this)
        }.finally {
            hideLoading()
        }
    }


    /**
     * Clears the serial's download directory, downloads the bin into it as DOWNLOAD.bin, and
     * starts flashing when the download finishes. Both paths resolve to the same directory, one
     * with a trailing slash.
     */
    internal fun downDownLoadBin(downloadBinUrl: String) {
        val mDiagUpgradePath =
            PathUtils.getDownloadZipPath() + sn + "/"
        val mDiagUpgradeBinPath = PathUtils.getDownloadZipPath() + sn

        // Removes files left in the directory by earlier attempts so only the new download is
        // flashed.
        FileUtils.deleteFilesInDir(File(mDiagUpgradeBinPath))
        val mission: DownloadMission =
            Mission.Builder(downloadBinUrl, "DOWNLOAD.bin").setDownloadPath(mDiagUpgradePath)
                .build(DownloadMission::class.java)
        // Observer callbacks update downLoadingDialog. That dialog is only replaced after
        // mission.start below, so early callbacks may reach the previous dialog.
        mission.addObserver(object : Mission.Observer {
            override fun onClear() {
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                MLog.e("weq", "e:" + errorMessage)
                isUpgrading = false
                downLoadingDialog?.dismiss()
                downLoadingDialog?.setIvCloseCancel(true)
                showShortToast("Repair failed, please contact customer service")

            }

            override fun onStart() {
            }

            // Copies the mission's progress string, integer progress and speed into the dialog.
            override fun onProgress(mission: Mission?, speed: String) {
                downLoadingDialog?.run {
                    setProgressStr(mission!!.progressStr)
                    setProgress(mission!!.progress.toInt())
                    setVelocity(speed)
                }
                MLog.e("weq", "下载进度==" + mission?.progressStr!! + "-----下载速度==" + speed)
            }

            override fun onWaiting() {

            }

            override fun onDelete() {

            }

            override fun onPaused() {

            }

            // Reuses the same dialog for flashing: it resets the title and progress, sets
            // isUpgrading, and blocks closing.
            override fun onFinished() {
                MLog.e("weq", "下载完成,升级开始")
                downLoadingDialog?.run {
                    setTitle(com.evtavo.baseres.R.string.mine_upgrading)
                    setProgressStr("0")
                    setProgress(0)
                    setVelocity("")
                }
                isUpgrading = true
                downLoadingDialog?.setIvCloseCancel(false)
                // The flasher reads the file from the same directory and name used for the
                // download. Encryption is on when the serial matches the 2505 prefix rule.
                mDownloadBin = DownloadBinUpdate(DownloadUpgradeListener(), iPhysics)
                mDownloadBin!!.updateAsync(
                    PathUtils.getDownloadZipPath() + sn + "/",
                    "DOWNLOAD.bin", isEncryptDownloadBin()
                )
            }

            override fun onPrepare() {
            }

        })
        // The mission is started before the old dialog is dismissed and the new one is created.
        mission.start()

        hideLoading()
        // Any dialog still showing is dismissed and dropped so only one progress dialog is
        // visible.
        if (downLoadingDialog?.isShow==true) {
            downLoadingDialog?.dismiss()
            downLoadingDialog=null

        }
        // The new dialog shows the upgrade tip and the online version. Showing it with false
        // passes that flag to showXpopup.
        downLoadingDialog= DownLoadingDialog(requireActivity(), tips = getString(
                                com.evtavo.baseres.R.string.upgrade_msg
                            ), versionName = onlineVersion)
        showXpopup(downLoadingDialog!!, false)
    }


    /**
     * Receives flasher state on the lifecycle scope and forwards every state to
     * onDownloadBinUpdate before handling it here.
     */
    inner class DownloadUpgradeListener : OnDownloadBinListener {
        override fun OnDownloadBinListener(state: Int, progress: Long, length: Long) {
            scopeLife {
                onDownloadBinUpdate(this@FirmwareFixNewScene, state, progress, length)
                when (state) {
                    IPhysics.OPERATION_SUCCESS -> {
                        isUpgrading = false
                        if (downLoadingDialog?.isShow == true) {
                            downLoadingDialog?.dismiss()
                        }
                        hideLoading()
                        showShortToast(com.evtavo.baseres.R.string.mine_firmware_dowload_success)

                    }

                    IPhysics.OPERATION_PROGRESS -> {
                        downLoadingDialog?.run {
                            // Percent is computed with Long math before the cast and needs a
                            // positive length. For example, progress 512 of length 2048 gives 25.
                            setProgress((progress * 100 / length).toInt())
                            setProgressStr("" + (progress * 100 / length).toInt())
                        }
                    }

                    IPhysics.OPERATION_FAILED -> {
                        if (downLoadingDialog?.isShow == true) {
                            downLoadingDialog?.dismiss()
                        }
                        isUpgrading = false
                        hideLoading()
                        // After a failed flash, a Bluetooth reconnect is requested along with the
                        // failure toast.
                        BTReconnectAction().post()
                        showShortToast(R.string.diag_download_repair_fail)

                    }

                    // If the device refuses the operation, only a reconnect is requested; the
                    // dialog and isUpgrading are left as they are.
                    IPhysics.OPERATION_DONT_ALLOW -> {
                        BTReconnectAction().post()
                    }

                    else -> {
                    }
                }
            }
        }

        override fun OnDownloadBinListener(state: Int, version: String?) {

        }

        override fun OnDownloadBinCmdListener(data: String?) {

        }


    }

    /**
     * True when the current sn matches the 2505 prefix rule; the flasher uses this to decide
     * whether the bin is encrypted.
     */
    internal fun isEncryptDownloadBin(): Boolean {
        return Tools.isMatchPrefixRule(
            sn,
            PhysicsCommonUtils.getInstance().match_2505
        )
    }

    /**
     * Sends the random value and serial as query parameters. The result is saved under the sn
     * directory by DownLoadDiagNewLicenseCallback, with up to three retries.
     */
    internal fun downLoadDiagNewLicense(serialNo: String, random: String) {
        var ss = "http://apicloud.vendor.example/api/api/softInfo/getApkFirmware?random=$random&sn=$serialNo"
        val path = PathUtils.getDownloadZipPath() + sn + "/Diagnostic/Configure/Download/"
        OkGo.get<File>(ss).retryCount(3).execute(DownLoadDiagNewLicenseCallback(path, this))
    }


    /**
     * Downloads a software package for the given version detail into the app's external "download"
     * directory as firmwareFixFile, then unzips the bin from it.
     */
    internal fun downSoft(soft: SoftBean, serialNo: String) {

        val params = HashMap<String, String>()
        params["serialNo"] = serialNo
        params["versionDetailId"] = soft.versionDetailId
        val cc = SPUtils.getInstance().getString("cc")
        val golo_token = SPUtils.getInstance().getString("golo_token")
        // The sign header is MD5Utils.encrypt of the serial, the version detail id and the stored
        // token joined in that order. The stored "cc" value goes in a separate header.
        val split = MD5Utils.encrypt("$serialNo${soft.versionDetailId}$golo_token")
        val path =
            activity!!.getExternalFilesDir("download")!!.absolutePath
        // The host comes from a system property when it is set, otherwise from the fixed default.
        OkGo.get<File>((System.getProperty("standin.host.apicloud") ?: "http://apicloud.vendor.example/") + "api/api/zyOnline/downloadPublicSoftWsNew").headers(
            "sign",
            split
        ).headers("cc", cc).params(
            params, true
        )
            .retryCount(3)
            .execute(object : FileCallback(path, "firmwareFixFile") {
                override fun onSuccess(response: Response<File>) {
                    val file = response.body()
                    if (file != null) {
                        // ZipDecode receives the version number, serial, file name and path.
                        // DownSoftZipListener gets the scene and the response to act on the unzip
                        // result.
                        ZipDecode(
                            soft.versionNo,
                            serialNo,
                            file.name,
                            file.path,
                            ""
                        )
                            .unzipDownloadBin(DownSoftZipListener(this@FirmwareFixNewScene, response))
                    }
                }

                override fun downloadProgress(progress: Progress) {
                    super.downloadProgress(progress)
                    // Speed is formatted as a file size. The fraction becomes a whole percent, for
                    // example 0.4567 gives 45.
                    val speedStr = Formatter.formatFileSize(activity, progress.speed)
                    downLoadingDialog?.run {
                        setProgressStr(
                            (progress.fraction * 100).toInt().toString()
                        )
                        setProgress((progress.fraction * 100).toInt())
                        setVelocity(speedStr)
                    }
                    MLog.e(
                        "weq",
                        "下载进度==${progress.fraction * 100}-----下载速度==$speedStr"
                    )

                }

                override fun onStart(request: Request<File, out Request<*, *>>?) {
                    super.onStart(request)
                    // Shows the package version in the dialog as soon as the request starts.
                    downLoadingDialog?.fmVersionName = soft.versionNo
                }


                override fun onError(response: Response<File>) {
                    super.onError(response)
                    MLog.e("weq", "e:" + response)
                    isUpgrading = false
                    downLoadingDialog?.dismiss()
                    downLoadingDialog?.setIvCloseCancel(true)
                    showShortToast("Repair failed, please contact customer service")

                }
            })
    }

}
