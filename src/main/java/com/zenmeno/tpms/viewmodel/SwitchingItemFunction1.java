package com.zenmeno.tpms.viewmodel;

import com.zenmeno.tpms.entity.ItemUiState;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function chosen by kind: kind 0 passes the raw argument to logSnResponse, and any
 * other kind casts it to ItemUiState for ignoreStatistic, which throws ClassCastException on
 * another type.
 */
public final class SwitchingItemFunction1 implements Function1 {
    public final int kind ;


    public SwitchingItemFunction1 (int kind) {
        this.kind = kind;

    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0: return SendCommandViewModel$sendGetSnCommand$1.logSnResponse(object);
            default: return TpmsMenuAllModel.ignoreStatistic((ItemUiState) object  );
        }
    }
}
