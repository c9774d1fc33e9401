/*
 * Lists the installed OEM add-on packages and drives each one's download, unzip and update state
 * from this scene. The package list is read from the database once, in initData, and kept in
 * allSofts. SoftAdapter draws one row per package from DownloadSoftTaskManager's state for its
 * link. Every listener callback and both EventBus events end in a full list rebind. A toolbar
 * button toggles an edit mode in which idle rows can be ticked and deleted together, and the
 * download listeners are attached in onResume and detached on back or when the view is destroyed.
 */
package com.belrelix.welderen.df51.mine.scene

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.dao.AddonDeleteEvent
import com.belrelix.welderen.basic.event.dao.AddonUpdateEvent
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.SceneOemAddOnBinding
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
import com.evtavo.toolbar.bar.CommonBtn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The whole-list notifyDataSetChanged is used on purpose throughout, since any task change can
 * move a row between visual states.
 */
@SuppressLint("NotifyDataSetChanged")
class OemAddOnScene : MvvmScene<SceneOemAddOnBinding>() {
    /**
     * Built in initData; stays null before that, so every use goes through a safe call.
     */
    private var softAdapter: SoftAdapter? = null
    val softPackageDao: SoftPackageDao =
        EvtaVoDBManager.db.softPackageDao

    /**
     * Read once when the scene is constructed; it is later one of the parts of the folder path
     * deleted for each removed package.
     */
    val sn = SPUtils.getInstance().getString("letter_sn")

