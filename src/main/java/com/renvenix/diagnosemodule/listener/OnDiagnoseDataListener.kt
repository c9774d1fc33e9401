/*
 * Each method stands for one kind of UI message and takes its content already as beans (menus,
 * fault codes, buttons, data-stream items) rather than as raw text. Every method except
 * onSetDiagnoseInfo returns nothing, so replies to the engine go through separate calls such as
 * those of SysListTopViewUtils. Nullable parameters may arrive as null. The few non-null String
 * parameters are checked by Kotlin on entry to a Kotlin implementation, so a Java caller passing
 * null there gets a NullPointerException.
 */
package com.renvenix.diagnosemodule.listener

import com.renvenix.diagnosemodule.bean.BasicBean
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.renvenix.diagnosemodule.bean.BasicCombineMenuBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicInputBean
import com.renvenix.diagnosemodule.bean.BasicMenuBean
import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean
import com.renvenix.diagnosemodule.bean.BasicSpecMenuBean
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean
import com.renvenix.diagnosemodule.bean.BasicVehicleData

/**
 * What the diagnosis engine link calls for each UI message of a running session: menus, fault codes, special
 * functions, data streams, active tests, input and message dialogs, downloads and online queries the engine asks
 * for. The session screens implement it (DiagnoseUIDataBusinessCallBack).
 */
