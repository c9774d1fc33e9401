/*
 * Captures two ints and a loading dialog as a no-argument callback that updates unzip progress on
 * that dialog, either for the home scene or for the special-function brand scene.
 */
package com.belrelix.welderen.df51.home.scene;

import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog;
import com.belrelix.welderen.specialfunction.scene.SFBrandSelectScene$unzip$1$1;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class HideLoadingFinally implements Function0 {
    public final /* synthetic */ int kind;
    /**
     * Passed unchanged as the first argument to both progress updaters.
     */
    public final /* synthetic */ int first;
    public final /* synthetic */ int second;
    public final /* synthetic */ DownLoadingDialog dialog;

    public /* synthetic */ HideLoadingFinally(int first, int second, DownLoadingDialog dialog, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // second is handed on as the updater's second argument; what it means is decided
                // by the updater, not here.
                int currentProgress = this.second;
                DownLoadingDialog localDialog = this.dialog;
                return TabHomeScene$unzip$1$1.updateProgressDialog(first, currentProgress, localDialog);
            // Every kind other than 0 goes to the brand-scene updater.
            default:
                int phaseFlag = this.second;
                DownLoadingDialog progDialog = this.dialog;
                return SFBrandSelectScene$unzip$1$1.updateUnzipProgress(first, phaseFlag, progDialog);
        }
    }
}
