/*
 * Shows a centered dialog with a title, a message, a list of input rows and up to two buttons, all
 * driven by an InputDialogBean. onCreate binds the views, wires the buttons, sets visibility
 * according to which bean fields are present, and fills a DiagnoseDialogInputListAdapter with the
 * bean's input list. On confirm, each row's position and current value are copied into
 * BackInputInfoBean objects and sent with button 01. On cancel, button 02 is sent instead.
 * Listeners are read at click time, so they can be set before or after the dialog is shown.
 */
package com.belrelix.welderen.specialfunction.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.adapter.DiagnoseDialogInputListAdapter;
import com.belrelix.welderen.specialfunction.bean.BackInputInfoBean;
import com.belrelix.welderen.specialfunction.bean.CommonButtonBean;
import com.belrelix.welderen.specialfunction.bean.InputDialogBean;
import com.belrelix.welderen.specialfunction.bean.InputDialogItemBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.evtavo.baisc.utils.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseInputDialog extends CenterPopupView {

    private DiagnoseDialogInputListAdapter mListAdapter;
    private InputDialogBean mDataBean;

    private TextView mTitleT;
    private TextView mMsgT;
    private TextView mOkT;
    private TextView mCancelT;
    private View mBottomSpaceV;
    private RecyclerView mRv;

    private ClickSureListener mSureClickListener;
    private ClickCancelListener mCancelClickListener;

    public DiagnoseInputDialog(@NonNull Context context, InputDialogBean inputDialogBean) {
        super(context);
        this.mDataBean = inputDialogBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.diaglog_input;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mTitleT = findViewById(R.id.title_t);
        mMsgT = findViewById(R.id.msg_t);
        mOkT = findViewById(R.id.ok_t);
        mCancelT = findViewById(R.id.cancel_t);
        mBottomSpaceV = findViewById(R.id.button_space_v);
        mRv = findViewById(R.id.rv);

        mOkT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that FastClickUtils reports as coming too soon after the last one.
                // This keeps the listener from firing twice and dismiss from running again.
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }

                if (mSureClickListener != null) {
                    List<BackInputInfoBean> list = new ArrayList<>();
                    // mListAdapter is assigned later in onCreate, but before any click can arrive.
                    // Rows are read in adapter order, so for two rows at positions 0 and 1 the
                    // listener gets two beans with inputPos 0 and 1, each carrying the text typed
                    // in its row.
                    for (InputDialogItemBean itemBean : mListAdapter.getData()) {
                        BackInputInfoBean backInfoBean = new BackInputInfoBean();
                        backInfoBean.setInputPos(itemBean.getInputPos());
                        backInfoBean.setInputText(itemBean.getInputValue());
                        list.add(backInfoBean);
                    }

                    mSureClickListener.click(mDataBean.getButton01(), list);
                }
                // The dialog closes whether or not a sure listener was set.
                dismiss();
            }
        });
        mCancelT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }

                if (mCancelClickListener != null) {
                    mCancelClickListener.click(mDataBean.getButton02());
                }
                dismiss();
            }
        });

        if (!TextUtils.isEmpty(mDataBean.getInputBoxTitle())) {
            mTitleT.setVisibility(VISIBLE);
            mTitleT.setText(mDataBean.getInputBoxTitle());
        } else {
            mTitleT.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(mDataBean.getInputBoxMessage())) {
            mMsgT.setVisibility(VISIBLE);
            mMsgT.setText(mDataBean.getInputBoxMessage());
        } else {
            mMsgT.setVisibility(GONE);
        }

        // A button is made visible only when its bean is present. When the bean is absent, the
        // button's text and visibility stay as the layout defines them.
        if (null != mDataBean.getButton01()) {
            mOkT.setText(mDataBean.getButton01().getText());
            mOkT.setVisibility(View.VISIBLE);
        }

        if (null != mDataBean.getButton02()) {
            mCancelT.setText(mDataBean.getButton02().getText());
            mCancelT.setVisibility(View.VISIBLE);
        }

        // The spacer view is shown only when both buttons are present.
        if (null != mDataBean.getButton01() && null != mDataBean.getButton02()) {
            mBottomSpaceV.setVisibility(VISIBLE);
        } else {
            mBottomSpaceV.setVisibility(GONE);
        }

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListAdapter = new DiagnoseDialogInputListAdapter();
        mRv.setAdapter(mListAdapter);

        // addData appends to the adapter, which was just created and is empty, so the rows follow
        // getInputList in order.
        mListAdapter.addData(mDataBean.getInputList());
    }

    public void setSureClickListener(ClickSureListener sureClickListener) {
        this.mSureClickListener = sureClickListener;
    }

    public void setCancelClickListener(ClickCancelListener cancelClickListener) {
        this.mCancelClickListener = cancelClickListener;
    }

    public interface ClickSureListener {
        void click(CommonButtonBean confirmButton, List<BackInputInfoBean> list);
    }

    public interface ClickCancelListener {
        void click(CommonButtonBean cancelButton);
    }
}
