// Stand-in for the bytedance Scene library (com.bytedance.scene), which no registry serves: a scene that holds child
// scenes, each in a container view (by id) of its own view, added, shown, hidden, replaced and removed; children follow
// the group's lifecycle (a hidden child stops at ACTIVITY_CREATED with its view gone). A group is visible while resumed
// and its parent group (if any) is visible; onVisibleChanged tells each change (a group first when it becomes
// visible, in its onResume before its children resume; its child groups first when it stops being visible).
package com.bytedance.scene.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.scene.Scene;
import com.bytedance.scene.State;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupScene extends Scene {
    private static final class Record {
        final int containerId;
        final Scene scene;
        final String tag;
        boolean hidden;

        Record(int containerId, Scene scene, String tag) {
            this.containerId = containerId;
            this.scene = scene;
            this.tag = tag;
        }
    }

    private final List<Record> mRecords = new ArrayList<>();
    private boolean mVisible;

    @Override
    public abstract ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public final void add(int containerId, Scene scene, String tag) {
        if (findRecord(scene) != null) {
            throw new IllegalArgumentException("Scene " + scene + " is already added");
        }
        if (tag != null && findSceneByTag(tag) != null) {
            throw new IllegalArgumentException("A scene with tag " + tag + " is already added");
        }
        Record record = new Record(containerId, scene, tag);
        mRecords.add(record);
        if (getActivity() != null) {
            attach(record);
        }
        sync(record);
    }

    /** Puts scene into the container under tag, in place of the children already in that container. */
    public final void replace(int containerId, Scene scene, String tag) {
        Record same = findRecord(scene);
        if (same != null && same.containerId == containerId && tag != null && tag.equals(same.tag)) {
            show(scene);
            return;
        }
        for (Record record : new ArrayList<>(mRecords)) {
            if (record.containerId == containerId || record.scene == scene || (tag != null && tag.equals(record.tag))) {
                remove(record.scene);
            }
        }
        add(containerId, scene, tag);
    }

    public final void remove(Scene scene) {
        Record record = findRecord(scene);
        if (record == null) {
            return;
        }
        mRecords.remove(record);
        scene.moveState(State.NONE, null);
        if (scene.getParentScene() == this) {
            scene.dispatchDetachScene();
            scene.dispatchDetachActivity();
        }
    }

    public final void show(Scene scene) {
        Record record = findRecord(scene);
        if (record != null && record.hidden) {
            record.hidden = false;
            sync(record);
        }
    }

    public final void hide(Scene scene) {
        Record record = findRecord(scene);
        if (record != null && !record.hidden) {
            record.hidden = true;
            sync(record);
        }
    }

    public final boolean isAdded(Scene scene) {
        return findRecord(scene) != null;
    }

    public final boolean isShow(Scene scene) {
        Record record = findRecord(scene);
        return record != null && !record.hidden;
    }

    public final boolean isShowing(Scene scene) {
        return isShow(scene);
    }

    @SuppressWarnings("unchecked")
    public final <T extends Scene> T findSceneByTag(String tag) {
        for (Record record : mRecords) {
            if (tag != null && tag.equals(record.tag)) {
                return (T) record.scene;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public final <T extends Scene> T createOrReuse(String tag, Creator<T> creator) {
        T scene = findSceneByTag(tag);
        return scene != null ? scene : creator.call();
    }

    public final List<Scene> getSceneList() {
        List<Scene> list = new ArrayList<>();
        for (Record record : mRecords) {
            list.add(record.scene);
        }
        return list;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void onVisibleChanged(boolean visible) {
    }

    /** A further condition of being visible, for subclasses (the user-visible hint of a pager page). */
    boolean canBeVisible() {
        return true;
    }

    final void updateVisible() {
        Scene parent = getParentScene();
        boolean visible = getState() == State.RESUMED && canBeVisible()
                && (!(parent instanceof GroupScene) || ((GroupScene) parent).isVisible());
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            onVisibleChanged(true);
        }
        for (Record record : new ArrayList<>(mRecords)) {
            if (record.scene instanceof GroupScene) {
                ((GroupScene) record.scene).updateVisible();
            }
        }
        if (!visible) {
            onVisibleChanged(false);
        }
    }

    private Record findRecord(Scene scene) {
        for (Record record : mRecords) {
            if (record.scene == scene) {
                return record;
            }
        }
        return null;
    }

    private void attach(Record record) {
        if (record.scene.getActivity() == null) {
            record.scene.dispatchAttachActivity(getActivity());
            record.scene.dispatchAttachScene(this);
        }
    }

    /** The state a child may have: the group's own, capped at ACTIVITY_CREATED while hidden. */
    private State targetState(Record record) {
        State state = getState();
        if (record.hidden && state.compareTo(State.ACTIVITY_CREATED) > 0) {
            state = State.ACTIVITY_CREATED;
        }
        return state;
    }

    private ViewGroup container(Record record) {
        View view = getView();
        if (view == null) {
            return null;
        }
        View container = view.getId() == record.containerId ? view : view.findViewById(record.containerId);
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No container view " + record.containerId + " in " + this);
        }
        return (ViewGroup) container;
    }

    private void sync(Record record) {
        State target = targetState(record);
        // a child's view is made only once the group's view exists
        if (target.compareTo(State.VIEW_CREATED) >= 0 && record.scene.getState().compareTo(State.CREATED) <= 0
                && getView() == null) {
            target = State.CREATED;
        }
        record.scene.moveState(target, container(record));
        View childView = record.scene.getView();
        if (childView != null) {
            childView.setVisibility(record.hidden ? View.GONE : View.VISIBLE);
        }
    }

    private void syncAll() {
        for (Record record : new ArrayList<>(mRecords)) {
            if (mRecords.contains(record)) {
                attach(record);
                sync(record);
            }
        }
    }

    private void syncAllDown(State state) {
        List<Record> records = new ArrayList<>(mRecords);
        for (int i = records.size() - 1; i >= 0; i--) {
            Scene scene = records.get(i).scene;
            if (scene.getState().compareTo(state) > 0) {
                scene.moveState(state, null);
            }
        }
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState) {
        super.dispatchCreate(savedInstanceState);
        syncAll();
    }

    @Override
    public void dispatchViewCreated(Bundle savedInstanceState) {
        super.dispatchViewCreated(savedInstanceState);
        syncAll();
    }

    @Override
    public void dispatchActivityCreated(Bundle savedInstanceState) {
        super.dispatchActivityCreated(savedInstanceState);
        syncAll();
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
        syncAll();
    }

    /** A group shows itself in its own onResume: a subclass's onResume finds its first-visible work (initData) done after super.onResume(). */
    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    protected void dispatchResumed() {
        syncAll();
        updateVisible();
    }

    @Override
    public void dispatchPause() {
        syncAllDown(State.STARTED);
        super.dispatchPause();
        updateVisible();
    }

    @Override
    public void dispatchStop() {
        syncAllDown(State.ACTIVITY_CREATED);
        super.dispatchStop();
    }

    @Override
    public void dispatchDestroyView() {
        syncAllDown(State.CREATED);
        super.dispatchDestroyView();
    }

    @Override
    public void dispatchDestroy() {
        syncAllDown(State.NONE);
        super.dispatchDestroy();
    }
}
