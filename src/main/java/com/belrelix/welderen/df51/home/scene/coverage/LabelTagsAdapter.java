/*
 * Shows each TopLabelBean as a tag with its name and a delete icon; tapping the icon reports that
 * tag's position through the Callback given at construction.
 */
package com.belrelix.welderen.df51.home.scene.coverage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelix.welderen.df51.home.R;
import com.belrelix.welderen.df51.home.scene.coverage.coverage.TopLabelBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class LabelTagsAdapter extends TagAdapter<TopLabelBean> {

    protected Context mContext;
    protected final LayoutInflater mInflater;
    protected Callback mCallback;

    public LabelTagsAdapter(List<TopLabelBean> mDatas, Context context, Callback callback) {
        super(mDatas);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mCallback = callback;
    }

    @Override
    public View getView(FlowLayout parent, final int position, TopLabelBean str) {
        // The inflated layout must contain tv_name and iv_delete, or the calls below throw on a
        // null view.
        View view = mInflater.inflate(R.layout.item_userinfo_tags, parent, false);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(str.getName());

        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        // The listener keeps the position of this getView call; with a null callback the tap does
        // nothing.
        iv_delete.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.delete(position);
            }
        });
        return view;
    }

    /**
     * The adapter itself does not change its list on delete; removing the item is left to the
     * implementer.
     */
    public interface Callback {
        void delete(int pos);
    }
}
