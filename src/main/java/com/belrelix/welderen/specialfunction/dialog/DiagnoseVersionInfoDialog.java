/*
 * Shows a centered popup listing version information in a RecyclerView, with an optional title, an
 * optional message and up to two buttons, all driven by a VersionInfoBean. The list adapter's
 * line-click callback keeps at most one line selected, and it refuses row 0 when the top-line lock
 * is on. On OK, the popup builds a BackBean from button01 plus the selection it finds in the
 * bean's data list. With sub data type "01" the selection is a whole line; with "02" it is a
 * single cell given by row and column. Cancel reports only button02, and both buttons dismiss the
 * popup after the listener runs.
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
import com.belrelix.welderen.specialfunction.adapter.VersionInfoParentListAdapter;
import com.belrelix.welderen.specialfunction.bean.BackBean;
import com.belrelix.welderen.specialfunction.bean.BackVersionButtonBean;
import com.belrelix.welderen.specialfunction.bean.BackVersionInfoBean;
import com.belrelix.welderen.specialfunction.bean.VersionInfoBean;
import com.belrelix.welderen.specialfunction.bean.VersionInfoLineItemBean;
import com.belrelix.welderen.specialfunction.bean.VersionInfoSubItemBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.evtavo.baisc.utils.FastClickUtils;

public class DiagnoseVersionInfoDialog extends CenterPopupView {


    private TextView mTitleT;
    private TextView mMsgT;
    private TextView mOkT;
    private TextView mCancelT;
    private RecyclerView mRv;
    /**
     * The adapter remembers its last selected line, and the line-click handler below uses it to
     * clear the previous selection.
     */
    private VersionInfoParentListAdapter mVersionInfoParentAdapter;
    /**
     * Supplies texts, buttons, the selectable list and the subDataType and isTopLineLock values
     * that the handlers read.
     */
    private VersionInfoBean mVersionInfoBean;
    private View mBottomSpaceV;
    private OnClickButtonListener mOnClickButtonListener;

    public DiagnoseVersionInfoDialog(@NonNull Context context, VersionInfoBean versionInfoBean) {
        super(context);
        this.mVersionInfoBean = versionInfoBean;

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.diaglog_version_info;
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
            public void onClick(View view) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }

                // When no listener is set, nothing is built, but the dialog is still dismissed.
                if (mOnClickButtonListener != null) {
                    BackBean backBean = new BackBean();
                    // Button and selection data are added only when button01 exists; otherwise the
                    // listener gets an empty BackBean.
                    if (mVersionInfoBean.getButton01() != null) {
                        BackVersionButtonBean backVersionButtonBean = new BackVersionButtonBean();
                        backVersionButtonBean.setVerButtonValue(mVersionInfoBean.getButton01().getValue());
                        backVersionButtonBean.setVerButtonText(mVersionInfoBean.getButton01().getText());
                        // With type "01", the row of the first line whose selected flag is set is
                        // reported. If no line is selected, the version info is still attached,
                        // but without a row.
                        if (mVersionInfoBean.getSubDataType().equals("01")) {
                            BackVersionInfoBean backVersionInfoBean = new BackVersionInfoBean();
                            for (VersionInfoLineItemBean item : mVersionInfoBean.getVersionInfoDataList()) {
                                if (item.isSelected()) {
                                    backVersionInfoBean.setVerRow(String.valueOf(item.getRow()));
                                    break;
                                }
                            }
                            backBean.setVersionInfo(backVersionInfoBean);

                        } else if (mVersionInfoBean.getSubDataType().equals("02")) {
                            boolean hasSelect = false;
                            BackVersionInfoBean backVersionInfoBean = new BackVersionInfoBean();
                            for (VersionInfoLineItemBean item : mVersionInfoBean.getVersionInfoDataList()) {
                                if (hasSelect) {
                                    break;
                                }
                                for (VersionInfoSubItemBean subItem : item.getDataList()) {
                                    if (subItem.isSelected()) {
                                        hasSelect = true;
                                        backVersionInfoBean.setVerRow(String.valueOf(subItem.getRow()));
                                        backVersionInfoBean.setVerCol(String.valueOf(subItem.getColumn()));
                                        break;
                                    }
                                }
                            }
                            backBean.setVersionInfo(backVersionInfoBean);

                        }
                        // Any other sub data type leaves the version info unset, so only the
                        // button is reported.
                        backBean.setVerButtonInfo(backVersionButtonBean);
                    }


                    mOnClickButtonListener.click(backBean);
                }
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
                    // Cancel reports only button02's value and text and never any selection.
                    BackBean backBean = new BackBean();
                    if (mVersionInfoBean.getButton02() != null) {
                        BackVersionButtonBean backVersionButtonBean = new BackVersionButtonBean();
                        backVersionButtonBean.setVerButtonValue(mVersionInfoBean.getButton02().getValue());
                        backVersionButtonBean.setVerButtonText(mVersionInfoBean.getButton02().getText());
                        backBean.setVerButtonInfo(backVersionButtonBean);
                    }
                    mOnClickButtonListener.click(backBean);
                }
                dismiss();
            }
        });

        if (mTitleT != null) {
            if (!TextUtils.isEmpty(mVersionInfoBean.getVersionTitle())) {
                mTitleT.setText(mVersionInfoBean.getVersionTitle());
                mTitleT.setVisibility(View.VISIBLE);
            } else {
                mTitleT.setVisibility(View.GONE);
            }
        }
        if (mMsgT != null) {
            if (!TextUtils.isEmpty(mVersionInfoBean.getVersionMessage())) {
                mMsgT.setText(mVersionInfoBean.getVersionMessage());
                mMsgT.setVisibility(View.VISIBLE);
            } else {
                mMsgT.setVisibility(View.GONE);
            }
        }
        // Buttons are shown only when their bean is present; a missing one keeps the layout's
        // visibility. The spacer below needs both buttons.
        if (mVersionInfoBean.getButton01() != null) {
            mOkT.setText(mVersionInfoBean.getButton01().getText());
            mOkT.setVisibility(View.VISIBLE);
        }
        if (mVersionInfoBean.getButton02() != null) {
            mCancelT.setText(mVersionInfoBean.getButton02().getText());
            mCancelT.setVisibility(View.VISIBLE);
        }

        if (mVersionInfoBean.getButton01() != null && mVersionInfoBean.getButton02() != null) {
            mBottomSpaceV.setVisibility(View.VISIBLE);
        } else {
            mBottomSpaceV.setVisibility(View.GONE);
        }

        // A vertical list; setHasFixedSize tells RecyclerView that content changes do not alter
        // the list's own size.
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRv.setHasFixedSize(true);
        // A top-line lock value of 1 is passed to the adapter and is also checked again on every
        // line tap.
        boolean isLock = false;
        if (mVersionInfoBean != null) {
            if (mVersionInfoBean.getIsTopLineLock() == 1) {
                isLock = true;
            }
        }
        mVersionInfoParentAdapter = new VersionInfoParentListAdapter(R.layout.item_version_info_parent_list, isLock);
        mVersionInfoParentAdapter.setOnLineItemClickListener(new VersionInfoParentListAdapter.OnLineItemClickListener() {
            @Override
            public void onClickLineItem(VersionInfoLineItemBean lineItemBean) {
                // With the lock on, taps on the line at row 0 are ignored and the current
                // selection stays.
                if (mVersionInfoBean.getIsTopLineLock() == 1) {
                    if (lineItemBean.getRow() == 0) {
                        return;
                    }
                }
                // Single selection: the tracked line is cleared and redrawn before the tapped line
                // is marked. For example, tapping row 3 after row 1 clears row 1 and refreshes
                // both positions.
                VersionInfoLineItemBean lastVersionInfoLineItemBean = mVersionInfoParentAdapter.getLastSelectItemBean();
                if (lastVersionInfoLineItemBean != null) {
                    if (lastVersionInfoLineItemBean.isSelected()) {
                        lastVersionInfoLineItemBean.setSelected(false);
                        mVersionInfoParentAdapter.notifyItemChanged(mVersionInfoParentAdapter.getItemPosition(lastVersionInfoLineItemBean));
                    }
                }
                lineItemBean.setSelected(true);
                mVersionInfoParentAdapter.setLastSelectItemBean(lineItemBean);
                mVersionInfoParentAdapter.notifyItemChanged(mVersionInfoParentAdapter.getItemPosition(lineItemBean));

            }
        });
        mRv.setAdapter(mVersionInfoParentAdapter);
        // Data is loaded after the adapter is attached. The OK handler later reads selection flags
        // from getVersionInfoDataList, the same getter whose result is handed over here.
        mVersionInfoParentAdapter.setNewInstance(mVersionInfoBean.getVersionInfoDataList());
    }

    /**
     * Unlike the message dialog's setter, this one returns nothing, so it cannot be chained.
     */
    public void setOnClickButtonListener(OnClickButtonListener listener) {
        this.mOnClickButtonListener = listener;
    }

    /**
     * Receives a BackBean holding the tapped button's value and text and, for OK, the selection.
     */
    public interface OnClickButtonListener {
        void click(BackBean buttonBean);
    }


}
