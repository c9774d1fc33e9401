/*
 * Forwards a click to one of two initRv handlers on ActivateFragmentUsb, passing the fragment, an
 * int id fixed at construction and the clicked view.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import android.view.View;

public final class ActivateFragmentClickListener implements View.OnClickListener {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ActivateFragmentUsb fragment;
    /**
     * Captured per listener, so each listener carries its own id through to the handler.
     */
    public final int id;

    public ActivateFragmentClickListener(ActivateFragmentUsb activateFragmentUsb, int id, int classId) {
        this.classId = classId;
        this.fragment = activateFragmentUsb;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects initRv$lambda$23; other values select initRv$lambda$24.
        switch (this.classId) {
            case 0:
                ActivateFragmentUsb.initRv$lambda$23(this.fragment, this.id, view);
                return;
            default:
                ActivateFragmentUsb.initRv$lambda$24(this.fragment, this.id, view);
                return;
        }
    }
}
