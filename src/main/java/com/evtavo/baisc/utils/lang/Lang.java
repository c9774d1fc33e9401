/*
 * Holds a flat set of public static String codes, each set to text equal to its own field name, so
 * callers can compare against or pass around a fixed two-letter key.
 */
package com.evtavo.baisc.utils.lang;

public class Lang {


    /**
     * None of these fields is final, so an assignment anywhere in the program changes the value
     * that every later reader sees.
     */
    public static String CN = "CN";
    public static String JP = "JP";
    public static String EN = "EN";
    public static String TW = "TW";
    public static String AR = "AR";
    public static String HI = "HI";
    public static String HR = "HR";
    public static String CS = "CS";
    public static String DA = "DA";
    public static String NL = "NL";
    public static String FI = "FI";
    public static String FR = "FR";
    public static String DE = "DE";
    public static String EL = "EL";
    public static String IT = "IT";

    public static String RU = "RU";
    public static String PT = "PT";

    public static String KO = "KO";

    /**
     * Every value here differs from every other one, so a string equal to one constant never
     * equals another, even where two names look alike.
     */
    public static String JA = "JA";

    public static String ES = "ES";

    public static String VI = "VI";
    public static String BR = "BR";

    public static String SI = "SI";

    public static String TR = "TR";

    public static String SR = "SR";

    public static String RO = "RO";

    public static String PL = "PL";

    public static String HU = "HU";

    public static String MY = "MY";

    public static String KM = "KM";

    public static String MO = "MO";

    public static String HK = "HK";

    public static String SV = "SV";

    public static String BN = "BN";

    public static String FA = "FA";

    public static String IR = "IR";

    public static String TA = "TA";

    public static String TH = "TH";

    public static String EG = "EG";

    public static String UR = "UR";

    public static String SE = "SE";

    public static String DK = "DK";

    public static String KR = "KR";

    public static String RS = "RS";

    public static String GR = "GR";

    public static String CZ = "CZ";
}
