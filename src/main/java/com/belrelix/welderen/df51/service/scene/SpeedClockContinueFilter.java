/*
 * Supplies the IContinueFun test that DividerItemDecoration uses, passing both integers to a
 * SpeedClockScene predicate picked by branch: isNearEnd for 0 and isOddIndex otherwise.
 */
package com.belrelix.welderen.df51.service.scene;

import com.belrelix.welderen.basic.util.DividerItemDecoration;

public final class SpeedClockContinueFilter implements DividerItemDecoration.IContinueFun {
    public final int branch;

    public SpeedClockContinueFilter(int i) {
        this.branch = i;
    }

    @Override
    public final boolean isContinue(int i, int i2) {
        switch (this.branch) {
            case 0:
                return SpeedClockScene.isNearEnd(i, i2);
            default:
                return SpeedClockScene.isOddIndex(i, i2);
        }
    }
}
