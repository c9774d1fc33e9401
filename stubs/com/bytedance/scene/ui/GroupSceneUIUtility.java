// Stand-in for the bytedance Scene library (com.bytedance.scene): shows a list of child scenes as ViewPager pages.
package com.bytedance.scene.ui;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.scene.group.GroupScene;
import com.bytedance.scene.group.UserVisibleHintGroupScene;

import java.util.List;

public final class GroupSceneUIUtility {
    private GroupSceneUIUtility() {
    }

    public static void setupWithViewPager(ViewPager viewPager, GroupScene groupScene,
                                          final List<? extends UserVisibleHintGroupScene> children) {
        viewPager.setAdapter(new ScenePageAdapter(groupScene) {
            @Override
            public int getCount() {
                return children.size();
            }

            @Override
            public UserVisibleHintGroupScene getItem(int position) {
                return children.get(position);
            }
        });
    }
}
