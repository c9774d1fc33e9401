/*
 * Holds a list item whose row layout, nested RecyclerView and linked horizontal scroll view are
 * looked up by id once, when the holder is built, so binding code reaches them through the getters
 * without repeated lookups.
 */
package com.belrelix.welderen.specialfunction.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.specialfunction.R;

public class VersionInfoParentViewHolder extends BaseViewHolder {
    private RelativeLayout mItemRl;
    private RecyclerView mRv;
    private CustomHorizontalScrollView scrollView;

    public VersionInfoParentViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks an id, and the getters pass that null
        // on.
        scrollView = itemView.findViewById(R.id.linkage_scroll_view);
        mItemRl = itemView.findViewById(R.id.item_rl);
        mRv = itemView.findViewById(R.id.rv);

    }

    public RelativeLayout getItemRl() {
        return mItemRl;
    }

    public CustomHorizontalScrollView getScrollView() {
        return scrollView;
    }

    public RecyclerView getRv() {
        return mRv;
    }
}
