package com.belrelix.welderen.df51.home.scene;

import android.view.View;

/**
 * Routes one click listener to three scene handlers by kind. Kind 0 calls onSearchClick, 1 calls
 * onDelHistoryClick, and any other value calls onBackClick.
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
            case 0: DiagnoseSoftSearchScene.onSearchClick(scene, view); return;
            case 1: DiagnoseSoftSearchScene.onDelHistoryClick(scene, view); return;
            default: DiagnoseSoftSearchScene.onBackClick(scene, view); return;
        }
    }
}
