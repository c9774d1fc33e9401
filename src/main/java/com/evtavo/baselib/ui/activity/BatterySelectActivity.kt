/*
 * Lets the user pick a battery type, a rating standard or a JIS battery size from one list, and
 * drives a BLE battery tester through its replies to a test result. The mode comes from the "type"
 * extra. In battery mode the screen first polls the voltage, and Next sends setBatteryType, whose
 * 103 reply reopens this screen in standard mode. In standard mode the third row reopens it in JIS
 * mode and the other rows go to BatteryStandardSelectActivity. In JIS mode Next sends
 * setBatteryCapacity, whose 105 reply starts setBatteryTest; the 106 reply is saved and shown in
 * TestResultsActivity, and every reply arrives in onBleDataChange keyed by its code.
 */
package com.evtavo.baselib.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.baselib.R
import com.evtavo.baselib.base.BaseActivity
import com.evtavo.baselib.battery.api.TCBleAPI
import com.evtavo.baselib.battery.cmd.BaseCmd
import com.evtavo.baselib.bean.BatteryStandBean
import com.evtavo.baselib.bean.DaoManager
import com.evtavo.baselib.utils.MLog
import com.evtavo.baselib.utils.NToast
import com.evtavo.baselib.utils.UIUtils
import com.evtavo.baselib.view.TipDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BatterySelectActivity : BaseActivity() {

    /**
     * False in standard and JIS modes; showTip does nothing then, so voltage dialogs appear only
     * in battery mode.
     */
    private var mIsBatterySelect = true
    /**
     * Counts down once per voltage reply. Starting from 10, the tenth reading above 12.9 shows the
     * retry dialog instead of polling again, and that dialog's confirm button sets it back to 10.
     */
    private var maxVoltageRetryCount = 10 // 电量最大重连次数
    /**
     * Pending delayed voltage request, kept so onDestroy can cancel it.
     */
    private var mVoltageRetryJob: Job? = null

    /**
     * 普通电池类型
     */
    private val mData0 = arrayOf(
        "26A17",
        "26A19",
        "30A19",
        "34A19",
        "26B17",
        "28B17",
        "28B19",
        "34B19",
        "34B19",
        "36B20",
        "38B19",
        "38B20",
        "40B19",
        "42B19",
        "44B19",
        "44B20",
        "46B24",
        "50B24",
        "55B24",
        "60B24",
        "65B24",
        "32C24",
        "48D26",
        "50D20",
        "55D23",
        "55D26",
        "65D23",
        "65D26",
        "65D31",
        "70D23",
        "75D23",
        "75D26",
        "75D31",
        "80D23",
        "80D26",
        "85D23",
        "85D26",
        "90D26",
        "95D31",
        "105D31",
        "110D26",
        "115D31",
        "95E41L",
        "100E41L",
        "105E41L",
        "110E41L",
        "115E41L",
        "120E41L",
        "130E41L"
    )

    /**
     * 普通电池容量大小
     */
    private val mData0Value = arrayOf(
        "185",
        "185",
        "210",
        "245",
        "185",
        "195",
        "190",
        "240",
        "240",
        "260",
        "265",
        "265",
        "270",
        "290",
        "310",
        "300",
        "295",
        "325",
        "370",
        "390",
        "425",
        "195",
        "250",
        "310",
        "320",
        "290",
        "370",
        "370",
        "340",
        "420",
        "465",
        "450",
        "380",
        "500",
        "490",
        "530",
        "525",
        "560",
        "565",
        "655",
        "670",
        "740",
        "475",
        "505",
        "540",
        "575",
        "610",
        "635",
        "680",
        "400",
        "660",
        "330",
        "310",
        "610",
        "540",
        "645",
        "655",
        "720"

    )

    override fun start() {

    }

    lateinit var mTCBleAPI: TCBleAPI
    lateinit var mBaseCmd: BaseCmd
    override fun initView() {
        btn_next = findViewById(R.id.btn_next)
        rv = findViewById(R.id.rv)
        mTCBleAPI = TCBleAPI.getDefault(this)
        mBaseCmd = BaseCmd(mTCBleAPI)
        // Registered before the first getVoltage call so that the 104 reply lands in
        // onBleDataChange.
        mBaseCmd.setOnBleDataChangeListener(::onBleDataChange)
        // A missing extra falls back to battery mode; any value other than 0 or 1 gets the JIS
        // title and list.
        val type = intent.getIntExtra("type", TYPE_BATTERY)
        mIsBatterySelect = type == TYPE_BATTERY
        if (mIsBatterySelect) {
            showLoading()
            mBaseCmd.getVoltage()
        }
        when (type) {
            TYPE_BATTERY -> {
                setCenterTitle(getString(R.string.battery_select))
            }
            TYPE_STANDARD -> {
                setCenterTitle(getString(R.string.battery_standard))
            }
            else -> {
                setCenterTitle(getString(R.string.standard_select))
            }
        }
        initRv(type)
        btn_next.setOnClickListener {
            // -1 means no row is chosen yet; this guard also keeps selectedData from being read at
            // index -1.
            if (mAdapter.selectedPosition == -1) {
                when (type) {
                    TYPE_BATTERY -> NToast.shortToast(this, getString(R.string.tip_battery_select))
                    TYPE_STANDARD -> NToast.shortToast(
                        this,
                        getString(R.string.tip_standard_select)
                    )
                    else -> NToast.shortToast(this, getString(R.string.tip_capacity_select))
                }
                return@setOnClickListener
            }
            when (type) {
                TYPE_BATTERY -> {
                    // Row positions are 0-based but the battery type sent is 1-based, so the first
                    // row sends 1; the device answers with code 103.
                    mBaseCmd.setBatteryType(mAdapter.selectedPosition + 1)
                }
                TYPE_STANDARD -> {
                    // The third row (position 2) needs a size list, so this screen reopens in JIS
                    // mode carrying standard 3; other rows carry a BatteryStandBean instead.
                    if (mAdapter.selectedPosition == 2) {
                        startActivity(
                            Intent(this, BatterySelectActivity::class.java)
                                .putExtra("type", TYPE_JIS_STANDARD)
                                .putExtra("battery_standard", mAdapter.selectedPosition + 1)
                        )
                    } else {
                        startActivity(
                            Intent(this, BatteryStandardSelectActivity::class.java)
                                .putExtra("battery_standard", getBatteryStandInfo())
                        )
                    }
                }
                TYPE_JIS_STANDARD -> {
                    showLoading()
                    var batteryStandardValue: Int = mAdapter.selectedPosition
                    // Positions up to 48 are sent as the position itself; above 48 the capacity
                    // from mData0Value at that position is sent, e.g. position 50 sends 660. The
                    // device answers with code 105.
                    if (batteryStandardValue > 48) {
                        //普通电池
                        batteryStandardValue = mData0Value[mAdapter.selectedPosition].toInt()
                    }
                    // Set by the standard screen when it opened this one (3 for the JIS row); 0 if
                    // absent.
                    val batteryStandard = intent.getIntExtra("battery_standard", 0)
                    mBaseCmd.setBatteryCapacity(batteryStandard,batteryStandardValue)
                }
            }
        }
    }

    /**
     * Builds the bean from the 1-based standard number: 1, 7 and 8 give CCA with size 2000, 2 and
     * 5 give A with 700, 4 gives A with 2000, and 6 gives Ah with 200 and battery 30. For example
     * position 5 becomes standard 6, so Ah, 200, 30. Any other number keeps the empty unit and
     * zeros; 3 is routed to JIS mode before this is called.
     */
    private fun getBatteryStandInfo(): BatteryStandBean {
        val standardTypeValue: Int = mAdapter.selectedPosition + 1
        var standardUnit = ""
        var standardSize = 0
        var battery = 0
        when (standardTypeValue) {
            1, 7, 8 -> {
                standardUnit = "CCA"
                standardSize = 2000
                battery = 100
            }
            2, 5 -> {
                standardUnit = "A"
                standardSize = 700
                battery = 100
            }
            4 -> {
                standardUnit = "A"
                standardSize = 2000
                battery = 100
            }
            6 -> {
                standardUnit = "Ah"
                standardSize = 200
                battery = 30
            }
        }
        // The text of the selected row, carried in the bean next to its number.
        val standardData = mAdapter.selectedData
        return BatteryStandBean(
            standardTypeValue,
            standardData,
            standardUnit,
            standardSize,
            battery
        )
    }

    private lateinit var rv: RecyclerView
    private lateinit var mAdapter: BatterySelectAdapter

    override fun layoutId(): Int {
        return R.layout.activity_battery_select
    }

    override fun initData() {
    }

    private lateinit var btn_next: Button

    override fun getScreenName(): String = "电池选择标准页面"

    /**
     * Each mode takes its rows from its own string array resource; the adapter then holds both the
     * rows and the selection.
     */
    private fun initRv(type: Int) {
        var data = when (type) {
            TYPE_BATTERY -> {
                resources.getStringArray(R.array.battery_list).toMutableList()
            }
            TYPE_STANDARD -> {
                resources.getStringArray(R.array.battery_standard_list).toMutableList()
            }
            else -> {
                resources.getStringArray(R.array.jis_battery_standard_list).toMutableList()
            }
        }
        rv.layoutManager = LinearLayoutManager(this)
        mAdapter = BatterySelectAdapter(data)
        rv.adapter = mAdapter
    }

    /**
     * Single-choice list that tracks one selected position and keeps each row's CheckBox in step
     * with it.
     */
    class BatterySelectAdapter(battery: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_battery_select, battery) {

        /**
         * Stays -1 until the first tap.
         */
        private var mLastPosition = -1
        val selectedPosition: Int
            get() = mLastPosition

        /**
         * Reads the row text at the selected position, so it is only valid once a selection
         * exists.
         */
        val selectedData: String
            get() = data[mLastPosition]

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_battery, item)
            // Rebinding sets the tick from mLastPosition, so recycled rows never show a stale
            // tick.
            holder.getView<CheckBox>(R.id.cb).isChecked = mLastPosition == holder.adapterPosition
            holder.itemView.setOnClickListener {
                // Tapping the row that is already selected changes nothing; otherwise the new box
                // is ticked and the old one is unticked.
                if (mLastPosition != holder.adapterPosition) {
                    holder.getView<CheckBox>(R.id.cb).isChecked = true
                    // When the previous row is off screen or nothing was selected, no CheckBox
                    // comes back and the is-check skips it; convert fixes such rows when they are
                    // bound again.
                    val view = getViewByPosition(mLastPosition, R.id.cb)
                    if (view is CheckBox) {
                        view.isChecked = false
                    }
                }
                // adapterPosition is read at tap time, so it gives the row's current place even
                // after the holder has been reused.
                mLastPosition = holder.adapterPosition
            }
        }
    }

    /**
     * BLE回调
     *
     * @param type 回调码
     * @param data 数据
     */
    private fun onBleDataChange(type: Int, data: String?) {
        when (type) {
            104 -> {//电压返回
                maxVoltageRetryCount--
                val defaultVoltage = 12.9
                // Characters 14 to 21 of the reply are cut into four two-character fields, which
                // BaseCmd turns into a voltage.
                var voltage: Double = mBaseCmd.getVoltage(
                    data!!.substring(14, 16),
                    data.substring(16, 18),
                    data.substring(18, 20),
                    data.substring(20, 22)
                )
                // A reading above 12.9 triggers another request after 500 ms until the countdown
                // runs out; a reading at or below 12.9 ends polling with the normal tip.
                if (voltage > defaultVoltage) {
                    // Countdown used up: the dialog's confirm button restarts polling because
                    // isNormal is false.
                    if (maxVoltageRetryCount == 0) {
                        hideLoading()
                        showTip(
                            getString(
                                R.string.current_voltage,
                                UIUtils.keepTwoDecimal(voltage)
                            ),
                            getString(R.string.batteytype_voltagetitle3),
                            getString(R.string.retry_voltage),
                            getString(R.string.i_know_lib),
                            false
                        )
                    } else {
                        // The job is stored so that a request still waiting out its delay can be
                        // cancelled in onDestroy.
                        mVoltageRetryJob = CoroutineScope(Dispatchers.Main).launch {
                            delay(500L)
                            mBaseCmd.getVoltage()
                        }
                    }
                } else {
                    // isNormal is true here, so confirm only closes the dialog.
                    hideLoading()
                    showTip(
                        getString(
                            R.string.current_voltage,
                            UIUtils.keepTwoDecimal(voltage)
                        ),
                        getString(R.string.batteytype_voltagetitle2),
                        getString(R.string.i_know_lib),
                        getString(R.string.cancel),
                        true
                    )
                }
            }

            // Reply to setBatteryCapacity: if BaseCmd accepts it, the test starts and its result
            // comes back as 106; otherwise loading ends with an error toast.
            105 -> {//设置信息返回
                if (mBaseCmd.checkCmdData(data)) {
                    mBaseCmd.setBatteryTest()
                } else {
                    hideLoading()
                    NToast.shortToast(this, getString(R.string.write_data_error))
                }
            }

            // Reply to setBatteryType: on success this screen opens again in standard mode.
            103 -> {
                if (mBaseCmd.checkCmdData(data)) {
                    start(this, TYPE_STANDARD)
                } else {
                    MLog.d("robin:", "设置电池失败")
                }
            }

            // Test result: loading ends, then the result is saved and shown if the test state
            // check passes, or a retry toast appears if it fails.
            106 -> {
                hideLoading()
                if (mBaseCmd.checkBatteryTestState(data)) {
                    // The capacity here is looked up in mData0Value for every position, e.g.
                    // position 10 gives "265".
                    var batteryTestData = mBaseCmd.getBatteryTestData(
                        mData0Value[mAdapter.selectedPosition], data
                    )
                    // The result is labelled with the selected size text as its input, type 0, the
                    // JIS standard name and an empty unit.
                    batteryTestData.InputCCA = mAdapter.selectedData
                    batteryTestData.type = 0
                    batteryTestData.standard = getString(R.string.jis)
                    batteryTestData.unit = ""
                    DaoManager.insertBatteryResult(applicationContext, batteryTestData)
                    // The result is stored before it is passed on as an extra together with the
                    // to_main flag.
                    startActivity(
                        Intent(this, TestResultsActivity::class.java)
                            .putExtra("battery_result", batteryTestData)
                            .putExtra("to_main", true)
                    )
                } else {
                    NToast.shortToast(this, R.string.tip_check_fail_retry)
                }
            }
        }
    }

    /**
     * Shows a voltage dialog in battery mode only. With isNormal false, confirm resets the
     * countdown to 10, asks for the voltage again and shows loading; with isNormal true it only
     * closes the dialog. Cancel only closes the dialog, and nothing is shown once the activity is
     * finishing.
     */
    private fun showTip(msg: String, tips: String, confirmText: String, cancelText: String, isNormal: Boolean) {
        if (mIsBatterySelect) {
            val tipDialog = TipDialog(this)
            tipDialog.setTitle(msg)
            tipDialog.setMessage(tips)
            tipDialog.setConfirmStr(confirmText)
            tipDialog.setCancel(cancelText)
            tipDialog.showConfirmOnly(isNormal)
            tipDialog.setOnConfirmClickListener {
                tipDialog.dismiss()
                if (!isNormal) {
                    maxVoltageRetryCount = 10
                    mBaseCmd.getVoltage()
                    showLoading()
                }
            }
            tipDialog.setOnCancelClickListener {
                tipDialog.dismiss()
            }
            if (!isFinishing) {
                tipDialog.show()
            }
        }
    }

    override fun showToolbar(): Boolean = true

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that a pending retry cannot send a request after the
        // screen is gone.
        mVoltageRetryJob?.cancel()
        super.onDestroy()
    }

    companion object {

        /**
         * 普通电池
         */
        const val TYPE_BATTERY = 0

        /**
         * 标准
         */
        const val TYPE_STANDARD = 1

        /**
         * JIS标准
         */
        const val TYPE_JIS_STANDARD = 2


        /**
         * Opens this screen in the given mode; the 103 reply uses it to move from battery mode to
         * standard mode.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(
                Intent(context, BatterySelectActivity::class.java)
                    .putExtra("type", type)
            )
        }
    }
}
