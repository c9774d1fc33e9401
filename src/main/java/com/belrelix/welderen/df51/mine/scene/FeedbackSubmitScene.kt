/*
 * Shows a feedback form and, once the user is logged in and has entered a description and a valid
 * email, zips diagnosis logs and posts them as one multipart request. The "logType" argument read
 * in initEvent decides which panels are visible and which sub-type code is sent. Picked images sit
 * in the GridImageAdapter built by initRv and filled by selectPic2. getFeedbackBrandList adds
 * those images and the OBD files from the logs directory to every per-log archive. When the
 * request completes without throwing, the scene pushes the feedback history scene and then removes
 * itself.
 */
package com.belrelix.welderen.df51.mine.scene

import android.content.Context
import unnamed.MiscHelpers
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.navigationScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.mine.databinding.LayoutFeedbackHomeSceneBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.example.home_bbs_module.adapter.GridImageAdapter
import com.example.home_bbs_module.widget.PhotoPickerDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.utils.DensityUtil
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.api.diagnose.bean.DiagnoseLogFileInfo
import com.evtavo.baisc.api.diagnose.bean.InConsultError
import com.evtavo.baisc.api.diagnose.bean.InOthers
import com.evtavo.baisc.api.diagnose.bean.InSystemFailed
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.entity.LocalMediaBean
import com.evtavo.baisc.utils.DiagnoseLogInfoSearchUtil
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.GlideEngine
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baisc.utils.ZipFileUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.photoselect.FullyGridLayoutManager
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R
import com.xiaojinzi.component.anno.SceneAnno
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType

@SceneAnno("m.FEEDBACK")
class FeedbackSubmitScene : MvvmScene<LayoutFeedbackHomeSceneBinding>() {

    private var logType = 0
    /**
     * Starts as the consult-error code and stays so when the logType argument is outside 0, 1 and
     * 2, since no branch in initEvent matches it.
     */
    private var subLogType = InConsultError.type
    /**
     * Mirrors rbUpload. When false, getFeedbackBrandList collects no logs, so submission ends with
     * the "nothing file" toast and no request is sent.
     */
    private var isUpload = true
    private val mData = ArrayList<LocalMediaBean>()

