/*
 * Routes two kinds of callbacks, data-list item clicks and selections in the top "more" pop-up, to
 * static handlers of one SFActionTestDataScene. Each callback passes the held scene and the
 * received bean straight through. The object keeps no state besides that scene and adds no logic
 * of its own.
 */
package com.belrelix.welderen.specialfunction.scene;

import com.belrelix.welderen.specialfunction.adapter.ActionTestDataDataListAdapter;
import com.belrelix.welderen.specialfunction.bean.ActionTestDataItemBean;
import com.belrelix.welderen.specialfunction.bean.CommonButtonBean;
import com.belrelix.welderen.specialfunction.dialog.ActionTestButtonMorePopWindow;

public final class ActionTestDataClickListener implements ActionTestButtonMorePopWindow.OnSelectItemListener, ActionTestDataDataListAdapter.OnItemClickListener {
    /**
     * Scene passed to every handler; it is set once in the constructor and not null-checked here.
     */
    public final SFActionTestDataScene scene;

    public ActionTestDataClickListener(SFActionTestDataScene sFActionTestDataScene) {
        this.scene = sFActionTestDataScene;
    }

    @Override // com.belrelix.welderen.specialfunction.adapter.ActionTestDataDataListAdapter.OnItemClickListener
    public void onClickItem(ActionTestDataItemBean actionTestDataItemBean) {
        SFActionTestDataScene.handleDataListClick(this.scene, actionTestDataItemBean);
    }

    @Override // com.belrelix.welderen.specialfunction.dialog.ActionTestButtonMorePopWindow.OnSelectItemListener
    public void onSelectItem(CommonButtonBean commonButtonBean) {
        SFActionTestDataScene.handleTopMoreSelect(this.scene, commonButtonBean);
    }
}
