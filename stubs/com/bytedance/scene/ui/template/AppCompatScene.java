// Stand-in for the bytedance Scene library's scene-ui (com.bytedance.scene.ui), which no registry serves: a scene with
// a toolbar above a FrameLayout (id scene_content) that holds onCreateContentView's view.
package com.bytedance.scene.ui.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.bytedance.scene.group.GroupScene;

public abstract class AppCompatScene extends GroupScene {
    private Toolbar mToolbar;
    private boolean mSwipeEnabled;

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireSceneContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbar = new Toolbar(requireSceneContext());
        root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(requireSceneContext());
        content.setId(getResources().getIdentifier("scene_content", "id", requireActivity().getPackageName()));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View contentView = onCreateContentView(inflater, content, savedInstanceState);
        if (contentView != null) {
            content.addView(contentView);
        }
        return root;
    }

    public void setToolbarVisible(boolean visible) {
        mToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }

    /** Swipe-to-go-back is not played; the flag is kept. */
    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }
}
