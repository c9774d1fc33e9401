package com.renvenix.diagnosemodule.utils;

import java.io.File;

/**
 * The functions a vehicle software package supports, read from the FUNCFG.INI of its folder ([FUNCTION] lines such as
 * "NEW_FRAME=1", "BT_INT=1", "CalcLine=1"; "BACK=1" lets the user leave a function while it runs, "RESCAN=1" allows a
 * system re-scan; [AUTOSEARCH] FunType=QUICKVIN,...), and the switches of the package's StdCfg.ini ([STD_CFG]).
 * A missing file or key means the function is not supported.
 */
public class FuncfgUtil {

    public static final String FUNC_NEW_FRAME = "NEW_FRAME";
    private static final String FILE_NAME = "FUNCFG.INI";

    private static String read(String dir, String file, String section, String key) {
        if (dir == null || key == null || key.isEmpty()) return null;
        File f = new File(dir, file);
        if (!f.isFile()) return null;
        Object value = new IniFile(f).get(section, key);
        return value == null ? null : value.toString().trim();
    }

    public static boolean getVersionSupSomeFunBoolean(String libPath, String function) {
        return "1".equals(read(libPath, FILE_NAME, "FUNCTION", function));
    }

    public static boolean getBackFunctionBoolean(String libPath) {
        return getVersionSupSomeFunBoolean(libPath, "BACK");
    }

    public static boolean getVersionSupReScanBoolean(String libPath) {
        return getVersionSupSomeFunBoolean(libPath, "RESCAN");
    }

    /** Whether the auto-search software at softPath lists funType among its [AUTOSEARCH] FunType values. */
    public static boolean isAutosearchSupportFunType(String softPath, String funType) {
        String types = read(softPath, FILE_NAME, "AUTOSEARCH", "FunType");
        if (types == null) return false;
        for (String t : types.split(",")) {
            if (t.trim().equalsIgnoreCase(funType)) return true;
        }
        return false;
    }

    /** Whether key is switched on ("1") in the [STD_CFG] section of assetsPath/StdCfg.ini. */
    public static boolean isSTDKeyOpen(String assetsPath, String key) {
        return "1".equals(read(assetsPath, "StdCfg.ini", "STD_CFG", key));
    }
}
