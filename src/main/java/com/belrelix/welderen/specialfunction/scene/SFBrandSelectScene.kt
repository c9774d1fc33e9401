/*
 * Shows the vehicle brands that a chosen special function supports and takes a tapped brand
 * through licensing, download and install. The tap sends a license request through the scene's
 * OBDFunctionMessenger. The returned license is then checked with the connector through
 * CheckLicenseJob, and approval triggers a request for the resource archive URL. The user
 * confirms, and the archive is downloaded with OkGo into the reset resource directory, then
 * unzipped on an IO coroutine while one DownLoadingDialog shows both phases. The archive is
 * deleted afterwards, the selection is stored in SPUtils and the vehicle info scene is pushed.
 * State flows through fields: the selected brand and the download path are set early and read by
 * later callbacks, so they must be set before those steps run.
 */
package com.belrelix.welderen.specialfunction.scene

import android.os.Bundle
import android.text.TextUtils
import android.text.format.Formatter
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.utils.OrderMontageMulThd
import com.belrelix.welderen.basic.diagjob.CheckLicenseJob
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.belrelix.welderen.specialfunction.adapter.BrandMenuListAdapter
import com.belrelix.welderen.specialfunction.bean.FunctionAndBrandInfoBean
import com.belrelix.welderen.specialfunction.bean.FunctionMenuItemBean
import com.belrelix.welderen.specialfunction.bean.SFBrandInfoBean
import com.belrelix.welderen.specialfunction.databinding.SceneBrandSelectBinding
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.mibevik.expedition.cto.CToJavaImplements
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.eventmodel.OBDFunctionMessenger
import com.evtavo.baisc.eventmodel.OBDGetLicenseMessage
import com.evtavo.baisc.eventmodel.OBDPathInfoMessage
import com.evtavo.baisc.ui.pop.showTips
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.PhoneInfoUtils
import com.evtavo.baisc.utils.UnZipListener
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import com.xiaojinzi.component.anno.SceneAnno
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SceneAnno("special_function_brand_select_scene")
class SFBrandSelectScene : BaseMonitorBtStatusScene<SceneBrandSelectBinding>() {
    /**
     * lateinit: it is assigned in initViewModel, and using it earlier throws. Requests go in
     * through input() and replies come back to the single observer set up in initOutput.
     */
    private lateinit var mObdFunctionManager: OBDFunctionMessenger
    /**
     * Filled only from the function bean's supportedBrandList in initArguments. If the bean or the
     * list is null, it stays empty and the adapter gets an empty list.
     */
    private val mMenuList: MutableList<SFBrandInfoBean> = mutableListOf()
    private lateinit var mBrandMenuListAdapter: BrandMenuListAdapter

    private var mBundle: Bundle? = null
    var mFunctionItemBean: FunctionMenuItemBean? = null
    /**
     * Set on every brand tap. queryDownloadZipFileUrl does nothing while it is null, and the unzip
     * success path reads it to build the next scene's bean and the stored preferences.
     */
    var mSelectBrandInfoBean: SFBrandInfoBean? = null
    /**
     * Evaluated once when the scene is constructed. The download is saved into this directory and
     * unzipped into it.
     */
    var mDownloadDirPath: String = PathUtils.getObdResetResourcePath()
    /**
     * Kept so that a second URL reply does not stack another confirmation dialog while one is
     * showing.
     */
    private var mDownloadTipDlg: InfoGlobalBottomDialog? = null

    var mDownLoadingDialog: DownLoadingDialog? = null

    /**
     * Set in downloadZipFile before the request starts. FileCallback saves the download under this
     * name.
     */
    var mDownloadFileName: String? = null

    /**
     * Directory and name joined as they are. unzip extracts from this path, and both the success
     * and error paths delete it.
     */
    var mDownloadFilePath: String? = null

    override fun getSceneClassName(): String = "SFBrandSelectScene"

    override fun isShowBottomBar(): Boolean {
        return false
    }

