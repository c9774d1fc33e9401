/*
 * Routes a view click to one of three static NewFollowersAttachPopup handlers, chosen by the
 * integer fixed at construction. Several views in the popup can therefore share this class.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

public final class NewFollowersAttachPopupClickListener implements View.OnClickListener {
    public final int switching_field;
    public final NewFollowersAttachPopup popup;

    public NewFollowersAttachPopupClickListener(NewFollowersAttachPopup newFollowersAttachPopup, int i) {
        this.switching_field = i;
        this.popup = newFollowersAttachPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                NewFollowersAttachPopup.onFirstViewClick(this.popup, view);
                return;
            case 1:
                NewFollowersAttachPopup.onSecondViewClick(this.popup, view);
                return;
            // Any code besides 0 and 1, including negative values, runs the third handler.
            default:
                NewFollowersAttachPopup.onThirdViewClick(this.popup, view);
                return;
        }
    }
}
