// Stand-in for XPopup (com.lxj.xpopup) XPopupUtils: screen sizes, dp conversion and view search.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

public class XPopupUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void findAllEditText(List<EditText> list, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText && child.getVisibility() == View.VISIBLE) list.add((EditText) child);
            else if (child instanceof ViewGroup) findAllEditText(list, (ViewGroup) child);
        }
    }
}
