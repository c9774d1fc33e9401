// Stand-in for the bytedance Scene library (com.bytedance.scene), which no registry serves: a ViewPager adapter whose
// pages are child scenes of a GroupScene, added into the pager by tag; the current page gets the user-visible hint.
package com.bytedance.scene.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.scene.Scene;
import com.bytedance.scene.group.GroupScene;
import com.bytedance.scene.group.UserVisibleHintGroupScene;

public abstract class ScenePageAdapter extends PagerAdapter {
    private final GroupScene mGroupScene;
    private UserVisibleHintGroupScene mCurrentScene;

    public ScenePageAdapter(GroupScene groupScene) {
        mGroupScene = groupScene;
    }

    public abstract UserVisibleHintGroupScene getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + getItemId(position);
        UserVisibleHintGroupScene scene = mGroupScene.findSceneByTag(tag);
        if (scene == null) {
            scene = getItem(position);
            if (mGroupScene.isAdded(scene)) {
                mGroupScene.remove(scene);
            }
            scene.setUserVisibleHint(scene == mCurrentScene);
            mGroupScene.add(container.getId(), scene, tag);
        } else {
            mGroupScene.show(scene);
        }
        return scene;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mGroupScene.remove((Scene) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        UserVisibleHintGroupScene scene = (UserVisibleHintGroupScene) object;
        if (scene != mCurrentScene) {
            if (mCurrentScene != null) {
                mCurrentScene.setUserVisibleHint(false);
            }
            scene.setUserVisibleHint(true);
            mCurrentScene = scene;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Scene) object).getView() == view;
    }
}
