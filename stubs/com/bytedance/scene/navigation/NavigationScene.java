// Stand-in for the bytedance Scene library (com.bytedance.scene), which no registry serves: the stack of scenes in
// the activity's content view. A push creates the scene (arguments given) and brings it to this scene's state while the
// one below pauses and stops (or only pauses, under a translucent scene); pop and remove take a scene down to
// destroyed, bring the one below back and give the push result to the push's PushResultCallback.
package com.bytedance.scene.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.R;
import com.bytedance.scene.Scene;
import com.bytedance.scene.State;
import com.bytedance.scene.interfaces.PushOptions;
import com.bytedance.scene.interfaces.PushResultCallback;

import java.util.ArrayList;
import java.util.List;

public class NavigationScene extends Scene {
    public enum TranslucentOption {
        TO_TRANSLUCENT, TO_OPAQUE
    }

    private static final class Record {
        final Scene scene;
        final PushResultCallback callback;
        boolean translucent;
        Object result;

        Record(Scene scene, PushOptions options) {
            this.scene = scene;
            this.callback = options == null ? null : options.getPushResultCallback();
            this.translucent = options != null && options.isTranslucent();
        }
    }

    private static final class BackRecord {
        final LifecycleOwner owner;
        final OnBackPressedListener listener;

        BackRecord(LifecycleOwner owner, OnBackPressedListener listener) {
            this.owner = owner;
            this.listener = listener;
        }
    }

    private final Class<? extends Scene> mRootSceneClass;
    private final Bundle mRootSceneArguments;
    private final List<Record> mRecords = new ArrayList<>();
    private final List<BackRecord> mBackRecords = new ArrayList<>();
    private final List<Runnable> mPending = new ArrayList<>();
    private boolean mBusy;
    private FrameLayout mContent;

    public NavigationScene(Class<? extends Scene> rootSceneClass, Bundle rootSceneArguments) {
        mRootSceneClass = rootSceneClass;
        mRootSceneArguments = rootSceneArguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContent = new FrameLayout(requireSceneContext());
        mContent.setId(R.id.navigation_scene_content);
        return mContent;
    }

    @Override
    public NavigationScene getNavigationScene() {
        return this;
    }

    // ---- the stack ----

    public void push(Class<? extends Scene> clazz) {
        push(clazz, null, null);
    }

    public void push(Class<? extends Scene> clazz, Bundle arguments) {
        push(clazz, arguments, null);
    }

    public void push(Class<? extends Scene> clazz, Bundle arguments, PushOptions pushOptions) {
        Scene scene = newScene(clazz);
        if (arguments != null) {
            scene.setArguments(arguments);
        }
        push(scene, pushOptions);
    }

    public void push(Scene scene) {
        push(scene, null);
    }

    public void push(final Scene scene, final PushOptions pushOptions) {
        run(() -> {
            if (findRecord(scene) != null) {
                throw new IllegalArgumentException("Scene " + scene + " is already pushed");
            }
            Record current = top();
            if (pushOptions != null && pushOptions.isClearTask()) {
                for (Record record : new ArrayList<>(mRecords)) {
                    finish(record, false);
                }
                current = null;
            } else if (pushOptions != null && pushOptions.getRemovePredicate() != null) {
                for (Record record : new ArrayList<>(mRecords)) {
                    if (pushOptions.getRemovePredicate().apply(record.scene)) {
                        finish(record, false);
                        if (record == current) {
                            current = null;
                        }
                    }
                }
            }
            mRecords.add(new Record(scene, pushOptions));
            if (getActivity() != null) {
                scene.dispatchAttachActivity(getActivity());
                scene.dispatchAttachScene(this);
            }
            syncStack();
            if (current != null && pushOptions != null && pushOptions.isClearCurrent()) {
                finish(current, false);
            }
        });
    }

    public void pop() {
        run(() -> {
            if (mRecords.size() > 1) {
                // The Scene library runs the pop through a transition animation before the scene
                // goes down; this stub finishes the top record at once.
                finish(top(), true);
            }
        });
    }

    public void popToRoot() {
        run(() -> {
            while (mRecords.size() > 1) {
                finish(top(), false);
            }
            syncStack();
        });
    }

    public void remove(final Scene scene) {
        run(() -> {
            Record record = findRecord(scene);
            if (record != null) {
                finish(record, true);
            }
        });
    }

    public void setResult(Scene scene, Object result) {
        Record record = findRecord(scene);
        if (record != null) {
            record.result = result;
        }
    }

    public List<Scene> getSceneList() {
        List<Scene> list = new ArrayList<>();
        for (Record record : mRecords) {
            list.add(record.scene);
        }
        return list;
    }

    /** The stack, bottom first, as the scenes' class names. */
    public String getStackHistory() {
        StringBuilder history = new StringBuilder();
        for (Record record : mRecords) {
            history.append(record.scene.getClass().getSimpleName()).append(record.translucent ? "(translucent)" : "")
                    .append(" ");
        }
        return history.toString().trim();
    }

    public Scene getCurrentScene() {
        Record top = top();
        return top == null ? null : top.scene;
    }

    public void changeSceneTranslucent(Scene scene, TranslucentOption option) {
        Record record = findRecord(scene);
        if (record != null) {
            record.translucent = option == TranslucentOption.TO_TRANSLUCENT;
            run(this::syncStack);
        }
    }

    // ---- back ----

