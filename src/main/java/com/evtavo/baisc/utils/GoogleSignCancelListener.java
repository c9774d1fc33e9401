/*
 * An OnCancelListener for an Android CancellationSignal that calls one of two static handlers in
 * GoogleCredentialManagerSign when the signal is cancelled.
 */
package com.evtavo.baisc.utils;

import android.os.CancellationSignal;

public final class GoogleSignCancelListener implements CancellationSignal.OnCancelListener {
    public final int kind;

    public GoogleSignCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel() {
        // Kind 0 selects onGoogleLoginOutCancelled, and every other value selects
        // onGoogleLoginCancelled.
        switch (kind) {
            case 0:
                GoogleCredentialManagerSign.onGoogleLoginOutCancelled();
                return;
            default:
                GoogleCredentialManagerSign.onGoogleLoginCancelled();
                return;
        }
    }
}
