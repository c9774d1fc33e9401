/*
 * Routes clicks on the shop screen to one of nine ShopScene handlers chosen by kind, passing each
 * the stored scene and the clicked view. Kinds 0 to 7 are matched one by one, and the default
 * branch covers the point handler.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class ShopClickListener implements View.OnClickListener {
    // Selects which scene handler this listener forwards to
    public final int kind;
    /**
     * The one scene every branch acts on; building two listeners with the same kind gives two
     * entries into the same handler.
     */
    public final ShopScene scene;

    public ShopClickListener(ShopScene shopScene, int i) {
        kind = i;
        this.scene = shopScene;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ShopScene.onBackClick(this.scene, view);
                return;
            case 1:
                ShopScene.onRevUpClick(this.scene, view);
                return;
            case 2:
                ShopScene.onHotMoreClick(this.scene, view);
                return;
            case 3:
                ShopScene.onComboMoreClick(this.scene, view);
                return;
            case 4:
                ShopScene.onSoftwareNavClick(this.scene, view);
                return;
            case 5:
                ShopScene.onResetNavClick(this.scene, view);
                return;
            case 6:
                ShopScene.onDiagnosticClick(this.scene, view);
                return;
            case 7:
                ShopScene.onFcaBuyClick(this.scene, view);
                return;
            // Kind 8 and every value outside 0 to 7 go to onPointClick.
            default:
                ShopScene.onPointClick(this.scene, view);
                return;
        }
    }
}
