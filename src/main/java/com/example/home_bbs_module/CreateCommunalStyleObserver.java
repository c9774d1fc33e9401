/*
 * Passes observed create and upload results to CreateCommunalStyleScene: code 0 goes to the
 * creation result handler, and any other code goes to the upload result handler.
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

public final class CreateCommunalStyleObserver implements Observer {
    public final int branch;
    public final CreateCommunalStyleScene scene;

    public CreateCommunalStyleObserver(CreateCommunalStyleScene createCommunalStyleScene, int i) {
        this.branch = i;
        this.scene = createCommunalStyleScene;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.branch) {
            case 0:
                // The value is not cast here, so any type check happens inside the handler.
                CreateCommunalStyleScene.onCreateResult(this.scene, value);
                break;
            default:
                CreateCommunalStyleScene.onUploadResult(this.scene, value);
                break;
        }
    }
}
