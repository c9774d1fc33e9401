/*
 * No-argument supplier that returns the result of one of four static provider methods on
 * SettingDrawerPopupView, chosen by the kind given at construction.
 */
package com.belrelix.welderen.df51.mine.dialog;

import kotlin.jvm.functions.Function0;

public final class SettingDrawerSupplier implements Function0 {
    // Selects which supplier this instance forwards to
    public final int kind;

    public SettingDrawerSupplier(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SettingDrawerPopupView.provideFirst();
            case 1:
                return SettingDrawerPopupView.provideSecond();
            case 2:
                return SettingDrawerPopupView.provideThird();
            // Kind 3 and every value other than 0, 1 or 2 return provideFourth.
            default:
                return SettingDrawerPopupView.provideFourth();
        }
    }
}
