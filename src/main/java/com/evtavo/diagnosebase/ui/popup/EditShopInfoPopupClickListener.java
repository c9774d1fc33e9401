/*
 * Single click listener type for EditShopInfoPopup's five controls, chosen by caseId: 0 closes, 1
 * saves, 2 is the logo, 3 is the country, and any other id clears.
 */
package com.evtavo.diagnosebase.ui.popup;

import android.view.View;

public final class EditShopInfoPopupClickListener implements View.OnClickListener {
    public final int caseId;
    public final EditShopInfoPopup popup;

    public EditShopInfoPopupClickListener(EditShopInfoPopup editShopInfoPopup, int i) {
        this.caseId = i;
        this.popup = editShopInfoPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        EditShopInfoPopup editShopInfoPopup = this.popup;
        // onClearClick is the default, so ids 4, 5 and -1 all run it. A new control needs an
        // explicit case placed before the default.
        switch (i) {
            case 0:
                EditShopInfoPopup.onCloseClick(editShopInfoPopup, view);
                return;
            case 1:
                EditShopInfoPopup.onSaveClick(editShopInfoPopup, view);
                return;
            case 2:
                EditShopInfoPopup.onLogoClick(editShopInfoPopup, view);
                return;
            case 3:
                EditShopInfoPopup.onCountryClick(editShopInfoPopup, view);
                return;
            default:
                EditShopInfoPopup.onClearClick(editShopInfoPopup, view);
                return;
        }
    }
}
