/*
 * Focus-change listener shared by the login and forgot-password screens, keeping its binding as
 * the general ViewDataBinding type so one class can serve both layouts.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.databinding.SceneForgetPswBinding;
import com.belrelix.welderen.df51.mine.databinding.SceneLoginBinding;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final ViewDataBinding binding;
    public final int kind;

    public LoginFocusListener(ViewDataBinding viewDataBinding, int i) {
        this.kind = i;
        this.binding = viewDataBinding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // The binding is cast only here, so the constructor accepts any binding: kinds 0 and 1
        // need a SceneLoginBinding and every other kind a SceneForgetPswBinding, or the first
        // focus change throws ClassCastException.
        switch (this.kind) {
            case 0:
                LoginScene.onAccountFocusChange((SceneLoginBinding) this.binding, view, z);
                return;
            case 1:
                LoginScene.onPasswordFocusChange((SceneLoginBinding) this.binding, view, z);
                return;
            default:
                ForgetPswScene.onInputFocusChange((SceneForgetPswBinding) this.binding, view, z);
                return;
        }
    }
}
