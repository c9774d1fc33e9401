/*
 * Routes a click on a CommonBtn to one of two static BottomBarFunction handlers, passing the
 * owning function object, the button captured at construction and the clicked view.
 */
package com.evtavo.toolbar.bar;

import android.view.View;

/**
 * Click listener for a {@link CommonBtn}; {@link #kind} selects which handler receives the click.
 */
public final class BottomBarClickListener implements View.OnClickListener {
    public final BottomBarFunction bottomBarFunction;
    public final CommonBtn btn;
    /**
     * 0 sends clicks to the bottom-button handler; every other value sends them to the
     * right-button handler.
     */
    public final int kind;

    public BottomBarClickListener(BottomBarFunction bottomBarFunction, CommonBtn commonBtn, int i) {
        this.kind = i;
        this.bottomBarFunction = bottomBarFunction;
        this.btn = commonBtn;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                BottomBarFunction.onBottomBtnClick(this.bottomBarFunction, this.btn, it);
                return;
            default:
                BottomBarFunction.onRightBtnClick(this.bottomBarFunction, this.btn, it);
                return;
        }
    }
}
