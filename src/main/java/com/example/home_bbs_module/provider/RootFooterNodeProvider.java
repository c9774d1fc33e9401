/*
 * Binds footer nodes to the node_footer layout under item view type 3. It fills the expand label
 * from a formatted string resource and shows or hides the whole row according to the node's flag.
 */
package com.example.home_bbs_module.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtavo.home_bbs.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 页脚
 */
public class RootFooterNodeProvider extends BaseNodeProvider {
     @Override
    public int getItemViewType() {
        // The adapter matches footer items to this provider by this value.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_footer;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        // The cast is unchecked: any item that is not a RootFooterNode throws here, and a null
        // item fails at getTitle.
        RootFooterNode dataDTO = (RootFooterNode) item;
        helper.setText(R.id.tv_expand, getContext().getResources().getString(com.evtavo.baseres.R.string.expand_replies,dataDTO.getTitle()));
         // Both branches set visibility because views are recycled. Without the VISIBLE branch, a
         // row hidden once would stay hidden when reused for a shown footer.
         if ( dataDTO.isNotShowExpanded()) {
            helper.itemView.setVisibility(View.GONE);
        }else {
            helper.itemView.setVisibility(View.VISIBLE);
        }
    }
}
