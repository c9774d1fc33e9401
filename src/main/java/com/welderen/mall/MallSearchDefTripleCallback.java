/*
 * Adapts three-argument handlers to Kotlin's Function3, with each branch casting the target and
 * arguments to its own types. Kind 0 handles a history tag click on a MallSearchDefScene, kind 1
 * forwards to MutexImpl, and any other kind passes a throwable, Unit and context to
 * SemaphoreAndMutexImpl.
 */
package com.welderen.mall;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class MallSearchDefTripleCallback implements Function3 {
    public final int kind;

    public final Object target;

    public MallSearchDefTripleCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                return MallSearchDefScene.onHistoryTagClick((MallSearchDefScene) target, (View) obj, (String) obj2, (Integer) obj3);
            case 1:
                // Only the first argument is cast here; the other two are passed on untyped.
                return MutexImpl.c((MutexImpl) target, (SelectInstance) obj, obj2, obj3);
            default:
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) target, (Throwable) obj, (Unit) obj2, (CoroutineContext) obj3);
        }
    }
}
