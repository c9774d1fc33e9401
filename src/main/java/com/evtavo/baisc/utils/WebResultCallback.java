/*
 * A PushResultCallback from the bytedance scene library that passes each result, together with the
 * stored Kotlin function, to one of two WebUtilsKt helpers chosen by kind.
 */
package com.evtavo.baisc.utils;

import com.bytedance.scene.interfaces.PushResultCallback;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WebResultCallback implements PushResultCallback {
    /**
     * Kind 0 needs a Function1 and any other kind needs a Function0, because onResult casts the
     * function to match. A mismatched pair throws ClassCastException when the result arrives.
     */
    public final Function function;
    public final int kind;

    public WebResultCallback(Function function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onResult(Object any) {
        switch (kind) {
            case 0:
                WebUtilsKt.runStartSceneForUrlResult((Function1) function, any);
                return;
            default:
                WebUtilsKt.runStartWebForUrlResult((Function0) function, any);
        }
    }
}
