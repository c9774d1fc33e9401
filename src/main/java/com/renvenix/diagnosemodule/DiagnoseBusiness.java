package com.renvenix.diagnosemodule;

import android.content.Context;

import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;

/**
 * What the engine knows of the running session that the online requests send: the vehicle the session identified
 * (VIN, make as series, model, year, system as class id), the language the package matched and the serial number the
 * session runs with (sDSN).
 */
public class DiagnoseBusiness {

    public static String sDSN = "";

    private static DiagnoseBusiness instance;

    /** The engine's business object of this process. */
    public static synchronized DiagnoseBusiness getInstance(Context context) {
        if (instance == null) {
            instance = new DiagnoseBusiness();
        }
        return instance;
    }

    /** Hands the engine's native library a value from the UI (the history sub-command: 3 make, 4 model, 7 year, 8 VIN, 10 menu path, 11 odometer). */
    public native void setDataFromUI2So(int subCmd, String data);

    /** Hands the engine's native library what the remote-assistance peer sent. */
    public native void feekbackDataRemote(String data);

    /** Tells the engine's native library the remote-assistance link's status. */
    public native void sendRemoteDiagStatus(int status);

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
