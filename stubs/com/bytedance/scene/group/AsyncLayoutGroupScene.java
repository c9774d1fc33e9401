// Stand-in for the bytedance Scene library (com.bytedance.scene), which no registry serves: a GroupScene whose view is
// a FrameLayout holding its getLayoutId() layout; onAsyncViewCreated/onAsyncActivityCreated follow once it is there.
// The layout is inflated on the main thread whether or not asyncLayoutEnabled is set.
package com.bytedance.scene.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class AsyncLayoutGroupScene extends GroupScene {
    private boolean mAsyncLayoutEnabled;

    public abstract int getLayoutId();

    public void setAsyncLayoutEnabled(boolean asyncLayoutEnabled) {
        mAsyncLayoutEnabled = asyncLayoutEnabled;
    }

    public boolean getAsyncLayoutEnabled() {
        return mAsyncLayoutEnabled;
    }

    public void onAsyncViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onAsyncActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(requireSceneContext());
        inflater.inflate(getLayoutId(), frameLayout, true);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onAsyncViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onAsyncActivityCreated(savedInstanceState);
    }
}
