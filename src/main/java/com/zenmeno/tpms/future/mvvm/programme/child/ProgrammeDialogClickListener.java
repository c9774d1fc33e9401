/*
 * Carries the values an ID-input dialog needs on confirm (binding, flag, position, id and the
 * dialog itself) so one listener class can serve both ProgrammeFragment and ProgrammeFragmentUsb.
 * The type chooses which fragment's static confirm handler receives these values plus the clicked
 * view.
 */
package com.zenmeno.tpms.future.mvvm.programme.child;

import android.view.View;

import com.zenmeno.tpms.databinding.DialogInputIdBinding;
import com.zenmeno.tpms.future.mvvm.usb.ProgrammeFragmentUsb;
import com.evtavo.baseres.base.mvvm.BaseFragment;
import com.evtavo.baseres.widget.CustomDialog;

public final class ProgrammeDialogClickListener implements View.OnClickListener {
    public final int type;
    public final DialogInputIdBinding binding;
    public final boolean flag;
    public final BaseFragment fragment;
    public final int position;
    public final long id;
    public final CustomDialog dialog;

    public ProgrammeDialogClickListener(DialogInputIdBinding dialogInputIdBinding, boolean flag, BaseFragment baseFragment, int position, long id, CustomDialog customDialog, int type) {
        this.type = type;
        this.binding = dialogInputIdBinding;
        this.flag = flag;
        this.fragment = baseFragment;
        this.position = position;
        this.id = id;
        this.dialog = customDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment is held as BaseFragment and cast per branch, so type 0 needs a
        // ProgrammeFragment and every other value a ProgrammeFragmentUsb; a mismatch throws
        // ClassCastException only when the click happens.
        switch (this.type) {
            case 0:
                ProgrammeFragment.onInputIdConfirmed(this.binding, this.flag, (ProgrammeFragment) this.fragment, this.position, this.id, this.dialog, view);
                return;
            default:
                ProgrammeFragmentUsb.onInputIdConfirmClick(this.binding, this.flag, (ProgrammeFragmentUsb) this.fragment, this.position, this.id, this.dialog, view);
                return;
        }
    }
}
