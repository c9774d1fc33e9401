/*
 * Holds one condition record as separate fields and decides how data_info is read. When isCmdFile
 * is true, data_info is a file name, and getDataInfoFilePath joins it to the folder that
 * ConditionDataDao gives for the package. Otherwise data_info is the data itself. setConditionInfo
 * maps an index from 1 to 8 onto the eight condition fields, so callers can fill them in a loop
 * from ConditionDataBean ids.
 */
package com.evtavo.diagnosebase.module.conditionData;

/**
 * One saved condition record (a row of CONDITION_DATA, or one of the server's search results): the data the
 * engine stored under up to eight conditions, as text or as a command file (data type 2) kept under
 * ConditionDataDao.getConditionFilePath.
 */
public class ConditionDataInfo {
    /**
     * Every field here is kept as the text the rows give, year and data_type included; nothing is
     * parsed or checked when it is set.
     */
    private String package_id;
    private String serial_number;
    private String vin;
    private String brand;
    private String model;
    private String year;
    private String function_type;
    private String data_type;
    private String data_info;
    private String create_time;
    private String remark;
    private String down_load_url;
    /**
     * One slot for each condition number; a slot stays null while no value has been given for it.
     */
    private String condition1;
    private String condition2;
    private String condition3;
    private String condition4;
    private String condition5;
    private String condition6;
    private String condition7;
    private String condition8;
    /**
     * The only fields that are not strings; they start at 0 and false until set.
     */
    private int times;
    private boolean upload;

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getFunction_type() {
        return function_type;
    }

    public void setFunction_type(String function_type) {
        this.function_type = function_type;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getData_info() {
        return data_info;
    }

    public void setData_info(String data_info) {
        this.data_info = data_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDown_load_url() {
        return down_load_url;
    }

    public void setDown_load_url(String down_load_url) {
        this.down_load_url = down_load_url;
    }

    public String getCondition1() {
        return condition1;
    }

    public void setCondition1(String condition1) {
        this.condition1 = condition1;
    }

    public String getCondition2() {
        return condition2;
    }

    public void setCondition2(String condition2) {
        this.condition2 = condition2;
    }

    public String getCondition3() {
        return condition3;
    }

    public void setCondition3(String condition3) {
        this.condition3 = condition3;
    }

    public String getCondition4() {
        return condition4;
    }

    public void setCondition4(String condition4) {
        this.condition4 = condition4;
    }

    public String getCondition5() {
        return condition5;
    }

    public void setCondition5(String condition5) {
        this.condition5 = condition5;
    }

    public String getCondition6() {
        return condition6;
    }

    public void setCondition6(String condition6) {
        this.condition6 = condition6;
    }

    public String getCondition7() {
        return condition7;
    }

    public void setCondition7(String condition7) {
        this.condition7 = condition7;
    }

    public String getCondition8() {
        return condition8;
    }

    public void setCondition8(String condition8) {
        this.condition8 = condition8;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    /** Data type 2: data_info names a command file rather than holding the data. */
    public boolean isCmdFile() {
        // Compares against the literal, so a null data_type gives false instead of throwing; only
        // the exact text "2" counts, so "02" or " 2" give false.
        return "2".equals(data_type);
    }

    /** The command file's path: the package's local (or downloaded, online) folder plus data_info. */
    public String getDataInfoFilePath(boolean isLocal) {
        // Plain concatenation with no separator added: a folder of "/x/" and data_info "a.bin"
        // give "/x/a.bin", while a folder without a trailing separator would give "/xa.bin". A
        // null data_info gives a path ending in "null".
        return ConditionDataDao.getConditionFilePath(package_id, isLocal) + data_info;
    }

    /** Sets condition [sn] (1~8). */
    public void setConditionInfo(int sn, String value) {
        // Example: sn 3 sets condition3. Any sn outside 1 to 8 falls to default and changes
        // nothing, with no error. A null value clears the slot.
        switch (sn) {
            case 1:
                condition1 = value;
                break;
            case 2:
                condition2 = value;
                break;
            case 3:
                condition3 = value;
                break;
            case 4:
                condition4 = value;
                break;
            case 5:
                condition5 = value;
                break;
            case 6:
                condition6 = value;
                break;
            case 7:
                condition7 = value;
                break;
            case 8:
                condition8 = value;
                break;
            default:
                break;
        }
    }
}
