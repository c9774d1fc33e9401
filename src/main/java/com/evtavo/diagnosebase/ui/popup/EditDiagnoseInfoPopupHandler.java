/*
 * Receives JSONObject results for EditDiagnoseInfoPopup and passes each one on with both the
 * diagnose popup and the EditShopInfoPopup captured at construction. caseId 0 handles a shop info
 * result and any other id handles a shop info update.
 */
package com.evtavo.diagnosebase.ui.popup;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EditDiagnoseInfoPopupHandler implements Function1 {
    public final int caseId;
    public final EditDiagnoseInfoPopup diagnoseInfoPopup;
    /**
     * Kept so the shop popup reaches the handler, which gets both popups plus the JSON.
     */
    public final EditShopInfoPopup shopInfoPopup;

    public EditDiagnoseInfoPopupHandler(EditDiagnoseInfoPopup editDiagnoseInfoPopup, EditShopInfoPopup editShopInfoPopup, int i) {
        this.caseId = i;
        this.diagnoseInfoPopup = editDiagnoseInfoPopup;
        this.shopInfoPopup = editShopInfoPopup;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        EditDiagnoseInfoPopup editDiagnoseInfoPopup = this.diagnoseInfoPopup;
        EditShopInfoPopup editShopInfoPopup = this.shopInfoPopup;
        switch (i) {
            case 0:
                return EditDiagnoseInfoPopup.onShopInfoResult(editDiagnoseInfoPopup, editShopInfoPopup, (JSONObject) obj);
            default:
                // A non-JSONObject argument throws ClassCastException. Null passes the cast and
                // reaches the handler as null.
                return EditDiagnoseInfoPopup.onShopInfoUpdated(editDiagnoseInfoPopup, editShopInfoPopup, (JSONObject) obj);
        }
    }
}
