package com.zenmeno.tpms.repository;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Function0 that reports a cancellation to producerScope. Key 0 goes to showDialog and any
 * non-zero key goes to takePicture.
 */
public final class ProducerScopeInvoker0 implements Function0 {
    public final int reflectionInvokeKey;
    public final ProducerScope producerScope;

    public ProducerScopeInvoker0(ProducerScope producerScope, int reflectionInvokeKey) {
        this.reflectionInvokeKey = reflectionInvokeKey;
        this.producerScope = producerScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.reflectionInvokeKey != 0 ? ActivityRepository$takePicture$1.sendNoPicture(producerScope) : ActivityRepository$showDialog$1.sendCancelled(producerScope);
    }
}
