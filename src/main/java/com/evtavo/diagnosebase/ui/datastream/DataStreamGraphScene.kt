/*
 * Plots the selected data stream items on a custom graph and, when exactly one item is selected,
 * shows its current value, unit and standard range in a header above it. The scene registers
 * itself with DataStreamManager in initData and unregisters in onDestroyView; each
 * updateDataStream push first refreshes the header through mState, then forwards all data to
 * CustomGraphManager. The selection map, from parent index to sub-item indices, arrives in the
 * arguments Bundle from newInstance and is replaced whenever the drawer popup reports a change.
 * The standard value helper is set directly on the instance, and a recording flag blocks one
 * bottom-bar button and shifts the graph's bottom margin.
 */
package com.evtavo.diagnosebase.ui.datastream

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.group.GroupScene
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.toolbar.ToolbarExt
import com.evtavo.diagnosebase.ui.datastream.adapter.max
import com.evtavo.diagnosebase.ui.datastream.adapter.min
import com.evtavo.diagnosebase.ui.datastream.adapter.getNowValueColor
import com.evtavo.diagnosebase.ui.datastream.logic.DataStreamManager
import com.evtavo.diagnosebase.ui.datastream.logic.DataStreamObserver
import com.evtavo.diagnosebase.ui.datastream.logic.TcDataStreamManager
import com.evtavo.diagnosebase.ui.datastream.utils.CustomGraphManager
import com.evtavo.diagnosebase.ui.datastream.utils.SerializableMap
import com.evtavo.diagnosebase.ui.popup.SelectDataStreamDrawerPopup
import com.evtavo.diagnosebase.utils.StandardValueHelper
import com.evtavo.diagnosebase.utils.extend.getBottomBar
import com.evtavo.diagnosebase.view.dialog.MinAndMaxDialog
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamGraphBinding

class DataStreamGraphScene : BaseScene(), DataStreamObserver {
    /**
     * Bound in initView to the already inflated layout; mState and mEvent are handed to it as the
     * state and event binding variables.
     */
    private lateinit var vb: DiagFragmentDataStreamGraphBinding

    private lateinit var mState: DataStreamGraphSceneState

    private lateinit var mEvent: DataStreamGraphSceneEvent

    //图形管理器
    private lateinit var graphManager: CustomGraphManager

    //是否处于录制中 true：录制中 false：停止录制
    private var isRecording = false

    //数据流标准值
    private var standardValueHelper = StandardValueHelper()

    //value和unit的字体大小
    private var valueTextSize = 0f
    private var unitTextSize = 0f

    /**
     * Filled once, from latestData of the first non-empty update, and used as the item list of the
     * selection drawer; later updates do not refresh it.
     */
    private val dataStreamList = mutableListOf<BasicDataStreamBean>()
    private val mDSManager = TcDataStreamManager(arrayListOf(),0).apply {
        setData_type("DATASTREAM")
    }


    override fun getLayoutId(): Int = R.layout.diag_fragment_data_stream_graph

    override fun getSceneClassName(): String = SCENE_TAG

    /**
     * Because registration happens here rather than in initView, updateDataStream guards its use
     * of mState and graphManager with isInitialized checks.
     */
    override fun initData(state: Bundle?) {
        DiagnoseProcessInfoUtil.getInstance().clearCollectedDataStreamNo()
        DataStreamManager.getInstance().registerObserver(this)
    }

    override fun initView() {
        getBottomBar()?.setRightVisible(1015, false)
        vb = DiagFragmentDataStreamGraphBinding.bind(requireView())
        mState = DataStreamGraphSceneState()
        mEvent = DataStreamGraphSceneEvent()
        vb.setVariable(BR.state, mState)
        vb.setVariable(BR.event, mEvent)
        // Must run before refreshMapMarginBottom and before any update reaches graphManager; it
        // reads the arguments stored by newInstance.
        initGraphManager()
        valueTextSize =
            resources.getDimension(R.dimen.diag_data_stream_show_text_value)
        unitTextSize =
            resources.getDimension(R.dimen.diag_data_stream_show_text_unit)
        // Applies the current recording flag to the freshly bound layout, so a flag set before
        // initView still takes effect.
        refreshMapMarginBottom()
    }

