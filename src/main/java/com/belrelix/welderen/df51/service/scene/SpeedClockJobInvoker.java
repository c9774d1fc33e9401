/*
 * Captures two objects and a branch, and when called passes them to a speed clock report display
 * or to a freeze frame response handler.
 */
package com.belrelix.welderen.df51.service.scene;

import com.evtavo.baisc.db.entity.SpeedClockEntity;

import kotlin.jvm.functions.Function0;

public final class SpeedClockJobInvoker implements Function0 {
    public final int branch;
    public final Object target;
    public final Object argument;

    /**
     * The first constructor argument is stored in target and the second in argument. For branch 2
     * the first must be a String and the second a FreezeFrameScene.
     */
    public SpeedClockJobInvoker(Object argument, Object target, int i) {
        this.branch = i;
        this.target = argument;
        this.argument = target;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return SpeedClockScene$pidDataJob$1.showFailReport((SpeedClockScene) this.target, (SpeedClockEntity) this.argument);
            case 1:
                return SpeedClockScene$pidDataJob$1.showSuccessReport((SpeedClockScene) this.target, (SpeedClockEntity) this.argument);
            default:
                // Unlike branches 0 and 1, the scene sits in argument rather than target.
                return FreezeFrameScene$dtcTestJob$1.onValidPidResponse((String) this.target, (FreezeFrameScene) this.argument);
        }
    }
}
