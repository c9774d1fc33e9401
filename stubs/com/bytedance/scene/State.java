// Stand-in for the bytedance Scene library (com.bytedance.scene), which no registry serves: a scene's lifecycle state.
package com.bytedance.scene;

public enum State {
    NONE, CREATED, VIEW_CREATED, ACTIVITY_CREATED, STARTED, RESUMED
}
