// Stand-in for the bytedance Scene library (com.bytedance.scene): services registered on a scene by key, looked up
// through the scene and its parents.
package com.bytedance.scene;

import java.util.HashMap;
import java.util.Map;

public final class Scope {
    private final Scene mScene;
    private final Map<Object, Object> mServices = new HashMap<>();

    Scope(Scene scene) {
        mScene = scene;
    }

    public void register(Object key, Object service) {
        mServices.put(key, service);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Object key) {
        for (Scene scene = mScene; scene != null; scene = scene.getParentScene()) {
            Object service = scene.getScope().mServices.get(key);
            if (service != null) {
                return (T) service;
            }
        }
        return null;
    }
}
