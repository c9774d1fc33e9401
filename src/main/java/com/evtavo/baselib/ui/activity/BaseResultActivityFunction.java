/*
 * Packs two no-argument BaseResultActivity callbacks into one Kotlin Function0. invoke passes the
 * stored activity to the static lambda picked by caseIndex and returns that lambda's result.
 */
package com.evtavo.baselib.ui.activity;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the BaseResultActivity lambdas selected by caseIndex.
public final class BaseResultActivityFunction implements Function0 {
    public final int caseIndex;
    public final BaseResultActivity activity;

    public BaseResultActivityFunction(BaseResultActivity baseResultActivity, int i) {
        this.caseIndex = i;
        this.activity = baseResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        BaseResultActivity baseResultActivity = this.activity;
        switch (i) {
            case 0:
                return BaseResultActivity.onCreatePdfClick$lambda$6(baseResultActivity);
            // Every index other than 0 lands here, so only 0 selects the PDF-click lambda.
            default:
                return BaseResultActivity.initView$lambda$13(baseResultActivity);
        }
    }
}
