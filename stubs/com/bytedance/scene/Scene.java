// Stand-in for the bytedance Scene library (com.bytedance.scene), which no registry serves: a screen with its own view,
// arguments, lifecycle (androidx Lifecycle), view model store and theme, driven by its NavigationScene or GroupScene.
package com.bytedance.scene;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.scene.navigation.NavigationScene;

public abstract class Scene implements LifecycleOwner, ViewModelStoreOwner {
    private Activity mActivity;
    private Scene mParentScene;
    private Context mSceneContext;
    private LayoutInflater mLayoutInflater;
    private int mThemeResId;
    private View mView;
    private Bundle mArguments;
    private State mState = State.NONE;
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private ViewModelStore mViewModelStore;
    private Scope mScope;

    public void onCreate(Bundle savedInstanceState) {
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPostResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    // ---- driven by the parent scene ----

    public void dispatchAttachActivity(Activity activity) {
        mActivity = activity;
        if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            mLifecycleRegistry = new LifecycleRegistry(this);
        }
    }

    public void dispatchAttachScene(Scene parentScene) {
        mParentScene = parentScene;
    }

    public void dispatchCreate(Bundle savedInstanceState) {
        mState = State.CREATED;
        onCreate(savedInstanceState);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void dispatchCreateView(Bundle savedInstanceState, ViewGroup container) {
        View view = onCreateView(getLayoutInflater(), container, savedInstanceState);
        if (view == null) {
            throw new IllegalArgumentException(getClass().getName() + ".onCreateView returned null");
        }
        view.setTag(R.id.bytedance_scene_view_scene_tag, this);
        mView = view;
    }

    public void dispatchViewCreated(Bundle savedInstanceState) {
        mState = State.VIEW_CREATED;
        onViewCreated(mView, savedInstanceState);
    }

    public void dispatchActivityCreated(Bundle savedInstanceState) {
        mState = State.ACTIVITY_CREATED;
        onActivityCreated(savedInstanceState);
    }

    public void dispatchStart() {
        mState = State.STARTED;
        onStart();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void dispatchResume() {
        mState = State.RESUMED;
        onResume();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        dispatchResumed();
        onPostResume();
    }

    /** Between onResume and onPostResume: a group resumes its children here (it shows itself in its onResume). */
    protected void dispatchResumed() {
    }

    public void dispatchPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mState = State.STARTED;
        onPause();
    }

    public void dispatchStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mState = State.ACTIVITY_CREATED;
        onStop();
    }

    public void dispatchDestroyView() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = State.CREATED;
        onDestroyView();
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }

    public void dispatchDestroy() {
        mState = State.NONE;
        onDestroy();
        if (mViewModelStore != null) {
            mViewModelStore.clear();
            mViewModelStore = null;
        }
    }

    public void dispatchDetachScene() {
        mParentScene = null;
    }

    public void dispatchDetachActivity() {
        mActivity = null;
        mSceneContext = null;
        mLayoutInflater = null;
    }

    /** Brings this scene up to {@code target} (never past its parent), or down from where it is. */
    public void moveState(State target, ViewGroup container) {
        // Each step up passes null as the saved state, so onCreate, onCreateView, onViewCreated
        // and onActivityCreated never get a Bundle to restore from, unlike the Scene library,
        // which hands them the state it saved when restore is on.
        while (mState.compareTo(target) < 0) {
            switch (mState) {
                case NONE:
                    dispatchCreate(null);
                    break;
                case CREATED:
                    dispatchCreateView(null, container);
                    if (mView.getParent() == null && container != null) {
                        container.addView(mView);
                    }
                    dispatchViewCreated(null);
                    break;
                case VIEW_CREATED:
                    dispatchActivityCreated(null);
                    break;
                case ACTIVITY_CREATED:
                    dispatchStart();
                    break;
                case STARTED:
                    dispatchResume();
                    break;
                default:
                    return;
            }
        }
        while (mState.compareTo(target) > 0) {
            switch (mState) {
                case RESUMED:
                    dispatchPause();
                    break;
                case STARTED:
                    dispatchStop();
                    break;
                case ACTIVITY_CREATED:
                case VIEW_CREATED:
                    dispatchDestroyView();
                    break;
                case CREATED:
                    dispatchDestroy();
                    break;
                default:
                    return;
            }
        }
    }

    // ---- what scenes read ----

    public final State getState() {
        return mState;
    }

    public final Activity getActivity() {
        return mActivity;
    }

    public final Activity requireActivity() {
        if (mActivity == null) {
            throw new IllegalStateException("Scene " + this + " is not attached to an activity.");
        }
        return mActivity;
    }

    public final Context getApplicationContext() {
        return mActivity == null ? null : mActivity.getApplicationContext();
    }

    public final Context getSceneContext() {
        if (mActivity == null) {
            return null;
        }
        if (mSceneContext == null) {
            mSceneContext = mThemeResId != 0 ? new ContextThemeWrapper(mActivity, mThemeResId) : mActivity;
        }
        return mSceneContext;
    }

    public final Context requireSceneContext() {
        requireActivity();
        return getSceneContext();
    }

    public final Context requireContext() {
        return requireSceneContext();
    }

    public final LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(requireActivity()).cloneInContext(requireSceneContext());
        }
        return mLayoutInflater;
    }

    public void setTheme(int resId) {
        if (mThemeResId != resId) {
            mThemeResId = resId;
            mSceneContext = null;
            mLayoutInflater = null;
        }
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Scene " + this + " has no view.");
        }
        return mView;
    }

    public final <T extends View> T findViewById(int id) {
        return mView == null ? null : mView.<T>findViewById(id);
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle arguments) {
        mArguments = arguments;
    }

    public final Bundle requireArguments() {
        if (mArguments == null) {
            throw new IllegalStateException("Scene " + this + " has no arguments.");
        }
        return mArguments;
    }

    public final Scene getParentScene() {
        return mParentScene;
    }

    public NavigationScene getNavigationScene() {
        Scene scene = mParentScene;
        while (scene != null && !(scene instanceof NavigationScene)) {
            scene = scene.mParentScene;
        }
        return (NavigationScene) scene;
    }

    public final NavigationScene requireNavigationScene() {
        NavigationScene navigationScene = getNavigationScene();
        if (navigationScene == null) {
            throw new IllegalStateException("Scene " + this + " is not in a NavigationScene.");
        }
        return navigationScene;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (mViewModelStore == null) {
            mViewModelStore = new ViewModelStore();
        }
        return mViewModelStore;
    }

    public final Scope getScope() {
        if (mScope == null) {
            mScope = new Scope(this);
        }
        return mScope;
    }
}
