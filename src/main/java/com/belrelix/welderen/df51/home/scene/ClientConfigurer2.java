package com.belrelix.welderen.df51.home.scene;

import android.view.View;

/**
 * Routes one click listener to three scene handlers by kind. Kind 0 calls searchClick, 1 calls
 * delHistory, and any other value pops the scene (the search, delete and back clicks).
 */
public final /* synthetic */ class ClientConfigurer2 implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ DiagnoseSoftSearchScene scene;

    public /* synthetic */ ClientConfigurer2(DiagnoseSoftSearchScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: scene.searchClick(); return;
            case 1: scene.delHistory(); return;
            default: scene.pop(); return;
        }
    }
}
