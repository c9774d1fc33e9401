/*
 * Wraps a comment type id and maps the seven type codes, the strings "1" to "7", to localized
 * names taken from string resources. The constants are the values callers should pass as an id or
 * as the type for getName.
 */
package com.evtavo.baisc.entity;

import android.content.Context;
import android.text.TextUtils;

import com.evtavo.baseres.R;

public class CommentTypeBean {
    // 信息总体不足
    public static final String TYPE_OVER_ALL_INFORMATION_NOT_ENOUGH = "1";
    // 诊断代码错误
    public static final String TYPE_FAULT_CODE_WRONG = "2";
    // 故障描述不准确
    public static final String TYPE_FAULT_DESCRIPTION_INACCURATE = "3";
    // 故障原因不准确
    public static final String TYPE_CAUSE_OF_FAULT_INACCURATE = "4";
    // 维修帮助无效
    public static final String TYPE_MAINTENANCE_HELP_INEFFECTIVE = "5";
    // 希望推荐走修件
    public static final String TYPE_HOPE_TO_RECOMMEND_REPAIR_PARTS = "6";
    // 其他
    public static final String TYPE_OTHER = "7";
    private String id;

    public CommentTypeBean(String id) {
        this.id = id;
    }

    /**
     * Returns an empty string instead of null when no id was given.
     */
    public String getId() {
        if (id == null) {
            return "";
        } else {
            return id;
        }
    }

    public static String getName(Context context, String type) {
        // The empty check also keeps null out of the string switch below, which would throw a
        // NullPointerException on a null value; a missing context likewise yields an empty name.
        if (context == null || TextUtils.isEmpty(type)) {
            return "";
        }
        // Matches by string content, so "1" maps to the first resource string, and so on through
        // "7".
        switch (type) {
            case TYPE_OVER_ALL_INFORMATION_NOT_ENOUGH:
                return context.getResources().getString(R.string.dtc_submit_type_1);
            case TYPE_FAULT_CODE_WRONG:
                return context.getResources().getString(R.string.dtc_submit_type_2);
            case TYPE_FAULT_DESCRIPTION_INACCURATE:
                return context.getResources().getString(R.string.dtc_submit_type_3);
            case TYPE_CAUSE_OF_FAULT_INACCURATE:
                return context.getResources().getString(R.string.dtc_submit_type_4);
            case TYPE_MAINTENANCE_HELP_INEFFECTIVE:
                return context.getResources().getString(R.string.dtc_submit_type_5);
            case TYPE_HOPE_TO_RECOMMEND_REPAIR_PARTS:
                return context.getResources().getString(R.string.dtc_submit_type_6);
            case TYPE_OTHER:
                return context.getResources().getString(R.string.dtc_submit_type_7);
        }
        // Any code outside the seven constants, such as "8" or " 1", falls through to an empty
        // name.
        return "";
    }
}
