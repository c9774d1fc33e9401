package com.zenmeno.tpms.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function bound to one view model. When invoked, it calls createBleWriteApi for
 * kind 0 or consumeBackPressed for any other kind, and it casts the model to the type that branch
 * needs, so the model must match the kind.
 */
public final class SwitchingViewModelFunction0 implements Function0 {
    public final int kind ;
    public final ViewModel model;

    public SwitchingViewModelFunction0(ViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:return SendCommandViewModel.createBleWriteApi((SendCommandViewModel)model);
            default:return TpmsMenuAllModel.consumeBackPressed((TpmsMenuAllModel)model);
        }
    }
}
