/*
 * Runs an ADAS diagnosis screen with a left column of four functions: system selection, system
 * scan, calibration and health report. Each function is shown as one page of a ViewPager, and a
 * bottom button bar changes its entries with the scan state. System data comes from the
 * SysListTopViewUtils singleton. initView and refreshTopologyData read the full list, filter and
 * sort the ADAS systems, group them by type name for the topology view, and feed the scan-result
 * and health-report adapters. mDataStatus, mCurrentFunctionItem and mSystemScanStyle together
 * decide which buttons show, whether the progress bar appears and whether switching or going back
 * needs a confirm dialog. User actions leave as byte messages through
 * DiagnoseCreate.sendDiagnoseByteMessage or as flags set on the singleton.
 */
package com.evtavo.diagnosebase.ui.systopology

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.BasicSysListTopSystemInfoBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.AdasCaliFuncBean
import com.evtavo.diagnosebase.bean.CaliFuncSubItemBean
import com.evtavo.diagnosebase.ui.systopology.adapter.FaultCodeData
import com.evtavo.diagnosebase.ui.systopology.adapter.SystemStatusData
import com.evtavo.diagnosebase.utils.getAdasSysType
import com.evtavo.diagnosebase.utils.getAdasSystemNameByType
import com.evtavo.diagnosebase.utils.getCaliNameForType
import com.evtavo.diagnosebase.utils.report.saveAllSystemDiagnoseReport
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagnosebase.view.adapter.SystemStateCodePagerAdapter
import com.evtavo.diagnosebase.view.systopology.ADASSysListTopoView
import com.evtavo.toolbar.bar.BottomBtn
import com.evtavo.toolbar.bar.getCustomBottomBtn
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutSysTopologyAdasMainBinding
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * ADAS系列 系统健康状态
 */
class AdasSysListTopViewFragment : BaseScene(), View.OnClickListener {

    //数据状态
    private var mDataStatus = SysListTopViewUtils.UIShowType_SelectItem

    //是否显示暂停按钮
    private var mShowPauseBtn = true
    /**
     * Bound in initView from the root view. Every other view lookup goes through it, so no method
     * that touches mBinding may run before initView.
     */
    private lateinit var mBinding: DiagLayoutSysTopologyAdasMainBinding
    /**
     * Full system list read from SysListTopViewUtils and replaced on every refreshTopologyData.
     * arrAdasSystemInfo, mapLine2ArrSys, the scan rows and the health-report rows are all derived
     * from it.
     */
    private lateinit var mArrSystemInfo: ArrayList<BasicSysListTopSystemInfoBean>

    /**
     * Only the entries whose isADASSytem() is true, sorted by scanStatus. The selection grid, the
     * topology map, the clear-code rescan and reports made outside the health-report function all
     * read this list.
     */
    private lateinit var arrAdasSystemInfo: ArrayList<BasicSysListTopSystemInfoBean> //ADAS系统 数据集合的数组
    /**
     * Keyed by the name getAdasSystemNameByType returns, so systems whose types map to the same
     * name share one list. It is given to the topology view at construction and again through
     * setUpdateData.
     */
    private lateinit var mapLine2ArrSys: HashMap<String, ArrayList<BasicSysListTopSystemInfoBean>> //分支用的HashMap
    /**
     * Created in initAdasTopology. The switch listener in initLeftFunctions and clickSystemScan
     * call it, so it must exist before initLeftFunctions runs.
     */
    private lateinit var mADASSysTopologyView: ADASSysListTopoView//ADAS系统健康状态的拓扑图
    /**
     * This view, the next three and mHealthScanView are inflated in initTabs and added to the
     * pager in the order of the VP_POSITION constants.
     */
    private lateinit var mTopologyMainView: View//拓扑状态结果 界面
    private lateinit var mSysScanListView: View//系统诊断列表 界面
    private lateinit var mSystemSelectView: View//系统选择 界面
    private lateinit var mCalibrationFunctionView: View//校准功能 界面

    //当前功能模块下标
    private var mCurrentFunctionItem: Int = POSITION_FUNCTION_SYS_SELECT

    //系统扫描方式
    private var mSystemScanStyle: Int = SYSTEM_SCAN_STYLE_ADAS

    //系统扫描结果适配器
    private lateinit var mSystemScanAdapter: BindingAdapter
    /**
     * First calibration level, one cell per AdasCaliFuncBean. It is swapped with
     * mCalibrationFunctionChildRv by parent-cell clicks, by onClick on the calibration label and
     * by onKeyBack; at most one of the two is meant to be visible.
     */
    private lateinit var mCalibrationFunctionParentRv: RecyclerView
    private lateinit var mCalibrationFunctionChildRv: RecyclerView

    private lateinit var mHealthScanView: View
    /**
     * Assigned inside setup in initHealthReportList, so refreshData can replace its models later.
     */
    private lateinit var mHealthReportAdapter: BindingAdapter

    //显示用的对话框
    private var mMessageDialog: MessageDialog? = null
    /**
     * Holds only the latest DTC popup opened from the topology view. onKeyBack closes it first
     * when it is still showing.
     */
    private var mDTCPop: SysListTopologyDTCPop? = null


    /**
     * The POSITION_FUNCTION values double as child indexes of llFunctionList. initLeftFunctions
     * and setFunctionSelect treat a child's index as its function position, so the layout's child
     * order must follow these numbers.
     */
    companion object {

        //左侧功能按钮的枚举
        const val POSITION_FUNCTION_SYS_SELECT = 0//系统选择
        const val POSITION_FUNCTION_SYS_SCAN = 1//系统扫描
        const val POSITION_FUNCTION_ADAS_CALIBRATION = 2//校准功能
        const val POSITION_FUNCTION_HEALTH_REPORT = 3//健康报告

        //ViewPager页面枚举
        const val VP_POSITION_ADAS_TOPOLOGY = 0//拓扑状态
        /**
         * The VP_POSITION values are indexes into the page list built in initTabs.
         * setProgressBarState tests the raw indexes 1 and 4, which are the scan list and the
         * health report pages.
         */
        const val VP_POSITION_ADAS_SYS_SCAN_LIST = 1//系统诊断列表
        const val VP_POSITION_ADAS_SYS_SELECT = 2//系统选择
        const val VP_POSITION_ADAS_CALIBRATION_FUNCTION = 3//校准功能
        const val VP_POSITION_HEALTH_REPORT = 4 //健康报告

        //系统扫描方式
        const val SYSTEM_SCAN_STYLE_ADAS = 0//ADAS系统扫描方式
        /**
         * Records which function started the last scan. It is compared with mCurrentFunctionItem
         * to decide whether the continue, clear-code and start buttons belong to the page on
         * screen.
         */
        const val SYSTEM_SCAN_STYLE_HEALTH = 1//健康报告的扫描方式

        //弹出对话框的枚举
        const val DIALOG_TYPE_REMIND = 1
        /**
         * showDialog matches only DIALOG_TYPE_REMIND and DIALOG_TYPE_STOP by name. Any other
         * value, including DIALOG_TYPE_BACK, takes the else branches for both the message and the
         * confirm action.
         */
        const val DIALOG_TYPE_STOP = 2
        const val DIALOG_TYPE_BACK = 3
    }


