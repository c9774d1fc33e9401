/*
 * Shows an emissions check as a five-page pager, one page per step, with a row of function tabs
 * that grows as steps arrive. Each bundle passed to initData carries a step number. For that step,
 * the matching page is filled from the shared DiagnoseProcessInfoUtil data, its step icon and
 * label are activated, a tab title is appended, and the pager jumps to the page. The vehicle-info
 * step first wipes all tabs and indicators, and every step except freeze frame sends the "82" byte
 * message afterwards. The freeze-frame step enables the clear-DTC and report buttons; clearing,
 * once confirmed, empties the stored data and sends the "82" message again.
 */
package com.evtavo.diagnosebase.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.bean.BasicBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.AbbreviationBean
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_DataStreamBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagnosebase.view.adapter.SystemStateCodePagerAdapter
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutEpVehicleInfoBinding
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutObdEnvironmentMainBinding
import java.util.ArrayList
import java.util.HashMap

/**
 * 排放检测主界面:车辆信息、故障码、就绪状态、IUPR、冻结帧
 */
class EnvironmentalProtectionDataFragment : BaseScene() {

    /**
     * Step numbers double as ViewPager page indices: initViewPager adds the pages in exactly this
     * order, so page n shows step n.
     */
    companion object {
        const val STEP_VEHICLE_INFO = 0//车辆信息
        const val STEP_READ_STATUS = 1//就绪状态
        const val STEP_DTC = 2//故障码
        const val STEP_IUPR = 3//IUPR
        const val STEP_FREEZE = 4 //冻结帧
    }

    /**
     * Page lists are found once in initViewPager; the per-step init methods use !! on them, so
     * they throw if they run before initViewPager has set these fields.
     */
    private var mDTCRv: RecyclerView? = null

    //DTC Status
    private val mMapDTCStatus = HashMap<String, String>()

    //就绪状态
    private var mReadyStatusRv: RecyclerView? = null

    //Ready Status
    private val mMapReadyStatus = HashMap<String, String>()

    //IUPR
    private var mIUPRRv: RecyclerView? = null

    //冻结帧
    private var mFreezeRv: RecyclerView? = null

    /**
     * Index of the highlighted tab; onBind compares each tab's position to it, and it is also used
     * as the pager page, so it is set from the step number, from tab taps and from swipes.
     */
    private var mSelectedFunctionPosition: Int = 0
    /**
     * Tab titles, one appended per received step and emptied only by resetState; the list is
     * reassigned to rvFunction after each change so the adapter rebinds and the highlight follows
     * mSelectedFunctionPosition.
     */
    private val mFunctionTitleList by lazy { mutableListOf<String>() }

    /**
     * Bound in initTitle to the scene's root view; almost every other method reads it, so
     * initTitle has to run first.
     */
    lateinit var mBinding: DiagLayoutObdEnvironmentMainBinding

    /**
     * Binding for the vehicle-info page; it is accessed with ?. so initVehicleInfo writes nothing
     * while it is still null.
     */
    private var mVehicleInfoBinding: DiagLayoutEpVehicleInfoBinding? = null

    override fun getSceneClassName(): String {
        return "EnvironmentalProtectionDataFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_layout_obd_environment_main
    }

    /**
     * Reads the BasicBean list from the bundle and uses the first bean's type, minus one, as the
     * step: a type of "3" gives step 2, STEP_DTC. An empty list does nothing, a non-numeric type
     * makes toInt throw, and a missing entry makes the non-null cast fail.
     */
    override fun initData(bundle: Bundle?) {
        bundle?.let {
            val arrBasicBean = it.getSerializable("") as ArrayList<BasicBean>
            if (arrBasicBean.isNotEmpty()) {
                val step = arrBasicBean[0].type.toInt() - 1
                // The vehicle-info step starts a new run, so earlier tabs, indicators and button
                // states are cleared before it is recorded.
                if (step == STEP_VEHICLE_INFO) {
                    resetState()
                }
                initOBDEPCheckStepStatus(step)
                // After each step other than freeze frame, the "82" byte message goes out with an
                // empty payload; the freeze step, last in the order, sends nothing.
                if (step != STEP_FREEZE) {
                    DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
                }
            }
        }
    }

    /**
     * Binding comes first because initViewPager and initFunction both write through mBinding.
     */
    override fun initView() {
        initTitle()
        initViewPager()
        initFunction()
    }