    override fun initViewModel() {
        mObdFunctionManager = getSceneScopeViewModel(OBDFunctionMessenger::class.java)
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        this.mBundle = bundle
        // The nullable cast turns a missing key into null instead of an exception. A value of
        // another type would still throw ClassCastException.
        mFunctionItemBean = bundle.getSerializable("function_item_bean") as FunctionMenuItemBean?
        mFunctionItemBean?.supportedBrandList?.let {
            mMenuList.addAll(it)
        }
    }


    override fun initEvent() {
        super.initEvent()
        // The observer is registered before the list becomes clickable, so the first license reply
        // cannot be missed.
        initOutput()
        binding?.apply {
            functionListV.layoutManager = LinearLayoutManager(requireActivity())
            mBrandMenuListAdapter = BrandMenuListAdapter()
            functionListV.adapter = mBrandMenuListAdapter
            mBrandMenuListAdapter.setOnItemClickListener(object :
                BrandMenuListAdapter.OnItemClickListener {
                override fun onClickItem(item: SFBrandInfoBean) {
                    // A tap is the only entry point to the whole license, download and install
                    // chain.
                    requestLicenseForBrand(item)
                }
            })
            mBrandMenuListAdapter.setList(mMenuList)
            toolbar.setTitle(getString(R.string.please_select_vehicle_brand))
        }
    }

    private fun requestLicenseForBrand(selectBrandInfoBean: SFBrandInfoBean) {
        // A missing bean or empty id both give "", so the key then starts with an underscore. With
        // id "12" and parent brand "5", the key is "12_5".
        val functionMainId =
            mFunctionItemBean?.let { if (it.functionMainId.isNotEmpty()) it.functionMainId else "" }
                ?: ""
        mSelectBrandInfoBean = selectBrandInfoBean
        val letterSn = SPUtils.getInstance().getString("letter_sn", "")
        val functionParamKey = "${functionMainId}_${selectBrandInfoBean.parentBrandID}"
        // Every capital V is removed, so "V1.20" becomes "1.20".
        val version = selectBrandInfoBean.version.replace("V", "")
        // The loader stays up through the device check and is hidden only when an
        // OBDPathInfoMessage arrives or a license reply fails or comes back empty.
        getString(R.string.verifying_connector_information).also { showCenterLoadDialog(it) }
        mObdFunctionManager.input(OBDGetLicenseMessage(letterSn, functionParamKey, version))
    }


    private fun initOutput() {
        // One observer serves both request types, and it tells them apart by message class. Any
        // other message type is ignored.
        mObdFunctionManager.output(this) {
            if (it is OBDGetLicenseMessage) {
                val obdMessage = it
                if (obdMessage.isSuccess) {
                    val licenseStr = obdMessage.getResult<String>()
                    MLog.d("DiagnoseLogTag", "getLicense licenseStr = $licenseStr")
                    // A non-empty license goes to the connector check with the loader still
                    // showing. An empty one hides the loader and shows the server's message.
                    if (!TextUtils.isEmpty(licenseStr)) {
                        checkLicense(licenseStr!!)
                    } else {
                        hideCenterLoadingDialog()
                        showShortToast(obdMessage.resultMsg)
                    }
                } else {
                    hideCenterLoadingDialog()
                    // A network failure gets a fixed message and skips resultMsg. Other failures
                    // show the server's text.
                    if (obdMessage.isNoNetwork) {
                        getString(R.string.net_networking_error).also { b ->
                            showShortToast(b)
                        }
                        return@output
                    }
                    showShortToast(obdMessage.resultMsg)
                }
            } else if (it is OBDPathInfoMessage) {
                hideCenterLoadingDialog()
                val obdMessage = it
                if (obdMessage.isSuccess) {
                    val filePath = obdMessage.getResult<String>()
                    // A successful reply with no path shows a tip and does not open the download
                    // dialog.
                    if (TextUtils.isEmpty(filePath)) {
                        showTips(
                            requireSceneContext(),
                            tip = getString(R.string.tip_not_get_reset_Resource_files_download_url)
                        )
                        return@output
                    }

                    showDownloadResourceTipDialog(filePath!!)
                } else {
                    if (obdMessage.isNoNetwork) {
                        getString(R.string.net_networking_error).also { b ->
                            showShortToast(b)
                        }
                        return@output
                    }
                    showShortToast(obdMessage.resultMsg)
                }
            }
        }
    }