    //点击事件
    override fun onClick(v: View) {
        // The four function labels share one rule. Tapping the function already current does
        // nothing, except for calibration. While the status is CurrScanning or ScannDTCEND, the
        // switch is replaced by the REMIND dialog, whose confirm asks the scan to stop instead of
        // switching.
        when (v.id) {
            R.id.tv_adas_system_select -> {//系统选择
                if (mCurrentFunctionItem != POSITION_FUNCTION_SYS_SELECT) {
                    if (mDataStatus == SysListTopViewUtils.UIShowType_CurrScanning || mDataStatus == SysListTopViewUtils.UIShowType_ScannDTCEND) {
                        showDialog(DIALOG_TYPE_REMIND)
                    } else {
                        functionItemClick(POSITION_FUNCTION_SYS_SELECT)
                    }
                }
            }
            R.id.tv_adas_system_scan -> {//ADAS 系统扫描
                if (mCurrentFunctionItem != POSITION_FUNCTION_SYS_SCAN) {
                    if (mDataStatus == SysListTopViewUtils.UIShowType_CurrScanning || mDataStatus == SysListTopViewUtils.UIShowType_ScannDTCEND) {
                        showDialog(DIALOG_TYPE_REMIND)
                    } else {
                        functionItemClick(POSITION_FUNCTION_SYS_SCAN)
                    }
                }
            }
            R.id.tv_adas_calibration_function -> {//校准功能
                if (mCurrentFunctionItem != POSITION_FUNCTION_ADAS_CALIBRATION) {
                    if (mDataStatus == SysListTopViewUtils.UIShowType_CurrScanning || mDataStatus == SysListTopViewUtils.UIShowType_ScannDTCEND) {
                        showDialog(DIALOG_TYPE_REMIND)
                    } else {
                        functionItemClick(POSITION_FUNCTION_ADAS_CALIBRATION)
                    }
                } else {
                    // Tapping calibration again while its second level is open returns to the
                    // first level, the same as onKeyBack does.
                    if (mCalibrationFunctionChildRv.visibility == View.VISIBLE) {
                        mCalibrationFunctionChildRv.visibility = View.GONE
                        mCalibrationFunctionParentRv.visibility = View.VISIBLE
                    }
                }
            }
            R.id.tv_adas_health_report -> {//健康报告
                if (mCurrentFunctionItem != POSITION_FUNCTION_HEALTH_REPORT) {
                    if (mDataStatus == SysListTopViewUtils.UIShowType_CurrScanning || mDataStatus == SysListTopViewUtils.UIShowType_ScannDTCEND) {
                        showDialog(DIALOG_TYPE_REMIND)
                    } else {
                        functionItemClick(POSITION_FUNCTION_HEALTH_REPORT)
                    }
                }
            }
        }
    }

    override fun getSceneClassName(): String {
        return "AdasSysListTopViewFragment"
    }

    override fun initData(bundle: Bundle?) {
        // A null bundle leaves everything as it is. Otherwise a missing dataType falls back to
        // UIShowType_SelectItem before the full refresh.
        bundle?.let {
            //刷新拓扑状态
            refreshTopologyData(
                it.getInt(
                    "dataType",
                    SysListTopViewUtils.UIShowType_SelectItem
                )
            )
        }
    }


    //初始化底部按钮
    private fun initFunctionBtn() {
        // Registers five buttons by their display strings. initFunctionBtnState and onItemClick
        // look them up through the same getString calls, so both sides must keep reading the same
        // resources. BottomBar() is asserted non-null here, while later calls use safe calls and
        // do nothing when it is null.
        mBinding.bottomLayoutAdas.addView(
            DiagnoseCreate.BottomBar()!!
                .initBottomToolBar(
                    getCustomBottomBtn(
                        *arrayOf(
                            BottomBtn(getString(R.string.diag_start_scan)),
                            BottomBtn(getString(R.string.diag_btn_stop_reportrecord)),
                            BottomBtn(getString(R.string.diag_btn_report)),
                            BottomBtn(getString(R.string.diag_btn_clear_code)),
                            BottomBtn(getString(R.string.diag_btn_system_scan_continue))
                        )
                    ),
                    this, true
                )
        )
        DiagnoseCreate.BottomBar()?.setTitle(R.string.diag_title_adas)
    }

    //刷新功能按钮状态
    private fun initFunctionBtnState() {//当前模块 0系统选择 1系统扫描 2校准调试 3 健康报告
        // Start-scan visibility is false outside the scan and health functions. Inside them it is
        // true in SelectItem and false during CurrScanning or ScannDTCEND. In any other status it
        // is true unless the SLTOP_CONT bit is set and this page ran the last scan. Example: with
        // ScannEnd, CONT set, item SYS_SCAN and style ADAS it is false while continue is shown.
        // Moving to health report with style still ADAS makes it true.
        DiagnoseCreate.BottomBar()?.setVisible(
            getString(R.string.diag_start_scan),
            if (mCurrentFunctionItem == POSITION_FUNCTION_SYS_SCAN || mCurrentFunctionItem == POSITION_FUNCTION_HEALTH_REPORT) if (mDataStatus == SysListTopViewUtils.UIShowType_SelectItem) true else if (mDataStatus == SysListTopViewUtils.UIShowType_CurrScanning || mDataStatus == SysListTopViewUtils.UIShowType_ScannDTCEND) false else if (needShowBtnScanEnd(
                    SysListTopViewUtils.SLTOP_CONT
                )
            ) !((mCurrentFunctionItem == POSITION_FUNCTION_SYS_SCAN && mSystemScanStyle == SYSTEM_SCAN_STYLE_ADAS) || (mCurrentFunctionItem == POSITION_FUNCTION_HEALTH_REPORT && mSystemScanStyle == SYSTEM_SCAN_STYLE_HEALTH)) else true else false
        )
        // Pause shows only while the status is neither SelectItem nor ScannEnd, on the scan or
        // health function, and only while mShowPauseBtn is set. A clear-code rescan clears that
        // flag.
        DiagnoseCreate.BottomBar()?.setVisible(
            getString(R.string.diag_btn_stop_reportrecord),
            if (mDataStatus == SysListTopViewUtils.UIShowType_SelectItem || mDataStatus == SysListTopViewUtils.UIShowType_ScannEnd) false else (mCurrentFunctionItem == POSITION_FUNCTION_SYS_SCAN || mCurrentFunctionItem == POSITION_FUNCTION_HEALTH_REPORT) && mShowPauseBtn
        )
        // Report is offered only after ScannEnd, on every function.
        DiagnoseCreate.BottomBar()?.setVisible(
            getString(R.string.diag_btn_report),
            mDataStatus == SysListTopViewUtils.UIShowType_ScannEnd
        )
        // Continue needs ScannEnd, the SLTOP_CONT bit from getScanedBtnType, and the page whose
        // function matches mSystemScanStyle. Start scan is hidden in exactly the ScannEnd case
        // where this one shows.
        DiagnoseCreate.BottomBar()?.setVisible(
            getString(R.string.diag_btn_system_scan_continue),
            mDataStatus == SysListTopViewUtils.UIShowType_ScannEnd && needShowBtnScanEnd(
                SysListTopViewUtils.SLTOP_CONT
            ) && ((mCurrentFunctionItem == POSITION_FUNCTION_SYS_SCAN && mSystemScanStyle == SYSTEM_SCAN_STYLE_ADAS) || (mCurrentFunctionItem == POSITION_FUNCTION_HEALTH_REPORT && mSystemScanStyle == SYSTEM_SCAN_STYLE_HEALTH))
        )
        // Clear-code uses the same conditions as continue but tests the SLTOP_OCD bit.
        DiagnoseCreate.BottomBar()?.setVisible(
            getString(R.string.diag_btn_clear_code),
            (mDataStatus == SysListTopViewUtils.UIShowType_ScannEnd && needShowBtnScanEnd(
                SysListTopViewUtils.SLTOP_OCD
            )) && ((mCurrentFunctionItem == POSITION_FUNCTION_SYS_SCAN && mSystemScanStyle == SYSTEM_SCAN_STYLE_ADAS) || (mCurrentFunctionItem == POSITION_FUNCTION_HEALTH_REPORT && mSystemScanStyle == SYSTEM_SCAN_STYLE_HEALTH))
        )
    }

