/*
 * Runs a two-phase charging test over a BLE battery command link, or shows a saved result when one
 * arrives in the "battery_result" extra. In test mode a tip dialog opens each phase. Confirming it
 * resets the counters and requests a voltage, and each state-104 reply in onResult records a
 * reading and requests the next one. After 200 readings the average becomes the on-load voltage
 * and the voltage spread gives the ripple. After the speed-up prompt, 10 more readings give the
 * no-load voltage, which is classified and stored, and the activity relaunches itself with the
 * result as a report. setPostReport turns a stored result into the text fields for the server
 * upload.
 */
package com.evtavo.baselib.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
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
 * 充电测试：
 * 1.先采集200次电压，计算平均电压和纹波
 * 2.提示提高转速后再采集10次电压，计算平均电压并保存结果
 */
class RechargeTestActivity: BaseResultActivity(), BaseCmd.OnBleDataChangeListener  {
    lateinit var tv_diode_ripple: TextView
    lateinit var tv_test_time: TextView
    lateinit var riv_on_load_voltage: ResultItemView
    lateinit var riv_no_load_voltage: ResultItemView
    /**
     * One dialog is created lazily and reused for every prompt; showTip replaces its message and
     * listeners on each call.
     */
    private val mTipDialog: TipDialog by lazy { createTipDialog(this@RechargeTestActivity) }
    private lateinit var mTCBleAPI: TCBleAPI
    lateinit var mBaseCmd: BaseCmd
    /**
     * True during the 200-reading on-load phase; once that phase completes it stays false, so the
     * next run is treated as the 10-reading no-load phase.
     */
    private var mIsFirst = true
    /**
     * Number of readings in the current run; onConfirmClick zeroes it, together with totalVoltage,
     * before each phase, so each average covers only that phase's readings.
     */
    private var count = 0
    private var minVoltage = 0.0
    private var maxVoltage = 0.0
    private var totalVoltage = 0.0
    /**
     * Result built up during a live test; it stays null in report mode because initTest is never
     * called.
     */
    private var mBean: BatteryResult? = null

    override fun getScreenName(): String {
        return "充电健康测试页面"
    }

    override fun setCenterTitle(): String {
        // The presence of the extra decides the title, which lets the same screen serve as both
        // the test and the report.
        return getString(if (intent.getSerializableExtra("battery_result") == null)
            R.string.charging_test else R.string.charging_test_report)
    }

    override fun initData() {

    }

    override fun initView() {
        tv_diode_ripple = findViewById(R.id.tv_diode_ripple)
        tv_test_time = findViewById(R.id.tv_test_time)
        riv_on_load_voltage = findViewById(R.id.riv_on_load_voltage)
        riv_no_load_voltage = findViewById(R.id.riv_no_load_voltage)
        super.initView()
        val batteryResult = intent.getSerializableExtra("battery_result") as? BatteryResult
        this.batteryResult = batteryResult
        // A missing extra means a new test is run; otherwise the passed result is only displayed.
        if (this.batteryResult == null) initTest()
        else this.batteryResult?.let { initReport(it) }
    }

    override suspend fun setPostReport(batteryResult: BatteryResult): Flow<BaseResult<String>> {
        // Builds display strings from the stored result: on-load with a "V" suffix, no-load with
        // its state text, the ripple through getDiodeState and the time formatted from
        // milliseconds.
        return ThinkEasyModule.postReport(
            batteryResult.id.toLong(), batteryResult.type.toString(),
            onLoadVoltage = batteryResult.onLoadVoltage + "V",
            noLoadVoltage = batteryResult.noLoadVoltage + getNoLoadVoltageText(batteryResult.noLoadVoltageState),
            ripple = getDiodeState(batteryResult.rippleState, batteryResult.ripple),
            testTime = UIUtils.millis2String(batteryResult.testTime.toLong())
        )

    }


