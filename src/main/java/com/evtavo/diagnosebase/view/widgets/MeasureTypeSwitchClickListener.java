/*
 * Routes a click on the metric or imperial control to the matching static handler of
 * MeasureTypeSwitchButton, passing the stored button and the clicked view.
 */
package com.evtavo.diagnosebase.view.widgets;

import android.view.View;

/** Click listener that forwards a switch click to the handler chosen by index. */
public final class MeasureTypeSwitchClickListener implements View.OnClickListener {

    public final int index;
    public final MeasureTypeSwitchButton button;

    public MeasureTypeSwitchClickListener(MeasureTypeSwitchButton button,int index) {
        this.index = index;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 selects the metric handler; every other value falls to the imperial handler.
        switch (index) {
            case 0:
                MeasureTypeSwitchButton.onMetricClick(button, v);
                return;
            default:
                MeasureTypeSwitchButton.onImperialClick(button, v);
                return;
        }
    }
}
