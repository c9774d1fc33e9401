/*
 * Carries a named block of readings: an OBFCM string plus a list of OBFCMData rows, each a dsname,
 * snme and value triple, with both types built on BaseModel.
 */
package com.evtavo.diagnosebase.bean;

import com.evtavo.diagnosebase.bean.net.BaseModel;

import java.util.ArrayList;

public class OBFCMInfo extends BaseModel {
    /**
     * data : []
     * OBFCM : xxxx
     */

    private ArrayList<OBFCMData> data = new ArrayList<>();
    private String OBFCM;

    /**
     * data starts as an empty list, so this never returns null unless setData(null) has been
     * called.
     */
    public ArrayList<OBFCMData> getData() {
        return data;
    }

    public void setData(ArrayList<OBFCMData> data) {
        this.data = data;
    }

    public String getOBFCM() {
        return OBFCM;
    }

    public void setOBFCM(String OBFCM) {
        this.OBFCM = OBFCM;
    }

    public static class OBFCMData extends BaseModel {
        /**
         * dsname : xxx
         * snme : yyy
         * value : xxx
         */

        private String dsname;
        private String snme;
        /**
         * All three row fields are plain text, value included, so numeric readings need parsing by
         * the caller.
         */
        private String value;

        public String getDsname() {
            return dsname;
        }

        public void setDsname(String dsname) {
            this.dsname = dsname;
        }

        public String getSnme() {
            return snme;
        }

        public void setSnme(String snme) {
            this.snme = snme;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
