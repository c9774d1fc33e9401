/*
 * Saves and finds records that tie a fault code and diagnosis identifiers to a list of data-stream
 * items, each stored as a JSON file named by file_name plus the .DAT suffix. saveDTCDSFile writes
 * records into DTCDSFILEPATH. getDTCDSFileInfoByPath reads each .DAT file in a directory through
 * analysisFile and setJsonData2FileInfo and keeps those that pass the non-empty filters.
 * cpyFileToTMPDir and delTmpFileByFileName manage copies in the temp subdirectory, which
 * getUpLoadDTCDSFileInfo searches. The getInstance singleton holds the record being built and the
 * needSave flag, and setNeedSave(true) builds that record from the current diagnosis state.
 */
package com.evtavo.diagnosebase.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils;
import com.renvenix.diagnosemodule.utils.CopyFile;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.evtavo.baisc.utils.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DTCDSUtils {
    static String DTC_DS_PATH = "dtc_ds";
    public static String FileSuffix = ".DAT";
    /**
     * Computed once at class load; file paths are made by appending the name and suffix straight
     * onto these values, so they act as prefixes.
     */
    public static final String DTCDSFILEPATH =
            DiagPathKt.getDtcTempPath(DiagPathKt.getProjectPath(0), DTC_DS_PATH, false);
    /**
     * The temp directory lies inside the main one, but listing the main one skips subdirectories,
     * so the copies are not returned with it.
     */
    public static final String DTCDSTMPFILEPATH =
            DiagPathKt.getDtcTempPath(DTCDSFILEPATH, "temp", false);
    private static DTCDSUtils instance = null;
    private DTCDSFileInfo currUseFileInfo = null;
    private boolean needSave = false;

    /**
     * Returns null only when reading or top-level parsing throws. Empty content gives a record
     * with default fields. A bad field inside the JSON leaves a partly filled record, because
     * setJsonData2FileInfo catches its own JSONException.
     */
    private static DTCDSFileInfo analysisFile(String filePath) {
        DTCDSFileInfo info = new DTCDSFileInfo();
        JSONObject jobj = null;
        try {
            String strFile = FileIOUtils.readFile2String(filePath, "UTF-8");
            if (!TextUtils.isEmpty(strFile)) {
                jobj = new JSONObject(strFile);
                setJsonData2FileInfo(jobj, info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    public static void cpyFileToTMPDir(String fileName) {
        CopyFile.CopySdcardFile(DTCDSFILEPATH + fileName + FileSuffix, DTCDSTMPFILEPATH + fileName + FileSuffix);
    }

    /**
     * Returns true when there is no such file, otherwise the result of delete; fileName is given
     * without the suffix.
     */
    public static boolean delTmpFileByFileName(String fileName) {
        boolean result = false;
        File tmpFile = new File(DTCDSTMPFILEPATH + fileName + FileSuffix);
        if (tmpFile.exists()) {
            result = tmpFile.delete();
        } else {
            result = true;
        }
        return result;
    }

    public static Vector<DTCDSFileInfo> getDTCDSFileInfo(
            String soft_id, String system_uid, String system_text_id, String additional_infoString, String language, String fault_code) {
        return getDTCDSFileInfoByPath(DTCDSFILEPATH, soft_id, system_uid, system_text_id, additional_infoString, language, fault_code);
    }

    /**
     * Each criterion left null or empty is skipped; for example, soft_id "A" with all others empty
     * keeps only files whose soft_id is "A". The language argument only turns the language check
     * on, and the file's language is then compared with DiagnoseConstants.DIAGNOSE_LANGUAGE.
     * Results follow listFiles order, which is not sorted.
     */
    public static Vector<DTCDSFileInfo> getDTCDSFileInfoByPath(
            String strPath, String soft_id, String system_uid, String system_text_id, String additional_infoString, String language, String fault_code) {
        Vector<DTCDSFileInfo> dtcdsFileList = new Vector<>();
        File file = new File(strPath);
        if (file.isDirectory()) {
            File[] indexArray = file.listFiles();
            for (File currFile : indexArray) {
                if (!currFile.isDirectory()) {
                    // contains rather than endsWith, so any name holding .DAT anywhere is parsed.
                    if (currFile.getName().contains(DTCDSUtils.FileSuffix)) {
                        DTCDSFileInfo info = analysisFile(currFile.getAbsolutePath());
                        // A record from an empty file has null fields, so it passes only when
                        // every criterion is empty.
                        if (
                                info != null
                                        && (TextUtils.isEmpty(soft_id) || soft_id.equals(info.getSoft_id()))
                                        && (TextUtils.isEmpty(system_uid) || system_uid.equals(info.getSystem_uid()))
                                        && (TextUtils.isEmpty(system_text_id) || system_text_id.equals(info.getSystem_text_id()))
                                        && (TextUtils.isEmpty(additional_infoString) || additional_infoString.equals(info.getAdditional_info()))
                                        && (TextUtils.isEmpty(fault_code) || fault_code.equals(info.getFault_code()))
                                        && (TextUtils.isEmpty(language) || DiagnoseConstants.DIAGNOSE_LANGUAGE.equals(info.getLanguage()))
                        ) {
                            dtcdsFileList.add(info);
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
        return dtcdsFileList;
    }

    /**
     * Created on the first call and reused afterward.
     */
    public static DTCDSUtils getInstance() {
        if (instance == null) {
            instance = new DTCDSUtils();
        }
        return instance;
    }

    /**
     * Same search, but over the temp directory, where cpyFileToTMPDir places copies.
     */
    public static Vector<DTCDSFileInfo> getUpLoadDTCDSFileInfo(
            String soft_id, String system_uid, String system_text_id, String additional_infoString, String language, String fault_code) {
        return getDTCDSFileInfoByPath(DTCDSTMPFILEPATH, soft_id, system_uid, system_text_id, additional_infoString, language, fault_code);
    }

    /**
     * Returns false for null info or a JSON error, otherwise the result of FileUtils.saveFile.
     */
    public static boolean saveDTCDSFile(DTCDSFileInfo info) {
        boolean result = false;
        if (info == null) {
            return result;
        }
        String file_name = info.getFile_name();
        if (TextUtils.isEmpty(file_name)) {
            // A missing name becomes a 14-digit timestamp in yyyyMMddHHmmss form. It is written
            // back into info so a later copy or delete can find the file by name. Two saves within
            // the same second get the same name.
            file_name = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyyMMddHHmmss");
        }
        info.setFile_name(file_name);
        JSONObject jobj = new JSONObject();
        try {
            // JSONObject.put with a null value drops the key, so null fields such as sn are absent
            // from the file and stay null when read back.
            jobj.put("sn", info.getSn());
            jobj.put("soft_id", info.getSoft_id());
            jobj.put("file_name", info.getFile_name());
            jobj.put("additional_info", info.getAdditional_info());
            jobj.put("fault_code", info.getFault_code());
            jobj.put("system_uid", info.getSystem_uid());
            jobj.put("system_text_id", info.getSystem_text_id());
            jobj.put("language", info.getLanguage());
            JSONArray flowList = new JSONArray();

            for (int i = 0; i < info.getArrDS().size(); i++) {
                BasicDataStreamBean bean = info.getArrDS().get(i);
                JSONObject obj = new JSONObject();
                obj.put("flow_text_id", bean.getId());
                obj.put("flow_name", bean.getTitle());
                // The source unit is saved under flow_unit, but loading puts flow_unit into the
                // bean's unit rather than its source unit.
                obj.put("flow_unit", bean.getSrcUnit());
                flowList.put(obj);
            }
            jobj.put("flow_list", flowList);

            result = FileUtils.INSTANCE.saveFile(jobj.toString(), DTCDSFILEPATH + file_name + FileSuffix);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Every key is optional, and a missing key leaves its field unchanged. Flow items are appended
     * to the record's existing list. A JSONException stops the copy where it occurred, keeping the
     * fields already set.
     */
    private static void setJsonData2FileInfo(JSONObject jobj, DTCDSFileInfo fileInfo) {
        try {
            if (fileInfo == null) {
                fileInfo = new DTCDSFileInfo();
            }
            if (jobj.has("sn")) {
                fileInfo.setSn(jobj.getString("sn"));
            }
            if (jobj.has("file_name")) {
                fileInfo.setFile_name(jobj.getString("file_name"));
            }
            if (jobj.has("language")) {
                fileInfo.setLanguage(jobj.getString("language"));
            }
            if (jobj.has("soft_id")) {
                fileInfo.setSoft_id(jobj.getString("soft_id"));
            }
            if (jobj.has("fault_code")) {
                fileInfo.setFault_code(jobj.getString("fault_code"));
            }
            if (jobj.has("system_uid")) {
                fileInfo.setSystem_uid(jobj.getString("system_uid"));
            }
            if (jobj.has("system_text_id")) {
                fileInfo.setSystem_text_id(jobj.getString("system_text_id"));
            }
            if (jobj.has("additional_info")) {
                fileInfo.setAdditional_info(jobj.getString("additional_info"));
            }

            if (jobj.has("flow_list")) {
                JSONArray flowList = jobj.getJSONArray("flow_list");

                for (int i = 0; i < flowList.length(); i++) {
                    BasicDataStreamBean bean = new BasicDataStreamBean();

                    JSONObject obj = flowList.getJSONObject(i);
                    if (obj.has("flow_text_id")) {
                        bean.setId(obj.getString("flow_text_id"));
                    }
                    if (obj.has("flow_name")) {
                        bean.setTitle(obj.getString("flow_name"));
                    }
                    if (obj.has("flow_unit")) {
                        bean.setUnit(obj.getString("flow_unit"));
                    }
                    fileInfo.getArrDS().add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public DTCDSFileInfo getCurrUseFileInfo() {
        return this.currUseFileInfo;
    }

    public boolean isNeedSave() {
        return this.needSave;
    }

    public void setCurrUseFileInfo(DTCDSFileInfo currUseFileInfo) {
        this.currUseFileInfo = currUseFileInfo;
    }

    public void setNeedSave(boolean needSave) {
        this.needSave = needSave;
        // A record is built from the live diagnosis state only when saving is switched on and no
        // current record exists; switching off keeps the record. The new record keeps file_name ""
        // and sn null, so saveDTCDSFile later gives it a timestamp name and omits sn.
        if (needSave && getInstance().getCurrUseFileInfo() == null) {
            DTCDSFileInfo fileInfo = new DTCDSFileInfo();
            fileInfo.setSoft_id(SysListTopViewUtils.getInstance().getSoftID_DTC_DS());
            fileInfo.setLanguage(DiagnoseConstants.DIAGNOSE_LANGUAGE);
            fileInfo.setSystem_text_id(DiagnoseInfo.getInstance().getSysNameId());
            fileInfo.setSystem_uid(DiagnoseInfo.getInstance().getSystemUID());
            fileInfo.setFault_code(SysListTopViewUtils.getInstance().getDtcForDataStream().getTitle());
            fileInfo.setAdditional_info(SysListTopViewUtils.getInstance().getStrAddInfo_DTC_DS());
            setCurrUseFileInfo(fileInfo);
        }
    }

    /**
     * Plain record of one saved file; the JSON keys match the field names, and each flow_list item
     * holds flow_text_id, flow_name and flow_unit.
     */
    public static class DTCDSFileInfo implements Serializable {
        private String additional_info;
        private String fault_code;
        private String file_name = "";
        /**
         * Starts empty so getArrDS is non-null for a new record.
         */
        private ArrayList<BasicDataStreamBean> flow_list = new ArrayList<>();
        private String language;
        private String sn;
        private String soft_id;
        private String system_text_id;
        private String system_uid;

        public String getAdditional_info() {
            return this.additional_info;
        }

        /**
         * Returns the live list, not a copy; loading and saving read and add to it directly.
         */
        public ArrayList<BasicDataStreamBean> getArrDS() {
            return this.flow_list;
        }

        public String getFault_code() {
            return this.fault_code;
        }

        public String getFile_name() {
            return this.file_name;
        }

        public String getLanguage() {
            return this.language;
        }

        public String getSn() {
            return this.sn;
        }

        public String getSoft_id() {
            return this.soft_id;
        }

        public String getSystem_text_id() {
            return this.system_text_id;
        }

        public String getSystem_uid() {
            return this.system_uid;
        }

        public void setAdditional_info(String additional_info) {
            this.additional_info = additional_info;
        }

        public void setArrDS(ArrayList<BasicDataStreamBean> arrDS) {
            this.flow_list = arrDS;
        }

        public void setFault_code(String fault_code) {
            this.fault_code = fault_code;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSoft_id(String soft_id) {
            this.soft_id = soft_id;
        }

        public void setSystem_text_id(String system_text_id) {
            this.system_text_id = system_text_id;
        }

        public void setSystem_uid(String system_uid) {
            this.system_uid = system_uid;
        }
    }

    public interface onDTCDSUpLoadCallBack {
        void onResultUploadDTCDS(int i);
    }
}
