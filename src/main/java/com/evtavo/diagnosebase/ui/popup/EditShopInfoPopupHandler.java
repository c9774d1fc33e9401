/*
 * Delivers string results to EditShopInfoPopup. caseId 0 passes a logo path and any other id
 * passes an address, each with the popup captured at construction.
 */
package com.evtavo.diagnosebase.ui.popup;

import kotlin.jvm.functions.Function1;

public final class EditShopInfoPopupHandler implements Function1 {
    public final int caseId;
    public final EditShopInfoPopup popup;

    public EditShopInfoPopupHandler(EditShopInfoPopup editShopInfoPopup, int i) {
        this.caseId = i;
        this.popup = editShopInfoPopup;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        EditShopInfoPopup editShopInfoPopup = this.popup;
        // Both branches cast to String, so with a mismatched id the call still succeeds and the
        // string goes to the wrong handler without error.
        switch (i) {
            case 0:
                return EditShopInfoPopup.onLogoPathResult(editShopInfoPopup, (String) obj);
            default:
                return EditShopInfoPopup.onAddressResult(editShopInfoPopup, (String) obj);
        }
    }
}
