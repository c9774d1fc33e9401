/*
 * Reacts to a checked change on one of three feedback type buttons by calling the matching
 * FeedbackTypeScene handler. Each call gets the scene, the type layout binding, the two drawables,
 * the button and its new checked state. The drawables are fixed at construction and passed in the
 * same order on every branch, so how they are applied is up to each handler.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import com.belrelix.welderen.df51.mine.databinding.LayoutFeedbackTypeBinding;

public final class FeedbackTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which scene handler this listener forwards to
    public final int kind;
    public final LayoutFeedbackTypeBinding binding;
    public final FeedbackTypeScene scene;
    public final Drawable selectedDrawable;
    public final Drawable unselectedDrawable;

    /**
     * Argument order is scene, binding, selected drawable, unselected drawable, then kind;
     * swapping the two drawables reverses them in every handler call.
     */
    public FeedbackTypeCheckedListener(FeedbackTypeScene feedbackTypeScene, LayoutFeedbackTypeBinding layoutFeedbackTypeBinding, Drawable drawable, Drawable drawable2, int i) {
        kind = i;
        this.scene = feedbackTypeScene;
        this.binding = layoutFeedbackTypeBinding;
        this.selectedDrawable = drawable;
        this.unselectedDrawable = drawable2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Kinds 0 and 1 pick the first two handlers, while kind 2 and any other value pick
        // onType3Checked.
        switch (kind) {
            case 0: {
                // The drawables go into locals only to be passed on; the fields are final and
                // never change.
                Drawable drawable = this.selectedDrawable;
                Drawable drawable2 = this.unselectedDrawable;
                FeedbackTypeScene.onType1Checked(this.scene, this.binding, drawable, drawable2, compoundButton, z);
                return;
            }
            case 1: {
                Drawable drawable5 = this.selectedDrawable;
                Drawable drawable6 = this.unselectedDrawable;
                FeedbackTypeScene.onType2Checked(this.scene, this.binding, drawable5, drawable6, compoundButton, z);
                return;
            }
            default: {
                Drawable drawable3 = this.selectedDrawable;
                Drawable drawable4 = this.unselectedDrawable;
                FeedbackTypeScene.onType3Checked(this.scene, this.binding, drawable3, drawable4, compoundButton, z);
                return;
            }
        }
    }
}