    override fun initView() {
        // bind attaches to the view already inflated from getLayoutId. The !! throws if that view
        // carries no data-binding root.
        mBinding = DataBindingUtil.bind(requireView())!!
        // The initial status comes from the fragment arguments. It defaults to
        // UIShowType_SelectItem when arguments is null or has no dataType.
        arguments?.let {
            mDataStatus = it.getInt(
                "dataType",
                SysListTopViewUtils.UIShowType_SelectItem
            )
        }
        //获取 诊断原始数据
        mArrSystemInfo = SysListTopViewUtils.getInstance().getArrSysListTopSystemInfo()
        // Order matters here: the ADAS list filters mArrSystemInfo, and the topology map groups
        // the ADAS list.
        arrAdasSystemInfo = getArrAdasSysListInfo()
        mapLine2ArrSys = getTopologyViewSysInfo()
        //获取进入时的扫描方式
        mSystemScanStyle = SysListTopViewUtils.getInstance().getSystemScanStyle()
        //获取进入时的功能选项
        mCurrentFunctionItem = SysListTopViewUtils.getInstance().getCurrentFuncItem()
        //初始化视图
        initViews()
    }

    //初始化视图
    private fun initViews() {
        // The order of these calls is required. The pager pages must exist before any page is
        // filled, and the bottom bar before its visibility is set. The topology view must exist
        // before initLeftFunctions, whose first functionItemClick touches the pager and progress
        // bar. refreshData needs both adapters, so it cannot work before the last two calls.
        initTabs()
        initFunctionBtn()
        // This is the only call that sees the mCurrentFunctionItem read from the singleton.
        // initLeftFunctions then overwrites it with the first visible function.
        initFunctionBtnState()
        initAdasTopology()
        initLeftFunctions()
        initSysSelectList()
        initSystemScanList()
        initCalibrationFunctionList()
        //初始化健康报告
        initHealthReportList()
    }

