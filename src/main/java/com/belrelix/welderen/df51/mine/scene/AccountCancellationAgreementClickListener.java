/*
 * Routes a click on an account-cancellation agreement view to one of two static handlers on the
 * scene, picked by a kind code fixed at construction, so one class can serve more than one button.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class AccountCancellationAgreementClickListener implements View.OnClickListener {
    public final int kind;

    public final AccountCancellationAgreementScene scene;

    public AccountCancellationAgreementClickListener(AccountCancellationAgreementScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls openVerifyCodeScene, and every other value, including negative ones, falls
        // through to openCancellationNotice.
        switch (this.kind) {
            case 0:
                AccountCancellationAgreementScene.openVerifyCodeScene(this.scene, view);
                break;
            default:
                AccountCancellationAgreementScene.openCancellationNotice(this.scene, view);
        }
    }
}
