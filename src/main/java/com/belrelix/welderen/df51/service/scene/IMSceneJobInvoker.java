/*
 * Dispatches a parameterless callback to one of fifteen IMScene hooks and returns the hook's
 * result as is. Indices 0 to 2 belong to the m09 pid data job, 3 to 5 to the m09 pid test job, 6
 * to 10 to the pid data job and 11 to 14 to the pid test job. Each group has no-data,
 * communication-failure and detect-failed reactions, and the last two groups add extra steps.
 */
package com.belrelix.welderen.df51.service.scene;

import kotlin.jvm.functions.Function0;

public final class IMSceneJobInvoker implements Function0 {
    public final int branch;
    public final IMScene scene;

    public IMSceneJobInvoker(IMScene iMScene, int i) {
        this.branch = i;
        this.scene = iMScene;
    }

    @Override
    public final Object invoke() {
        // Similar names recur across groups, so the index, not the method name alone, decides
        // which job's handler runs. For example, 1 and 4 both show a communication failure, for
        // the m09 data and m09 test jobs respectively. Anything above 13 or below 0 falls to the
        // pid test detect-failed handler.
        switch (this.branch) {
            case 0:
                return IMScene$m09PidDataJob$1.showNoDataObtain(this.scene);
            case 1:
                return IMScene$m09PidDataJob$1.showCommunicationFailure(this.scene);
            case 2:
                return IMScene$m09PidDataJob$1.showDetectFailed(this.scene);
            case 3:
                return IMScene$m09PidTestJob$1.showNoDataObtain(this.scene);
            case 4:
                return IMScene$m09PidTestJob$1.showCommunicationFailure(this.scene);
            case 5:
                return IMScene$m09PidTestJob$1.showDetectFailed(this.scene);
            case 6:
                return IMScene$pidDataJob$1.updateImStateAndList(this.scene);
            case 7:
                return IMScene$pidDataJob$1.showDetectFailedOnEnd(this.scene);
            case 8:
                return IMScene$pidDataJob$1.showNoDataObtain(this.scene);
            case 9:
                return IMScene$pidDataJob$1.showCommunicationFailure(this.scene);
            case 10:
                return IMScene$pidDataJob$1.showDetectFailed(this.scene);
            case 11:
                return IMScene$pidTestJob$1.showEmptyDataInfo(this.scene);
            case 12:
                return IMScene$pidTestJob$1.showNoDataObtain(this.scene);
            case 13:
                return IMScene$pidTestJob$1.showCommunicationFailure(this.scene);
            default:
                return IMScene$pidTestJob$1.showDetectFailed(this.scene);
        }
    }
}
