/*
 * Routes clicks on the buttons of an SFActionTestMenuScene entry through one listener class. The
 * id fixed at construction picks one of four static send handlers. Each handler receives the
 * scene, the bound ActionTestMenuBean and the clicked view.
 */
package com.belrelix.welderen.specialfunction.scene;

import android.view.View;

import com.belrelix.welderen.specialfunction.bean.ActionTestMenuBean;

public final class ActionTestMenuClickListener implements View.OnClickListener {
    public final int id;
    public final ActionTestMenuBean bean;
    public final SFActionTestMenuScene scene;

    public ActionTestMenuClickListener(SFActionTestMenuScene sFActionTestMenuScene, ActionTestMenuBean actionTestMenuBean, int i) {
        this.id = i;
        this.scene = sFActionTestMenuScene;
        this.bean = actionTestMenuBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                SFActionTestMenuScene.sendFirstButtonClickSingle(this.scene, this.bean, view);
                return;
            case 1:
                SFActionTestMenuScene.sendFirstButtonClickPair(this.scene, this.bean, view);
                return;
            case 2:
                SFActionTestMenuScene.sendSecondButtonClickPair(this.scene, this.bean, view);
                return;
            // Every id outside 0 to 2 reaches the "more" handler, so an unexpected id still
            // triggers it rather than being ignored.
            default:
                SFActionTestMenuScene.sendFirstButtonClickMore(this.scene, this.bean, view);
                return;
        }
    }
}
