/*
 * Click listener for EditTechnicianPopup with three outcomes chosen by caseId: 0 closes, 1 saves,
 * and any other id runs the signature handler. Each receives the popup and the clicked view.
 */
package com.evtavo.diagnosebase.ui.popup;

import android.view.View;

public final class EditTechnicianPopupClickListener implements View.OnClickListener {
    public final int caseId;
    public final EditTechnicianPopup popup;

    public EditTechnicianPopupClickListener(EditTechnicianPopup editTechnicianPopup, int i) {
        this.caseId = i;
        this.popup = editTechnicianPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        EditTechnicianPopup editTechnicianPopup = this.popup;
        // The signature handler doubles as the fallback, so an out-of-range id runs it instead of
        // failing.
        switch (i) {
            case 0:
                EditTechnicianPopup.onCloseClick(editTechnicianPopup, view);
                return;
            case 1:
                EditTechnicianPopup.onSaveClick(editTechnicianPopup, view);
                return;
            default:
                EditTechnicianPopup.onSignatureClick(editTechnicianPopup, view);
                return;
        }
    }
}
