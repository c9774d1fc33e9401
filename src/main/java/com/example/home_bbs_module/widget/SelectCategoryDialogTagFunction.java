/*
 * Implements the Kotlin three-argument function type for SelectCategoryDialog tag callbacks. It
 * reads the arguments as a view, a DynamicTagListBean.Record and a boxed int. It passes them with
 * the dialog to one of two static handlers and returns that handler's result.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

import com.example.home_bbs_module.bean.DynamicTagListBean;

import kotlin.jvm.functions.Function3;

public final class SelectCategoryDialogTagFunction implements Function3 {
    public final int switching_field;
    public final SelectCategoryDialog dialog;

    public SelectCategoryDialogTagFunction(SelectCategoryDialog selectCategoryDialog, int i) {
        this.switching_field = i;
        this.dialog = selectCategoryDialog;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.switching_field;
        // Casts and unboxing run before the branch. A wrong argument type, or a null third
        // argument, therefore throws whichever code is set.
        View view = (View) obj;
        DynamicTagListBean.Record record = (DynamicTagListBean.Record) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return SelectCategoryDialog.onFirstTagClick(this.dialog, view, record, intValue);
            default:
                return SelectCategoryDialog.onSecondTagClick(this.dialog, view, record, intValue);
        }
    }
}
