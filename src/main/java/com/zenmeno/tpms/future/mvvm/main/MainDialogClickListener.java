/*
 * Handles a CustomDialog button click by passing the stored list and dialog, plus the clicked
 * view, to one of two static NewMainActivity handlers picked by caseIndex.
 */
package com.zenmeno.tpms.future.mvvm.main;

import android.view.View;

import com.evtavo.baseres.widget.CustomDialog;

import java.util.ArrayList;

/**
 * NewMainActivity CustomDialog 按钮代理的 lambda 合并。
 * caseIndex=0 confirmAreaChoice；其余 onLocaleConfirmed。
 */
public final class MainDialogClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final CustomDialog dialog;

    /**
     * Raw ArrayList with no element type; the chosen handler decides how its items are read.
     */
    public final ArrayList list;

    public MainDialogClickListener(ArrayList list, CustomDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.list = list;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // No activity is held here; the handler receives only the list, the dialog and the view,
        // and any index other than 0 is treated as locale confirmation.
        switch (caseIndex) {
            case 0:
                NewMainActivity.confirmAreaChoice(list, dialog, v);
                return;
            default:
                NewMainActivity.onLocaleConfirmed(list, dialog, v);
        }
    }
}
