/*
 * Wraps a flag and an EVAP test job as a one-argument Kotlin function; each invoke casts its
 * argument to String and returns what EVAPTestJob.checkEvapResponse gives for all three.
 */
package app.callback2;

import com.belrelix.welderen.basic.elm327job.EVAPTestJob;

import kotlin.jvm.functions.Function1;

public final class EvapTestInvoker implements Function1 {
    public final boolean flag;
    public final EVAPTestJob job;

    public EvapTestInvoker(boolean z, EVAPTestJob eVAPTestJob) {
        this.flag = z;
        this.job = eVAPTestJob;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return EVAPTestJob.checkEvapResponse(this.flag, this.job, (String) obj);
    }
}
