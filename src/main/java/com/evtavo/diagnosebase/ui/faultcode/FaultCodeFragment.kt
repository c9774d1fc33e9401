/*
 * Shows a list of diagnostic fault codes handed over in the scene's bundle, and turns taps on its
 * rows and bottom-bar buttons into replies to the diagnose side. initView must run before
 * initData, because it assigns httpMessenger and mRecyclerView, which initData then uses. A
 * non-empty VIN is sent to the messenger, and its DataVinBean answer sets the running soft package
 * id that later builds the web lookup link. faultCodeType from the bundle, together with the
 * isDtcFromType115 and isOnLineDTCWithJson flags on the shared SysListTopViewUtils singleton,
 * decides which buttons show. It also decides whether a reply goes out as JSON through
 * retJson2Diagnose or as a hex string or byte array through DiagnoseCreate.
 */
package com.evtavo.diagnosebase.ui.faultcode

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.renvenix.diagnosemodule.utils.FeedbackUtil
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.belrelix.welderen.df51.mine.scene.messenger.AutoDiagnoseDataMessenger
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.evtavo.baisc.entity.DataVinBean
import com.evtavo.baisc.entity.DtcBean
import com.evtavo.baisc.http.url.AI_WEB
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.extend.refreshBottomBar
import com.evtavo.diagnosebase.utils.report.saveFaultCodeReport
import com.evtavo.diagnosebase.utils.translate.TranslateUtils
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.R
import com.evtavo.toolbar.bar.ITitleBarInterface

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FaultCodeFragment : BaseScene(){
    private lateinit var mRecyclerView: RecyclerView

    /**
     * Assigned only in initData when a bundle is present; because it is lateinit,
     * getTranslateContent, saveReport or the clear-code path throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var faultCodeList: ArrayList<BasicFaultCodeBean>

    /**
     * Kept from setViewData so translateFinish can rebind every row; it stays null until the list
     * has been set up.
     */
    private var faultCodeAdapter: BindingAdapter? = null
    private var toolbar: ITitleBarInterface? = null

    private var vin: String =""

    /**
     * Scene-scoped messenger assigned in initView; initData feeds it the VIN, and the observer
     * registered in initView receives the answer.
     */
    lateinit var  httpMessenger: AutoDiagnoseDataMessenger
    /**
     * Routes behaviour: "81" sends the codes on entry, drives the freeze reply and takes over the
     * back key; "710" shows the freeze button and subtitle; "760" uses its own freeze reply.
     */
    private var faultCodeType : String = ""
    /**
     * Row index drawn as selected in onBind; -1 matches no row.
     */
    private var selectPosition = -1

    /**
     * Returns two strings per fault code, title then context, in list order, so a list of three
     * codes yields six entries.
     */
    override fun getTranslateContent(): ArrayList<String> {
        val strings = ArrayList<String>()
        for (code in faultCodeList) {
            strings.add(code.title)
            strings.add(code.context)
        }
        return strings
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_fault_code
    }

    override fun getSceneClassName(): String {
        return "FaultCodeFragment"
    }

    override fun initData(bundle: Bundle?) {
        vin = DiagnoseInfo.getInstance().vin
        if (vin.isNotEmpty()) {
            // A non-empty VIN starts the lookup whose DataVinBean result is handled by the
            // observer set up in initView.
            showLoading()
            httpMessenger.input(vin)
        }
        if (bundle != null){
            faultCodeList = bundle.getSerializable("FaultCode").caseArray()
            val buttons = bundle.getSerializable("FaultCode_button").caseArray<BasicButtonBean>()
            faultCodeType = bundle.getString("FaultCode_Type","")
            // Stored on the singleton before any row is bound, because isShowFreeze,
            // isShowDataStream and isShowClearDTC all read it.
            SysListTopViewUtils.getInstance().isDtcFromType115=bundle.getBoolean("DtcFromType115")
            // Must be set before setFaultCodeDataTOSo below, which sends nothing when this flag is
            // true.
            DiagnoseConstants.IS_SET_NO_DTC = bundle.getBoolean("isNoDTC")
            // Codes are passed to the process record and the diagnose side only for type "81"
            // lists that did not come from type 115.
            if (faultCodeType == "81") {
                if (!SysListTopViewUtils.getInstance().isDtcFromType115) {
                    val basicFaultCodeBeans = faultCodeList

                    setFaultCodeDataTOSo(basicFaultCodeBeans)
                }
            }
            // "710" lists get the freeze label as subtitle; all others get the fault-code title.
            if (faultCodeType == "710"){
                DiagnoseCreate.getDiagnoseRunningInfo()?.subTitle = getString(R.string.diag_btn_freeze)
            }else {
                DiagnoseCreate.getDiagnoseRunningInfo()?.subTitle = getMainTitle()
            }
            setViewData(faultCodeList)
            refreshBottomBar(buttons, false)
            // onItemClick matches these buttons by their text, so the same string resources must
            // be used there.
            toolbar?.addBtn(getString(R.string.diag_btn_report))
            toolbar?.addBtn(getString(R.string.diag_btn_clear_code))
            // The clear button is added for every list but shown only when the type-115 button
            // mask allows clearing.
            toolbar?.setVisible(getString(R.string.diag_btn_clear_code), isShowClearDTC())
        }
    }

    /**
     * Runs the report writer in a coroutine scope bound to this scene's lifecycle.
     */
    private fun saveReport() {
        scopeLife {
            saveFaultCodeReport(faultCodeList)
        }
    }
    /**
     * Records the whole list against the current system name id, then sends each code as its own
     * JSON message of type "2" with value 28, in list order.
     */
    private fun setFaultCodeDataTOSo(dataArrayList: ArrayList<BasicFaultCodeBean>) {
        if (!DiagnoseConstants.IS_SET_NO_DTC) {
            DiagnoseProcessInfoUtil.getInstance().addSysFaultCodeBeanInfo(dataArrayList, DiagnoseInfo.getInstance().sysNameId)
            for (i in dataArrayList.indices) {
                val o = dataArrayList[i]
                DiagnoseCreate.sendDiagnoseMessage("2", faultCodeBeanToJson(o),28)
            }
        }
    }

    /**
     * Builds one object with faultTitle, faultContext and faultStatus; a JSONException is only
     * printed, so the returned string may then lack the keys not yet put.
     */
    private fun faultCodeBeanToJson(bean: BasicFaultCodeBean): String {
        val dataObject = JSONObject()
        try {
            dataObject.put("faultTitle", bean.getTitle())
            dataObject.put("faultContext", bean.getContext())
            dataObject.put("faultStatus", bean.status)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return dataObject.toString()
    }

    override fun initView() {
        // Assigned here and read by initData, so this method has to run first.
        httpMessenger = getSceneScopeViewModel(AutoDiagnoseDataMessenger::class.java)
        mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        toolbar = initBottomBar()

        toolbar?.setTitle(getMainTitle())

        // A menu size above 1 lays rows out in that many grid columns with 10 dp vertical
        // dividers, outer edges included; otherwise rows form a single list with the table divider
        // drawable.
        if (ProjectConfigProperties.getInstance().menuSize > 1) {
            mRecyclerView.grid(ProjectConfigProperties.getInstance().menuSize).divider {
                orientation = DividerOrientation.VERTICAL
                setDivider(ConvertUtils.dp2px(10f))
                startVisible = true
                endVisible = true
            }
        } else {
            mRecyclerView.linear().divider(R.drawable.diag_divider_table)
        }
        // Takes the first comma-separated part of the upper-cased auto code, so "abc,def" gives
        // "ABC", and stores it as the running soft package id that the title click later sends as
        // brand; other bean types are ignored.
        httpMessenger.output(this) { bean ->
            if (bean is DataVinBean) {
                // 取车型编码的第一段作为软件包 id
                val softPackageId = bean.auto_code.uppercase().split(",")[0]
                DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid = softPackageId
            }
        }
    }

    private fun getMainTitle(): String {
        return getString(R.string.diag_fragment_title_faultcodeshow)
    }

    /**
     * For a type-115 list, the result follows the system button mask, and every SS_TCODE_FRZ bit
     * must be set; otherwise only type "710" qualifies. onBind also shows the button for any bean
     * with isHasFreeze.
     */
    private fun isShowFreeze(): Boolean {
        val result: Boolean
        if (SysListTopViewUtils.getInstance().isDtcFromType115) {
            val buttonType = SysListTopViewUtils.getInstance().btnTypeInSystemDTC
            val defalueValue = SysListTopViewUtils.SS_TCODE_FRZ
            result = ((buttonType and defalueValue) == defalueValue)
        } else {
            result = faultCodeType == "710"
        }
        return result
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setViewData(faultCodeList: ArrayList<BasicFaultCodeBean>) {
        mRecyclerView.setup {
            addType<BasicFaultCodeBean>(R.layout.diag_item_fault_code)
            // Tapping a non-blank title opens AI_WEB followed by "brand=<soft package
            // id>&code=<title>", so package "ABC" and title "P0100" give "brand=ABC&code=P0100",
            // and a null package id leaves brand empty. A NoClassDefFoundError raised while
            // opening the page is logged instead.
            onClick(R.id.title) {
                val model = getModel<BasicFaultCodeBean>()
                var content =
                    when (DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid) {
                        "DEMO", "演示程序", "演示程式" -> model.title + "\n" + model.context
                        else -> "标题:${model.title}\n内容: ${model.context}"
                    }
                // Spaces are stripped first, so a title made only of spaces opens nothing.
                if ((model.title ?: "").replace(" ", "").isNotEmpty()) {
                    try {
                        val dtcBean = DtcBean.data1()
                        dtcBean.faultCode = model.title
                        dtcBean.define = model.context
                        val host =
                            AI_WEB + "brand=${(DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid ?: "")}&code=${dtcBean.faultCode}"
                        startWebForUrl(host)
                    } catch (e: NoClassDefFoundError) {
                       LogUtils.e("页面不存在")
                    }
                }
            }
            onBind {
                val model = getModel<BasicFaultCodeBean>()
                // Replaces the placeholder in the bean itself, which is why the freeze handler
                // below checks both the raw text and the localized text.
                if (model.context == "CONSULT HANDBOOK") {
                    model.context = getString(R.string.diag_diagnose_consult_handbook)
                }
                var info = model.title ?: ""
                // With an ISO title the label becomes "title(titleISO)", for example "P0100(X1)".
                if (model.titleISO.isNullOrEmpty().not()) {
                    info = model.title + "(" + model.titleISO + ")"
                }
                var content = TranslateUtils.fixTranslateContent(
                    translateMap, model.context, isTranslate
                ) ?: ""
                // With an ISO context the text becomes two lines, translated context then
                // translated contextISO; trimMargin removes the indent before the bar on the
                // second line.
                if (model.contextISO.isNullOrEmpty().not()) {
                    content = """${TranslateUtils.fixTranslateContent(translateMap, model.context, isTranslate)}
                        |${TranslateUtils.fixTranslateContent(translateMap, model.contextISO, isTranslate)}""".trimMargin()
                }
                val titleTv = findView<TextView>(R.id.title)
                // A blank title shows "--" and drops the title's compound drawables; the search
                // view below is disabled in the same case.
                if (info.replace(" ", "").isEmpty()) {
                    titleTv.text = "--"
                    titleTv.setCompoundDrawables(null, null, null, null)
                } else {
                    titleTv.text = info
                }
                val tv = findView<TextView>(R.id.value)
                tv.text = content
                // Tapping the description shows its full text in a dialog.
                tv.setOnClickListener {
                    MessageDialog(requireActivity()).show(
                        getString(R.string.diag_app_dialog_title_default),
                        tv.text
                    )
                }
                findView<View>(R.id.about_search).isEnabled = info.replace(" ", "").isNotEmpty()
                val btnDS = findView<View>(R.id.btn_ds)
                val btnFreeze = findView<View>(R.id.btn_freeze)
                val tvState = findView<TextView>(R.id.tv_state)
                // Status is hidden when it is null, empty or a single space.
                if (model.status.isNullOrEmpty().not() && model.status != " ") {
                    tvState.visibility = View.VISIBLE
                    tvState.text = model.status
                } else {
                    tvState.visibility = View.GONE
                }

                // The listener captures this bind's model and info, but reads modelPosition only
                // when the click happens.
                if (isShowFreeze() || model.isHasFreeze) {
                    btnFreeze.visibility = View.VISIBLE
                    btnFreeze.isEnabled = true
                    btnFreeze.setOnClickListener {
                        StatisticsUtils.getInstance().diagnosisClick(info)
                        if (faultCodeType == "81") {
                            // With online JSON DTCs, the reply is button type 7 with one selected
                            // entry carrying the row index, code, description and status.
                            if (SysListTopViewUtils.getInstance().isOnLineDTCWithJson) {

                                val param = JSONObject().apply {
                                    put("mode", "0x9101")
                                    put("code_ver", 2)
                                    put("code", 0)
                                    put("butt_type", 7)
                                    put("sel_num", 1)  //当前顶部按钮会选中的dtc

                                    val jsonArray = JSONArray().apply {
                                        put(JSONObject().apply {
                                            put("index", modelPosition)
                                            put("code", model.title)
                                            put("desc", model.context)
                                            put("sta", model.status)
                                        })
                                    }
                                    put("dtc_info", jsonArray)
                                }
                                SysListTopViewUtils.getInstance()
                                    .retJson2Diagnose(param.toString())
                                return@setOnClickListener
                            }
                            // Otherwise the hex reply is "000003", then "07" for type-115 lists or
                            // "01" for others, then the row position as a four-hex-digit string,
                            // sent as type "82".
                            val codeSend = "000003" + (if (SysListTopViewUtils.getInstance().isDtcFromType115) {
                                "07"
                            } else
                                "01") + ByteHexHelper.intToFourHexString(modelPosition)
                            DiagnoseCreate.sendDiagnoseMessage(
                                "82", codeSend,
                                3
                            )
                            return@setOnClickListener
                        }
                        // Type "760" replies with "02" plus the four-hex-digit position, sent as
                        // type "93".
                        if (faultCodeType == "760") {
                            val code = "02" + ByteHexHelper.intToFourHexString(modelPosition)
                            DiagnoseCreate.sendDiagnoseMessage(
                                "93", code,
                                3
                            )
                            return@setOnClickListener
                        }
                        // A code whose text is the handbook placeholder, raw or localized, only
                        // gets a toast.
                        if (model.context == "CONSULT HANDBOOK" || model.context == getString(R.string.diag_diagnose_consult_handbook)) {
                            ToastUtils.showShort(R.string.diag_invalid_freeze)
                            return@setOnClickListener
                        }
                        // All other types use the feedback type and a command built from the row
                        // position; a negative position asks the user to select a row first.
                        if (modelPosition > -1) {
                            DiagnoseCreate.sendDiagnoseMessage(FeedbackUtil.getFaultCodeFeedbackType(), FeedbackUtil.getFaultCodeFeedbackCmd(modelPosition), 3)
                        } else {
                            MessageDialog(requireActivity()).show(
                                getString(
                                    R.string.diag_dialog_title_default
                                ),
                                getString(
                                    R.string.diag_toast_need_select_before
                                )
                            )
                        }
                    }
                } else {
                    btnFreeze.visibility = View.GONE
                    btnFreeze.isEnabled = false
                }
                btnDS.isEnabled = isShowDataStream()
                btnDS.visibility = if (isShowDataStream()) View.VISIBLE else View.GONE
                itemView.isSelected = selectPosition == modelPosition
            }
            // Stores the tapped bean on the singleton before sending the data-stream request for
            // it.
            onClick(R.id.btn_ds) {
                SysListTopViewUtils.getInstance().setDtcForDataStream(faultCodeList.get(modelPosition))
                onDTCDSClick(modelPosition, faultCodeList.get(modelPosition))
            }
            // Kept so translateFinish can rebind the rows later.
            faultCodeAdapter = this
        }.models = faultCodeList
    }

    /**
     * The data-stream button exists only for type-115 lists whose button mask has every
     * SS_TCODE_RDS bit set.
     */
    private fun isShowDataStream(): Boolean {
        val result: Boolean
        if (SysListTopViewUtils.getInstance().isDtcFromType115) {
            val buttonType = SysListTopViewUtils.getInstance().btnTypeInSystemDTC
            val defalueValue = SysListTopViewUtils.SS_TCODE_RDS
            result = ((buttonType and defalueValue) == defalueValue)
        } else {
            result = false
        }
        return result
    }

    /**
     * Same mask test with SS_TCODE_CDTC; lists that are not type-115 never show the clear button.
     */
    private fun isShowClearDTC(): Boolean {
        val result: Boolean
        if (SysListTopViewUtils.getInstance().isDtcFromType115) {
            val buttonType = SysListTopViewUtils.getInstance().btnTypeInSystemDTC
            val defalueValue = SysListTopViewUtils.SS_TCODE_CDTC
            result = ((buttonType and defalueValue) == defalueValue)
        } else {
            result = false
        }
        return result
    }

    private fun judgeFull(textView: TextView): Boolean {
        val paint = textView.paint
        val str = textView.text.toString()
        val textLength = paint.measureText(str)
        if (textLength > (textView.width - textView.paddingRight - textView.paddingLeft) * 3) {
            return true
        }
        return false
    }
    /**
     * Turns the online JSON flag off on the shared singleton when the view goes, so a later screen
     * reading it starts with it off.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (SysListTopViewUtils.getInstance().isOnLineDTCWithJson) {
            SysListTopViewUtils.getInstance().setOnLineDTCWithJson(false)
        }
    }

    override fun onItemClick(title: String, index: Int) {
        super.onItemClick(title, index)
        StatisticsUtils.getInstance().diagnosisClick(title)
        if (title == getString(R.string.diag_btn_report)) {
            saveReport()
        } else if (title == getString(R.string.diag_btn_clear_code)) {
            // Clearing is answered in one of three forms: JSON button type 9 with no selection, a
            // fixed hex string when codes did not come from code info, or a byte frame of the
            // selected rows.
            if (isShowClearDTC()) {
                if (SysListTopViewUtils.getInstance().isOnLineDTCWithJson) {

                    val param = JSONObject()
                    try {
                        param.put("mode", "0x9101")
                        param.put("code_ver", 2)
                        param.put("code", 0)
                        param.put("butt_type", 9)
                        param.put("sel_num", 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    SysListTopViewUtils.getInstance().retJson2Diagnose(param.toString())
                    return
                }
                if (!SysListTopViewUtils.getInstance().isDTCDataFromCodeInfo) {
                    DiagnoseCreate.sendDiagnoseMessage(
                        "82",
                        "00000109",
                        3
                    )
                } else {
                    // Takes, by list index, only rows that are marked chosen and whose own
                    // dtcBtnType has every SS_TCODE_SCLR bit set.
                    var tempSelectIds = ArrayList<Int>()
                    for (index in faultCodeList.indices) {
                        if ((faultCodeList[index].isChoiced) && (faultCodeList[index].dtcBtnType and SysListTopViewUtils.SS_TCODE_SCLR) == SysListTopViewUtils.SS_TCODE_SCLR) {
                            tempSelectIds.add(index)
                        }
                    }
                    feedBackDiagData(9, tempSelectIds)
                }
            } else {
                // Without clear permission, an event with an empty payload is sent to the diagnose
                // software instead.
                DiagnoseCreate.sendEventData2DiagSoft(
                    49152,
                    ByteArray(0)
                )
            }
        }
    }

    /**
     * Type "81" consumes the back key and replies itself, either as JSON button type 0 or as a
     * fixed hex string; other types fall back to the default handling.
     */
    override fun onKeyBack(): Boolean {
        if (faultCodeType == "81") {
            StatisticsUtils.getInstance().diagnosisClick("故障码页面点击返回")
            if (SysListTopViewUtils.getInstance().isOnLineDTCWithJson) {
                retDiagWithOnLineByBtnType()
                return true
            }
            DiagnoseCreate.sendDiagnoseMessage("82", "00000100", 3)
            return true
        }
        return super.onKeyBack()
    }

    /**
     * Sends a JSON reply holding only mode, version, code and button type; onKeyBack relies on the
     * default of 0.
     */
    private fun retDiagWithOnLineByBtnType(btnType: Int = 0) {
        val param = JSONObject()
        try {
            param.put("mode", "0x9101")
            param.put("code_ver", 2)
            param.put("code", 0)
            param.put("butt_type", btnType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SysListTopViewUtils.getInstance().retJson2Diagnose(param.toString())
    }

    /**
     * Rebinds every row so onBind runs again with the new translation map.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun translateFinish(map: Map<String, String>) {
        super.translateFinish(map)
        faultCodeAdapter?.notifyDataSetChanged()
    }

    /**
     * Asks for the data stream of one code, as JSON button type 8 with one dtc_info entry, or as a
     * byte frame when the online JSON flag is off.
     */
    private fun onDTCDSClick(position: Int, data: BasicFaultCodeBean) {
        val param = JSONObject()
        val dtcCode = data.title
        val dtcStatus = data.status
        val dtcDesc = data.context
        if (SysListTopViewUtils.getInstance().isOnLineDTCWithJson) {

            try {
                param.put("mode", "0x9101")
                param.put("code_ver", 2)
                param.put("code", 0)
                param.put("butt_type", 8)

                param.put("sel_num", 1)  //当前顶部按钮会选中的dtc
                val jsonArray = JSONArray()
                jsonArray.put(JSONObject().apply {
                    put("index", position)
                    put("code", dtcCode)
                    put("desc", dtcDesc)
                    put("sta", dtcStatus)
                })
                param.put("dtc_info", jsonArray)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            SysListTopViewUtils.getInstance().retJson2Diagnose(param.toString())

        } else {
            // Null fields become empty strings, so each still gets its zero terminator in the
            // frame.
            val dtcCode = dtcCode ?: ""
            val dtcStatus = dtcStatus ?: ""
            val dtcDesc = dtcDesc ?: ""
            // The frame is 9 bytes plus the UTF-8 lengths of code c, status s and description d.
            // Bytes 1 and 2 hold c+s+d+6, which is the frame size minus 3, high byte first.
            val codes = ByteArray(
                dtcCode.toByteArray().size + 1 + dtcStatus.toByteArray().size + 1 + dtcDesc.toByteArray().size + 7
            )
            codes[0] = 0
            val index = dtcCode.toByteArray().size + 1 + dtcStatus.toByteArray().size + 1 + dtcDesc.toByteArray().size + 4 shr 8 and 0xFF
            codes[1] = index.toByte()
            val index1 = dtcCode.toByteArray().size + 1 + dtcStatus.toByteArray().size + 1 + dtcDesc.toByteArray().size + 4 and 0xFF
            codes[2] = index1.toByte()
            // Byte 3 is button type 8 and bytes 4 and 5 hold the position, high byte first. From
            // byte 6 come code, description and status in that order, each followed by a zero
            // byte. Code "P0100", description "AB" and an empty status give 16 bytes: length 13,
            // code at 6..10, zero at 11, "AB" at 12..13, and zeros at 14 and 15.
            codes[3] = 8
            codes[4] = (position shr 8 and 0xFF).toByte()
            codes[5] = (position and 0xFF).toByte()
            System.arraycopy(
                dtcCode.toByteArray(),
                0,
                codes,
                7 - 1,
                dtcCode.toByteArray().size
            )
            codes[7 - 1 + dtcCode.toByteArray().size] = 0
            System.arraycopy(
                dtcDesc.toByteArray(),
                0,
                codes,
                7 + dtcCode.toByteArray().size,
                dtcDesc.toByteArray().size
            )
            codes[8 - 1 + dtcCode.toByteArray().size + dtcDesc.toByteArray().size] = 0
            System.arraycopy(
                dtcStatus.toByteArray(),
                0,
                codes,
                8 + dtcCode.toByteArray().size + dtcDesc.toByteArray().size,
                dtcStatus.toByteArray().size
            )
            codes[8 + dtcCode.toByteArray().size + dtcDesc.toByteArray().size + dtcStatus.toByteArray().size] =
                0
            DiagnoseCreate.sendDiagnoseByteMessage("82", codes)
        }

    }

    /**
     * Builds a button frame carrying a list of row indices, with first byte 0. Button 9 with rows
     * 1 and 3 gives the nine bytes 00 00 06 09 02 00 01 00 03, where length 6 counts the button
     * byte, the count byte and two bytes per index. Only the low 8 bits of the count and the low
     * 16 bits of each index are kept.
     */
    private fun feedBackDiagData(butt_type: Int, tempSelectIds: ArrayList<Int>) {
        //1、2--长度  3--按钮类型  4--选中数量  之后为选中序号列表
        val codes = ByteArray(tempSelectIds.size * 2 + 5)
        val length = tempSelectIds.size * 2 + 2
        var index = 0
        codes[index++] = 0
        codes[index++] = (length shr 8 and 0xFF).toByte()
        codes[index++] = (length and 0xFF).toByte()
        codes[index++] = (butt_type and 0xFF).toByte()
        codes[index++] = (tempSelectIds.size and 0xFF).toByte()

        for (i in tempSelectIds.indices) {
            codes[index++] = (tempSelectIds[i] shr 8 and 0xFF).toByte()
            codes[index++] = (tempSelectIds[i] and 0xFF).toByte()
        }
        DiagnoseCreate.sendDiagnoseByteMessage("82", codes)
    }

    companion object {
        private const val TAG = "FaultCodeFragment"
    }

}
