/*
 * Serves two buttons of a CenterTipPopup with one listener class: the index fixed at construction
 * forwards every click, with the popup and the clicked view, to onCancelClick or onConfirmClick.
 */
package popups;

import android.view.View;

import com.evtavo.baisc.ui.pop.CenterTipPopup;

public final class CenterTipClickListener implements View.OnClickListener {
    public final int switching_field;
    public final CenterTipPopup popup;

    public CenterTipClickListener(CenterTipPopup centerTipPopup, int i) {
        this.switching_field = i;
        this.popup = centerTipPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                CenterTipPopup.onCancelClick(this.popup, view);
                return;
            // Every index except 0 reaches onConfirmClick.
            default:
                CenterTipPopup.onConfirmClick(this.popup, view);
                return;
        }
    }
}
