/*
 * Click listener for EditDiagnoseInfoPopup's buttons that picks the static handler by caseId. 0
 * closes, 1 saves, and every other id runs the shop editing handler.
 */
package com.evtavo.diagnosebase.ui.popup;

import android.view.View;

public final class EditDiagnoseInfoPopupClickListener implements View.OnClickListener {
    public final int caseId;
    public final EditDiagnoseInfoPopup popup;

    public EditDiagnoseInfoPopupClickListener(EditDiagnoseInfoPopup editDiagnoseInfoPopup, int i) {
        this.caseId = i;
        this.popup = editDiagnoseInfoPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        EditDiagnoseInfoPopup editDiagnoseInfoPopup = this.popup;
        // Ids above 1 or below 0 all reach onEditShopClick, so adding a button means adding a case
        // before default, not just a new id.
        switch (i) {
            case 0:
                EditDiagnoseInfoPopup.onCloseClick(editDiagnoseInfoPopup, view);
                return;
            case 1:
                EditDiagnoseInfoPopup.onSaveClick(editDiagnoseInfoPopup, view);
                return;
            default:
                EditDiagnoseInfoPopup.onEditShopClick(editDiagnoseInfoPopup, view);
                return;
        }
    }
}
