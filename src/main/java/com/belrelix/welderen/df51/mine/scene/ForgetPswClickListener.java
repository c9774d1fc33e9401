package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.mine.databinding.SceneForgetPswBinding;

/**
 * Handles the two buttons on the forgot-password screen, passing each handler both the binding and
 * the scene, with the constructor's argument order alone setting which button it serves.
 */
public final class ForgetPswClickListener implements View.OnClickListener {
    public final int kind;

    public final SceneForgetPswBinding binding;

    public final ForgetPswScene scene;

    /**
     * Binding-first order sets kind 0, which requests a verification code.
     */
    public ForgetPswClickListener(SceneForgetPswBinding binding, ForgetPswScene scene) {
        this.kind = 0;
        this.binding = binding;
        this.scene = scene;
    }

    /**
     * Scene-first order sets kind 1, which confirms; swapping the two arguments at a call site
     * silently changes the action.
     */
    public ForgetPswClickListener(ForgetPswScene scene, SceneForgetPswBinding binding) {
        this.kind = 1;
        this.scene = scene;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ForgetPswScene.onGetCodeClick(this.binding, this.scene, view);
                break;
            default:
                ForgetPswScene forgetPswScene = this.scene;
                ForgetPswScene.onConfirmClick(this.binding, forgetPswScene, view);
                break;
        }
    }
}
