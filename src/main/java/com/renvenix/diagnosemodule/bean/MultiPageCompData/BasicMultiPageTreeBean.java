/*
 * Describes a single tree node with plain fields. Its attributes are tested by masking
 * nodeAttribute with the four STDD_CTREE_* constants. textAttribute carries the separate
 * STDD_COMPFONT_* bits.
 */
package com.renvenix.diagnosemodule.bean.MultiPageCompData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * One node of a multi-page tree component: its text, text attributes (STDD_COMPFONT_*), node attribute bits
 * (disabled, dynamic, has help, has children) and whether it is expanded.
 */
public class BasicMultiPageTreeBean extends BasicBean {
    /**
     * Each constant is a distinct bit, so they combine. For example, nodeAttribute 0x0A is 0x02 |
     * 0x08, a dynamic node with children, and 0x0A & STDD_CTREE_DISAB is 0, so it is not marked
     * disabled.
     */
    public static final int STDD_CTREE_DISAB = 0x01;
    public static final int STDD_CTREE_DYNM = 0x02;
    public static final int STDD_CTREE_HELP = 0x04;
    public static final int STDD_CTREE_CHLD = 0x08;

    private int nodeSn;
    private String text;
    private int textAttribute;
    private int nodeAttribute;
    /**
     * Starts false, so a node is collapsed until setIfExpand(true) is called.
     */
    private boolean ifExpand;

    public int getNodeSn() {
        return nodeSn;
    }

    public void setNodeSn(int nodeSn) {
        this.nodeSn = nodeSn;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextAttribute() {
        return textAttribute;
    }

    public void setTextAttribute(int textAttribute) {
        this.textAttribute = textAttribute;
    }

    public int getNodeAttribute() {
        return nodeAttribute;
    }

    public void setNodeAttribute(int nodeAttribute) {
        this.nodeAttribute = nodeAttribute;
    }

    public boolean isIfExpand() {
        return ifExpand;
    }

    public void setIfExpand(boolean ifExpand) {
        this.ifExpand = ifExpand;
    }
}
