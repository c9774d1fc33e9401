/*
 * Declares the push callbacks through which diagnosis results reach the screens. Each method
 * carries one kind of payload. Most payloads are ArrayList batches of bean types, some paired with
 * a String type or ID tag. Others are a single bean, a plain String or Int, or nothing at all.
 * Several calls deliver two lists at once, so an implementation receives related data together in
 * one call.
 */
package com.evtavo.diagnosebase.listenter

import com.renvenix.diagnosemodule.bean.BasicAITHDIMData
import com.renvenix.diagnosemodule.bean.BasicBean
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicECUFlashShowBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicFlowChartBean
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean
import com.renvenix.diagnosemodule.bean.BasicListFrmData
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.bean.BatData.BatDataDsBaseData
import com.renvenix.diagnosemodule.bean.HealthDiagData.BasicHealthDiagConditionData
import com.renvenix.diagnosemodule.bean.HealthDiagData.BasicHealthDiagProcessData

/**
 * List parameters are nullable; their entries are the engine's items as sent.
 */
interface OnDiagnoseDataUpdateListenter {
    /**
     * Carries one nullable bean rather than a list.
     */
    fun updateFlowChartData(data: BasicFlowChartBean?)
    /**
     * The String type travels with the list and may itself be null.
     */
    fun updataHealthConditionData(type: String?, list: ArrayList<BasicHealthDiagConditionData>?)
    fun updataHealthProcessProcessData(type: String?, list: ArrayList<BasicHealthDiagProcessData>?)
    /**
     * isEnable is a non-null flag sent with the list, so it is present even when the list is null.
     */
    fun updateSystemStatusListener(systemStatusList: ArrayList<BasicSystemStatusBean>?, isEnable: Boolean)
    fun updateDataStreamListener(list: ArrayList<BasicDataStreamBean>?)
    /**
     * Fault codes and their buttons arrive in one call, and either list may be null on its own.
     */
    fun updateFaultCodesListener(faultCodeList: ArrayList<BasicFaultCodeBean>?, buttonBeanList: ArrayList<BasicButtonBean>?)
    /**
     * speciaFuntionData is a list of rows of beans.
     */
    fun updateSpeciaFuntionListener(titleList: ArrayList<BasicSpeciaFunctionBean>?, speciaFuntionData: ArrayList<ArrayList<BasicSpeciaFunctionBean>>?, buttonBeanList: ArrayList<BasicButtonBean>?)
    /**
     * Two lists of the same bean type, passed separately as title data and value data.
     */
    fun updateSpeciaDatastream(titledata: ArrayList<BasicDataStreamBean>?, dataData: ArrayList<BasicDataStreamBean>?)
    /**
     * Unlike its name suggests, the second list holds button beans, not data stream beans.
     */
    fun updateActiveTestListener(dataStreamList: ArrayList<BasicDataStreamBean>?, data: ArrayList<BasicButtonBean>?)
    fun updateIMReadinessData(type: String?, list: ArrayList<BasicAITHDIMData>?)
    /**
     * moduleID tags which module the generic BasicBean list belongs to.
     */
    fun updateEnvironmentalProtectionData(moduleID: String?, list: ArrayList<BasicBean>?)
    /**
     * The whole payload is one nullable String.
     */
    fun updateArgingWindowListener(data: String?)
    /**
     * Carries one nullable BasicListFrmData object.
     */
    fun updateSpeciaListsFragmentData(basicListFrmData: BasicListFrmData?)
    fun updateVehicleDataStream(ecuID: String?, data: ArrayList<BasicJLDatastreamBean>?)
    /**
     * Takes no data; it only signals a refresh.
     */
    fun refreshMultipageShowFragmentData()
    /**
     * Carries a single non-null Int and no list.
     */
    fun refreshTopoViewtData(data:Int)
    /**
     * isOk and index are always supplied, even when the list is null.
     */
    fun updateLeftSystemStatusFragmentData(isOk: Boolean, index: Int, data: ArrayList<BasicBean>?)
    fun updateBatDataStreamData(data: ArrayList<BatDataDsBaseData>?)
    fun updateSkyEcuRefreshFragmentData(data: ArrayList<BasicECUFlashShowBean>?)
    /**
     * Carries a single BasicBean rather than a list.
     */
    fun updateChannelWindowsFragmentData(data: BasicBean?)
}
