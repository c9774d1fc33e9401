package com.evtavo.diagnosebase.bean;

import com.evtavo.diagnosebase.bean.net.BaseModel;

/**
 * Holds four integer lamp statuses: a read value and an actual value for the still state, and the
 * same pair for the ignition state. All of them start at 0 until set, and nothing here compares or
 * checks them.
 */
public class ADILIEmissionlampStatus extends BaseModel {
    private int ignitionActualStatus;
    private int ignitionReadStatus;
    private int stillActualStatus;
    private int stillReadStatus;

    public int getIgnitionActualStatus() {
        return ignitionActualStatus;
    }

    public int getIgnitionReadStatus() {
        return ignitionReadStatus;
    }

    public int getStillActualStatus() {
        return stillActualStatus;
    }

    public int getStillReadStatus() {
        return stillReadStatus;
    }

    public void setIgnitionActualStatus(int ignitionActualStatus) {
        this.ignitionActualStatus = ignitionActualStatus;
    }

    public void setIgnitionReadStatus(int ignitionReadStatus) {
        this.ignitionReadStatus = ignitionReadStatus;
    }

    public void setStillActualStatus(int stillActualStatus) {
        this.stillActualStatus = stillActualStatus;
    }

    public void setStillReadStatus(int stillReadStatus) {
        this.stillReadStatus = stillReadStatus;
    }

    /**
     * The integers are printed inside single quotes, for example stillReadStatus='1', and the
     * fields appear in the order still read, still actual, ignition read, ignition actual.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ADILIEmissionlampStatus{");
        sb.append("stillReadStatus='").append(stillReadStatus).append('\'');
        sb.append(", stillActualStatus='").append(stillActualStatus).append('\'');
        sb.append(", ignitionReadStatus='").append(ignitionReadStatus).append('\'');
        sb.append(", ignitionActualStatus='").append(ignitionActualStatus).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