    /**
     * Row order here must match the adapter's rows, because onItemClick looks up the clicked
     * package with allSofts[position].
     */
    @JvmField
    val allSofts: MutableList<SoftPackageEntity> = mutableListOf()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_oem_add_on)
    }

    override fun getSceneClassName(): String {
        return "OemAddOnScene"
    }

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        toolbar.setTitle(com.evtavo.baseres.R.string.oem_add_on)
        toolbar.addRightBtns(
            CommonBtn(
                com.evtavo.baseres.R.drawable.ic_edit,
                tag = 1007
            )
        )
        // Loaded only here, not on resume, so the list changes afterwards only through deletes and
        // the two events.
        allSofts.addAll(softPackageDao.getIsDownloadSoftsForOnly())
        softAdapter = SoftAdapter(R.layout.item_oem_add_on)

        binding?.let {
            val layoutManager = LinearLayoutManager(requireActivity())
            layoutManager.orientation = RecyclerView.VERTICAL
            it.rv.layoutManager = layoutManager
            it.rv.adapter = softAdapter
            softAdapter?.let { adapter ->
                adapter.setBottombarVisibility()
                // The adapter is given allSofts as its data, so removals from allSofts are what
                // the adapter shows after notifyDataSetChanged.
                adapter.data = allSofts
            }
            // The delete button is enabled by setBottombarVisibility only while at least one row
            // is ticked.
            it.delete.setOnClickListener { view -> onDeleteClick(this, view) }
            softAdapter?.let { adapter ->
                adapter.setOnItemClickListener { baseAdapter, view, position ->
                    onItemClick(this, adapter, baseAdapter, view, position)
                }
            }
        }
    }

    companion object{
        /**
         * In edit mode a tap toggles the row's selection. Otherwise it opens the detail scene for
         * that package.
         */
        private fun onItemClick(
            scene: OemAddOnScene,
            softAdapter: SoftAdapter,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val softPackageEntity = scene.allSofts[position]
            if (softAdapter.editable) {
                // Packages with a waiting, stopped, running or unzipping task cannot be selected;
                // convert hides their checkbox by the same four checks.
                if (DownloadSoftTaskManager.isWait(softPackageEntity.link) ||
                    DownloadSoftTaskManager.isStop(softPackageEntity.link) ||
                    DownloadSoftTaskManager.isRunning(softPackageEntity.link) ||
                    DownloadSoftTaskManager.isUnzipRunning(softPackageEntity.link)
                ) {
                    return
                }
                if (softAdapter.selectItems.contains(softPackageEntity)) {
                    softAdapter.selectItems.remove(softPackageEntity)
                } else {
                    softAdapter.selectItems.add(softPackageEntity)
                }
                // Re-evaluates the delete button, e.g. unticking the last selected row disables it
                // again.
                softAdapter.setBottombarVisibility()
                softAdapter.notifyDataSetChanged()
                return
            }
            val bundle = Bundle()
            bundle.putString("make", softPackageEntity.softPackId)
            // Passed as the string "false", not a Boolean.
            bundle.putString("stopDownWhenExit", "false")
            scene.pushScene(OemAddOnDetailScene::class.java, bundle)
        }
        /**
         * Asks for confirmation, then deletes every selected package in one pass.
         */
        private fun onDeleteClick(scene: OemAddOnScene, view: View) {
            scene.showXpopup(
                CenterCustomDialog(scene.requireActivity())
                    .setMsg(com.evtavo.baseres.R.string.delete_current_vehicle)
                    .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                    .setCancel(com.evtavo.baseres.R.string.baisc_cancel)
                    .setOk(com.evtavo.baseres.R.string.baisc_delete)
                    .setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            val softAdapter = scene.softAdapter
                            softAdapter?.let {
                                // Removing from allSofts while looping over selectItems is
                                // possible because they are separate lists.
                                for (item in it.selectItems) {
                                    scene.allSofts.remove(item)
                                    DownloadSoftTaskManager.stop(item.link)
                                    DownloadSoftTaskManager.unlisten(item.link, scene.listener)
                                    // For each package the download is stopped and unheard, the
                                    // row is marked deleted in the database and its folder (built
                                    // from sn, id and cur_version) is removed.
                                    scene.softPackageDao.setDelSoft(item.softPackId)
                                    FileUtils.deleteDirectory(
                                        getPublicVehiclesPath(scene.sn, item.softPackId, item.cur_version)
                                    )
                                }
                                // Leaving edit mode also clears selectItems and rebinds, so the
                                // removed rows disappear.
                                it.exitEditor()
                            }
                            v.dismiss()
                        }
                    })
            )
        }

        /**
         * Goes through the binding's RecyclerView, so it does nothing once the binding is gone.
         */
        private fun refreshRecyclerView(scene: OemAddOnScene) {
            val adapter = scene.binding?.rv?.adapter
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddonDeleteEvent(e: AddonDeleteEvent) {
        // The break right after remove ends the loop before the iterator would advance over the
        // changed list.
        for (softPackageEntity in allSofts) {
            if (softPackageEntity.softPackId == e.softPackId) {
                allSofts.remove(softPackageEntity)
                DownloadSoftTaskManager.unlisten(softPackageEntity.link, listener)
                softAdapter?.notifyDataSetChanged()
                break
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddonUpdateEvent(e: AddonUpdateEvent) {
        for (softPackageEntity in allSofts) {
            if (softPackageEntity.softPackId == e.softPackId) {
                // Setting cur_version to versionNo makes the version comparison in convert yield
                // 0, so the row shows as installed.
                softPackageEntity.cur_version = softPackageEntity.versionNo
                softAdapter?.notifyDataSetChanged()
                break
            }
        }
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // 1007 is the tag given to the edit button in initData; other buttons keep the base
        // behaviour.
        if (btn.tag == 1007) {
            softAdapter?.let {
                if (it.editable) {
                    it.exitEditor()
                } else {
                    it.enterEditor()
                }
            }
            return
        }
        super.onCommonClick(res, btn)
    }

    /**
     * Detaches listeners, stops tasks and drops the keep-screen-on flag added in initData.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterListener()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // Listeners are re-attached on each resume and the rows redrawn, so state changed while
        // away is shown.
        registerListener()
        updateUIData()
    }

    /**
     * Leaving the scene always drops edit mode and any selection.
     */
    override fun onStop() {
        super.onStop()
        softAdapter?.exitEditor()
    }

    /**
     * In edit mode back only leaves edit mode; otherwise downloads are stopped and unheard before
     * going back.
     */
    override fun onToolbarBack() {
        if (softAdapter?.editable == true) {
            softAdapter?.exitEditor()
        } else {
            unRegisterListener()
            super.onToolbarBack()
        }
    }

    /**
     * Attaches the shared listener to the link of each package currently in allSofts.
     */
    private fun registerListener() {
        DownloadSoftTaskManager.registerAria()
        for (softPackageEntity in allSofts) {
            DownloadSoftTaskManager.listen(softPackageEntity.link, listener)
        }
    }

    /**
     * Besides removing the listener, this stops every package's download.
     */
    private fun unRegisterListener() {
        DownloadSoftTaskManager.unregisterAria()
        for (softPackageEntity in allSofts) {
            DownloadSoftTaskManager.stop(softPackageEntity.link)
            DownloadSoftTaskManager.unlisten(softPackageEntity.link, listener)
        }
    }

    /**
     * Shares binding and DownloadSoftTaskManager state with the scene; editable can only change
     * through switchEditMode.
     */
    inner class SoftAdapter(layout: Int) :
        BaseQuickAdapter<SoftPackageEntity, BaseViewHolder>(layout) {
        /**
         * Cleared on every switch into or out of edit mode.
         */
        val selectItems: MutableList<SoftPackageEntity> = mutableListOf()

        //是否在编辑状态
        var editable = false
            private set

        /**
         * Picks the row's look from its task state, checking in order: edit mode, failure,
         * unzipping, unzip success, download active, then version comparison.
         */
        override fun convert(holder: BaseViewHolder, item: SoftPackageEntity) {

            val btnRetry = holder.getView<TextView>(R.id.btn_get)
            val ivDownloadState = holder.getView<ImageView>(R.id.iv_download_state)
            val cb = holder.getView<CheckBox>(R.id.cb)
            val progressBar = holder.getView<ProgressBar>(R.id.progress_bar)
            val tvVersion = holder.getView<TextView>(R.id.tv_version)
            val layerDrawable = progressBar.progressDrawable as LayerDrawable
            // Rows are recycled, so the tick is recomputed from selectItems on each bind.
            cb.isChecked = selectItems.contains(item)
            btnRetry.setOnClickListener {
                if (!CommonUtils.isNetworkConnected(requireActivity())) {
                    this@OemAddOnScene.showShortToast(com.evtavo.tt.diagnosebases.R.string.diag_common_network_unavailable)
                    return@setOnClickListener
                }
                // Starts the update download; the progress bar is reset to 0 here and later
                // rebinds fill it from the task.
                DownloadSoftTaskManager.load(item.link, item.softPackId)
                if (DownloadSoftTaskManager.isUnzipRunning(item.link)) {
                    ivDownloadState.setImageLevel(4) //解压
                } else {
                    ivDownloadState.setImageLevel(1)//下载
                }
                progressBar.visibility = View.VISIBLE
                btnRetry.visibility = View.GONE
                tvVersion.visibility = View.GONE
                ivDownloadState.visibility = View.VISIBLE
                progressBar.progress = 0
            }
            ivDownloadState.setOnClickListener { onDownloadClick(item, ivDownloadState) }
            // Editable rows with no active task show only the checkbox and version.
            if (editable &&
                !DownloadSoftTaskManager.isWait(item.link) &&
                !DownloadSoftTaskManager.isStop(item.link) &&
                !DownloadSoftTaskManager.isRunning(item.link) &&
                !DownloadSoftTaskManager.isUnzipRunning(item.link)
            ) {
                progressBar.visibility = View.GONE
                btnRetry.visibility = View.GONE
                tvVersion.visibility = View.VISIBLE
                cb.visibility = View.VISIBLE
                ivDownloadState.visibility = View.GONE
            } else {
                cb.visibility = View.GONE
                // Download failure, or a finished download whose unzip failed, both show retry
                // (level 3).
                if (DownloadSoftTaskManager.isComplete(item.link) && DownloadSoftTaskManager.isUnzipFail(
                        item.link
                    ) ||
                    //下载失败
                    DownloadSoftTaskManager.isFail(item.link)
                ) {
                    progressBar.visibility = View.GONE
                    btnRetry.visibility = View.GONE
                    tvVersion.visibility = View.VISIBLE
                    ivDownloadState.visibility = View.VISIBLE
                    ivDownloadState.setImageLevel(3) //重试
                    ivDownloadState.isEnabled = true
                } else if (DownloadSoftTaskManager.isComplete(item.link) && (DownloadSoftTaskManager.isUnzipWait(
                        item.link
                    ) || DownloadSoftTaskManager.isUnzipRunning(item.link))
                ) { //解压
                    // Download done, unzip waiting or running: the bar shows the stored progress
                    // and the icon is disabled so it can't be tapped.
                    progressBar.visibility = View.VISIBLE
                    btnRetry.visibility = View.GONE
                    tvVersion.visibility = View.GONE
                    ivDownloadState.visibility = View.VISIBLE
                    val progress = DownloadSoftTaskManager.getProgress(item.link)
                    if (progress != null) {
                        progressBar.progress = progress.toInt()
                    }
                    ivDownloadState.setImageLevel(4)
                    ivDownloadState.isEnabled = false
                    if (DownloadSoftTaskManager.isUnzipRunning(item.link)) {
                        // Only the third layer of the progress drawable is recoloured; it takes
                        // the teal colour while unzipping and the yellow one while downloading.
                        layerDrawable.getDrawable(2).setColorFilter(
                            resources.getColor(com.evtavo.baseres.R.color.bg_color_1CD6B1),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                } else if (DownloadSoftTaskManager.isComplete(item.link) && DownloadSoftTaskManager.isUnzipSucc(
                        item.link
                    )) {
                    progressBar.visibility = View.GONE
                    btnRetry.visibility = View.GONE
                    tvVersion.visibility = View.VISIBLE
                    ivDownloadState.visibility = View.VISIBLE
                    ivDownloadState.setImageLevel(2) //已安装
                    ivDownloadState.isEnabled = false
                    // The task record is dropped and cur_version raised, so the next bind falls
                    // through to the version check, which gives 0 and shows installed.
                    DownloadSoftTaskManager.removeRecord(item.link)
                    item.cur_version = item.versionNo
                } else if (DownloadSoftTaskManager.isStop(item.link) ||
                    DownloadSoftTaskManager.isRunning(item.link) ||
                    DownloadSoftTaskManager.isWait(item.link)
                ) {
                    //下载中、停止中、等待开始
                    progressBar.visibility = View.VISIBLE
                    // Stopped rows show level 0 and running or waiting rows level 1; a tap then
                    // goes to onDownloadClick to resume or stop.
                    btnRetry.visibility = View.GONE
                    tvVersion.visibility = View.GONE
                    ivDownloadState.visibility = View.VISIBLE
                    val progress = DownloadSoftTaskManager.getProgress(item.link)
                    if (progress != null) {
                        progressBar.progress = progress.toInt()
                    }
                    ivDownloadState.isEnabled = true
                    if (DownloadSoftTaskManager.isStop(item.link)) {
                        ivDownloadState.setImageLevel(0) //停止中，需要显示暂停按钮
                    } else {
                        ivDownloadState.setImageLevel(1) //下载，显示停止按钮
                    }
                    layerDrawable.getDrawable(2).setColorFilter(
                        resources.getColor(com.evtavo.baseres.R.color.bg_color_ffcf24),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    // Without both versions none of these views are reset, so a recycled row keeps
                    // its previous look. Example: versionNo "1.10", cur_version "1.9" shows the
                    // get button; equal versions show installed.
                    if (!TextUtils.isEmpty(item.versionNo) && !TextUtils.isEmpty(item.cur_version)) {
                        // Versions are compared part by part between the dots, e.g. "1.10" is
                        // newer than "1.9" because 10 > 9, which enables the update.
                        // A V before the version (V1.10, as the folder scan stores it) is stripped too.
                        ivDownloadState.isEnabled =
                            compareVersion(item.versionNo, item.cur_version) > 0
                        if (ivDownloadState.isEnabled) {
                            btnRetry.visibility = View.VISIBLE
                            ivDownloadState.visibility = View.GONE
                        } else {
                            btnRetry.visibility = View.GONE
                            ivDownloadState.visibility = View.VISIBLE
                            ivDownloadState.setImageLevel(2) //已安装
                        }
                        progressBar.visibility = View.GONE
                        tvVersion.visibility = View.VISIBLE
                    }
                }
            }
            // An empty cur_version falls back to versionNo, e.g. cur_version "" and versionNo
            // "2.1" show "Version:V2.1 | " plus the size.
            var version = item.cur_version
            if (version.isNullOrEmpty()) {
                version = item.versionNo
            }
            holder.setText(R.id.tv_make, item.softPackId)
                .setText(
                    R.id.tv_version,
                    "Version:V$version | ${MemorySizeUtils.byte2FitMemorySizeUnit(item.size.toLong())}"
                )
        }

        /**
         * Sets the icon at once, before the listener's rebind arrives. A stopped task resumes, a
         * running or waiting one is stopped, and any other state starts a new load.
         */
        private fun onDownloadClick(item: SoftPackageEntity, ivDownloadState: ImageView) {
            if (DownloadSoftTaskManager.isUnzipRunning(item.link)) { //解压中不处理点击
                return
            }
            if (!CommonUtils.isNetworkConnected(requireActivity())) {
                showShortToast(com.evtavo.tt.diagnosebases.R.string.diag_common_network_unavailable)
                return
            }
            if (DownloadSoftTaskManager.isStop(item.link)) {
                ivDownloadState.setImageLevel(1) //显示停止按钮
                DownloadSoftTaskManager.resume(item.link)
            } else if (DownloadSoftTaskManager.isRunning(item.link) ||
                //是否处于下载状态
                DownloadSoftTaskManager.isWait(item.link)
            ) {
                ivDownloadState.setImageLevel(0) //显示暂停按钮
                DownloadSoftTaskManager.stop(item.link)
            } else {
                ivDownloadState.setImageLevel(1) //显示停止按钮
                DownloadSoftTaskManager.load(item.link, item.softPackId)
            }
        }

        /**
         * Each toggle starts with no selection and redraws the bottom bar and every row.
         */
        private fun switchEditMode() {
            editable = !editable
            selectItems.clear()
            setBottombarVisibility()
            notifyDataSetChanged()
        }

        fun enterEditor() {
            if (!editable) {
                // Edit mode is not entered while there are no packages.
                if (!data.isNullOrEmpty()) {
                    switchEditMode()
                }
            }
        }

        fun exitEditor() {
            if (editable) {
                switchEditMode()
            }
        }

        /**
         * Works only while the binding exists; outside edit mode the bottom bar is hidden and the
         * delete state is left as it is.
         */
        fun setBottombarVisibility() {
            binding?.let {
                if (editable) {
                    it.bottombar.visibility = View.VISIBLE
                    it.delete.isEnabled = selectItems.isNotEmpty()
                } else {
                    it.bottombar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * One instance is shared by every package link, so register and unregister must pass this same
     * object.
     */
    private val listener: DownloadSoftTaskListener = object : DownloadSoftTaskListener {
        override fun onDownLoadProgress(task: DownloadTask?) {
            updateUIData()
        }

        override fun onUnZipProgress(downloadTask: DownloadTask?, progress: Int) {
            updateUIData()
        }

        override fun onInstallFinish(downloadTask: DownloadTask?) {
            updateUIData()
        }

        override fun onDownLoadOrInstallFail(downloadTask: DownloadTask?) {
            updateUIData()
        }
    }

    /**
     * Each callback and onResume end here; the refresh runs inside safeRunMain and rebinds all
     * rows, not just the one whose task changed.
     */
    private fun updateUIData() {
        safeRunMain { refreshRecyclerView(this) }
    }
}
