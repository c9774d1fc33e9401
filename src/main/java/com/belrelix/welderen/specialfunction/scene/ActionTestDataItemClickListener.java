/*
 * One listener class serves four buttons of an SFActionTestDataScene. The int id chosen at
 * construction selects which static scene handler onClick calls. That handler gets the bound
 * ActionTestDataBean, the scene and the clicked view. One instance is created per button, and its
 * id never changes after construction.
 */
package com.belrelix.welderen.specialfunction.scene;

import android.view.View;

import com.belrelix.welderen.specialfunction.bean.ActionTestDataBean;

public final class ActionTestDataItemClickListener implements View.OnClickListener {
    public final int id;
    public final ActionTestDataBean bean;
    public final SFActionTestDataScene scene;

    public ActionTestDataItemClickListener(ActionTestDataBean actionTestDataBean, SFActionTestDataScene sFActionTestDataScene) {
        // The two-argument form fixes id to 3, which falls to the default branch and so calls
        // handleTestDataDefaultClick.
        this.id = 3;
        this.bean = actionTestDataBean;
        this.scene = sFActionTestDataScene;
    }

    public ActionTestDataItemClickListener(SFActionTestDataScene sFActionTestDataScene, ActionTestDataBean actionTestDataBean, int i) {
        this.id = i;
        this.scene = sFActionTestDataScene;
        this.bean = actionTestDataBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                SFActionTestDataScene.handleTestDataClick(this.bean, this.scene, view);
                return;
            case 1:
                SFActionTestDataScene.handleTestDataMoreClick(this.bean, this.scene, view);
                return;
            case 2:
                SFActionTestDataScene.handleTestDataSecondClick(this.bean, this.scene, view);
                return;
            // Any id other than 0, 1 or 2 lands here, including the 3 set by the two-argument
            // constructor.
            default:
                SFActionTestDataScene.handleTestDataDefaultClick(this.bean, this.scene, view);
                return;
        }
    }
}
