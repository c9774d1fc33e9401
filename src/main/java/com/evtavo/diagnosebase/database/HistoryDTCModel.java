/*
 * Plain holder for one row of the history_dtc table, filled by HistoryDao.getDTCByVID. Its setters
 * store values as given, and every field stays null until it is set.
 */
package com.evtavo.diagnosebase.database;

/**
 * One fault code of a history record: its system, the code, its description and its status.
 */
public class HistoryDTCModel {
    private String systemName;
    /**
     * Filled from the table's dtc column and read through getDTC and setDTC.
     */
    private String DTC;
    private String description;
    private String status;

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getDTC() {
        return DTC;
    }

    public void setDTC(String DTC) {
        this.DTC = DTC;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
