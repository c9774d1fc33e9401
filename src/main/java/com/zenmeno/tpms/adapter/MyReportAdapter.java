/*
 * Backs an expandable list of reports, where each group row shows a header with the group's time
 * and child count and each child row shows a report with a check box, title and date. Check state
 * is stored on the child ReportInfo objects themselves, so the select, count, mask and
 * selected-item methods walk mChildList and then call notifyDataSetChanged to redraw. Groups and
 * children are matched by index, so mChildList needs one inner list for each entry in mGroupList.
 * Tapping a row's frame toggles its check, and the feedback button passes the report and its child
 * position to onItemClick.
 */
package com.zenmeno.tpms.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmeno.tpms.R;
import com.zenmeno.tpms.entity.ActivateResult;
import com.zenmeno.tpms.entity.ReportInfo;
import com.zenmeno.tpms.util.DateUtil;
import com.evtavo.baseres.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyReportAdapter extends BaseExpandableListAdapter {
    /**
     * Package-private and replaced wholesale by updateList and clearAllList, so other code holding
     * the old reference does not see the swap.
     */
    List<ReportInfo> mGroupList;
    private final int categoryPosition;
    private List<List<ReportInfo>> mChildList;
    private boolean isVisibility;
    private final boolean isClick;
    private final int currentItem;

    /**
     * Sets an explicit state, unlike the two-argument overload below, which flips it; either way
     * the row is redrawn.
     */
    public void setItemCheck(int groupPosition, int childPos, boolean isChecked) {

        mChildList.get(groupPosition).get(childPos).setCheck(isChecked);
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onItemClicked(ReportInfo reportInfo, int pos);
    }

    /**
     * Null until a caller assigns it, and the feedback button calls it without a check, so it has
     * to be set before rows can be tapped.
     */
    public OnItemClick onItemClick = null;

    private String mReportName;
    /**
     * Maps a group position to the arrow ImageView that getGroupView last bound for it;
     * setIndicator reads from here, so it only works for groups that have already been drawn.
     */
    private final SparseArray<ImageView> mIndicators;
    private final LayoutInflater mInflater;

    // 默认不可见
    public MyReportAdapter(Context context, List<ReportInfo> groupList, List<List<ReportInfo>> childList) {
        categoryPosition = 0;
        isClick = false;
        currentItem = -1;
        isVisibility = false;

        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
        this.mGroupList = groupList;
        this.mChildList = childList;
        mIndicators = new SparseArray<>();
        // A Handler built with no arguments uses the Looper of the constructing thread, so the
        // adapter must be created on a thread that has one; every message it gets just triggers a
        // redraw.
        refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                MyReportAdapter.this.notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };
    }

    private final Handler refreshHandler;

    private final Context mContext;

    /**
     * Returns false when there are no children at all; otherwise the indexes must be in range or
     * the list lookup throws.
     */
    private boolean isSelectItem(int groupPosition, int childPosition) {
        if (mChildList != null && mChildList.size() > 0) {
            return mChildList.get(groupPosition).get(childPosition).getCheck();

        }
        return false;
    }

    /**
     * The outer loop is bounded by mGroupList but indexes mChildList, so both lists must have the
     * same length.
     */
    public void antiSelectItem() {
        if (mChildList != null && mChildList.size() > 0) {
            for (int i = 0; i < mGroupList.size(); i++) {
                for (int j = 0; j < mChildList.get(i).size(); j++) {
                    mChildList.get(i).get(j).setCheck(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Toggles and returns the new state, so an unchecked row returns true after the call.
     */
    public boolean setItemCheck(int groupPosition, int childPosition) {
        boolean isChecked = !mChildList.get(groupPosition).get(childPosition).getCheck();
        mChildList.get(groupPosition).get(childPosition).setCheck(isChecked);
        notifyDataSetChanged();
        return isChecked;
    }

    public void selectAllItem() {
        if (mChildList != null && mChildList.size() > 0) {
            for (int i = 0; i < mGroupList.size(); i++) {
                for (int j = 0; j < mChildList.get(i).size(); j++) {
                    mChildList.get(i).get(j).setCheck(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Checks only the first num groups; a num larger than the number of inner lists throws
     * IndexOutOfBoundsException, and 0 checks nothing but still redraws.
     */
    public void selectAllItem(int num) {
        if (mChildList != null && mChildList.size() > 0) {
            for (int i = 0; i < num; i++) {
                for (ReportInfo reportInfo : mChildList.get(i)) {
                    reportInfo.setCheck(true);
                }

            }
            notifyDataSetChanged();
        }
    }

    /**
     * Sums the child counts group by group, so groups of 2 and 3 children give 5.
     */
    public int getTotalCount() {
        int count = 0;
        for (int i = 0; i < mGroupList.size(); i++) {
            for (int j = 0; j < mChildList.get(i).size(); j++) {
                count++;
            }
        }
        return count;
    }

    /**
     * Compared against getTotalCount in the row click handler to tell whether every child is
     * checked.
     */
    public int getSelectMaskCount() {
        int count = 0;
        for (int i = 0; i < mGroupList.size(); i++) {
            for (int j = 0; j < mChildList.get(i).size(); j++) {
                if (mChildList.get(i).get(j).getCheck()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * One character per child, in group order and then child order; for groups [a, b] and [c] with
     * only b checked the result is "010". It loops over mChildList, not mGroupList, and an empty
     * list gives an empty string.
     */
    public String getMaskString() {
        StringBuilder mask = new StringBuilder();

        for (int i = 0; i < mChildList.size(); i++) {
            for (int j = 0; j < mChildList.get(i).size(); j++) {
                mask.append(isSelectItem(i, j) ? "1" : "0");
            }
        }
        return mask.toString();
    }

    /**
     * Items come back in the same order as the characters of getMaskString; a null or empty child
     * list gives an empty result.
     */
    public List<ReportInfo> getSelectedItem() {
        List<ReportInfo> selectItem = new ArrayList<>();
        if (mChildList != null && mChildList.size() > 0) {
            for (int i = 0; i < mGroupList.size(); i++) {
                for (int j = 0; j < mChildList.get(i).size(); j++) {
                    if (mChildList.get(i).get(j).getCheck()) {
                        selectItem.add(mChildList.get(i).get(j));
                    }
                }
            }
        }
        return selectItem;
    }

    /**
     * Stores the given list objects themselves, so later edits the caller makes to them show up on
     * the next redraw.
     */
    public void updateList(List<ReportInfo> groupList, List<List<ReportInfo>> childList) {
        this.mGroupList = groupList;
        this.mChildList = childList;
        this.notifyDataSetChanged();
    }

    /**
     * Only sets the flag and redraws; the row binding code in getChildView does not read it.
     */
    public void setCheckBoxVisibility() {
        isVisibility = true;
        notifyDataSetChanged();
    }

    public void setCheckBoxGone() {
        isVisibility = false;
        notifyDataSetChanged();
    }

    /**
     * The lists held here are the same objects passed in, so clearing them also empties the
     * caller's lists. New empty lists then replace them and the list is refreshed.
     */
    public void clearAllList() {
        mGroupList.clear();
        mChildList.clear();
        mGroupList = null;
        mChildList = null;

        // Fresh empty lists keep every count and loop method working, with getGroupCount returning
        // 0 after the clear.
        mGroupList = new ArrayList<>();
        mChildList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so hasStableIds reports false.
        return childPosition;
    }

    /**
     * Caches a row's child views once, when the row is inflated, and is stored as the view's tag
     * so recycled rows skip findViewById.
     */
    public class ViewHolder {
        LinearLayout ll;
        FrameLayout fl;
        RelativeLayout rl_second_item;
        RelativeLayout rl_cb;
        CheckBox tv_myreport_check;
        ImageView iv_bg;
        TextView tv_title;
        TextView tv_date;
        TextView btn_feedback;
        View view_line;
        View view_space;
    }

    /**
     * Shared across calls and overwritten on each bind; the click listeners capture reportInfo and
     * the positions rather than this field.
     */
    private ViewHolder holder;

    /**
     * SecondView
     */
    @Override
    public View getChildView(int groupPosition,
                             int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the row is not attached here; the list attaches the
            // returned view itself.
            convertView = mInflater.inflate(R.layout.new_report_second_item, null);
            holder.ll = convertView.findViewById(R.id.ll);
            holder.fl = convertView.findViewById(R.id.fl);
            holder.rl_second_item = convertView.findViewById(R.id.rl_second_item);
            holder.rl_cb = convertView.findViewById(R.id.rl_cb);
            holder.tv_myreport_check = convertView.findViewById(R.id.tv_myreport_check);
            holder.iv_bg = convertView.findViewById(R.id.iv_bg);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.btn_feedback = convertView.findViewById(R.id.btn_feedback);
            holder.view_line = convertView.findViewById(R.id.view_line);
            holder.view_space = convertView.findViewById(R.id.view_space);

            convertView.setTag(holder);
        } else {
            // A recycled row keeps whatever its last binding set, so every view state below is set
            // on both branches of each condition.
            holder = (ViewHolder) convertView.getTag();
        }

        // 获取当前需要展示的Item
        final ReportInfo reportInfo = mChildList.get(groupPosition).get(childPosition);

        holder.tv_title.setText(reportInfo.getReportName());

        // Rebuilt on every bind so it refers to this row's report; it passes only childPosition,
        // so the receiver cannot tell the group from pos alone.
        holder.btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClicked(reportInfo, childPosition);
            }
        });

        if (reportInfo.getActivateResults() != null) {
            for (int i = 0; i < reportInfo.getActivateResults().size(); i++) {
                if (((ActivateResult) reportInfo.getActivateResults().get(i)).isFail()) {
                } else {
                }
            }
        }


        // In the Chinese locale the raw time string is shown, and otherwise DateUtil converts it.
        if (CommonUtils.INSTANCE.isCN()) {
            holder.tv_date.setText(reportInfo.getStrTime());
        } else {
            holder.tv_date.setText(DateUtil.INSTANCE.strToUsDate(reportInfo.getStrTime()));
        }

        // Set from the model on every bind, because a recycled check box would otherwise keep the
        // state of the row it last showed.
        holder.tv_myreport_check.setChecked(isSelectItem(groupPosition, childPosition));

        // Toggles this child's check in the model and redraws, then records in msg.arg1 whether
        // all children are checked: 1 when, say, 5 of 5 are checked, else 0.
        holder.fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemCheck(groupPosition, childPosition);

                Message msg = new Message();
                msg.what = 0;
                if (getTotalCount() == getSelectMaskCount()) {
                    msg.arg1 = 1;
                } else {
                    msg.arg1 = 0;
                }
            }
        });



        // A checked row gets the item background and no spacer, with a divider unless it is the
        // last child; an unchecked last child gets the bottom-rounded background and a spacer, and
        // an unchecked middle child gets the plain background and a divider.
        if (isSelectItem(groupPosition, childPosition)) {
            holder.rl_second_item.setBackground(ContextCompat.getDrawable(mContext, com.evtavo.tt.baseres.R.drawable.common_item_bg));
            if (isLastChild) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
            holder.view_space.setVisibility(View.GONE);
        } else {
            if (isLastChild) {
                holder.rl_second_item.setBackground(ContextCompat.getDrawable(mContext, com.evtavo.tt.baseres.R.drawable.common_bg_bottom));
                holder.view_line.setVisibility(View.GONE);
                holder.view_space.setVisibility(View.VISIBLE);
            } else {
                holder.rl_second_item.setBackground(ContextCompat.getDrawable(mContext, com.evtavo.tt.baseres.R.drawable.common_rect_bg));
                holder.view_line.setVisibility(View.VISIBLE);
                holder.view_space.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Throws if mChildList has no inner list at this group's index.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    /**
     * Shared like holder, and reassigned on every group bind.
     */
    private CategoryHolder categoryHolder;

    // 根据groupPosI决定组名显示的标题文本
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            categoryHolder = new CategoryHolder();
            convertView = mInflater.inflate(R.layout.new_report_first_item, null);
            categoryHolder.rl = convertView.findViewById(R.id.rl);
            categoryHolder.tv_date = convertView.findViewById(R.id.tv_date);
            categoryHolder.tv_count = convertView.findViewById(R.id.tv_count);
            categoryHolder.view_line = convertView.findViewById(R.id.view_line);
            categoryHolder.view_space = convertView.findViewById(R.id.view_space);
            categoryHolder.iv = convertView.findViewById(R.id.iv_arrow);

            convertView.setTag(categoryHolder);
        } else {
            categoryHolder = (CategoryHolder) convertView.getTag();
        }



        // An expanded header uses the top background and a divider that joins it to its children;
        // a collapsed one uses the full item background and a spacer below.
        if (isExpanded) {
            categoryHolder.rl.setBackground(ContextCompat.getDrawable(mContext, com.evtavo.tt.baseres.R.drawable.common_bg_top));
            categoryHolder.view_line.setVisibility(View.VISIBLE);
            categoryHolder.view_space.setVisibility(View.GONE);
        } else {
            categoryHolder.rl.setBackground(ContextCompat.getDrawable(mContext, com.evtavo.tt.baseres.R.drawable.common_item_bg));
            categoryHolder.view_line.setVisibility(View.GONE);
            categoryHolder.view_space.setVisibility(View.VISIBLE);
        }

        if (CommonUtils.INSTANCE.isCN()) {
            // Takes the first seven characters of the group's time string, so that string must be
            // at least seven characters long or substring throws.
            categoryHolder.tv_date.setText(mGroupList.get(groupPosition).getStrTime().substring(0, 7));
        } else {
            categoryHolder.tv_date.setText(DateUtil.INSTANCE.strToUsMonth(mGroupList.get(groupPosition).getStrTime()));
        }

        // Shows the child count in parentheses, for example "(3)" for three reports.
        categoryHolder.tv_count.setText("(" + getChildrenCount(groupPosition) + ")");

        // The arrow is registered before setIndicator runs, because setIndicator looks it up by
        // group position.
        mIndicators.put(groupPosition, categoryHolder.iv);
        setIndicator(groupPosition, isExpanded);

        return convertView;
    }

    public class CategoryHolder {
        RelativeLayout rl;
        TextView tv_date;
        TextView tv_count;
        View view_line;
        View view_space;
        ImageView iv;
    }

    /**
     * Ids are plain positions, which change whenever the lists are replaced.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Returns the live list rather than a copy, so changes made through it need a
     * notifyDataSetChanged to show.
     */
    public List<ReportInfo> getGroupList() {
        return mGroupList;
    }

    public List<List<ReportInfo>> getChildList() {
        return mChildList;
    }

    /**
     * The redraw from the posted message runs later on the handler's thread, while collapsing and
     * then expanding group i happens at once and forces that group's rows to be rebuilt.
     */
    public void refresh(final ExpandableListView lv, final int i) {
        Message m = new Message();
        refreshHandler.sendMessage(m);
        lv.collapseGroup(i);
        lv.expandGroup(i);
    }

    /**
     * 把指示器放在一个数组中,在需要重画的地方显示不同的图片.
     */
    public void setIndicator(int groupPos, boolean isExpand) {
        // mIndicators.get returns null for a group that getGroupView has not bound, which makes
        // this call throw NullPointerException.
        if (isExpand) {
            mIndicators.get(groupPos).setImageResource(com.evtavo.tt.baseres.R.mipmap.arrow_up_black);
        } else {
            mIndicators.get(groupPos).setImageResource(com.evtavo.tt.baseres.R.mipmap.arrow_down_black);
        }
    }

}
