// Stand-in for the bytedance Scene library (com.bytedance.scene), which no registry serves: a GroupScene that is
// visible only while its user-visible hint is set as well (a ViewPager page sets it on the current page).
package com.bytedance.scene.group;

public abstract class UserVisibleHintGroupScene extends GroupScene {
    private boolean mUserVisibleHint = true;

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mUserVisibleHint != isVisibleToUser) {
            mUserVisibleHint = isVisibleToUser;
            updateVisible();
        }
    }

    @Override
    boolean canBeVisible() {
        return mUserVisibleHint;
    }
}
