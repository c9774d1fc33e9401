/*
 * Click listener that routes each click to one of two CommunityAgreementDialog handlers chosen by
 * kind, passing along the dialog and the clicked view.
 */
package unnamed;

import android.view.View;

public final class ClickDispatch implements View.OnClickListener {
    public final CommunityAgreementDialog dialog;
    public final int kind;

    public ClickDispatch(CommunityAgreementDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                CommunityAgreementDialog.onCloseClick(this.dialog, v);
                break;
            // Any kind other than 0 counts as agree.
            default:
                CommunityAgreementDialog.onAgreeClick(this.dialog, v);
        }
    }
}
