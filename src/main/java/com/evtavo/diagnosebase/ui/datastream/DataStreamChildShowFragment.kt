/*
 * Shows a list of data stream values, some with sub-items, that arrive in a Bundle. The user can
 * switch between two adapter layouts, toggle the measurement unit, pick numeric items to graph,
 * record, and save a report. initView must run first, because it binds the layout, builds the
 * toolbar and creates the adapter that initData later fills. initData converts the values on the
 * IO dispatcher. Back on the main thread it flattens them into adapterData through
 * dealWithAdapterData and enables the toolbar buttons. Selections live in one DataStreamIndex that
 * each new adapter is given, so they survive layout switches. A non-null graphScene means the
 * graph covers the list, which changes how back presses and recording checks behave.
 */
package com.evtavo.diagnosebase.ui.datastream

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.ktx.replace
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.bean.RecordType
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamChild
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChild
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChildAdapter
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChildListAdapter
import com.evtavo.diagnosebase.ui.datastream.adapter.buildAdapterData
import com.evtavo.diagnosebase.ui.datastream.adapter.updateAdapterData
import com.evtavo.diagnosebase.ui.datastream.logic.DataStreamManager
import com.evtavo.diagnosebase.ui.datastream.utils.DataStreamIndex
import com.evtavo.diagnosebase.utils.conversion.MeasureConversion
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.extend.isNumber
import com.evtavo.diagnosebase.utils.getTempPath
import com.evtavo.diagnosebase.view.dialog.DataStreamRecordPopup
import com.evtavo.diagserver.server.SoftStateInterface
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.getCustomBottomBtn
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamChildShowBinding
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

class DataStreamChildShowFragment : BaseDataStreamScene() {
    override fun getLayoutId(): Int = R.layout.diag_fragment_data_stream_child_show

    private lateinit var vb: DiagFragmentDataStreamChildShowBinding

    override fun getSceneClassName(): String = "DataStreamChildShowFragment"

    /**
     * Holds the observable flags and drawables bound into the layout as the "state" variable. It
     * is created in initView, so nothing may touch it before that.
     */
    private lateinit var mState: DataStreamChildShowFragmentState
    private var toolbar: ITitleBarInterface? = null
    /**
     * Created in startRecord. While its isRecording() is true, back presses with no graph open are
     * refused and the button tagged 1002 is blocked.
     */
    private var dataStreamRecordDialog: DataStreamRecordPopup? = null
    /**
     * Replaced on every layout switch in switchTable. Each new instance must be given the shared
     * dataStreamIndex, the select mode and the click listener again.
     */
    private lateinit var dataStreamAdapter: DataStreamWithChildAdapter
    /**
     * Built only from the first array initData receives. Later refreshes reuse it, so its
     * positions refer to that first list's groups.
     */
    private lateinit var dataStreamIndex: DataStreamIndex
    /**
     * Count passed to the record popup and written back to the running info. It is derived in
     * initData.
     */
    internal var mDataStreamCount: Int = 0
    /**
     * The flattened rows, groups and children, that the adapter shows. They are built once and
     * then updated in place, so row positions stay the same across refreshes.
     */
    private var adapterData: ArrayList<Any> = arrayListOf()


