/*
 * Binds each row of the version info table and wires row and cell clicks. Each bind builds a
 * horizontal child list with a fresh VersionInfoChildListAdapter. Its click handler selects a cell
 * for rows of type "02", or reports the whole row to the OnLineItemClickListener for rows of type
 * "01". Selection is shared across all rows through two fields. One is the last selected row, set
 * by convert or setLastSelectItemBean. The other is the last selected cell, which the click
 * handler moves, rebinding the old cell's parent row when that cell is not in the clicked row. The
 * constructor's lock flag is passed down to every child adapter.
 */
package com.belrelix.welderen.specialfunction.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.VersionInfoLineItemBean;
import com.belrelix.welderen.specialfunction.bean.VersionInfoSubItemBean;
import com.belrelix.welderen.specialfunction.view.CustomHorizontalScrollView;
import com.belrelix.welderen.specialfunction.view.VersionInfoParentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：车辆的版本信息的父项列表Adapter
 */
public class VersionInfoParentListAdapter extends BaseQuickAdapter<VersionInfoLineItemBean, VersionInfoParentViewHolder> {

    /**
     * 是否锁定顶部行（状态行）显示为禁用样式
     */
    private boolean mIsTopLineLock;
    /**
     * 全局所有横向滚动的View的列表
     */
    private List<CustomHorizontalScrollView> mLinkScrollViewList = new ArrayList<>();
    /**
     * 全局上次选中线条Item的数据
     */
    private VersionInfoLineItemBean mLastSelectItemBean;
    /**
     * 全局上次选中格子Item的数据
     */
    private VersionInfoSubItemBean mLastSelectSubItemBean;
    /**
     * 父项列表中行的点击事件监听
     */
    private OnLineItemClickListener mOnLineItemClickListener;

    /**
     * 父项列表中行的点击事件接口
     */
    public interface OnLineItemClickListener {
        /**
         * 定义父项列表中行的点击事件回调方法
         *
         * @param lineItemBean  该行数据Model
         */
        void onClickLineItem(VersionInfoLineItemBean lineItemBean);
    }

    /**
     * 车辆的版本信息的父项列表Adapter构造方法
     *
     * @param layoutResId    parent list item view的资源文件
     * @param isTopLineLock  是否锁定顶部行（状态行）字段
     */
    public VersionInfoParentListAdapter(int layoutResId, boolean isTopLineLock) {
        super(layoutResId);
        mIsTopLineLock = isTopLineLock;
    }

    /**
     * 设置上次选中线条Item的数据
     *
     * @param versionInfoLineItemBean  线条list item数据
     */
    public void setLastSelectItemBean(VersionInfoLineItemBean versionInfoLineItemBean) {
        mLastSelectItemBean = versionInfoLineItemBean;
    }

    /**
     * 获取上次选中的线条Item数据
     */
    public VersionInfoLineItemBean getLastSelectItemBean() {
        return mLastSelectItemBean;
    }

