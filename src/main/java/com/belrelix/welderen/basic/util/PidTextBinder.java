/*
 * Kotlin Function2 that routes two String values, together with a PIDV and two TextViews captured
 * at construction, to one of nine update lambdas in ELMDataViewUtil and ELMFrameViewUtil. The kind
 * chosen at construction fixes the target for the life of the instance; each invoke returns that
 * lambda's Unit.
 */
package com.belrelix.welderen.basic.util;

import android.widget.TextView;

import com.belrelix.welderen.elm327.bean.PIDV;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PidTextBinder implements Function2 {
    public final int kind;
    /**
     * This and the two TextView fields are passed unchanged on every call; only the two invoke
     * arguments vary.
     */
    public final PIDV pid;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public PidTextBinder(PIDV pidv, TextView firstTextView, TextView secondTextView, int i) {
        this.kind = i;
        this.pid = pidv;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Unit result;
        // Kinds 0 to 4 go to ELMDataViewUtil (the listener's updateUI, then PidAdapter and
        // PidSonAdapter lambdas); 5 to 7 and the default go to ELMFrameViewUtil. Both arguments
        // are cast to String, so any other type throws ClassCastException before the lambda runs.
        switch (this.kind) {
            case 0:
                result = ELMDataViewUtil.OnPIDVChangeListenerImpl.updateUI$lambda$16(this.pid, this.firstTextView, this.secondTextView, (String) first, (String) second);
                break;
            case 1:
                result = ELMDataViewUtil.PidAdapter.bindData$lambda$2$lambda$1(this.pid, this.firstTextView, this.secondTextView, (String) first, (String) second);
                break;
            case 2:
                result = ELMDataViewUtil.PidAdapter.bindData$lambda$4(this.pid, this.firstTextView, this.secondTextView, (String) first, (String) second);
                break;
            case 3:
                result = ELMDataViewUtil.PidSonAdapter.bindData$lambda$3(this.pid, this.firstTextView, this.secondTextView, (String) first, (String) second);
                break;
            case 4:
                result = ELMDataViewUtil.PidSonAdapter.bindData$lambda$6$lambda$5(this.pid, this.firstTextView, this.secondTextView, (String) first, (String) second);
                break;
            case 5:
                result = ELMFrameViewUtil.PidAdapter.bindData$lambda$4(this.pid, this.firstTextView, this.secondTextView, (String) first, (String) second);
                break;
            case 6:
                result = ELMFrameViewUtil.PidAdapter.bindData$lambda$6(this.pid, this.firstTextView, this.secondTextView, (String) first, (String) second);
                break;
            case 7:
                result = ELMFrameViewUtil.PidSonAdapter.bindData$lambda$10(this.pid, this.firstTextView, this.secondTextView, (String) first, (String) second);
                break;
            // Kind 8 and any out-of-range kind reach this PidSonAdapter lambda, so an unexpected
            // kind is not rejected.
            default:
                result = ELMFrameViewUtil.PidSonAdapter.bindData$lambda$12$lambda$11(this.pid, this.firstTextView, this.secondTextView, (String) first, (String) second);
                break;
        }
        return result;
    }
}
