/*
 * Adapts DataStreamScene callbacks to Kotlin's no-argument Function0, so that code expecting a
 * Function0 can trigger them. invoke returns whatever the chosen static method returns, as an
 * Object.
 */
package com.belrelix.welderen.df51.home.scene;

import kotlin.jvm.functions.Function0;

public final class DataStreamFunction0Dispatcher implements Function0 {
    // Selects which scene callback this function forwards to.
    public final int caseIndex;
    public final DataStreamScene scene;

    public DataStreamFunction0Dispatcher(DataStreamScene dataStreamScene, int i) {
        this.caseIndex = i;
        this.scene = dataStreamScene;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        DataStreamScene dataStreamScene = this.scene;
        // 0 and 1 call static methods on DataStreamScene, while 2 to 4 call static methods on
        // DataStreamScene$pidTestJob$1 with the scene as argument, and 4 also catches any unlisted
        // index.
        switch (caseIndex) {
            case 0:
                return DataStreamScene.onCloseCallback(dataStreamScene);
            case 1:
                return DataStreamScene.showTipDialog(dataStreamScene);
            case 2:
                return DataStreamScene$pidTestJob$1.onTestStart(dataStreamScene);
            case 3:
                return DataStreamScene$pidTestJob$1.onTestEnd(dataStreamScene);
            default:
                return DataStreamScene$pidTestJob$1.onTestError(dataStreamScene);
        }
    }
}
