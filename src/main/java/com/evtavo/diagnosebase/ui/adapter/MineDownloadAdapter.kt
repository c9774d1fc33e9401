/*
 * Shows software packages in a BRV BindingAdapter list, where each bind reads one
 * SoftPackageEntity and picks the row's name, icon, expiry text, price or renew label, and the
 * state of its DownloadProgressButton. Taps on the button or the row start an OkDownload task
 * through DownloadManagerEx, open a diagnosis or reset flow, or open a web detail page. When a
 * task exists for a row, a ListDownloadListener is registered on it and turns progress callbacks
 * into refulsh calls, which set the button's look, partly through setDownloadState. Tasks are
 * keyed by sn plus versionDetailId, and each listener tag adds the upper-cased softName so
 * callbacks for a recycled row are dropped. Edit mode, per-entity selection flags and the delete
 * dialogs narrow models down to downloaded entries.
 */
package com.evtavo.diagnosebase.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import com.bytedance.scene.group.GroupScene
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.ItemSoftDownloadBinding
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.lzy.okgo.model.Progress
import com.lzy.okserver.DownloadManagerEx
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.extensions.compareVersion
import com.evtavo.baisc.http.url.RESET_DETAIL_H5
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.startWebForUrlResult
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baisc.widget.DownloadProgressButton
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.diagnosebase.utils.AutoDiagDownloadUtils
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.BR
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import com.evtavo.baseres.R as BaseResR
import com.evtavo.tt.diagnosebases.R as DiagnoseR

/**
 * Constructor arguments: scene supplies resources, the package name for drawable lookup and the
 * navigation target, and callBack runs when the web detail page returns a result.
 */
