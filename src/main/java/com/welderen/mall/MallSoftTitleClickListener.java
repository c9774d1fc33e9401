/*
 * Forwards a click on a soft-select title tab to MallSoftScene, with the title, scene and tab
 * binding captured at construction. Kind 0 takes the software tab handler, and any other kind
 * takes the maintenance tab handler.
 */
package com.welderen.mall;

import android.view.View;

import com.welderen.mall.databinding.MallTitleSoftSelectBinding;
import com.evtavo.baisc.api.mall.bean.MallSoftTitle;

public final class MallSoftTitleClickListener implements View.OnClickListener {
    public final int kind;

    public final MallSoftScene scene;
    public final MallTitleSoftSelectBinding binding;
    public final MallSoftTitle title;

    public MallSoftTitleClickListener(MallSoftTitle mallSoftTitle, MallSoftScene mallSoftScene, MallTitleSoftSelectBinding mallTitleSoftSelectBinding, int i) {
        this.kind = i;
        this.title = mallSoftTitle;
        this.scene = mallSoftScene;
        this.binding = mallTitleSoftSelectBinding;
    }

    @Override
    public final void onClick(View view) {
        // The locals only copy the fields; both branches pass the same title, scene, binding and
        // clicked view, and differ only in the handler called.
        MallSoftScene mallSoftScene;
        MallTitleSoftSelectBinding mallTitleSoftSelectBinding;

        switch (kind) {
            case 0:
                mallSoftScene = scene;
                mallTitleSoftSelectBinding = binding;
                MallSoftScene.onSoftwareTabClick(title, mallSoftScene, mallTitleSoftSelectBinding, view);
                return;
            default:
                mallSoftScene = scene;
                mallTitleSoftSelectBinding = binding;
                MallSoftScene.onMaintenanceTabClick(title, mallSoftScene, mallTitleSoftSelectBinding, view);
                return;
        }
    }
}
