// Stand-in for the bytedance Scene library (com.bytedance.scene): the transition of a push or pop. Transitions run at
// once (no animation is played), so the stack changes immediately.
package com.bytedance.scene.animation;

public abstract class NavigationAnimationExecutor {
}
