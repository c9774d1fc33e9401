/*
 * One View.OnClickListener class serves three LoginActivityNew buttons. Each instance keeps the
 * activity and a type code, and forwards the clicked view to the matching static handler.
 */
package com.zenmeno.tpms.activity;

import android.view.View;

public final class LoginNewClickListener implements View.OnClickListener {
    public final int type;
    public final LoginActivityNew activity;

    public LoginNewClickListener(LoginActivityNew loginActivityNew, int i) {
        this.type = i;
        this.activity = loginActivityNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to onLoginClick and 1 to onForgetPasswordClick; any other value, even an
        // unexpected one, lands on onRegisterClick.
        switch (this.type) {
            case 0:
                LoginActivityNew.onLoginClick(this.activity, view);
                return;
            case 1:
                LoginActivityNew.onForgetPasswordClick(this.activity, view);
                return;
            default:
                LoginActivityNew.onRegisterClick(this.activity, view);
                return;
        }
    }
}
