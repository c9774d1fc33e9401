/*
 * Delivers observed values to NewMainActivity handlers, with the caseIndex given at construction
 * deciding which handler runs and how the value is cast.
 */
package com.zenmeno.tpms.future.mvvm.main;

import com.zenmeno.tpms.entity.AppUpdateBeanItem;

import kotlin.jvm.functions.Function1;

/**
 * NewMainActivity LiveData 观察者回调的 lambda 合并。caseIndex 0..2:
 * onAppVersionChanged/onDownloadProgress/checkAreaOnStart；其余 setSnFromSerial。
 */
public final class NewMainCallback implements Function1 {

    public final NewMainActivity activity;
    public final int caseIndex;

    public NewMainCallback(NewMainActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object p1) {
        // Case 0 casts to AppUpdateBeanItem, case 1 to Integer, case 2 to Boolean and every other
        // index to String. A value of the wrong type throws ClassCastException, and the handler's
        // result becomes the callback's result.
        switch (caseIndex) {
            case 0:
                return NewMainActivity.onAppVersionChanged(activity, (AppUpdateBeanItem) p1);
            case 1:
                return NewMainActivity.onDownloadProgress(activity, (Integer) p1);
            case 2:
                return NewMainActivity.checkAreaOnStart(activity, (Boolean) p1);
            default:
                return NewMainActivity.setSnFromSerial(activity, (String) p1);
        }
    }
}
