package com.belrelix.welderen.df51.mine.scene;

import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.databinding.SceneForgetPswBinding;
import com.belrelix.welderen.df51.mine.databinding.SceneRegisterBinding;
import com.drake.net.scope.AndroidScope;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

import kotlin.jvm.functions.Function2;

/**
 * Acts as an error callback shared by the forgot-password and registration screens, keeping a
 * loosely typed binding and scene and casting them to the concrete pair that matches the kind
 * code.
 */
public final class BindingSceneCallback implements Function2 {
    public final int kind;

    public final ViewDataBinding binding;

    public final MvvmScene scene;

    /**
     * Construction does no type check, so a wrong binding or scene for the given kind only fails
     * when invoke runs.
     */
    public BindingSceneCallback(ViewDataBinding binding, MvvmScene scene, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object scope, Object error) {
        Object result;
        switch (this.kind) {
            case 0:
                // Kind 0 needs a SceneForgetPswBinding with a ForgetPswScene; any other kind needs
                // a SceneRegisterBinding with a RegistScene, or the casts throw
                // ClassCastException.
                result = ForgetPswScene.onGetCodeError((SceneForgetPswBinding) this.binding, (ForgetPswScene) this.scene, (AndroidScope) scope, (Throwable) error);
                break;
            default:
                result = RegistScene.onGetCodeError((SceneRegisterBinding) this.binding, (RegistScene) this.scene, (AndroidScope) scope, (Throwable) error);
        }
        return result;
    }
}
