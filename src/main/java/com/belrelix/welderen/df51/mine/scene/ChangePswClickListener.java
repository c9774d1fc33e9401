/*
 * Click listener shared by the change-password screen: each instance holds the scene, its view
 * binding and a kind, and onClick passes all three plus the clicked view to one static
 * ChangePswScene handler, either a visibility toggle for the old, new or confirm password or the
 * submit action.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.mine.databinding.SceneChangePswBinding;

public final class ChangePswClickListener implements View.OnClickListener {
    public final SceneChangePswBinding binding;
    public final int kind;
    public final ChangePswScene scene;

    /**
     * The two-argument form fixes kind to 3, so this listener always routes to onSubmitClick; its
     * arguments come binding first, the reverse of the three-argument constructor.
     */
    public ChangePswClickListener(SceneChangePswBinding sceneChangePswBinding, ChangePswScene changePswScene) {
        this.kind = 3;
        this.binding = sceneChangePswBinding;
        this.scene = changePswScene;
    }

    public ChangePswClickListener(ChangePswScene changePswScene, SceneChangePswBinding sceneChangePswBinding, int i) {
        this.kind = i;
        this.scene = changePswScene;
        this.binding = sceneChangePswBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 pick the old, new and confirm toggles in that order; 3 and any other
        // value reach onSubmitClick.
        switch (this.kind) {
            case 0:
                SceneChangePswBinding sceneChangePswBinding = this.binding;
                ChangePswScene.toggleOldPasswordVisibility(sceneChangePswBinding, this.scene, view);
                return;
            case 1:
                SceneChangePswBinding sceneChangePswBinding2 = this.binding;
                ChangePswScene.toggleNewPasswordVisibility(sceneChangePswBinding2, this.scene, view);
                return;
            case 2:
                SceneChangePswBinding sceneChangePswBinding3 = this.binding;
                ChangePswScene.toggleConfirmPasswordVisibility(sceneChangePswBinding3, this.scene, view);
                return;
            default:
                SceneChangePswBinding sceneChangePswBinding4 = this.binding;
                ChangePswScene.onSubmitClick(sceneChangePswBinding4, this.scene, view);
                return;
        }
    }
}
