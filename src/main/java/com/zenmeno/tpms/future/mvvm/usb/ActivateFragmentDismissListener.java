/*
 * Relays a dialog's dismiss event to one of two static handlers on ActivateFragmentUsb, giving
 * each the stored fragment and the dismissed DialogInterface.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import android.content.DialogInterface;

public final class ActivateFragmentDismissListener implements DialogInterface.OnDismissListener {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ActivateFragmentUsb fragment;

    public ActivateFragmentDismissListener(ActivateFragmentUsb activateFragmentUsb, int classId) {
        this.classId = classId;
        this.fragment = activateFragmentUsb;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // classId 0 maps to showLoading2$lambda$30 and any other value to showLoading$lambda$29.
        switch (this.classId) {
            case 0:
                ActivateFragmentUsb.showLoading2$lambda$30(this.fragment, dialogInterface);
                return;
            default:
                ActivateFragmentUsb.showLoading$lambda$29(this.fragment, dialogInterface);
                return;
        }
    }
}
