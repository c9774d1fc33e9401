/*
 * Click listener for a CommonTitleBar's icons: mode 0 dispatches to dispatchLeftIconClick and
 * every other mode to dispatchRightIconClick, both given the title bar and the clicked view.
 */
package com.evtavo.baseres.view;

import android.view.View;

public final class TitleBarClickListener implements View.OnClickListener {
    public final int mode;
    public final CommonTitleBar titleBar;

    public TitleBarClickListener(CommonTitleBar titleBar, int mode) {
        this.mode = mode;
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CommonTitleBar.dispatchLeftIconClick(titleBar, view);
                break;
            default:
                CommonTitleBar.dispatchRightIconClick(titleBar, view);
                break;
        }
    }
}
