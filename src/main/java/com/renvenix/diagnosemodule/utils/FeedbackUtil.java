package com.renvenix.diagnosemodule.utils;

/**
 * Feedback codes of the session screens' replies to the engine (message what=3, bundle "type" and "cmd"): a menu
 * choice is type "1" with the item position and the first item as two-digit hex each; a fault-code screen button is
 * type "2" with the button position as two-digit hex.
 */
public class FeedbackUtil {

    public static String getMenuListType() {
        return "1";
    }

    public static String getFaultCodeFeedbackType() {
        return "2";
    }

    public static String getFaultCodeFeedbackCmd(int position) {
        return String.format("%02x", position & 0xFF);
    }
}
