// Stand-in for the bytedance Scene library (com.bytedance.scene), which no registry serves: how a scene is pushed
// (result callback, scenes removed first, clear task/current, translucent). A push runs at once, so the animation given
// to the builder is not kept.
package com.bytedance.scene.interfaces;

import android.content.Context;

import com.bytedance.scene.Scene;
import com.bytedance.scene.animation.NavigationAnimationExecutor;

public final class PushOptions {
    public interface Predicate<T> {
        boolean apply(T t);
    }

    /** Removes the scenes of one class already on the stack. */
    public static class SingleTaskPredicate implements Predicate<Scene> {
        private final Class<? extends Scene> mSceneClass;

        public SingleTaskPredicate(Class<? extends Scene> sceneClass) {
            mSceneClass = sceneClass;
        }

        @Override
        public boolean apply(Scene scene) {
            return scene.getClass() == mSceneClass;
        }
    }

    private final PushResultCallback mPushResultCallback;
    private final Predicate<Scene> mRemovePredicate;
    private final boolean mClearTask;
    private final boolean mClearCurrent;
    private final boolean mTranslucent;

    private PushOptions(Builder builder) {
        mPushResultCallback = builder.mPushResultCallback;
        mRemovePredicate = builder.mRemovePredicate;
        mClearTask = builder.mClearTask;
        mClearCurrent = builder.mClearCurrent;
        mTranslucent = builder.mTranslucent;
    }

    public PushResultCallback getPushResultCallback() {
        return mPushResultCallback;
    }

    public Predicate<Scene> getRemovePredicate() {
        return mRemovePredicate;
    }

    public boolean isClearTask() {
        return mClearTask;
    }

    public boolean isClearCurrent() {
        return mClearCurrent;
    }

    public boolean isTranslucent() {
        return mTranslucent;
    }

    public static class Builder {
        private PushResultCallback mPushResultCallback;
        private Predicate<Scene> mRemovePredicate;
        private boolean mClearTask;
        private boolean mClearCurrent;
        private boolean mTranslucent;

        public Builder setPushResultCallback(PushResultCallback callback) {
            mPushResultCallback = callback;
            return this;
        }

        public Builder setRemovePredicate(Predicate<Scene> predicate) {
            mRemovePredicate = predicate;
            return this;
        }

        public Builder clearTask() {
            mClearTask = true;
            return this;
        }

        public Builder clearCurrent() {
            mClearCurrent = true;
            return this;
        }

        public Builder setTranslucent(boolean translucent) {
            mTranslucent = translucent;
            return this;
        }

        /**
         * The Scene library keeps this executor on the options and plays it for the push; this
         * stub drops it and returns the builder unchanged.
         */
        public Builder setAnimation(NavigationAnimationExecutor executor) {
            return this;
        }

        /**
         * The Scene library builds an animation from these two resources for the push; this stub
         * ignores all three arguments.
         */
        public Builder setAnimation(Context context, int enterAnim, int exitAnim) {
            return this;
        }

        public PushOptions build() {
            return new PushOptions(this);
        }
    }
}
