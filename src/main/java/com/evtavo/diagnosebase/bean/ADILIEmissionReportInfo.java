/*
 * Collects the results of an emission inspection for a report. It stores the protocol, VIN,
 * entered make, software package id, readiness strings, MIL status, fault count and codes, and
 * several integer step results. Alongside these it works out report values on demand: the app name
 * from resources, a firmware version looked up for a software package, a report number from a
 * shared generator and the current date. None of these worked-out values are stored, so each call
 * computes them again.
 */
package com.evtavo.diagnosebase.bean;

import com.evtavo.diagnosebase.bean.net.BaseModel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_FreezeBean;
import com.evtavo.diagnosebase.module.FCAModel.wrapper.LogUtil;
import com.evtavo.diagnosebase.utils.DiagPathKt;
import com.evtavo.diagnosebase.utils.DiagUtilsExtKt;
import com.evtavo.tt.diagnosebases.R;

import java.util.Date;
import java.util.List;

public class ADILIEmissionReportInfo extends BaseModel {
    private List<EP_FreezeBean> faultCodeInfoList;
    private int faultCount;
    private String milLampStatus;
    /**
     * Each step result starts at -1 until its setter runs, which keeps an unset step apart from
     * any value a caller stores; faultCount instead starts at 0.
     */
    private int allLightResult = -1;
    private int faultCodeResult = -1;

    private int imExecutedResult = -1; //进入检测

    /**
     * Readiness values are kept as the strings given; nothing here parses or counts them.
     */
    private String imReadied;   //就绪
    private String imResult;    //检测结果

    private String imSupported; //支持项目数

    private String inputMake;
    private int operationResult = -1;

    private String protocalType;
    private int reportResult = -1;
    private String softpackageId;
    private int visualCheck = -1;

    private String vin;

    public int getAllLightResult() {
        return this.allLightResult;
    }

    /**
     * Reads the app_name string from the resources of the given context.
     */
    public String getAppName(Context ctx) {
        return ctx.getResources().getString(R.string.app_name);
    }

    public List<EP_FreezeBean> getFaultCodeInfoList() {
        return this.faultCodeInfoList;
    }

    public int getFaultCodeResult() {
        return this.faultCodeResult;
    }

    public int getFaultCount() {
        return this.faultCount;
    }

    /**
     * Looks up the DPU software info for softPackageId under the project path returned for 0x1 and
     * returns its download version, logging it first. It returns an empty string when no info is
     * found or the version is empty.
     */
    public String getFirmwareVersion(Context context, String softPackageId) {
        com.evtavo.connect.physics.entity.DPUSoftInfo dpuSoftInfo = com.evtavo.connect.physics.utils.DeviceUtils.getInstance().getDPUSoftInfo(softPackageId, DiagPathKt.getProjectPath(0x1));
        if (dpuSoftInfo == null) {
            return "";
        } else if (!TextUtils.isEmpty(dpuSoftInfo.getDownloadSersion())) {
            LogUtil.e("msp", "version= " + dpuSoftInfo.getDownloadSersion());
            return dpuSoftInfo.getDownloadSersion();
        } else {

            return "";
        }
    }

    public int getImExecutedResult() {
        return this.imExecutedResult;
    }

    /**
     * 就绪
     *
     * @return
     */
    public String getImReadied() {
        return this.imReadied;
    }

    public String getImResult() {
        return this.imResult;
    }

    public String getImSupported() {
        return this.imSupported;
    }

    public String getInputMake() {
        return this.inputMake;
    }

    public String getMilLampStatus() {
        return this.milLampStatus;
    }

    public int getOperationResult() {
        return this.operationResult;
    }

    public String getProtocalType() {
        return this.protocalType;
    }

    /**
     * Asks the shared generator on each call; no number is kept here.
     */
    public String getReportNO() {
        return DiagUtilsExtKt.generageReportNo();
    }

    public int getReportResult() {
        return this.reportResult;
    }

    /**
     * Formats the current time as two-digit day, two-digit month and four-digit year joined by
     * dots, so the value depends on when it is called.
     */
    public String getReportTime() {
        return TimeUtils.date2String(new Date(), "dd.MM.yyyy");
    }

    public String getSoftpackageId() {
        return this.softpackageId;
    }

    public String getVin() {
        return this.vin;
    }

    public int getVisualCheck() {
        return this.visualCheck;
    }

    public void setAllLightResult(int allLightResult) {
        this.allLightResult = allLightResult;
    }

    /**
     * Stores the list reference as given; faultCount is a separate field and is not updated from
     * the list's size.
     */
    public void setFaultCodeInfoList(List<EP_FreezeBean> list) {
        this.faultCodeInfoList = list;
    }

    public void setFaultCodeResult(int faultCodeResult) {
        this.faultCodeResult = faultCodeResult;
    }

    public void setFaultCount(int faultCount) {
        this.faultCount = faultCount;
    }

    public void setImExecutedResult(int imExecutedResult) {
        this.imExecutedResult = imExecutedResult;
    }

    /**
     * 就绪
     *
     * @param str
     */
    public void setImReadied(String str) {
        this.imReadied = str;
    }

    /**
     * 检测结果
     *
     * @param imResult
     */
    public void setImResult(String imResult) {
        this.imResult = imResult;
    }

    public void setImSupported(String str) {
        this.imSupported = str;
    }

    public void setInputMake(String str) {
        this.inputMake = str;
    }

    public void setMilLampStatus(String str) {
        this.milLampStatus = str;
    }

    public void setOperationResult(int operationResult) {
        this.operationResult = operationResult;
    }

    public void setProtocalType(String str) {
        this.protocalType = str;
    }

    public void setReportResult(int reportResult) {
        this.reportResult = reportResult;
    }

    public void setSoftpackageId(String str) {
        this.softpackageId = str;
    }

    public void setVin(String str) {
        this.vin = str;
    }

    public void setVisualCheck(int visualCheck) {
        this.visualCheck = visualCheck;
    }

    /**
     * Prints every stored field, including the -1 defaults of steps never set; the report number,
     * time, app name and firmware version are not included.
     */
    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ADILIEmissionReportInfo{");
        stringBuilder.append("protocalType='").append(protocalType).append('\'');
        stringBuilder.append(", vin='").append(vin).append('\'');
        stringBuilder.append(", imSupported='").append(imSupported).append('\'');
        stringBuilder.append(", imReadied='").append(imReadied).append('\'');
        stringBuilder.append(", imResult='").append(imResult).append('\'');
        stringBuilder.append(", milLampStatus='").append(milLampStatus).append('\'');
        stringBuilder.append(", faultCount=").append(faultCount);
        stringBuilder.append(", faultCodeInfoList=").append(faultCodeInfoList);
        stringBuilder.append(", imExecutedResult=").append(imExecutedResult);
        stringBuilder.append(", allLightResult=").append(allLightResult);
        stringBuilder.append(", visualCheck=").append(visualCheck);
        stringBuilder.append(", operationResult=").append(operationResult);
        stringBuilder.append(", faultCodeResult=").append(faultCodeResult);
        stringBuilder.append(", reportResult=").append(reportResult);
        stringBuilder.append(", inputMake='").append(inputMake).append('\'');
        stringBuilder.append(", softpackageId='").append(softpackageId).append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

}
