/*
 * Forwards each radio group checked change, with the group and the new checked id, unchanged to
 * SettingDrawerPopupView.onRadioCheckedChanged.
 */
package com.belrelix.welderen.df51.mine.dialog;

import android.widget.RadioGroup;

public final class SettingDrawerCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public SettingDrawerCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SettingDrawerPopupView.onRadioCheckedChanged(radioGroup, i);
    }
}
