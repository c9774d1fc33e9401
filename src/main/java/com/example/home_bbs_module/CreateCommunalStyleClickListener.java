/*
 * Dispatches clicks on the create-community style screen to five CreateCommunalStyleScene
 * handlers: back, save, avatar picker, background picker and next. The branch code is the only
 * thing that tells instances apart, so each button gets its own listener built with its own code.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class CreateCommunalStyleClickListener implements View.OnClickListener {
    public final int branch;
    public final CreateCommunalStyleScene scene;

    public CreateCommunalStyleClickListener(CreateCommunalStyleScene createCommunalStyleScene, int i) {
        this.branch = i;
        this.scene = createCommunalStyleScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                CreateCommunalStyleScene.onBackClick(this.scene, view);
                break;
            case 1:
                CreateCommunalStyleScene.onSaveClick(this.scene, view);
                break;
            case 2:
                CreateCommunalStyleScene.onSelectAvatarClick(this.scene, view);
                break;
            case 3:
                CreateCommunalStyleScene.onSelectBackgroundClick(this.scene, view);
                break;
            // Codes beyond 3, such as 4, reach the next-step handler.
            default:
                CreateCommunalStyleScene.onNextClick(this.scene, view);
                break;
        }
    }
}
