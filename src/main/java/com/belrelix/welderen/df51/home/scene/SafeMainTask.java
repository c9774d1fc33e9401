/*
 * Binds a DTC detail scene and a kind code into a two-argument callback that receives a scope and
 * a throwable. It forwards both, with the scene, to the finally handler of one request.
 */
package com.belrelix.welderen.df51.home.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class SafeMainTask implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ELMDTCDetailScene scene;

    public /* synthetic */ SafeMainTask(ELMDTCDetailScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object param1Object, Object param1Object2) {
        int kind = this.kind;
        // Both arguments are cast before the switch, so a wrong argument type throws whatever the
        // kind; a null throwable passes the cast.
        AndroidScope scope = (AndroidScope) param1Object;
        Throwable throwable = (Throwable) param1Object2;
        // Kinds 0 to 4 each pick a handler; any other value runs the details-request finally
        // handler.
        switch (kind) {
            case 0: return ELMDTCDetailScene.onClickFinally(scene, scope, throwable);
            case 1: return ELMDTCDetailScene.onCancelCommentFinally(scene, scope, throwable);
            case 2: return ELMDTCDetailScene.onEditDislikeFinally(scene, scope, throwable);
            case 3: return ELMDTCDetailScene.onRequestOBDDetailsFinally(scene, scope, throwable);
            case 4: return ELMDTCDetailScene.onSubmitCommentFinally(scene, scope, throwable);
            default: return ELMDTCDetailScene.onRequestDetailsFinally(scene, scope, throwable);
        }
    }
}
