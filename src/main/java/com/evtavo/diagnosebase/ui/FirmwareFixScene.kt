/*
 * Repairs firmware on the diagnostic connector or on a tire pressure (TPMS) module by fetching a
 * firmware package, unpacking it into a per-serial folder and flashing the resulting DOWNLOAD.bin
 * onto the connected device. A button press sets isTpmsFix and disables both buttons. With a
 * network connection, startDownload queries the firmware list (falling back to an older signed
 * endpoint), downloads the zip, unpacks it and calls startUpgrade; without one, startUpgrade runs
 * directly on files already on disk. startUpgrade opens the device link, and the
 * ConnectBroadcastReceiver registered in onStart starts startDownloadBinUpdate when a connect
 * success marked isFix arrives. DownloadUpgradeListener turns flashing events into progress and
 * results, and downloadbinUpdateFinishAction and connectFail reset the buttons, isUpgrade and
 * every device link.
 */
package com.evtavo.diagnosebase.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.belrelix.welderen.basic.manager.LinkManager
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.utils.AndroidToLan
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withDefault
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.evtavo.DiagMainScene
import com.evtavo.baisc.BaseApplication
import com.evtavo.connect.physics.DPULinkSettingsInformation
import com.evtavo.connect.physics.DPUDownloadbinVersionManager
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.listener.OnDownloadBinListener
import com.evtavo.connect.physics.utils.PhysicsCommonUtils
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.DiagnoseMode
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest
import com.evtavo.diagnosebase.basic.logic.GsonConverter
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.net.DownLoadBean
import com.evtavo.diagnosebase.bean.net.NewDownloadBinListModel
import com.evtavo.diagnosebase.toolbar.ToolbarExt
import com.evtavo.diagnosebase.ui.container.ContainerBackListener
import com.evtavo.diagnosebase.ui.container.ContainerBackManager
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.diagnosebase.ui.tpms.TpmsGunUtil
import com.evtavo.diagnosebase.ui.tpms.TpmsUtil
import com.evtavo.diagnosebase.utils.SignUtils
import com.evtavo.diagnosebase.utils.encryDownloadbinGenerate
import com.evtavo.diagnosebase.utils.getDownloadPath
import com.evtavo.diagnosebase.utils.getDownloadZipPath
import com.evtavo.diagnosebase.utils.getProjectPath
import com.evtavo.diagnosebase.utils.getSNPath
import com.evtavo.diagnosebase.utils.getTpmsModuleDownloadDir
import com.evtavo.diagnosebase.utils.getTpmsModuleDownloadPath
import com.evtavo.diagnosebase.view.BluetoothPop
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentFirmwareFixBinding
import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * @Describe 固件修复
 */
class FirmwareFixScene : BaseScene(), ContainerBackListener {
    /**
     * True from startUpgrade until a finish, failure or "no firmware" path clears it; onKeyBack
     * returns it and onCommonClick uses it to hold back toolbar button 1000 while it is set.
     */
    var isUpgrade = false
    /**
     * Result of queryLinkMode in createConnect: 0 takes the Bluetooth branch, 1 WiFi and 2 or 3
     * serial port; DownloadUpgradeListener reconnects on event 1 only when this is 3.
     */
    var mLinkMode = 0
    /**
     * TPMS module handle stored by the success callback of tpmsDiagnoseConnectDriverByFix; it is
     * the flashing target for non-gun TPMS repair and is closed in connectFail and
     * downloadbinUpdateFinishAction.
     */
    private var mIPhysics: IPhysics? = null
    /**
     * Set by whichever button was pressed; it picks softType "2" over "1", turns off encrypted
     * bins, and selects the device and folder used for flashing.
     */
    var isTpmsFix = false
    /**
     * Replaced with a new instance on every startDownloadBinUpdate call, so only the latest run is
     * referenced.
     */
    private var mDownloadBin: DownloadBinUpdate? = null
    /**
     * Set true only in the Bluetooth branch of createConnect; onDestroyView reads it.
     */
    private var isFirFix = false  // 是否固件修复
    /**
     * Created anew in each onStart and unregistered in onStop, so it is only live while the scene
     * is started.
     */
    private var receiver: BroadcastReceiver? = null

