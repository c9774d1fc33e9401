/*
 * Click listener that forwards the clicked view to a PidAdapter bindData lambda: kind 0 to
 * ELMDataViewUtil's, any other kind to ELMFrameViewUtil's. It holds no state beyond the kind.
 */
package com.belrelix.welderen.basic.util;

import android.view.View;

public final class PidClickListener implements View.OnClickListener {
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ELMDataViewUtil.PidAdapter.bindData$lambda$1(view);
                return;
            default:
                ELMFrameViewUtil.PidAdapter.bindData$lambda$0(view);
                return;
        }
    }

    public PidClickListener(int i) {
        this.kind = i;
    }
}
