/*
 * Binds each ActionTestStateBean into a single-layout row, copying its text and value into two
 * TextViews; rows get no click handling.
 */
package com.belrelix.welderen.specialfunction.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.ActionTestStateBean;

public class ActionTestDataStateListAdapter extends BaseQuickAdapter<ActionTestStateBean, BaseViewHolder> {
    public ActionTestDataStateListAdapter() {
        super(R.layout.item_action_test_data_state);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ActionTestStateBean itemBean) {
        TextView textView = holder.getView(R.id.text_t);
        TextView valueView = holder.getView(R.id.value_t);
        textView.setText(itemBean.getText());
        valueView.setText(itemBean.getValue());
    }
}
