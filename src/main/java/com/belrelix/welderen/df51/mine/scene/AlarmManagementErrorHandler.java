package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

/**
 * Acts as a two-argument Kotlin callback that takes a network scope and an error, resetting one of
 * two request flags on the alarm-management scene depending on kind.
 */
public final class AlarmManagementErrorHandler implements Function2 {
    public final int kind;

    public final AlarmManagementScene scene;

    public AlarmManagementErrorHandler(AlarmManagementScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object scope, Object error) {
        Object result;
        switch (this.kind) {
            case 0:
                result = AlarmManagementScene.resetPostFlag(this.scene, (AndroidScope) scope, (Throwable) error);
                break;
            default:
                result = AlarmManagementScene.resetGetFlag(this.scene, (AndroidScope) scope, (Throwable) error);
        }
        return result;
    }
}
