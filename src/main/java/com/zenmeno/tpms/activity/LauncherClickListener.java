/*
 * Click listener that passes a stored ActivityResultLauncher and the clicked view to one of two
 * static launch handlers, chosen by the type code.
 */
package com.zenmeno.tpms.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityResultLauncher launcher;

    public LauncherClickListener(ActivityResultLauncher activityResultLauncher, int i) {
        this.type = i;
        this.launcher = activityResultLauncher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 routes to RepairShopInformationActivity and any other code to UserInfoActivity;
        // the same launcher is handed over on every click.
        switch (this.type) {
            case 0:
                RepairShopInformationActivity.launchOnClick(this.launcher, view);
                return;
            default:
                UserInfoActivity.launchOnClick(this.launcher, view);
                return;
        }
    }
}
