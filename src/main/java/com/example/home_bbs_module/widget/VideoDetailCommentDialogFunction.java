/*
 * Implements the Kotlin five-argument function type for VideoDetailCommentDialog callbacks. Both
 * branches read the arguments as two strings, a boolean and two ints. They differ only in which
 * static handler receives these values with the dialog, and that handler's return value is
 * returned.
 */
package com.example.home_bbs_module.widget;

import kotlin.jvm.functions.Function5;

public final class VideoDetailCommentDialogFunction implements Function5 {
    public final int switching_field;
    public final VideoDetailCommentDialog dialog;

    public VideoDetailCommentDialogFunction(VideoDetailCommentDialog videoDetailCommentDialog, int i) {
        this.switching_field = i;
        this.dialog = videoDetailCommentDialog;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.switching_field) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                // Unboxing the third to fifth arguments throws NullPointerException if any is
                // null. The two strings are only cast, so null strings pass through to the
                // handler.
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                int intValue = ((Integer) obj4).intValue();
                int intValue2 = ((Integer) obj5).intValue();
                return VideoDetailCommentDialog.onFirstCommentCallback(this.dialog, str, str2, booleanValue, intValue, intValue2);
            default:
                String str3 = (String) obj;
                String str4 = (String) obj2;
                boolean booleanValue2 = ((Boolean) obj3).booleanValue();
                int intValue3 = ((Integer) obj4).intValue();
                int intValue4 = ((Integer) obj5).intValue();
                return VideoDetailCommentDialog.onSecondCommentCallback(this.dialog, str3, str4, booleanValue2, intValue3, intValue4);
        }
    }
}
