/*
 * Routes a click to one of four static CommonTitleView handlers, chosen by the index fixed at
 * construction: 0 right text, 1 right image, 2 right custom view, and any other value the back
 * action.
 */
package com.evtavo.thinkim.ui.widget;

import android.view.View;

public final class CommonTitleClickListener implements View.OnClickListener {

    public final int index;

    public final CommonTitleView titleView;

    public CommonTitleClickListener(CommonTitleView titleView, int index) {
        this.index = index;
        this.titleView = titleView;
    }

    @Override
    public final void onClick(View view) {
        // Any index outside 0 to 2, negative ones included, falls to the back handler.
        switch (index) {
            case 0:
                CommonTitleView.handleRightTextClick(titleView, view);
                break;
            case 1:
                CommonTitleView.handleRightImageClick(titleView, view);
                break;
            case 2:
                CommonTitleView.handleRightCustomClick(titleView, view);
                break;
            default:
                CommonTitleView.handleBackClick(titleView, view);
                break;
        }
    }
}
