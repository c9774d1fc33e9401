/*
 * Wraps two RegistScene$getCode$2 helpers as one Kotlin function, both given the scene and the
 * register binding. Which helper runs depends on which constructor built the instance.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.belrelix.welderen.df51.mine.databinding.SceneRegisterBinding;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class RegistCodeFunction implements Function1 {

  public final int kind;
  public final SceneRegisterBinding binding;
  public final RegistScene scene;

  /**
   * The scene-first argument order sets kind 0, so invoke expects a CoroutineScope.
   */
  public RegistCodeFunction(RegistScene registScene, SceneRegisterBinding sceneRegisterBinding) {
    this.kind = 0;
    this.scene = registScene;
    this.binding = sceneRegisterBinding;
  }

  /**
   * The binding-first argument order sets kind 1, so invoke expects a non-null Integer to unbox.
   */
  public RegistCodeFunction(SceneRegisterBinding sceneRegisterBinding, RegistScene registScene) {
    this.kind = 1;
    this.binding = sceneRegisterBinding;
    this.scene = registScene;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (this.kind) {
      case 0:
        return RegistScene$getCode$2.onClick$lambda$2$lambda$1(this.scene,
            this.binding, (CoroutineScope) p1);
      default:
        return RegistScene$getCode$2.onClick$lambda$3(this.binding, this.scene, ((Integer) p1).intValue());
    }
  }
}
