/*
 * Shows an active-test screen: a table of data-stream rows and a bottom toolbar built from buttons
 * passed in a Bundle. Clicking a diagnose item forwards its command to the diagnose engine. While
 * the view exists, a receiver listens for an IO-test-result broadcast. Each result is parsed, the
 * titles of failed items are collected, and the list is either shown in an error dialog or
 * uploaded with the stored serial number. The upload callback either confirms and sends a
 * completion message or offers a retry, which re-runs the parse from the last stored broadcast
 * data. initData reads mRecyclerViewTab and isSupportBack, which initView sets.
 */
package com.evtavo.diagnosebase.ui.activetest

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.JsonConstText
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.renvenix.diagnosemodule.wiget.DiagnoseAlertDialog
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.UploadIoTestBean
import com.evtavo.diagnosebase.utils.getDiagnoseBottomBtn
import com.evtavo.diagnosebase.utils.conversion.MeasureConversion
import com.evtavo.diagnosebase.view.table.ActiviteFunctionTable
import com.evtavo.tt.diagnosebases.R
import org.json.JSONObject

class ActiveTestFragment : BaseScene() {

    // 数据列表与按钮列表
    private var activeTestList: ArrayList<BasicDataStreamBean>? = null
    var mRecyclerViewTab: ActiviteFunctionTable? = null

    /**
     * Sized to the number of active-test rows, with every entry set to '1' whenever initData
     * receives a bundle.
     */
    private var maskArray: Array<Char?>? = null
    private var mCurrentActiveType: String = ""

    private var activeTestButton: List<BasicButtonBean>? = null

    override fun getSceneClassName(): String = "ActiveTestFragment"

    override fun getLayoutId(): Int = R.layout.diag_fragment_active_function

    /**
     * Returns the three column headers followed by each row title in list order. With no row list
     * yet, only the three headers are returned.
     */
    override fun getTranslateContent(): java.util.ArrayList<String> {
        val titleContent: java.util.ArrayList<String> = java.util.ArrayList()
        titleContent.add(getString(R.string.diag_tv_datastream_title))
        titleContent.add(getString(R.string.diag_tv_datastream_value))
        titleContent.add(getString(R.string.diag_tv_datastream_unit))
        for (basicDataStreamBean in activeTestList ?: java.util.ArrayList<BasicDataStreamBean>()) {
            titleContent.add(basicDataStreamBean.title)
        }
        return titleContent
    }

    override fun initData(gearData: Bundle?) {
        if (gearData != null) {
            // The casts are to non-null lists, so both keys must be present in the bundle.
            activeTestList =
                gearData.getSerializable("ActiveTestList") as ArrayList<BasicDataStreamBean>
            activeTestButton =
                gearData.getSerializable("ActiveTestButton") as ArrayList<BasicButtonBean>
            mCurrentActiveType = gearData.getString("ActiveTestType", "")
            // 初始化遮罩数组
            maskArray = Array<Char?>(activeTestList!!.size) { '1' }
        }

        val mainBarInterface = DiagnoseCreate.BottomBar()
        mainBarInterface?.setTitle(getMainTitle())

        // 初始化广播接收器
        initBroadcast()

        // 设置表格标题
        mRecyclerViewTab?.setTitle()
        // Needs activeTestList to have been set by a non-null bundle in this or an earlier call,
        // because of the non-null assertion.
        mRecyclerViewTab?.setData(
            MeasureConversion.convertMeasure(
                0,
                activeTestList!!
            )
        )

        // 处理按钮列表
        val rootLinearLayout = requireView() as LinearLayout
        // With exactly one button and back support, a toolbar with no buttons is added. The tag
        // check makes sure it is added only once across repeated initData calls.
        if (activeTestButton != null && activeTestButton!!.size == 1 && isSupportBack) {
            if (rootLinearLayout.tag == null) {
                rootLinearLayout.tag = linearLayoutTag
                val barInterface = DiagnoseCreate.BottomBar()
                rootLinearLayout.addView(
                    barInterface?.initBottomToolBar(
                        "",
                        this,
                        true
                    )
                )
            }
        } else {
            // 移除第一个按钮（如果支持返回功能）
            if (activeTestButton!!.size > 1 && isSupportBack) {
                // For example, [Back, A, B] with back support becomes [A, B].
                activeTestButton = activeTestButton?.subList(1, activeTestButton!!.size)
            }
            val buttonList = java.util.ArrayList<BasicButtonBean>()
            // The toolbar receives the buttons in reverse order, so [A, B] is passed as [B, A].
            val listReversed = activeTestButton?.reversed()
            buttonList.addAll(listReversed ?: java.util.ArrayList<BasicButtonBean>())
            // More than one child plus a set tag means an earlier call already added the bar, so
            // the existing bar is refreshed instead of a second one being added.
            if (rootLinearLayout.childCount > 1 && rootLinearLayout.tag != null) {
                val barInterface = DiagnoseCreate.BottomBar()
                barInterface?.refresh(
                    getDiagnoseBottomBtn(
                        buttonList
                    )
                )
            } else {
                rootLinearLayout.tag = linearLayoutTag
                val barInterface = DiagnoseCreate.BottomBar()
                rootLinearLayout.addView(
                    barInterface?.initBottomToolBar(
                        getDiagnoseBottomBtn(
                            buttonList
                        ), this,
                        true
                    )
                )
            }
        }
    }