    /**
     * Prompts the user to start the engine; no voltage is requested until that dialog is
     * confirmed. The new result is typed 2.
     */
    private fun initTest() {
        showTip(STAGE_START_ENGINE)
        tv_diode_ripple.text = getString(R.string.ripple_voltage, "--")
        mTCBleAPI = TCBleAPI.getDefault(this@RechargeTestActivity)
        mBaseCmd = BaseCmd(mTCBleAPI)
        mBaseCmd.setOnBleDataChangeListener(this)
        mBean = BatteryResult()
        mBean!!.type = 2
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(state: Int, cmdData: String) {
        // Only replies with state 104 carry a voltage reading; other states are ignored.
        if (state == 104) {
            // The voltage is decoded from four two-character fields at character offsets 14 to 21
            // of the reply.
            count++
            val voltage = mBaseCmd.getVoltage(cmdData.substring(14, 16),
                cmdData.substring(16, 18), cmdData.substring(18, 20),
                cmdData.substring(20, 22))
            MLog.d("kevin:","当前电压:$voltage")
            // minVoltage is reseeded from the first reading of a run; without this its 0.0 start
            // would stay the minimum.
            if (count == 1) minVoltage = voltage
            totalVoltage += voltage
            if (voltage < minVoltage) minVoltage = voltage
            if (voltage > maxVoltage) maxVoltage = voltage
            if (count < 200) {
                //空载电压检测
                if (!mIsFirst && count == 10) {
                    //显示数据、保存数据
                    riv_no_load_voltage.visibility = View.VISIBLE
                    // Average of the 10 no-load readings, for example a total of 139.0 gives 13.9.
                    var keepTwoDecimal = UIUtils.keepTwoDecimal(totalVoltage / 10f).toDouble()
                    mBean!!.noLoadVoltage = keepTwoDecimal.toString()
                    // Keeps the higher value as no-load: on-load 13.90 and no-load 13.20 are
                    // swapped, so 13.9 is the value classified.
                    if (mBean!!.onLoadVoltage.toDouble() > mBean!!.noLoadVoltage.toDouble()) {
                        val temp = mBean!!.noLoadVoltage
                        mBean!!.noLoadVoltage = mBean!!.onLoadVoltage
                        mBean!!.onLoadVoltage = temp
                        keepTwoDecimal = mBean!!.noLoadVoltage.toDouble()
                    }
                    riv_on_load_voltage.setContentValue(mBean!!.onLoadVoltage.toString() + "V")
                    // Above 14.7 is high (state 1), below 13.5 is low (state -1), otherwise normal
                    // (state 0). For example, 13.9 is normal.
                    if (keepTwoDecimal > 14.7){
                        riv_no_load_voltage.setContentValue(keepTwoDecimal.toString() + getString(R.string.v_high_voltage))
                        mBean!!.noLoadVoltageState = 1
                    }else if (keepTwoDecimal < 13.5){
                        riv_no_load_voltage.setContentValue(keepTwoDecimal.toString() + getString(R.string.v_low_voltage))
                        mBean!!.noLoadVoltageState = -1
                    }else{
                        riv_no_load_voltage.setContentValue(keepTwoDecimal.toString() + getString(R.string.v_normal))
                        mBean!!.noLoadVoltageState = 0
                    }
                    hideLoading()
                    // Saves the result, then reopens this activity with it as the extra so it
                    // appears in report mode, and closes the test screen.
                    mBean?.let {
                        DaoManager.insertBatteryResult(applicationContext, it)
                        MLog.d("yf","before:" + mBean.toString())
                        startActivity(
                            Intent(this, RechargeTestActivity::class.java)
                                .putExtra("battery_result", mBean))
                        finish()
                    }
                    batteryResult = mBean
                    return
                }
                // Each reply requests the next reading, so readings arrive one at a time in a
                // chain.
                mBaseCmd.getVoltage()
            } else {
                //显示数据、保存数据
                mIsFirst = false
                MLog.d("kevin:","最小电压:$minVoltage 最大电压：$maxVoltage")
                // On-load voltage is the average of all 200 readings.
                mBean!!.onLoadVoltage = UIUtils.keepTwoDecimal(totalVoltage / 200f)
                tv_diode_ripple.visibility = View.VISIBLE
                // Ripple is derived from the peak-to-peak spread, maxVoltage minus minVoltage.
                val ripple = mBaseCmd.getRipple(maxVoltage - minVoltage)
                val realVal = ripple.replace(",",".")
                mBean!!.ripple = realVal
                try {
                    // A ripple under 200 passes; otherwise the text turns red and the error format
                    // is used.
                    if (realVal.toDouble() < 200) {
                        mBean!!.rippleState = true
                        tv_diode_ripple.text = String.format(getString(R.string.ripple_voltage), realVal)
                    } else {
                        mBean!!.rippleState = false
                        tv_diode_ripple.setTextColor(resources.getColor(R.color.red))
                        tv_diode_ripple.text = String.format(getString(R.string.ripple_voltage_error), realVal)
                    }
                    // Reached only when the ripple parses; a parse failure is swallowed and
                    // batteryResult is left unchanged.
                    batteryResult = mBean
                } catch (e: Exception) {
                }
                hideLoading()
                // The speed-up prompt is shown with showConfirmOnly(true); confirming it starts
                // the 10-reading phase.
                showTip(STAGE_INCREASE_SPEED)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initReport(batteryResult: BatteryResult) {
        riv_on_load_voltage.setContentValue(batteryResult.onLoadVoltage.toString() + "V")
        // Unknown state values fall back to the normal text, the same as getNoLoadVoltageText.
        val voltageState = when (batteryResult.noLoadVoltageState) {
            1 -> getString(R.string.v_high_voltage)
            0 -> getString(R.string.v_normal)
            -1 -> getString(R.string.v_low_voltage)
            else -> getString(R.string.v_normal)
        }
        riv_no_load_voltage.setContentValue(batteryResult.noLoadVoltage.toString() + voltageState)
        tv_diode_ripple.visibility = View.VISIBLE
        if (batteryResult.rippleState) {
            //验证通过
            tv_diode_ripple.text = String.format(getString(R.string.ripple_voltage), batteryResult.ripple)
        } else {
            //验证未通过
            tv_diode_ripple.setTextColor(resources.getColor(R.color.red))
            tv_diode_ripple.text = String.format(getString(R.string.ripple_voltage_error), batteryResult.ripple)
        }
        tv_test_time.text = UIUtils.millis2String(batteryResult.testTime.toLong())
    }
    private fun showTip(stage: Int) {
        val message = when (stage) {
            STAGE_START_ENGINE -> getString(R.string.stage_start_engine_tips)
            STAGE_INCREASE_SPEED -> getString(R.string.stage_increase_speed_tips)
            STAGE_TIMEOUT -> getString(R.string.stage_start_engine_error_tips)
            else -> getString(R.string.stage_start_engine_error_tips)
        }
        mTipDialog.apply {
            setMessage(message)
            showConfirmOnly(stage == STAGE_INCREASE_SPEED)
            setCancelable(false)
            setOnConfirmClickListener { view -> onConfirmClick(this, this@RechargeTestActivity, view) }
            setOnCancelClickListener { view -> onCancelClick(this, this@RechargeTestActivity, view) }
            // Skips showing the dialog when the activity is already finishing.
            if (!isFinishing) {
                show()
            }
        }
    }

    /**
     * Formats the ripple with the pass or error string depending on rippleState; setPostReport
     * uses it.
     */
    fun getDiodeState(rippleState: Boolean, ripple: String): String {
        return if (rippleState) String.format(getString(R.string.ripple_voltage), ripple)
        else String.format(getString(R.string.ripple_voltage_error), ripple)
    }

    /**
     * Maps noLoadVoltageState 1, 0 and -1 to the high, normal and low texts, with normal for any
     * other value.
     */
    fun getNoLoadVoltageText(noLoadVoltageState: Int): String {
        return when (noLoadVoltageState) {
            1 -> getString(R.string.v_high_voltage)
            0 -> getString( R.string.v_normal)
            -1 -> getString(R.string.v_low_voltage)
            else -> getString(R.string.v_normal)
        }
    }

    override fun layoutId(): Int = R.layout.activity_recharge_test

    override fun showToolbar(): Boolean = true

    override fun start() {

    }

    companion object {
        const val STAGE_START_ENGINE = 0
        const val STAGE_INCREASE_SPEED = 1
        const val STAGE_TIMEOUT = 2

        /**
         * Used for both prompts: it clears the per-phase count and total, shows loading, and sends
         * the first voltage request of the next run.
         */
        private fun onConfirmClick(dialog: TipDialog, activity: RechargeTestActivity, view: View) {
            dialog.dismiss()
            // continue to test
            activity.showLoading()
            activity.count = 0
            activity.totalVoltage = 0.0
            activity.mBaseCmd.getVoltage()
        }

        /**
         * Cancelling ends the test by closing the screen; nothing is saved.
         */
        private fun onCancelClick(dialog: TipDialog, activity: RechargeTestActivity, view: View) {
            dialog.dismiss()
            //结束页面
            activity.finish()
        }

        private fun createTipDialog(activity: RechargeTestActivity): TipDialog {
            return TipDialog(activity)
        }
    }

}
