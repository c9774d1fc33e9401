/*
 * Catch and finally callback for the change-password network scope: invoke casts its inputs to
 * AndroidScope and Throwable and hands them with the scene to onChangePswCatch for kind 0,
 * otherwise to onChangePswFinally.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class ChangePswErrorHandler implements Function2 {
    public final int kind;
    public final ChangePswScene scene;

    public ChangePswErrorHandler(ChangePswScene changePswScene, int i) {
        this.kind = i;
        this.scene = changePswScene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        // Both casts run before the switch, so wrong argument types fail for every kind; a null
        // Throwable passes the cast unchanged.
        switch (i) {
            case 0:
                return ChangePswScene.onChangePswCatch(this.scene, androidScope, th);
            default:
                return ChangePswScene.onChangePswFinally(this.scene, androidScope, th);
        }
    }
}