    /**
     * Collects the title of every group and of each group's sub-items, in display order. It
     * returns an empty list until initRecyclerView has created the adapter.
     */
    override fun getTranslateContent(): ArrayList<String> {
        val arrayList = arrayListOf<String>()
        if (::dataStreamAdapter.isInitialized) {
            uiData.forEach {
                arrayList.add(it.title)
                if (it is BasicDataStreamWithSubItemBean) {
                    it.arrSubItemDataStream.forEach { child ->
                        arrayList.add(child.title)
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * May run many times for the same stream. The first call builds the index and rows, and later
     * calls update the existing rows. A null bundle returns at once and leaves the screen empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData(bundle: Bundle?) {
        if (bundle == null) return
        scopeLife {
            withIO {
                // Only the string "1" turns the flag on. A missing key counts as "0".
                haveValueStatus = bundle.getString("DataStreamShow_HaveValueStatus", "0") == "1"
                currentDataStreamType = bundle.getString("DataStreamShow_Type", "0")
                val array = bundle.getSerializable("DataStreamShow").caseArray<BasicDataStreamBean>()
                // Assigned before the loop below, which converts each bean, or only the sub-items
                // for grouped beans.
                BasicDataStreamBean.currconversionType = measureType
                // A grouped bean's own entry is not converted, only its children.
                array.forEach {
                    if (it is BasicDataStreamWithSubItemBean) {
                        it.arrSubItemDataStream.forEach { child ->
                            child.doConversion()
                        }
                    } else {
                        it.doConversion()
                    }
                }
                // Fields bound to the UI and the adapter are touched only inside this main-thread
                // block.
                withMain {
                    uiData = array
                    // Guarded so the index and the selections it holds are not rebuilt on later
                    // refreshes.
                    if (!::dataStreamIndex.isInitialized) {
                        dataStreamIndex = DataStreamIndex(array)
                        dataStreamAdapter.dataStreamIndex = dataStreamIndex
                    }
                    dealWithAdapterData(array)
                    // A unit toggle sets isUnitChange. The next refresh redraws every row once and
                    // clears the flag, because the conversion can change values in any row.
                    if (isUnitChange) {
                        isUnitChange = !isUnitChange
                        dataStreamAdapter.notifyDataSetChanged()
                    }

                    // While recording is flagged in the running info, each refresh is also passed
                    // to the popup.
                    DiagnoseCreate.getDiagnoseRunningInfo()?.let {
                        if (it.isDatastreamRecord) {

                            dataStreamRecordDialog?.recordData(uiData)

                        }
                    }
                    // For types "810" and "800" the count is the list size. Otherwise it comes
                    // from the running info, falling back to the bundle's "DataStreamCount" when
                    // that is zero or absent. Example: running info null and bundle "12" gives 12.
                    // toInt throws NumberFormatException if the string is not an integer.
                    if (currentDataStreamType != "810" && currentDataStreamType != "800") {
                        mDataStreamCount =
                            DiagnoseCreate.getDiagnoseRunningInfo()?.dataStreamCount ?: 0
                        if (mDataStreamCount <= 0) {
                            mDataStreamCount =
                                bundle.getString("DataStreamCount", "0").toInt()
                        }
                    } else {
                        mDataStreamCount = uiData.size
                    }
                    // Written back so the next refresh reads the same count from the running info.
                    DiagnoseCreate.getDiagnoseRunningInfo()?.dataStreamSelectJumpType =
                        "datastream"

                    DiagnoseCreate.getDiagnoseRunningInfo()?.dataStreamCount = mDataStreamCount


                    // New items are pushed to the manager only while a graph scene is showing.
                    if (uiData.isNotEmpty()) {
                        if (DataStreamManager.getInstance() != null && null != graphScene) {
                            DataStreamManager.getInstance()!!.addDataStreamItem(uiData)
                        }
                    }
                    // Report, record and custom are enabled only when the list has data.
                    if (uiData.isEmpty()) {
                        toolbar?.setEnable(getString(R.string.diag_btn_report), false)
                        toolbar?.setEnable(getString(R.string.diag_btn_record), false)
                        toolbar?.setEnable(getString(R.string.diag_btn_custom), false)
                    } else {
                        toolbar?.setEnable(getString(R.string.diag_btn_report), true)
                        toolbar?.setEnable(getString(R.string.diag_btn_record), true)
                        toolbar?.setEnable(getString(R.string.diag_btn_custom), true)
                    }
                }
            }
        }
    }


    /**
     * Runs before the graph is removed. It brings back the layout icon and the unit icon for the
     * current measureType, and converts uiData again.
     */
    private fun doSomethingBeforeHideGraphScene() {
        toolbar?.setRightVisible(tableOrListDrawableId, true)
        refreshMeasureType()
    }

    /**
     * Hides the layout icon and both unit icons while the graph covers the list.
     */
    private fun doSomethingWhenShowGraphScene() {
        toolbar?.setRightVisible(tableOrListDrawableId, false)
        toolbar?.setRightVisible(R.drawable.toolbar_right_si_normal, false)
        toolbar?.setRightVisible(R.drawable.toolbar_right_bs_normal, false)
    }

    /**
     * Clearing graphScene makes the next back press leave the screen. Selections are cleared, and
     * this scene becomes the toolbar listener again.
     */
    private fun resetGraphStatus() {
        graphScene = null
        cleanSelected()
        toolbar?.setBarClickListener(this)
        toolbar?.setRightVisible(tableOrListDrawableId, true)
    }

    override fun initView() {
        vb = DiagFragmentDataStreamChildShowBinding.bind(requireView())
        mState = DataStreamChildShowFragmentState()
        vb.setVariable(BR.state, mState)
        // The toolbar starts with the report button set and the list icon shown, matching the
        // standard adapter that initRecyclerView creates.
        toolbar = initBottomBar()?.apply {
            refresh(getCustomBottomBtn(getString(R.string.diag_btn_report)))
            setRightVisible(R.drawable.toolbar_right_list_normal, true)
            setTitle(getMainTitle())
        }
        initTableTitle()

        // Falls back to 0 when the service is absent or its class cannot be loaded.
        measureType = try {
            ServiceManager.get(SoftStateInterface::class)?.measureType ?: 0
        } catch (e: NoClassDefFoundError) {
            0
        }
        refreshMeasureType()
        initRecyclerView()
    }

    private fun initTableTitle() {
        // Bounds are set here, 10dp wide by 10.5dp high, because the binding receives only the
        // Drawable objects.
        var min: Drawable? = ContextCompat.getDrawable(requireActivity(), R.drawable.diag_ic_min)
        var max: Drawable? = ContextCompat.getDrawable(requireActivity(), R.drawable.diag_ic_max)

        val px = ConvertUtils.dp2px(10f)
        val px1 = ConvertUtils.dp2px(10.5f)

        min?.setBounds(0, 0, px, px1)
        max?.setBounds(0, 0, px, px1)
        mState.minDrawable.set(min)
        mState.maxDrawable.set(max)
    }

    private fun getMainTitle(): String {
        return getString(R.string.diag_fragment_title_datastreamshow)
    }

    /**
     * For measureType 0 it shows toolbar_right_si_normal and hides toolbar_right_bs_normal; any
     * other value does the reverse. It then converts uiData with that type.
     */
    private fun refreshMeasureType() {
        if (measureType == 0) {
            toolbar?.setRightVisible(R.drawable.toolbar_right_si_normal, true)
            toolbar?.setRightVisible(R.drawable.toolbar_right_bs_normal, false)
        } else {
            toolbar?.setRightVisible(R.drawable.toolbar_right_si_normal, false)
            toolbar?.setRightVisible(R.drawable.toolbar_right_bs_normal, true)
        }
        MeasureConversion.convertMeasure(measureType, uiData)
    }

    private fun initRecyclerView() {
        // Change animations are off, so the frequent notifyItemChanged calls from updates do not
        // cross-fade rows.
        vb.recyclerView.itemAnimator?.run {
            (this as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }
        vb.recyclerView.linear().adapter = DataStreamWithChildAdapter(this, standardValueHelper)
            .also {
                dataStreamAdapter = it
                setAdapterChildItemClickListener()
            }
        dataStreamAdapter.models = adapterData
        // setOnScrollListener replaces any listener set before, rather than adding another.
        vb.recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Throttled to one report per 800 ms. Example: scroll events at 0, 500 and 900 ms
                // report at 0 and 900, since 900 − 0 > 800, and skip 500.
                if (DiagnoseCreate.isNewFrame) {
                    val time = System.currentTimeMillis()
                    if (time - mOnScrollTimes > 800) {
                        val visiblePosF =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        val visiblePosL =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        DiagnoseProcessInfoUtil.getInstance().setVisiblePosition(visiblePosF, visiblePosL, false)
                        mOnScrollTimes = time
                    }
                }
            }

            // When scrolling stops, the first visible row is mapped to its group position. In
            // new-frame mode the first and last groups are sent and the method returns. Otherwise
            // only the first group goes to setFirstPos2Ref.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (dataStreamAdapter.models != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val oldPos =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // A row that is not a DataStreamWithChild is cast to DataStreamChild, so
                        // the model list must hold only these two types.
                        val firstFatherPos = when (val currentItem = dataStreamAdapter.models?.get(oldPos)) {
                            is DataStreamWithChild -> currentItem.itemGroupPosition
                            else -> (currentItem as DataStreamChild).itemGroupPosition
                        }
                        if (DiagnoseCreate.isNewFrame) {
                            val position =
                                (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            val firstFatherPosShouldSend =
                                when (val shouldSendItem =
                                    dataStreamAdapter.models?.get(position)) {
                                    is DataStreamWithChild -> shouldSendItem.itemGroupPosition
                                    else -> (shouldSendItem as DataStreamChild).itemGroupPosition
                                }
                            DiagnoseProcessInfoUtil.getInstance().setVisiblePosition(
                                firstFatherPos,
                                firstFatherPosShouldSend,
                                false
                            )
                            return
                        }
                        // This lookup falls back to group 0 for any other row type instead of
                        // casting.
                        val currentShowItem = (vb.recyclerView.models ?: arrayListOf<Any?>())[oldPos]
                        val firstFatherPos2 = when (currentShowItem) {
                            is DataStreamWithChild -> currentShowItem.itemGroupPosition
                            is DataStreamChild -> currentShowItem.itemGroupPosition
                            else -> 0
                        }
                        DiagnoseProcessInfoUtil.getInstance().setFirstPos2Ref(
                            firstFatherPos2,
                            DiagnoseConstants.DATASTREAM_PAGE,
                            arrayListOf()
                        )
                    }
                }
            }
        })
    }

    /**
     * Time of the last reported visible range, used by the 800 ms throttle in onScrolled.
     */
    private var mOnScrollTimes: Long = 0


    /**
     * Handles taps on child rows and must be installed on each new adapter. In select mode it
     * toggles numeric children, with at most 4 selected. Outside select mode it opens a graph for
     * that one child. Non-numeric values only show a toast, and a null value is checked as an
     * empty string.
     */
    private fun setAdapterChildItemClickListener() {
        dataStreamAdapter.onClick(R.id.menu_list_item) { _ ->
            val item = getModel<DataStreamChild>()
            val isNumber = (item.dataStreamBean.value ?: "").isNumber()
            if (dataStreamAdapter.selectMode) {
                if (isNumber) {
                    // At the cap only deselection is allowed. With 4 items chosen, tapping a fifth
                    // shows the limit toast and returns without changing anything.
                    if (dataStreamIndex.selectCount == 4) {
                        if (!dataStreamIndex.isSelectWhenNotExpand(item.itemGroupPosition, item.position)) {
                            ToastUtils.showShort(
                                BaseApplication.mContext.resources.getString(
                                    R.string.diag_graph_over_limit_with_number,
                                    4
                                )
                            )
                            return@onClick
                        }
                    }
                    if (dataStreamIndex.isSelectWhenNotExpand(item.itemGroupPosition, item.position)) {
                        dataStreamIndex.removeSelectPositionWhenNotExpand(item.itemGroupPosition, item.position)
                    } else {
                        dataStreamIndex.addSelectPositionWhenNotExpand(item.itemGroupPosition, item.position)
                    }
                    // Redraws only the tapped row to show its new selection state.
                    adapter.notifyItemChanged(modelPosition)
                } else {
                    ToastUtils.showShort(BaseApplication.mContext.resources.getString(R.string.diag_value_is_not_a_number))
                }
            } else {
                if (isNumber) {
                    // For the all-info-new type the graph source is marked as the text list before
                    // the graph opens.
                    if (currentDataStreamType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW) {
                        DiagnoseProcessInfoUtil.getInstance().setTypeGrapDataStreamFor94(DiagnoseProcessInfoUtil.typeGrapDataStreamFor94_TextList)
                    }
                    showSingleGraph(dataStreamIndex.getSingleSelectMapByPositionWhenNotExpand(item.itemGroupPosition,item.position))
                    doSomethingWhenShowGraphScene()
                } else {
                    ToastUtils.showShort(BaseApplication.mContext.resources.getString(R.string.diag_value_is_not_a_number))
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(title: String, index: Int) {
        when (title) {
            getString(R.string.diag_btn_report) -> {
                saveReport()
            }

            getString(R.string.diag_btn_record) -> {
                // Recording starts only when running info exists and is not already recording. The
                // external free space must also exceed the threshold: bytes divided by 1024 three
                // times give gigabytes. The temp directory must exist or be created, and every
                // other case returns silently.
                val info = DiagnoseCreate.getDiagnoseRunningInfo()
                if (info == null || info.isDatastreamRecord) {
                    return
                }
                if (SDCardUtils.getExternalAvailableSize() / 1024f / 1024f / 1024f > 2.861023e-05f) {
                    val fileTemp = FileUtils.createOrExistsDir(File(getTempPath()))
                    if (fileTemp) {
                        startRecord()
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            getString(R.string.diag_btn_custom) -> {
                // Enters select mode and swaps the bottom bar for a single confirm button.
                dataStreamAdapter.setSelect(true)
                toolbar?.refresh(getCustomBottomBtn(getString(R.string.diag_common_confirm)))
            }

            getString(R.string.diag_common_confirm) -> {
                // Select mode is left and the report buttons are restored before the count check.
                // So an empty selection still exits select mode, showing a toast instead of a
                // graph.
                dataStreamAdapter.setSelect(false)
                dataStreamAdapter.notifyDataSetChanged()
                toolbar?.refresh(getCustomBottomBtn(getString(R.string.diag_btn_report)))
                if (dataStreamIndex.selectCount == 0) {
                    ToastUtils.showShort(R.string.diag_toast_need_one_item)
                    return
                }
                // Only the reference is dropped here. The replace in showSingleGraph swaps the
                // scene shown in fl_content.
                if (null != graphScene) {
                    graphScene = null
                }
                if (currentDataStreamType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW) {
                    DiagnoseProcessInfoUtil.getInstance().setTypeGrapDataStreamFor94(DiagnoseProcessInfoUtil.typeGrapDataStreamFor94_TextList)
                }
                showSingleGraph(dataStreamIndex.selectMap)
                toolbar?.setRightVisible(tableOrListDrawableId, false)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun cleanSelected() {
        // Clears every selection in the shared index, then redraws all rows.
        dataStreamIndex.cleanSelect()
        dataStreamAdapter.notifyDataSetChanged()
    }

    /**
     * With recording on and no graph open, it refuses with a toast and returns false. With a graph
     * open, it removes the graph and returns false, resetting state even if removal throws. With
     * no graph, it sends a message chosen by the stream type, hides the layout icon and returns
     * true.
     */
    override fun onKeyBack(): Boolean {
        StatisticsUtils.getInstance().diagnosisClick("点击返回")

        if (dataStreamRecordDialog?.isRecording() == true && graphScene == null) {
            ToastUtils.showShort(R.string.diag_toast_mustbe_stop_record)
            return false
        }
        if (graphScene != null) {
            doSomethingBeforeHideGraphScene()
            try {
                remove(graphScene!!)
                resetGraphStatus()
            } catch (e: Exception) {
                resetGraphStatus()
            }
        } else {
            if (currentDataStreamType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW) {
                DiagnoseProcessInfoUtil.getInstance().setRefDsRet(byteArrayOf(0x0, 0x0, 0x2, 0xFF.toByte(), 0xFF.toByte()))
            } else {
                DiagnoseCreate.sendDiagnoseMessage("34", "7", 5)
            }
            toolbar?.setRightVisible(tableOrListDrawableId, false)
            return true
        }
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Tags 1006 and 1005 pick the list and the standard layout. 1009 and 1008 set measureType
        // to 0 and 1, and also set isUnitChange so the next initData redraws all rows. 1002 goes
        // to the base class only when not recording.
        when (btn.tag) {
            1006 -> {
                switchTable(false)
            }
            1005 -> {
                switchTable(true)
            }
            1009 -> {
                measureType = 0
                isUnitChange = true
                refreshMeasureType()
            }
            1008 -> {
                measureType = 1
                isUnitChange = true
                refreshMeasureType()
            }
            1002 -> {

                if (dataStreamRecordDialog?.isRecording() == true) {
                    ToastUtils.showShort(R.string.diag_toast_mustbe_stop_record)
                    return
                }
                super.onCommonClick(res, btn)
            }
            else -> super.onCommonClick(res, btn)
        }
    }

    /**
     * Each call creates a new adapter of the matching type. It carries over select mode, the
     * shared index, the click listener and the same adapterData list. tableOrListDrawableId
     * records which icon to restore after the graph closes.
     */
    private fun switchTable(isStandard: Boolean) {
        if (isStandard) {
            // The standard layout shows the header title with no top margin. The list layout below
            // hides it and uses a 7dp margin.
            mState.titleVisible.set(true)
            (vb.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ConvertUtils.dp2px(0f)
            toolbar?.setRightVisible(R.drawable.toolbar_right_list_normal, true)
            toolbar?.setRightVisible(R.drawable.toolbar_right_table_normal, false)
            val isSelectMode = dataStreamAdapter.selectMode
            dataStreamAdapter = DataStreamWithChildAdapter(this, standardValueHelper)
            dataStreamAdapter.selectMode = isSelectMode
            dataStreamAdapter.dataStreamIndex = dataStreamIndex
            setAdapterChildItemClickListener()
            tableOrListDrawableId = R.drawable.toolbar_right_list_normal
            vb.recyclerView.adapter = dataStreamAdapter
            dataStreamAdapter.models = adapterData
            return
        }

        toolbar?.setRightVisible(R.drawable.toolbar_right_list_normal, false)
        toolbar?.setRightVisible(R.drawable.toolbar_right_table_normal, true)
        tableOrListDrawableId = R.drawable.toolbar_right_table_normal
        mState.titleVisible.set(false)
        (vb.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ConvertUtils.dp2px(7.0f)
        val isSelectMode = dataStreamAdapter.selectMode

        dataStreamAdapter = DataStreamWithChildListAdapter(this, standardValueHelper)
        dataStreamAdapter.selectMode = isSelectMode
        dataStreamAdapter.dataStreamIndex = dataStreamIndex
        setAdapterChildItemClickListener()
        vb.recyclerView.adapter = dataStreamAdapter
        dataStreamAdapter.models = adapterData
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup is cleared and dismissed so it does not outlive the view. The toolbar icons
        // this screen added are hidden.
        dataStreamRecordDialog?.clear()
        dataStreamRecordDialog?.dismiss()
        toolbar?.setRightVisible(tableOrListDrawableId, false)
        toolbar?.setRightVisible(R.drawable.toolbar_right_si_normal, false)
        toolbar?.setRightVisible(R.drawable.toolbar_right_bs_normal, false)
    }

    override fun refreshValueStatus() {
        super.refreshValueStatus()
        // The range column shows when the stream reports value status or a standard value has been
        // chosen.
        mState.standardRangeVisible.set(haveValueStatus || standardValueHelper.isChooseStandardValue)
    }

    /**
     * selectMap comes from dataStreamIndex, either one child's entry or all selections. The graph
     * replaces whatever fl_content holds, under the tag "DataStreamGraphScene".
     */
    fun showSingleGraph(selectMap: LinkedHashMap<Int, ArrayList<Int>>) {
        graphScene = DataStreamGraphScene.newInstance(currentDataStreamType, selectMap, standardValueHelper)
        replace(R.id.fl_content, graphScene!!, "DataStreamGraphScene")
    }


    /**
     * 开始录制
     */
    private fun startRecord() {
        // The running info is flagged before the popup exists, so initData forwards refreshes once
        // dataStreamRecordDialog is assigned. The popup's callback runs onKeyBack, and its stop
        // listener tells an open graph that recording has ended.
        DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord = true
        DiagnoseCreate.setDatastreamRecordFlag(true, 13)
        dataStreamRecordDialog =
            DataStreamRecordPopup(requireActivity()) {
                this@DataStreamChildShowFragment.onKeyBack()
            }.apply {
                setData(RecordType.DATA_STREAM, uiData, mDataStreamCount)
                setRecordStopListener { _, _ ->
                    graphScene?.setRecordState(false)
                }
            }
        dataStreamRecordDialog!!.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun translateFinish(map: Map<String, String>) {
        // The base class applies the translations, then every row is redrawn to show them.
        super.translateFinish(map)
        dataStreamAdapter.notifyDataSetChanged()
    }

    /**
     * When adapterData is empty it builds new rows and gives them to the adapter. Otherwise it
     * updates the rows in place and notifies only the changed indexes. If the build yields no
     * rows, the next call builds again.
     */
    internal fun dealWithAdapterData(uiData: MutableList<BasicDataStreamBean>) {
        if (adapterData.isEmpty()) {
            adapterData = buildAdapterData(uiData)
            dataStreamAdapter.models = adapterData
            return
        }
        updateAdapterData(uiData, adapterData) { index: Int ->
            dataStreamAdapter.notifyItemChanged(index)
        }
    }

    /**
     * A plain holder created directly in initView, not obtained from a ViewModelProvider.
     */
    class DataStreamChildShowFragmentState : ViewModel() {
        /**
         * Starts true to match the standard adapter shown first.
         */
        val titleVisible = ObservableField<Boolean>(true)
        val standardRangeVisible = ObservableField<Boolean>(false)

        val minDrawable: ObservableField<Drawable?> = ObservableField()

        val maxDrawable: ObservableField<Drawable?> = ObservableField()
    }
}
