// Stand-in for the bytedance Scene library (com.bytedance.scene): makes a child scene for GroupScene.createOrReuse.
package com.bytedance.scene.group;

public interface Creator<T> {
    T call();
}