    //初始化tab
    @SuppressLint("InflateParams")
    private fun initTabs() {
        // The tabs switch only between the topology page and the scan list page. They are visible
        // only in the system scan function.
        mBinding.tabs.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_topology) {
                mBinding.viewPager.currentItem =
                    VP_POSITION_ADAS_TOPOLOGY
            } else if (checkedId == R.id.rb_sys_list) {
                mBinding.viewPager.currentItem =
                    VP_POSITION_ADAS_SYS_SCAN_LIST
            }
        })
        // Pages are inflated without a parent and handed to SystemStateCodePagerAdapter. Their
        // list order defines the VP_POSITION indexes.
        val inflater = LayoutInflater.from(requireActivity())
        //初始化视图
        mTopologyMainView = inflater.inflate(
            R.layout.diag_layout_sys_topology_view,
            null
        )
        mSysScanListView = inflater.inflate(
            R.layout.diag_layout_sys_scan_list,
            null
        )
        mSystemSelectView = inflater.inflate(
            R.layout.diag_layout_adas_sys_select,
            null
        )
        mCalibrationFunctionView = inflater.inflate(
            R.layout.diag_layout_adas_calibration_function,
            null
        )
        mHealthScanView = inflater.inflate(
            R.layout.diag_layout_adas_health_report,
            null
        )
        val listViews = java.util.ArrayList<View>()
        listViews.add(mTopologyMainView)
        listViews.add(mSysScanListView)
        listViews.add(mSystemSelectView)
        listViews.add(mCalibrationFunctionView)
        listViews.add(mHealthScanView)
        val myViewpagerAdapter =
            SystemStateCodePagerAdapter(requireActivity(), listViews)
        mBinding.viewPager.adapter = myViewpagerAdapter
        // With five pages, offscreenPageLimit 2 keeps up to two pages on each side of the current
        // one attached.
        mBinding.viewPager.offscreenPageLimit = 2
    }

    //初始化左侧功能
    private fun initLeftFunctions() {
        // Both params objects are fetched once and reused by the listener. It edits their
        // leftMargin values, in pixels, and reassigns them so the layout is redone.
        val layoutParams =
            mBinding.llRight.layoutParams as FrameLayout.LayoutParams
        val layoutParams2 =
            mBinding.cbAdasSwitch.layoutParams as FrameLayout.LayoutParams
        // Checked hides the function column and moves the switch and the content to the left edge.
        // Unchecked restores the column and the fixed margins. The topology view is told either
        // way through hideSideberRefresh or changeScanTime.
        mBinding.cbAdasSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.llFunctionList.visibility = View.GONE
                mBinding.cbAdasSwitch.setBackgroundResource(R.drawable.diag_adas_switch_on)
                layoutParams2.leftMargin = 0
                mBinding.cbAdasSwitch.layoutParams = layoutParams2
                layoutParams.leftMargin = 0
                mBinding.llRight.layoutParams = layoutParams
                mADASSysTopologyView.hideSideberRefresh()
            } else {
                mBinding.llFunctionList.visibility = View.VISIBLE
                mBinding.cbAdasSwitch.setBackgroundResource(R.drawable.diag_adas_switch_off)
                layoutParams2.leftMargin = 183
                mBinding.cbAdasSwitch.layoutParams = layoutParams2
                layoutParams.leftMargin = 220
                mBinding.llRight.layoutParams = layoutParams
                mADASSysTopologyView.changeScanTime()
            }
        }
        mBinding.tvAdasSystemSelect.setOnClickListener(this)
        mBinding.tvAdasSystemScan.setOnClickListener(this)
        mBinding.tvAdasCalibrationFunction.setOnClickListener(this)
        mBinding.tvAdasHealthReport.setOnClickListener(this)

        //根据权限 设置是否可见
        mBinding.tvAdasSystemSelect.visibility =
            if (mArrSystemInfo.size != 0) View.VISIBLE else View.GONE
        // Scan and health report each need their bit in getScanModuleButtonType. Selection needs a
        // non-empty system list, and calibration a non-empty title list.
        mBinding.tvAdasSystemScan.visibility =
            if (needShowBtn(SysListTopViewUtils.SS_SCAN_SELECT)) View.VISIBLE else View.GONE
        mBinding.tvAdasCalibrationFunction.visibility =
            if (SysListTopViewUtils.getInstance().getArrTitle().size != 0) View.VISIBLE else View.GONE
        mBinding.tvAdasHealthReport.visibility =
            if (needShowBtn(SysListTopViewUtils.SS_SCAN_ALL)) View.VISIBLE else View.GONE
        //触发第一个可见的功能项
        for (i in 0 until mBinding.llFunctionList.childCount) {
            // The child index i is passed as a function position, which relies on the child order.
            // If no child is visible, nothing is selected and the button state from initViews
            // stays.
            if (mBinding.llFunctionList.getChildAt(i).visibility == View.VISIBLE) {
                functionItemClick(i)
                break
            }
        }
    }

    //切换功能模块 0系统选择 1系统扫描 2校准功能 3健康报告
    private fun functionItemClick(itemPos: Int) {
        // Positions outside 0..3 are ignored.
        when (itemPos) {
            POSITION_FUNCTION_SYS_SELECT -> {//系统选择
                clickSystemSelect()
            }
            POSITION_FUNCTION_SYS_SCAN -> {//ADAS扫描
                clickSystemScan()
            }
            POSITION_FUNCTION_ADAS_CALIBRATION -> {//校准功能
                clickCaliFunc()
            }
            POSITION_FUNCTION_HEALTH_REPORT -> {//健康报告
                clickHealthReport()
            }
        }
    }

    //点击系统选择
    private fun clickSystemSelect() {
        // Each click method follows the same steps: store the position locally and in the
        // singleton, restyle the column, set the tabs and progress bar, and move the pager.
        // Buttons are recomputed last because their rules read the new position.
        mCurrentFunctionItem = POSITION_FUNCTION_SYS_SELECT
        SysListTopViewUtils.getInstance().setCurrentFuncItem(mCurrentFunctionItem)
        setFunctionSelect(mCurrentFunctionItem)
        hideOrShowTopologyTopView(false, false)
        //跳转到系统选择
        mBinding.viewPager.currentItem = VP_POSITION_ADAS_SYS_SELECT
        //刷新功能按钮状态
        initFunctionBtnState()
    }

    //点击系统扫描
    private fun clickSystemScan() {
        mCurrentFunctionItem = POSITION_FUNCTION_SYS_SCAN
        SysListTopViewUtils.getInstance().setCurrentFuncItem(mCurrentFunctionItem)
        setFunctionSelect(mCurrentFunctionItem)
        // Only the scan function shows the tabs. The pager goes to the topology page, and the
        // matching radio button is checked so the tabs agree with the page.
        hideOrShowTopologyTopView(true, false)
        mBinding.viewPager.currentItem = VP_POSITION_ADAS_TOPOLOGY
        mBinding.rbTopology.isChecked = true
        // Forces a redraw of the topology view now that its page is current.
        mADASSysTopologyView.invalidate()
        //刷新功能按钮状态
        initFunctionBtnState()
    }

    //点击校准功能
    private fun clickCaliFunc() {
        mCurrentFunctionItem = POSITION_FUNCTION_ADAS_CALIBRATION
        SysListTopViewUtils.getInstance().setCurrentFuncItem(mCurrentFunctionItem)
        setFunctionSelect(mCurrentFunctionItem)
        mBinding.viewPager.currentItem =
            VP_POSITION_ADAS_CALIBRATION_FUNCTION
        hideOrShowTopologyTopView(false, false)
        //刷新功能按钮状态
        initFunctionBtnState()
    }

    //点击 健康报告
    private fun clickHealthReport() {
        mCurrentFunctionItem = POSITION_FUNCTION_HEALTH_REPORT
        SysListTopViewUtils.getInstance().setCurrentFuncItem(mCurrentFunctionItem)
        setFunctionSelect(mCurrentFunctionItem)
        mBinding.viewPager.currentItem = VP_POSITION_HEALTH_REPORT
        // Passing true lets setProgressBarState show the bar when a scan is running, because the
        // pager has just moved to page 4.
        hideOrShowTopologyTopView(false, true)
        //刷新功能按钮状态
        initFunctionBtnState()
    }


    //选中项为粗体 其余为普通字体
    private fun setFunctionSelect(position: Int) {
        // Casts every child to TextView, so the column must hold only TextViews. Hidden children
        // are reset too, and only the child whose index equals position is activated and bold.
        for (i in 0 until mBinding.llFunctionList.childCount) {
            val tv: TextView = mBinding.llFunctionList.getChildAt(i) as TextView
            if (position == i) {
                tv.isActivated = true
                tv.typeface = Typeface.DEFAULT_BOLD
            } else {
                tv.isActivated = false
                tv.typeface = Typeface.DEFAULT
            }
        }
    }

    //隐藏或显示顶部tab
    private fun hideOrShowTopologyTopView(isShow: Boolean, isHealthReport: Boolean) {
        // The vLine divider follows the tabs. The progress bar is recomputed with show equal to
        // isHealthReport, so switching to any of the other three functions hides it here.
        mBinding.tabs.visibility = if (isShow) View.VISIBLE else View.GONE
        mBinding.vLine.visibility = if (isShow) View.VISIBLE else View.GONE
        //进度条
        setProgressBarState(isHealthReport)
    }

    private fun initAdasTopology() {
        // The root is a fresh placeholder bean. The colour map decides how each scanStatus is
        // painted.
        mADASSysTopologyView = ADASSysListTopoView(
            requireActivity(),
            getRootSys(),
            mapLine2ArrSys,
            getSystemScanStatusColor()
        )
        mADASSysTopologyView.setShowChoice(false)
        val viewGroup: FrameLayout = mTopologyMainView.findViewById(R.id.fl_topology_container)
        viewGroup.addView(mADASSysTopologyView)
        mADASSysTopologyView.setonDownActionListener(object :
            ADASSysListTopoView.onDownActionListener {
            override fun onDown(x: Float, y: Float) {
            }

            override fun onSelectItemDown(line: Int, allSel: Boolean) {
            }

            override fun choiceItem(x: Float, y: Float) {
                // A node tap opens a DTC popup only when the status is not CurrScanning and the
                // view reports a selected bean. A bean whose abbreviation is ADAS opens nothing.
                if (mDataStatus != SysListTopViewUtils.UIShowType_CurrScanning) {
                    val systemInfoBean: BasicSysListTopSystemInfoBean? =
                        mADASSysTopologyView.getSelectedBean()
                    if (systemInfoBean != null) {
                        if ("ADAS" == systemInfoBean.getAbbrSystem()) {
                            return
                        }
                        // Each tap builds a new right-side popup with dragging off, and only the
                        // latest one is kept for onKeyBack.
                        mDTCPop = SysListTopologyDTCPop(requireActivity(), systemInfoBean)
                        XPopup.Builder(requireActivity()).popupPosition(PopupPosition.Right)
                            .enableDrag(false).asCustom(mDTCPop)
                            .show()
                    }
                }
            }

        })
    }

    private fun setupSysSelectList(recyclerView: RecyclerView) {
        // A four-column grid with 10-unit grid dividers, edges included. Both calibration grids
        // reuse the same item layout and divider settings.
        recyclerView.grid(4)
            .divider {
                setDivider(10)
                includeVisible = true
                orientation = DividerOrientation.GRID
            }
            .setup {
                addType<BasicSysListTopSystemInfoBean>(R.layout.diag_item_adas_system_select)
                onBind {
                    val model = getModel<BasicSysListTopSystemInfoBean>()
                    // The title comes from the type name, and the value from the system's own
                    // name.
                    findView<TextView>(R.id.tv_system_title).text =
                        getAdasSystemNameByType(model.systemType.toInt())
                    findView<TextView>(R.id.tv_system_value).text =
                        getModel<BasicSysListTopSystemInfoBean>().systemName
                }
                onClick(R.id.item) {
                    // Sends the enter-system message for this bean's ID. onEnterSystemBtnClick
                    // drops it unless the status is SelectItem or ScannEnd.
                    onEnterSystemBtnClick(getModel<BasicSysListTopSystemInfoBean>().systemID)
                }
            }.models = getSysSelectData()
    }

    /**
     * Called once from initViews. refreshData never resets these models, so the grid keeps the
     * list built at init.
     */
    private fun initSysSelectList() {
        setupSysSelectList(mSystemSelectView.findViewById(R.id.recycler_view))
    }

    private fun setupCaliFuncList(recyclerView: RecyclerView) {
        // Both arrays are asserted non-null by the !! below. getCaliNameForType turns them into
        // first-level beans, each carrying its beanList for the second level.
        val arrTitle = SysListTopViewUtils.getInstance().getArrTitle()
        val arrSystemType = SysListTopViewUtils.getInstance().getArrSystemType()
        val caliNameForType = getCaliNameForType(
            requireActivity(),
            arrSystemType!!,
            arrTitle!!
        )
        recyclerView.grid(4)
            .divider {
                setDivider(10)
                includeVisible = true
                orientation = DividerOrientation.GRID
            }
            .setup {
                addType<AdasCaliFuncBean>(R.layout.diag_item_adas_system_select)
                onBind {
                    findView<TextView>(R.id.tv_system_title).text =
                        getModel<AdasCaliFuncBean>().type
                    findView<TextView>(R.id.tv_system_value).text =
                        getModel<AdasCaliFuncBean>().value
                }
                onClick(R.id.item) {
                    //进入第二层
                    mCalibrationFunctionParentRv.visibility = View.GONE
                    mCalibrationFunctionChildRv.visibility = View.VISIBLE
                    (mCalibrationFunctionChildRv.adapter as BindingAdapter).models =
                        getModel<AdasCaliFuncBean>().beanList
                }
            }.models = caliNameForType
    }

    /**
     * The child grid has no models until a parent cell is clicked.
     */
    private fun setupCaliSubList(recyclerView: RecyclerView) {
        recyclerView.grid(4)
            .divider {
                setDivider(10)
                includeVisible = true
                orientation = DividerOrientation.GRID
            }
            .setup {
                addType<CaliFuncSubItemBean>(R.layout.diag_item_adas_system_select)
                onBind {
                    // Sub-items show only a name. This adapter never makes the title visible
                    // again, so recycled holders stay consistent.
                    findView<TextView>(R.id.tv_system_title).visibility = View.GONE
                    findView<TextView>(R.id.tv_system_value).text =
                        getModel<CaliFuncSubItemBean>().name
                }
                onClick(R.id.item) {
                    // Sends 0, 0, 1 and then pos+128 truncated to one byte. For example, pos 5
                    // gives 133, stored as -123, and pos 128 wraps to 0.
                    DiagnoseCreate.sendDiagnoseByteMessage(
                        "82",
                        byteArrayOf(0, 0, 1, (getModel<CaliFuncSubItemBean>().pos + 128).toByte())
                    )
                }
            }
    }

    /**
     * Both grids live in mCalibrationFunctionView. The child grid starts empty and is filled only
     * by parent clicks.
     */
    private fun initCalibrationFunctionList() {
        //第一层key
        mCalibrationFunctionParentRv =
            mCalibrationFunctionView.findViewById(R.id.parent_recyclerView)
        setupCaliFuncList(mCalibrationFunctionParentRv)
        //第二层value
        mCalibrationFunctionChildRv =
            mCalibrationFunctionView.findViewById(R.id.child_recyclerView)
        setupCaliSubList(mCalibrationFunctionChildRv)
    }

    //初始化健康报告 列表
    private fun initHealthReportList() {
        val recyclerView = mHealthScanView.findViewById<RecyclerView>(R.id.recycler_view)
        // A vertical list of every system, not only the ADAS ones. setup stores this adapter in
        // mHealthReportAdapter so refreshData can replace its models.
        recyclerView.linear()
            .divider {
                setDivider(10)
                includeVisible = true
            }
            .setup {
                mHealthReportAdapter = this
                addType<BasicSysListTopSystemInfoBean>(R.layout.diag_item_adas_health_report)
                onBind {
                    val model = getModel<BasicSysListTopSystemInfoBean>()
                    val tvName = findView<TextView>(R.id.tv_system_name)
                    tvName.text = model.systemName
                    val tvCodeNumber = findView<TextView>(R.id.tv_code_number)
                    val tvStatus = findView<TextView>(R.id.tv_system_status)
                    // With no fault codes, the count is hidden and both name and status are
                    // coloured by state. isScanning() is checked first, so it wins over any stored
                    // scanStatus.
                    if (model.systemFaultCodeBean.size == 0) {
                        tvCodeNumber.visibility = View.GONE
                        if (model.isScanning()) {
                            tvStatus.setText(R.string.diag_status_scanning)
                            tvName.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.yellow))
                            tvStatus.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.yellow))
                        } else if (model.scanStatus == BasicSysListTopSystemInfoBean.STATUS_NOT_SCAN) {
                            tvStatus.setText(R.string.diag_status_no_scanning)
                            tvName.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.gray))
                            tvStatus.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.gray))
                        } else if (model.scanStatus == BasicSysListTopSystemInfoBean.STATUS_NOT_EQUIP) {
                            tvStatus.setText(R.string.diag_status_not_equipped)
                            tvName.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.black))
                            tvStatus.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.black))
                        } else if (model.scanStatus == BasicSysListTopSystemInfoBean.STATUS_FINISH_NORMAL) {
                            tvStatus.setText(R.string.diag_tv_status_normal)
                            tvName.setTextColor(ContextCompat.getColor(context, R.color.green))
                            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
                        } else if (model.scanStatus == BasicSysListTopSystemInfoBean.STATUS_SCANNED_NO_CHECK_DTC) {
                            tvStatus.setText(R.string.diag_status_scanned)
                            tvName.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.black))
                            tvStatus.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.black))
                        }
                    } else {
                        // Any fault code marks the row abnormal in red and shows the code count,
                        // whatever its scanStatus.
                        tvCodeNumber.visibility = View.VISIBLE
                        tvCodeNumber.text = model.systemFaultCodeBean.size.toString()
                        tvStatus.setText(R.string.diag_tv_status_abnormal)
                        tvName.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.red))
                        tvStatus.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.red))
                    }
                }
            }.models = getHealthReportData()
    }

    private fun initSystemScanList() {
        // The adapter is built by hand rather than through setup. Expansion animation is off, and
        // two item types are registered: SystemStatusData rows, and FaultCodeData children shown
        // when a row expands.
        val recyclerView = mSysScanListView.findViewById<RecyclerView>(R.id.rv_system_scan_result)
        val adapter = BindingAdapter()
        adapter.expandAnimationEnabled = false
        adapter.addType<SystemStatusData>(R.layout.diag_item_system_status)
        adapter.addType<FaultCodeData>(R.layout.diag_item_system_status_sub)
        adapter.onBind {
            when (itemViewType) {
                R.layout.diag_item_system_status -> {
                    val model = getModel<SystemStatusData>()
                    val tvName = findView<TextView>(R.id.tv_system_name)
                    tvName.text = model.systemName
                    val tvCodeNumber = findView<TextView>(R.id.tv_code_number)
                    val tvStatus = findView<TextView>(R.id.tv_system_status)
                    if (model.faultCodeCount == 0) {
                        // Rows without codes get a null click listener because holders are
                        // recycled and may still carry the expand listener from a row with codes.
                        itemView.setOnClickListener(null)
                        tvName.setTextColor(ContextCompat.getColor(context, R.color.color_242424))
                        tvStatus.visibility = View.VISIBLE
                        tvCodeNumber.visibility = View.GONE
                        if (model.isScanning) {
                            tvStatus.setText(R.string.diag_status_scanning)
                            tvStatus.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.yellow))
                        } else if (model.scanStatus == BasicSysListTopSystemInfoBean.STATUS_NOT_SCAN) {
                            tvStatus.setText(R.string.diag_status_no_scanning)
                            tvStatus.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.gray))
                        } else if (model.scanStatus == BasicSysListTopSystemInfoBean.STATUS_NOT_EQUIP) {
                            tvStatus.setText(R.string.diag_status_not_equipped)
                            tvStatus.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.black))
                        } else if (model.scanStatus == BasicSysListTopSystemInfoBean.STATUS_FINISH_NORMAL) {
                            // A normal-finish row shows the normal drawable in the count slot with
                            // empty text and hides the status text.
                            tvCodeNumber.visibility = View.VISIBLE
                            tvCodeNumber.text = ""
                            tvCodeNumber.background =
                                ContextCompat.getDrawable(context, R.drawable.diag_quick_test_sys_normal)
                            tvStatus.visibility = View.GONE
                        } else if (model.scanStatus == BasicSysListTopSystemInfoBean.STATUS_SCANNED_NO_CHECK_DTC) {
                            tvStatus.setText(R.string.diag_status_scanned)
                            tvStatus.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.black))
                        }
                    } else {
                        //有故障码时 点击展开或折叠
                        itemView.setOnClickListener { expandOrCollapse() }
                        tvName.setTextColor(ContextCompat.getColor(context, com.evtavo.diagnosebase.R.color.red))
                        tvStatus.visibility = View.GONE
                        tvCodeNumber.visibility = View.VISIBLE
                        tvCodeNumber.text = model.faultCodeCount.toString()
                        tvCodeNumber.background =
                            ContextCompat.getDrawable(context, R.drawable.diag_quick_test_sys_err)
                    }
                }
                R.layout.diag_item_system_status_sub -> {
                    // findParentPosition returns -1 when no parent is found. In that case the
                    // background is left as the holder had it.
                    val parentPosition = findParentPosition()
                    if (parentPosition != -1) {
                        // Children sit directly after their expanded parent, so the last one is at
                        // parentPosition + faultCodeCount. Example: a parent at 3 with 2 codes has
                        // children at 4 and 5, and the child at 5 gets the bottom background.
                        val parent = adapter.models?.get(parentPosition) as SystemStatusData
                        //最后一个子项使用底部背景
                        if (parent.faultCodeCount + parentPosition == modelPosition) {
                            itemView.setBackgroundResource(R.drawable.diag_bg_recycler_view_item_bottom)
                        } else {
                            itemView.setBackgroundResource(R.drawable.diag_bg_recycler_view_item_center)
                        }
                    }
                    getModel<FaultCodeData>()
                }
            }
        }
        mSystemScanAdapter = adapter
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // refreshData replaces this list with freshly built rows on every refresh.
        mSystemScanAdapter.models = getSystemListData()
    }

    //刷新拓扑状态 使用最新的数据源
    private fun refreshTopologyData(dataType: Int) {
        // Buttons are recomputed only when the status changes. The data below is reloaded every
        // time.
        if (mDataStatus != dataType) {
            mDataStatus = dataType
            initFunctionBtnState()
        }
        if (mDataStatus == SysListTopViewUtils.UIShowType_CurrScanning) {
            //扫描阶段
            if (mCurrentFunctionItem == POSITION_FUNCTION_HEALTH_REPORT) {
                // In the health report, progress is the current index over the singleton's total
                // scan count. Elsewhere it is over the number of ADAS systems. Integer maths:
                // index 3 of 12 gives 25. The ADAS branch skips the update when the list is empty.
                mBinding.pb.setProgress(
                    SysListTopViewUtils.getInstance()
                        .getCurrScanSn() * 100 / SysListTopViewUtils.getInstance()
                        .getSumScanSystemNumber()
                )
            } else {
                if (arrAdasSystemInfo.size != 0) {
                    mBinding.pb.setProgress(
                        SysListTopViewUtils.getInstance()
                            .getCurrScanSn() * 100 / arrAdasSystemInfo.size
                    )
                }
            }
        }
        if (mDataStatus == SysListTopViewUtils.UIShowType_CurrScanning) {
            // Scanning starts the topology timer and ScannDTCEND stops it. Any other status closes
            // the loading dialog opened by the REMIND confirm and re-enables the pause button.
            mADASSysTopologyView.startScanningTimer()
        } else if (mDataStatus == SysListTopViewUtils.UIShowType_ScannDTCEND) {
            mADASSysTopologyView.stopScanningTimer()
        } else {
            //关闭 之前的对话框
            LoadDialog.dismiss(requireActivity())
            mShowPauseBtn = true
        }
        // Uses the same derivation order as initView, so the topology map and the adapters see the
        // new list.
        mArrSystemInfo = SysListTopViewUtils.getInstance().getArrSysListTopSystemInfo()
        arrAdasSystemInfo = getArrAdasSysListInfo()
        mapLine2ArrSys = getTopologyViewSysInfo()
        // show is true here, so the bar appears only while a scan-like status holds and the pager
        // is on page 1 or 4.
        setProgressBarState(true)
        refreshData()
    }

    /**
     * Pushes the regrouped map to the topology view and new model lists to both adapters. Both
     * adapters must already exist.
     */
    private fun refreshData() {
        mADASSysTopologyView.setUpdateData(mapLine2ArrSys)
        mSystemScanAdapter.models = getSystemListData()
        mHealthReportAdapter.models = getHealthReportData()
    }

    private fun getTopologyViewSysInfo(): HashMap<String, ArrayList<BasicSysListTopSystemInfoBean>> {
        val hashMap =
            HashMap<String, ArrayList<BasicSysListTopSystemInfoBean>>()
        // Each list keeps the sorted order of arrAdasSystemInfo, but HashMap gives no key order.
        // Example: two systems whose types map to the same name end up in one two-element list.
        for (data in arrAdasSystemInfo) {
            val name = getAdasSystemNameByType(data.systemType.toInt())
            if (hashMap.containsKey(name)) {
                val value = hashMap[name]
                value?.add(data)
            } else {
                val list = ArrayList<BasicSysListTopSystemInfoBean>()
                list.add(data)
                hashMap[name] = list
            }
        }
        return hashMap
    }

    //筛选ADAS系统数据
    private fun getArrAdasSysListInfo(): ArrayList<BasicSysListTopSystemInfoBean> {
        val arr = ArrayList<BasicSysListTopSystemInfoBean>()
        for (data in mArrSystemInfo) {
            // Writes getAdasSysType's result into sysTypeSort of each bean it keeps. The sort that
            // follows uses scanStatus only, through SortRuleCollator.
            if (data.isADASSytem()) {
                //塞入 排序用的序列 方便找其他数据
                data.sysTypeSort = getAdasSysType(data.systemType.toInt())
                arr.add(data)
            }
        }
        arr.sortWith(SortRuleCollator())
        return arr
    }

    //健康报告数据 按扫描状态排序
    private fun getHealthReportData(): ArrayList<BasicSysListTopSystemInfoBean> {
        // Returns a new list of all systems sorted by scanStatus ascending. Copying first leaves
        // mArrSystemInfo in its own order.
        val healthReportData = ArrayList<BasicSysListTopSystemInfoBean>()
        val sortedData = ArrayList<BasicSysListTopSystemInfoBean>()
        for (data in mArrSystemInfo) {
            sortedData.add(data)
        }
        sortedData.sortWith(SortRuleCollator())
        for (data in sortedData) {
            healthReportData.add(data)
        }
        return healthReportData
    }

    /**
     * A fresh bean with only systemName set, used as the topology root.
     */
    private fun getRootSys(): BasicSysListTopSystemInfoBean {
        val rootSystem = BasicSysListTopSystemInfoBean()
        rootSystem.systemName = "ADAS"
        return rootSystem
    }


    private fun getSystemListData(): ArrayList<SystemStatusData> {
        //代表行
        val arrSystemInfo = ArrayList<BasicSysListTopSystemInfoBean>()
        // Applies the same filter and sort as getArrAdasSysListInfo, but reads mArrSystemInfo
        // directly and does not set sysTypeSort.
        for (data in mArrSystemInfo) {
            if (data.isADASSytem()) {
                arrSystemInfo.add(data)
            }
        }
        arrSystemInfo.sortWith(SortRuleCollator())
        val systemStatusData = ArrayList<SystemStatusData>()
        // Each row gets its index and its codes. Each FaultCodeData gets the code's index and its
        // row's index, so the second code of the first row is built with colIndex 1 and rowIndex
        // 0.
        for (rowIndex in arrSystemInfo.indices) {
            val faultCodeDataArr = ArrayList<FaultCodeData>()
            for (colIndex in arrSystemInfo[rowIndex].systemFaultCodeBean.indices) {
                val updateFaultCodeData = FaultCodeData().updateFaultCodeData(
                    arrSystemInfo[rowIndex].systemFaultCodeBean[colIndex],
                    colIndex, rowIndex
                )
                faultCodeDataArr.add(updateFaultCodeData)
            }
            systemStatusData.add(
                SystemStatusData().updateSystemStatusData(
                    arrSystemInfo[rowIndex], rowIndex,
                    faultCodeDataArr
                )
            )
        }
        return systemStatusData
    }

    private fun getSysSelectData(): ArrayList<BasicSysListTopSystemInfoBean> {
        // The copy lets the sort leave arrAdasSystemInfo untouched. That list is already sorted by
        // the same comparator and the sort is stable, so the order does not change.
        val rowsData = ArrayList(
            arrAdasSystemInfo
        )
        rowsData.sortWith(SortRuleCollator())
        return rowsData
    }

    /**
     * all=true reads the ADAS list and all=false the full system list. Either way, only systems
     * finished normal or abnormal are kept. onItemClick passes false only from the health report.
     */
    private fun getReportData(all: Boolean): ArrayList<BasicSystemStatusBean> {
        val arrSystemInfo = ArrayList<BasicSystemStatusBean>()
        val arr: ArrayList<BasicSysListTopSystemInfoBean> =
            if (all) arrAdasSystemInfo else mArrSystemInfo
        for (data in arr) {
            val status: Int =
                data.scanStatus
            if ((status == BasicSysListTopSystemInfoBean.STATUS_FINISH_NORMAL) || (status == BasicSysListTopSystemInfoBean.STATUS_FINISH_ABNORMAL)) {
                arrSystemInfo.add(data)
            }
        }
        return arrSystemInfo
    }

    private fun getSystemScanStatusColor(): HashMap<Int, Int> {
        // The LinkedHashMap keeps insertion order. The not-scanned colour comes from resources,
        // the no-DTC-check colour is Color.BLUE, and the rest are literal colour ints.
        val  hashMap =  LinkedHashMap<Int, Int>()
        hashMap[BasicSysListTopSystemInfoBean.STATUS_NOT_SCAN] =
            ContextCompat.getColor(requireActivity(), R.color.white)
        hashMap[BasicSysListTopSystemInfoBean.STATUS_FINISH_NORMAL] = -14701471
        hashMap[BasicSysListTopSystemInfoBean.STATUS_FINISH_ABNORMAL] = -3394765
        hashMap[BasicSysListTopSystemInfoBean.STATUS_NOT_EQUIP] = -5329234
        hashMap[BasicSysListTopSystemInfoBean.STATUS_SCANNED_NO_CHECK_DTC] = Color.BLUE
        return hashMap
    }

    private fun selectToScan(arrSysID: ArrayList<String>) {
        var index = 0
        val lengthSId = 4
        // The buffer is laid out as: byte 0 is 0, bytes 1 and 2 hold sIllDateLen+3 big-endian,
        // byte 3 is 4, bytes 4 and 5 hold the ID count, then four bytes per ID. Example: two IDs
        // give sIllDateLen 8, a 14-byte array, and bytes 1 and 2 equal to 0 and 11.
        val sIllDateLen = arrSysID.size * lengthSId
        val bSID = ByteArray(6 + sIllDateLen)
        bSID[index++] = 0
        bSID[index++] = ((sIllDateLen + 3) shr 8 and 0xff).toByte()
        bSID[index++] = ((sIllDateLen + 3) and 0xff).toByte()
        bSID[index++] = 0x4.toByte()
        // toByte keeps only the low eight bits, so these two lines write the count as two
        // big-endian bytes.
        bSID[index++] = (arrSysID.size shr 8).toByte()
        bSID[index++] = arrSysID.size.toByte()
        for (i in arrSysID.indices) {
            // Only the first four decoded bytes of each ID are copied. An ID that decodes to fewer
            // than four bytes makes copyInto throw.
            ByteHexHelper.hexStringToBytes(arrSysID[i])
                .copyInto(bSID, index, 0, lengthSId)
            index += lengthSId
        }
        DiagnoseCreate.sendDiagnoseByteMessage("82", bSID)
    }

    private fun onEnterSystemBtnClick(sysID: String) {
        // Ignored while a scan is running or in DTC end. Reading bSID[0] to bSID[3] needs the ID
        // to decode to at least four bytes.
        if (mDataStatus == SysListTopViewUtils.UIShowType_SelectItem || mDataStatus == SysListTopViewUtils.UIShowType_ScannEnd) {
            val bSID = ByteHexHelper.hexStringToBytes(sysID)

            DiagnoseCreate.sendDiagnoseByteMessage(
                "82", byteArrayOf(
                    0, 0, 7,
                    1,
                    0, 1,
                    bSID[0], bSID[1], bSID[2], bSID[3]
                )
            )
        }
    }



    /**
     * Matches the tapped button by its display string, from the same resources registered in
     * initFunctionBtn. The index parameter is not used.
     */
    override fun onItemClick(title: String, index: Int) {
        //暂停
        if (title == getString(R.string.diag_btn_stop_reportrecord)) {
            // Pause sends nothing itself; it only sets a flag on the singleton.
            SysListTopViewUtils.getInstance()
                .setBtnClickedInScanning(SysListTopViewUtils.Ret_IN_SCANNING_PAUSE)
        } else if (title == getString(R.string.diag_btn_system_scan_continue)) {//继续
            DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
        } else if (title == getString(R.string.diag_btn_clear_code)) {//清码重新 扫描
            // Clear-code acts only when the scan page owns the last ADAS scan, matching its
            // visibility rule. It hides pause, sends the selected-scan buffer for every ADAS
            // system when there are any, then sends an empty message.
            if (mCurrentFunctionItem == POSITION_FUNCTION_SYS_SCAN && mSystemScanStyle == SYSTEM_SCAN_STYLE_ADAS) {
                //加扫并且清除
                val arrSysID = ArrayList<String>()
                for (data in arrAdasSystemInfo) {
                    arrSysID.add(data.systemID)
                }
                if (arrSysID.size != 0) {
                    mShowPauseBtn = false
                    selectToScan(arrSysID)
                }
                mShowPauseBtn = false
                DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
            }
        } else if (title == getString(R.string.diag_btn_report)) {
            // scopeLife ties the report save to the fragment lifecycle. The health report saves
            // the full list; other functions save the ADAS list.
            scopeLife {
                this@AdasSysListTopViewFragment.saveAllSystemDiagnoseReport(
                    getReportData(mCurrentFunctionItem != POSITION_FUNCTION_HEALTH_REPORT)
                )
            }
        } else if (title == getString(R.string.diag_start_scan)) {
            // Start does nothing while scanning. After a finished scan that can still be
            // continued, it asks through the STOP dialog first.
            if (mDataStatus == SysListTopViewUtils.UIShowType_CurrScanning || mDataStatus == SysListTopViewUtils.UIShowType_ScannDTCEND) {
            } else {
                if (needShowBtnScanEnd(SysListTopViewUtils.SLTOP_CONT) && (mDataStatus == SysListTopViewUtils.UIShowType_ScannEnd)) {
                    showDialog(DIALOG_TYPE_STOP)
                } else {
                    // The scan style is stored locally and in the singleton before sending, so the
                    // button rules know which page owns the scan. Selection and calibration send
                    // nothing, yet mShowPauseBtn is still set.
                    if (mCurrentFunctionItem == POSITION_FUNCTION_SYS_SCAN) {//系统扫描
                        mSystemScanStyle = SYSTEM_SCAN_STYLE_ADAS
                        SysListTopViewUtils.getInstance()
                            .setSystemScanStyle(SYSTEM_SCAN_STYLE_ADAS)
                        DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
                    } else if (mCurrentFunctionItem == POSITION_FUNCTION_HEALTH_REPORT) {//健康报告
                        mSystemScanStyle = SYSTEM_SCAN_STYLE_HEALTH
                        SysListTopViewUtils.getInstance()
                            .setSystemScanStyle(SYSTEM_SCAN_STYLE_HEALTH)
                        DiagnoseCreate.sendDiagnoseByteMessage(
                            "82",
                            byteArrayOf()
                        )
                    }
                    mShowPauseBtn = true
                }
            }
        }
    }

    private fun showDialog(dialogType: Int) {
        // One MessageDialog is reused. A showing dialog is closed, the message is swapped by type,
        // and both buttons are rebound so the confirm closure sees this call's dialogType.
        if (mMessageDialog != null) {
            if (mMessageDialog!!.isShowing) {
                mMessageDialog!!.dismiss()
            }
        }
        if (mMessageDialog == null) {
            mMessageDialog = MessageDialog(
                requireActivity(), R.string.diag_dialog_title_default,
                R.string.diag_stop_current_scanning, false
            )
        }
        when (dialogType) {
            DIALOG_TYPE_REMIND -> mMessageDialog!!.setMessage(R.string.diag_stop_system_scanning)
            DIALOG_TYPE_STOP -> mMessageDialog!!.setMessage(R.string.diag_complete_scanning)
            else -> mMessageDialog!!.setMessage(R.string.diag_stop_current_scanning)
        }
        mMessageDialog!!.setAlphaOnClickListener(
            R.string.diag_btn_confirm, true,
            View.OnClickListener { v ->
                when (dialogType) {
                    DIALOG_TYPE_REMIND -> {
                        // The status is rechecked at confirm time because it may change while the
                        // dialog is open. The loading dialog stays until refreshTopologyData sees
                        // a status other than CurrScanning or ScannDTCEND.
                        if (mDataStatus == SysListTopViewUtils.UIShowType_CurrScanning || mDataStatus == SysListTopViewUtils.UIShowType_ScannDTCEND) {
                            SysListTopViewUtils.getInstance()
                                .setBtnClickedInScanning(SysListTopViewUtils.Ret_IN_SCANNING_STOP)
                            LoadDialog.show(requireActivity(),getString(R.string.diag_stop_scanning_loading))
                        }
                    }
                    DIALOG_TYPE_STOP -> {
                        // Confirming switches to the function that ran the last scan, where
                        // continue and clear-code apply.
                        if (mSystemScanStyle == SYSTEM_SCAN_STYLE_ADAS) {//系统扫描
                            functionItemClick(POSITION_FUNCTION_SYS_SCAN)
                         } else if (mSystemScanStyle == SYSTEM_SCAN_STYLE_HEALTH) {//健康报告
                            functionItemClick(POSITION_FUNCTION_HEALTH_REPORT)
                         }
                    }
                    else -> SysListTopViewUtils.getInstance()
                        .setBtnClickedInScanning(SysListTopViewUtils.Ret_IN_SCANNING_BACKUP)
                }
            })
        // Cancel only closes the dialog.
        mMessageDialog!!.setBetaOnClickListener(R.string.diag_btn_canlce, true, null)
        mMessageDialog!!.show()
    }

    private fun needShowBtn(btnType: Int): Boolean {
        // Infix and binds tighter than ==, so this is true only when every bit of btnType is set
        // in the mask. Mask 5 with btnType 4 gives true; with btnType 6 it gives false.
        return SysListTopViewUtils.getInstance()
            .getScanModuleButtonType() and btnType == btnType
    }

    private fun needShowBtnScanEnd(btnType: Int): Boolean {
        // The same bit test, applied to the mask of buttons offered after a finished scan.
        return SysListTopViewUtils.getInstance().getScanedBtnType() and btnType == btnType
    }

    private fun setProgressBarState(show: Boolean) {
        // The bar shows only when show is true, the status is CurrScanning or ScannDTCEND, and the
        // pager is on the scan list or health page. Every other case hides it.
        if (show) {
            //刷新前 是否显示
            if (mDataStatus == SysListTopViewUtils.UIShowType_CurrScanning || mDataStatus == SysListTopViewUtils.UIShowType_ScannDTCEND) {
                if (mBinding.viewPager.currentItem == 1 || mBinding.viewPager.currentItem == 4) {
                    mBinding.pb.visibility = View.VISIBLE
                } else {
                    mBinding.pb.visibility = View.GONE
                }
            } else {
                mBinding.pb.visibility = View.GONE
            }
        } else {
            mBinding.pb.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the singleton flag that onResume sets.
        SysListTopViewUtils.getInstance().setShowSystemTopView(false)
    }

    /**
     * Back is always consumed. It first closes the calibration second level, then the DTC popup,
     * and only then acts on the status.
     */
    override fun onKeyBack(): Boolean {
        if (mCurrentFunctionItem == POSITION_FUNCTION_ADAS_CALIBRATION) {
            if (mCalibrationFunctionChildRv.visibility == View.VISIBLE) {
                mCalibrationFunctionChildRv.visibility = View.GONE
                mCalibrationFunctionParentRv.visibility = View.VISIBLE
                return true
            }
        }
        if (mDTCPop != null && mDTCPop!!.isShow()) {
            mDTCPop!!.dismiss()
            return true
        }
        // SelectItem or ScannEnd sends the back message. CurrScanning or ScannDTCEND asks first
        // through the dialog. Any other status sets the backup flag directly.
        if (mDataStatus == SysListTopViewUtils.UIShowType_SelectItem || mDataStatus == SysListTopViewUtils.UIShowType_ScannEnd) {
            //发送返回指令
            DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
        } else if (mDataStatus != SysListTopViewUtils.UIShowType_CurrScanning && mDataStatus != SysListTopViewUtils.UIShowType_ScannDTCEND) {
            SysListTopViewUtils.getInstance()
                .setBtnClickedInScanning(SysListTopViewUtils.Ret_IN_SCANNING_BACKUP)
        } else {
            showDialog(DIALOG_TYPE_BACK)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Marks the view as shown on the singleton each time it resumes, paired with
        // onDestroyView.
        SysListTopViewUtils.getInstance().setShowSystemTopView(true)
    }

    /**
     * The layout that initView binds into DiagLayoutSysTopologyAdasMainBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.diag_layout_sys_topology_adas_main
    }

    class SortRuleCollator : Comparator<BasicSysListTopSystemInfoBean> {
        override fun compare(o1: BasicSysListTopSystemInfoBean, o2: BasicSysListTopSystemInfoBean): Int {
            // Orders by scanStatus ascending. sortWith on a MutableList is stable, so systems with
            // equal status keep their previous relative order.
            return (o1.scanStatus - o2.scanStatus)
        }
    }

}
