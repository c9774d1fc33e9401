/*
 * Adapts a click on a dialog button to one of two handlers, chosen by the kind given at
 * construction. Kind 0 goes to the first-button handler and any other value to the second; both
 * receive the stored event and the clicked view.
 */
package com.zenmeno.tpms.viewmodel;

import android.view.View;

import com.zenmeno.tpms.entity.DialogEvent;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind ;
    public final DialogEvent event;

    public DialogClickListener(DialogEvent event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:ActivityModelKt$init$2$1.onFirstButtonClick(event, view); return;
            default:ActivityModelKt$init$2$1.onSecondButtonClick(event, view); return;
        }
    }
}
