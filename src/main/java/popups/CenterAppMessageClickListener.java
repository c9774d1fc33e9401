/*
 * Routes clicks from two views of a CenterAppMessagePopup through one listener class; the index
 * chosen at construction sends each click, with the popup and clicked view, to onImageClick or
 * onCloseClick.
 */
package popups;

import android.view.View;

import com.evtavo.baisc.ui.pop.CenterAppMessagePopup;

public final class CenterAppMessageClickListener implements View.OnClickListener {
    public final int switching_field;
    public final CenterAppMessagePopup popup;

    public CenterAppMessageClickListener(CenterAppMessagePopup centerAppMessagePopup, int i) {
        this.switching_field = i;
        this.popup = centerAppMessagePopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                CenterAppMessagePopup.onImageClick(this.popup, view);
                return;
            // Any index other than 0 lands here, not just 1.
            default:
                CenterAppMessagePopup.onCloseClick(this.popup, view);
                return;
        }
    }
}
