/*
 * Kotlin Function0 that defers one of two DownLoadingDialog updates until it is invoked. An id of
 * 0 calls showUnzipFinished and any other id calls showUnzipSuccess, both static helpers on
 * SFBrandSelectScene$unzip$1$1. invoke returns whatever that helper returns.
 */
package com.belrelix.welderen.specialfunction.scene;

import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog;

import kotlin.jvm.functions.Function0;

public final class DownLoadingUnzipFunction implements Function0 {
    public final int id;
    public final DownLoadingDialog dialog;

    public DownLoadingUnzipFunction(DownLoadingDialog downLoadingDialog, int i) {
        this.id = i;
        this.dialog = downLoadingDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return SFBrandSelectScene$unzip$1$1.showUnzipFinished(this.dialog);
            default:
                return SFBrandSelectScene$unzip$1$1.showUnzipSuccess(this.dialog);
        }
    }
}
