/*
 * Collects the results of one OBD test: vehicle identity, fault and connection status, a list of
 * readiness items and a list of connection errors. The constructor fills both lists with defaults:
 * readiness items for fuel type 0, and three connection errors whose names are localized strings
 * read through Utils.getApp(). Callers then change individual entries by name with setReady and
 * setConnError, which walk the current lists and update matching entries in place. Calling
 * initReadList or initConnErrList again replaces that list with fresh defaults and discards any
 * states already set.
 */
package com.evtavo.diagnosebase.bean;

import com.evtavo.baisc.api.diagnose.bean.ObdConnError;
import com.evtavo.diagnosebase.bean.net.BaseModel;

import com.blankj.utilcode.util.Utils;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;
import java.util.List;

public class ObdTestInfo extends BaseModel {
    private String vinCode;
    private String plate;
    private String calId;
    private String cvn;
    /**
     * 故障结果
     */
    private boolean faultResult;
    /**
     * 连接检测状态
     * 默认为true：连接成功
     */
    private boolean connState = true;
    private List<ObdConnError> connErrors;
    /**
     * 故障灯状态
     */
    private boolean faultLightState;
    /**
     * 就绪项
     */
    private List<ObdReadyItem> readyItems;

    /**
     * 里程
     */
    private String mileage;
    /**
     * 单位
     */
    private String unit;
    /**
     * 测试结果
     * 默认为true：已完成
     */
    private boolean testOk = true;

    /**
     * Changed only through its setter; nothing here derives it from readyItems, so callers must
     * keep it in step with their setReady calls.
     */
    private boolean hasUnReadyItem;

    /**
     * Both lists are built here so that setReady and setConnError have entries to work on in a
     * fresh instance; the labels are read from resources once at this point, so a later locale
     * change does not relabel existing entries.
     */
    public ObdTestInfo() {
        //默认初始化为汽油车
        initReadList(0);
        initConnErrList();
    }

    /**
     * Creates a new list on each call, so a reference taken earlier from getConnErrors keeps the
     * old entries while this object moves on to the new ones.
     */
    public void initConnErrList() {
        connErrors = new ArrayList<>();
        ObdConnError err1 = new ObdConnError(Utils.getApp().getString(R.string.diag_not_found_connector));
        connErrors.add(err1);
        ObdConnError err2 = new ObdConnError(Utils.getApp().getString(R.string.diag_connector_damage));
        connErrors.add(err2);
        ObdConnError err3 = new ObdConnError(Utils.getApp().getString(R.string.diag_connector_not_communicate));
        connErrors.add(err3);
    }

    public boolean isHasUnReadyItem() {
        return hasUnReadyItem;
    }

    public void setHasUnReadyItem(boolean hasUnReadyItem) {
        this.hasUnReadyItem = hasUnReadyItem;
    }

    /**
     * 初始化就绪项
     *
     * @param fuelType 燃料类型
     */
    public void initReadList(int fuelType) {
        // Only 0 selects the four localized entries; every other value, negative ones included,
        // selects the five entries with fixed names.
        if (fuelType == 0) {
            this.readyItems = new ArrayList<>();
            ObdReadyItem item1 = new ObdReadyItem("Cata", Utils.getApp().getString(R.string.diag_catalytic_converter));
            readyItems.add(item1);
            ObdReadyItem item2 = new ObdReadyItem("O2s", Utils.getApp().getString(R.string.diag_oxygen_sensor));
            readyItems.add(item2);
            ObdReadyItem item3 = new ObdReadyItem("Ho2s", Utils.getApp().getString(R.string.diag_oxygen_sensor_heater));
            readyItems.add(item3);
            ObdReadyItem item4 = new ObdReadyItem("Egr_vvt", Utils.getApp().getString(R.string.diag_egr_or_vvt));
            readyItems.add(item4);
        } else {
            this.readyItems = new ArrayList<>();
            ObdReadyItem item1 = new ObdReadyItem("Nox", "SCR");
            readyItems.add(item1);
            ObdReadyItem item2 = new ObdReadyItem("Pm", "POC");
            readyItems.add(item2);
            ObdReadyItem item3 = new ObdReadyItem("Nmhc", "DOC");
            readyItems.add(item3);
            // Pm is the abbreviation of both POC and DPF, so setReady(false, "Pm") marks both
            // items not ready, while setReady(false, "DPF") marks only the DPF item.
            ObdReadyItem item4 = new ObdReadyItem("Pm", "DPF");
            readyItems.add(item4);
            ObdReadyItem item5 = new ObdReadyItem("Egr_vvt", "EGR");
            readyItems.add(item5);
        }
    }


    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCalId() {
        return calId;
    }

