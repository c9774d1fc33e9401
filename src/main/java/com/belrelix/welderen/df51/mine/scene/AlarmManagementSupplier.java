/*
 * Wraps one of three static AlarmManagementScene callbacks as a no-argument Kotlin function, so
 * the scene can be handed to code that expects a Function0; the kind fixed at construction picks
 * the callback.
 */
package com.belrelix.welderen.df51.mine.scene;

import kotlin.jvm.functions.Function0;

public final class AlarmManagementSupplier implements Function0 {
    public final int kind;
    public final AlarmManagementScene scene;

    public AlarmManagementSupplier(AlarmManagementScene alarmManagementScene, int i) {
        this.kind = i;
        this.scene = alarmManagementScene;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 shows loading and 1 shows content; any other value, not only 2, falls through to
        // notifyListChanged, and invoke returns that method's result.
        switch (this.kind) {
            case 0:
                return AlarmManagementScene.showLoading(this.scene);
            case 1:
                return AlarmManagementScene.showContent(this.scene);
            default:
                return AlarmManagementScene.notifyListChanged(this.scene);
        }
    }
}
