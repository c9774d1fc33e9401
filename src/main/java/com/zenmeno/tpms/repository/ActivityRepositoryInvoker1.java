package com.zenmeno.tpms.repository;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * One Function1 class serves several ActivityRepository callbacks. reflectionInvokeKey selects the
 * target and producerScope is the channel the result is sent to.
 */
public final class ActivityRepositoryInvoker1 implements Function1 {
    public final int reflectionInvokeKey;
    public final ProducerScope producerScope;

    public ActivityRepositoryInvoker1(ProducerScope producerScope, int reflectionInvokeKey) {
        this.reflectionInvokeKey = reflectionInvokeKey;
        this.producerScope = producerScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Keys 0 to 2 are mapped explicitly; any other key falls through to the takePicture
        // handler.
        switch (this.reflectionInvokeKey) {
            case 0:
                return ActivityRepository$share$flow$1.sendResultCode(producerScope, (ActivityResult) obj);
            case 1:
                {
                    // Unboxing means a null argument throws NullPointerException here.
                    int intValue = (Integer) obj;
                    return ActivityRepository$showDialog$1.sendButtonId(producerScope, intValue);
                }
            case 2:
                return ActivityRepository$startActivityForResult$1.sendActivityResult(producerScope, (ActivityResult) obj);
            default:
                return ActivityRepository$takePicture$1.sendPicture(producerScope, (String) obj);
        }
    }
}
