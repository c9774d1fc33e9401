/*
 * Holds process-wide boolean switches as static fields, each false until some code sets it.
 */
package com.bytedance.scene;

public class SceneGlobalConfig {

    /**
     * Volatile, so a value set on one thread is seen by reads on others.
     */
    public static volatile boolean shouldSkipDispatchWindowFocusChangeToNotReadyScene;

    public static volatile boolean sceneLifecycleCallbackObjectCreationOpt;

    public static volatile boolean validateScopeAndViewModelStoreSceneClassStrategy;

}
