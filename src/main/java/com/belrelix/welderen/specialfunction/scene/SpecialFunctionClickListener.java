/*
 * Forwards callbacks from the diagnose message, input, menu and version-info dialogs to static
 * send methods of a BaseSpecialFunctionScene. The id given at construction decides whether a
 * button click, with or without a list, is sent on as an input-dialog action or a menu-dialog
 * action. The BackBean click and onClick ignore id and always go to a single handler each.
 */
package com.belrelix.welderen.specialfunction.scene;

import com.belrelix.welderen.specialfunction.bean.BackBean;
import com.belrelix.welderen.specialfunction.bean.CommonButtonBean;
import com.belrelix.welderen.specialfunction.dialog.DiagnoseInputDialog;
import com.belrelix.welderen.specialfunction.dialog.DiagnoseMenuDialog;
import com.belrelix.welderen.specialfunction.dialog.DiagnoseMessageDialog;
import com.belrelix.welderen.specialfunction.dialog.DiagnoseVersionInfoDialog;

import java.util.List;

public final class SpecialFunctionClickListener implements DiagnoseMessageDialog.OnClickButtonListener, DiagnoseInputDialog.ClickSureListener, DiagnoseInputDialog.ClickCancelListener, DiagnoseMenuDialog.ClickSureListener, DiagnoseMenuDialog.ClickCancelListener, DiagnoseVersionInfoDialog.OnClickButtonListener {
    /**
     * Selects the target in the two click overloads; the two overloads test different values, 1
     * and 2, shown below.
     */
    public final int id;
    public final BaseSpecialFunctionScene scene;

    public SpecialFunctionClickListener(BaseSpecialFunctionScene specialFunctionScene, int i) {
        this.id = i;
        this.scene = specialFunctionScene;
    }

    @Override
    public void click(CommonButtonBean commonButtonBean, List list) {
        switch (this.id) {
            case 1:
                BaseSpecialFunctionScene.sendInputButtonInfoWithInputs(this.scene, commonButtonBean, list);
                return;
            default:
                BaseSpecialFunctionScene.sendMenuButtonInfoWithMenus(this.scene, commonButtonBean, list);
                return;
        }
    }

    @Override
    public void click(CommonButtonBean commonButtonBean) {
        switch (this.id) {
            case 2:
                BaseSpecialFunctionScene.sendInputButtonInfo(this.scene, commonButtonBean);
                return;
            default:
                BaseSpecialFunctionScene.sendMenuButtonInfo(this.scene, commonButtonBean);
                return;
        }
    }

    @Override
    public void click(BackBean backBean) {
        // Version-info result is forwarded as a BackBean, whatever the id.
        BaseSpecialFunctionScene.sendVersionInfoData(this.scene, backBean);
    }

    @Override
    public void onClick(CommonButtonBean commonButtonBean) {
        // Message-dialog button presses are forwarded unchanged, whatever the id.
        BaseSpecialFunctionScene.sendMessageButtonInfo(this.scene, commonButtonBean);
    }
}
