/*
 * Turns a list of QuickMultipleBean rows into list items of two kinds. State rows show a text and
 * a value. Data rows show a title, a value and a unit, taken from entries 0, 1 and 2 of the bean's
 * string list, with "--" wherever an entry is missing or empty. The layout for each row is picked
 * by its item type, 0 or 1, as registered in the constructor. Only enabled data rows pass taps to
 * the listener set through setOnItemClickListener.
 */
package com.belrelix.welderen.specialfunction.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.ActionTestDataItemBean;
import com.belrelix.welderen.specialfunction.bean.ActionTestStateBean;
import com.belrelix.welderen.specialfunction.bean.QuickMultipleBean;

import unnamed.MiscHelpers;

public class ActionTestDataDataListAdapter extends BaseMultiItemQuickAdapter<QuickMultipleBean, BaseViewHolder> {
    public ActionTestDataDataListAdapter() {
        // Starts with no data; rows are supplied later through the adapter's data methods.
        super(null);
        // Item type 0 maps to the state layout and type 1 to the data layout; no layout is
        // registered here for any other type.
        addItemType(0, R.layout.item_action_test_data_state);
        addItemType(1, R.layout.item_action_test_data_data);
    }

    public interface OnItemClickListener {
        void onClickItem(ActionTestDataItemBean itemBean);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, QuickMultipleBean quickMultipleBean) {
        // The branch is chosen by runtime class, not by item type: anything that is not an
        // ActionTestStateBean is cast to ActionTestDataItemBean, so the list must hold only these
        // two bean kinds.
        if (quickMultipleBean instanceof ActionTestStateBean) {
            ActionTestStateBean itemData = (ActionTestStateBean) quickMultipleBean;
            TextView textView = holder.getView(R.id.text_t);
            TextView valueView = holder.getView(R.id.value_t);
            textView.setText(itemData.getText());
            valueView.setText(itemData.getValue());
        } else {
            ActionTestDataItemBean itemBean = (ActionTestDataItemBean) quickMultipleBean;
            final LinearLayout itemLayout = holder.getView(R.id.item_ll);
            TextView titleView = holder.getView(R.id.title_t);
            TextView valueView = holder.getView(R.id.value_t);
            TextView unitView = holder.getView(R.id.unit_t);
            //标题，特殊情况特殊处理
            if (itemBean.getItemDataList().isEmpty() || TextUtils.isEmpty(itemBean.getItemDataList().get(0))) {
                titleView.setText("--");
            } else {
                //根据item的处理方式，决定如何显示标题
                String title = itemBean.getItemDataList().get(0);
                // When the status is non-empty, the title is rebuilt from the first entry, a colon
                // and the status; otherwise the first entry is shown unchanged.
                if (!TextUtils.isEmpty(itemBean.getStatus())) {
                    title = MiscHelpers.buildTwoStrings(title, ":").append(itemBean.getStatus()).toString();
                }
                titleView.setText(title);
            }
            //数值，特殊情况特殊处理
            if (itemBean.getItemDataList().size() <= 1 || TextUtils.isEmpty(itemBean.getItemDataList().get(1))) {
                valueView.setText("--");
            } else {
                valueView.setText(itemBean.getItemDataList().get(1));
            }
            //单位，特殊情况特殊处理
            if (itemBean.getItemDataList().size() <= 2 || TextUtils.isEmpty(itemBean.getItemDataList().get(2))) {
                unitView.setText("--");
            } else {
                unitView.setText(itemBean.getItemDataList().get(2));
            }
            // Rows are recycled, so the disabled branch must remove the listener and clickability;
            // otherwise a row last bound to an enabled item would keep reacting to taps.
            if (itemBean.isEnable()) {
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read at tap time, so setting it after binding still
                        // works; while it is null, taps do nothing.
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onClickItem(itemBean);
                    }
                });
            } else {
                itemLayout.setOnClickListener(null);
                itemLayout.setClickable(false);
            }
        }
    }
}
