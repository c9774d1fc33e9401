/*
 * Shows a message as a toast through the picture selector library's own toast helper.
 */
package com.evtavo.picture.lib.tools;

import android.content.Context;

public final class ToastUtils {

    public static void s(Context context, String message) {
        com.luck.picture.lib.utils.ToastUtils.showToast(context, message);
    }
}
