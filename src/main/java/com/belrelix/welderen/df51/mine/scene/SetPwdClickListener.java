/*
 * Click listener for the set-password layout, pairing MineSetPwdScene with its LayoutSetPwdBinding
 * and passing both plus the clicked view to the handler chosen by kind: create the password, or
 * toggle visibility of the new or confirm field.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.mine.databinding.LayoutSetPwdBinding;

public final class SetPwdClickListener implements View.OnClickListener {
    public final int kind;
    public final LayoutSetPwdBinding binding;
    public final MineSetPwdScene scene;

    /**
     * The binding-first form fixes kind to 0, the create-password action; the scene-first form
     * takes any kind, where 1 toggles the new field and every value other than 0 and 1 toggles the
     * confirm field.
     */
    public SetPwdClickListener(LayoutSetPwdBinding layoutSetPwdBinding, MineSetPwdScene mineSetPwdScene) {
        this.kind = 0;
        this.binding = layoutSetPwdBinding;
        this.scene = mineSetPwdScene;
    }

    public SetPwdClickListener(MineSetPwdScene mineSetPwdScene, LayoutSetPwdBinding layoutSetPwdBinding, int i) {
        this.kind = i;
        this.scene = mineSetPwdScene;
        this.binding = layoutSetPwdBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MineSetPwdScene.onCreatePasswordClick(this.binding, this.scene, view);
                return;
            case 1:
                MineSetPwdScene.toggleNewPasswordVisibility(this.binding, this.scene, view);
                return;
            default:
                MineSetPwdScene.toggleConfirmPasswordVisibility(this.binding, this.scene, view);
                return;
        }
    }
}
