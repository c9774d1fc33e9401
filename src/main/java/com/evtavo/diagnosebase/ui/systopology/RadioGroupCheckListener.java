/*
 * One checked-change listener shared by three owner types. caseId 0 treats target as an
 * AdasSysListTopViewFragment, 1 as a SysListTopViewFragment, and any other id as a
 * MeasureTypeSwitchButton, then forwards the group and the checked id.
 */
package com.evtavo.diagnosebase.ui.systopology;

import android.widget.RadioGroup;

import com.evtavo.diagnosebase.view.widgets.MeasureTypeSwitchButton;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int caseId;
    /**
     * Typed Object because the owners differ. The caseId must match the target's real class, or
     * the cast in onCheckedChanged throws ClassCastException when a button is checked.
     */
    public final Object target;

    public RadioGroupCheckListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        Object obj = this.target;
        switch (this.caseId) {
            case 0:
                AdasSysListTopViewFragment.onViewModeChanged((AdasSysListTopViewFragment) obj, radioGroup, i);
                return;
            case 1:
                SysListTopViewFragment.onViewModeChanged((SysListTopViewFragment) obj, radioGroup, i);
                return;
            default:
                MeasureTypeSwitchButton.onMeasureTypeChanged((MeasureTypeSwitchButton) obj, radioGroup, i);
                return;
        }
    }
}
