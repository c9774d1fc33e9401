/*
 * Shows a centered popup with an optional title, an optional message and up to two buttons, all
 * taken from a MessageDialogBean. onCreate looks up the views, wires both button clicks and shows
 * or hides each view according to what the bean holds. A tap on either button hands that button's
 * CommonButtonBean to the registered listener and then dismisses the popup. setData can swap in a
 * new bean later, but it touches the views only after onCreate has assigned them.
 */
package com.belrelix.welderen.specialfunction.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.CommonButtonBean;
import com.belrelix.welderen.specialfunction.bean.MessageDialogBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.evtavo.baisc.utils.FastClickUtils;

public class DiagnoseMessageDialog extends CenterPopupView {

    private TextView mTitleT;
    private TextView mMsgT;
    private TextView mOkT;
    private TextView mCancelT;
    /**
     * Source of every displayed text and of the button beans given to the listener; setData
     * replaces it.
     */
    private MessageDialogBean mMessageDialogBean;
    private View mBottomSpaceV;
    /**
     * Optional; when it is null, a button tap only dismisses the dialog.
     */
    private OnClickButtonListener mOnClickButtonListener;

    public DiagnoseMessageDialog(@NonNull Context context, MessageDialogBean messageDialogBean) {
        super(context);
        this.mMessageDialogBean = messageDialogBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.diaglog_message;
    }

    /**
     * Runs after the layout from getImplLayoutId is inflated, so the findViewById lookups succeed
     * only from here on; setData relies on the view fields this method assigns.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mTitleT = findViewById(R.id.title_t);
        mMsgT = findViewById(R.id.msg_t);
        mOkT = findViewById(R.id.ok_t);
        mCancelT = findViewById(R.id.cancel_t);
        mBottomSpaceV = findViewById(R.id.button_space_v);
        mOkT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the shared fast-click guard treats a tap as a repeat, the tap is dropped
                // entirely: the listener is not called and the dialog stays open.
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                if (mOnClickButtonListener != null) {
                    // Passes getButton01 as it is, so the listener would receive null if the bean
                    // has no first button.
                    mOnClickButtonListener.onClick(mMessageDialogBean.getButton01());
                }
                // Dismisses after notifying, whether or not a listener is set.
                dismiss();
            }
        });

        mCancelT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }
                if (mOnClickButtonListener != null) {
                    mOnClickButtonListener.onClick(mMessageDialogBean.getButton02());
                }
                dismiss();
            }
        });

        // A null or empty title hides the title view instead of leaving a blank row; the message
        // below follows the same rule.
        if (!TextUtils.isEmpty(mMessageDialogBean.getMsgTitle())) {
            if (mTitleT != null) {
                mTitleT.setVisibility(View.VISIBLE);
                mTitleT.setText(mMessageDialogBean.getMsgTitle());
            }

        } else {
            if (mTitleT != null) {
                mTitleT.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(mMessageDialogBean.getMsgMessage())) {
            if (mMsgT != null) {
                mMsgT.setVisibility(View.VISIBLE);
                mMsgT.setText(mMessageDialogBean.getMsgMessage());
            }

        } else {
            if (mMsgT != null) {
                mMsgT.setVisibility(View.GONE);
            }
        }

        // The spacer between the buttons is shown only when both button beans exist.
        if (mMessageDialogBean.getButton01() != null && mMessageDialogBean.getButton02() != null) {
            mBottomSpaceV.setVisibility(View.VISIBLE);
        } else {
            mBottomSpaceV.setVisibility(View.GONE);
        }
        // A button is made visible only when its bean is present; a missing button keeps whatever
        // visibility the layout gives it.
        if (mMessageDialogBean.getButton01() != null) {
            mOkT.setText(mMessageDialogBean.getButton01().getText());
            mOkT.setVisibility(View.VISIBLE);
        }
        if (mMessageDialogBean.getButton02() != null) {
            mCancelT.setText(mMessageDialogBean.getButton02().getText());
            mCancelT.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the bean and refreshes the texts; a null argument is ignored. Unlike onCreate, it
     * does not change the visibility of the title, message or spacer, and it can show buttons but
     * never hides them.
     */
    public void setData(MessageDialogBean messageDialogBean) {
        if (messageDialogBean != null) {
            mMessageDialogBean = messageDialogBean;
            if (mTitleT != null) {
                mTitleT.setText(mMessageDialogBean.getMsgTitle());
            }

            if (mMsgT != null) {
                mMsgT.setText(mMessageDialogBean.getMsgMessage());
            }

            if (mMessageDialogBean.getButton01() != null) {
                mOkT.setText(mMessageDialogBean.getButton01().getText());
                mOkT.setVisibility(View.VISIBLE);
            }
            if (mMessageDialogBean.getButton02() != null) {
                mCancelT.setText(mMessageDialogBean.getButton02().getText());
                mCancelT.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public DiagnoseMessageDialog setOnClickButtonListener(OnClickButtonListener listener) {
        this.mOnClickButtonListener = listener;
        return this;
    }

    /**
     * Receives the CommonButtonBean of the tapped button.
     */
    public interface OnClickButtonListener {
        void onClick(CommonButtonBean buttonBean);
    }
}
