// Stand-in for the bytedance Scene library (com.bytedance.scene), which no registry serves: puts a NavigationScene
// (with the root scene class and its arguments) into the activity's content view and drives it from the activity's
// lifecycle (start, resume, pause, stop, destroy).
package com.bytedance.scene;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.navigation.NavigationScene;

public final class NavigationSceneUtility {
    private NavigationSceneUtility() {
    }

    public static Builder setupWithActivity(Activity activity, Class<? extends Scene> rootSceneClazz) {
        return new Builder(activity, rootSceneClazz);
    }

    public static final class Builder {
        private final Activity mActivity;
        private final Class<? extends Scene> mRootSceneClazz;
        private Bundle mRootSceneArguments;
        private boolean mSupportRestore;

        private Builder(Activity activity, Class<? extends Scene> rootSceneClazz) {
            mActivity = activity;
            mRootSceneClazz = rootSceneClazz;
        }

        public Builder rootSceneArguments(Bundle arguments) {
            mRootSceneArguments = arguments;
            return this;
        }

        /** Kept for the callers; the stack is not restored after process death (a new root is made). */
        public Builder supportRestore(boolean supportRestore) {
            mSupportRestore = supportRestore;
            return this;
        }

        /**
         * Unlike the Scene library, which hosts the NavigationScene in a fragment it adds to the
         * activity, this stub drives the scene straight from the activity's androidx Lifecycle, so
         * the activity must be a LifecycleOwner or the cast below throws ClassCastException.
         */
        public SceneDelegate build() {
            final NavigationScene navigationScene = new NavigationScene(mRootSceneClazz, mRootSceneArguments);
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            navigationScene.dispatchAttachActivity(mActivity);
            navigationScene.dispatchAttachScene(null);
            navigationScene.moveState(State.ACTIVITY_CREATED, content);
            ((LifecycleOwner) mActivity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStart(LifecycleOwner owner) {
                    navigationScene.moveState(State.STARTED, null);
                }

                @Override
                public void onResume(LifecycleOwner owner) {
                    navigationScene.moveState(State.RESUMED, null);
                }

                @Override
                public void onPause(LifecycleOwner owner) {
                    navigationScene.moveState(State.STARTED, null);
                }

                @Override
                public void onStop(LifecycleOwner owner) {
                    navigationScene.moveState(State.ACTIVITY_CREATED, null);
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                    navigationScene.moveState(State.NONE, null);
                    navigationScene.dispatchDetachScene();
                    navigationScene.dispatchDetachActivity();
                }
            });
            return new SceneDelegate() {
                @Override
                public boolean onBackPressed() {
                    return navigationScene.getState() != State.NONE && navigationScene.onBackPressed();
                }

                @Override
                public NavigationScene getNavigationScene() {
                    return navigationScene;
                }
            };
        }
    }
}
