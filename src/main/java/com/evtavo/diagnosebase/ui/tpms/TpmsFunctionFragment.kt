/*
 * Shows a TPMS activation or learning screen and relays the user's tab, tire and button choices
 * back to the diagnosis engine as byte messages. initView must run first, because it binds the
 * layout, click listeners and tire table that initData later fills. initData then reads a bean
 * from the arguments, builds mTiresInfoList and the position map mTiresPosMap, and marks the
 * current tire. Taps on the car image or on a table row update mCurrentTire, rebind the table and,
 * when a tire pressure gun is connected, send it a change-tires string. onKeyBack and
 * onDiagItemClick send the same seven-field payload built by sendDataCmdMessage, with unused
 * fields left as FF bytes.
 */
package com.evtavo.diagnosebase.ui.tpms

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.renvenix.diagnosemodule.bean.BasicTMPSItemBean
import com.renvenix.diagnosemodule.bean.BasicTMPSLearningBean
import com.renvenix.diagnosemodule.bean.BasicTMPSProgrammingBeam
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.DiagnoseMode
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.TPMSTiresBean
import com.evtavo.diagnosebase.bean.TPMSTiresBindBean
import com.evtavo.diagnosebase.bean.getEcuId
import com.evtavo.diagnosebase.bean.getPressure
import com.evtavo.diagnosebase.bean.getSensorId
import com.evtavo.diagnosebase.bean.getTemperature
import com.evtavo.diagnosebase.bean.setEcuId
import com.evtavo.diagnosebase.bean.setPressure
import com.evtavo.diagnosebase.bean.setSensorId
import com.evtavo.diagnosebase.bean.setTemperature
import com.evtavo.diagnosebase.config.DataStreamConfiguration
import com.evtavo.diagnosebase.ui.dialog.TPMSUnitChangePop
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.extend.refreshBottomBar
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentTpmsFunctionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TpmsFunctionFragment : BaseScene(), View.OnClickListener {

    //列表元素高亮。状态 - 不正常
    private fun getAbnormalSelectBg(position: Int): Int {
        // The last row gets a drawable instead of a flat color, so its bottom edge can differ.
        // With four tires, position 3 returns the drawable and positions 0 to 2 return the color;
        // an empty list returns the color before the -1 index is ever compared.
        val itemLastPos = mTiresInfoList.size - 1
        if (mTiresInfoList.isEmpty()) return R.color.color_FCE5E7

        // 最后一行
        if (position == itemLastPos) {
            return R.drawable.diag_shape_tpms_table_last_select_bg
        }
        return R.color.color_FCE5E7
    }

    //列表元素高亮。状态 - 正常
    private fun getNormalSelectBg(position: Int): Int {
        // Same rule as the abnormal variant but with the normal-state resources: only the row at
        // size - 1 uses the last-row drawable.
        val itemLastPos = mTiresInfoList.size - 1
        if (mTiresInfoList.isEmpty()) return R.color.color_FFD4DEFF

        //最后一行
        if (position == itemLastPos) {
            return R.drawable.diag_shape_tpms_table_normal_last_select_bg
        }
        return R.color.color_FFD4DEFF
    }

    /**
     * Assigned in initView. initData, onClick and the unit pickers all read it, so none of them
     * may run before initView.
     */
    lateinit var mDataBinding: DiagFragmentTpmsFunctionBinding

    /**
     * Holds TPMS_DIAG_TYPE_ACTIVATE or TPMS_DIAG_TYPE_LEARN from the arguments. Any other value
     * falls into the activation layout branch in initData but loads no bean.
     */
    private var mDiagType: String = ""

    /**提示信息 1*/
    private var mLearnTips1 = ""
    private var mLearnTips2 = ""
    private var mTitle = ""
    private var mFunctionBtn: List<BasicButtonBean>? = null
    private var mTpmsItem: List<BasicTMPSItemBean>? = null
    private var mTabs: List<BasicButtonBean>? = null
    private var mDefaultTab = 0
    /**
     * A key into mTiresPosMap (1 = FL in both layouts), and also the row whose pos string matches
     * it in the table. onDiagItemClick resets it to 1 when it is outside 1..6.
     */
    private var mCurrentTire = 1//当前胎 - 默认左前

    /** 传感器 ID 单位 */
    private var mSensorIdUnit = sensorIDUnitList[0]

    /** ECU id 单位 */
    private var mEcuIdUnit = ecuIDUnitList[0]
    private var mTemperatureUnit = temperatureUnitList[0]
    private var mPressureUnit = pressureUnitList[0]

    /**
     * 位置对照表
     */
    private lateinit var mTiresPosMap: HashMap<Int, TPMSTiresBindBean>

    private var bottomBar: ITitleBarInterface? = null

    // 轮胎信息列表
    private var mTiresInfoList: MutableList<TPMSTiresBean> = mutableListOf()

    // 胎压枪使用
    private var mIPhysics: IPhysics? = null
    /**
     * Stays false for the first 500 ms after initData, so onKeyBack swallows back presses made
     * right after the screen opens.
     */
    private var mAllowExit = false
    /**
     * Read from the function config in initData; it decides whether back is allowed when no
     * diagnosis is running.
     */
    private var mBackFunction = false

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_tpms_function
    }

    override fun getSceneClassName(): String {
        return TAG
    }

    override fun initData(bundle: Bundle?) {
        // A coroutine that flips mAllowExit after 500 ms. Nothing cancels it, so it completes even
        // if the view is gone.
        CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            mAllowExit = true
        }
        if (bundle != null) {
            mDiagType = bundle.getString(TPMS_DIAG_TYPE, "")
            if (mDiagType == TPMS_DIAG_TYPE_ACTIVATE) {
                // A missing key or a bean of another type gives null, which leaves the title,
                // buttons, items and tabs at their defaults.
                val tpmsProgramBean = bundle.getSerializable(TPMS_PROGRAM_BEAN) as? BasicTMPSProgrammingBeam
                tpmsProgramBean?.let { programBean ->
                    mTitle = programBean.title
                    mFunctionBtn = programBean.tmpsBtn
                    mTpmsItem = programBean.tmpsItem
                    mTabs = programBean.tmpsTab
                    mDefaultTab = programBean.defultTab
                    mCurrentTire = programBean.defultPos
                }

            } else if (mDiagType == TPMS_DIAG_TYPE_LEARN) {
                val tpmsLearnBean = bundle.getSerializable(TPMS_LEARN_BEAN) as? BasicTMPSLearningBean
                tpmsLearnBean?.let { learnBean ->
                    mTitle = learnBean.title
                    mFunctionBtn = learnBean.tmpsBtn
                    mTpmsItem = learnBean.tmpsItem
                    mTabs = learnBean.tmpsTab
                    mDefaultTab = learnBean.defultTab
                    mCurrentTire = learnBean.defultPos

                    // Learning mode also carries two text blocks, which pass through
                    // processSpecialCharacters before being shown.
                    mLearnTips1 = processSpecialCharacters(learnBean.strTopShow)
                    mLearnTips2 = processSpecialCharacters(learnBean.strBottomShow)
                }
            }

        }
        // bottomBar comes from initView, so the title only appears if initView ran first.
        bottomBar?.setTitle(mTitle)
        mBackFunction = FuncfgUtil.getBackFunctionBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH)

        if (mDiagType == TPMS_DIAG_TYPE_LEARN) {
            mDataBinding.includeTiresInfoTable.llTiresInfo.visibility = View.GONE
            mDataBinding.includeLearningInfo.svLearningInfo.visibility = View.VISIBLE
            mDataBinding.includeLearningInfo.tvLearningInfo.text = mLearnTips1
            mDataBinding.includeLearningInfo.tvLearningSteps.text = mLearnTips2
        } else {
            mDataBinding.includeTiresInfoTable.llTiresInfo.visibility = View.VISIBLE
            mDataBinding.includeLearningInfo.svLearningInfo.visibility = View.GONE
        }

        // A single button gets an empty list and false; two or more buttons are handed over
        // unchanged with true.
        mFunctionBtn?.let {
            when (it.size) {
                1 -> {
                    val btnCount = arrayListOf<BasicButtonBean>()
                    refreshBottomBar(btnCount, false)
                }

                else -> {
                    refreshBottomBar(it, true)
                }
            }
        }

        mTabs?.let {
            // Tabs and the listener are added only while the TabLayout is still empty, so running
            // initData again on the same binding does not duplicate them.
            if (mDataBinding.tab.tabCount <= 0) {
                for ((index, item) in it.withIndex()) {
                    val customView = LayoutInflater.from(requireActivity())
                        .inflate(R.layout.diag_item_tpms_tab, null)
                    customView.findViewById<TextView>(R.id.tv_tab).text = item.title
                    // The second argument preselects the default tab while it is added, before the
                    // listener below exists.
                    mDataBinding.tab.addTab(mDataBinding.tab.newTab().setCustomView(customView), mDefaultTab == index)
                }

                mDataBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Only a tab other than the one given in the arguments triggers a request.
                        // The message sends the tab index, with tire and button left as FFFF.
                        // mDefaultTab is not updated here, so picking the default tab again never
                        // sends.
                        if (mDefaultTab != mDataBinding.tab.selectedTabPosition) {
                            LoadDialog.show(requireActivity())
                            sendMsg(mDataBinding.tab.selectedTabPosition)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {

                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }
                })

                mDataBinding.tab.getTabAt(mDefaultTab)?.select()
            }
        }

        mTpmsItem?.let {
            // Six items select the six-wheel car image. Otherwise the second rear positions are
            // hidden, and the spare is shown only when the count is not 4. For example, 5 items
            // show the spare and 4 items hide it.
            if (it.size == 6) {
                mDataBinding.includeTiresInfoCar.imgTpmsCar.setBackgroundResource(R.drawable.diag_tpms_car_six)
            } else {
                mDataBinding.includeTiresInfoCar.imgTpmsCar.setBackgroundResource(R.drawable.diag_tpms_car)

                mDataBinding.includeTiresInfoCar.tvTiresLb2.visibility = View.GONE
                mDataBinding.includeTiresInfoCar.tvTiresRb2.visibility = View.GONE

                mDataBinding.includeTiresInfoCar.tvTiresSt.visibility = if (it.size != 4) View.VISIBLE else View.GONE
            }

            mTiresInfoList.clear()
            for (item in it) {
                val tpmsTiresBean = TPMSTiresBean()
                tpmsTiresBean.pos = item.pos.toString()
                // Entries are read by index: 0 status, 1 sensor ID, 2 ECU ID, 3 temperature, 4
                // pressure, 5 battery. A shorter array leaves the later fields unset, and entries
                // past index 5 are ignored.
                for (j in 0 until item.arrTMPSActiveInfo.size) {
                    when (j) {
                        0 -> tpmsTiresBean.status = item.arrTMPSActiveInfo[j].title
                        1 -> tpmsTiresBean.setSensorId(item.arrTMPSActiveInfo[j].title)
                        2 -> tpmsTiresBean.setEcuId(item.arrTMPSActiveInfo[j].title)
                        3 -> tpmsTiresBean.setTemperature(item.arrTMPSActiveInfo[j].title)
                        4 -> tpmsTiresBean.setPressure(item.arrTMPSActiveInfo[j].title)
                        // "1" and "0" are turned into localized normal and low texts; any other
                        // battery value is shown as received.
                        5 -> tpmsTiresBean.batteryStatus = when (item.arrTMPSActiveInfo[j].title) {
                            TPMS_BATTERY_STATUS_NORMAL -> {
                                getString(R.string.diag_tv_status_normal)
                            }

                            TPMS_BATTERY_STATUS_LOW -> {
                                getString(R.string.diag_tpms_battery_status_low)
                            }

                            else -> {
                                item.arrTMPSActiveInfo[j].title
                            }
                        }
                    }
                }
                mTiresInfoList.add(tpmsTiresBean)
            }

            // The rows are bound later, during layout, and onBind reads mTiresPosMap. The map is
            // built a few lines below, before that happens.
            mDataBinding.includeTiresInfoTable.rv.setModels(mTiresInfoList)
        }

        initTiresPosCorrespondenceTable()

        // Needs mTiresPosMap, so it must follow initTiresPosCorrespondenceTable.
        setTiresInfoInCar()

        // The gun path, including the broadcast receiver, is set up only in gun mode.
        // onDestroyView uses the same check to unregister.
        if (DiagnoseCreate.TPMS_MODEL == DiagnoseMode.TPMS_GUN) {
            initTpmsGun()
        }
    }

    private fun sendMsg(selectedTab: Int, selectedTiresTire: Int = -1, selectedBtn: Int = -1) {
        // The target name "93" is passed as is for every request this screen makes, including
        // back.
        val data = sendDataCmdMessage(selectedTab, selectedTiresTire, selectedBtn)
        DiagnoseCreate.sendDiagnoseByteMessage("93", data)
    }

    // 胎压枪初始化
    private fun initTpmsGun() {
        // The device may be null. In that case tire changes send nothing to the gun until a
        // reconnect broadcast supplies a device.
        mIPhysics = TpmsGunUtil.instance.getCurrentDevice()
        registerTPMSReconnectReceiver()
        // onDiagItemClick sets isProgrammingStart while on tab 1. When the screen is built again
        // on tab 1, the current tire is pushed to the gun once and the flag is cleared. With
        // mDefaultTab = 1 and mCurrentTire = 3, the string is "23" + "00020" + "0" = "23000200".
        if (TpmsGunUtil.instance.isProgrammingStart) {
            if (mDefaultTab == 1) {
                mIPhysics?.setCommandStatus(false)
                val strSend = "${mDefaultTab + 1}$mCurrentTire" + "00020" + "0"
                TpmsGunUtil.instance.sendChangeTires(mIPhysics, strSend)
                TpmsGunUtil.instance.isProgrammingStart = false
            }
        }
    }

    /*** 删除特殊字符*/
    private fun processSpecialCharacters(input: String?): String {
        // Null and empty input both give an empty string, so the !! below is never reached with
        // null.
        if (TextUtils.isEmpty(input)) return ""

        // Removes a fixed list of literal substrings, matched case-sensitively, which is why upper
        // and mixed case forms are listed separately.
        return input!!.replace("NORTHWIND", "")
            .replace("Southmotor", "")
            .replace("SOUTHMOTOR", "")
            .replace("Beiming", "")
            .replace("北明", "")
            .replace("Northwind", "")
    }

    // 注册一个广播接收器
    private fun registerTPMSReconnectReceiver() {
        // Listens only for the gun reconnect action; mReceiver checks the action again.
        val mFilter = IntentFilter().apply {
            addAction("ReconnectedTpmsgunSuccess")
        }
        ReceiverRegisterCompat.registerReceiver(requireActivity(), mReceiver, mFilter)
    }

    /**
     * After a reconnect, mIPhysics is swapped for the new device and its command status is reset
     * to false. If the lookup returns null, the old reference is kept.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "ReconnectedTpmsgunSuccess") {
                val tempIPhysics = TpmsGunUtil.instance.getCurrentDevice()
                if (tempIPhysics != null) {
                    mIPhysics = tempIPhysics
                    tempIPhysics.setCommandStatus(false)
                }
            }
        }
    }

    /**
     * Builds one tab field, one two-byte tire field, one fixed FFFF field and one two-byte button
     * field, in that order. Any field passed as -1 is filled with FF bytes, so back() sends FF
     * FFFF FFFF FFFF, which is seven bytes.
     */
    private fun sendDataCmdMessage(tab: Int, tire: Int, btn: Int): ByteArray {
        val receiveData1 = if (tab != -1) {
            ByteHexHelper.intToHexBytes(tab)
        } else {
            // 数据区1个字节 : ff
            byteArrayOf(0xFF.toByte())
        }

        val receiveData2 = if (tire != -1) {
            ByteHexHelper.intToTwoHexBytes(tire)
        } else {
            // 数据区2个字节 : ffff
            byteArrayOf(0xFF.toByte(), 0xFF.toByte())
        }

        // -1 as a Byte is 0xFF, so this matches the other FFFF fillers.
        val receiveData3 = byteArrayOf(-1, -1) // 数据区2个字节 : ffff
        val receiveData4 = if (btn != -1) {
            ByteHexHelper.intToTwoHexBytes(btn)
        } else {
            // 数据区2个字节 : ffff
            byteArrayOf(0xFF.toByte(), 0xFF.toByte())
        }

        var dataArray = ByteHexHelper.appendByteArray(receiveData1, receiveData2)
        dataArray = ByteHexHelper.appendByteArray(dataArray, receiveData3)
        dataArray = ByteHexHelper.appendByteArray(dataArray, receiveData4)
        return dataArray
    }

    private fun back() {
        // An all-FF payload, with no tab, tire or button chosen.
        val data = sendDataCmdMessage(-1, -1, -1)
        DiagnoseCreate.sendDiagnoseByteMessage("93", data)
    }

    /**
     * Returns true on every path, so the key event is always consumed; leaving the screen depends
     * on how the engine handles the message back() sends.
     */
    override fun onKeyBack(): Boolean {
        if (!mAllowExit) {
            // 禁止快速退出
            return true
        }
        // While diagnosis status is 1, the global data-stream setting decides; otherwise
        // mBackFunction from initData decides. Either way, back() is the only action that sends
        // anything.
        if (DiagnoseCreate.getDiagnoseRunningInfo()?.diagnoseStatue == 1) {
            if (!DataStreamConfiguration.isBackFunction) {
                // 诊断过程中禁止返回
                ToastUtils.showLong(R.string.diag_dialog_exit_function, Gravity.CENTER)
            } else {
                back()
            }
        } else {
            if (!mBackFunction) {
                ToastUtils.showLong(R.string.diag_dialog_exit_function)
            } else {
                // 非诊断状态，可以返回
                back()
            }
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun setTiresInfoInCar() {
        mTpmsItem?.let {
            for (j in it) {
                // Items with an empty value leave their label on the car image untouched.
                // Otherwise the label reads as the position name, a newline, then the value.
                if (!TextUtils.isEmpty(j.value)) {
                    val view = mTiresPosMap[j.pos.toInt()]
                    view?.let { v ->
                        v.tireDisplayValueView.text = v.name + "\n" + j.value
                    }
                }
            }

            // If mCurrentTire has no entry (for example 6 in the five-position layout), nothing is
            // selected and mCurrentTire is left as is.
            val tempView = mTiresPosMap[mCurrentTire]
            tempView?.let { v ->
                mTiresPosMap.forEach { (t, u) ->
                    if (u.tireDisplayView == v.tireDisplayView) {
                        mCurrentTire = t
                        v.tireDisplayView.isSelected = true
                    } else {
                        u.tireDisplayView.isSelected = false
                    }
                }

                // Rebinds so the row matching mCurrentTire picks up its highlight.
                mDataBinding.includeTiresInfoTable.rv.setModels(mTiresInfoList)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (DiagnoseCreate.TPMS_MODEL == DiagnoseMode.TPMS_GUN) {
            // Matches the registration in initTpmsGun, which happens only under the same gun-mode
            // check.
            requireActivity().unregisterReceiver(mReceiver)
        }
    }

    override fun initView() {
        mDataBinding = DataBindingUtil.bind(requireView())!!

        bottomBar = this.initBottomBar()

        mDataBinding.includeTiresInfoCar.tvTiresLf.setOnClickListener(this)
        mDataBinding.includeTiresInfoCar.tvTiresRf.setOnClickListener(this)

        mDataBinding.includeTiresInfoCar.tvTiresRb.setOnClickListener(this)
        mDataBinding.includeTiresInfoCar.tvTiresRb2.setOnClickListener(this)

        mDataBinding.includeTiresInfoCar.tvTiresLb.setOnClickListener(this)
        mDataBinding.includeTiresInfoCar.tvTiresLb2.setOnClickListener(this)

        mDataBinding.includeTiresInfoCar.tvTiresSt.setOnClickListener(this)

        mDataBinding.includeTiresInfoTable.llSensorId.setOnClickListener(this)
        mDataBinding.includeTiresInfoTable.llEcuId.setOnClickListener(this)
        mDataBinding.includeTiresInfoTable.llTemperature.setOnClickListener(this)
        mDataBinding.includeTiresInfoTable.llPressure.setOnClickListener(this)

        // The adapter is created with the list object that initData later refills; each setModels
        // call hands it the current contents.
        mDataBinding.includeTiresInfoTable.rv.linear().divider(configureDivider()).setup {
            setupTiresAdapter()
        }.setModels(mTiresInfoList)

    }

    private fun BindingAdapter.setupTiresAdapter() {
        addType<TPMSTiresBean>(R.layout.diag_item_tpms_tires_info)
        onBind {
            // The row label is the position name looked up by the model's pos, so every pos from
            // the device needs a matching key in mTiresPosMap.
            findView<TextView>(R.id.tv_name).text = mTiresPosMap[getModel<TPMSTiresBean>().pos.toInt()]!!.name
            // The ID, temperature and pressure getters format the stored value for the unit
            // currently picked in the header.
            findView<TextView>(R.id.tpms_id).text = getModel<TPMSTiresBean>().getSensorId(mSensorIdUnit)
            findView<TextView>(R.id.ecu_id).text = getModel<TPMSTiresBean>().getEcuId(mEcuIdUnit)
            findView<TextView>(R.id.tv_temperature).text =
                getModel<TPMSTiresBean>().getTemperature(mTemperatureUnit)
            findView<TextView>(R.id.tv_pressure).text = getModel<TPMSTiresBean>().getPressure(mPressureUnit)
            findView<TextView>(R.id.tv_battery_status).text = getModel<TPMSTiresBean>().batteryStatus

            val tiresInfo = getModel<TPMSTiresBean>()
            // The current row is highlighted: a success status ("1") shows the readings, and any
            // other status hides them and shows the status text. Non-current rows follow the same
            // rule, with a transparent or flat background instead.
            if (tiresInfo.pos == mCurrentTire.toString()) {
                if (tiresInfo.status == TPMS_STATUS_SUCCESS) {
                    //正常
                    findView<View>(R.id.ll_item_tpms_root).setBackgroundResource(getNormalSelectBg(modelPosition))
                    findView<View>(R.id.ll_info).visibility = View.VISIBLE
                    findView<View>(R.id.tv_status).visibility = View.GONE
                } else {
                    //不正常
                    findView<View>(R.id.ll_item_tpms_root).setBackgroundResource(getAbnormalSelectBg(modelPosition))
                    findView<View>(R.id.ll_info).visibility = View.GONE
                    findView<View>(R.id.tv_status).visibility = View.VISIBLE
                    findView<TextView>(R.id.tv_status).text = tiresInfo.status
                }
            } else {
                if (tiresInfo.status == TPMS_STATUS_SUCCESS) {
                    //正常
                    findView<View>(R.id.ll_item_tpms_root).setBackgroundResource(R.color.transparent)
                    findView<View>(R.id.ll_info).visibility = View.VISIBLE
                    findView<View>(R.id.tv_status).visibility = View.GONE
                } else {
                    //不正常
                    findView<View>(R.id.ll_item_tpms_root).setBackgroundResource(R.color.color_FCE5E7)
                    findView<View>(R.id.ll_info).visibility = View.GONE
                    findView<View>(R.id.tv_status).visibility = View.VISIBLE
                    findView<TextView>(R.id.tv_status).text = tiresInfo.status
                }
            }
        }
        // Tapping a row is routed to the fragment's onClick with that tire's car-image view, so it
        // selects the tire exactly as tapping the image does.
        onClick(R.id.ll_item_tpms_root) {
            val temp = mTiresPosMap[getModel<TPMSTiresBean>().pos.toInt()]
            temp?.let { v ->
                v.tireDisplayView?.let {
                    this@TpmsFunctionFragment.onClick(it)
                }
            }
        }
    }

    /**
     * Returns a configuration lambda that the divider helper applies to its DefaultDecoration.
     */
    private fun configureDivider(): DefaultDecoration.() -> Unit {
        return {
            setDrawable(R.drawable.diag_tpms_table_divider)
        }
    }

    /**
     * The four header cells open unit pickers. Every other view is treated as a tire view on the
     * car image, including the views forwarded from table rows.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.ll_sensor_id) {
            showSensorPop(v)
        } else if (v.id == R.id.ll_ecu_id) {
            showEcuPop(v)
        } else if (v.id == R.id.ll_temperature) {
            showTemperaturePop(v)
        } else if (v.id == R.id.ll_pressure) {
            showPressurePop(v)
        } else {
            // If v matches no entry, every tire view is cleared and mCurrentTire keeps its old
            // value.
            mTiresPosMap.forEach { (t, u) ->
                if (u.tireDisplayView == v) {
                    mCurrentTire = t
                    v.isSelected = true
                } else {
                    u.tireDisplayView.isSelected = false
                }
            }
            mDataBinding.includeTiresInfoTable.rv.setModels(mTiresInfoList)

            //胎压枪发送
            mIPhysics?.let {
                it.setCommandStatus(false)
                val data = "${mDefaultTab + 1}$mCurrentTire" + "00020" + "0"
                TpmsGunUtil.instance.sendChangeTires(it, data)
            }
        }
    }

    /**
     * 初始化轮胎位置对应表格
     */
    private fun initTiresPosCorrespondenceTable() {
        // Rebuilt from scratch each time, so keys from an earlier layout do not linger.
        mTiresPosMap = hashMapOf()
        val tpmsTiresBindBean: HashMap<Int, TPMSTiresBindBean>
        val tpmsItem = mTpmsItem

        mDataBinding.includeTiresInfoCar.apply {
            // The key numbering depends on the layout. With six items, 3 to 6 are RR, RR2, RL,
            // RL2; otherwise 3 is RR, 4 is RL and 5 is the spare. The pos values from the device
            // must follow the same numbering.
            tpmsTiresBindBean = if ((tpmsItem != null) && (tpmsItem.size == 6)) {
                hashMapOf(
                    1 to TPMSTiresBindBean("FL", tvTiresLf, tvTiresLfValue),
                    2 to TPMSTiresBindBean("FR", tvTiresRf, tvTiresRfValue),
                    3 to TPMSTiresBindBean("RR", tvTiresRb, tvTiresRbValue),
                    4 to TPMSTiresBindBean("RR2", tvTiresRb2, tvTiresRbValue2),
                    5 to TPMSTiresBindBean("RL", tvTiresLb, tvTiresLbValue),
                    6 to TPMSTiresBindBean("RL2", tvTiresLb2, tvTiresLbValue2),
                )
            } else {
                hashMapOf(
                    1 to TPMSTiresBindBean("FL", tvTiresLf, tvTiresLfValue),
                    2 to TPMSTiresBindBean("FR", tvTiresRf, tvTiresRfValue),
                    3 to TPMSTiresBindBean("RR", tvTiresRb, tvTiresRbValue),
                    4 to TPMSTiresBindBean("RL", tvTiresLb, tvTiresLbValue),
                    5 to TPMSTiresBindBean("ST", tvTiresSt, tvTiresStValue),
                )
            }
        }
        mTiresPosMap.putAll(tpmsTiresBindBean)
    }

    /**
     * The callback stores the picked unit, updates the header text and rebinds all rows so every
     * sensor ID is reformatted. The ECU ID, temperature and pressure pickers below work the same
     * way on their own fields.
     */
    private fun showSensorPop(v: View?) {
        val pop = TPMSUnitChangePop(
            requireActivity(),
            mSensorIdUnit,
            sensorIDUnitList
        ) {
            mSensorIdUnit = it
            mDataBinding.includeTiresInfoTable.tvSensorId.text = it
            mDataBinding.includeTiresInfoTable.rv.setModels(mTiresInfoList)
        }
        XPopup.Builder(requireActivity())
            .atView(v)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(pop).show()
    }

    private fun showEcuPop(v: View?) {
        val pop = TPMSUnitChangePop(requireActivity(), mEcuIdUnit, ecuIDUnitList) {
            mEcuIdUnit = it
            mDataBinding.includeTiresInfoTable.tvEcuId.text = it
            mDataBinding.includeTiresInfoTable.rv.setModels(mTiresInfoList)
        }
        XPopup.Builder(requireActivity())
            .atView(v)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(pop).show()
    }

    private fun showTemperaturePop(v: View?) {
        val pop = TPMSUnitChangePop(requireActivity(), mTemperatureUnit, temperatureUnitList) {
            mTemperatureUnit = it
            mDataBinding.includeTiresInfoTable.tvTabTemperature.text = it
            mDataBinding.includeTiresInfoTable.rv.setModels(mTiresInfoList)
        }
        XPopup.Builder(requireActivity())
            .atView(v)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(pop).show()
    }

    private fun showPressurePop(v: View?) {
        val pop = TPMSUnitChangePop(requireActivity(), mPressureUnit, pressureUnitList) {
            mPressureUnit = it
            mDataBinding.includeTiresInfoTable.tvTabPressure.text = it
            mDataBinding.includeTiresInfoTable.rv.setModels(mTiresInfoList)
        }
        XPopup.Builder(requireActivity())
            .atView(v)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(pop).show()
    }

    /**
     * A null title ignores the click. Otherwise the gun's command status is set to true, and the
     * current tire plus the button's cmd are sent with the tab left as FF; a null cmd becomes -1,
     * which is encoded as FFFF.
     */
    override fun onDiagItemClick(title: String?, cmd: String?) {
        title?.let {
            mIPhysics?.setCommandStatus(true)

            if (mDefaultTab == 1) {
                // This flag is read by initTpmsGun when the screen is built again on tab 1.
                TpmsGunUtil.instance.isProgrammingStart = true
            }

            // 轮胎位置超出范围时重置为左前
            if (mCurrentTire < 1 || mCurrentTire > 6) {
                mCurrentTire = 1
            }

            sendMsg(-1, mCurrentTire, cmd?.toInt() ?: -1)
        }
    }

    companion object {
        const val TAG = "TpmsFunctionFragment"

        //  主动激活,单位枚举
        val temperatureUnitList = mutableListOf("℃", "℉")
        val pressureUnitList = mutableListOf("kPa", "Psi", "Bar")
        val sensorIDUnitList = mutableListOf("ID(HEX)", "ID(DEC)")
        val ecuIDUnitList = mutableListOf("ECU ID(HEX)", "ECU ID(DEC)")

        /** 诊断类型 0: TPMS 激活 1: TPMS 学习  */
        const val TPMS_DIAG_TYPE = "diagType"

        const val TPMS_PROGRAM_BEAN = "tpmsProgramBean"
        const val TPMS_LEARN_BEAN = "tpmsLearnBean"
        /**
         * Compared against the status text at index 0 of each item's info array.
         */
        const val TPMS_STATUS_SUCCESS = "1"
        /**
         * Values the battery entry at index 5 is compared against; other values are shown
         * unchanged.
         */
        const val TPMS_BATTERY_STATUS_NORMAL = "1"
        const val TPMS_BATTERY_STATUS_LOW = "0"

        /** 诊断类型 0: TPMS 激活  */
        const val TPMS_DIAG_TYPE_ACTIVATE = "0"

        /** 诊断类型 1: TPMS 学习  */
        const val TPMS_DIAG_TYPE_LEARN = "1"
    }
}
