/*
 * Forwards a dialog dismissal either to NewMainActivity or to a PermissionX PermissionBuilder,
 * keeping the target as a plain Object so that both types fit.
 */
package com.zenmeno.tpms.future.mvvm.main;

import android.content.DialogInterface;

import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * OnDismissListener lambda 合并。caseIndex=0 NewMainActivity.clearProgressView；其余 PermissionBuilder.d。
 */
public final class MainDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Plain Object because the two branches need different types. The cast happens only inside
     * onDismiss, so index 0 needs a NewMainActivity and any other index a PermissionBuilder.
     */
    public final Object target;
    public final int caseIndex;

    public MainDismissListener(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        switch (caseIndex) {
            case 0:
                NewMainActivity.clearProgressView((NewMainActivity) target, dialogInterface);
                break;
            default:
                PermissionBuilder.d((PermissionBuilder) target, dialogInterface);
                break;
        }
    }
}
