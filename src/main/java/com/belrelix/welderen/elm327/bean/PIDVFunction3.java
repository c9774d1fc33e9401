/*
 * Turns a three-argument Kotlin function call into one of two calls, chosen by the fixed id. Id 0
 * calls the PIDW son callback with an IVal, a PIDV and a boolean. Any other id calls the coroutine
 * cancellation handler with the stored function.
 */
package com.belrelix.welderen.elm327.bean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;

// Forwards to the PIDW callback or the coroutine cancellation handler, chosen by id.
public final class PIDVFunction3 implements Function3 {
    public final int id;
    public final Function1 function;

    public PIDVFunction3(int id, Function1 function1) {
        this.id = id;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                // The casts fix the argument order: IVal, PIDV, then Boolean. A null third
                // argument throws on unboxing.
                return PIDW.m35notifySonCallback$lambda1$lambda0(this.function, (IVal) obj, (PIDV) obj2, ((Boolean) obj3).booleanValue());
            default:
                return CancellableContinuationImpl.a(this.function, (Throwable) obj, obj2, (CoroutineContext) obj3);
        }
    }
}
