package com.zenmeno.tpms.repository;

import kotlin.jvm.functions.Function0;

/**
 * Shared Function0 for the ignoreResult handlers. Key 0 to 2 pick share, showDialog and
 * startActivityForResult, and every other key picks takePicture.
 */
public final class ActivityRepositoryInvoker0 implements Function0 {
    public final int reflectionInvokeKey;

    public ActivityRepositoryInvoker0(int reflectionInvokeKey) {
        this.reflectionInvokeKey = reflectionInvokeKey;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.reflectionInvokeKey) {
            case 0:
                return ActivityRepository$share$flow$1.ignoreResult();
            case 1:
                return ActivityRepository$showDialog$1.ignoreResult();
            case 2:
                return ActivityRepository$startActivityForResult$1.ignoreResult();
            default:
                return ActivityRepository$takePicture$1.ignoreResult();
        }
    }
}