    private fun initGraphManager() {
        // The non-null assertion throws if the layout has no rl_customCombine view.
        graphManager = CustomGraphManager(findViewById<RelativeLayout>(R.id.rl_customCombine)!!)
        graphManager.uiType = arguments?.getString(KEY_DATA_STREAM_TYPE) ?: ""
        // The flag is true only for the ALL_INFO_NEW UI type and is reset to false in
        // onDestroyView.
        DataStreamManager.getInstance()
            .setbShowGrapDataStreamFor94Type(graphManager.uiType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)
        // Only a ClassCastException is caught; a stored value of another type falls back to an
        // empty map, which means nothing is selected.
        val selectMap: LinkedHashMap<Int, java.util.ArrayList<Int>> = try {
            arguments?.getSerializable(KEY_SELECT_MAP) as LinkedHashMap<Int, ArrayList<Int>>
        } catch (e: ClassCastException) {
            LinkedHashMap<Int, java.util.ArrayList<Int>>()
        }
        // Selection and helper are assigned before show so the first drawing already uses them.
        graphManager.selectMap = selectMap
        graphManager.standardValueHelper = standardValueHelper
        graphManager.show()
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Only the button tagged 1002 is blocked while recording; every other button goes straight
        // to the base handling.
        if (btn.tag == 1002) {
            if (isRecording) {
                ToastUtils.showShort(R.string.diag_toast_mustbe_stop_record)
                return
            }
        }
        super.onCommonClick(res, btn)
    }

    /**
     * Each entry of datas belongs to one parent index, and the last element of each inner list is
     * taken as its latest sample.
     */
    override fun updateDataStream(
        times: Long,
        datas: List<ArrayList<BasicDataStreamBean>>,
        latestData: List<BasicDataStreamBean>, translationMap: SerializableMap?
    ) {
        if (datas.isEmpty()) return
        if (dataStreamList.isEmpty()) {
            dataStreamList.addAll(latestData)
        }
        // The header only updates once the view and graph manager are set up
        if (::mState.isInitialized && ::graphManager.isInitialized) {
            // The header is shown only for a single selection; the graph update at the end runs in
            // every case.
            if (graphManager.getSelectCount() == 1) {
                mState.carInfoVisible.set(true)
                var smartDS: BasicDataStreamBean
                var signalId: String
                var min = 0.0
                var max = 0.0
                // With one selection, the first key of the map is the selected parent, so the
                // non-null assertion on its sub list cannot fail.
                val parentIdex = graphManager.selectMap.keys.first()
                val sub = graphManager.selectMap[parentIdex]!!
                if (sub.isEmpty()) {
                    // If parentIdex is outside datas, or its inner list is empty, indexing or
                    // last() throws here.
                    signalId = datas[parentIdex].last().title
                    smartDS = datas[parentIdex].last()
                } else {
                    val childIndex = graphManager.selectMap[parentIdex]!!.first()
                    Log.e("Forgone", "parentIndex:$parentIdex;childIndex:$childIndex")
                    Log.e("Forgone", "dataSize:" + datas.size + ";")
                    smartDS = datas[parentIdex].last()
                    // signalId is the parent title followed by the child title, e.g. "Battery" and
                    // "Cell 1" give "BatteryCell 1". The header title, however, is the child's own
                    // title, because smartDS is reassigned to the child.
                    if (smartDS is BasicDataStreamWithSubItemBean) {
                        val basicDataStreamWithSubItemBean =
                            smartDS as BasicDataStreamWithSubItemBean
                        signalId = basicDataStreamWithSubItemBean.title +
                                (basicDataStreamWithSubItemBean.arrSubItemDataStream[childIndex] as BasicDataStreamBean).title
                        smartDS = basicDataStreamWithSubItemBean.arrSubItemDataStream[childIndex] as BasicDataStreamBean
                    } else {
                        // A sub-item selection on a bean without sub-items falls back to the
                        // parent's own title and sample.
                        signalId = smartDS.title
                    }
                }
                mState.dataStreamTitle.set(smartDS.title)
                // In standard-value mode the bounds come from the helper's map keyed by signalId,
                // and each missing bound becomes 0.0. The range text then reads, for example,
                // "0.5-3.0" after the prefix.
                if (standardValueHelper.isChooseStandardValue) {
                    min = standardValueHelper.standardValueMap[signalId]?.min ?: 0.0
                    max = standardValueHelper.standardValueMap[signalId]?.max ?: 0.0
                    mState.value.set(
                        SpanUtils().append(
                            (smartDS.value ?: "").replace(
                                " ",
                                ""
                            )
                        )
                            .setFontSize(ConvertUtils.sp2px(valueTextSize))
                            .setForegroundColor(
                                smartDS.getNowValueColor(
                                    this.requireActivity(),
                                    min,
                                    max
                                )
                            ).run {
                                // Spaces are stripped from both value and unit, so "12 .5" shows
                                // as "12.5"; the unit is appended in the smaller size only when
                                // something is left after stripping.
                                if (!smartDS.unit?.replace(" ", "").isNullOrEmpty()) {
                                    append((smartDS.unit ?: "").replace(" ", "")).setFontSize(
                                        ConvertUtils.sp2px(
                                            unitTextSize
                                        )
                                    )
                                } else {
                                    this
                                }
                            }.create()
                    )
                    mState.standardValue.set(getString(R.string.diag_ecology_standard_range) + min + "-" + max)
                } else {
                    // Otherwise the bounds are parsed from the bean's own min and max strings. A
                    // value that cannot be parsed leaves 0.0, and these bounds decide the colour
                    // from getNowValueColor.
                    try {
                        min = smartDS.min.toDouble()
                    } catch (_: Exception) {
                    }
                    try {
                        max = smartDS.max.toDouble()
                    } catch (_: Exception) {
                    }
                    mState.value.set(
                        SpanUtils().append(
                            (smartDS.value ?: "").replace(
                                " ",
                                ""
                            )
                        )
                            .setFontSize(ConvertUtils.sp2px(valueTextSize))
                            .setForegroundColor(
                                smartDS.getNowValueColor(this.requireActivity(), min, max)
                            ).run {
                                if (!smartDS.unit?.replace(" ", "").isNullOrEmpty()) {
                                    append((smartDS.unit ?: "").replace(" ", "")).setFontSize(
                                        ConvertUtils.sp2px(
                                            unitTextSize
                                        )
                                    )
                                } else {
                                    this
                                }
                            }.create()
                    )
                    // The bean's standardvalue string is shown verbatim after the prefix, and an
                    // empty one clears the line.
                    if (!smartDS.standardvalue.isNullOrEmpty()) {
                        mState.standardValue.set(getString(R.string.diag_ecology_standard_range) + smartDS.standardvalue)
                    } else {
                        mState.standardValue.set("")
                    }
                }
            } else {
                // Zero or several selections hide the header but leave the last written values in
                // mState.
                mState.carInfoVisible.set(false)
            }
        }
        // The graph receives a mutable copy of the list on every non-empty push, even before the
        // header state exists.
        if (::graphManager.isInitialized) graphManager.updateDataStream(datas.toMutableList(), times)
    }

