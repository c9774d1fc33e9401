// Stand-in for the bytedance Scene library (com.bytedance.scene): the transition of a push or pop. Transitions run at
// once (no animation is played), so the stack changes immediately.
package com.bytedance.scene.animation;

public abstract class NavigationAnimationExecutor {
    /** Animation resources given to PushOptions.Builder.setAnimation(context, enter, exit). */
    public static final class Resource extends NavigationAnimationExecutor {
        public final int enterAnim;
        public final int exitAnim;

        public Resource(int enterAnim, int exitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
        }
    }
}
