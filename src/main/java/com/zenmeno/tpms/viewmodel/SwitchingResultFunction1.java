package com.zenmeno.tpms.viewmodel;

import androidx.activity.result.ActivityResult;

import com.zenmeno.tpms.entity.StartActivityForResultEvent;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback that pairs a stored argument with the incoming value and routes them by
 * kind: 0 goes to fetchFirmwareInfo, 1 to onResetConfirmed, and any other value to
 * handleActivityResult.
 */
public final class SwitchingResultFunction1 implements Function1 {
    public final int kind ;
    public final Object arg;

    public SwitchingResultFunction1(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:return SendCommandViewModel$sendGetRandomCommand$1.fetchFirmwareInfo((SendCommandViewModel)arg, p1);
            case 1:return SendCommandViewModel$sendGetResetCommand$1.onResetConfirmed((SendCommandViewModel)arg, p1);
            // In this branch arg must be a StartActivityForResultEvent and p1 an ActivityResult,
            // whereas kinds 0 and 1 need a SendCommandViewModel in arg.
            default:return ActivityModelKt$init$4$1.handleActivityResult((StartActivityForResultEvent)arg, (ActivityResult) p1);
        }
    }
}