    /**
     * 子列表Adapter
     *
     * @param lineItemBean  父列表数据
     */
    private VersionInfoChildListAdapter getChildListAdapter(VersionInfoLineItemBean lineItemBean) {
        // Called from every bind, so each row rebind gets a new child adapter and a new click
        // listener. The listener captures lineItemBean, so its type checks use the row as it was
        // when bound.
        VersionInfoChildListAdapter versionInfoChildListAdapter = new VersionInfoChildListAdapter(R.layout.item_version_info_child_list, mIsTopLineLock);
        versionInfoChildListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position is the clicked cell's index in this row's child adapter. The row's sub
                // data type, not the cell's, decides what the click does.
                VersionInfoSubItemBean subItemBean = versionInfoChildListAdapter.getItem(position);
                if (lineItemBean.getSubDataType().equals("02")) {
                    // Within "02" rows, cells whose type is "0" ignore clicks and leave the
                    // current selection unchanged.
                    if (subItemBean.getType().equals("0")) {
                        return;
                    }
                    // The previous cell is cleared only when the last selected line is itself
                    // selected, or while no line has been selected yet (mLastSelectItemBean null).
                    if (mLastSelectSubItemBean != null && (mLastSelectItemBean == null || mLastSelectItemBean.isSelected())) {
                        // The old cell is unmarked first and then located. If it belongs to this
                        // same row, its child item is refreshed directly.
                        mLastSelectSubItemBean.setSelected(false);
                        int lastPosition = versionInfoChildListAdapter.getItemPosition(mLastSelectSubItemBean);
                        if (lastPosition >= 0) {
                            versionInfoChildListAdapter.notifyItemChanged(lastPosition);
                        } else {
                            // Otherwise the old cell lives in another row, so that parent row is
                            // rebound, which rebuilds its child adapter from the updated beans.
                            // The header count is added because getParentPosition returns a data
                            // index while notifyItemChanged takes an adapter position, e.g. data
                            // index 2 with one header becomes position 3.
                            int parentPosition = getParentPosition(mLastSelectSubItemBean);
                            if (parentPosition >= 0) {
                                notifyItemChanged(parentPosition + getHeaderLayoutCount());
                            }
                        }
                    }

                    // The clicked cell becomes the shared last selected cell, which the next click
                    // in any row will try to clear.
                    subItemBean.setSelected(true);
                    mLastSelectSubItemBean = subItemBean;
                    versionInfoChildListAdapter.notifyItemChanged(versionInfoChildListAdapter.getItemPosition(subItemBean));
                } else if (lineItemBean.getSubDataType().equals("01")) {
                    if (mOnLineItemClickListener != null) {
                        mOnLineItemClickListener.onClickLineItem(lineItemBean);
                    }
                }
            }
        });
        versionInfoChildListAdapter.setNewInstance(lineItemBean.getDataList());
        return versionInfoChildListAdapter;
    }

    /**
     * 获取包含该格子的父列表行位置，未找到时返回-1
     */
    private int getParentPosition(VersionInfoSubItemBean subItemBean) {
        // Scans rows in order and returns the index of the first row whose data list contains the
        // cell by equals. Rows with a null list are skipped.
        for (VersionInfoLineItemBean lineBean : getData()) {
            if (lineBean.getDataList() != null && lineBean.getDataList().contains(subItemBean)) {
                return getItemPosition(lineBean);
            }
        }
        return -1;
    }

    /**
     * 设置父列表中行的点击事件监听
     *
     * @param onLineItemClickListener  父列表中行的点击事件监听
     */
    public void setOnLineItemClickListener(OnLineItemClickListener onLineItemClickListener) {
        mOnLineItemClickListener = onLineItemClickListener;
    }

    @Override
    public void convert(VersionInfoParentViewHolder holder, VersionInfoLineItemBean item) {
        // A new horizontal layout manager and child adapter are set on every bind, since the
        // RecyclerView inside a reused holder may still hold the previous row's adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.getRv().setLayoutManager(manager);
        holder.getRv().setHasFixedSize(true);
        BaseQuickAdapter versionInfoChildListAdapter = getChildListAdapter(item);
        versionInfoChildListAdapter.setNewInstance(item.getDataList());
        holder.getRv().setAdapter(versionInfoChildListAdapter);
        // The holder's scroll view is appended on every bind, so the shared list gains an entry
        // for each bind, including rebinds of the same holder.
        mLinkScrollViewList.add(holder.getScrollView());
        for (CustomHorizontalScrollView scrollView : mLinkScrollViewList) {
            holder.getScrollView().addView(scrollView);
            scrollView.addView(holder.getScrollView());
        }

        int currentDataIndex = getItemPosition(item);
        int listDataSize = getData().size();
        // When the last row binds, its scroll view is reset to the left edge. For 5 rows that
        // happens for index 4 only.
        if (currentDataIndex == listDataSize - 1) {
            // 最后一项时滚动回起始位置
            holder.getScrollView().scrollTo(0, 0);
        }

        View lineItemDiverV = holder.getView(R.id.line_item_diver_v);
        // Same last-row test as above. The divider under the last row is hidden and shown on all
        // others, so reused holders don't keep a stale visibility.
        if (currentDataIndex == listDataSize - 1) {
            // 父列表数据分割线
            lineItemDiverV.setVisibility(View.GONE);
        } else {
            lineItemDiverV.setVisibility(View.VISIBLE);
        }

        // Binding a selected row makes it the shared last selected row that the cell click handler
        // checks. Unselected rows leave the field as it is.
        if (item.isSelected()) {
            mLastSelectItemBean = item;
        }

        // The last selected cell is seeded only while it is still null, from the first bound row
        // that reports a selected cell. Later binds never replace a value set by a click.
        if (mLastSelectSubItemBean == null && item.getSelectedSubItemBean() != null) {
            mLastSelectSubItemBean = item.getSelectedSubItemBean();
        }

        // Only "01" rows get a row background. With the lock flag set, row 0 is drawn disabled
        // without a selected state.
        if (item.getSubDataType().equals("01")) {
            if (mIsTopLineLock && item.getRow() == 0) {
                holder.getItemRl().setBackground(getContext().getDrawable(com.evtavo.baseres.R.drawable.shape_version_info_line_item_disable));
            } else {
                holder.getItemRl().setBackground(getContext().getDrawable(com.evtavo.baseres.R.drawable.selector_version_info_line_item_bg));
                // 线条列表选中状态
                holder.getItemRl().setSelected(item.isSelected());
            }
        }
    }
}