    @SuppressLint("CutPasteId")
    private fun initViewPager() {
        // The five pages are plain views handed to SystemStateCodePagerAdapter; four of them reuse
        // the same DTC layout, with column headers renamed or hidden per page.
        val arrViews = mutableListOf<View>()

        val inflater = LayoutInflater.from(requireActivity())

        //车辆信息
        var viewItem = inflater.inflate(R.layout.diag_layout_ep_vehicle_info, null)
        // The !! makes a failed bind throw here rather than leaving the vehicle-info page silently
        // unfilled later.
        mVehicleInfoBinding = DataBindingUtil.bind<DiagLayoutEpVehicleInfoBinding>(viewItem)!!
        arrViews.add(viewItem)

        //就绪状态
        viewItem = inflater.inflate(R.layout.diag_layout_ep_dtc, null)
        mReadyStatusRv = viewItem.findViewById<RecyclerView>(R.id.recyclerView)
        viewItem.findViewById<TextView>(R.id.title1).text = resources.getString(R.string.diag_tv_datastream_title)
        viewItem.findViewById<TextView>(R.id.title2).text = resources.getString(R.string.diag_tv_datastream_value)
        viewItem.findViewById<TextView>(R.id.title3).visibility = View.GONE
        arrViews.add(viewItem)

        //诊断码信息 (pages in step order: the page shown is the step's, currentItem = step)
        viewItem = inflater.inflate(R.layout.diag_layout_ep_dtc, null)
        mDTCRv = viewItem.findViewById<RecyclerView>(R.id.recyclerView)
        arrViews.add(viewItem)

        //IUPR
        viewItem = inflater.inflate(R.layout.diag_layout_ep_dtc, null)
        mIUPRRv = viewItem.findViewById<RecyclerView>(R.id.recyclerView)
        viewItem.findViewById<TextView>(R.id.title1).text = resources.getString(R.string.diag_tv_datastream_title)
        viewItem.findViewById<TextView>(R.id.title2).text = resources.getString(R.string.diag_tv_datastream_value)
        viewItem.findViewById<TextView>(R.id.title3).visibility = View.GONE
        arrViews.add(viewItem)

        //冻结帧
        viewItem = inflater.inflate(R.layout.diag_layout_ep_dtc, null)
        mFreezeRv = viewItem.findViewById<RecyclerView>(R.id.recyclerView)
        viewItem.findViewById<TextView>(R.id.title1).text = resources.getString(R.string.diag_tv_datastream_title)
        viewItem.findViewById<TextView>(R.id.title2).text = resources.getString(R.string.diag_tv_datastream_value)
        viewItem.findViewById<TextView>(R.id.title3).visibility = View.GONE
        viewItem.findViewById<TextView>(R.id.title4).visibility = View.VISIBLE
        arrViews.add(viewItem)

        mBinding.viewPager.adapter = SystemStateCodePagerAdapter(requireActivity(), arrViews)
        // Keeps two pages on each side of the current one alive, so from the middle page (index 2)
        // all five stay inflated.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swiping updates the selected index and reassigns the tab list, so the highlight
            // follows the page.
            override fun onPageSelected(position: Int) {
                mSelectedFunctionPosition = position
                mBinding.rvFunction.models = mFunctionTitleList
            }


            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun initTitle() {
        // Binds to the view already created for the scene from getLayoutId rather than inflating a
        // new one.
        mBinding = DataBindingUtil.bind<DiagLayoutObdEnvironmentMainBinding>(requireView())!!

        initBottomBar()?.setTitle(R.string.diag_ep_fragment_title)

        // The clear and report buttons are enabled by the freeze-frame step and disabled again by
        // resetState.
        mBinding.tvClearDtc.setOnClickListener { clearDTC() }

        // The report opens EmissionCheckResultFragment inside a ContainerScene pushed on the
        // navigation stack.
        mBinding.tvReport.setOnClickListener {
            val containerScene = ContainerScene()
            containerScene.setChildScene(EmissionCheckResultFragment())
            requireNavigationScene().push(containerScene)
        }

    }

    //功能项
    private fun initFunction() {
        // Each tab is a String; onBind activates the one whose position equals
        // mSelectedFunctionPosition.
        mBinding.rvFunction.linear()
            .setup {
                addType<String> { R.layout.diag_item_ep_function }
                onBind {
                    findView<TextView>(R.id.title).apply {
                        text = getModel<String>()
                        isActivated = modelPosition == mSelectedFunctionPosition
                    }
                }
                // A tap opens the page with the same index as the tab. This matches the step only
                // when steps arrived in order starting from vehicle info, since the list only ever
                // appends.
                onClick(R.id.title) {
                    mSelectedFunctionPosition = modelPosition
                    mBinding.viewPager.currentItem = mSelectedFunctionPosition
                    mBinding.rvFunction.models = mFunctionTitleList
                }
            }
            .models = mFunctionTitleList
    }

    /**
     * Each branch activates the step's icon and label, appends its tab title and fills its page
     * from the shared data. The step then becomes both the selected tab index and the current
     * page. A step outside 0..4 matches no branch but still sets the index and page.
     */
    private fun initOBDEPCheckStepStatus(step: Int) {
        when (step) {
            STEP_DTC -> {
                mBinding.ivDtc.isActivated = true
                mBinding.tvDtc.isActivated = true
                val title = resources.getString(R.string.diag_dtcs)
                mFunctionTitleList.add(title)
                initDTCInfo()
            }
            STEP_READ_STATUS -> {
                mBinding.ivReadyStatus.isActivated = true
                mBinding.tvReadyStatus.isActivated = true
                val title = resources.getString(R.string.diag_ep_ready_data)
                mFunctionTitleList.add(title)
                initReadyStatus()
            }
            STEP_IUPR -> {
                mBinding.ivIupr.isActivated = true
                mBinding.tvIupr.isActivated = true
                val title = resources.getString(R.string.diag_ep_iupr)
                mFunctionTitleList.add(title)
                initIUPR()
            }
            STEP_FREEZE -> {
                mBinding.ivFreeze.isActivated = true
                mBinding.tvFreeze.isActivated = true

                val title = resources.getString(R.string.diag_btn_freeze)
                mFunctionTitleList.add(title)
                initFreeze()

                // Freeze frame is the last step, so only here are clear and report made available.
                mBinding.tvClearDtc.isEnabled = true
                mBinding.tvReport.isEnabled = true
            }
            STEP_VEHICLE_INFO -> {
                mBinding.ivVehicleInfo.isActivated = true
                mBinding.tvVehicleInfo.isActivated = true

                val title = resources.getString(R.string.diag_ep_VehicleInfo)
                mFunctionTitleList.add(title)

                initVehicleInfo()
            }
        }
        // Uses the step, not the new tab's list position, as the highlight index.
        mSelectedFunctionPosition = step

        mBinding.rvFunction.models = mFunctionTitleList
        mBinding.viewPager.currentItem = step
    }

    /**
     * Returns the tab list, every step indicator and both action buttons to their off state; page
     * contents are left as they are until the steps fill them again.
     */
    private fun resetState() {
        mFunctionTitleList.clear()
        mBinding.rvFunction.models = mFunctionTitleList
        mBinding.ivVehicleInfo.isActivated = false
        mBinding.tvVehicleInfo.isActivated = false
        mBinding.ivDtc.isActivated = false
        mBinding.tvDtc.isActivated = false
        mBinding.ivReadyStatus.isActivated = false
        mBinding.tvReadyStatus.isActivated = false
        mBinding.ivIupr.isActivated = false
        mBinding.tvIupr.isActivated = false
        mBinding.ivFreeze.isActivated = false
        mBinding.tvFreeze.isActivated = false
        mBinding.tvClearDtc.isEnabled = false
        mBinding.tvReport.isEnabled = false
    }

    /**
     * 故障码初始化
     */
    private fun initDTCInfo() {

        // Status codes from BasicFaultCodeBean.status are mapped to labels; any other code finds
        // no entry, so the value column gets null and shows empty.
        mMapDTCStatus["3"] =
            resources.getString(R.string.diag_ep_dtc_status_curr)
        mMapDTCStatus["7"] =
            resources.getString(R.string.diag_ep_dtc_status_unknow)
        mMapDTCStatus["10"] =
            resources.getString(R.string.diag_ep_dtc_status_long)

        // The adapter is set up anew on each DTC step and given the shared arEP_DTC list.
        mDTCRv!!.linear()
            .divider {
                orientation = DividerOrientation.VERTICAL
                setDivider(5, true)
            }
            .setup {
                addType<BasicFaultCodeBean> { R.layout.diag_item_ep_dtc }
                // 故障码
                onBind {
                    findView<TextView>(R.id.title).text = getModel<BasicFaultCodeBean>().title
                    findView<TextView>(R.id.tv_value).text = mMapDTCStatus[getModel<BasicFaultCodeBean>().status]
                    findView<TextView>(R.id.tv_value2).text = getModel<BasicFaultCodeBean>().context
                }
            }
            .models = DiagnoseProcessInfoUtil.getInstance().arEP_DTC
    }

    private fun initReadyStatus() {
        // Ready values "0", "1" and "2" map to labels; any other value leaves the cell empty.
        mMapReadyStatus["0"] =
            resources.getString(R.string.diag_ep_ready_status_unsuppert)
        mMapReadyStatus["1"] =
            resources.getString(R.string.diag_ep_ready_status_ready)
        mMapReadyStatus["2"] =
            resources.getString(R.string.diag_ep_ready_status_not_ready)

        mReadyStatusRv!!.linear()
            .divider {
                setDivider(5, true)
            }
            .setup {
                addType<AbbreviationBean> { R.layout.diag_item_ep_ready_status }
                // 就绪状态
                onBind {
                    findView<TextView>(R.id.title).text = getModel<AbbreviationBean>().name
                    findView<TextView>(R.id.tv_value).text = mMapReadyStatus[getModel<AbbreviationBean>().value]
                }
            }
            .models = DiagnoseProcessInfoUtil.getInstance().arEP_ReadyData
    }

    /**
     * IUPR初始化
     */
    private fun initIUPR() {
        // IUPR values are shown as received, with no label map.
        mIUPRRv!!.linear()
            .divider {
                setDivider(5, true)
            }
            .setup {
                addType<AbbreviationBean> { R.layout.diag_item_ep_ready_status }
                onBind {
                    findView<TextView>(R.id.title).text = getModel<AbbreviationBean>().name
                    findView<TextView>(R.id.tv_value).text = getModel<AbbreviationBean>().value
                }
            }
            .models = DiagnoseProcessInfoUtil.getInstance().arEP_IUPR
    }


    /**
     * 冻结帧
     */
    private fun initFreeze() {
        // Each freeze-frame bean holds a list of data-stream entries. They are flattened into one
        // list in bean order, so the page shows all frames one after another with no break between
        // frames.
        val datastreamList = arrayListOf<EP_DataStreamBean>()
        for (epFreezeBean in DiagnoseProcessInfoUtil.getInstance().arEP_Freeze) {
            for (item in epFreezeBean.arrFreeze) {
                datastreamList.add(item)
            }
        }
        mFreezeRv!!.linear()
            .divider {
                setDivider(5, true)
            }
            .setup {
                addType<EP_DataStreamBean> { R.layout.diag_item_ep_freeze }
                onBind {
                    findView<TextView>(R.id.title).text = getModel<EP_DataStreamBean>().dsName
                    findView<TextView>(R.id.tv_value).text = getModel<EP_DataStreamBean>().value
                    findView<TextView>(R.id.tv_value2).text = getModel<EP_DataStreamBean>().dsUnit
                }
            }
            .models = datastreamList
    }

    //车辆信息
    @SuppressLint("SetTextI18n")
    private fun initVehicleInfo() {
        // Nothing on the page changes when ep_VehicleInfo is null.
        DiagnoseProcessInfoUtil.getInstance().ep_VehicleInfo?.let { vehicleInfo ->
            var ctrChecked = false
            var afterChecked = false
            var otherChecked = false
            // Fills up to three ECU slots, each at most once, from the first ECU accepted for it.
            // An ECU missing either calibration IDs or CVNs is skipped, and only the first
            // calibration ID and first CVN are shown.
            for (commonBean in vehicleInfo.arrECU) {
                if (commonBean.arrCalID == null || commonBean.arrCalID.isEmpty() || commonBean.arrCVN == null || commonBean.arrCVN.isEmpty()) {
                    continue
                }

                val name = commonBean.name.uppercase()
                if (name.contains("") && !ctrChecked) {
                    ctrChecked = true
                    mVehicleInfoBinding?.tvEcuCtrValue?.text = commonBean.arrCalID[0]
                    mVehicleInfoBinding?.tvEcuCtrValue2?.text = commonBean.arrCVN[0]
                    continue
                }
                if (name.contains("") && !afterChecked) {
                    afterChecked = true
                    mVehicleInfoBinding?.tvAfterCtrValue?.text = commonBean.arrCalID[0]
                    mVehicleInfoBinding?.tvAfterCtrValue2?.text = commonBean.arrCVN[0]
                    continue
                }
                if (!otherChecked) {
                    otherChecked = true
                    mVehicleInfoBinding?.tvOtherCtrValue?.text = commonBean.arrCalID[0]
                    mVehicleInfoBinding?.tvOtherCtrValue2?.text = commonBean.arrCVN[0]
                }
            }

            //协议类型
            mVehicleInfoBinding?.tvAgreementType?.text = if (TextUtils.isEmpty((DiagnoseConstants.obdCheckProtocal))) {
                // An empty or null protocol string falls back to the unknown label.
                resources.getString(R.string.diag_ep_unknow)
            } else {
                DiagnoseConstants.obdCheckProtocal
            }

            //VIN
            if (vehicleInfo.arrECU == null || vehicleInfo.arrECU.isEmpty()) {
                mVehicleInfoBinding?.tvVin?.text = resources.getString(R.string.diag_ep_unknow)
            } else {
                // The VIN comes from the first ECU only, even if that ECU was skipped in the slot
                // loop above.
                mVehicleInfoBinding?.tvVin?.text = vehicleInfo.arrECU[0].vin
            }

            //MIL指示灯状态
            if (vehicleInfo.faultCodeLampStatus == 0) {
                // A lamp status of 0 reads as off; any other value reads as on.
                mVehicleInfoBinding?.tvDtcStatus?.text = resources.getString(R.string.diag_ep_close)
            } else {
                mVehicleInfoBinding?.tvDtcStatus?.text = resources.getString(R.string.diag_ep_open)
            }

            //点火系统
            if (vehicleInfo.ignition_Type == 0) {
                // Only 0 selects the first ignition label; every other value selects the second.
                mVehicleInfoBinding?.tvIgnitionType?.text = resources.getString(R.string.diag_ep_ignition_0)
            } else {
                mVehicleInfoBinding?.tvIgnitionType?.text = resources.getString(R.string.diag_ep_ignition_1)
            }

            //OBD标准
            mVehicleInfoBinding?.tvObdType?.text = vehicleInfo.obd_req

            //行驶里程
            if (vehicleInfo.odo == "-1") {
                // "-1" is shown as the unknown label; any other string is shown as is.
                mVehicleInfoBinding?.tvOdo?.text = resources.getString(R.string.diag_ep_unknow)
            } else {
                mVehicleInfoBinding?.tvOdo?.text = vehicleInfo.odo
            }

            //消码后的行驶里程
            if (vehicleInfo.clearDTCODO == "-1") {
                // The same "-1" rule applies to the mileage since codes were cleared.
                mVehicleInfoBinding?.tvAfterMilOdo?.text = resources.getString(R.string.diag_ep_unknow)
            } else {
                mVehicleInfoBinding?.tvAfterMilOdo?.text = vehicleInfo.clearDTCODO
            }

        }
    }

    /**
     * The dialog is set non-cancelable. Confirm clears the stored emission data, resets the
     * running info's isEPDatastream flag when running info exists, and sends the "82" message;
     * cancel runs an empty handler.
     */
    private fun clearDTC() {
        MessageDialog(requireActivity())
            .apply {
                setMessage(R.string.diag_ep_clear_dtc_info)
                setCancelable(false)
                setAlphaOnClickListener(R.string.diag_common_confirm, true) {
                    // 清故障码
                    DiagnoseProcessInfoUtil.getInstance().clearEPData()
                    DiagnoseCreate.getDiagnoseRunningInfo()?.isEPDatastream = false
                    DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
                }
                setBetaOnClickListener(R.string.diag_cancel, true) { }
            }
            .show()

    }

    /**
     * Back leaves the whole diagnosis through exitDiagnose instead of popping only this scene;
     * returning true reports the key as handled.
     */
    override fun onKeyBack(): Boolean {
        DiagnoseCreate.exitDiagnose()
        return true
    }


}
