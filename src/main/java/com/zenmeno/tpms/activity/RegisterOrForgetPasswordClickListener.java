/*
 * Click listener that forwards a click on RegisterOrForgetPasswordActivityNew, with the clicked
 * view, to one of two static handlers chosen by type.
 */
package com.zenmeno.tpms.activity;

import android.view.View;

public final class RegisterOrForgetPasswordClickListener implements View.OnClickListener {
    public final int type;
    public final RegisterOrForgetPasswordActivityNew activity;

    public RegisterOrForgetPasswordClickListener(RegisterOrForgetPasswordActivityNew registerOrForgetPasswordActivityNew, int i) {
        this.type = i;
        this.activity = registerOrForgetPasswordActivityNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only code 0 reaches onVerifyCodeClick; every other value, negatives included, calls
        // onRegisterClick with the same activity and view.
        switch (this.type) {
            case 0:
                RegisterOrForgetPasswordActivityNew.onVerifyCodeClick(this.activity, view);
                return;
            default:
                RegisterOrForgetPasswordActivityNew.onRegisterClick(this.activity, view);
                return;
        }
    }
}
