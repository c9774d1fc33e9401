/*
 * Shows a battery test result handed over in the launching intent and formats the same result for
 * a report upload. initData reads the "to_main" flag; initView binds the views, reads the
 * serialized result and writes each value with its unit into the rows. Toolbar back and system
 * back both check that flag and open the home screen instead of the default back behaviour.
 * setPostReport formats the fields as unit-suffixed strings and passes them to
 * ThinkEasyModule.postReport.
 */
package com.evtavo.baselib.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.TextView
import androidx.core.content.FileProvider
import com.renvenix.baselib.R
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baselib.bean.BatteryResult
import com.evtavo.baselib.net.ThinkEasyModule
import com.evtavo.baselib.utils.MLog
import com.evtavo.baselib.utils.TimeUtils
import com.evtavo.baselib.utils.UIUtils
import com.evtavo.baselib.view.ResultItemView
import java.io.File
import kotlinx.coroutines.flow.Flow

class TestResultsActivity : BaseResultActivity() {

    /**
     * These views are bound only in initView, so any access before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var riv_soc: ResultItemView
    lateinit var riv_voltage: ResultItemView
    lateinit var riv_soh: ResultItemView
    lateinit var riv_cca: ResultItemView
    lateinit var riv_input_standard: ResultItemView
    lateinit var tv_inputCCA: ResultItemView
    lateinit var riv_resistance: ResultItemView
    lateinit var tv_battery_state: TextView
    lateinit var tv_test_time: TextView
    /**
     * False when the intent carries no "to_main" extra, which keeps normal back navigation.
     */
    private var mNeedBackToMain = false
    override fun start() {

    }
    override fun initData() {
        mNeedBackToMain = intent.getBooleanExtra("to_main", false)
    }
    override fun getScreenName() = "电池检测结果页面"

    override fun initView() {
        super.initView()
        riv_soc = findViewById(R.id.riv_soc)
        riv_voltage = findViewById(R.id.riv_voltage)
        riv_soh = findViewById(R.id.riv_soh)
        riv_input_standard = findViewById(R.id.riv_input_standard)
        riv_cca = findViewById(R.id.riv_cca)
        tv_inputCCA = (findViewById(R.id.tv_inputCCA))
        riv_resistance = findViewById(R.id.riv_resistance)
        tv_battery_state = findViewById(R.id.tv_battery_state)
        tv_test_time = findViewById(R.id.tv_test_time)
        // The safe cast gives null instead of throwing when the extra is missing or of another
        // type, and the let block below then leaves every row unset.
        batteryResult = intent.getSerializableExtra("battery_result") as? BatteryResult
        MLog.d("yf","Test:${batteryResult}")
        batteryResult?.let {
            riv_soc.setContentValue("${it.soc}%")
            riv_voltage.setContentValue("${it.voltage}V")
            riv_soh.setContentValue("${it.soh}%")
            // CCA and input CCA share the result's single unit string; a soc of 85 is shown as
            // "85%".
            riv_cca.setContentValue("${it.cca}${it.unit}")
            riv_input_standard.setContentValue(it.standard)
            tv_inputCCA.setContentValue("${it.inputCCA}${it.unit}")
            riv_resistance.setContentValue("${it.resistance}mΩ")
            tv_battery_state.text = getState(it.state)
            // Only month, day and year of the test time are shown here, while the upload uses
            // UIUtils.millis2String.
            tv_test_time.text = TimeUtils.millis2StringMDYOnly(it.testTime)
        }

    }
    override fun layoutId(): Int {
        return R.layout.activity_test_result
    }

    override fun showToolbar(): Boolean = true
    override fun setCenterTitle(): String? {
        return getString(R.string.test_result)
    }

    /**
     * The toolbar back button follows the same rule as onBackPressed, so both routes end on the
     * same screen.
     */
    override fun setLeftClick() {
        if (mNeedBackToMain){
            backToMain()
        }else{
            super.setLeftClick()
        }
    }
    override fun onBackPressed() {
        if (mNeedBackToMain){
            backToMain()
        }else{
            super.onBackPressed()
        }
    }
    private fun backToMain(){
        val intent = Intent()
        // The home screen is named by a class-name string inside this app's package.
        intent.setClassName(packageName, "com.evtavo.baselib.ui.activity.HomeActivity")
        startActivity(intent)
    }


    /**
     * Arguments are positional; values carry the same suffixes as on screen, for example a
     * resistance of 4.5 becomes "4.5mΩ", and the null slots are left empty.
     */
    override suspend fun setPostReport(batteryResult: BatteryResult): Flow<BaseResult<String>>{
        return ThinkEasyModule.postReport(
            batteryResult.id,
            "${batteryResult.type}",
            "${batteryResult.voltage}V",
            "${batteryResult.cca}${batteryResult.unit}",
            "${batteryResult.inputCCA}${batteryResult.unit}",
            "${batteryResult.standard}",
            null,
            "${batteryResult.resistance}mΩ",
            "${ (getState(batteryResult.state))}",
            "${ batteryResult.soc}%",
            "${ batteryResult.soh}%",
            null,
            null ,
            null,
            null,
            null,
            UIUtils.millis2String(batteryResult.testTime), )
    }

    private fun getUri(file: File): Uri {
        getExternalFilesDir("ReportPDF")!!.path
        val fileUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, application.packageName, file)
        } else {
            Uri.fromFile(file)
        }
        return fileUri
    }

}
