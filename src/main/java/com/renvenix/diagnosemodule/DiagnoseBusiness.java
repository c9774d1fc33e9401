package com.renvenix.diagnosemodule;

import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;

/**
 * What the engine knows of the running session that the online requests send: the vehicle the session identified
 * (VIN, make as series, model, year, system as class id), the language the package matched and the serial number the
 * session runs with (sDSN).
 */
public class DiagnoseBusiness {

    public static String sDSN = "";

    public static String getVin() {
        return DiagnoseInfo.getInstance().getVin();
    }

    public static String getDiagnoseSeries() {
        return DiagnoseInfo.getInstance().getMake();
    }

    public static String getDiagnoseModel() {
        return DiagnoseInfo.getInstance().getModel();
    }

    public static String getDiagnoseYear() {
        return DiagnoseInfo.getInstance().getYear();
    }

    public static String getDiagnoseClassId() {
        return DiagnoseInfo.getInstance().getSysId();
    }

    public static String getMatchedLanguage() {
        return AndroidToLan.getLanguageCode();
    }
}