    /**
     * Called from checkLicense once the connector approves. It repeats the key and version
     * derivation from requestLicenseForBrand for the brand stored at tap time.
     */
    internal fun queryDownloadZipFileUrl() {
        mSelectBrandInfoBean?.let { sfBrandInfoBean ->
            val functionMainId =
                mFunctionItemBean?.let { if (it.functionMainId.isNotEmpty()) it.functionMainId else "" }
                    ?: ""
            val letterSn = SPUtils.getInstance().getString("letter_sn", "")
            val functionParamKey =
                "${functionMainId}_${sfBrandInfoBean.parentBrandID}"
            val bit =
                if (PhoneInfoUtils.getAppBit() == "64") "3" else "2"
            // For Chinese the country code is sent instead, so "zh" with country "TW" sends "TW",
            // while "en" sends "en".
            val langCode = if (LangManager.getLanguage() == "zh") {
                LangManager.getCountry()
            } else {
                LangManager.getLanguage()
            }
            val version = sfBrandInfoBean.version.replace("V", "")
            mObdFunctionManager.input(
                OBDPathInfoMessage(
                    functionParamKey,
                    langCode,
                    bit,
                    version,
                    letterSn
                )
            )
        }

    }

    private fun showDownloadResourceTipDialog(filePath: String) {
        // Prevents a duplicate dialog when another path reply arrives while the first is still
        // open.
        if (mDownloadTipDlg?.isShow == true) return
        mDownloadTipDlg = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
            bindDownloadTipContent(filePath, it)
        }
        mDownloadTipDlg?.let {
            showXpopup(it)
        }
    }


    /**
     * Close only dismisses the dialog. The action button dismisses it and starts the download of
     * this URL.
     */
    private fun bindDownloadTipContent(filePath: String, mInfoGlobalBottomDialog: InfoGlobalUtil) {
        mInfoGlobalBottomDialog.setText(InfoGlobalUtil.Ids.tv2Id, R.string.download_tip)
            .setText(InfoGlobalUtil.Ids.tv3Id, R.string.download_tip_msg)
            .setText(InfoGlobalUtil.Ids.actionId, R.string.ok)
            .setOnClickListener(InfoGlobalUtil.Ids.closeId) {
                dismissDownloadTipDialog()
            }
            .setOnClickListener(InfoGlobalUtil.Ids.actionId) {
                confirmDownloadTip(filePath)
            }
    }

    private fun dismissDownloadTipDialog() {
        mDownloadTipDlg?.dismiss()
    }


    private fun confirmDownloadTip(filePath: String) {
        mDownloadTipDlg?.dismiss()
        downloadZipFile(filePath)
    }

    private fun downloadZipFile(url: String) {
        val dirPath = PathUtils.getObdResetResourcePath()
        // For "a/b/res.zip" the name is "res.zip". A blank URL gives "".
        val fileName = url.extractFileName() ?: ""
        val file = File(dirPath)
        // Creates the directory tree when it is missing, so the callback has somewhere to write.
        if (!file.exists() || !file.isFile) {
            file.mkdirs()
        }
        mDownloadFileName = fileName
        mDownloadFilePath = "${mDownloadDirPath}${fileName}"

        scopeNetLife {
            OkGo.get<File>(url)
                .retryCount(3)
                .execute(object : FileCallback(mDownloadDirPath, mDownloadFileName) {

                override fun onStart(request: Request<File, out Request<*, *>>?) {
                    super.onStart(request)
                    // If a progress dialog is already showing, it is reused rather than replaced.
                    mDownLoadingDialog?.let {
                        if (it.isShow) return
                    }
                    mDownLoadingDialog = DownLoadingDialog(
                        requireSceneContext(),
                        title = getString(R.string.downloading_related_resource_files),
                        tips = getString(R.string.app_down_state_1)
                    ).apply {
                        setProgressColor(R.color.bg_color_ffcf24)
                        setOnDismissListener(object : DownLoadingDialog.OnDismissListener {
                            override fun onDismiss() {
                            }
                        })
                        showXpopup(this, false)
                    }
                }

                override fun downloadProgress(progress: Progress) {
                    super.downloadProgress(progress)
                    // Speed is formatted for display, and the dialog shows it upper-cased with
                    // "/S" added.
                    val s = Formatter.formatFileSize(activity, progress.speed)
                    Log.e(
                        "DiagnoseLogTag",
                        "下载进度==" + progress.fraction * 100 + "-----下载速度==$s"
                    )
                    safeRunMain {
                        mDownLoadingDialog?.apply {
                            // The fraction runs from 0 to 1 and is truncated to whole percent, so
                            // 0.457 shows "45" and sets the bar to 45.
                            setProgressStr((progress.fraction * 100).toInt().toString())
                            setProgress((progress.fraction * 100).toInt())
                            setVelocity(("$s/S").uppercase())
                        }
                    }
                }

                override fun onSuccess(response: Response<File>) {
                    // A null body does nothing, which leaves the progress dialog open. Otherwise
                    // the same dialog is handed to unzip for the install phase.
                    response.body()?.apply {
                        Log.e("DiagnoseLogTag", "资源文件下载完成")
                        safeRunMain {
                            mDownLoadingDialog?.apply {
                                setProgressStr("100")
                                setProgress(100)
                                unzip(this)
                            }
                        }
                    }

                }

                override fun onError(response: Response<File>) {
                    super.onError(response)
                    // On failure the dialog closes and a network error toast is shown. Nothing is
                    // left to clean up here.
                    safeRunMain {
                        mDownLoadingDialog?.dismiss()
                        showShortToast(getString(R.string.net_networking_error))
                    }
                }
            })
        }
        Log.e("DiagnoseLogTag", "下载资源文件url = $url")
    }

    /**
     * Turns the download dialog into an install dialog and disables its close button. Only the
     * error callback makes close clickable again.
     */
    internal fun unzip(it: DownLoadingDialog) {
        it.ivClose?.isClickable = false
        it.setTitle(R.string.installing)
        it.setProgressStr(0.toString())
        it.setProgress(0)
        it.setProgressColor(R.color.bg_color_1CD6B1)
        // Extraction runs off the main thread, and every UI change from the listener goes through
        // safeRunMain.
        CoroutineScope(Dispatchers.IO).launch {
            FileUtils.unZipEx(
                mDownloadFilePath,
                mDownloadDirPath,
                true,
                object : UnZipListener {
                    override fun start() {

                    }

                    override fun progress(step: Int, total: Int) {
                        safeRunMain {
                            // A total of 0 is skipped so the division cannot run. Progress above
                            // 98 percent is also skipped, so step 99 of 100 is not shown and
                            // finished() sets 100.
                            if (total == 0 || step.toDouble() / total * 100 > 98) return@safeRunMain
                            // Truncates the percentage, so step 37 of 200 gives 18.5, which shows
                            // as 18.
                            val per = (step.toDouble() / total * 100).toInt()
                            it.setProgressStr(per.toString())
                            it.setProgress(per)
                            it.setVelocity("")
                            Log.e("DiagnoseLogTag", "解压进度---${per}")
                        }
                    }

                    override fun success() {
                        safeRunMain {
                            it.dismiss()
                        }
                        // Remove the downloaded archive, then open the vehicle info scene
                        scope {
                            withIO {
                                FileUtils.deleteFile(mDownloadFilePath)
                            }
                            val bundle = Bundle()
                            val bean =
                                FunctionAndBrandInfoBean(
                                    mFunctionItemBean?.functionMainId,
                                    mSelectBrandInfoBean?.parentBrandID,
                                    mSelectBrandInfoBean?.childBrandID,
                                    mSelectBrandInfoBean?.version
                                )
                            // Stores the selection under three preference keys alongside the bean
                            // passed in the bundle.
                            SPUtils.getInstance()
                                .put("sf_function_parent_brand_id", mSelectBrandInfoBean?.parentBrandID)
                            SPUtils.getInstance()
                                .put("sf_function_function_main_id", mFunctionItemBean?.functionMainId)
                            SPUtils.getInstance().put("sf_function_version", mSelectBrandInfoBean?.version)
                            // Marks the next scene as opened from brand selection and passes it
                            // the function and brand bean.
                            bundle.putString("function_turn_vehicle_info_from", "fromBrand")
                            bundle.putSerializable("function_and_brand_bean", bean)
                            pushScene("special_function_vehicle_info_scene", bundle)
                        }
                    }


                    override fun finished() {
                        safeRunMain {
                            // Puts the bar at 100 after progress() capped it below 99.
                            it.setProgressStr(100.toString())
                            it.setProgress(100)
                            it.setVelocity("")
                        }
                    }

                    // Re-enables close so the user can dismiss, shows the failed title and deletes
                    // the partial archive. No retry is offered.
                    override fun error(code: Int, e: Throwable?) {
                        safeRunMain {
                            it.ivClose?.isClickable = true
                            it.setTitle(R.string.installation_failed)
                            scope {
                                withIO {
                                    FileUtils.deleteFile(mDownloadFilePath)
                                }
                            }
                        }
                    }

                })
        }
    }

    private fun String.extractFileName(): String? {
        // A blank string gives null, a string with no slash gives itself, and a trailing slash
        // gives "".
        return this.takeIf { it.isNotBlank() }
            ?.split("/")
            ?.lastOrNull()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.specialfunction.R.layout.scene_brand_select)
    }

    /**
     * The license hex is turned into bytes and then back into hex, after the header and
     * sub-command bytes, and that string becomes the command data. The data is packed with an
     * empty extra array, and the job is posted with the header bytes. Only a reply whose first
     * byte is 0x00 moves on to the URL query.
     */
    private fun checkLicense(licenseStr: String) {
        val sn: ByteArray = CToJavaImplements.hex2bytes(licenseStr)
        val reqPackageHead = byteArrayOf(0x21, 0x18)
        val reqMainPackage = byteArrayOf(2, 2)

        // Command layout: header 0x21 0x18, sub-command 0x02 0x02, then the license bytes
        val license = StringBuilder()
        license.append(ByteHexHelper.bytesToHexString(reqPackageHead))
        license.append(ByteHexHelper.bytesToHexString(reqMainPackage))
        license.append(ByteHexHelper.bytesToHexString(sn))

        val data = CToJavaImplements.hex2bytes(license.toString())

        object : CheckLicenseJob(
            reqPackageHead,
            OrderMontageMulThd.packingFullCommand(data, ByteArray(0))
        ) {
            override fun onResponse(result: ByteArray?) {
                // A null, empty or non-zero reply shows a toast and stops the chain. The centre
                // loader shown at tap time is not hidden on these paths.
                if (result == null || result.isEmpty()) {
                    getString(R.string.verifying_connector_information).let {
                        showShortToast(
                            it
                        )
                    }
                    return
                }
                if (result[0] == 0x00.toByte()) {
                    queryDownloadZipFileUrl()
                } else {
                    getString(R.string.verifying_connector_information).let {
                        showShortToast(
                            it
                        )
                    }
                }
            }

            // The retry count and the timeout are handed to CheckLicenseJob, which decides how
            // they are applied.
            override fun getRepeatCount(): Int {
                return 3
            }

            override fun getTimeout(): Int {
                return 1000
            }
        }.post()
    }

}
