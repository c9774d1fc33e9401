/*
 * Receives the result of a pushed scene and hands it, together with the stored registration
 * binding and scene, to ActivityDeviceScene.onScanResult.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.bytedance.scene.interfaces.PushResultCallback;
import com.belrelix.welderen.df51.mine.databinding.SnRegisterFragmentBinding;

public final class ActivityDevicePushCallback implements PushResultCallback {
    public final SnRegisterFragmentBinding binding;
    public final ActivityDeviceScene scene;

    /**
     * Takes the scene first and the binding second, while onScanResult takes the binding first.
     */
    public ActivityDevicePushCallback(ActivityDeviceScene activityDeviceScene, SnRegisterFragmentBinding snRegisterFragmentBinding) {
        this.binding = snRegisterFragmentBinding;
        this.scene = activityDeviceScene;
    }

    @Override
    public final void onResult(Object obj) {
        ActivityDeviceScene.onScanResult(this.binding, this.scene, obj);
    }
}
