/*
 * Shows a bottom sheet that lists extra action-test buttons and has a close icon. The constructor
 * copies the caller's list into mButtonList, and onCreate builds the RecyclerView and hands that
 * list to a new ActionTestPopButtonListAdapter. A tap on a row reaches the OnSelectItemListener
 * only when that button is enabled, and the sheet closes on every tap. updateData can be called
 * before or after onCreate: it always replaces the stored list, but it refreshes the adapter only
 * once the adapter exists.
 */
package com.belrelix.welderen.specialfunction.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.adapter.ActionTestPopButtonListAdapter;
import com.belrelix.welderen.specialfunction.bean.CommonButtonBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class ActionTestButtonMorePopWindow extends BottomPopupView {

    private ActionTestPopButtonListAdapter mListAdapter;
    private List<CommonButtonBean> mButtonList = new ArrayList<>();

    private RecyclerView mRv;
    private ImageView mCloseImg;

    private OnSelectItemListener mOnSelectItemListener;

    public ActionTestButtonMorePopWindow(@NonNull Context context, List<CommonButtonBean> buttonBeanList) {
        super(context);
        // Copies the caller's list instead of keeping it, so later changes to that list don't
        // reach the sheet. A null list throws here.
        this.mButtonList.addAll(buttonBeanList);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.diaglog_action_test_more_button;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRv = findViewById(R.id.rv);
        mCloseImg = findViewById(R.id.close_img);
        mCloseImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListAdapter = new ActionTestPopButtonListAdapter();
        mRv.setAdapter(mListAdapter);

        mListAdapter.setList(mButtonList);
        mListAdapter.setClickItemListener(new ActionTestPopButtonListAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CommonButtonBean buttonBean) {
                // A disabled button still closes the sheet but reports nothing to the listener.
                if (mOnSelectItemListener != null && buttonBean.isEnabled())
                    mOnSelectItemListener.onSelectItem(buttonBean);
                dismiss();
            }
        });
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.mOnSelectItemListener = onSelectItemListener;
    }

    public interface OnSelectItemListener {
        void onSelectItem(CommonButtonBean buttonBean);
    }

    public void updateData(List<CommonButtonBean> buttonBeans) {
        mButtonList.clear();
        // A null argument throws on isEmpty. An empty one leaves the list cleared, so the adapter
        // is given no rows.
        if (!buttonBeans.isEmpty()) {
            mButtonList.addAll(buttonBeans);
        }
        if (null != mListAdapter) {
            mListAdapter.setList(mButtonList);
        }
    }

}
