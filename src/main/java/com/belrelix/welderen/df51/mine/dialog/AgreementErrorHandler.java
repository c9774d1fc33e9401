/*
 * Adapts AgreementDialog.ignoreAgreementError to a two-argument function taking a scope and a
 * throwable, and returns its result.
 */
package com.belrelix.welderen.df51.mine.dialog;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class AgreementErrorHandler implements Function2 {
    public AgreementErrorHandler() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return AgreementDialog.ignoreAgreementError((AndroidScope) obj, (Throwable) obj2);
    }
}
