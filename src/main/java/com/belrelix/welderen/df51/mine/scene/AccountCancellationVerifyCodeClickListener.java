/*
 * Sends clicks from the verify-code scene to one of three static handlers, chosen by the kind code
 * stored at construction and passed the scene plus the clicked view.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class AccountCancellationVerifyCodeClickListener implements View.OnClickListener {
    public final int kind;

    public final AccountCancellationGetVerifyCodeScene scene;

    public AccountCancellationVerifyCodeClickListener(AccountCancellationGetVerifyCodeScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 dismisses the dialog and kind 1 goes back; any other value, such as 2 or -1,
        // reaches onCantReceiveCodeClick.
        switch (this.kind) {
            case 0:
                AccountCancellationGetVerifyCodeScene.onDismissDialogClick(this.scene, view);
                break;
            case 1:
                AccountCancellationGetVerifyCodeScene.onBackClick(this.scene, view);
                break;
            default:
                AccountCancellationGetVerifyCodeScene.onCantReceiveCodeClick(this.scene, view);
        }
    }
}
