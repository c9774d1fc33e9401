/*
 * Shows a list of button-like text rows. The label and enabled state come from each
 * CommonButtonBean, and taps are forwarded to the listener set through setClickItemListener.
 */
package com.belrelix.welderen.specialfunction.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.CommonButtonBean;

public class ActionTestPopButtonListAdapter extends BaseQuickAdapter<CommonButtonBean, BaseViewHolder> {
    public ActionTestPopButtonListAdapter() {
        super(R.layout.item_action_test_button_pop_list);
    }

    public interface OnItemClickListener {
        void onClickItem(CommonButtonBean itemBean);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setClickItemListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommonButtonBean itemBean) {
        TextView textView = holder.getView(R.id.text_t);
        textView.setEnabled(itemBean.isEnabled());
        textView.setText(itemBean.getText());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enabled is checked again at tap time, so a disabled bean never reaches the
                // listener, whether or not the TextView itself still receives the click. A null
                // listener makes taps do nothing.
                if (mOnItemClickListener != null && itemBean.isEnabled()) {
                    mOnItemClickListener.onClickItem(itemBean);
                }
            }
        });
    }
}
