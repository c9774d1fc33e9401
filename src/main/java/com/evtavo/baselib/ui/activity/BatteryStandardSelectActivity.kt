/*
 * Lets the user set a nominal value for the battery standard passed in the intent, then sends it
 * to the tester over BLE and saves the test result. The text field and a 0–100 seek bar mirror
 * each other within the standard's min–max range. Pressing next checks the value and calls
 * setBatteryCapacity. Reply code 105 starts the battery test, and reply code 106 builds the
 * result, stores it through DaoManager and opens TestResultsActivity. Without a standard extra,
 * the range stays at 100–2000 and the standard position stays 0.
 */
package com.evtavo.baselib.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.renvenix.baselib.R
import com.evtavo.baselib.base.BaseActivity
import com.evtavo.baselib.battery.api.TCBleAPI
import com.evtavo.baselib.battery.cmd.BaseCmd
import com.evtavo.baselib.bean.BatteryStandBean
import com.evtavo.baselib.bean.DaoManager
import com.evtavo.baselib.utils.MLog
import com.evtavo.baselib.utils.NToast
import com.evtavo.baselib.utils.SimpleSeekBarChangeListener
import com.evtavo.baselib.utils.SimpleTextWatch

class BatteryStandardSelectActivity : BaseActivity() {
    /**
     * Position of the chosen standard, passed as the first argument of setBatteryCapacity.
     */
    var mBatteryStandard: Int = 0
    /**
     * These bounds are shared by the text watcher, the seek bar mapping and the next-button check,
     * and are replaced by the standard's min and max.
     */
    var minBattery: Int = 100
    var maxBattery: Int = 2000
    lateinit var mTCBleAPI: TCBleAPI
    lateinit var mBaseCmd: BaseCmd

    lateinit var et_value: EditText
    lateinit var tv_max: TextView
    lateinit var tv_min: TextView
    lateinit var sb: SeekBar
    lateinit var btn_next: View
    lateinit var tv_unit: TextView
    lateinit var tv_content_title: TextView
    override fun initView() {
        et_value = findViewById(R.id.et_value)
        tv_max = findViewById(R.id.tv_max)
        tv_min = findViewById(R.id.tv_min)
        sb = findViewById(R.id.sb)
        btn_next = findViewById(R.id.btn_next)
        tv_unit = findViewById(R.id.tv_unit)
        tv_content_title = findViewById(R.id.tv_content_title)
        //标准电瓶
        val batteryStandard = intent.getParcelableExtra<BatteryStandBean>("battery_standard")
        mTCBleAPI = TCBleAPI.getDefault(this)
        mBaseCmd = BaseCmd(mTCBleAPI)
        mBaseCmd.setOnBleDataChangeListener { code, data ->
            when (code) {
                // battery model written; start the test
                105 -> {
                    // On success the loading indicator stays up until the 106 reply; on a failed
                    // check it is hidden here.
                    if (mBaseCmd.checkCmdData(data)) {
                        mBaseCmd.setBatteryTest()
                    } else {
                        hideLoading()
                        NToast.shortToast(this, getString(R.string.write_data_error))
                    }
                }
                // battery test result received
                106 -> {
                     hideLoading()
                    if (mBaseCmd.checkBatteryTestState(data)) {
                        // Reads the field's text when the reply arrives, not the value that was
                        // sent on click.
                        val batteryResult = mBaseCmd.getBatteryTestData(et_value.text.toString().trim(), data)
                        batteryResult.type = 0
                        // The result gets its standard and unit only when the intent carried a
                        // standard.
                        batteryStandard?.let {
                            batteryResult.standard = it.standard
                            batteryResult.unit = it.unit
                        }
                        MLog.d("yf", "db:$batteryResult")
                        DaoManager.insertBatteryResult(applicationContext, batteryResult)
                        startActivity(Intent(this, TestResultsActivity::class.java)
                                .putExtra("battery_result", batteryResult)
                                .putExtra("to_main", true)
                        )
                    } else {
                        NToast.shortToast(this, R.string.tip_check_fail_retry)
                    }
                }

            }
        }
        batteryStandard?.let {
            mBatteryStandard = it.position
            tv_content_title.text = getString(R.string.tip_standard_unit, it.unit)
            et_value.setText(it.min.toString())
            et_value.setSelection(it.min.toString().length)
            tv_unit.text = it.unit
            tv_min.text = "${it.min}${(it.unit)}"
            tv_max.text = "${it.max}${(it.unit)}"
            maxBattery = it.max
            minBattery = it.min

        }
        et_value.addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                // Moves the bar only while the field has focus, so text set on an unfocused field
                // leaves the bar alone.
                if (!et_value.hasFocus()) return
                //修改某个电瓶型号标称值后，滑动条也要随着变化
                if (TextUtils.isEmpty(s)) {
                    sb.progress = 0
                } else {
                    s.toString().trim().let {
                        // Values past either bound pin the bar to 100 or 0.
                        if (it.toInt() > maxBattery) {
                            sb.progress = 100
                        } else if (it.toInt() < minBattery) {
                            sb.progress = 0
                        } else {
                            // Linear map onto 0–100, e.g. range 100–1100 with input 350 gives i =
                            // 250 and 0.1 × 250 = progress 25.
                            val i = it.toInt() - minBattery
                            val progress = ((100f / (maxBattery - minBattery)) * i)
                            sb.progress = progress.toInt()
                        }
                    }

                }
            }

        })
        sb.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //停止滑动时修改value
                val value = (((maxBattery - minBattery) / 100f) * sb.progress + minBattery).toInt()
                et_value.setText(value.toString())
                et_value.clearFocus()
            }
        })
        btn_next.setOnClickListener {
            et_value.text.toString().trim().let {
                // An empty field shows a prompt and sends nothing.
                if (TextUtils.isEmpty(it)) {
                    NToast.shortToast(this, R.string.tip_enter_standard)
                    return@let
                }
                // Both bounds are inclusive, so min and max themselves are accepted.
                if (it.toInt() < minBattery || it.toInt() > maxBattery) {
                    NToast.shortToast(this, getString(R.string.tip_enter_suitable_value, minBattery, maxBattery))
                    return@let
                }
                // The indicator shown here is hidden by a failed 105 check or by any 106 reply.
                showLoading()
                mBaseCmd.setBatteryCapacity(mBatteryStandard, it.toInt())
            }
        }
    }

    override fun start() {

    }

    override fun showToolbar(): Boolean = true

    override fun setCenterTitle(): String? = getString(R.string.standard_select)

    override fun layoutId(): Int = R.layout.activity_battery_standard_select


    override fun initData() {

    }

    override fun getScreenName() = "电池输入标准页面"
}
