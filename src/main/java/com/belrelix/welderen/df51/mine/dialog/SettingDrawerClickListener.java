/*
 * Dispatches a click to one of eight static item handlers on SettingDrawerPopupView, passing the
 * stored drawer and the clicked view. The kind is fixed when the listener is built, so each
 * instance serves a single item, and values 0 to 6 map in order to the first through seventh
 * handler.
 */
package com.belrelix.welderen.df51.mine.dialog;

import android.view.View;

public final class SettingDrawerClickListener implements View.OnClickListener {
    // Selects which drawer handler this listener forwards to
    public final int kind;
    /**
     * The same drawer is passed to every handler and is not null-checked here.
     */
    public final SettingDrawerPopupView drawer;

    public SettingDrawerClickListener(SettingDrawerPopupView settingDrawerPopupView, int i) {
        kind = i;
        this.drawer = settingDrawerPopupView;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettingDrawerPopupView.onFirstItemClick(this.drawer, view);
                return;
            case 1:
                SettingDrawerPopupView.onSecondItemClick(this.drawer, view);
                return;
            case 2:
                SettingDrawerPopupView.onThirdItemClick(this.drawer, view);
                return;
            case 3:
                SettingDrawerPopupView.onFourthItemClick(this.drawer, view);
                return;
            case 4:
                SettingDrawerPopupView.onFifthItemClick(this.drawer, view);
                return;
            case 5:
                SettingDrawerPopupView.onSixthItemClick(this.drawer, view);
                return;
            case 6:
                SettingDrawerPopupView.onSeventhItemClick(this.drawer, view);
                return;
            // Kind 7 and any value outside 0 to 6 reach the eighth handler, so a mistyped kind
            // does not fail but lands here.
            default:
                SettingDrawerPopupView.onEighthItemClick(this.drawer, view);
                return;
        }
    }
}
