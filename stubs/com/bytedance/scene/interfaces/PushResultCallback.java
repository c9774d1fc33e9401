// Stand-in for the bytedance Scene library (com.bytedance.scene): receives what a pushed scene set as its result.
package com.bytedance.scene.interfaces;

public interface PushResultCallback {
    void onResult(Object result);
}
