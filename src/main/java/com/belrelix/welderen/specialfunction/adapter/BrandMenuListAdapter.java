/*
 * Lists brands by their string resource id and forwards the brand of a tapped row to the listener
 * set through setOnItemClickListener.
 */
package com.belrelix.welderen.specialfunction.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.SFBrandInfoBean;

public class BrandMenuListAdapter extends BaseQuickAdapter<SFBrandInfoBean, BaseViewHolder> {
    public BrandMenuListAdapter() {
        super(R.layout.item_brand_menu);
    }

    public interface OnItemClickListener {
        void onClickItem(SFBrandInfoBean definedBrand);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SFBrandInfoBean itemBean) {
        final LinearLayout itemLayout = holder.getView(R.id.item_ll);
        TextView titleView = holder.getView(R.id.title_t);
        // A fresh listener is attached on every bind, so a recycled row reports the bean it is
        // currently showing. The listener field is read at tap time.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(itemBean);
                }
            }
        });
        // Only positive values are passed to setText(int), which looks them up as string
        // resources. Zero or less counts as no name and shows empty text, which also wipes the
        // title left by a recycled row.
        if (itemBean.getBrandNameStringId() > 0) {
            titleView.setText(itemBean.getBrandNameStringId());
        } else {
            titleView.setText("");
        }
    }
}