    fun updateSpeciaDatastreamAddition(
        times: Long,
        datas: MutableList<BasicDataStreamBean>?
    ) {
    }

    /**
     * Undoes initData and initGraphManager: resets the type flag and stops further pushes, then
     * clears the collected data stream numbers again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        DataStreamManager.getInstance().setbShowGrapDataStreamFor94Type(false)
        DataStreamManager.getInstance().unregisterObserver(this)
        DiagnoseProcessInfoUtil.getInstance().clearCollectedDataStreamNo()
        mDSManager.clear()
        mDSManager.reset()
    }

    /**
     * Before removing itself, the scene hands the bottom bar's click listener back to the grid
     * scene or child fragment that hosts it. It always returns true, consuming the back key.
     */
    override fun onKeyBack(): Boolean {
        if (parentScene != null && parentScene is DataStreamShowFragment) {
            (parentScene as DataStreamShowFragment).doSomethingBeforeHideFrameLayout()
            val scene =
                (parentScene as DataStreamShowFragment).findSceneByTag("DataStreamGridGraphScene") as DataStreamGridGraphScene?
            if (scene != null) {
                DiagnoseCreate.BottomBar()?.setBarClickListener(scene)
            }
        }
        if (parentScene != null && parentScene is DataStreamChildShowFragment) {
            DiagnoseCreate.BottomBar()
                ?.setBarClickListener(parentScene as DataStreamChildShowFragment)
        }
        (parentScene as? GroupScene)?.remove(this)
        return true
    }


    /**
     * 更新是否为正在录制状态
     */
    fun setRecordState(isRecording: Boolean) {
        this.isRecording = isRecording
        refreshMapMarginBottom()
    }

