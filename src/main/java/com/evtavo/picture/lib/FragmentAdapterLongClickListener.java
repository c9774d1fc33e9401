/*
 * Routes a long press on a preview page to one of two static handlers of the preview adapter. It
 * passes along the adapter and media path captured at construction, together with the pressed
 * view. Whatever the chosen handler returns becomes the long-click result, which tells the view
 * whether the press was consumed.
 */
package com.evtavo.picture.lib;

import android.view.View;

public final class FragmentAdapterLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final PictureExternalPreviewActivity.SimpleFragmentAdapter adapter;
    public final String path;

    public FragmentAdapterLongClickListener(PictureExternalPreviewActivity.SimpleFragmentAdapter simpleFragmentAdapter, String str, int action) {
        this.action = action;
        this.adapter = simpleFragmentAdapter;
        this.path = str;
    }

    @Override
    public final boolean onLongClick(View view) {
        // action selects which long-click handler of the adapter runs
        switch (action) {
            // Only 0 picks the preview-image handler; every other value, negatives included, falls
            // through to the long-image handler.
            case 0:
                return PictureExternalPreviewActivity.SimpleFragmentAdapter.onPreviewImageLongClick(this.adapter, this.path, view);
            default:
                return PictureExternalPreviewActivity.SimpleFragmentAdapter.onLongImageLongClick(this.adapter, this.path, view);
        }
    }
}
