/*
 * Base activity that shows one battery test result and offers two outputs: a report URL from a
 * server request supplied by subclasses through setPostReport, and a locally generated PDF.
 * Assigning batteryResult runs resultSet, which switches the PDF button between generating and
 * opening, and either reuses a stored URL or calls postReport. resultSet touches the lateinit text
 * views, so initView must have run before batteryResult is set. The click extension at the end
 * guards every button handler against rapid repeat taps.
 */
package com.evtavo.baselib.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.delay
import androidx.lifecycle.LifecycleOwner
import com.renvenix.baselib.R
import com.zenmeno.tpms.activity.PdfViewActivity
import com.evtavo.baselib.base.BaseActivity
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baselib.bean.BatteryResult
import com.evtavo.baselib.utils.ApplicationConfig
import com.evtavo.baselib.utils.EasePDFReportsUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.baselib.utils.PreferencesManager
import com.evtavo.baisc.utils.lang.MultiLanguageService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

abstract class BaseResultActivity : BaseActivity() {
    var url: String? = null
    /**
     * Stored URLs are keyed by this prefix plus the result id, while REPORT_LAN is a single key
     * shared by all results.
     */
    val EASY_REPORT_URL = "easy_url_"
    val REPORT_LAN = "report_lan"
    abstract suspend fun setPostReport(batteryResult: BatteryResult): Flow<BaseResult<String>>
    val mReportPathRoot: String = ApplicationConfig.context.getExternalFilesDir("ThinkEasyReportPDF")?.path + "/"

    lateinit var tv_create_pdf: TextView
    lateinit var tv_toolbar_right: TextView
    var filePath: String = ""

    /**
     * True once a PDF file exists for the current result, so the button opens it instead of
     * generating it.
     */
    var isGeneratePDF = false
    var mReportUrl:String? = null


    var batteryResult:BatteryResult?= null
        set(value) {
            field = value
            if (value != null) {
                resultSet()
            }
        }

    fun resultSet() {
        var batteryResult = this@BaseResultActivity.batteryResult
        if(batteryResult != null){
            MLog.e("Result Set "+ batteryResult.id)
            tv_create_pdf.visibility = View.VISIBLE
            // hasPdf also sets filePath as a side effect, and the click handler in initView later
            // opens that path.
            if(hasPdf(batteryResult)){
                isGeneratePDF = true
                tv_create_pdf.setText(R.string.OPEN_PDF)
            } else {
                isGeneratePDF = false
                tv_create_pdf.setText(R.string.report)
            }
            var localUrl = PreferencesManager.getInstance(ApplicationConfig.context)
                .get(EASY_REPORT_URL + batteryResult.id)

            var model = PreferencesManager.getInstance(ApplicationConfig.context).get(REPORT_LAN)
            var lan = MultiLanguageService.getCurrentLanguage()
            url = localUrl
            // A stored URL is reused only if the saved language matches the current one; for
            // example, URL saved under "en" while the app now uses "de" triggers a new request.
            if (!TextUtils.isEmpty(localUrl) && model == lan) {
                setRightVisibility(true)
            } else {
                // Without an id nothing is requested, and the share button keeps its earlier
                // visibility.
                if(batteryResult.id != null){
                    postReport(batteryResult)
                }
            }
        }
    }

    /**
     * 获取检测结果文件
     */
    fun postReport(batteryResult: BatteryResult) {
        showLoading(getString(R.string.loading))
        lifecycleScope.launch {
            // On error only the loading dialog is dismissed; url keeps the value copied from
            // preferences in resultSet.
            setPostReport(batteryResult).catch {
                hideLoading()
            }.collectLatest {
                hideLoading()
                url = it.data
                // URL and language are saved only for non-empty data, so an empty response is
                // requested again next time.
                if (url != null && url!!.length != 0) {
                    //文件不为空,才保存地址
                    PreferencesManager.getInstance(ApplicationConfig.context)
                        .put(EASY_REPORT_URL + batteryResult.id, url)
                    PreferencesManager.getInstance(ApplicationConfig.context)
                        .put(REPORT_LAN, MultiLanguageService.getCurrentLanguage())
                    setRightVisibility(true)
                } else {
                    setRightVisibility(false)
                }
            }
        }
    }

    override fun initView() {
        // The share button stays hidden until a report URL is known.
        setRightVisibility(false);
        tv_create_pdf = findViewById(R.id.tv_create_pdf)
        tv_toolbar_right = findViewById(R.id.tv_toolbar_right)
        click(tv_create_pdf) {
            if (!isGeneratePDF) {
                batteryResult?.let {
                    showLoading()
                    generatePDF(it)
                } ?: MLog.e("batteryResult is null")
            } else if (File(filePath).exists()) {
                val intent = Intent(this@BaseResultActivity, PdfViewActivity::class.java)
                intent.putExtra("name", filePath)
                intent.putExtra("title", getString(R.string.report))
                startActivity(intent)
            }
        }
        click(tv_toolbar_right) { showShareWindow() }
    }

    fun showShareWindow(){
    }

    fun hasPdf(history: BatteryResult):Boolean{
        val tempRoot = File(mReportPathRoot)
        if(!tempRoot.exists()){
            return false
        }
        // For id 42 this gives mReportPathRoot + "42_easy_report.pdf", the same name generatePDF
        // writes.
        filePath = mReportPathRoot +  history.id + "_easy_report.pdf"
        val pdf = File(filePath)
        return pdf.exists();
    }

    fun getState(state:String): String {
        // Codes "0" to "4" get their own text; any other string, including empty, falls to the
        // sixth.
        var carStatus = when (state) {
            "0" -> resources.getString(R.string.tip_battery_state1)
            "1" -> resources.getString(R.string.tip_battery_state2)
            "2" -> resources.getString(R.string.tip_battery_state3)
            "3" -> resources.getString(R.string.tip_battery_state4)
            "4" -> resources.getString(R.string.tip_battery_state5)
            else -> resources.getString(R.string.tip_battery_state6)
        }
        return carStatus
    }

    private fun generatePDF(batteryResult:BatteryResult){
        val pdfFileDir = File(mReportPathRoot)
        if (!pdfFileDir.exists()) {
            pdfFileDir.mkdir()
        }
        filePath = mReportPathRoot +  batteryResult.id + "_easy_report.pdf"
        val pdf = File(filePath)
        // The old file is removed so that the existence check reflects only this run.
        if (pdf.exists()) pdf.delete()
        lifecycleScope.launch {
            flow {
                val createBatteryReport = EasePDFReportsUtils().createBatteryReport(this@BaseResultActivity,pdf.absolutePath,batteryResult)
                emit(createBatteryReport)
            }.flowOn(Dispatchers.IO).collectLatest {
                isGeneratePDF = it
                if(isGeneratePDF) {
                    tv_create_pdf.setText(R.string.OPEN_PDF)
                }
                hideLoading()
            }
        }
    }
}

// Runs block on click, ignoring further clicks for 500 ms afterwards.
fun LifecycleOwner.click(view: View, block: () -> Unit) {
    // One flag per view, shared by every tap on it through the closure.
    var isClick = false
    view.setOnClickListener {
        lifecycleScope.launch {
            flow {
                emit("")
            }.filter {
                // Each tap launches its own coroutine; while an earlier tap's 500 ms window is
                // open the flag is set and the tap is dropped.
                !isClick
            }.collect {
                isClick = true
                block.invoke()
                delay(500)
                isClick = false
            }
        }
    }
}