    public void setCalId(String calId) {
        this.calId = calId;
    }

    public String getCvn() {
        return cvn;
    }

    public void setCvn(String cvn) {
        this.cvn = cvn;
    }

    public boolean isFaultResult() {
        return faultResult;
    }

    public void setFaultResult(boolean faultResult) {
        this.faultResult = faultResult;
    }

    public boolean isConnState() {
        return connState;
    }

    public void setConnState(boolean connState) {
        this.connState = connState;
    }

    public List<ObdConnError> getConnErrors() {
        return connErrors;
    }

    public void setConnErrors(List<ObdConnError> connErrors) {
        this.connErrors = connErrors;
    }

    public boolean isFaultLightState() {
        return faultLightState;
    }

    public void setFaultLightState(boolean faultLightState) {
        this.faultLightState = faultLightState;
    }

    public List<ObdReadyItem> getReadyItems() {
        return readyItems;
    }

    public void setReadyItems(List<ObdReadyItem> readyItems) {
        this.readyItems = readyItems;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isTestOk() {
        return testOk;
    }

    public void setTestOk(boolean testOk) {
        this.testOk = testOk;
    }

    /**
     * 设置就绪项状态
     *
     * @param isReady 状态
     * @param name    名字
     */
    public void setReady(boolean isReady, String... name) {
        // Returns without any change when there are no items or no names, for example
        // setReady(true) called with no varargs.
        if (readyItems == null || readyItems.isEmpty() || name == null ||
                name.length == 0) {
            return;
        }
        for (ObdReadyItem item : readyItems) {
            for (int i = 0; i < name.length; i++) {
                // Compares each name with both the abbreviation and the display name, exactly and
                // case-sensitively; break stops at the first matching name, and the outer loop
                // carries on, so every matching item is updated. Each name is the receiver of
                // equals, so none may be null.
                if (name[i].equals(item.getAbbreviation()) || name[i].equals(item.getName())) {
                    item.setReady(isReady);
                    break;
                }
            }
        }
    }

    /**
     * 设置连接异常
     *
     * @param isError 状态
     * @param name    名字
     */
    public void setConnError(boolean isError, String... name) {
        if (connErrors == null || connErrors.isEmpty() || name == null ||
                name.length == 0) {
            return;
        }
        for (int i = 0; i < connErrors.size(); i++) {
            for (int j = 0; j < name.length; j++) {
                // Matches on getName only, exactly and case-sensitively, so callers must pass the
                // same text the list was built with, such as the localized resource string; a name
                // in another language matches nothing and is silently ignored.
                if (name[j].equals(connErrors.get(i).getName())) {
                    connErrors.get(i).setActive(isError);
                    break;
                }
            }
        }
    }

    @Override
    public String toString() {
        // hasUnReadyItem is not included in this text.
        return "ObdTestInfo{" +
                "vinCode='" + vinCode + '\'' +
                ", plate='" + plate + '\'' +
                ", calId='" + calId + '\'' +
                ", cvn='" + cvn + '\'' +
                ", faultResult=" + faultResult +
                ", connState=" + connState +
                ", connErrors=" + connErrors +
                ", faultLightState=" + faultLightState +
                ", readyItems=" + readyItems +
                ", mileage=" + mileage +
                ", unit='" + unit + '\'' +
                ", testOk=" + testOk +
                '}';
    }
}
