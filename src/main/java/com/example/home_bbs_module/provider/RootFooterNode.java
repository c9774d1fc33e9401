/*
 * Leaf tree node for a footer row that carries a title and a flag that hides the row. It is
 * rendered by RootFooterNodeProvider.
 */
package com.example.home_bbs_module.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 页脚Node
 */
public class RootFooterNode extends BaseNode {

    private String title;
    /**
     * When true, the provider sets the whole footer view to GONE.
     */
    private boolean isNotShowExpanded;

    public RootFooterNode(String title,boolean isNotShowExpanded) {
        this.title = title;
        this.isNotShowExpanded = isNotShowExpanded;
    }

    @Override
    public @Nullable List<BaseNode> getChildNode() {
        // Returning null marks the footer as having no children, so nothing can be expanded below
        // it.
        return null;
    }

    public boolean isNotShowExpanded() {
        return isNotShowExpanded;
    }

    public void setNotShowExpanded(boolean notShowExpanded) {
        isNotShowExpanded = notShowExpanded;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
