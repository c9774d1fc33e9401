/*
 * Draws a forest of tree nodes from a BasicPageCompBean into a RelativeLayout, placing every row
 * with absolute left and top margins. init inflates the container and takes the root serials from
 * the child list stored under key 0. refresh clears the layout and calls the recursive drawTree
 * for each root. drawTree indents children by treeHorGap, steps rows down by treeVerGap, and
 * returns the top of the last row it drew. Clicks store the chosen serial and a status code back
 * into the shared comp, and toggling a node flips its expand flag and redraws the whole forest.
 */
package com.evtavo.diagnosebase.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.MultiPageCompData.BasicMultiPageTreeBean;
import com.renvenix.diagnosemodule.bean.MultiPageCompData.BasicPageCompBean;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MultiTreesUtil {
    private View container;
    private RelativeLayout compView;
    private LayoutInflater inflater;
    private ArrayList<Integer> rootList;
    private BasicPageCompBean comp;
    /**
     * Both gaps are raw pixel values, because the layout params below take pixels: treeHorGap is
     * the indent per tree level and treeVerGap is the step between row tops.
     */
    int treeHorGap=60;
    int treeVerGap=70;

    /**
     * Returns the top margin of the last row drawn in this subtree. For example, a root at top 0
     * with two expanded leaf children draws the children at tops 70 and 140 and returns 140.
     */
    private int drawTree(int nodeSn,BasicPageCompBean comp,RelativeLayout cntView,int posLeft,int posTop){
        HashMap<Integer, ArrayList<Integer>> mapFather2Child=comp.getMapFather2Child();
        HashMap<Integer,BasicMultiPageTreeBean> mapNodeSn2treeBean=comp.getMapNodeSn2treeBean();

        // get(nodeSn) is dereferenced directly, so a child serial that has no bean in
        // mapNodeSn2treeBean throws a NullPointerException here.
        String content = mapNodeSn2treeBean.get(nodeSn).getText();
        //init
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.diag_layout_multipage_tree_node,null);
        ImageView tag = (ImageView) view.findViewById(R.id.tag);
        TextView text = (TextView) view.findViewById(R.id.content);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);

        //draw
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fixed row height of 60 is smaller than treeVerGap (70), which leaves a 10 pixel gap
        // between consecutive rows.
        params.height=60;
        params.leftMargin=posLeft;
        params.topMargin=posTop;
        setContentAndAttr(text, mapNodeSn2treeBean.get(nodeSn).getText(), mapNodeSn2treeBean.get(nodeSn).getTextAttribute());
        cntView.addView(view, params);

        //set state
        view.setTag(String.valueOf(posLeft+posTop));
        // Each attribute test masks one flag and shifts it down by its bit position, so it passes
        // only if the constant is that single bit. Bit 0 disables only the row container; the
        // listeners set below on its child views stay attached.
        if (1 == (BasicMultiPageTreeBean.STDD_CTREE_DISAB &
                mapNodeSn2treeBean.get(nodeSn).getNodeAttribute())) {
            view.setEnabled(false);
        }
        // Bit 1 marks a dynamic node, which gets the loading icon.
        if (1 == (BasicMultiPageTreeBean.STDD_CTREE_DYNM &
                mapNodeSn2treeBean.get(nodeSn).getNodeAttribute()) >>1) {
            icon.setImageResource(R.drawable.diag_treenode_loading);
            icon.setVisibility(View.VISIBLE);
            tag.setOnClickListener(v -> onNodeSelected(comp, nodeSn, v));
        }
        // Bit 2 adds the help icon. When bits 1 and 2 are both set, the help image replaces the
        // loading image because it is set later. Tapping the icon records status 2.
        if (1 == (BasicMultiPageTreeBean.STDD_CTREE_HELP &
                mapNodeSn2treeBean.get(nodeSn).getNodeAttribute()) >>2) {
            icon.setImageResource(R.drawable.diag_multipage_tree_help);
            icon.setVisibility(View.VISIBLE);
            icon.setOnClickListener(v -> onNodeActivated(comp, nodeSn, v));
        }
        // Bit 3 says the node has children and shows the expand icon. The collapse icon below
        // replaces it when the node is expanded.
        if (1 == (BasicMultiPageTreeBean.STDD_CTREE_CHLD & mapNodeSn2treeBean.
                get(nodeSn).getNodeAttribute()) >>3) {
            tag.setImageResource(R.drawable.diag_icon_edit_add);
            tag.setVisibility(View.VISIBLE);
        }
        ArrayList<Integer> childList = mapFather2Child.get(nodeSn);
        // Children are drawn only when the bean's expand flag is on and the child list is
        // non-empty. A null list, from a serial that has no entry, simply draws no children.
        if (mapNodeSn2treeBean.get(nodeSn).isIfExpand() &&
                childList != null && childList.size() > 0) {
            tag.setImageResource(R.drawable.diag_icon_edit_del);
            tag.setVisibility(View.VISIBLE);
            int tempPosTop = posTop;
            int tempPosLeft = posLeft + treeHorGap;
            for (int i = 0; i < childList.size(); i++) {
                // Each child starts one treeVerGap below the bottom row of the previous child's
                // subtree, which the recursive call returns.
                tempPosTop=tempPosTop+treeVerGap;
                tempPosTop=drawTree(childList.get(i),comp,cntView,tempPosLeft,tempPosTop);
            }
            // A collapsed node or a leaf returns its own top unchanged.
            posTop = tempPosTop;
        }
        //set monitor
        tag.setOnClickListener(v -> {
            if (1 == (BasicMultiPageTreeBean.STDD_CTREE_DYNM &
                    mapNodeSn2treeBean.get(nodeSn).getNodeAttribute()) >>1) {
                onNodeSelected(comp, nodeSn, v);
            }
            // toggleNodeExpand does nothing unless bit 3 is set.
            toggleNodeExpand(mapNodeSn2treeBean, nodeSn, v);
        });

        setContentAndAttr(text, content, mapNodeSn2treeBean.get(nodeSn).getTextAttribute());
        text.setOnClickListener(v -> onNodeSelectedForHelp(comp, nodeSn, v));
        return posTop;
    }
    /**
     * attr bits 0 to 6 are bold, underline, italic, centre, left, red and blue. Later checks win,
     * so left overrides centre and blue overrides red. Italic combined with bold becomes
     * BOLD_ITALIC.
     */
    private void setContentAndAttr(TextView tv, String content, int attr) {
        tv.setText(content);
        if (1 == (BasicPageCompBean.STDD_COMPFONT_BOLD & attr)) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (1 == (BasicPageCompBean.STDD_COMPFONT_UNDL & attr) >> 1) {
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        if (1 == (BasicPageCompBean.STDD_COMPFONT_ITAL & attr) >> 2) {
            tv.setTypeface(null, 1 == (BasicPageCompBean.STDD_COMPFONT_BOLD & attr)
                    ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
        }
        if (1 == (BasicPageCompBean.STDD_COMPFONT_CENT & attr) >> 3) {
            tv.setGravity(Gravity.CENTER);
        }
        if (1 == (BasicPageCompBean.STDD_COMPFONT_LEFT & attr) >> 4) {
            tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        if (1 == (BasicPageCompBean.STDD_COMPFONT_RED & attr) >> 5) {
            tv.setTextColor(Color.RED);
        }
        if (1 == (BasicPageCompBean.STDD_COMPFONT_BLUE & attr) >> 6) {
            tv.setTextColor(Color.BLUE);
        }
    }
    /**
     * Returns null until init has run.
     */
    public View getView() {
        return container;
    }

    @SuppressLint("InflateParams")
    public void init(Context context,BasicPageCompBean comp) {
        inflater = LayoutInflater.from(context);
        container = inflater.inflate(R.layout.diag_layout_multipage_tree_container, null);
        compView=container.findViewById(R.id.trees);

        // If the map has no key 0, rootList is null and refresh throws a NullPointerException.
        rootList=comp.getMapFather2Child().get(0);
        this.comp=comp;
    }

    /**
     * Each root after the first starts treeVerGap + 30 = 100 pixels below the last row of the
     * previous tree. If the first tree ends at 140, the next root is drawn at 240.
     */
    public void refresh() {
        compView.removeAllViews();
        int pos=0;
        for(int i=0;i<rootList.size();i++){//一级下可能有不同树
            pos=treeVerGap+30+drawTree(rootList.get(i),comp,compView,0,pos);
        }
    }

    /**
     * Status 1 records a selection. onNodeSelectedForHelp records the same status, and
     * onNodeActivated records 2.
     */
    static void onNodeSelected(BasicPageCompBean comp,int nodeSN,View focusedView) {
        comp.setCurrNodeSn(nodeSN);
        comp.setCurrNodeSNStatus(1);
    }
    static void onNodeActivated(BasicPageCompBean comp,int nodeSN,View focusedView) {
        comp.setCurrNodeSn(nodeSN);
        comp.setCurrNodeSNStatus(2);
    }
    static void onNodeSelectedForHelp(BasicPageCompBean comp
            ,int nodeSN,View focusedView) {
        comp.setCurrNodeSn(nodeSN);
        comp.setCurrNodeSNStatus(1);
    }
    /**
     * Flips the stored expand flag and rebuilds every tree, not just this node's subtree.
     */
    private void toggleNodeExpand(HashMap<Integer,BasicMultiPageTreeBean> mapNodeSn2treeBean,int nodeSN,View focusedView){

        if(1==(BasicMultiPageTreeBean.STDD_CTREE_CHLD
                &mapNodeSn2treeBean.get(nodeSN).getNodeAttribute())>>3){
            mapNodeSn2treeBean.get(nodeSN).setIfExpand(
                    !mapNodeSn2treeBean.get(nodeSN).isIfExpand());
            refresh();
        }
    }
}
