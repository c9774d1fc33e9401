/*
 * Lets the user choose which recorded data-stream items to play back from a saved report file.
 * initView reads the path and id arguments, sets up a checkbox list and asks RecordManager to read
 * the file. The read callback stores the parsed results in the fields, then readFileFinish fills
 * the list and the bottom bar on the UI thread. Bottom-bar clicks go through onItemClick: confirm
 * keeps only the checked titles from every stream group and opens playback, while select-all and
 * unselect flip every check. A read error shows a dialog whose confirm deletes the file and its
 * report entry. The isCheck flags on the shared menu beans are the only selection state; row taps,
 * bulk actions and confirm all use them.
 */
package com.evtavo.diagnosebase.ui.datastream.playback

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean
import com.renvenix.mycar.jni.RANGE_STRING
import com.renvenix.mycar.jni.X431Integer
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.melbevan.ramessageclient.RaClientApi
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.diagnosebase.ui.datastream.utils.CustomSpeciaGraphPage
import com.evtavo.diagnosebase.utils.THINK_FILE_SERVICE
import com.evtavo.diagnosebase.utils.bindService
import com.evtavo.diagnosebase.utils.startServiceWhenNotRunning
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.record.ReadRecordCallback
import com.evtavo.diagnosebase.utils.record.RecordError
import com.evtavo.diagnosebase.utils.record.RecordManager
import com.evtavo.diagnosebase.view.BaseDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagserver.server.SoftStateInterface
import com.evtavo.diagserver.server.ThinkFileService
import com.evtavo.thinkfile.service.RaMessageThinkFileService
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.getCustomBottomBtn
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamPlaybackChooseBinding
import com.xiaojinzi.component.anno.SceneAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SceneAnno("d.data_stream_playback_choose")
class DataStreamPlaybackChooseFragment : BaseScene() {
    companion object {
        private const val TAG = "DataStreamPlayback"
        /**
         * initView reads the path and id back under these same keys, so the keys must stay in
         * step.
         */
        fun newInstance(reportId: Long ,reportPath: String): DataStreamPlaybackChooseFragment {
            val bundle = Bundle()
            bundle.putString("report_path", reportPath)
            bundle.putLong("report_id", reportId)
            return DataStreamPlaybackChooseFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * These fields hold the file's parsed results; they keep their defaults until readFinish
     * overwrites them.
     */
    var mAllCount: Int = 0
    var mDatastreamTag = X431Integer(0)
    var mDatastreamType: IntArray? = null
    var mDatastreamRange = ArrayList<RANGE_STRING>()
    /**
     * The same list becomes the adapter's models, so flags flipped by row taps are the ones
     * onItemClick reads.
     */
    var selectMenuBeanList: List<BasicSelectMenuBean> = arrayListOf<BasicSelectMenuBean>()
    /**
     * Each inner list is one group of beans; confirm filters every group down to the checked
     * titles.
     */
    var streamAllList = arrayListOf<ArrayList<BasicDataStreamBean>>()
    private lateinit var reportPath: String
    var reportId: Long = 0L
    private lateinit var adapter: BindingAdapter
    private lateinit var vb: DiagFragmentDataStreamPlaybackChooseBinding
    private lateinit var graphPage: CustomSpeciaGraphPage
    private lateinit var normalDrawable: Drawable
    private lateinit var selectedDrawable: Drawable
    private lateinit var toolbar: ITitleBarInterface

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_data_stream_playback_choose
    }

    override fun getSceneClassName(): String {
        return "DataStreamPlaybackChooseFragment"
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initView() {
        // Missing arguments fall back to an empty path and id 0; an empty path only logs an error.
        reportPath = arguments?.getString("report_path", "") ?: ""
        reportId = arguments?.getLong("report_id", 0) ?: 0
        // A NoClassDefFoundError, raised when the service class is absent at runtime, falls back
        // to 0. A null result leaves the conversion type as it was.
        val measureType = try {
            ServiceManager.get(SoftStateInterface::class)?.measureType
        } catch (e: NoClassDefFoundError) {
            0
        }
        measureType?.let {
            // The value goes into a field on the bean class itself, so it applies to every
            // BasicDataStreamBean, not just to this scene's beans.
            BasicDataStreamBean.currconversionType = it
        }
        // Binds to the inflated view, so this must run after the view exists.
        vb = DiagFragmentDataStreamPlaybackChooseBinding.bind(requireView())
        vb.page.setEnableLoadMore(false)
        graphPage = CustomSpeciaGraphPage(requireActivity())
        // The !! throws if either drawable cannot be loaded.
        normalDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.diag_no_check)!!
        selectedDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.diag_check)!!
        // setCompoundDrawables draws with the drawable's own bounds, unlike the intrinsic-bounds
        // variant, so without these bounds the check icons would have no size.
        normalDrawable.setBounds(
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.diag_check_box_size),
            resources.getDimensionPixelSize(R.dimen.diag_check_box_size)
        )
        selectedDrawable.setBounds(
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.diag_check_box_size),
            resources.getDimensionPixelSize(R.dimen.diag_check_box_size)
        )
        // The adapter must exist before readFileFinish assigns its models.
        initRecyclerView()
        if (reportPath.isNotEmpty()) {
            initData(arguments)
        } else {
            LogUtils.e(TAG, "请传入路径")
        }
        // The callbacks may arrive off the main thread. Errors hop to a Main coroutine and the
        // finish path posts through ThreadUtils, so all UI work runs on the UI thread.
        RecordManager.readFile(reportPath, object : ReadRecordCallback {
            override fun readError(error: RecordError) {
                CoroutineScope(Dispatchers.Main).launch {
                    when (error) {
                        RecordError.RECORD_FILE_DAMAGE -> {
                            showFileErrorDialog(getString(R.string.diag_mine_reportfile_error))
                        }
                        RecordError.RECORD_FILE_TOO_LARGE -> {
                            showFileErrorDialog(getString(R.string.diag_mine_reportfile_large))
                        }
                        // Any other read error shows nothing.
                        RecordError.OTHER -> {
                        }
                    }
                }
            }

            override fun readFinish(
                allCount: Int,
                dataStreamTag: X431Integer,
                dataStreamType: IntArray?,
                dataStreamRange: java.util.ArrayList<RANGE_STRING>,
                selectMenuBeanList: MutableList<BasicSelectMenuBean>,
                streamAllList: java.util.ArrayList<java.util.ArrayList<BasicDataStreamBean>>
            ) {
                // All results are stored before readFileFinish is posted, so that method sees the
                // complete data.
                mAllCount = allCount
                mDatastreamTag = dataStreamTag
                mDatastreamType = dataStreamType
                mDatastreamRange = dataStreamRange
                this@DataStreamPlaybackChooseFragment.streamAllList = streamAllList
                this@DataStreamPlaybackChooseFragment.selectMenuBeanList = selectMenuBeanList
                ThreadUtils.runOnUiThread {
                    readFileFinish()
                }
            }

        })
    }

    /**
     * The title is set only when the parent is a ContainerScene; any other parent keeps its own
     * title.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        parentScene?.let {
            if (it is ContainerScene) {
                it.getContainerToolbar().setTitle(mainTitle)
            }
        }
    }

    private val mainTitle: String
        get() = getString(R.string.diag_data_record)

    private fun initRecyclerView() {
        vb.rvDataStream.linear().divider(R.drawable.diag_divider_table)
        adapter = BindingAdapter().apply {
            addType<BasicSelectMenuBean>(R.layout.diag_item_select_datastream)
            onBind {
                val data = getModel<BasicSelectMenuBean>()
                val itemText = findView<TextView>(R.id.tv_system_name)
                itemText.text = data.title
                if (data.isCheck) {
                    itemText.setCompoundDrawables(selectedDrawable, null, null, null)
                } else {
                    itemText.setCompoundDrawables(normalDrawable, null, null, null)
                }
                // A tap flips the model's flag and redraws only that row, which then shows the
                // matching drawable.
                itemView.setOnClickListener {
                    data.isCheck = !data.isCheck
                    adapter.notifyItemChanged(modelPosition)
                }
            }
        }
        vb.rvDataStream.adapter = adapter
    }

    internal fun readFileFinish() {
        // When the record's tag value is 1, the page only shows its content: no bottom bar is
        // built and no models are assigned.
        if (mDatastreamTag.mValue == 1) {
            vb.page.showContent()
            return
        }
        //底部按钮
        initBottomBar()?.let {
            toolbar = it
            it.refresh(
                getCustomBottomBtn(getString(R.string.diag_sure), getString(R.string.diag_select_all))
            )
        }
        // An empty menu list shows the empty state instead of the list.
        if (selectMenuBeanList.isNotEmpty()) {
            vb.page.showContent()
            adapter.models = selectMenuBeanList
        } else {
            vb.page.showEmpty()
        }
    }

    /**
     * The dialog has two buttons. Confirm deletes the record file and its report entry, and cancel
     * has no action of its own.
     */
    internal fun showFileErrorDialog(errorMsg: String) {
        val dialog: BaseDialog =
            MessageDialog(
                requireActivity(),
                getString(R.string.diag_dialog_title_default),
                errorMsg,
                false
            )
        dialog.setButtonBackground(2)
        dialog.setAlphaOnClickListener(
            R.string.diag_btn_confirm,
            true
        ) { v: View? -> deleteRecordFile() }
        dialog.setBetaOnClickListener(
            R.string.diag_btn_canlce,
            true,
            null
        )
        dialog.show()
    }

    /**
     * The file is removed first. The report entry is removed only when a non-zero id was passed
     * in.
     */
    private fun deleteRecordFile() {
        FileUtils.delete(reportPath)
        if (reportId != 0L) {
            try {
                val service = ServiceManager.get(ThinkFileService::class)
                if (service != null) {
                    service.removeReportById(reportId)
                    // The return skips the remote fallback once the local service has handled the
                    // removal.
                    return
                }
                // Fall back to the remote file service when no local one is registered
                sceneContext?.apply {
                    startServiceWhenNotRunning(THINK_FILE_SERVICE)
                    bindService(THINK_FILE_SERVICE) {
                        CoroutineScope(Dispatchers.IO).launch {
                            RaClientApi.INSTANCE.create(this@apply, RaMessageThinkFileService::class.java)
                                .removeReportById(reportId)
                        }
                    }
                }
            } catch (e: NoClassDefFoundError) {
                e.printStackTrace()
                sceneContext?.apply {
                    startServiceWhenNotRunning(THINK_FILE_SERVICE)
                    bindService(THINK_FILE_SERVICE) {
                        CoroutineScope(Dispatchers.IO).launch {
                            RaClientApi.INSTANCE.create(this@apply, RaMessageThinkFileService::class.java)
                                .removeReportById(reportId)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(title: String, index: Int) {
        super.onItemClick(title, index)
        if (title == getString(R.string.diag_sure)) {
            // Collects the checked beans, and their titles for filtering the stream groups.
            val selectDataStreamList = arrayListOf<BasicSelectMenuBean>()
            val selectTitleList = arrayListOf<String>()
            selectMenuBeanList.forEach {
                if (it.isCheck) {
                    selectDataStreamList.add(it)
                    selectTitleList.add(it.title)
                }
            }

            // Example: with only "A" checked and groups [[A,B],[B],[]], the result is [[A],[]].
            // The empty group is skipped, and a group without A still adds an empty list.
            val needDataStreamList = arrayListOf<ArrayList<BasicDataStreamBean>>()
            streamAllList.forEach {
                if (it.isNotEmpty()) {
                    val needItem = arrayListOf<BasicDataStreamBean>()
                    it.forEach { bean ->
                        if (selectTitleList.contains(bean.title)) {
                            needItem.add(bean)
                        }
                    }
                    needDataStreamList.add(needItem)
                }
            }
            // The guard looks only at the first kept group: it must contain at least one checked
            // bean, or a toast asks for a selection.
            if (needDataStreamList.isEmpty() || needDataStreamList[0].isEmpty()){
                //如果一个数据选项都没有则提示选择至少一项
                ToastUtils.showShort(R.string.diag_toast_need_select_before)
                return
            }
            // The router opens the container scene with the page key and a nested bundle holding
            // both lists. If the router classes are missing at runtime, a ContainerScene is built
            // directly around DataStreamPlaybackFragment.
            try{
                Router.withScene("d.container").navigate<Scene>()?.run {
                    this.arguments = Bundle().apply {
                        putString("page", "d.data_stream_playback")
                        putBundle("arguments", Bundle().apply {
                            putSerializable("dataStreamSelectList", selectDataStreamList)
                            putSerializable("allDataStreamList", needDataStreamList)
                        })
                    }
                    // The scene returned by the router is pushed onto this scene's navigation
                    // stack.
                    this@DataStreamPlaybackChooseFragment.requireNavigationScene().push(this)

                }
            }catch (error: NoClassDefFoundError){
                val containerScene = ContainerScene()
                containerScene.setChildScene(DataStreamPlaybackFragment.newInstance(selectDataStreamList, needDataStreamList))
                requireNavigationScene().push(containerScene)
                error.printStackTrace()
            }


        } else if (title == getString(R.string.diag_select_all)) {
            // Checks every item, redraws the whole list and changes the second button to unselect.
            selectMenuBeanList.forEach {
                it.isCheck = true
            }
            adapter.notifyDataSetChanged()
            toolbar.refresh(
                getCustomBottomBtn(getString(R.string.diag_sure), getString(R.string.diag_unselect))
            )
        } else if (title == getString(R.string.diag_unselect)) {
            // Clears every check, redraws the whole list and restores the select-all button.
            selectMenuBeanList.forEach {
                it.isCheck = false
            }
            adapter.notifyDataSetChanged()
            toolbar.refresh(
                getCustomBottomBtn(getString(R.string.diag_sure), getString(R.string.diag_select_all))
            )
        }
    }

    override fun onKeyBack(): Boolean {
        return false
    }
}
