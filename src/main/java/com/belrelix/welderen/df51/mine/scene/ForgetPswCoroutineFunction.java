package com.belrelix.welderen.df51.mine.scene;

import com.belrelix.welderen.df51.mine.databinding.SceneForgetPswBinding;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapts the forgot-password code countdown to a one-argument Kotlin function, using kind to
 * decide whether the incoming value is the coroutine scope at start or an integer tick.
 */
public final class ForgetPswCoroutineFunction implements Function1 {
    public final int kind;

    public final SceneForgetPswBinding binding;

    public final ForgetPswScene scene;

    /**
     * The kind must match what the caller will pass in: 0 for a CoroutineScope, anything else for
     * an Integer.
     */
    public ForgetPswCoroutineFunction(SceneForgetPswBinding binding, ForgetPswScene scene, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;
        switch (this.kind) {
            case 0:
                // The value is cast before the call, so a tick passed to a kind-0 instance, or a
                // scope passed to any other kind, throws ClassCastException.
                result = ForgetPswScene$getCode$1.onStart(this.binding, this.scene, (CoroutineScope) value);
                break;
            default:
                result = ForgetPswScene$getCode$1.onTick(this.binding, this.scene, (Integer) value);
        }
        return result;
    }
}
