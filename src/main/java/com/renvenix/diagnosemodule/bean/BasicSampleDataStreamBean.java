package com.renvenix.diagnosemodule.bean;


/**
 * One item of a sample (reference) data stream: a data stream with the least and maximal value a good vehicle
 * shows and the version of the data it was taken from.
 */
public class BasicSampleDataStreamBean extends BasicDataStreamBean {

    private double least_value;
    private double maximal_value;
    private String dataVersion;

    public Double getDbLeastValue() {
        return least_value;
    }

    public Double getDbMaximalValue() {
        return maximal_value;
    }

    public double getLeast_value() {
        return least_value;
    }

    public void setLeast_value(double least_value) {
        this.least_value = least_value;
    }

    public double getMaximal_value() {
        return maximal_value;
    }

    public void setMaximal_value(double maximal_value) {
        this.maximal_value = maximal_value;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }
}
