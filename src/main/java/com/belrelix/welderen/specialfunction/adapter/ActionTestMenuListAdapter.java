/*
 * Renders menu rows whose check icon and tap behaviour depend on subDataType. "00" or "0" hides
 * the icon. "01" or "1" gives single choice, and any other value gives independent multi-choice
 * toggles. Selection is kept only in each bean's selected flag: taps flip flags and request a
 * redraw, and the redraw reads the flags back. setSubDataType must be called before rows are
 * bound, because convert calls equals on it.
 */
package com.belrelix.welderen.specialfunction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.ActionTestMenuItemBean;
import com.belrelix.welderen.specialfunction.bean.BackBean;

public class ActionTestMenuListAdapter extends BaseQuickAdapter<ActionTestMenuItemBean, BaseViewHolder> {
    public ActionTestMenuListAdapter() {
        super(R.layout.item_action_test_menu);
    }

    public interface OnItemClickListener {
        void onClick(BackBean backBean);
    }

    /**
     * Last row selected in single-choice mode, kept so that selecting a different row can clear
     * it.
     */
    private ActionTestMenuItemBean mSingleLastSelectedBean = null;
    private String subDataType;

    public void setSubDataType(String subDataType) {
        this.subDataType = subDataType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ActionTestMenuItemBean itemBean) {
        final LinearLayout itemLayout = holder.getView(R.id.item_ll);
        holder.setText(R.id.text_t, itemBean.getMenuText());
        ImageView imageView = holder.getView(R.id.check_img);
        //多选 或者单选，设定不同的控件形态
        if (subDataType.equals("00") || subDataType.equals("0")) {
            imageView.setVisibility(View.GONE);
        } else if (subDataType.equals("01") || subDataType.equals("1")) {
            //单选
            imageView.setImageResource(com.evtavo.baseres.R.drawable.image_check_select);
            imageView.setSelected(itemBean.isSelected());
            imageView.setVisibility(View.VISIBLE);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped row is toggled first, then the previous choice is cleared. Trace:
                    // A is selected and B is tapped, so B becomes true. A is still selected, so it
                    // is set false and redrawn. Then B is recorded and redrawn. Tapping B again
                    // clears it and leaves the field pointing at B; this is harmless, because the
                    // next tap on another row checks isSelected first.
                    itemBean.setSelected(!itemBean.isSelected());
                    if (mSingleLastSelectedBean != null && mSingleLastSelectedBean != itemBean) {
                        if (mSingleLastSelectedBean.isSelected()) {
                            mSingleLastSelectedBean.setSelected(false);
                            notifyItemChanged(getItemPosition(mSingleLastSelectedBean));
                        }
                    }
                    if (itemBean.isSelected())
                        mSingleLastSelectedBean = itemBean;
                    notifyItemChanged(getItemPosition(itemBean));
                }
            });
        } else {
            // Each tap toggles only its own row, so any number of rows can be selected at once.
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(com.evtavo.baseres.R.drawable.image_check_select);
            imageView.setSelected(itemBean.isSelected());
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemBean.setSelected(!itemBean.isSelected());
                    notifyItemChanged(getItemPosition(itemBean));
                }
            });
        }
    }
}
