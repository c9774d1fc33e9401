/*
 * Models a diagnostic result grouped by vehicle system: one instance names a system and carries
 * its fault entries (DtcsBean) and its data readings (DatastreamsBean), and each reading may nest
 * sub-readings (SubDatastreamsBean). Every type is a plain mutable holder with getters and
 * setters. No values are parsed, converted or validated, so apart from display_no and is_new_sys
 * all values travel as strings. toString on the outer class includes both lists, which call each
 * element's toString, giving one nested text dump of the whole tree.
 */
package com.evtavo.baisc.api.user.bean;

import java.util.List;

public class FaultCodeBean {

    private String system;
    private String name_id;
    private String system_uid;
    /**
     * Nothing in this class orders the lists by this number; it is only stored and returned.
     */
    private int display_no;
    /**
     * An int flag rather than a boolean; the setter accepts any value, not just 0 or 1.
     */
    private int is_new_sys;
    /**
     * Null until set; getDtcs returns this same list, not a copy, so changes a caller makes to it
     * show up in this object.
     */
    private List<DtcsBean> dtcs;
    private List<DatastreamsBean> datastreams;

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getName_id() {
        return name_id;
    }

    public void setName_id(String name_id) {
        this.name_id = name_id;
    }

    public String getSystem_uid() {
        return system_uid;
    }

    public void setSystem_uid(String system_uid) {
        this.system_uid = system_uid;
    }

    public int getDisplay_no() {
        return display_no;
    }

    public void setDisplay_no(int display_no) {
        this.display_no = display_no;
    }

    public int getIs_new_sys() {
        return is_new_sys;
    }

    public void setIs_new_sys(int is_new_sys) {
        this.is_new_sys = is_new_sys;
    }

    public List<DtcsBean> getDtcs() {
        return dtcs;
    }

    public void setDtcs(List<DtcsBean> dtcs) {
        this.dtcs = dtcs;
    }

    public List<DatastreamsBean> getDatastreams() {
        return datastreams;
    }

    public void setDatastreams(List<DatastreamsBean> datastreams) {
        this.datastreams = datastreams;
    }

    /**
     * Nested lists print through List.toString, which calls each element's toString, so the dump
     * recurses into all three nested types; a list that was never set prints as dtcs=null.
     */
    @Override
    public String toString() {
        return "FaultCodeBean{" +
                "system='" + system + '\'' +
                ", name_id='" + name_id + '\'' +
                ", system_uid='" + system_uid + '\'' +
                ", display_no=" + display_no +
                ", is_new_sys=" + is_new_sys +
                ", dtcs=" + dtcs +
                ", datastreams=" + datastreams +
                '}';
    }

    /**
     * One fault entry within the system; all five fields are strings, including status, so no set
     * of status values is enforced here.
     */
    public static class DtcsBean {

        private String id;
        private String code;
        private String fault_description;
        private String status;
        /**
         * A separate string from the outer system field; nothing here keeps the two in agreement.
         */
        private String showsystem;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFault_description() {
            return fault_description;
        }

        public void setFault_description(String fault_description) {
            this.fault_description = fault_description;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getShowsystem() {
            return showsystem;
        }

        public void setShowsystem(String showsystem) {
            this.showsystem = showsystem;
        }

        @Override
        public String toString() {
            return "DtcsBean{" +
                    "id='" + id + '\'' +
                    ", code='" + code + '\'' +
                    ", fault_description='" + fault_description + '\'' +
                    ", status='" + status + '\'' +
                    ", showsystem='" + showsystem + '\'' +
                    '}';
        }
    }

    /**
     * One data reading for the system; value and unit are separate strings, so a reading such as
     * value '12.6' with unit 'V' is never converted to a number here.
     */
    public static class DatastreamsBean {

        private String id;
        private String title;
        private String unit;
        private String value;
        /**
         * Kept as text with no format check.
         */
        private String time;
        /**
         * Optional child readings, null when absent; the getter returns this same list reference.
         */
        private List<SubDatastreamsBean> sub_datastreams;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<SubDatastreamsBean> getSub_datastreams() {
            return sub_datastreams;
        }

        public void setSub_datastreams(List<SubDatastreamsBean> sub_datastreams) {
            this.sub_datastreams = sub_datastreams;
        }

        @Override
        public String toString() {
            return "DatastreamsBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", unit='" + unit + '\'' +
                    ", value='" + value + '\'' +
                    ", time='" + time + '\'' +
                    ", sub_datastreams=" + sub_datastreams +
                    '}';
        }

        /**
         * A child reading mirroring its parent's fields with a sub prefix but no list of its own,
         * so the tree is at most three levels deep: system, reading, sub-reading.
         */
        public static class SubDatastreamsBean {

            private String subId;
            private String subTime;
            private String subTitle;
            private String subUnit;
            private String subValue;

            public String getSubId() {
                return subId;
            }

            public void setSubId(String subId) {
                this.subId = subId;
            }

            public String getSubTime() {
                return subTime;
            }

            public void setSubTime(String subTime) {
                this.subTime = subTime;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getSubUnit() {
                return subUnit;
            }

            public void setSubUnit(String subUnit) {
                this.subUnit = subUnit;
            }

            public String getSubValue() {
                return subValue;
            }

            public void setSubValue(String subValue) {
                this.subValue = subValue;
            }

            /**
             * Prints subTime last, in a different order from the field declarations.
             */
            @Override
            public String toString() {
                return "SubDatastreamsBean{" +
                        "subId='" + subId + '\'' +
                        ", subTitle='" + subTitle + '\'' +
                        ", subUnit='" + subUnit + '\'' +
                        ", subValue='" + subValue + '\'' +
                        ", subTime='" + subTime + '\'' +
                        '}';
            }
        }
    }

}
