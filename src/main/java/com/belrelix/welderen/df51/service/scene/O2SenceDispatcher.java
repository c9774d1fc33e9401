/*
 * Turns a no-argument Kotlin function call into a call to one static O2Sence-related handler,
 * chosen by the fixed id and given the stored O2Sence. Each id names one outcome of a PID data or
 * test job, such as no data, empty data, communication failure or detection failure. Ids 17 and 18
 * go to the wake-lock release and acquire handlers.
 */
package com.belrelix.welderen.df51.service.scene;

import kotlin.jvm.functions.Function0;

// Forwards to one of the O2Sence lambdas, chosen by id.
public final class O2SenceDispatcher implements Function0 {
    public final int id;
    /**
     * The only argument passed to every handler. The dispatcher itself never reads or changes its
     * state.
     */
    public final O2Sence sence;

    public O2SenceDispatcher(O2Sence o2Sence, int id) {
        this.id = id;
        this.sence = o2Sence;
    }

    @Override
    public final Object invoke() {
        // Ids fall into groups: 0 goes to O2Sence itself, 1–4 go to m01PidDataJob, 5–8 go to
        // m01PidTestJob, 9–11 go to m05PidTestJob, and 12–18 go to pidDataJob. The m05PidTestJob
        // group has no data-empty case, so its ids run one shorter.
        switch (this.id) {
            case 0:
                return O2Sence.m18assertDataEmpty$lambda9(this.sence);
            case 1:
                return O2Sence$m01PidDataJob$1.m22showNoDataObtained$lambda6(this.sence);
            case 2:
                return O2Sence$m01PidDataJob$1.m20showDataEmpty$lambda7(this.sence);
            case 3:
                return O2Sence$m01PidDataJob$1.m19showCommunicationFailure$lambda8(this.sence);
            case 4:
                return O2Sence$m01PidDataJob$1.m21showDetectFailed$lambda11(this.sence);
            case 5:
                return O2Sence$m01PidTestJob$1.m37showNoDataObtained$lambda6(this.sence);
            case 6:
                return O2Sence$m01PidTestJob$1.m36showDataEmpty$lambda5(this.sence);
            case 7:
                return O2Sence$m01PidTestJob$1.m33showCommunicationFailure$lambda8(this.sence);
            case 8:
                return O2Sence$m01PidTestJob$1.m34showDetectFailed$lambda11(this.sence);
            case 9:
                return O2Sence$m05PidTestJob$1.m42showNoDataObtained$lambda6(this.sence);
            case 10:
                return O2Sence$m05PidTestJob$1.m39showCommunicationFailure$lambda8(this.sence);
            case 11:
                return O2Sence$m05PidTestJob$1.m40showDetectFailed$lambda11(this.sence);
            case 12:
                return O2Sence$pidDataJob$1.m48showNoDataObtained$lambda6(this.sence);
            case 13:
                return O2Sence$pidDataJob$1.m47showDataEmpty$lambda5(this.sence);
            case 14:
                return O2Sence$pidDataJob$1.m46showLoadedContent$lambda7(this.sence);
            case 15:
                return O2Sence$pidDataJob$1.m43showCommunicationFailure$lambda8(this.sence);
            case 16:
                return O2Sence$pidDataJob$1.m44showDetectFailed$lambda11(this.sence);
            case 17:
                return O2Sence$pidDataJob$1.m45runReleaseWakeLock(this.sence);
            // Id 18 and any id outside 0–17 reach runAcquireWakeLock, so an unexpected id acquires
            // the wake lock rather than failing.
            default:
                return O2Sence$pidDataJob$1.m41runAcquireWakeLock(this.sence);
        }
    }
}
