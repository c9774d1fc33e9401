/*
 * Shows dialog menu rows with a check icon, in a mode fixed when the adapter is constructed. "01"
 * means single choice: checking a row unchecks the previously checked one. Any other value lets
 * each row toggle on its own. Both modes show the same drawable; only tap handling differs. Check
 * state lives in each MenuItemBean's check flag, and the redraw reads it back.
 */
package com.belrelix.welderen.specialfunction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.MenuItemBean;

public class DiagnoseDialogMenuListAdapter extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {
    public DiagnoseDialogMenuListAdapter(String type ) {
        super(R.layout.dialog_item_menu);
        // convert calls equals on this value, so a null type throws NullPointerException when the
        // first row is bound.
        subDataType = type;
    }

    /**
     * The row most recently checked in single-choice mode, remembered so that it can be unchecked
     * when another row is checked.
     */
    private MenuItemBean mSingleLastSelectedBean = null;
    private String subDataType;

    @Override
    public void convert(@NonNull BaseViewHolder holder, MenuItemBean itemBean) {
        final LinearLayout itemLayout = holder.getView(R.id.item_ll);
        holder.setText(R.id.text_t, itemBean.getMenuText());
        ImageView imageView = holder.getView(R.id.check_img);
        //多选 或者单选，设定不同的控件形态

        if (subDataType.equals("01")) {
            //单选
            imageView.setImageResource(com.evtavo.baseres.R.drawable.image_check_select);
            imageView.setSelected(itemBean.isCheck());
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles first, then unchecks the previous row if it differs and is still
                    // checked, then redraws both positions. Tapping the checked row unchecks it,
                    // which leaves no row checked.
                    itemBean.setCheck(!itemBean.isCheck());
                    if (mSingleLastSelectedBean != null && mSingleLastSelectedBean != itemBean) {
                        if (mSingleLastSelectedBean.isCheck()) {
                            mSingleLastSelectedBean.setCheck(false);
                            notifyItemChanged(getItemPosition(mSingleLastSelectedBean));
                        }
                    }
                    if (itemBean.isCheck())
                        mSingleLastSelectedBean = itemBean;
                    notifyItemChanged(getItemPosition(itemBean));
                }
            });
        } else {
            imageView.setImageResource(com.evtavo.baseres.R.drawable.image_check_select);
            imageView.setSelected(itemBean.isCheck());
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Multi-choice: only the tapped row flips, so any number of rows can be
                    // checked.
                    itemBean.setCheck(!itemBean.isCheck());
                    notifyItemChanged(getItemPosition(itemBean));
                }
            });
        }
    }
}