@SuppressLint("SetTextI18n")
class MineDownloadAdapter(
    val isOnlyShowMaintenance: Boolean = false,
    var mContext: Context,
    scene: GroupScene,
    var callBack: () -> Unit
): BindingAdapter() {

    /**
     * onBind reads these three flags on every bind, so changing them only shows after a rebind;
     * setEditAll and showResetIcon trigger that rebind, setEdit does not.
     */
    var isItemEdit: Boolean = false
    var isItemEditAll = false
    var isShowResetIcon: Boolean = false

    /**
     * Codes passed to setDownloadState; its when branches use the same literal values, plus 7 and
     * 8, which only refulsh passes.
     */
    var UPGRADE = 1
    var DOWNLOAD = 2
    var RENEW = 3
    var NORMAL = 4
    var DOWNLOADING = 5
    var ERRO = 6
    /**
     * Registers the single row type and its bind and click handlers, which are in place before any
     * model is set.
     */
    init {
        addType<SoftPackageEntity>(R.layout.item_soft_download)
        onBind {
            val state = getModel<SoftPackageEntity>()
            val binding = getBinding<ItemSoftDownloadBinding>()
            binding.setVariable(BR.state, state)
            binding.versionCode.text =
                "${state.versionNo} | ${Tools.bytes2kb(state.size.toLong())}"
            // The selection checkbox shows only while isItemEdit is on and the entry is
            // downloaded; every other row hides it, whatever isItemEditAll says.
            if (isItemEdit && state.isDownload) {
                binding.cbSelect.visibility = View.VISIBLE
                if (isItemEditAll && state.isDownload) {
                    binding.cbSelect.visibility = View.VISIBLE
                } else if (state.isDownload) {
                    binding.cbSelect.visibility = View.VISIBLE
                }
            } else {
                binding.cbSelect.visibility = View.GONE
            }

            // When DiagNameUtil.isDND() is true, every row shows packageSoftName; otherwise only
            // packages whose softPackId contains "RESET" do, and all others show softName.
            if (DiagNameUtil.isDND()){
                binding.name.text = state.packageSoftName
            }else{
                if (state.softPackId.contains("RESET")) {
                    binding.name.text = state.packageSoftName
                } else {
                    binding.name.text = state.softName
                }
            }

            if (isShowResetIcon) {
                binding.icon.visibility = View.VISIBLE
                // The drawable is looked up by name: the lowercased softPackId inside the scene's
                // package; getIdentifier returns 0 when no drawable has that name.
                val packageName = scene.sceneContext?.packageName?.lowercase(Locale.ROOT)
                //通过系统函数，获取资源id
                val res = scene.resources.getIdentifier(
                    state.softPackId.lowercase(Locale.ROOT),
                    "drawable",
                    packageName!!
                )
                binding.icon.setImageResource(res + 1)
                // These three ids never show an expiry date; any other package shows "expired
                // date: end time" unless CarIconUtils reports it as a free type.
                if (state.softPackId == "EOBD2" || state.softPackId == "DEMO" || state.softPackId == "AUTOSEARCH") {
                    binding.freeTime.visibility = View.GONE
                } else {
                    if (!CarIconUtils.getInstance().carIsFreeType(state)) {
                        binding.freeTime.visibility = View.VISIBLE
                        binding.freeTime.text =
                            "${mContext.getString(BaseResR.string.expired_date)}:${CarIconUtils.getInstance().getFreeUseEndTimeData(state)}"
                        binding.freeTime.visibility = View.VISIBLE
                    } else {
                        binding.freeTime.visibility = View.GONE
                    }
                }
            }

            // The checked state is read before the listener is replaced. Replacing the listener
            // first means that setting isChecked on a recycled view writes only to this row's
            // entity, not to the one the view showed before.
            val isSelect = state.isItemSelect == 1
            binding.cbSelect.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    state.isItemSelect = 1
                } else {
                    state.isItemSelect = 0
                }
            }
            binding.cbSelect.isChecked = isSelect

            // A positive hotModel marks the package as hot; zero or negative hides the badge.
            if (state.hotModel > 0) {
                binding.ivHot.visibility = View.VISIBLE
            } else {
                binding.ivHot.visibility = View.GONE
            }

            // The button carries the bound entity so that ListDownloadListener can later check
            // whether the row still shows the package its task belongs to.
            binding.tCarDownload.tag = state.versionDetailId
            binding.tCarDownload.setAssociatedObject(state)
            binding.tCarDownload.visibility = View.VISIBLE
            binding.tvPrice.visibility = View.GONE
            binding.tvRenew.visibility = View.GONE
            // Priority of the three cases: not purchased shows the price, else expired shows
            // renew, else the download button. In the first two cases the button is hidden, so no
            // task state is shown.
            if (state.isPurchased == "0") {
                //未购买
                binding.freeTime.visibility = View.GONE
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvPrice.text = "$" + state.price
                binding.tCarDownload.visibility = View.GONE
            } else if (CarIconUtils.getInstance().carIsExpired(state)) {
                //已过期
                binding.tvRenew.visibility = View.VISIBLE
                binding.tvRenew.text = mContext.getString(BaseResR.string.app_soft_renew)
                binding.tCarDownload.visibility = View.GONE
            } else {
                //未过期或终生制免费版本
                if (state.isDownload) {
                    //表示有新版本更新
                    if (compareVersion(state.versionNo, state.cur_version) > 0) {
                        val task =
                            OkDownload.getInstance().getTask(state.sn + state.versionDetailId)
                        if (task != null) {
                            task.register(
                                ListDownloadListener(
                                    state.sn + state.versionDetailId + state.softName.uppercase(Locale.ROOT),
                                    binding.tCarDownload
                                )
                            )
                            refulsh(binding.tCarDownload, task.progress)
                        } else {
                            setDownloadState(binding.tCarDownload, UPGRADE)
                        }
                    } else {
                        setDownloadState(binding.tCarDownload, NORMAL)
                    }
                } else { //如果数据库标志为未下载：1.没下载过，2，下载了，被移除了。
                    // Not downloaded: an existing task for sn + versionDetailId means a download
                    // is running or stopped, so its progress is restored; otherwise the button
                    // offers a first download.
                    var task = OkDownload.getInstance().getTask(state.sn + state.versionDetailId)
                    if (task != null) {
                        task.register(
                            ListDownloadListener(
                                state.sn + state.versionDetailId + state.softName.uppercase(
                                    Locale.ROOT
                                ), binding.tCarDownload
                            )
                        )
                        refulsh(binding.tCarDownload, task.progress)
                    } else {
                        setDownloadState(binding.tCarDownload, DOWNLOAD)
                    }
                }
            }

        }

        onLongClick(DiagnoseR.id.rl_item) { position ->
            getModel<SoftPackageEntity>()
        }

        // The lambda parameter holds the id of the clicked view, which the branches compare
        // against the two registered ids.
        onClick(DiagnoseR.id.tCarDownload, DiagnoseR.id.rl_item) { position ->

            val state = getModel<SoftPackageEntity>()
            val binding = getBinding<ItemSoftDownloadBinding>()
            if (position == DiagnoseR.id.tCarDownload) {
                // With no network the tap is ignored, with no message and no task created.
                if (!CommonUtils.isNetworkConnected(mContext)) {
                    return@onClick
                }
                // The task is looked up before downSoft, so null here means no task existed before
                // this tap; only then is the sibling dialog shown and the other rows refreshed.
                val task = OkDownload.getInstance().getTask(state.sn + state.versionDetailId)
                val baseDownloadListener = ListDownloadListener(
                    state.sn + state.versionDetailId + state.softName.uppercase(
                        Locale.ROOT
                    ), binding.tCarDownload
                )
                DownloadManagerEx.downSoft(state, baseDownloadListener)
                if (task == null) {
                    showDownloadDialog(state)
                    // After 300 ms, every other row with the same parentSoftPackId but a different
                    // softName is rebound on the main thread, so its onBind looks up any task now
                    // stored under its own key and attaches a listener. If models is null by then,
                    // nothing is refreshed.
                    GlobalScope.launch {
                        delay(300)
                        val list = models ?: return@launch
                        for (index in 0 until list.size) {
                            val item = list[index] as SoftPackageEntity
                            if (item.parentSoftPackId == state.parentSoftPackId && item.softName != state.softName) {
                                withMain {
                                    notifyItemChanged(index)
                                }
                            }
                        }
                    }

                }

            } else if (position == DiagnoseR.id.rl_item) {
                //已下载跳转到诊断界面
                val carIconByParentId =
                    CarIconUtils.getInstance().diagGetCarBySoftId(state.softPackId)
                // Purchased and not expired: a downloaded package starts a flow, a missing one
                // starts a download; otherwise the web detail page opens.
                if (state.isPurchased != "0" && !CarIconUtils.getInstance().carIsExpired(state)) {
                    if (state.isDownload) {
                        // A downloaded row reacts to taps only when the adapter was built with
                        // isOnlyShowMaintenance true.
                        if (!isOnlyShowMaintenance) {
                            return@onClick
                        }
                        StatisticsUtils.getInstance().clickEvent(state.softPackId, "maintence_name")
                        //判断是不是Mini
                        if (DiagNameUtil.isDriver(CarIconUtils.getInstance().getDefaultSn()) || DiagNameUtil.isNewMini(
                                CarIconUtils.getInstance().getDefaultSn()
                            )
                        ) {
                            val autoDiagDownloadUtils =
                                AutoDiagDownloadUtils(scene)
                            autoDiagDownloadUtils.startResetForAutoSearchDiagnose(
                                state.path,
                                state.softPackId,
                                state.sn,
                                state.softName,
                                state
                            )
                            return@onClick

                        }
                        val autoDiagDownloadUtils = AutoDiagDownloadUtils(scene)
                        autoDiagDownloadUtils.startDiagnose(
                            carIconByParentId?.softPackId!!,
                            carIconByParentId.sn
                        )

                    } else {
                        // Same sequence as the button tap: look up the task first, then hand the
                        // entity and a fresh listener to downSoft, and show the dialog and sibling
                        // refresh only for a new task.
                        val task = OkDownload.getInstance().getTask(state.sn + state.versionDetailId)
                        val baseDownloadListener = ListDownloadListener(
                            state.sn + state.versionDetailId + state.softName.uppercase(
                                Locale.ROOT
                            ), binding.tCarDownload
                        )
                        DownloadManagerEx.downSoft(state, baseDownloadListener)
                        if (task == null) {
                            showDownloadDialog(state)

                            GlobalScope.launch {
                                delay(300)
                                val list = models ?: return@launch
                                for (index in 0 until list.size) {
                                    val item = list[index] as SoftPackageEntity
                                    if (item.parentSoftPackId == state.parentSoftPackId && item.softName != state.softName) {
                                        withMain {
                                            notifyItemChanged(index)
                                        }
                                    }
                                }
                            }
                        }

                    }
                } else {
                    // softwareType is 2 when the car found by softPackId has "RESET" in its
                    // softPackId, and 1 otherwise, including when no car is found.
                    val softwareType = if (carIconByParentId?.softPackId?.contains("RESET") == true) 2 else 1
                    // Only softName is URI-encoded; the other fields are put into the query string
                    // as they stand.
                    val url =
                        "${RESET_DETAIL_H5}sku=${state.sku}&softPackageID=${state.softPackId}&versionNo=${state.versionNo}&softName=${Uri.encode(state.softName)}&expiration_end=${state.link}&fileSize=${state.size}&softwareType=$softwareType"
                    scene.startWebForUrlResult(
                        url,
                        CarIconUtils.getInstance().getDefaultSn(),
                        scene.getString(BaseResR.string.software_detail)
                    ) {
                        // callBack runs when the detail page returns a result, which lets the
                        // owner reload the list, for example after a purchase or renewal.
                        callBack()
                    }
                }
            }
        }
    }

    /**
     * Description:下载相关
     */
    @SuppressLint("SetTextI18n")
    fun setDownloadState(tCarDownloadButton: DownloadProgressButton, status: Int) {
        // Colour and enabled state are reset first, because refulsh disables the button for
        // statuses 5 and 7, and a recycled button would otherwise stay disabled.
        tCarDownloadButton.setTextColor(mContext.resources.getColor(DiagnoseR.color.white))
        tCarDownloadButton.isEnabled = true
        // 2, 3, 1, 5, 6 and 4 match DOWNLOAD, RENEW, UPGRADE, DOWNLOADING, ERRO and NORMAL. Any
        // other code changes only the colour and enabled state.
        when (status) {
            2 -> {
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.setState(0)
                tCarDownloadButton.setCurrentText(mContext.getString(BaseResR.string.check_server_download_txt))
            }
            3 -> {
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.setState(4)
                tCarDownloadButton.setCurrentText(mContext.getString(BaseResR.string.soft_renew))
            }
            1 -> {
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.setState(0)
                tCarDownloadButton.setCurrentText(mContext.getString(BaseResR.string.tab_menu_upgrade))
            }
            5 -> {
                tCarDownloadButton.setState(1)

                tCarDownloadButton.setProgressText("", 0f)
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.setCurrentText(mContext.getString(BaseResR.string.waiting_loading))
            }
            // 7 and 8 reach this method only from refulsh, which then fills in the progress value
            // or text itself.
            7 -> {
                tCarDownloadButton.setState(2)
                tCarDownloadButton.setProgressText("", 0f)
                tCarDownloadButton.setCurrentText(mContext.getString(BaseResR.string.waiting_loading))
                tCarDownloadButton.visibility = View.VISIBLE
            }
            8 -> {
                tCarDownloadButton.setState(2)
                tCarDownloadButton.visibility = View.VISIBLE
            }

            6 -> {
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.setCurrentText(mContext.getString(BaseResR.string.waiting_loading))
            }
            4 -> {
                // INVISIBLE rather than GONE, so the row keeps the button's space while showing
                // nothing.
                tCarDownloadButton.visibility = View.INVISIBLE
                tCarDownloadButton.setCurrentText(mContext.getString(BaseResR.string.waiting_loading))
            }
        }

    }

    fun refulsh(
        holder: DownloadProgressButton,
        progress: Progress
    ) {
        // Zero zip counts make the status-7 branch skip its unzip percentage, so only
        // download-phase callbacks should use this overload.
        refulsh(holder, progress, 0, 0)
    }

    fun refulsh(
        tCarDownloadButton: DownloadProgressButton,
        progress: Progress, zipStep: Int, zipFinish: Int
    ) {
        // 实时获取下载状态
        when (progress.status) {
            // Status 0 or 3 shows a filled bar at the stored fraction with "continue" text, so the
            // user can resume. Example: a fraction of 0.4 fills 40.0.
            0, 3 -> {
                setDownloadState(tCarDownloadButton, 8)
                tCarDownloadButton.setProgressText(
                    "", progress.fraction * 100f
                )
                tCarDownloadButton.setState(2)
                tCarDownloadButton.setCurrentText(
                    mContext.getString(BaseResR.string.download_continue)
                )
            }
            1 -> {
                setDownloadState(tCarDownloadButton, 7)
                val fraction = progress.fraction
                // A zero fraction leaves the waiting text from setDownloadState in place instead
                // of showing 0.
                if (fraction == 0f) {
                    return
                }
                // Here the Int overload is used, so the percentage is truncated, for example 0.456
                // becomes 45.
                tCarDownloadButton.setProgressText("", (fraction * 100).toInt())
            }
            2, 6 -> {
                tCarDownloadButton.setState(1)
                tCarDownloadButton.setProgressText("", progress.fraction * 100f)
                tCarDownloadButton.visibility = View.VISIBLE
            }
            4 -> {
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.setState(0)
                tCarDownloadButton.setCurrentText(mContext.getString(BaseResR.string.retry_download))
            }
            5 -> {
                tCarDownloadButton.setState(1)
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.setProgressText("", 0f)
                // Disabled, so taps cannot start a second download while this status lasts.
                tCarDownloadButton.setEnabled(false)
            }
            7 -> {
                tCarDownloadButton.setEnabled(false)
                tCarDownloadButton.setState(0)
                tCarDownloadButton.setState(1)
                tCarDownloadButton.visibility = View.VISIBLE
                // Unzip percentage by integer division, for example step 3 of 8 gives 37. It stays
                // unset when either count is zero, which also avoids dividing by zero.
                if (zipStep != 0 && zipFinish != 0) {
                    val curb = zipStep * 100 / zipFinish
                    tCarDownloadButton.setProgressText("", curb)
                }
            }
            // Status 8 hides the button through NORMAL, the same look as an installed, current
            // package.
            8 ->
                setDownloadState(tCarDownloadButton, NORMAL)
            9 -> {
                setDownloadState(tCarDownloadButton, ERRO)
                tCarDownloadButton.visibility = View.VISIBLE
                tCarDownloadButton.setState(0)
                tCarDownloadButton.setCurrentText(mContext.getString(BaseResR.string.retry_download))
            }
        }

    }


    /**
     * Listener for one task: tag is the task key plus the upper-cased softName, and holder is the
     * row's button, whose associated object is whatever entity was last bound to it.
     */
    inner class ListDownloadListener(tag: Any?, tCarDownloadButton: DownloadProgressButton) :
        DownloadListener(tag) {
        private val holder: DownloadProgressButton = tCarDownloadButton

        override fun getCarName(): String {
            // The name comes from the entity currently bound to the button, which may differ from
            // the task's package once the row has been recycled.
            var versionData = (holder.getAssociatedObject() as SoftPackageEntity)
            return versionData.softName
        }

        override fun onStart(progress: Progress) {
            initCarInfo(progress)
        }

        override fun onProgress(progress: Progress) {
            initCarInfo(progress)
        }

        override fun onError(progress: Progress) {
            progress.exception?.printStackTrace()
            initCarInfo(progress)
        }

        /**
         * Finish and remove change nothing here; after a download the button keeps its last look
         * until the unzip callbacks or a rebind update it.
         */
        override fun onFinish(file: File, progress: Progress) {}
        override fun onRemove(progress: Progress) {}

        override fun startUnZip(progress: Progress) {
            initCarInfo(progress)
        }

        override fun zipFinish(progress: Progress) {
            var carData = (holder.getAssociatedObject() as SoftPackageEntity)
            initCarInfo(progress)
            // As in initCarInfo, a row that now shows another package is left as it is.
            if (tag != carData.sn + carData.versionDetailId + carData.softName.uppercase(Locale.ROOT)) return
            // After unzipping, the entity is marked downloaded and `cur_version` equals
            // `versionNo`. The next bind then takes the `NORMAL` branch instead of offering an
            // upgrade. Its path is the one the unpacking stored, which a delete removes.
            carData.isDownload = true
            carData.cur_version = carData.versionNo
            carData.path = CarIconUtils.getInstance().getSoftBySoftPackageId(carData.softPackId)?.path ?: carData.path
        }

        override fun zipFail(progress: Progress) {
            initCarInfo(progress)
        }

        /**
         * Same tag check as initCarInfo, but the unzip step and total are passed on so status 7
         * can show an unzip percentage.
         */
        override fun startProgress(progress: Progress, unZipStep: Int, unZipFinish: Int) {

            val key = tag as String
            var versionData = holder.getAssociatedObject() as SoftPackageEntity
            val downloadVersionCar =
                versionData.sn + versionData.versionDetailId + versionData.softName.uppercase(
                    Locale.ROOT
                )
            // Example: sn "A1", versionDetailId "7" and softName "bmw" give "A17BMW"; if the
            // button is now bound to another entity, the key differs and the update is dropped.
            if (key != downloadVersionCar) return
            refulsh(holder, progress, unZipStep, unZipFinish)
        }


        /**
         * Shared by the download and unzip callbacks: refresh the button only while it still shows
         * this listener's package.
         */
        private fun initCarInfo(progress: Progress) {
            val key = tag as String
            var versionData = holder.getAssociatedObject() as SoftPackageEntity
            val downloadVersionCar =
                versionData.sn + versionData.versionDetailId + versionData.softName.uppercase(
                    Locale.ROOT
                )

            if (key != downloadVersionCar) return
            refulsh(holder, progress)
        }

    }

    //删除汽车
    fun deleteCarList() {

        // Only entries that are both downloaded and checked are deleted; an empty selection
        // returns without a dialog.
        var selectSoft = models?.filter {
            it as SoftPackageEntity
            it.isDownload && it.isItemSelect == 1
        }
        if (selectSoft?.size == 0) {
            return
        }
        val mCarList = selectSoft as List<SoftPackageEntity>
        showDelectSoft(mCarList)

    }


    /**
     * Description:删除soft对话框
     */
    fun showDelectSoft(carIcon: SoftPackageEntity) {
        // Single-package delete: on OK, the task is removed, the stored download is cleared, and
        // the entity is reset to not downloaded with an empty path.
        val dialog = MessageDialog(mContext)
        dialog.setMessage(
            mContext.getString(
                BaseResR.string.dialog_content_delthissoftfile,
                carIcon.softName
            )
        )
        dialog.setAlphaOnClickListener(
            BaseResR.string.ok,
            true, View.OnClickListener {
                val task = OkDownload.getInstance().getTask(carIcon.sn + carIcon.versionDetailId)
                task?.remove()
                CarIconUtils.getInstance().clearSoftDownload(carIcon)
                carIcon.isDownload = false
                carIcon.path = ""
                // Assigning models replaces the list with only downloaded entities, so the deleted
                // row and any not-downloaded rows leave the list.
                models = models!!.filter { item -> item is SoftPackageEntity && item.isDownload }
            })
        dialog.setBetaOnClickListener(BaseResR.string.cancel, true, null)
        dialog.show()
    }

    /**
     * Description:删除soft对话框
     */
    fun showDelectSoft(carIcons: List<SoftPackageEntity>) {
        val dialog = MessageDialog(mContext)
        dialog.setMessage(mContext.getString(BaseResR.string.dialog_content_delthissoftfile1))
        dialog.setAlphaOnClickListener(
            BaseResR.string.ok,
            true, View.OnClickListener {
                // Removal and filtering run on the IO dispatcher; models is assigned on the main
                // thread because that setter updates the RecyclerView.
                scope {
                    val list = ArrayList<SoftPackageEntity>()
                    withIO {
                        for (entity in carIcons) {
                            val task = OkDownload.getInstance().getTask(entity.sn + entity.versionDetailId)
                            task?.remove()
                            CarIconUtils.getInstance().clearSoftDownload(entity)
                            entity.isDownload = false
                        }
                        // The new list is built after every selected entity has been flagged, so
                        // none of them appear in it.
                        for (item in models!!) {
                            if (item is SoftPackageEntity && item.isDownload) {
                                list.add(item)
                            }
                        }
                    }
                    withMain {
                        models = list
                    }
                }
            })
        dialog.setBetaOnClickListener(BaseResR.string.cancel, true, null)
        dialog.show()
    }

    /**
     * Description: 提示全下dialog
     */
    fun showDownloadDialog(carIcon: SoftPackageEntity) {
        val dialog = MessageDialog(mContext)
        // Every package under the same parent is listed; with one or none, the method returns
        // before anything is shown.
        val parentHasCanDownloadSoft =
            CarIconUtils.getInstance().getAllCarByParentSoftId(carIcon.parentSoftPackId)
        val stringBuilder = StringBuilder()
        if (parentHasCanDownloadSoft.size <= 1) {
            return
        }
        parentHasCanDownloadSoft.forEach { m ->
            stringBuilder.append(m.softName).append(",")
        }

        if (stringBuilder.isNotEmpty()) {
            // Replaces the trailing comma with a space, for example "A,B," becomes "A,B ".
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
            stringBuilder.append(" ")
        }
        dialog.setMessage(
            mContext.getString(
                BaseResR.string.also_download_tipe,
                stringBuilder.toString()
            )
        )
        // OK only dismisses the dialog; it is informational and starts no extra downloads itself.
        dialog.setAlphaOnClickListener(
            BaseResR.string.ok,
            true, View.OnClickListener { }
        )

        dialog.show()
    }

    /**
     * Turning on icons affects every row's icon and expiry text, so the whole list is rebound.
     */
    fun showResetIcon() {
        isShowResetIcon = true
        this@MineDownloadAdapter.notifyDataSetChanged()
    }


    fun setEdit(data: Boolean) {
        // No rebind here; the caller must refresh the list for checkboxes to appear or disappear.
        this@MineDownloadAdapter.isItemEdit = data
    }

    /**
     * Sets or clears the selection flag on every model, not only downloaded ones, and rebinds so
     * each checkbox matches its entity's flag.
     */
    fun setEditAll(data: Boolean) {
        this@MineDownloadAdapter.isItemEditAll = data
        models?.forEach {
            it as SoftPackageEntity
            if (data) {
                it.isItemSelect = 1
            } else {
                it.isItemSelect = 0
            }
        }
        notifyDataSetChanged()

    }



}
