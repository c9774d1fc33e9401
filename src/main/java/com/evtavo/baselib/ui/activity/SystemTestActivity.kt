/*
 * Runs a battery starting-system test over Bluetooth, or shows a saved result passed in the
 * intent. For a live test, initView builds the BaseCmd and registers this activity as its
 * listener, and showTip opens a dialog whose confirm button asks for a voltage reading. onResult
 * receives each reading and asks for the next one. The first reading becomes the baseline voltage.
 * A drop of more than 0.5 V below the baseline starts a timer, and a rise of at least 0.1 V above
 * it stops the timer, saves the result and shows it. All of these steps share the counters and
 * voltages held in the fields.
 */
package com.evtavo.baselib.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.renvenix.baselib.R
import com.evtavo.baselib.battery.api.TCBleAPI
import com.evtavo.baselib.battery.cmd.BaseCmd
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baselib.bean.BatteryResult
import com.evtavo.baselib.bean.DaoManager
import com.evtavo.baselib.net.ThinkEasyModule
import com.evtavo.baselib.utils.MLog
import com.evtavo.baselib.utils.UIUtils
import com.evtavo.baselib.view.ResultItemView
import com.evtavo.baselib.view.TipDialog
import kotlinx.coroutines.flow.Flow

/**
 * @ 类描述：电池系统测试结果显示
 */
class SystemTestActivity : BaseResultActivity(), BaseCmd.OnBleDataChangeListener {
    private lateinit var riv_start_time: ResultItemView
    private lateinit var riv_start_voltage: ResultItemView
    private lateinit var tv_tip_start: TextView
    private lateinit var tv_start_state: TextView
    private lateinit var tv_test_time: TextView
    /**
     * Time in milliseconds of the first reading that fell more than 0.5 V below the baseline.
     */
    private var sTime: Long = 0
    /**
     * Counts readings more than 0.5 V below the baseline. Zero means the timer has not started;
     * the timeout branch resets it.
     */
    private var startCount = 0
    private var maxVoltage = 0.0
    /**
     * Lowest reading seen since the second reading of a run. It is saved, rounded to two decimals,
     * as the start voltage.
     */
    private var minVoltage = 0.0
    /**
     * Baseline voltage. It stays 0.0 until the first reading, and the confirm button uses that to
     * decide whether a baseline still has to be taken.
     */
    private var defalutVoltage = 0.0
    /**
     * Index of the current reading within a run. onResult increments it before using it, so -1
     * makes the next reading index 0, which is the baseline.
     */
    private var count = -1

    /**
     * Result built during a live test. It is created only when no saved result was passed in.
     */
    private var mBean: BatteryResult? = null

    private lateinit var mBaseCmd: BaseCmd

    private lateinit var mTCBleAPI: TCBleAPI

    /**
     * Stage codes for showTip. Any value other than 0 or 1 shows the timeout text.
     */
    companion object{
        const val STAGE_CLOSE = 0;
        const val STAGE_START_ENGINE = 1;
        const val STAGE_TIMEOUT = 2;
    }

    // 按测试阶段显示提示对话框
    private fun showTip(stage : Int) {
        var tip = ""
        when(stage) {
            STAGE_CLOSE -> {
                tip = getString(R.string.please_close_all_parts)
            }
            STAGE_START_ENGINE -> {
                tip = getString(R.string.click_sure_start_engine_test)
            }
            else -> {
                tip = getString(R.string.start_system_time_try_begin)
            }
        }

        mTipDialog.setMessage(tip)
        mTipDialog.showConfirmOnly(false)
        // The message is left-aligned only for the close-all-parts prompt.
        mTipDialog.setMessageLeft(stage == STAGE_CLOSE)

        // This listener reads mBaseCmd only when the button is clicked, after initView has
        // assigned it, even though the first showTip call comes before that assignment.
        mTipDialog.setOnConfirmClickListener {
            mTipDialog.dismiss()
            showLoading()
            // If a baseline already exists, count restarts at 0, so the next reading becomes index
            // 1 and resets minVoltage. Otherwise the next reading is taken as the baseline.
            if (defalutVoltage > 0.0){
                count = 0
            } else {
                count = -1
            }
            mBaseCmd.getVoltage()
        }

        // Cancelling at any stage closes the activity.
        mTipDialog.setOnCancelClickListener {
            mTipDialog.dismiss()
            hideLoading()
            finish()
        }

        // Avoids showing the dialog on an activity that is already finishing.
        if (!isFinishing){
            mTipDialog.show()
        }

    }