    public void addOnBackPressedListener(final LifecycleOwner owner, final OnBackPressedListener listener) {
        final BackRecord backRecord = new BackRecord(owner, listener);
        mBackRecords.add(backRecord);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                mBackRecords.remove(backRecord);
                source.getLifecycle().removeObserver(this);
            }
        });
    }

    /** The newest listener of a started owner first; else pops the top scene. False when only the root is left. */
    public boolean onBackPressed() {
        List<BackRecord> records = new ArrayList<>(mBackRecords);
        for (int i = records.size() - 1; i >= 0; i--) {
            BackRecord backRecord = records.get(i);
            if (backRecord.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                    && backRecord.listener.onBackPressed()) {
                return true;
            }
        }
        if (mRecords.size() > 1) {
            pop();
            return true;
        }
        return false;
    }

    // ---- lifecycle ----

    @Override
    public void dispatchCreate(Bundle savedInstanceState) {
        super.dispatchCreate(savedInstanceState);
        if (mRecords.isEmpty() && mRootSceneClass != null) {
            Scene root = newScene(mRootSceneClass);
            root.setArguments(mRootSceneArguments);
            mRecords.add(new Record(root, null));
            root.dispatchAttachActivity(getActivity());
            root.dispatchAttachScene(this);
        }
        run(this::syncStack);
    }

    @Override
    public void dispatchViewCreated(Bundle savedInstanceState) {
        super.dispatchViewCreated(savedInstanceState);
        run(this::syncStack);
    }

    @Override
    public void dispatchActivityCreated(Bundle savedInstanceState) {
        super.dispatchActivityCreated(savedInstanceState);
        run(this::syncStack);
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
        run(this::syncStack);
    }

    @Override
    public void dispatchResume() {
        super.dispatchResume();
        run(this::syncStack);
    }

    @Override
    public void dispatchPause() {
        downAll(State.STARTED);
        super.dispatchPause();
    }

    @Override
    public void dispatchStop() {
        downAll(State.ACTIVITY_CREATED);
        super.dispatchStop();
    }

    @Override
    public void dispatchDestroyView() {
        downAll(State.CREATED);
        super.dispatchDestroyView();
    }

    @Override
    public void dispatchDestroy() {
        downAll(State.NONE);
        super.dispatchDestroy();
    }

    // ---- inner work ----

    private static Scene newScene(Class<? extends Scene> clazz) {
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create scene " + clazz.getName(), e);
        }
    }

    private Record top() {
        return mRecords.isEmpty() ? null : mRecords.get(mRecords.size() - 1);
    }

    private Record findRecord(Scene scene) {
        for (Record record : mRecords) {
            if (record.scene == scene) {
                return record;
            }
        }
        return null;
    }

    /** Runs stack work one piece at a time: work asked for from a lifecycle callback runs after the current piece. */
    private void run(Runnable work) {
        mPending.add(work);
        if (mBusy) {
            return;
        }
        mBusy = true;
        try {
            while (!mPending.isEmpty()) {
                mPending.remove(0).run();
            }
        } finally {
            mBusy = false;
            mPending.clear();
        }
    }

    /** Takes a record off the stack: down to destroyed, then its push result to its callback. */
    private void finish(Record record, boolean bringBackBelow) {
        mRecords.remove(record);
        Scene scene = record.scene;
        if (scene.getState().compareTo(State.STARTED) > 0) {
            scene.moveState(State.STARTED, null);
        }
        if (bringBackBelow) {
            syncStack();
        }
        scene.moveState(State.NONE, null);
        scene.dispatchDetachScene();
        scene.dispatchDetachActivity();
        if (record.callback != null) {
            record.callback.onResult(record.result);
        }
    }

    private void downAll(State state) {
        for (int i = mRecords.size() - 1; i >= 0; i--) {
            Scene scene = mRecords.get(i).scene;
            if (scene.getState().compareTo(state) > 0) {
                scene.moveState(state, null);
            }
        }
    }

    /**
     * Brings every scene to where it belongs: the top one to this scene's state, the ones under a translucent scene
     * at most started (and shown), the others at most activity-created with their views gone. Scenes go down
     * first (top to bottom), then up (bottom to top).
     */
    private void syncStack() {
        if (getState() == State.NONE) {
            return;
        }
        int size = mRecords.size();
        State[] targets = new State[size];
        boolean[] visible = new boolean[size];
        boolean shown = true;
        State cap = getState();
        for (int i = size - 1; i >= 0; i--) {
            State target = cap;
            if (getView() == null && target.compareTo(State.CREATED) > 0) {
                target = State.CREATED;
            }
            targets[i] = target;
            visible[i] = shown;
            if (!(shown && mRecords.get(i).translucent)) {
                shown = false;
                cap = min(cap, State.ACTIVITY_CREATED);
            } else {
                cap = min(cap, State.STARTED);
            }
        }
        List<Record> records = new ArrayList<>(mRecords);
        for (int i = size - 1; i >= 0; i--) {
            Scene scene = records.get(i).scene;
            if (scene.getState().compareTo(targets[i]) > 0) {
                scene.moveState(targets[i], mContent);
            }
        }
        for (int i = 0; i < size; i++) {
            Scene scene = records.get(i).scene;
            if (scene.getState().compareTo(targets[i]) < 0) {
                scene.moveState(targets[i], mContent);
            }
            View view = scene.getView();
            if (view != null) {
                view.setVisibility(visible[i] ? View.VISIBLE : View.GONE);
            }
        }
    }

    private static State min(State a, State b) {
        return a.compareTo(b) <= 0 ? a : b;
    }
}