    override fun initView() {
        // 初始化支持返回功能的标志
        isSupportBack = FuncfgUtil.getBackFunctionBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH)

        // 初始化表格控件
        mRecyclerViewTab = findViewById(R.id.table)

        // 设置表格行渲染拦截器
        mRecyclerViewTab?.trRenderIntercept = { holder ->
            holder.itemView.setOnClickListener {
                // A row click only records the selected position in the table; no command is sent
                // from here.
                mRecyclerViewTab?.selectPosition = holder.modelPosition
            }
        }
    }

    private var mIoTestData: String? = null
    private var mIoTestResult: String? = null
    private var isSupportBack: Boolean = false

    companion object {
        private val TAG = javaClass.simpleName
        const val IS_FACTORY_MODE_IO_TEST = "is_factory_mode"
        private const val linearLayoutTag = "linearLayoutTag"

        /**
         * Companion fields are shared by every instance of this fragment.
         */
        var bShowReportBtn: Boolean = false
        var iIOTestState: Int = 1
        var strIOTestTitle: String = ""
    }

    private fun getMainTitle(): String {
        return getString(R.string.diag_fragment_title_activetest)
    }

    private var mBroadcastReceiver: IoTestBroadcastReceiver? = null

    /**
     * Only "action_demo_io_test_result" is handled; any other action is logged.
     */
    inner class IoTestBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "action_demo_io_test_result" -> {
                    // IO测试完成的广播
                    mIoTestResult = intent?.getStringExtra("io_test_result_data")
                    // Both extras are kept in fields so that the retry dialog can re-run
                    // checkIoTestData on the same data later.
                    mIoTestData = intent?.getStringExtra("io_test_data")

                    checkIoTestData()
                }

                else -> {
                    Log.e(TAG, "Unknown broadcast action.")
                }
            }
        }
    }


    /**
     * The null check keeps repeated initData calls from registering a second receiver.
     * onDestroyView clears the field, so the next view registers again.
     */
    private fun initBroadcast() {
        // 注册广播
        if (mBroadcastReceiver == null) {
            Log.e(TAG, "注册广播....")
            val filter = IntentFilter()
            mBroadcastReceiver = IoTestBroadcastReceiver()
            filter.addAction("action_demo_io_test_result")
            ReceiverRegisterCompat.registerReceiver(
                requireActivity(),
                mBroadcastReceiver,
                filter
            )
        }
    }

    /**
     * Clears the running active-test flag and resets "demo_isauto" before unregistering the
     * receiver.
     */
    override fun onDestroyView() {
        DiagnoseCreate.getDiagnoseRunningInfo()?.activeTest = false
        super.onDestroyView()
        SPUtils.getInstance().put("demo_isauto", false)

        // 取消注册广播
        if (mBroadcastReceiver != null) {
            Log.e(TAG, "注册广播解除...")
            // Unregistering a receiver that is not registered throws IllegalArgumentException. It
            // is caught so that view teardown still completes.
            try {
                requireActivity().unregisterReceiver(mBroadcastReceiver)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reset so that initBroadcast registers a fresh receiver for the next view.
            mBroadcastReceiver = null
        }
    }

    override fun onDiagItemClick(title: String?, cmd: String?) {
        // cmd must be non-null decimal integer text; it is converted to a two-digit hex string
        // before being sent with message type "9".
        val s = ByteHexHelper.intToTwoHexString(cmd!!.toInt())
        StatisticsUtils.getInstance().diagnosisClick(title.toString())
        DiagnoseCreate.sendDiagnoseMessage("9", s, 3)
    }

    override fun onKeyBack(): Boolean {
        // The toast only warns when the back function is unsupported; the key is still passed to
        // the base handler either way.
        if (!FuncfgUtil.getBackFunctionBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH)) {
            ToastUtils.showShort(R.string.diag_dialog_exit_function)
        }
        return super.onKeyBack()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, including a return from another screen.
        DiagnoseConstants.ACTIVE_TEST_REFRESH = true
    }

    override fun translateFinish(translateList: Map<String, String>) {
        super.translateFinish(translateList)
        // After the base class has translated, the table gets the resulting map and flag and then
        // redraws its headers.
        mRecyclerViewTab?.translate(translateMap, isTranslate)
        mRecyclerViewTab?.setTitle()
    }

    private fun checkIoTestData() {
        try {
            // Both broadcast extras must be present. A null or malformed string throws, the catch
            // below swallows it, and nothing else happens.
            val jsonCurrentStatus = JSONObject(mIoTestData)
            val ioTestResult = JSONObject(mIoTestResult)
            if (ioTestResult.has(JsonConstText.Const_Text_Data)) {
                val dataStr = ioTestResult.getString(JsonConstText.Const_Text_Data)
                // Chinese text needs both the "test completed" phrase and an error or failure
                // word. English text needs only "Completed" or "Error". Any other text is ignored.
                if ((dataStr.contains("测试完成") && (dataStr.contains("错误") || dataStr.contains("失败")))
                    || dataStr.contains("Completed") || dataStr.contains("Error")
                ) {
                    val sb = StringBuilder()
                    if (jsonCurrentStatus.has(JsonConstText.Const_Text_Data)) {
                        val strCurStatus =
                            jsonCurrentStatus.getString(JsonConstText.Const_Text_Data)
                        // The data field holds a JSON string, so it is parsed a second time to
                        // reach the menudata array of items with title and value.
                        val jsonStatus = JSONObject(strCurStatus)
                        val menudata = jsonStatus.getJSONArray(JsonConstText.Const_Text_Menudata)
                        for (i in 0..<menudata.length()) {
                            val conditionJson = menudata.getJSONObject(i)
                            if (conditionJson.has(JsonConstText.Const_Text_Value)) {
                                val value =
                                    conditionJson.getString(JsonConstText.Const_Text_Value)
                                val title =
                                    conditionJson.getString(JsonConstText.Const_Text_Title)
                                if (value.contains("Failure") || value.contains("失败")) {
                                    // Each failed title gets a trailing comma, for example
                                    // "Relay,Fan,".
                                    sb.append("$title,")
                                }
                            }
                        }
                    }

                    // Only an error result goes through the dialog. A Chinese text with the
                    // completion phrase and 失败 but no 错误 is uploaded directly with result "0",
                    // along with its failed titles.
                    if (dataStr.contains("Error") || dataStr.contains("错误")) {
                        showFactoryErroResult(sb.toString())
                    } else {
                        uploadIoTestData(sb.toString(), "0")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * There is no cancel button, so the result is uploaded only after OK is pressed, and then with
     * result "-1".
     */
    private fun showFactoryErroResult(errorData: String) {
        DiagnoseAlertDialog.Builder(
            requireActivity(),
            com.evtavo.diagnosebase.R.style.DiagnoseMessageDialogTheme
        )
            .setMessage(errorData)
            .setTitle(getString(R.string.diag_unqualified))
            .setPositiveButton(
                android.R.string.ok
            ) { _: DialogInterface?, _: Int ->
                uploadIoTestData(
                    errorData,
                    "-1"
                )
            }
            .show()
    }

    private fun uploadIoTestData(errorData: String, result: String) {
        val serialNo = SPUtils.getInstance().getString("serialNo", "")
        // Without a stored serial number, the method logs and returns; no dialog, upload or
        // completion message follows.
        if (TextUtils.isEmpty(serialNo)) {
            Log.e(TAG, "empty serialNo")
            return
        }
        // The loading dialog stays up until the request callback dismisses it.
        LoadDialog.show(requireActivity(), getString(R.string.diag_progress_loading), true)
        DiagnoseCreate.netRequest?.uploadIoTestReport(
            serialNo,
            errorData,
            result
        ) { responseResult: Any? ->
            Log.e(TAG, "responseResult: $responseResult")
            LoadDialog.dismiss(requireActivity())
            if (responseResult is UploadIoTestBean) {
                // Success requires appCode "S0000", compared without case, and success equal to
                // true. Any other reply, including a non-UploadIoTestBean one, offers a retry.
                if (responseResult.appCode.equals("S0000", ignoreCase = true) && (responseResult.success == true)
                ) {
                    ToastUtils.showLong(getString(R.string.diag_upload_success))
                    // Sends the same message that cancelling a retry sends, which moves the
                    // diagnose flow on.
                    DiagnoseCreate.sendDiagnoseMessage("6", "00", 3)
                } else {
                    showRetryUploadDialog()
                }
            } else {
                showRetryUploadDialog()
            }
        }
    }

    private fun showRetryUploadDialog() {
        DiagnoseAlertDialog.Builder(
            requireActivity(),
            com.evtavo.diagnosebase.R.style.DiagnoseMessageDialogTheme
        )
            .setMessage(getString(R.string.diag_upload_failed_try_reupload))
            .setTitle(getString(R.string.diag_common_title_tips))
            .setNegativeButton(
                android.R.string.cancel
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // Cancelling gives up the upload but still sends the completion message, so the
                // flow does not stall.
                DiagnoseCreate.sendDiagnoseMessage("6", "00", 3)
            }
            .setPositiveButton(
                android.R.string.ok
            ) { dialog: DialogInterface, _: Int ->
                checkIoTestData()
                // The retry re-parses the stored broadcast data, so an error result shows the
                // unqualified dialog again before uploading.
                dialog.dismiss()
            }
            .show()
    }
}