interface OnDiagnoseDataListener {
    /**
     * The only member that returns a value, which the caller gets back at once.
     */
    fun onSetDiagnoseInfo(datatype: Int, value: String?, state: Int): Boolean
    fun onDiagnoseMessageBox(type: String?, title: String?, context: String?, ratio: Int)
    fun onDismissMessageBox(type: String?)
    fun onDiagnoseMenuDataCallback(type: String?, title: String?, help: String?, normal: Int, firstItem: Int, menuList: ArrayList<BasicMenuBean>?, isSubMenu: Boolean)
    fun ShowMultiPageData()
    /**
     * dataType is one of the UIShowType_* kinds of SysListTopViewUtils (0 to 5). Only the kind
     * comes here; the systems and scan state to draw are held in that singleton.
     */
    fun ShowTopViewData(dataType: Int)
    fun onDiagnoseFaultCodeDataCallback(type: String?, faultCodeList: ArrayList<BasicFaultCodeBean>?, buttonList: ArrayList<BasicButtonBean>?)
    fun onDiagnoseSpeciaFunctionCallback(type: String?, titleList: ArrayList<BasicSpeciaFunctionBean>?, valueList: ArrayList<ArrayList<BasicSpeciaFunctionBean>>?, buttonList: ArrayList<BasicButtonBean>?, title: String?, colums: Int)
    /**
     * Takes the same parameters as onDiagnoseSpeciaFunctionCallback, plus mode and selectId.
     */
    fun onDiagnoseCustomListFunction(type: String?, titleList: ArrayList<BasicSpeciaFunctionBean>?, valueList: ArrayList<ArrayList<BasicSpeciaFunctionBean>>?, buttonList: ArrayList<BasicButtonBean>?, title: String?, colums: Int, mode: Int, selectId: Int)
    fun onDiagnoseSpeciaMulti_selectCallback(type: String?, titleList: ArrayList<BasicSpeciaFunctionBean>?, valueList: ArrayList<ArrayList<BasicSpeciaFunctionBean>>?, cmd: String?, title: String?, colums: Int)
    /**
     * The counts and limits arrive apart from the two lists, and nothing in the signature ties
     * firstCount to the size of firstDataList, so an implementation checks both.
     */
    fun onDiagnoseSpeciaDatastream(title: String?, valueLimit: Boolean, firstCount: Int, secondCount: Int, firstMin: Int, firstMax: Int, firstDataList: ArrayList<BasicDataStreamBean>?, secondDataList: ArrayList<BasicDataStreamBean>?)
    fun onDiagnoseArgingWindowCallback(type: String?, data: String?)
    fun onDiagnoseChannelWindows(title: String?, data: BasicBean?)
    fun onDiagnoseAddressPath(listdata: ArrayList<BasicBean>?)
    fun onDiagnoseCombineMenu(type: String?, title: String?, firstItem: Int, combineMenuList: ArrayList<BasicCombineMenuBean>?, comfirmState: Int)
    fun onDiagnoseVWCodeWindows(type: String?, title: String?, codeData: BasicBean?)
    /**
     * type and dataType are non-null here, unlike in most other members.
     */
    fun onDiagnoseTransDiagInfoCallback(type: String, dataType: String, listdata: ArrayList<BasicBean>?)
    fun onDiagnoseHDMenuDataCallback(type: String?, title: String?, level: Int, normal: Int, firstItem: Int, menuList: ArrayList<BasicMenuBean>?, historyMenuList: ArrayList<BasicSpecMenuBean>?)
    /**
     * type is non-null, while pageCount and count are nullable strings that an implementation must
     * parse and null-check before using them as numbers.
     */
    fun onDiagnoseDatastreamCallback(type: String, dataStreamList: ArrayList<BasicDataStreamBean>?, title: String?, pageCount: String?, count: String?)
    fun onDiagnoseActiveTestDataCallback(type: String?, title: String?, activeDataList: ArrayList<BasicDataStreamBean>?, buttonList: ArrayList<BasicButtonBean>?, newActiveTest: Int)
    fun onDiagnoseInformationShow(type: Int, message: String?, listdata: ArrayList<BasicBean>?)
    fun onDiagnoseInputKeyWindows(type: String?, title: String?, content: String?, listInputWindowsdata: ArrayList<BasicBean>?)
    fun onDiagnoseLeftSystemListWindows(enable: Boolean, selectIndex: Int, listdata: ArrayList<BasicBean>?)
    fun onDiagnoseResetCarIconMenuCallback(type: String?, title: String?, help: String?, firstItem: Int, menuList: ArrayList<BasicMenuBean>?)
    fun onDiagnoseDatastreamSelectMenuDataCallback(type: String?, selectMenuList: ArrayList<BasicSelectMenuBean>?, checkAll: Boolean)
    fun onDiagnoseAlertDialog(type: String?, title: String?, content: String?)
    fun onDiagnoseFeedback()
    fun onDiagnoseInputDialog(type: String?, title: String?, content: String?, strDefault: String?, afterPointNumber: Int)
    /**
     * Has the same signature as onDiagnoseInputDialog; only the method chosen tells the two apart.
     */
    fun onDiagnoseInputNumberDialog(type: String?, title: String?, content: String?, strDefault: String?, afterPointNumber: Int)
    fun onDownloadDiagFileEx(type: String?, factoryType: String?, data: String?)
    fun onDownloadDiagFile(type: String?, fileVersion: String?, softID: String?, path: String?)
    fun onDownloadDiagMultFile(type: String?, datas: ArrayList<BasicBean>?)
    fun onDiagnoseGetData(type: String?, value: String?)
    fun onDiagnoseGetLastestVer(arrData: ArrayList<String>?)
    fun onDiagCallService(type: String?, dataJson: String?)
    fun onVerifyMaintenance(type: String?, strVIN: String?, strODO: String?)
    fun onGetDiagProcessWay(type: String?)
    fun onUploadEcuFile(type: String?, localPath: String?, carName: String?)
    fun onEPError()
    fun onMulitInputWindow(type: String?, title: String?, listdata: ArrayList<BasicInputBean>?)
    /**
     * Takes the same parameters as onMulitInputWindow, plus the buttons to show with the inputs.
     */
    fun onMulitInputWindowWithBtn(type: String?, title: String?, listdata: ArrayList<BasicInputBean>?, buttonList: ArrayList<BasicButtonBean>?)
    fun onWithCustomInputDialog(type: String?, title: String?, context: String?, ctrLength: Int, changeType: Int, addSplitSum: Int, split: String?)
    fun onWithCustomBtnDialog(type: String?, title: String?, context: String?, btnList: ArrayList<BasicButtonBean>?)
    fun onDiagnoseGetNewVehicleData(type: String?, haveGateWay: Boolean, trunkCount: Int, datas: ArrayList<BasicVehicleData>?)
    fun onDiagnoseNoUICMDSetStreamCount(type: String?, countStream: Int)
    fun onDiagnoseSubLabel(selectIndex: Int, listdata: ArrayList<BasicBean>?)
    /**
     * dataType is one of the DATA_TYPE_ONLINE_QUERY_WITH_JSON_* codes, and jsonData is non-null.
     * The SysListTopViewUtils counterparts for the answer are retJson2Diagnose, or
     * retDiagWhenFailure with the same dataType and a QUERY_WITH_JSON_ERROR_* code, e.g. (4, -1,
     * text) when there is no network.
     */
    fun onOnLineQueryWithJsonData(dataType: Int, jsonData: String)
    fun onQueryWebsite(type: String?, dbName: String?, tabName: String?, listdata: ArrayList<BasicQueryWebSiteBean>?)
    fun onSTD_CustomUseIDData(type: String?, listdata: ArrayList<BasicBean>?)
    fun onSTD_EX1Data(type: String?, listdata: ArrayList<BasicBean>?)
    fun onSelectFileDialog(type: String?, dataJson: String?)
    fun onSelectFilePathDialog(type: String?, getPathType: String?, menuPath: String?, fileFlit: String?)
    fun onShowDTCOrFunctionHelp(type: String?, dataid: String?, dataversion: String?, softID: String?, language: String?)
}