    /**
     * 诊断模式
     */
    var mDiagnoseMode: DiagnoseMode = DiagnoseMode.AUTOSEARCH_DEFAULT

    /**
     * Bound in initView from the scene's root view; initData and every click, progress and result
     * handler read it, so binding must happen before any of them run.
     */
    lateinit var mDataBinding: DiagFragmentFirmwareFixBinding

    override fun getLayoutId() = R.layout.diag_fragment_firmware_fix

    override fun getSceneClassName() = "FirmwareFixScene"

    /**
     * Read from preferences when the scene is built and again on each main repair click; a TPMS
     * gun connect replaces it with TpmsGunSerialNo. It names the download zip and selects the
     * unpack and flash folders.
     */
    var sn: String = SPUtils.getInstance().getString("serialNo")

    override fun initData(savedInstanceState: Bundle?) {
        // Mode and the TPMS button are set here from the device's TPMS gun support.
        run {
            mDiagnoseMode =
                if (PhysicsCommonUtils.getInstance().isSupportTpmsGun) DiagnoseMode.TPMS_GUN else DiagnoseMode.DEFAULT
            if (mDiagnoseMode == DiagnoseMode.TPMS_GUN || mDiagnoseMode == DiagnoseMode.TPMS_SERIALPORT) {
                mDataBinding.tpmsFixed.text = String.format("TPMS %s", getString(R.string.diag_mine_firmware_fix))
                mDataBinding.tpmsFixed.visibility = View.VISIBLE
            }
        }
        // Main repair: both buttons are disabled up front so a second run cannot start, and they
        // are enabled again if the diagnosis-running check refuses.
        mDataBinding.fixed.setOnClickListener {
            isTpmsFix = false
            sn = SPUtils.getInstance().getString("serialNo")
            mDataBinding.fixed.isEnabled = false
            mDataBinding.tpmsFixed.isEnabled = false
            mDataBinding.progressTips.visibility = View.VISIBLE
            // 诊断进行中(非新OBD)时不允许固件修复
            if (DiagEnterLogic.isDiaging && !ProjectConfigProperties.getInstance().isNewOBD) {
                ToastUtils.showLong(R.string.diag_terminate_diag)
                mDataBinding.tpmsFixed.isEnabled = true
                mDataBinding.fixed.isEnabled = true
                return@setOnClickListener
            }
            // 关闭诊断主界面
            requireNavigationScene().sceneList?.forEach { scene ->
                if (scene is DiagMainScene) {
                    requireNavigationScene().remove(scene)
                }
            }
            // Online, the newest package is fetched before flashing; offline, flashing uses
            // whatever was unpacked earlier, and startDownloadBinUpdate reports a missing
            // DOWNLOAD.ini.
            if (NetworkUtils.isConnected()) {
                startDownload()
            } else {
                startUpgrade()
            }
        }

        // TPMS repair keeps the current sn. In gun mode the gun is closed and reconnected through
        // BluetoothPop, whose callback calls downloadbinUpdateFinishAction(false); the download
        // itself is started by the receiver once a connect success marked isFix arrives.
        mDataBinding.tpmsFixed.setOnClickListener {
            isTpmsFix = true
            mDataBinding.fixed.isEnabled = false
            mDataBinding.progressTips.visibility = View.VISIBLE
            mDataBinding.tpmsFixed.isEnabled = false
            if (mDiagnoseMode == DiagnoseMode.TPMS_GUN) {
                TpmsGunUtil.instance.physicalCloseDevice()
                BluetoothPop.tpmsConnect(requireActivity(), true) {
                    downloadbinUpdateFinishAction(false)
                }
                return@setOnClickListener
            }
            if (NetworkUtils.isConnected()) {
                startDownload()
            } else {
                startUpgrade()
            }
        }

    }

    /**
     * The non-null assertion fails if the view has no data-binding layout.
     */
    override fun initView() {
        mDataBinding = DataBindingUtil.bind(requireView())!!
        initToolbar()
    }

