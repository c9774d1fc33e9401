package com.evtavo.diagnosebase.utils.conversion;

import com.renvenix.diagnosemodule.utils.AndroidToLan;

/**
 * The character set the vehicle software's text files and input replies use for a language code (a Lang code such as
 * "CN", "HK", "JA", "RU"): the legacy code page of that language, Windows-1252 for the other Latin-script ones.
 */
public class LanChaset {

    public static String getChaset(String lan) {
        if (lan == null) return "windows-1252";
        switch (lan.toUpperCase(java.util.Locale.ENGLISH)) {
            case "CN": case "ZH": return "GBK";
            case "HK": case "TW": case "MO": return "Big5";
            case "JA": case "JP": return "Shift_JIS";
            case "KO": case "KR": return "EUC-KR";
            case "RU": case "SR": case "RS": return "windows-1251";
            case "EL": case "GR": return "windows-1253";
            case "TR": return "windows-1254";
            case "AR": case "FA": case "IR": case "EG": case "UR": return "windows-1256";
            case "PL": case "CS": case "CZ": case "HU": case "HR": case "RO": case "SI": return "windows-1250";
            case "VI": return "windows-1258";
            case "TH": return "TIS-620";
            default: return "windows-1252";
        }
    }

    /** The character set of the app's current language. */
    public static String getCurrSysChaset() {
        return getChaset(AndroidToLan.getLanguage());
    }
}