    private val mTipDialog by lazy { TipDialog(this) }

    override fun getScreenName(): String {
        return "电池系统测试页面";
    }

    /**
     * Below 9.6 V the text is the low-voltage one. For example, 9.55 gives start_voltage_low and
     * 9.6 gives start_voltage_normal.
     */
    fun getStartStateText(startVoltage: Double): String {
        if (startVoltage < 9.6) {

            return getString(R.string.start_voltage_low);

        } else {

            return getString(R.string.start_voltage_normal);

        }
    }

    /**
     * The voltage is printed with Double.toString followed by the low or normal suffix. For
     * example, 9.55 gives "9.55" plus start_v_low.
     */
    fun getStartVoltage(startVoltage: Double): String {
        if (startVoltage < 9.6) {

            return startVoltage.toString() + getString(R.string.start_v_low);

        } else {

            return startVoltage.toString() + getString(R.string.start_v_normal);

        }
    }

    override fun initData() {

    }

    override fun start() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        riv_start_time = findViewById(R.id.riv_start_time)
        riv_start_voltage = findViewById(R.id.riv_start_voltage)
        tv_tip_start = findViewById(R.id.tv_tip_start)
        tv_start_state = findViewById(R.id.tv_start_state)
        tv_test_time = findViewById(R.id.tv_test_time)
        // A BatteryResult in the intent switches the page to display-only mode. Any other value
        // counts as absent.
        val savedResult = intent.getSerializableExtra("battery_result")
        batteryResult = if (savedResult is BatteryResult) savedResult else null
        if (batteryResult == null) {
            showTip(STAGE_CLOSE)
        } else {
            riv_start_time.setContentValue(batteryResult!!.startTime + " ms")
            tv_tip_start.setVisibility(View.GONE)
            val startVoltage = batteryResult!!.startVoltage
            if (startVoltage.toDouble() < 9.6) {
                riv_start_voltage.setContentValue(startVoltage.toDouble().toString() + getString(R.string.start_v_low))
                tv_start_state.setText(getString(R.string.start_voltage_low))
                tv_start_state.setTextColor(resources.getColor(R.color.red))
            } else {
                riv_start_voltage.setContentValue(startVoltage.toDouble().toString() + getString(R.string.start_v_normal))
                tv_start_state.setText(getString(R.string.start_voltage_normal))
            }
            val millis = batteryResult!!.testTime
            tv_test_time.setText(UIUtils.millis2String(millis.toLong()))
            // In display-only mode no Bluetooth objects are created, so onResult has nothing to
            // act on.
            return
        }
        mTCBleAPI = TCBleAPI.getDefault(this)
        mBaseCmd = BaseCmd(mTCBleAPI)
        mBaseCmd.setOnBleDataChangeListener(this)
        mBean = BatteryResult()
    }

    override fun layoutId(): Int {
        return R.layout.activity_system_test
    }


    @SuppressLint("SetTextI18n")
    override fun onResult(state: Int, cmdData: String) {
        // Only state 104 is handled. Any other state is ignored and no new reading is requested.
        if (state == 104) {
            this.count++
            val mCount1 = cmdData.substring(14, 16)
            val mCount2 = cmdData.substring(16, 18)
            val mCount3 = cmdData.substring(18, 20)
            val mCount4 = cmdData.substring(20, 22)
            val currentVoltage = mBaseCmd.getVoltage(mCount1, mCount2, mCount3, mCount4)
            when (count) {
                // Baseline reading. It asks the user to start the engine and waits for
                // confirmation instead of polling.
                0 -> {
                    defalutVoltage = currentVoltage
                    showTip(STAGE_START_ENGINE)
                    hideLoading()
                    return
                }
                // First reading after confirmation. It seeds minVoltage so that the 0.0 default
                // cannot stay the minimum.
                1 -> {
                    minVoltage = currentVoltage
                }
            }

            if (currentVoltage < minVoltage) {
                minVoltage = currentVoltage
            }

            if (currentVoltage > maxVoltage) {
                maxVoltage = currentVoltage
            }

            // For example, with a 12.6 V baseline, 11.9 V differs by 0.7 and starts the timer.
            // Later readings in this band fall through to the timeout check and keep polling.
            if (defalutVoltage - currentVoltage > 0.5) { //电压比初始电压下降超过0.5则开启计时
                if (startCount == 0) {
                    //开启
                    sTime = System.currentTimeMillis()
                }
                startCount++
            } else if (currentVoltage - defalutVoltage >= 0.1) {
                //若当前电压大于初始电压0.1则关闭计时
                if (startCount == 0) {
                    return
                }
                // Reached when a reading is at least 0.1 V above the baseline after the timer
                // started, for example 12.8 V against 12.6 V.
                hideLoading()
                tv_tip_start.setText(getString(R.string.start_finish))
                val startSTime = (System.currentTimeMillis() - sTime).toString()
                riv_start_time.setContentValue("$startSTime ms")
                // The minimum is rounded to two decimals, and that rounded value is both displayed
                // and stored.
                val str = UIUtils.keepTwoDecimal(minVoltage)
                val v = str.toDouble()
                // The elapsed time is read from the clock again, so the stored value can be
                // slightly larger than the one displayed.
                mBean!!.startTime = (System.currentTimeMillis() - sTime).toString()
                mBean!!.startVoltage = v.toString()
                if (v < 9.6) {
                    riv_start_voltage.setContentValue(v.toString() + getString(R.string.start_v_low))
                    tv_start_state.setText(getString(R.string.start_voltage_low))
                    tv_start_state.setTextColor(resources.getColor(R.color.red))
                    mBean!!.setIsStartVoltageLow(true)
                } else {
                    riv_start_voltage.setContentValue(v.toString() + getString(R.string.start_v_normal))
                    tv_start_state.setText(getString(R.string.start_voltage_normal))
                    mBean!!.setIsStartVoltageLow(false)
                }
                mBean!!.type = 1
                val currentTime = System.currentTimeMillis()
                tv_test_time.setText(UIUtils.millis2String(currentTime))
                // The record is saved with the same timestamp that was just displayed as the test
                // time.
                DaoManager.insertBatteryResult(applicationContext, mBean!!, currentTime)
                batteryResult = mBean
                return
            }
            MLog.d("jamie:", "初始电压:$defalutVoltage <=当前电压=>$currentVoltage")
            // After more than 300 readings in this run, the test times out unless the voltage is
            // at least 13 V.
            if (this.count > 300 && currentVoltage < 13) { //超时
                hideLoading()
                tv_tip_start.setText(getString(R.string.start_time_out))
                // Resetting startCount lets the retry start a fresh timer. Confirming the retry
                // sets count back to 0 because the baseline is kept.
                startCount = 0
                showTip(STAGE_TIMEOUT)
            } else {
                // Polling continues one request per reading until the test ends or times out.
                mBaseCmd.getVoltage()
            }
        }
    }

    override fun setCenterTitle(): String? {
        return getString(R.string.title_open_systemtest_report)
    }

    /**
     * The report uses the same 9.6 V rule and " ms" suffix as the screen.
     */
    override suspend fun setPostReport(batteryResult: BatteryResult): Flow<BaseResult<String>> {
        return ThinkEasyModule.postReport(
            id = batteryResult.id.toLong(),
            type = batteryResult.type.toString(),
            state = getStartStateText(batteryResult.startVoltage.toDouble()),
            startTime = batteryResult.startTime + " ms",
            startVoltage = getStartVoltage(batteryResult.startVoltage.toDouble()),
            testTime = UIUtils.millis2String(batteryResult.testTime.toLong()),
        )
    }
}