    private val userVehicleDao: UserVehicleDao by lazy { obtainUserVehicleDao() }
    private val deviceListDao: DeviceListDao by lazy { obtainDeviceListDao() }
    /**
     * This initializer runs during construction and reads the lazy userVehicleDao. That works only
     * because userVehicleDao is declared above it; moved below, its delegate would still be null
     * here.
     */
    private var selectVehicle: UserVehicleEntity? = userVehicleDao.getSelectVehicle()
    /**
     * Overwritten in selectPic2 before each picker opens, so the value 4 here only holds until the
     * first pick.
     */
    var maxSelectNum: Int = 4
    /**
     * Null until initRv runs from initData. selectPic2 dereferences it with !!, and
     * getFeedbackBrandList reads the picked images from its data.
     */
    private var gridImageAdapter: GridImageAdapter? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_feedback_home_scene)
    }

    override fun getSceneClassName(): String {
        return "FeedbackSubmitScene"
    }

    override fun initEvent() {
        super.initEvent()
        // The !! throws if the scene has no arguments bundle. A bundle without the key yields 0,
        // the consult-error form.
        logType = arguments?.getInt("logType", 0)!!
        binding?.run {
            // Prefills the contact field with the stored account email, or leaves it empty if none
            // is saved.
            val email = SPUtils.getInstance().getString("account_email", "")
            etContact.setText(email)
            // Maps the argument to a form state. 1 shows the conditions checklist first. 0 and 2
            // go straight to the details panel. For example, 2 sets logType back to 0 but sends
            // InOthers.type as the sub-type.
            when (logType) {
                1 -> {
                    logType = 1
                    subLogType = InSystemFailed.type
                    llFollowingConditions.visibility = View.VISIBLE
                    llDetiles.visibility = View.GONE
                }

                0 -> {
                    logType = 0
                    subLogType = InConsultError.type
                    setNormalState(this)
                }

                2 -> {
                    logType = 0
                    subLogType = InOthers.type
                    setNormalState(this)
                }
            }
            tvCheck.setOnClickListener {
                isChecked(this)
            }
            // The dialog's cancel button, labelled "checked", does the same as tvCheck and reveals
            // the vehicle inputs. Its OK button only dismisses the dialog.
            tvNoYet.setOnClickListener {
                val dialog: CenterCustomDialog =
                    CenterCustomDialog(requireActivity()).setMsg(R.string.please_check_the_above_conditions).setTitle(
                        R.string.notes
                    ).setCancel(
                        R.string.checked
                    ).setOk(R.string.ok).setOnActionListener(object : OnActionListener() {

                        override fun onOk(v: BasePopupView) {
                            v.dismiss()
                        }

                        override fun onCancel() {
                            super.onCancel()
                            isChecked(this@run)
                        }
                    })
                showXpopup(dialog)
            }
            // Keeps isUpload in step with the radio button, so each submit reads its current
            // state.
            rbUpload.setOnCheckedChangeListener { _, isChecked -> this@FeedbackSubmitScene.isUpload = isChecked }
            //提交问题
            tvSubmit.setOnClickListener {
                val contact = etContact.text.toString()
                val etProblemText = etProblem.text.toString()
                // Checks the description before the contact. Only when both pass, with the contact
                // matching RegexUtils' email pattern, is the event logged and the upload started.
                if (etProblemText.isNotEmpty()) {
                    if (RegexUtils.isEmail(contact)) {
                        logEvent("fb_feedback_click")
                        getFeedbackBrandList()
                    } else {
                        showShortToast("Please enter Contact")
                    }
                } else {
                    showShortToast("Please enter Description")
                }
            }
        }
    }

    /**
     * Used for types 0 and 2: hides the checklist and the vehicle inputs and shows only the
     * details panel.
     */
    private fun setNormalState(binding: LayoutFeedbackHomeSceneBinding) {
        binding.llFollowingConditions.visibility = View.GONE
        binding.llInputInfo.visibility = View.GONE
        binding.llDetiles.visibility = View.VISIBLE
    }

    /**
     * Reveals the vehicle inputs and fills brand and model from the vehicle selected at
     * construction. With no selected vehicle both fields get null text.
     */
    fun isChecked(binding: LayoutFeedbackHomeSceneBinding) {
        binding.llFollowingConditions.visibility = View.GONE
        binding.llInputInfo.visibility = View.VISIBLE
        binding.llDetiles.visibility = View.VISIBLE
        binding.etBrand.setText(selectVehicle?.manufacturer)
        binding.etVhicleModel.setText(selectVehicle?.vehicleModel)
    }

    /**
     * Runs on every resume. A user who returns from the login scene without logging in therefore
     * sees the prompt again.
     */
    override fun onPostResume() {
        super.onPostResume()
        val islogin = SPUtils.getInstance().getBoolean("IS_LOGIN", false)
        if (!islogin) {
            val dialog: CenterCustomDialog =
                CenterCustomDialog(requireActivity()).setTitle(
                    R.string.notes
                ).setMsg(R.string.mine_please_login).setGravity(Gravity.CENTER_HORIZONTAL)
                    .setOnActionListener(object : OnActionListener() {

                        override fun onOk(v: BasePopupView) {
                            // OK opens the login scene. Cancel pops this scene, so the form can't
                            // be used while logged out.
                            pushScene("m.Login")
                            v.dismiss()
                        }

                        override fun onCancel() {
                            super.onCancel()
                            this@FeedbackSubmitScene.pop()
                        }
                    })
            showXpopup(dialog, false)
        }
    }


    override fun initData() {
        super.initData()
        initRv()
    }

    private fun initRv() {
        // Lays the picked images out five per row, with room for four images plus the add slot.
        val manager = FullyGridLayoutManager(requireActivity(), 5, GridLayoutManager.VERTICAL, false)
        binding?.run {
            rvImgs.layoutManager = manager
            // The cast assumes the default animator is a SimpleItemAnimator. Turning off change
            // animations stops items from cross-fading when the adapter is notified.
            rvImgs.itemAnimator?.apply { (this as SimpleItemAnimator).supportsChangeAnimations = false }
            rvImgs.addItemDecoration(GridSpacingItemDecoration(5, 0, false))
            gridImageAdapter = GridImageAdapter(requireActivity(), ArrayList())
            // The cap of 4 matches the constant that selectPic2 subtracts from.
            gridImageAdapter!!.setSelectMax(4)
            rvImgs.adapter = gridImageAdapter
            rvImgs.addItemDecoration(GridSpacingItemDecoration(5, DensityUtil.dip2px(activity, 8f), false))
            gridImageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
                override fun openPicture() {
                    // Tapping the add slot opens the photo picker. Selected items are appended to
                    // this adapter's data.
                    selectPic2()
                }

                override fun onItemClick(v: View?, position: Int) {
                    val previewModel = PictureSelector.create(requireActivity())
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                            override fun onPreviewDelete(position: Int) {
                                // Removing the item from the adapter also drops it from the
                                // upload, because getFeedbackBrandList reads the adapter's data at
                                // submit time.
                                gridImageAdapter?.remove(position)
                                gridImageAdapter?.notifyItemRemoved(position)
                                return
                            }

                            override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                                return false
                            }

                            fun onLongPressDownload(media: LocalMedia?): Boolean {
                                return false
                            }

                        })
                    // The position indexes into the adapter's current list, which is also passed
                    // in as the preview source.
                    previewModel.startActivityPreview(position, true, gridImageAdapter?.getData())
                }

            })
        }
    }


    /**
     * 获取车辆诊断的日志
     */
    private fun getFeedbackBrandList() {
        // The loading dialog is also closed in the finally block, so it goes away on the early
        // return and when the request throws.
        showLoading(getString(R.string.loading))
        var imgList = java.util.ArrayList<File>()
        var obdList = java.util.ArrayList<File>()
        var fileList = java.util.ArrayList<File>()
        var fileZipList = java.util.ArrayList<File>()
        // Each builder collects one comma-separated list with one entry per diagnose log, kept in
        // the same order, so the server can match the entries up by index.
        var serialNos = StringBuilder()
        var descriptions = StringBuilder()
        var logTypes: StringBuilder = StringBuilder()
        var subLogTypes: StringBuilder = StringBuilder()
        var vehicleType: StringBuilder = StringBuilder()
        var years: StringBuilder = StringBuilder()
        var vins: StringBuilder = StringBuilder()
        var langs: StringBuilder = StringBuilder()
        scopeNetLife {
            val diagnoseList = DiagnoseLogInfoSearchUtil.allDiagnoseLogFileList
            // Nothing is collected unless upload is enabled. fileList then stays empty and the
            // coroutine ends at the empty check below.
            if (isUpload) {
                var path = PathUtils.getLogsPath(0, 0);
                gridImageAdapter?.let { adapter ->
                    if (adapter.getData().size > 0) {
                        val data = adapter.getData()
                        for (media: LocalMedia in data) {
                            // compressPath holds the picker's file path, which selectPic2 copies
                            // into every path field.
                            imgList.add(File(media.compressPath))
                        }
                    }
                }

                // Matches "OBD" in any letter case via a root-locale uppercase. Each match goes
                // into every zip through imgList and into obdList, so it is deleted after a
                // successful upload.
                FileUtils.listFilesInDir(path).forEach {
                    if (it.name.uppercase(Locale.ROOT).contains("OBD")) {
                        imgList.add(it)
                        obdList.add(it)
                    }
                }
                for (info in diagnoseList) {
                    NetRequestHelper.logWithTag("cur_log_", info.filename, "weq")
                    // No comma is written before the first entry. For serial numbers "A" then "B"
                    // the result is "A,B".
                    if (TextUtils.isEmpty(serialNos.toString())) {
                        serialNos.append(info.deviceSN)
                    } else {
                        serialNos.append(",").append(info.deviceSN)
                    }
                    if (TextUtils.isEmpty(descriptions)) {
                        // The same problem text is repeated once per log. Two logs with text "x"
                        // give "x,x".
                        descriptions.append(binding?.etProblem?.text.toString())
                    } else {
                        descriptions.append(",").append(binding?.etProblem?.text.toString())
                    }
                    if (TextUtils.isEmpty(logTypes)) {
                        // The log type sent is always "1" for every log, whatever the logType
                        // field holds.
                        logTypes.append("1")
                    } else {
                        logTypes.append(",").append("1")
                    }
                    // With a non-empty sub-type, three logs give "t,t,t". The inner check only
                    // adds a comma when the sub-type appended nothing and a serial number has
                    // already been written.
                    if (TextUtils.isEmpty(subLogTypes)) {
                        subLogTypes.append(subLogType)
                        if (TextUtils.isEmpty(subLogTypes) && !TextUtils.isEmpty(serialNos)) {
                            subLogTypes.append(",")
                        }
                    } else {
                        subLogTypes.append(",").append(subLogType)
                    }
                    if (TextUtils.isEmpty(vehicleType)) {
                        vehicleType.append(info.vehicleSoftname)
                    } else {
                        vehicleType.append(",").append(info.vehicleSoftname)
                    }
                    // The appended value is always empty, so only commas build up. The first log
                    // adds "," when serialNos is non-empty, the second makes it ",,", and three
                    // logs give ",,,". Vins below follow the same pattern.
                    if (TextUtils.isEmpty(years)) {
                        years.append("")
                        if (TextUtils.isEmpty(years) && !TextUtils.isEmpty(serialNos)) {
                            years.append(",")
                        }
                    } else {
                        years.append(",").append("")
                    }
                    if (TextUtils.isEmpty(vins)) {
                        vins.append("")
                        if (TextUtils.isEmpty(vins) && !TextUtils.isEmpty(serialNos)) {
                            vins.append(",")
                        }
                    } else {
                        vins.append(",").append("")
                    }
                    if (TextUtils.isEmpty(langs)) {
                        // The current app language is repeated once per log.
                        langs.append(LangManager.getLocaleLanguage())
                        if (TextUtils.isEmpty(langs) && !TextUtils.isEmpty(serialNos)) {
                            langs.append(",")
                        }
                    } else {
                        langs.append(",").append(LangManager.getLocaleLanguage())
                    }
                    // fileList keeps the raw log files so they can be deleted after a successful
                    // upload. It also serves as the check that anything was collected.
                    fileList.add(File(info.fullFilePath))
                    // Each log gets its own archive, and every archive carries the full imgList,
                    // which is the same for every log.
                    val zipFiles = zipFiles(imgList, info)
                    fileZipList.add(zipFiles)
                }
            }
            // After the toast the coroutine returns early. The finally block still hides the
            // loading dialog.
            if (fileList.isEmpty()) {
                ToastUtil.show(requireActivity(), getString(R.string.nothing_file))
                return@scopeNetLife
            }
            // The base URL comes from a system property when it is set, otherwise from the
            // built-in fallback. The endpoint path is appended to it.
            val result = Post<String>((System.getProperty("standin.host.apicloud") ?: "https://apicloud.example/") + "api/api/feedbackInfo/addDiagFeedbackList") {
                mediaType = "multipart/form-data".toMediaType()
                setClient {
                    // Passes 3 and the client builder to MiscHelpers.addRetryInterceptor, then
                    // sets 120-second connect and read timeouts on the same builder.
                    MiscHelpers.addRetryInterceptor(3, this)
                    connectTimeout(120L, TimeUnit.SECONDS)
                    readTimeout(120L, TimeUnit.SECONDS)
                }
                // Each field is sent only when non-empty. The descriptions are sent twice, as
                // "descriptions" and as "remarks".
                if (!TextUtils.isEmpty(descriptions)) {
                    param("descriptions", descriptions.toString())
                    param("remarks", descriptions.toString())
                }
                if (!TextUtils.isEmpty(logTypes)) {
                    param("logTypes", logTypes.toString())
                }
                if (!TextUtils.isEmpty(langs)) {
                    param("langs", langs.toString())
                }
                if (!TextUtils.isEmpty(subLogTypes)) {
                    param("subLogTypes", subLogTypes.toString())
                }
                if (!TextUtils.isEmpty(serialNos)) {
                    param("serialNos", serialNos.toString())
                }
                if (!TextUtils.isEmpty(vehicleType)) {
                    // The vehicle soft names are sent under both "vehicleTypes" and "models".
                    param("vehicleTypes", vehicleType.toString())
                    param("models", vehicleType.toString())
                }
                //年份
                if (!TextUtils.isEmpty(years)) {
                    param("years", years.toString())
                }
                //vin
                if (!TextUtils.isEmpty(vins)) {
                    param("vins", vins.toString())
                }
                if (fileZipList.isNotEmpty() && isUpload) {
                    // Sends the list of per-log archives as the "files" parts.
                    param("files", fileZipList)
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    val s = "${PathUtils.getLogZipPath()}${File.separator}${"emptyLog.txt"}"
                    File(s).createNewFile()
                    ZipFileUtils.zipFolder(
                        "${PathUtils.getLogZipPath()}${File.separator}${"emptyLog.txt"}",
                        "${PathUtils.getLogZipPath()}${File.separator}${currentTimeMillis}${"a" + "emptyLog.zip"}"
                    )
                    param(
                        "files",
                        File("${PathUtils.getLogZipPath()}${File.separator}${currentTimeMillis}${"a" + "emptyLog.zip"}")
                    )
                }
            }.await()
            // Only a response body of "S0000" deletes the raw logs and the OBD files. The zip
            // archives stay in the zip directory either way.
            if (result == "S0000") {
                fileList.forEach {
                    FileUtils.deleteFile(it.path)
                }
                obdList.forEach {
                    FileUtils.deleteFile(it.path)
                }
            }
            hideLoading()
            // Navigation happens for any response body that completes without an exception. This
            // scene is removed 100 ms later on the main looper, after the push call has returned.
            requireNavigationScene().push(FeedBackHistoryScene::class.java)
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                removeScene(this@FeedbackSubmitScene)
            }
            handler.postDelayed(runnable, 100)

        }.finally {
            this@FeedbackSubmitScene.hideLoading()
        }
    }

    override fun initViewModel() {

    }

    private fun selectPic2() {
        // The picker is limited to what remains of 4. With 3 images in the grid it allows 1.
        maxSelectNum = 4 - gridImageAdapter!!.data.size
        val dialog =
            PhotoPickerDialog(requireActivity(), maxSelectNum) { item ->
                val result: MutableList<LocalMedia> = mutableListOf()
                for (mediaData in item) {
                    // Converts each picked item to a LocalMedia and sets every path field to the
                    // same file path. As a result, the compressPath read during upload points at
                    // the picked file itself.
                    val ftpItem = LocalMedia()
                    ftpItem.mimeType = mediaData.mimeType.toString()
                    ftpItem.realPath = mediaData.filePath
                    ftpItem.path = mediaData.filePath
                    ftpItem.compressPath = mediaData.filePath
                    ftpItem.sandboxPath = mediaData.filePath
                    ftpItem.cutPath = mediaData.filePath
                    ftpItem.width = mediaData.width
                    ftpItem.height = mediaData.heigh
                    ftpItem.duration = mediaData.duration
                    result.add(ftpItem)
                }
                for (media in result) {
                    // Appends to the adapter's own list, so the grid, the preview and the upload
                    // all see the new images.
                    gridImageAdapter?.data?.add(media)
                    gridImageAdapter?.notifyDataSetChanged()
                }
                gridImageAdapter!!.notifyDataSetChanged()
            }
        showXpopup(dialog)
    }

    private fun removeScene(scene: FeedbackSubmitScene) {
        // The !! throws if the scene is no longer attached to a navigation scene when the delayed
        // runnable fires.
        scene.navigationScene!!.remove(scene)
    }

    /**
     * Names the archive from the log's serial number, make and creation date. For example, "X1",
     * "M" and "D" give "X1_M_D.zip" in the log zip directory. The archive holds every file in
     * imgList plus that log's file. Compression runs on the IO dispatcher, and the method returns
     * the path.
     */
    suspend fun zipFiles(imgList: List<File>, fileVehicle: DiagnoseLogFileInfo): File {
        val zipFile =
            "${fileVehicle.deviceSN}_${fileVehicle.make}_${fileVehicle.createDate}.zip"
        val zipFilePath = File(PathUtils.getLogZipPath(), zipFile)
        withIO {
            val filelist: MutableList<File> = mutableListOf()
            for (f: File in imgList) {
                filelist.add(f)
            }
            filelist.add(File(fileVehicle.fullFilePath))
            ZipFileUtils.zipFiles(filelist, zipFilePath)
        }
        return zipFilePath
    }

    private fun obtainDeviceListDao(): DeviceListDao {
        return EvtaVoDBManager.db.createDeviceListDao()

    }

    private fun obtainUserVehicleDao(): UserVehicleDao {
        // Called during construction, through the selectVehicle initializer's first access to the
        // lazy userVehicleDao.
        return EvtaVoDBManager.db.userVehicleDao
    }
}
