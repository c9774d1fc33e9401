/*
 * Holder for one group of battery readings. It keeps the group number, the list of readings, the
 * maximum and minimum readings, and the sum, average, max index, min index and difference as
 * strings. Nothing here computes these values, so whatever fills the bean must keep them
 * consistent with info.
 */
package com.evtavo.thinkfile.entity;

import java.util.List;

public class GrpBatterBean extends BasicBean {
    /**
     * Fields are package-private, so code in this package can read or set them directly and bypass
     * the accessors. All fields start null except grp_Num, which starts at 0.
     */
    int grp_Num;
    List<BatteryPackGroupInfoBean> info;
    BatteryPackGroupInfoBean max;
    BatteryPackGroupInfoBean min;
    String sum;
    String average;
    String maxIndex;
    String minIndex;
    String diff;

    public int getGrpNum() {
        return grp_Num;
    }

    public void setGrpNum(int grp_Num) {
        this.grp_Num = grp_Num;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until setInfo is called.
     */
    public List<BatteryPackGroupInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<BatteryPackGroupInfoBean> info) {
        this.info = info;
    }

    /**
     * Max and min are separate references that may or may not also appear in info; nothing here
     * links them.
     */
    public BatteryPackGroupInfoBean getMax() {
        return max;
    }

    public void setMax(BatteryPackGroupInfoBean max) {
        this.max = max;
    }

    public BatteryPackGroupInfoBean getMin() {
        return min;
    }

    public void setMin(BatteryPackGroupInfoBean min) {
        this.min = min;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getMaxIndex() {
        return maxIndex;
    }

    public void setMaxIndex(String maxIndex) {
        this.maxIndex = maxIndex;
    }

    public String getMinIndex() {
        return minIndex;
    }

    public void setMinIndex(String minIndex) {
        this.minIndex = minIndex;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }
}
