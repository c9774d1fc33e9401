/*
 * Two-argument function that passes a scope, a throwable and one stored target to a scene's
 * onScopeResult, chosen by kind, and returns what that call returns. Kinds 0 to 6 expect the
 * target to be the scene itself, and the default branch expects a SceneRegisterBinding instead.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.belrelix.welderen.df51.mine.databinding.SceneRegisterBinding;
import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class SceneResultHandler implements Function2 {
    // Selects which scope handler this instance forwards to
    public final int kind;
    /**
     * Typed as Object so one class can hold either a scene or a binding; a target of the wrong
     * type for its kind throws ClassCastException when invoke runs, not at construction.
     */
    public final Object target;

    public SceneResultHandler(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return AboutUsScene.onScopeResult((AboutUsScene) this.target, (AndroidScope) obj, (Throwable) obj2);
            case 1:
                return AddVehicleScene.onScopeResult((AddVehicleScene) this.target, (AndroidScope) obj, (Throwable) obj2);
            case 2:
                return ChooseJobScene.onScopeResult((ChooseJobScene) this.target, (AndroidScope) obj, (Throwable) obj2);
            case 3:
                return FcaBuyScene.onScopeResult((FcaBuyScene) this.target, (AndroidScope) obj, (Throwable) obj2);
            case 4:
                return FeedBackHistoryScene.onScopeResult((FeedBackHistoryScene) this.target, (AndroidScope) obj, (Throwable) obj2);
            case 5:
                return FeedbackSubmitScene.onScopeResult((FeedbackSubmitScene) this.target, (AndroidScope) obj, (Throwable) obj2);
            case 6:
                return HelpScene.onScopeResult((HelpScene) this.target, (AndroidScope) obj, (Throwable) obj2);
            // Kind 7 and any value outside 0 to 6 land here.
            default:
                return RegistScene.onScopeResult((SceneRegisterBinding) this.target, (AndroidScope) obj, (Throwable) obj2);
        }
    }
}
