/*
 * Serves two buttons of a DrawerRightTipPopup with one listener class: the index fixed at
 * construction forwards every click, with the popup and the clicked view, to onCancelClick or
 * onConfirmClick.
 */
package popups;

import android.view.View;

import com.evtavo.baisc.ui.pop.DrawerRightTipPopup;

public final class DrawerRightTipClickListener implements View.OnClickListener {
    public final int switching_field;
    public final DrawerRightTipPopup popup;

    public DrawerRightTipClickListener(DrawerRightTipPopup drawerRightTipPopup, int i) {
        this.switching_field = i;
        this.popup = drawerRightTipPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                DrawerRightTipPopup.onCancelClick(this.popup, view);
                return;
            // Every index except 0, negatives included, reaches onConfirmClick.
            default:
                DrawerRightTipPopup.onConfirmClick(this.popup, view);
                return;
        }
    }
}
