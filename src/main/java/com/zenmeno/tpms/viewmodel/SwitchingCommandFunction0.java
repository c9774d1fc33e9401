package com.zenmeno.tpms.viewmodel;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function whose result comes from one of two fixed calls: kind 0 returns
 * noOpResult, and any other kind returns ignoreResult.
 */
public final class SwitchingCommandFunction0 implements Function0 {
    public final int kind ;

    public SwitchingCommandFunction0(int kind) {
        this.kind = kind;

    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return SendCommandViewModel$sendProgrammeCommand$1.noOpResult();
            default: return TpmsMenuAllModel.ignoreResult();
        }
    }
}