    /**
     * Only acts when the parent is a ContainerScene; otherwise the toolbar is left as is.
     */
    private fun initToolbar() {
        (parentScene as? ContainerScene)?.getContainerToolbar()?.let {
            it.setTitle(R.string.diag_mine_firmware_fix)
            // 隐藏工具栏其他按钮
            with(ToolbarExt) {
                setCommonBtnVisible(it, 1010, false)
                setCommonBtnVisible(it, 1002, false)
            }
        }
    }

    /**
     * Button tag 1000 reaches the base handler only while no upgrade is running; every other tag
     * always passes through.
     */
    override fun onCommonClick(id: Int, tag: CommonBtn) {
        if (tag.tag == 1000) {
            if (!isUpgrade){
                super.onCommonClick(id, tag)
            }
        } else {
            super.onCommonClick(id, tag)
        }
    }

    /**
     * Resets progress to zero and runs the whole fetch, download and unpack chain in a coroutine
     * bound to the scene's lifecycle, ending in startUpgrade.
     */
    fun startDownload() {
        mDataBinding.progressTips.setText(R.string.diag_down_state_1)
        mDataBinding.progress.visibility = View.VISIBLE
        mDataBinding.progress.setState(1)
        mDataBinding.progress.setProgressText("", 0F)

        scopeNetLife {
            val listModel: NewDownloadBinListModel =
                Post<NewDownloadBinListModel>(DiagnoseNetDataRequest.NEW_DOWNLOAD_FIRMWARE_LIST) {
                    // The new endpoint wraps its reply in appCode, appMesg and result, which this
                    // converter unwraps.
                    setConverter(GsonConverter("appCode", "appMesg", "result"))
                    val params = HashMap<String, Any?>()
                    // The TPMS serial-port mode asks with its own download serial, every other
                    // mode with sn.
                    params["sn"] = if (mDiagnoseMode == DiagnoseMode.TPMS_SERIALPORT) PhysicsCommonUtils.getInstance().tpms_serialport_download_sn else sn
                    json(params)
                }.await()

            var downLoadBean: DownLoadBean.X431PadSoftBean? = null
            // Starts as the new endpoint's code and is overwritten by the old endpoint's code on
            // fallback; a final "-1" suppresses the "no firmware" dialog.
            var code = listModel.appCode
            // 新固件列表有数据时使用新列表,否则回退到旧接口
            val isNewList = listModel.appCode == "S0000" && !listModel.result.isNullOrEmpty()
            if (isNewList) {
                // The last entry whose softType matches wins: for a main repair, entries typed 1,
                // 2, 1 select the third. "2" is taken only for TPMS repair and "1" only for a main
                // repair.
                for (item in listModel.result.orEmpty()) {
                    val bean = item.convertToX431PadDtoSoft()
                    if (isTpmsFix && bean.softType == "2") {
                        downLoadBean = bean
                        continue
                    }
                    if (!isTpmsFix && bean.softType == "1") {
                        downLoadBean = bean
                    }
                }
            } else {
                // Fallback endpoint: untokenized request, replies wrapped in code, message and
                // data, and parameters signed with the stored golo_token.
                val json: DownLoadBean =
                    Post<DownLoadBean>(DiagnoseNetDataRequest.DOWNLOAD_FIRMWARE_LIST) {
                        tag("NO_TOKEN")
                        setConverter(GsonConverter("code", "message", "data"))
                        val params = mutableMapOf(
                            "serialNo" to if (mDiagnoseMode == DiagnoseMode.TPMS_SERIALPORT) PhysicsCommonUtils.getInstance().tpms_serialport_download_sn else SPUtils.getInstance().getString("real_serialNo"),
                            "lanId" to AndroidToLan.getLanId(),
                            "defaultLanId" to AndroidToLan.getLanId(),
                        )
                        // The signature covers only serialNo and the two language ids; cc and
                        // objectReplace are added after signing.
                        val sign = SignUtils.getSignWithoutKeyNoSort(SPUtils.getInstance().getString("golo_token"),params)
                        params["sign"] = sign
                        params["cc"] = SPUtils.getInstance().getString("cc")
                        params["objectReplace"] = "1"
                        json(params)
                    }.await()

                code = json.code
                // "0" is success for this endpoint; any other code, or a null list, leaves
                // downLoadBean null.
                if (json.code == "0" && json.x431PadSoftList != null){
                    var newDownloadList = ArrayList<DownLoadBean.X431PadSoftBean>()

                    // The list is round-tripped through JSON to turn the loosely typed field into
                    // X431PadSoftListBean.
                    var mx431PadSoftListBean = GsonUtils.fromJson(
                        GsonUtils.toJson(json.x431PadSoftList),
                        DownLoadBean.X431PadSoftListBean::class.java
                    )

                    // x431PadSoft may arrive as an array or as a single object; parsing as a list
                    // comes first, and on a syntax error the single object is parsed, given
                    // initSoftType and added as the only entry.
                    try {
                        newDownloadList = GsonUtils.fromJson<java.util.ArrayList<DownLoadBean.X431PadSoftBean>>(GsonUtils.toJson(mx431PadSoftListBean.x431PadSoft), object : TypeToken<java.util.ArrayList<DownLoadBean.X431PadSoftBean?>?>() {}.type)
                    }catch (e: JsonSyntaxException){
                        val x431PadSoftBean =  GsonUtils.fromJson(
                            GsonUtils.toJson(mx431PadSoftListBean.x431PadSoft),
                            DownLoadBean.X431PadSoftBean::class.java
                        )
                        x431PadSoftBean.initSoftType()
                        newDownloadList.add(x431PadSoftBean)
                    }

                    // As with the new list, the last bean whose softType matches the repair type
                    // wins.
                    if (newDownloadList.size > 0) {
                        val softType = if (isTpmsFix) "2" else "1"
                        newDownloadList.forEach {
                            if (it.softType == softType) {
                                downLoadBean = it
                            }
                        }
                        LogUtils.d(downLoadBean?.versionDetailId)
                    }

                    // Beans from the old list get their URL here, the encrypted or plain download
                    // endpoint by isEncryptDownloadBin; beans from the new list keep the URL from
                    // convertToX431PadDtoSoft.
                    downLoadBean?.apply {
                        url =
                            if (isEncryptDownloadBin()) DiagnoseNetDataRequest.DOWNLOAD_FIRMWARE_ENCRY else DiagnoseNetDataRequest.DOWNLOAD_FIRMWARE
                    }
                }
            }

            // No matching firmware: the buttons come back and the run ends here without flashing.
            if (downLoadBean == null) {
                isUpgrade = false
                mDataBinding.fixed.isEnabled = true
                mDataBinding.tpmsFixed.isEnabled = true
                if (code != "-1"){
                    showTips(BaseApplication.mContext.resources.getString(
                        R.string.diag_down_state_3))
                }

                return@scopeNetLife
            }
            // Two-minute read and write timeouts allow for a large firmware zip.
            val file: File = Get<File>(downLoadBean?.url!!) {
                setClient {
                    readTimeout(2L, TimeUnit.MINUTES)
                    writeTimeout(2L, TimeUnit.MINUTES)
                }
                tag("NO_TOKEN")
                // Only old-list downloads carry serialNo and versionDetailId as parameters plus cc
                // and sign headers, signed the same way as the list request.
                if (!isNewList) {
                    val sign = SignUtils.getSignWithoutKeyNoSort(SPUtils.getInstance().getString("golo_token"), mutableMapOf(
                        "serialNo" to if (mDiagnoseMode == DiagnoseMode.TPMS_SERIALPORT) PhysicsCommonUtils.getInstance().tpms_serialport_download_sn else SPUtils.getInstance().getString("real_serialNo"),
                        "versionDetailId" to downLoadBean?.versionDetailId
                    ))
                    param(
                        "serialNo", if (mDiagnoseMode == DiagnoseMode.TPMS_SERIALPORT)
                            PhysicsCommonUtils.getInstance().tpms_serialport_download_sn
                        else SPUtils.getInstance().getString("real_serialNo")
                    )
                    param("versionDetailId", downLoadBean?.versionDetailId)
                    addHeader("cc", SPUtils.getInstance().getString("cc"))
                    addHeader("sign", sign!!)
                }
                // Example: sn "ABC" and versionNo "V2" give ABC_V2_DOWNLOAD.zip in the zip folder;
                // conflict renaming is off, so a repeat download keeps the same name.
                setDownloadFileName("${sn}_${downLoadBean?.versionNo}_DOWNLOAD" + ".zip")
                setDownloadFileNameConflict(false)
                setDownloadDir(getDownloadZipPath())
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        LogUtils.d(p.toString())
                        // Progress may be reported off the main thread, so the update is posted to
                        // the view.
                        mDataBinding.progressTips.post {
                            mDataBinding.progress.setProgressText("", p.progress())
                        }
                    }
                })
            }.await()

            // Unpacking runs on the default dispatcher. Encrypted packages are turned into a bin
            // under getDownloadPath(sn), while plain zips are extracted into the TPMS module
            // folder for serial-port TPMS or into the SN folder otherwise.
            withDefault {
                if (isEncryptDownloadBin()) {
                    encryDownloadbinGenerate(downLoadBean?.versionNo, file.absolutePath, getDownloadPath(sn))
                } else {
                    val path = file.absolutePath
                    val unZipPath = if (mDiagnoseMode == DiagnoseMode.TPMS_SERIALPORT) getTpmsModuleDownloadDir(sn) else getSNPath(sn)
                    ZipUtils.unzipFile(path, unZipPath)
                }
            }
            // Reached only after a successful download and unpack; flashing then uses the freshly
            // written files.
            startUpgrade()
        }.catch {
            if (sceneContext != null) {
                runMain {
                    showTips(BaseApplication.mContext.resources.getString(R.string.diag_onlineprograming_tip_network_downfail))
                    mDataBinding.progressTips.visibility = View.GONE
                    mDataBinding.progress.visibility = View.GONE
                    LogUtils.e(it.message)
                    isUpgrade = false
                    mDataBinding.fixed.isEnabled = true
                    mDataBinding.tpmsFixed.isEnabled = true
                }
            }
        }
    }

    /**
     * Never true for TPMS repair; otherwise real_serialNo is tested against the match_2505 prefix
     * rule. It is evaluated separately for the URL, the unpack step and updateAsync, so all three
     * read the same stored serial.
     */
    fun isEncryptDownloadBin(): Boolean {
        val serialNo = SPUtils.getInstance().getString("real_serialNo")
        return if (isTpmsFix) false else
            Tools.isMatchPrefixRule(
                serialNo,
                PhysicsCommonUtils.getInstance().match_2505
            )
    }

    /**
     * 下位机升级
     */
    fun startDownloadBinUpdate() {
        // TPMS gun repair flashes the gun's current device, other TPMS repair the module in
        // mIPhysics, and main repair the factory's current device.
        val connectState = if (isTpmsFix) {
            if (mDiagnoseMode == DiagnoseMode.TPMS_GUN) TpmsGunUtil.instance.getCurrentDevice() else mIPhysics
        } else {
            DeviceFactoryManager.getInstance().getCurrentDevice()
        }
        mDownloadBin = DownloadBinUpdate(DownloadUpgradeListener(), connectState)
        val path = if (isTpmsFix && mDiagnoseMode == DiagnoseMode.TPMS_SERIALPORT)
            getTpmsModuleDownloadPath(sn)
        else
            getDownloadPath(sn)
        // The folder is joined to the file name by plain concatenation; without DOWNLOAD.ini the
        // run stops with a "file not found" tip and the buttons come back.
        if (!FileUtils.isFileExists(path + "DOWNLOAD.ini")) {
            mDataBinding.progressTips.text =
                getString(R.string.diag_mine_file_not_exist)
            isUpgrade = false
            mDataBinding.fixed.isEnabled = true
            mDataBinding.tpmsFixed.isEnabled = true
        } else {
            // Runs asynchronously; progress and the result come back through
            // DownloadUpgradeListener.
            mDownloadBin!!.updateAsync(
                path,
                "DOWNLOAD.bin",
                isEncryptDownloadBin()
            )
        }
    }

    /**
     * Marks the run as upgrading, which blocks the back key, and shows progress at zero before
     * opening the link needed for flashing.
     */
    fun startUpgrade() {
        isUpgrade = true
        mDataBinding.progress.visibility = View.VISIBLE
        mDataBinding.progress.setState(1)
        mDataBinding.progress.setProgressText("", 0F)
        if (isTpmsFix) {
            when (mDiagnoseMode) {
                // The gun is already connected when this runs from the receiver or from
                // startDownload, so flashing starts at once.
                DiagnoseMode.TPMS_GUN -> {
                    mDataBinding.progressTips.setText(R.string.diag_downloadbin_exit_hit)
                    startDownloadBinUpdate()
                }
                else -> {
                    // The module is closed and reconnected in repair mode. Success only stores the
                    // handle, and flashing starts when the receiver gets the isFix connect
                    // success; failure goes to connectFail with a fixed message.
                    LoadDialog.show(
                        requireActivity(),
                        requireActivity().getString(com.evtavo.connect.R.string.bluetooth_connecting)
                    )
                    TpmsUtil.physicalCloseDevice(mIPhysics, false)
                    TpmsUtil.tpmsDiagnoseConnectDriverByFix({
                        LoadDialog.dismiss(requireActivity())
                        mIPhysics = it
                    }, {
                        LoadDialog.dismiss(requireActivity())
                        connectFail("胎压连接失败，请检查后重试！")
                    })
                }
            }
        } else {
            // Main repair leaves the link manager's 327 mode before connecting.
            LinkManager.exit327Mode()
            createConnect()
        }
    }

    /**
     * 创建连接
     */
    fun createConnect() {
        // When sn is set, the device allows WiFi DPU and dual WiFi or WiFi priority, and WiFi is
        // switched off for this sn, a WiFi preference is saved and Bluetooth preference cleared
        // before queryLinkMode runs. With the link-setting flag on, this also needs the Bluetooth
        // preference to be off.
        if (!TextUtils.isEmpty(sn) && Tools.isWiFiSupportDPU(requireActivity(), sn) && (Tools.isSupportDualWiFi(requireActivity()) || Tools.isSupportWiFiPriority(requireActivity()))
            && ((!PhysicsCommonUtils.getInstance().getBoolean("is_support_dual_wifi_with_display_link_setting", false) && !DPULinkSettingsInformation.getInstance().getWiFiSwitch(sn)) ||
                    (!DPULinkSettingsInformation.getInstance().getBluetoothPreferencesSetting(sn) && !DPULinkSettingsInformation.getInstance().getWiFiSwitch(sn) && PhysicsCommonUtils.getInstance().getBoolean(
                        "is_support_dual_wifi_with_display_link_setting", false)))
        ) {
            DPULinkSettingsInformation.getInstance().saveWiFiPreferencesSetting(sn, true, 1, null)
            DPULinkSettingsInformation.getInstance().saveBluetoothPreferencesSetting(sn, false)
        }

        //根据网络环境和sn,连接设备
        mLinkMode = DeviceFactoryManager.getInstance().queryLinkMode(true, requireActivity(), sn)
        when (mLinkMode) {
            // A manager in state 3 counts as connected and flashing starts at once; any other
            // state, or no manager, closes the device and hands reconnection to BluetoothPop.
            0 -> {
                //蓝牙模式
                val physics = DeviceFactoryManager.getInstance().CreateDeviceManager(requireActivity(), true)
                mDataBinding.progressTips.setText(R.string.diag_downloadbin_exit_hit)
                isFirFix = true
                if (physics == null || physics.state != 3) {
                    DeviceFactoryManager.getInstance().closeCurrentDevice()
                    DiagnoseConstants.driviceConnStatus = false
                    BluetoothPop.commonConnect(requireActivity(), sn, true) {
                        downloadbinUpdateFinishAction(false)
                    }
                } else {
                    DiagnoseConstants.driviceConnStatus = true
                    startDownloadBinUpdate()
                }
            }
            // WiFi and serial port only create the manager here; flashing waits for the receiver's
            // isFix connect-success broadcast.
            1 -> {
                //Wifi模式
                val message = String.format(
                    "%1\$s: %2\$s......", resources.getString(
                        R.string.diag_connect_dpu_device_with_wifi_tip_message
                    ), sn
                )
                mDataBinding.progressTips.text = message
                DeviceFactoryManager.getInstance().CreateDeviceManager(requireActivity(), true)
            }
            2, 3 -> {
                val message = String.format(
                    "%1\$s: %2\$s......", resources.getString(
                        R.string.diag_connect_dpu_device_with_serialport_tip_message
                    ), sn
                )
                mDataBinding.progressTips.text = message
                DeviceFactoryManager.getInstance().CreateDeviceManager(requireActivity(), true)
            }
        }
    }

    /**
     * 下位机升级监听器
     */
    inner class DownloadUpgradeListener : OnDownloadBinListener {
        override fun OnDownloadBinCmdListener(pCmdresult: String?) {}
        override fun OnDownloadBinListener(event: Int, FrmVer: String?) {}
        /**
         * Work runs in scopeLife so UI updates follow the scene's lifecycle. Event 8 is progress:
         * current 512 of nLength 2048 gives 0.25, shown as 25 after rounding half up to a whole
         * number.
         */
        override fun OnDownloadBinListener(event: Int, current: Long, nLength: Long) {
            scopeLife {
                if (event == 8) {
                    val b = current.toFloat().toDouble() / nLength.toDouble()
                    val bigDecimal = BigDecimal(b * 100)
                    mDataBinding.progress.setState(1)
                    mDataBinding.progress.setProgressText(
                        "",
                        bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toFloat()
                    )
                }
                when (event) {
                    -99 -> {
                        mDataBinding.progress.setProgress(0F)
                        mDataBinding.progressTips.setText(R.string.diag_download_upgrade_fail)
                        downloadbinUpdateFinishAction(false)
                    }
                    // 7 is success: the links are closed, then the device's firmware version is
                    // stored under sn in the project path's version record.
                    7 -> {
                        mDataBinding.progress.setState(3)
                        mDataBinding.progressTips.setText(R.string.diag_downloadbin_upgrade_success_hit)
                        downloadbinUpdateFinishAction(true)
                        //记录版本
                        val firmwareVersion =
                            DiagnoseWaitDialog.getFirmwareVersion(sn)
                        val path = getProjectPath()
                        val dpuDownloadbinVersionManager =
                            DPUDownloadbinVersionManager.getInstance(
                                path
                            )
                        dpuDownloadbinVersionManager.setDownloadbinVersion(
                            sn,
                            firmwareVersion
                        )
                    }
                    // These events end the run. Event 1 in link mode 3 reconnects through
                    // createConnect instead of failing, while isUpgrade stays false.
                    1, 4, 6, 15, 16 -> {
                        isUpgrade = false
                        mDataBinding.fixed.isEnabled = true
                        mDataBinding.tpmsFixed.isEnabled = true
                        if (event == 1 && mLinkMode == 3) {
                            createConnect()
                        } else {
                            when (event) {
                                6, 1, 4 -> mDataBinding.progressTips.setText(R.string.diag_download_upgrade_fail)
                                15 -> mDataBinding.progressTips.setText(R.string.diag_mine_file_not_exist)
                                16 -> mDataBinding.progressTips.setText(R.string.diag_downloadbin_file_not_support_truck_with_usb_mode_message)
                            }
                            downloadbinUpdateFinishAction(false)
                        }
                    }
                    // 11 reports that resetting the connector failed and closes every link.
                    11 -> {
                        mDataBinding.progressTips.setText(R.string.diag_download_upgrade_reset_connector_fail)
                        downloadbinUpdateFinishAction(false)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     *
     * @param isSuccess 升级是否成功
     */
    fun downloadbinUpdateFinishAction(isSuccess: Boolean) {
        mDataBinding.fixed.isEnabled = true
        mDataBinding.tpmsFixed.isEnabled = true
        isUpgrade = false
        DiagnoseConstants.driviceConnStatus = false
        TpmsGunUtil.instance.physicalCloseDevice()
        TpmsUtil.physicalCloseDevice(mIPhysics)
        DeviceFactoryManager.getInstance().stopConnectThread()
        DeviceFactoryManager.getInstance().closeCurrentDevice()
    }

    /**
     * 注册广播
     */
    private fun registerBroadcastReceiver() {
        // Listens for connect success, connect failure and "DeviceConnectLost".
        val intentFilter = IntentFilter()
        intentFilter.addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS)
        intentFilter.addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_FAIL)
        intentFilter.addAction("DeviceConnectLost")
        receiver = ConnectBroadcastReceiver()
        ReceiverRegisterCompat.registerReceiver(requireActivity(), receiver!!, intentFilter)
    }

    /**
     * Connect successes act only when the isFix extra is true. A TPMS gun switches sn to
     * TpmsGunSerialNo and goes through download or upgrade again; the other paths start flashing
     * at once. A failure passes the broadcast's message to connectFail.
     */
    inner class ConnectBroadcastReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent!!.let {
                val action = it.action
                if (IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS == action) {
                    if (it.getBooleanExtra("isFix", false)) {
                        if (isTpmsFix) {
                            if (mDiagnoseMode == DiagnoseMode.TPMS_GUN) {
                                sn = SPUtils.getInstance().getString("TpmsGunSerialNo")
                                if (NetworkUtils.isConnected()) {
                                    startDownload()
                                } else {
                                    startUpgrade()
                                }
                            } else {
                                mDataBinding.progressTips.setText(R.string.diag_downloadbin_exit_hit)
                                startDownloadBinUpdate()
                            }
                        } else {
                            mDataBinding.progressTips.setText(R.string.diag_downloadbin_exit_hit)
                            startDownloadBinUpdate()
                        }
                    }
                } else if (IPhysics.ACTION_DPU_DEVICE_CONNECT_FAIL == action) {
                    var message: String? = null
                    message = it.getStringExtra("message")
                    connectFail(message)
                }
            }
        }
    }

    /**
     * Ends a run after a link failure; a null message shows the "Bluetooth connection lost" text,
     * and every device link is closed.
     */
    fun connectFail(message: String?) {
        isUpgrade = false
        mDataBinding.fixed.isEnabled = true
        mDataBinding.tpmsFixed.isEnabled = true
        mDataBinding.progressTips.text = message ?: getString(com.evtavo.connect.R.string.bluetooth_connect_lost)
        DeviceFactoryManager.getInstance().closeCurrentDevice()
        TpmsGunUtil.instance.physicalCloseDevice()
        TpmsUtil.physicalCloseDevice(mIPhysics)
    }

    /**
     * 显示提示
     */
    fun showTips(message: String) {
        // The dialog is not dismissed by an outside touch; its confirm button closes it without
        // other action.
        MessageDialog(
            requireActivity(),
            getString(R.string.diag_common_title_tips),
            message,
            false
        ).apply {
            setAlphaOnClickListener(R.string.diag_sure, true) {
            }
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Reports isUpgrade, so the value is true for the whole run from startUpgrade until a finish
     * or failure clears it.
     */
    override fun onKeyBack(): Boolean {
        LogUtils.eTag("Forgone", "onKeyBack: $isUpgrade")
        return isUpgrade
    }

    /**
     * Registration here pairs with unregistration in onStop, which keeps exactly one receiver live
     * while started.
     */
    override fun onStart() {
        super.onStart()
        registerBroadcastReceiver()
        ContainerBackManager.bindListener(this)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(receiver)
        ContainerBackManager.unbindListener(this)
    }

    /**
     * On a new-OBD project, a scene that went through the Bluetooth repair path reports the end of
     * firmware repair when its view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isFirFix){
            // 固件修复时调用
            if (ProjectConfigProperties.getInstance().isNewOBD)
                DiagnoseCreate.getOBDStateFunction()?.onFirFixFinsh()
        }
    }
}
