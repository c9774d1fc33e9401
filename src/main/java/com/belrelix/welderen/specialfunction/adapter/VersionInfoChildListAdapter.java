/*
 * Binds each cell of one horizontal row in the version info table. It sets the cell text, hides
 * the divider after the last cell, and picks the cell background from the cell's sub data type.
 * The lock flag passed to the constructor makes row-0 cells of type "02" use the disabled drawable
 * and skip the selected state. VersionInfoParentListAdapter creates one of these for every row it
 * binds.
 */
package com.belrelix.welderen.specialfunction.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.VersionInfoSubItemBean;

/**
 * <p>
 * 描述：车辆版本信息的二级子项列表Adapter
 */
public class VersionInfoChildListAdapter extends BaseQuickAdapter<VersionInfoSubItemBean, BaseViewHolder> {

    /**
     * 是否锁定顶部行（状态行）显示为禁用样式
     */
    private boolean mIsTopLineLock;

    /**
     * 车辆版本信息的二级子项列表Adapter构造方法
     *
     * @param layoutResId    child list item view的资源文件
     * @param isTopLineLock  是否锁定顶部行（状态行）字段
     */
    public VersionInfoChildListAdapter(int layoutResId, boolean isTopLineLock) {
        super(layoutResId);
        mIsTopLineLock = isTopLineLock;
    }

    @Override
    public void convert(BaseViewHolder holder, VersionInfoSubItemBean item) {
        RelativeLayout itemRl = holder.getView(R.id.sub_item_rl);
        View lineItemDiverV = holder.getView(R.id.sub_item_diver_v);

        // getItemPosition finds the cell's index in the data list, so with 4 cells only index 3
        // (size 4 minus 1) hides the divider. Every other index shows it again, which matters
        // because holders are reused.
        int currentDataIndex = getItemPosition(item);
        int listDataSize = getData().size();
        if (currentDataIndex == listDataSize - 1) {
            // 子列表数据分割线
            lineItemDiverV.setVisibility(View.GONE);
        } else {
            lineItemDiverV.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.value_t, item.getText());
        // Only "02" cells show the selected state. "03" cells get the selector background without
        // setSelected, and cells of any other type keep whatever background the view already had.
        if (item.getSubDataType().equals("02")) {
            if (mIsTopLineLock && item.getRow() == 0) {
                itemRl.setBackground(getContext().getDrawable(com.evtavo.baseres.R.drawable.shape_version_info_line_item_disable));
            } else {
                itemRl.setBackground(getContext().getDrawable(com.evtavo.baseres.R.drawable.selector_version_info_line_item_bg));
                // 选中状态
                itemRl.setSelected(item.isSelected());
            }
        } else if (item.getSubDataType().equals("03")) {
            itemRl.setBackground(getContext().getDrawable(com.evtavo.baseres.R.drawable.selector_version_info_line_item_bg));
        }
    }

}
