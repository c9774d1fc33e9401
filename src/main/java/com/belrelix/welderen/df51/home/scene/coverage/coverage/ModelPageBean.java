/*
 * Holds one paged service response. It has the same status fields as the list envelope, but its
 * result is a single ResultBean carrying the page number, page size, total count and a datas list
 * of DatasBean rows. Data is reached along the path envelope, then getResult, then getDatas. No
 * accessor changes a value or guards against null, so every step in that chain can return null
 * when nothing was assigned.
 */
package com.belrelix.welderen.df51.home.scene.coverage.coverage;

import java.util.List;

public class ModelPageBean {
    private String appCode;
    private String appMesg;
    private String now;
    private long nowNumber;
    /**
     * Null until setResult is called. A call such as getResult().getDatas() therefore needs a null
     * check at each step.
     */
    private ResultBean result;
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

    public ResultBean getResult() {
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

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One page of rows. page, size and total are kept as given, and nothing checks them against
     * each other or against the length of datas. A caller working out the page count could use
     * (total + size - 1) / size: a total of 45 with a size of 20 gives 3 pages, and a size of 0
     * would throw an ArithmeticException.
     */
    public static class ResultBean {
        private List<DatasBean> datas;
        private int page;
        private int size;
        private int total;

        /**
         * Returns the stored list itself with no copy, so changes made through this reference are
         * seen by the bean.
         */
        public List<DatasBean> getDatas() {
            return datas;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One vehicle row. make, model, modelName, modelYear, system, function and subFunction are
         * Strings. The remaining descriptive fields are typed Object and hold whatever was
         * assigned.
         */
        public static class DatasBean {
            /**
             * Object-typed fields need an instanceof check before any cast, because their runtime
             * type is set by whoever assigned them.
             */
            private Object bodyType;
            private Object chassis;
            private Object connector;
            private long createTime;
            private Object department;
            private Object engine;
            private String function;
            private int id;
            private String make;
            private String model;
            private String modelName;
            /**
             * modelYear is a String, so sorting or range checks by year must parse it first; a
             * plain string compare puts "2021" after "199".
             */
            private String modelYear;
            private Object region;
            private String subFunction;
            private Object subSystem;
            private Object succession;
            private String system;
            private Object trimLevel;
            /**
             * version is an Object here, while ModelListBean.ResultBean declares version as a
             * String, so the two cannot be compared without converting one of them.
             */
            private Object version;

            public Object getBodyType() {
                return bodyType;
            }

            public Object getChassis() {
                return chassis;
            }

            public Object getConnector() {
                return connector;
            }

            public long getCreateTime() {
                return createTime;
            }

            public Object getDepartment() {
                return department;
            }

            public Object getEngine() {
                return engine;
            }

            public String getFunction() {
                return function;
            }

            public int getId() {
                return id;
            }

            public String getMake() {
                return make;
            }

            public String getModel() {
                return model;
            }

            public String getModelName() {
                return modelName;
            }

            public String getModelYear() {
                return modelYear;
            }

            public Object getRegion() {
                return region;
            }

            public String getSubFunction() {
                return subFunction;
            }

            public Object getSubSystem() {
                return subSystem;
            }

            public Object getSuccession() {
                return succession;
            }

            public String getSystem() {
                return system;
            }

            public Object getTrimLevel() {
                return trimLevel;
            }

            public Object getVersion() {
                return version;
            }

            public void setBodyType(Object bodyType) {
                this.bodyType = bodyType;
            }

            public void setChassis(Object chassis) {
                this.chassis = chassis;
            }

            public void setConnector(Object connector) {
                this.connector = connector;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDepartment(Object department) {
                this.department = department;
            }

            public void setEngine(Object engine) {
                this.engine = engine;
            }

            public void setFunction(String function) {
                this.function = function;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMake(String make) {
                this.make = make;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public void setModelYear(String modelYear) {
                this.modelYear = modelYear;
            }

            public void setRegion(Object region) {
                this.region = region;
            }

            public void setSubFunction(String subFunction) {
                this.subFunction = subFunction;
            }

            public void setSubSystem(Object subSystem) {
                this.subSystem = subSystem;
            }

            public void setSuccession(Object succession) {
                this.succession = succession;
            }

            public void setSystem(String system) {
                this.system = system;
            }

            public void setTrimLevel(Object trimLevel) {
                this.trimLevel = trimLevel;
            }

            public void setVersion(Object version) {
                this.version = version;
            }
        }
    }
}
