/*
 * Holds one record of sample data-stream info as plain mutable fields, such as serial numbers,
 * vehicle software name, system name, file, model, year, VIN, a created value and package and
 * system ids. It is filled and read only through its getters and setters, with no checks, so any
 * field may be null. Identity rests on id alone: equals and hashCode ignore every other field, so
 * records with the same id count as one in sets and map keys.
 */
package com.evtavo.diagnosebase.bean;

import com.evtavo.diagnosebase.bean.net.BaseModel;

public class SampleDSInfo extends BaseModel {

    /**
     * Sole identity key, because equals and hashCode read only this field.
     */
    private long id;
    private String serial_no;
    private String vehicle_softname;
    private String system_name;
    private String simple_ds_file;
    private String model;
    private String year;
    private String vin;
    private long created;
    private String softpackage_id;
    private String system_name_id;
    private String pro_serial_no;

    public long getId() {
        return id;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public String getVehicle_softname() {
        return vehicle_softname;
    }

    public String getSystem_name() {
        return system_name;
    }

    public String getSimple_ds_file() {
        return simple_ds_file;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getVin() {
        return vin;
    }

    public long getCreated() {
        return created;
    }

    public String getSoftpackage_id() {
        return softpackage_id;
    }

    public String getSystem_name_id() {
        return system_name_id;
    }

    public String getPro_serial_no() {
        return pro_serial_no;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public void setVehicle_softname(String vehicle_softname) {
        this.vehicle_softname = vehicle_softname;
    }

    public void setSystem_name(String system_name) {
        this.system_name = system_name;
    }

    public void setSimple_ds_file(String simple_ds_file) {
        this.simple_ds_file = simple_ds_file;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setSoftpackage_id(String softpackage_id) {
        this.softpackage_id = softpackage_id;
    }

    public void setSystem_name_id(String system_name_id) {
        this.system_name_id = system_name_id;
    }

    public void setPro_serial_no(String pro_serial_no) {
        this.pro_serial_no = pro_serial_no;
    }

    /**
     * Requires the exact same class via getClass, so a subclass instance never equals a
     * SampleDSInfo; two records with equal ids match even when all their other fields differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SampleDSInfo that = (SampleDSInfo) o;

        return id == that.id;
    }

    /**
     * Folds the 64-bit id into an int by XOR of its high and low halves, matching equals on id
     * alone; e.g. id 0x100000002 gives 0x100000002 ^ 1 = 0x100000003, cast to int 3.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Prints id and the string fields in declaration order; pro_serial_no is not included, and
     * created appears under the key create.
     */
    @Override
    public String toString() {
        return "SampleDSInfo{" +
                "id=" + id +
                ", serial_no='" + serial_no + '\'' +
                ", vehicle_softname='" + vehicle_softname + '\'' +
                ", system_name='" + system_name + '\'' +
                ", simple_ds_file='" + simple_ds_file + '\'' +
                ", model='" + model + '\'' +
                ", year='" + year + '\'' +
                ", vin='" + vin + '\'' +
                ", create=" + created +
                ", softpackage_id='" + softpackage_id + '\'' +
                ", system_name_id='" + system_name_id + '\'' +
                '}';
    }
}
