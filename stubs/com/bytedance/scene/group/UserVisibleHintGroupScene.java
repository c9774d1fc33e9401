// Stand-in for the bytedance Scene library (com.bytedance.scene), which no registry serves: a GroupScene that is
// visible while resumed and its user-visible hint is set (a ViewPager page sets it on the current page);
// onVisibleChanged tells each change.
package com.bytedance.scene.group;

public abstract class UserVisibleHintGroupScene extends GroupScene {
    private boolean mUserVisibleHint = true;
    private boolean mVisible;

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mUserVisibleHint != isVisibleToUser) {
            mUserVisibleHint = isVisibleToUser;
            updateVisible();
        }
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void onVisibleChanged(boolean visible) {
    }

    @Override
    public void dispatchResume() {
        super.dispatchResume();
        updateVisible();
    }

    @Override
    public void dispatchPause() {
        super.dispatchPause();
        updateVisible();
    }

    private void updateVisible() {
        boolean visible = mUserVisibleHint && getState() == com.bytedance.scene.State.RESUMED;
        if (visible != mVisible) {
            mVisible = visible;
            onVisibleChanged(visible);
        }
    }
}
