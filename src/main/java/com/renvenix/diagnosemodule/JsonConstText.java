package com.renvenix.diagnosemodule;

/**
 * Key names of the JSON the diagnosis engine sends with its UI messages.
 */
public class JsonConstText {
    public static final String Const_Text_Ui_type = "ui_type";
    public static final String Const_Text_Title = "title";
    public static final String Const_Text_Value = "value";
    public static final String Const_Text_Data = "data";
    public static final String Const_Text_Menudata = "menudata";
}
