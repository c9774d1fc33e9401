/*
 * Forwards a click to a static video-play handler, along with the stored path, the stored view
 * group and the clicked view. The action code picks the handler: the preview activity's inner
 * adapter or the separate fragment adapter.
 */
package com.evtavo.picture.lib;

import android.view.View;
import android.view.ViewGroup;

import com.evtavo.picture.lib.adapter.PictureSimpleFragmentAdapter;

public final class GroupClickListener implements View.OnClickListener {
    public final int action;
    public final String path;
    public final ViewGroup group;

    public GroupClickListener(String str, ViewGroup viewGroup, int action) {
        this.action = action;
        this.path = str;
        this.group = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        // action selects which adapter handles the click
        switch (action) {
            case 0:
                PictureExternalPreviewActivity.SimpleFragmentAdapter.onVideoPlayClick(this.path, this.group, view);
                return;
            // Any action other than 0, including negatives, goes to the fragment adapter's
            // handler.
            default:
                PictureSimpleFragmentAdapter.onVideoPlayClick(this.path, this.group, view);
                return;
        }
    }
}
