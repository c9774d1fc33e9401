/*
 * A list adapter that binds software package entries to rows with a download button and keeps each
 * button in step with download and unpack progress. On bind, a row's button gets its entry as
 * associatedObject, and any task already under the key sn + versionDetailId gets a
 * ListDownloadListener. Listener events go through refulsh, which maps the task status to a button
 * look, mostly through setDownloadState. Taps on the button, on the row or on renew start a
 * download, open a web detail page or launch diagnosis, and a long press deletes the package after
 * confirmation.
 */
package com.evtavo.diagnosebase.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import com.bytedance.scene.group.GroupScene
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.drake.brv.BindingAdapter
import com.drake.net.utils.withMain
import com.lzy.okgo.model.Progress
import com.lzy.okserver.DownloadManagerEx
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.extensions.compareVersion
import com.evtavo.baisc.http.url.RESET_DETAIL_H5
import com.evtavo.baisc.http.url.SOFTWARE_DETAIL_H5
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.startWebForUrlResult
import com.evtavo.baisc.widget.DownloadProgressButton
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.DiagnoseMode
import com.evtavo.diagnosebase.bean.DiagnoseBean
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.SoftDownMianListItemBinding
import java.io.File
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class AutoDownloadAdapter(
    var mContext: Context,
    scene: GroupScene,
    callback: () -> Unit
) : BindingAdapter() {
    /**
     * Codes passed to setDownloadState. That method also accepts 7 and 8, which refulsh uses and
     * which none of these fields name.
     */
    var UPGRADE = 1
    var DOWNLOAD = 2
    var RENEW = 3
    var NORMAL = 4
    var DOWNLOADING = 5
    var ERRO = 6

    /**
     * Read only by the row tap: when false, the callback is invoked before diagnosis starts.
     */
    var isAutoSearch = true

    init {
        addType<SoftPackageEntity>(R.layout.soft_down_mian_list_item)
        this.onBind {
            // Views are recycled, so every branch below sets visibility both ways and no state
            // from a previous row carries over.
            val data = this.getModel<SoftPackageEntity>()
            val binding = this.getBinding<SoftDownMianListItemBinding>()
            binding.setVariable(BR.state, data)
            binding.versionCode.text =
                data.versionNo + " | " + Tools.bytes2kb(data.size.toLong())

            // The expiry line is shown only for packages other than EOBD2, DEMO and AUTOSEARCH
            // that CarIconUtils does not class as free.
            if (!data.softPackId.equals("EOBD2")
                && !data.softPackId.equals("DEMO")
                && !data.softPackId.equals("AUTOSEARCH")
            ) {
                if (!CarIconUtils.getInstance().carIsFreeType(data)) {
                    binding.freeTime.text =
                        mContext.getString(com.evtavo.baseres.R.string.expired_date) +
                                ":" +
                                CarIconUtils.getInstance().getFreeUseEndTimeData(data)
                    binding.freeTime.visibility = View.VISIBLE
                } else {
                    binding.freeTime.visibility = View.GONE
                }
            } else {
                binding.freeTime.visibility = View.GONE
            }

            // The hot icon is shown for any positive hotModel.
            if (data.hotModel > 0) {
                binding.ivHot.visibility = View.VISIBLE
            } else {
                binding.ivHot.visibility = View.GONE
            }

            // 软件下载按钮
            binding.tCarDownload.tag = data.versionDetailId
            binding.tCarDownload.associatedObject = data
            // Default look, in which the download button is shown and renew is hidden. Only an
            // expired entry reverses it.
            binding.tvRenew.visibility = View.GONE
            binding.tCarDownload.visibility = View.VISIBLE

            // Expiry is checked before the download state, so an expired package shows renew even
            // if it is installed.
            if (CarIconUtils.getInstance().carIsExpired(data)) {
                binding.tvRenew.visibility = View.VISIBLE
                binding.tCarDownload.visibility = View.GONE
            } else if (data.isDownload) {
                // Versions are compared part by part as numbers. An update is offered only when
                // versionNo is newer than cur_version.
                if (compareVersion(data.versionNo, data.cur_version) > 0) {
                    // The task key is sn + versionDetailId, while the listener tag also carries
                    // the upper-cased name. For sn A1, versionDetailId 55 and softName Demo, the
                    // key is A155 and the tag is A155DEMO.
                    val task =
                        OkDownload.getInstance().getTask(data.sn + data.versionDetailId)
                    if (task != null) {
                        task.register(
                            ListDownloadListener(
                                data.sn + data.versionDetailId + data.softName.uppercase(
                                    Locale.ROOT
                                ),
                                binding.tCarDownload
                            )
                        )
                        // Restores the button from the task's saved progress, so a download still
                        // running elsewhere shows its state at once.
                        refulsh(binding.tCarDownload, task.progress)
                    } else {
                        setDownloadState(binding.tCarDownload, UPGRADE)
                    }
                } else {
                    // Installed and up to date, so code 4 hides the button but keeps its space.
                    setDownloadState(binding.tCarDownload, NORMAL)
                }
            } else {
                // Not downloaded: a known task resumes its display, otherwise the button offers a
                // download.
                val task =
                    OkDownload.getInstance().getTask(data.sn + data.versionDetailId)
                if (task != null) {
                    task.register(
                        ListDownloadListener(
                            data.sn + data.versionDetailId + data.softName.uppercase(Locale.ROOT),
                            binding.tCarDownload
                        )
                    )
                    refulsh(binding.tCarDownload, task.progress)
                } else {
                    setDownloadState(binding.tCarDownload, DOWNLOAD)
                }
            }
        }
        // A long press on the row offers to delete this package.
        onLongClick(R.id.rl_item) {
            showDelectSoft(getModel())
        }
        onClick(R.id.tCarDownload, R.id.rl_item, R.id.tv_renew) { i ->

                val data = getModel<SoftPackageEntity>()
                val binding = getBinding<SoftDownMianListItemBinding>()


                if (i == R.id.tCarDownload) {
                    // todo  点击下载
                    if(!CommonUtils.isNetworkConnected(mContext)){
                        return@onClick
                    }
                    // An expired package opens the detail page instead of downloading. IDs
                    // starting with RESET use the reset page, and only the name is URL-encoded.
                    if (CarIconUtils.getInstance().carIsExpired(data)) {
                        if (data.softPackId.startsWith("RESET")) {
                            var url =
                                "${RESET_DETAIL_H5}sku=${data.sku}&softPackageID=${data.softPackId}&versionNo=${data.versionNo}&softName=${Uri.encode(data.softName)}&expiration_end=${data.link}&fileSize=${data.size}&softwareType=1"
                            scene.startWebForUrlResult(
                                url,
                                CarIconUtils.getInstance().getDefaultSn(),
                                mContext.getString(com.evtavo.baseres.R.string.software_detail),
                                callback = {
                                    callback.invoke()
                                }
                            )

                        }else {
                            var url =
                                "${SOFTWARE_DETAIL_H5}sku=${data.sku}&softPackageID=${data.softPackId}&versionNo=${data.versionNo}&softName=${Uri.encode(data.softName)}&expiration_end=${data.link}&fileSize=${data.size}&softwareType=1"
                            scene.startWebForUrlResult(
                                url,
                                CarIconUtils.getInstance().getDefaultSn(),
                                mContext.getString(com.evtavo.baseres.R.string.software_detail),
                                callback = {
                                    callback.invoke()
                                }
                            )
                        }
                    } else {
                        // Looked up before downSoft, so null here means no task existed before
                        // this tap.
                        val task = OkDownload.getInstance().getTask(data.sn + data.versionDetailId)
                        // A new listener is bound to this row's button for the task that downSoft
                        // handles.
                        DownloadManagerEx.downSoft(
                            data,
                            ListDownloadListener(
                                data.sn + data.versionDetailId + data.softName.uppercase(
                                    Locale.ROOT
                                ), binding.tCarDownload
                            )
                        )
                        if (task == null) {
                            // Only a first download lists the sibling packages. 300 ms later, rows
                            // with the same parentSoftPackId but a different softName are rebound
                            // on the main thread.
                            showDownloadDialog(data)
                            GlobalScope.launch {
                                delay(300)
                                models?.forEachIndexed { index, model ->
                                    val carIconBean = model as SoftPackageEntity
                                    if (carIconBean.parentSoftPackId == data.parentSoftPackId && carIconBean.softName != data.softName) {
                                        withMain { notifyItemChanged(index) }
                                    }
                                }
                            }
                        }
                    }
                } else if (i == R.id.rl_item) {

                    // The path of this lookup result is passed to DiagnoseCreate.Start, unless the
                    // reset branch below replaces it.
                    var carIcon =
                        CarIconUtils.getInstance().diagGetCarBySoftId(data.softPackId)
                    // The same detail pages as the button tap, but the URL has no softwareType
                    // parameter.
                    if (CarIconUtils.getInstance().carIsExpired(data)) {
                        if (data.softPackId.startsWith("RESET")) {
                            var url =
                                "${RESET_DETAIL_H5}sku=${data.sku}&softPackageID=${data.softPackId}&versionNo=${data.versionNo}&softName=${Uri.encode(data.softName)}&expiration_end=${data.link}&fileSize=${data.size}"
                            scene.startWebForUrlResult(
                                url,
                                CarIconUtils.getInstance().getDefaultSn(),
                                mContext.getString(com.evtavo.baseres.R.string.software_detail),
                                callback = {
                                    callback.invoke()
                                }
                            )
                        } else {
                            var url =
                                "${SOFTWARE_DETAIL_H5}sku=${data.sku}&softPackageID=${data.softPackId}&versionNo=${data.versionNo}&softName=${Uri.encode(data.softName)}&expiration_end=${data.link}&fileSize=${data.size}"
                            scene.startWebForUrlResult(
                                url,
                                CarIconUtils.getInstance().getDefaultSn(),
                                mContext.getString(com.evtavo.baseres.R.string.software_detail),
                                callback = {
                                    callback.invoke()
                                }
                            )
                        }
                    } else {
                        // A row tap on a package that is not downloaded does nothing.
                        if (data.isDownload) {
                            var softPackId = data.softPackId
                            // On a device whose default SN counts as new mini, with reset auto
                            // search on, the reset package is launched and the tapped package ID
                            // is kept in RESET_CAR_SOFT_PACKAGE_ID.
                            if (DiagNameUtil.isNewMini(CarIconUtils.getInstance().getDefaultSn()) && DiagnoseConstants.START_RESET_AUTO_SEARCH) {
                                carIcon = CarIconUtils.getInstance()
                                    .diagGetCarBySoftId(DiagnoseConstants.RESET_SOFT_PACKAGE_ID)
                                DiagnoseConstants.RESET_CAR_SOFT_PACKAGE_ID = data.softPackId
                                softPackId = DiagnoseConstants.RESET_SOFT_PACKAGE_ID
                            }
                            if (!isAutoSearch) {
                                callback.invoke()
                            }

                            // The same package ID is passed in both ID positions.
                            DiagnoseCreate.Start(
                                mContext,
                                data.sn,
                                softPackId,
                                softPackId,
                                carIcon!!.path,
                                scene,
                                false,
                                CarIconUtils.getInstance().getSoftLanguage(data),
                                DiagnoseMode.DEFAULT,
                                diagnoseBean = DiagnoseBean().apply {
                                        // The link state is read once, at launch.
                                        driverConnStatus = LinkManager.isStateConnected()
                                    },
                            )

                        }
                    }

                } else if (i == R.id.tv_renew) {
                    // The renew button always opens the software detail page, whatever the ID
                    // prefix.
                    var url =
                        "${SOFTWARE_DETAIL_H5}sku=${data.sku}&softPackageID=${data.softPackId}&versionNo=${data.versionNo}&softName=${Uri.encode(data.softName)}&expiration_end=${data.link}&fileSize=${data.size}"
                    scene.startWebForUrlResult(
                        url,
                        CarIconUtils.getInstance().getDefaultSn(),
                        mContext.getString(com.evtavo.baseres.R.string.software_detail),
                        callback = {
                            callback.invoke()
                        }
                    )
                }
            }
    }

    /**
     * Zero zip counts mean status 7 leaves the progress text as it was.
     */
    fun refulsh(holder: DownloadProgressButton, progress: Progress) {
        refulsh(holder, progress, 0, 0)
    }

    /**
     * Maps progress.status to a button look. Statuses outside 0 to 9 change nothing.
     */
    fun refulsh(
        tCarDownloadButton: DownloadProgressButton,
        progress: Progress,
        zipStep: Int,
        zipTotal: Int
    ) {
        when (progress.status) {
            0, 3 -> {
                // Code 8 sets button state 2, which is set again below before the continue text.
                setDownloadState(tCarDownloadButton, 8)
                // The fraction is scaled without rounding, so 0.425 gives 42.5.
                tCarDownloadButton.setProgressText("", progress.fraction * 100f)
                tCarDownloadButton.state = 2
                tCarDownloadButton.setCurrentText(
                    mContext.getString(com.evtavo.baseres.R.string.download_continue))
            }
            1 -> {
                // Code 7 shows the waiting text with zero progress.
                setDownloadState(tCarDownloadButton, 7)
                val fraction = progress.fraction
                // With no bytes yet, the method returns so the waiting text stays.
                if (fraction == 0.0f) {
                    return
                }
                tCarDownloadButton.setProgressText(
                    "", (fraction * 100).toInt().toFloat()
                )
            }
            2, 6 -> {
                tCarDownloadButton.state = 1
                tCarDownloadButton.setProgressText("", progress.fraction * 100f)
                tCarDownloadButton.visibility = View.VISIBLE
            }
            4 -> {
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.state = 0
                tCarDownloadButton.setCurrentText(
                    mContext.getString(com.evtavo.baseres.R.string.retry_download))
            }
            // The button shows zero progress and is disabled. Only a later setDownloadState call
            // enables it again.
            5 -> {
                tCarDownloadButton.state = 1
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.setProgressText("", 0f)
                tCarDownloadButton.isEnabled = false
            }
            7 -> {
                // Disabled while the unpack progress is shown.
                tCarDownloadButton.isEnabled = false
                tCarDownloadButton.state = 0
                tCarDownloadButton.state = 1
                tCarDownloadButton.visibility = View.VISIBLE
                // Guards the division. Integer math gives step 3 of 8 as 300 / 8 = 37.
                if (zipStep != 0 && zipTotal != 0) {
                    tCarDownloadButton.setProgressText("", (zipStep * 100 / zipTotal).toFloat())
                }
            }
            8 -> {
                // NORMAL hides the button, as for an installed package.
                setDownloadState(tCarDownloadButton, NORMAL)
            }
            9 -> {
                // The waiting text set by code 6 is replaced below with the retry text.
                setDownloadState(tCarDownloadButton, ERRO)
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.state = 0
                tCarDownloadButton.setCurrentText(
                    mContext.getString(com.evtavo.baseres.R.string.retry_download))
            }
        }
    }

    /**
     * Inner, so it can call the adapter's refulsh. The tag passed to DownloadListener is the one
     * initCarInfo compares.
     */
    open inner class ListDownloadListener(tag: Any?, tCarDownloadButton: DownloadProgressButton) :
        DownloadListener(tag) {
        private val holder: DownloadProgressButton = tCarDownloadButton
        /**
         * Redraws only when the button's current entry gives the same tag. Once the row is rebound
         * to another package, this listener's events are ignored.
         */
        private fun initCarInfo(progress: Progress) {
            val _tag = tag as String
            val carInfo = holder.associatedObject as SoftPackageEntity
            if (_tag.equals(carInfo.sn + carInfo.versionDetailId + carInfo.softName.uppercase(Locale.ROOT)
                )
            ) {
                refulsh(holder, progress)
            }
        }

        /**
         * Takes the name from the entry the button shows now, not from the one this listener was
         * created for.
         */
        override fun getCarName(): String {
            val carInfo = holder.associatedObject as SoftPackageEntity
            return carInfo.softName
        }

        /**
         * 下载完成
         * @param file
         */
        override fun onFinish(file: File, progress: Progress) {}

        /**
         * 更新下载进度
         */
        override fun onProgress(progress: Progress) {
            // Each of the events below redraws through initCarInfo, which checks the tag.
            initCarInfo(progress)
        }

        /**
         * Removal makes no change to the button.
         */
        override fun onRemove(progress: Progress) {}

        override fun onStart(progress: Progress) {
            initCarInfo(progress)
        }

        /**
         * 下载出错
         */
        override fun onError(progress: Progress) {
            // The stack trace is printed, then the button shows the error status.
            val throwable = progress.exception
            throwable?.printStackTrace()
            initCarInfo(progress)
        }

        /**
         * 开始解压
         */
        override fun startUnZip(progress: Progress) {
            initCarInfo(progress)
        }

        /**
         * 解压失败
         */
        override fun zipFail(progress: Progress) {
            initCarInfo(progress)
        }

        /**
         * 解压完成
         */
        override fun zipFinish(progress: Progress) {
            // Taken from the button before the redraw and used for the tag check below.
            val carInfo = holder.associatedObject as SoftPackageEntity
            initCarInfo(progress)
            // As in initCarInfo, a row that now shows another package is left as it is.
            if (tag != carInfo.sn + carInfo.versionDetailId + carInfo.softName.uppercase(Locale.ROOT)) return
            // This runs after the refresh, so the button update depends on progress.status, not on
            // these fields. Setting cur_version equal to versionNo makes the next bind take the
            // NORMAL branch. Its path is the one the unpacking stored, which a delete removes.
            carInfo.isDownload = true
            carInfo.cur_version = carInfo.versionNo
            // If no package is stored under this ID, the previous path is kept.
            carInfo.path = CarIconUtils.getInstance().getSoftBySoftPackageId(carInfo.softPackId)?.path ?: carInfo.path
        }

        /**
         * Like initCarInfo, but passes the unpack step and total to refulsh.
         */
        override fun startProgress(progress: Progress, step: Int, total: Int) {
            val _tag = tag as String
            val carInfo = holder.associatedObject as SoftPackageEntity
            if (_tag.equals(carInfo.sn + carInfo.versionDetailId + carInfo.softName.uppercase(Locale.ROOT)
                )
            ) {
                // Step and total go on to the status 7 branch, which draws them as a percent.
                refulsh(holder, progress, step, total)
            }
        }
    }

    /**
     * Every call first sets white text and enables the button, which undoes the disabling done by
     * refulsh for statuses 5 and 7.
     */
    fun setDownloadState(tCarDownloadButton: DownloadProgressButton, status: Int) {
        tCarDownloadButton.setTextColor(mContext.getResources().getColor(R.color.white))
        tCarDownloadButton.isEnabled = true
        when (status) {
            1 -> {
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.state = 0
                tCarDownloadButton.setCurrentText(
                    mContext.getString(com.evtavo.baseres.R.string.tab_menu_upgrade))
            }
            2 -> {
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.state = 0
                tCarDownloadButton.setCurrentText(
                    mContext.getString(com.evtavo.baseres.R.string.check_server_download_txt)
                )
            }
            // Changes only the text and visibility. The button state stays as it was.
            6 -> {
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.setCurrentText(
                    mContext.getString(com.evtavo.baseres.R.string.waiting_loading))
            }
            5 -> {
                tCarDownloadButton.state = 1
                tCarDownloadButton.setProgressText("", 0f)
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.setCurrentText(
                    mContext.getString(com.evtavo.baseres.R.string.waiting_loading))
            }
            7 -> {
                tCarDownloadButton.state = 2
                tCarDownloadButton.setProgressText("", 0f)
                tCarDownloadButton.setCurrentText(
                   mContext.getString(com.evtavo.baseres.R.string.waiting_loading))
                tCarDownloadButton.visibility = View.VISIBLE
            }
            8 -> {
                tCarDownloadButton.state = 2
                tCarDownloadButton.visibility = View.VISIBLE
            }
            // Shows the renew text with button state 4.
            3 -> {
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.state = 4
                tCarDownloadButton.setCurrentText(
                   mContext.getString(com.evtavo.baseres.R.string.soft_renew))
            }
            // INVISIBLE rather than GONE, so the row layout does not shift.
            4 -> {
                tCarDownloadButton.visibility = View.INVISIBLE
                tCarDownloadButton.setCurrentText(
                    mContext.getString(com.evtavo.baseres.R.string.waiting_loading))
            }
            else -> {}
        }
    }

    /**
     * Confirming removes any task under sn + versionDetailId, clears the files through
     * CarIconUtils and resets this entry. Cancel sets no action.
     */
    fun showDelectSoft(carIcon: SoftPackageEntity) {
        val messageDialog = MessageDialog(mContext)
        messageDialog.setMessage(
            mContext.getString(
                com.evtavo.baseres.R.string.dialog_content_delthissoftfile,
                carIcon.softName
            ))
        messageDialog.setAlphaOnClickListener(
            com.evtavo.baseres.R.string.ok, true
        ) {
            val task = OkDownload.getInstance().getTask(carIcon.sn + carIcon.versionDetailId)
            if (task != null) {
                task.remove()
            }
            CarIconUtils.getInstance().clearSoftDownload(carIcon)
            carIcon.isDownload = false
            carIcon.path = ""

            // Every listed entry with the same parentSoftPackId is reset too, since they share the
            // download. Then all rows rebind.
            _data?.forEach { item ->
                val carIconBean = item as SoftPackageEntity
                if (carIconBean.parentSoftPackId == carIcon.parentSoftPackId) {
                    carIconBean.isDownload = false;
                    carIconBean.path = ""
                }
            }

            notifyDataSetChanged()
        }

        messageDialog.setBetaOnClickListener(
            com.evtavo.baseres.R.string.cancel,
            true, null
        )
        messageDialog.show()
    }

    /**
     * Names every package under the same parent. Nothing is shown if there is one or none.
     */
    fun showDownloadDialog(carIcon: SoftPackageEntity) {
        val messageDialog = MessageDialog(mContext)
        val carNames = StringBuilder()
        val datas = CarIconUtils.getInstance()
            .getAllCarByParentSoftId(carIcon.parentSoftPackId)
        // A parent with a single package needs no list of packages that come with it.
        if(datas.size <= 1) return
        for (carIconTemp in datas) {
            carNames.append(carIconTemp.softName)
            carNames.append(",")
        }
        if (carNames.isNotEmpty()) {
            // The final comma becomes a space, so A and B give "A,B ".
            carNames.deleteCharAt(carNames.length - 1)
            carNames.append(" ")
        }

        messageDialog.setMessage(
            (mContext.getString(
                com.evtavo.baseres.R.string.also_download_tipe,
                carNames.toString()
            ))
        )
        // OK only closes the dialog, since its action is empty.
        messageDialog.setAlphaOnClickListener(
            com.evtavo.baseres.R.string.ok,
            true
        ) { }
        messageDialog.show()
    }
}
