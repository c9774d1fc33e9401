/*
 * Shows a list of active-test items in a RecyclerView, where tapping a row highlights it, and
 * turns bottom-bar button presses into event codes sent to the diagnostic software. initView binds
 * the layout and creates the adapter; initData then fills that adapter and the bottom bar from the
 * bundle, so it relies on initView having run first. The back key may be consumed with a toast,
 * depending on run state and configuration. Visibility changes set shared flags on
 * DiagnoseConstants and the running info.
 */
package com.evtavo.diagnosebase.ui.activetest

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.config.DataStreamConfiguration
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.extend.refreshBottomBar
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentActiveTestNewBinding

class ActiveTestFragmentNew : BaseScene() {

    private lateinit var adapter: BindingAdapter

    private lateinit var vb: DiagFragmentActiveTestNewBinding

    private var title: String = ""

    private lateinit var activeTestList: ArrayList<BasicDataStreamBean>

    private lateinit var activeTestButton: ArrayList<BasicButtonBean>

    /**
     * Holds the adapter position of the highlighted row; -1 means no row has been tapped yet.
     */
    private var selectPosition = -1

    /*
    * 获取主标题
    */
    private fun getMainTitle(): String {
        return getString(R.string.diag_fragment_title_activetest)
    }

    private fun initRecyclerView() {
        vb.rvActiveTest.linear()
        adapter = BindingAdapter().apply {
            addType<BasicDataStreamBean>(R.layout.diag_item_active_test_new)
            onBind {
                val model = getModel<BasicDataStreamBean>()
                findView<TextView>(R.id.tv_title).text = model.title
                findView<TextView>(R.id.tv_state)?.text = model.value ?: ""
                findView<TextView>(R.id.tv_unit).text = model.unit
                // Every rebind recomputes the highlight, so only the row matching selectPosition
                // shows as activated.
                itemView.isActivated = (selectPosition == modelPosition)
                itemView.setOnClickListener {
                    val oldPosition = selectPosition
                    selectPosition = modelPosition
                    // Both the previous and the new row are refreshed, so the old highlight is
                    // cleared and the new one drawn.
                    adapter.notifyItemChanged(oldPosition)
                    adapter.notifyItemChanged(selectPosition)
                }
            }
        }
        vb.rvActiveTest.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_active_test_new
    }

    override fun getSceneClassName(): String {
        return "ActiveTestFragmentNew"
    }

    override fun initData(bundle: Bundle?) {
        // With a null bundle nothing is loaded, and the lists and title keep their previous state.
        bundle?.let {
            // Falls back to the default active-test title when the bundle has no "ActiveTitle"
            // entry.
            title = it.getString("ActiveTitle", getString(R.string.diag_fragment_title_activetest))
            activeTestList = it.getSerializable("ActiveTestList").caseArray()
            //动作测试按钮
            activeTestButton = (it.getSerializable("ActiveTestButton")).caseArray()
            DiagnoseCreate.getDiagnoseRunningInfo()?.subTitle = title
            //底部按钮
            val buttonList = arrayListOf<BasicButtonBean>()
            // The bottom bar gets a reversed copy, so buttons [A, B, C] appear as [C, B, A];
            // activeTestButton itself keeps its original order.
            buttonList.addAll(activeTestButton.reversed())
            refreshBottomBar(buttonList);
            DiagnoseCreate.BottomBar()?.setTitle(getMainTitle())
            adapter.models = activeTestList
        }
    }

    override fun initView() {
        vb = DiagFragmentActiveTestNewBinding.bind(requireView())
        initBottomBar()
        initRecyclerView()
    }

    override fun onDiagItemClick(title: String?, cmd: String?) {
        cmd?.let {
            // cmd must be a decimal index; a non-numeric string makes toInt throw.
            val index = it.toInt()
            // Each button maps to 0xC000 plus its index, so cmd "2" sends 0xC002.
            var action = (0xC000 + index)
            // Only the last button is checked, and it sends 0xC100 instead when its type is
            // "monitor_button".
            if (index == activeTestButton.size - 1) {
                if ("monitor_button" == activeTestButton[index].type) {
                    action = 0xC100
                }
            }
            DiagnoseCreate.sendEventData2DiagSoft(action, byteArrayOf())
        }
    }

    /**
     * 拦截返回键：当前不允许返回时提示并消费返回事件
     */
    override fun onKeyBack(): Boolean {
        val runningInfo = DiagnoseCreate.getDiagnoseRunningInfo()
        // While diagnoseStatue is 1, the DataStreamConfiguration flag decides whether back is
        // allowed; otherwise the setting read for the diagnose library path decides.
        if (runningInfo != null && runningInfo.diagnoseStatue == 1) {
            if (!DataStreamConfiguration.isBackFunction) {
                ToastUtils.showShort(R.string.diag_dialog_exit_function)
                // Returning true consumes the back press, so the scene stays open after the toast.
                return true
            }
            return super.onKeyBack()
        }
        if (!FuncfgUtil.getBackFunctionBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH)) {
            ToastUtils.showShort(R.string.diag_dialog_exit_function)
            return true
        }
        return super.onKeyBack()
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            // Becoming visible sets the shared refresh flag, and becoming hidden clears activeTest
            // on the running info.
            DiagnoseConstants.ACTIVE_TEST_REFRESH = true
        } else {
            DiagnoseCreate.getDiagnoseRunningInfo()?.activeTest = false
        }
    }
}
