/*
 * Holds one decoded service response: a status code, a message, the server time as text and as a
 * number, a success flag, and a list of ResultBean entries. Each accessor reads or writes its
 * field directly. The one exception is inputIndex in ResultBean, whose getter and setter both turn
 * null into an empty string. Nothing here checks values, so callers must treat a missing list and
 * a false success flag as separate cases.
 */
package com.belrelix.welderen.df51.home.scene.coverage.coverage;

import java.util.List;

public class ModelListBean {
    private String appCode;
    private String appMesg;
    private String now;
    private long nowNumber;
    /**
     * Stays null until setResult is called, and getResult hands back this same reference, so
     * callers must check for null as well as for an empty list.
     */
    private List<ResultBean> result;
    private boolean success;

    public String getAppCode() {
        return appCode;
    }

    public String getAppMesg() {
        return appMesg;
    }

    public String getNow() {
        return now;
    }

    public long getNowNumber() {
        return nowNumber;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppMesg(String appMesg) {
        this.appMesg = appMesg;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setNowNumber(long nowNumber) {
        this.nowNumber = nowNumber;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One entry of the result list. Most fields keep exactly what was assigned, so an unset int
     * reads 0 and an unset String or Object reads null.
     */
    public static class ResultBean {
        private long createTime;
        private int id;
        private String inputIndex;
        /**
         * name, nameCn and pdtType are typed Object, so a reader must check the runtime type
         * before casting; the getters do no conversion.
         */
        private Object name;
        private Object nameCn;
        private String nameEn;
        private int pdtAliasId;
        private Object pdtType;
        private String swId;
        private String swIndex;
        private int tableExists;
        private int vehicleType;
        private String version;

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns an empty string while the field is still null, which covers an entry whose
         * setter was never called. For example, a fresh ResultBean gives "" here, not null.
         */
        public String getInputIndex() {
            return inputIndex == null ? "" : inputIndex;
        }

        public Object getName() {
            return name;
        }

        public Object getNameCn() {
            return nameCn;
        }

        public String getNameEn() {
            return nameEn;
        }

        public int getPdtAliasId() {
            return pdtAliasId;
        }


        public Object getPdtType() {
            return pdtType;
        }

        public String getSwId() {
            return swId;
        }

        public String getSwIndex() {
            return swIndex;
        }

        public int getTableExists() {
            return tableExists;
        }

        public int getVehicleType() {
            return vehicleType;
        }

        public String getVersion() {
            return version;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInputIndex(String inputIndex) {
            // Storing an empty string instead of null keeps the field and the getter in agreement
            // once the setter has run.
            this.inputIndex = inputIndex == null ? "" : inputIndex;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setNameCn(Object nameCn) {
            this.nameCn = nameCn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setPdtAliasId(int pdtAliasId) {
            this.pdtAliasId = pdtAliasId;
        }

        /**
         * The int argument is boxed to an Integer before it is stored in the Object field, so
         * getPdtType then returns an Integer.
         */
        public void setPdtType(int pdtType) {
            this.pdtType = pdtType;
        }

        public void setSwId(String swId) {
            this.swId = swId;
        }

        public void setSwIndex(String swIndex) {
            this.swIndex = swIndex;
        }

        public void setTableExists(int tableExists) {
            this.tableExists = tableExists;
        }

        public void setVehicleType(int vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
