// Stand-in for the bytedance Scene library (com.bytedance.scene): the horizontal slide transition; runs at once.
package com.bytedance.scene.animation.animatorexecutor;

import com.bytedance.scene.animation.NavigationAnimationExecutor;

public class HorizontalTransitionAnimatorExecutor extends NavigationAnimationExecutor {
}
