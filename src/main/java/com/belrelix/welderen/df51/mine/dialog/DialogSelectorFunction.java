/*
 * One-argument function whose kind picks between configuring an OkHttpClient builder and handling
 * a Long value, each through a static call, and returns that call's result.
 */
package com.belrelix.welderen.df51.mine.dialog;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class DialogSelectorFunction implements Function1 {
    // Selects which function this instance forwards to
    public final int kind;

    public DialogSelectorFunction(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return AgreementDialog$getAgreement$1.configureHttpClient((OkHttpClient.Builder) obj);
            // Every kind except 0 takes this branch and casts the argument to Long, so any other
            // argument type throws ClassCastException.
            default:
                return SettingDrawerPopupView.onLongResult((Long) obj);
        }
    }
}