    private fun refreshMapMarginBottom() {
        // The lookup is null-safe, so calling this before the view exists does nothing; while
        // recording the bottom margin is 55dp, otherwise 0.
        findViewById<RelativeLayout>(R.id.rl_customCombine)?.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                if (isRecording) (ConvertUtils.dp2px(55f)) else ConvertUtils.dp2px(0f)
        }
    }

    /**
     * Called by newInstance before the scene is attached, so initGraphManager later passes this
     * same helper to the graph manager.
     */
    private fun setStandardValueHelper(standardValueHelper: StandardValueHelper) {
        this.standardValueHelper = standardValueHelper
    }

    companion object {
        const val SCENE_TAG = "DataStreamGraphScene"
        const val KEY_DATA_STREAM_TYPE = "DATA_STREAM_TYPE"
        const val KEY_SELECT_MAP = "DATA_STREAM_SELECT_MAP"
        /**
         * Only the type and the map go into the Bundle; the helper is kept as a field of the new
         * instance.
         */
        fun newInstance(
            dataStreamType: String,
            selectMap: LinkedHashMap<Int, ArrayList<Int>>,
            standardValueHelper: StandardValueHelper
        ): DataStreamGraphScene {
            return DataStreamGraphScene().apply {
                arguments = Bundle().apply {
                    putString(KEY_DATA_STREAM_TYPE, dataStreamType)
                    putSerializable(KEY_SELECT_MAP, selectMap)
                }
                setStandardValueHelper(standardValueHelper)
            }
        }

        /**
         * An empty sub list marks the whole parent item as selected rather than any of its
         * sub-items.
         */
        fun newInstance(
            dataStreamType: String,
            selectPosition: Int,
            standardValueHelper: StandardValueHelper
        ): DataStreamGraphScene {
            val map = LinkedHashMap<Int, ArrayList<Int>>()
            map[selectPosition] = ArrayList()
            return newInstance(dataStreamType, map, standardValueHelper)
        }

        /**
         * Each position becomes a whole-item selection; a duplicate position collapses into one
         * key.
         */
        fun newInstance(
            dataStreamType: String,
            selectPositionList: ArrayList<Int>,
            standardValueHelper: StandardValueHelper
        ): DataStreamGraphScene {
            val map = LinkedHashMap<Int, ArrayList<Int>>()
            for (selectIndex in selectPositionList) {
                map[selectIndex] = ArrayList()
            }
            return newInstance(dataStreamType, map, standardValueHelper)
        }
    }

    /**
     * Holds the click listeners exposed to the layout through the event binding variable.
     */
    inner class DataStreamGraphSceneEvent {
        val showSelectDrawerPopup: View.OnClickListener = View.OnClickListener { v -> onShowSelectDrawerPopup(v) }
        val minAndMaxClick: View.OnClickListener = View.OnClickListener { v -> onMinAndMaxClick(v) }
        /**
         * The drawer shares graphManager's current map and lists dataStreamList, which stays empty
         * until the first update arrives; the change listener is attached after show.
         */
        private fun onShowSelectDrawerPopup(view: View) {
            val drawerPopup = SelectDataStreamDrawerPopup(
                requireActivity(),
                dataStreamList, 4
            ).apply {
                selectMap = graphManager.selectMap
            }
            XPopup.Builder(requireActivity()).popupPosition(PopupPosition.Right)
                .asCustom(drawerPopup)
                .show()
            drawerPopup.onSelectChangeListener(::onSelectMapChanged)
        }

        val bottomLayoutClick: View.OnClickListener = View.OnClickListener { v -> onBottomLayoutClick(v) }

        /**
         * Replacing the map changes the selection count checked by the next updateDataStream,
         * which may switch the header on or off.
         */
        private fun onSelectMapChanged(selectMap: LinkedHashMap<Int, ArrayList<Int>>) {
            graphManager.selectMap = selectMap
        }

        /**
         * The dialog starts from the graph's current single-item bounds and applies the confirmed
         * pair through initMinAndMax.
         */
        private fun onMinAndMaxClick(view: View) {
            MinAndMaxDialog(
                requireActivity(),
                graphManager.singleMin,
                graphManager.singleMax
            ) { min, max -> onMinAndMaxChanged(min, max) }.show()
        }

        // Consumes clicks on the bottom layout without any action
        private fun onBottomLayoutClick(view: View) {

        }

        private fun onMinAndMaxChanged(min: Double, max: Double) {
            graphManager.initMinAndMax(min, max)
        }
    }

    /**
     * titlePath and carInfo are read once when the state is built; the observable fields are
     * written by updateDataStream.
     */
    class DataStreamGraphSceneState {
        val titlePath: SpannableStringBuilder = ToolbarExt.getToolbarPathSpannableString()
        val carInfo: String = ToolbarExt.getCarInfo()
        val carInfoVisible = ObservableField<Boolean>()
        val dataStreamTitle = ObservableField<String>()
        val value = ObservableField<SpannableStringBuilder>()
        val standardValue = ObservableField<String>()
    }


}
