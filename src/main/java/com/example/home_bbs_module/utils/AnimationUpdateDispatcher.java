/*
 * Passes each ValueAnimator frame to one of three static update handlers, chosen by the kind code
 * fixed at construction. Host and target are stored as plain objects and cast for that kind, so
 * callers must pair each kind with matching types.
 */
package com.example.home_bbs_module.utils;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.evtavo.diagnosebase.view.ScanView;

public final class AnimationUpdateDispatcher
        implements ValueAnimator.AnimatorUpdateListener {


    public final Object host;

    public final Object target;

    public final int kind;

    /**
     * Shortcut for the default branch, which moves a block in a ScanView.
     */
    public AnimationUpdateDispatcher(View target, ScanView host) {
        this.kind = 2;
        this.target = target;
        this.host = host;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Kind 0 needs a Drawable host and View target, and kind 1 needs an
        // ExpandCollapseAnimationHelper host and Rect target. Any other value goes to ScanView,
        // and a wrong type throws ClassCastException on the first frame.
        switch (this.kind) {
            case 0: {
                BackgroundAnimator.onFadeChangeUpdate((Drawable) this.host, (View) this.target, animator);
                break;
            }
            case 1: {
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) this.host, (Rect) this.target, animator);
                break;
            }
            default: {
                ScanView.updateBlockPosition((View) this.target, (ScanView) this.host, animator);
                break;
            }
        }
    }

    public AnimationUpdateDispatcher(Object host, Object target, int kind) {
        this.kind = kind;
        this.host = host;
        this.target = target;
    }

}
