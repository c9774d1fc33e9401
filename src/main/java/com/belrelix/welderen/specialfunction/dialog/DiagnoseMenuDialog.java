/*
 * Shows a centered dialog that lists MenuItemBean options for the user to check, with a title, a
 * message and up to two buttons taken from a MenuDataBean. onCreate binds the views, wires the
 * buttons, sets visibility according to which bean fields are present, and builds a
 * DiagnoseDialogMenuListAdapter keyed by the bean's sub data type. Confirming collects the checked
 * items through getSelectList and sends them with button 01, but the dialog refuses to close while
 * none is checked. Cancelling sends button 02. The setters return the dialog, so listeners can be
 * chained onto the constructor.
 */
package com.belrelix.welderen.specialfunction.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.adapter.DiagnoseDialogMenuListAdapter;
import com.belrelix.welderen.specialfunction.bean.BackMenuInfoBean;
import com.belrelix.welderen.specialfunction.bean.CommonButtonBean;
import com.belrelix.welderen.specialfunction.bean.MenuDataBean;
import com.belrelix.welderen.specialfunction.bean.MenuItemBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.evtavo.baisc.utils.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseMenuDialog extends CenterPopupView {

    private DiagnoseDialogMenuListAdapter mListAdapter;
    private MenuDataBean mMenuDataBean;

    private TextView mTitleT;
    private TextView mMsgT;
    private TextView mOkT;
    private TextView mCancelT;
    private View mBottomSpaceV;
    private RecyclerView mRv;

    private DiagnoseMenuDialog.ClickSureListener sureClickListener;
    private DiagnoseMenuDialog.ClickCancelListener cancelClickListener;

    public DiagnoseMenuDialog(@NonNull Context context, MenuDataBean menuDataBean) {
        super(context);
        this.mMenuDataBean = menuDataBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.diaglog_menu;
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
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }

                // The at-least-one rule applies only when a sure listener is set. With no
                // listener, OK just dismisses.
                if (sureClickListener != null) {
                    List<BackMenuInfoBean> menuInfoBeanList = getSelectList();
                    // Returning before dismiss keeps the dialog open behind a long toast, so the
                    // user can check an option and press OK again.
                    if (menuInfoBeanList.isEmpty()) {
                        Toast.makeText(getContext(), getContext().getResources().getString(com.evtavo.baseres.R.string.please_select_at_least_one_option), Toast.LENGTH_LONG).show();
                        return;
                    }
                    sureClickListener.click(mMenuDataBean.getButton01(), menuInfoBeanList);
                }
                dismiss();
            }
        });
        mCancelT.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.getInstance().isFastClick()) {
                    return;
                }

                // Cancel ignores the selection and closes after notifying the listener, if one is
                // set.
                if (cancelClickListener != null) {
                    cancelClickListener.click(mMenuDataBean.getButton02());
                }
                dismiss();
            }
        });

        if (!TextUtils.isEmpty(mMenuDataBean.getMenuTitle())) {
            mTitleT.setVisibility(VISIBLE);
            mTitleT.setText(mMenuDataBean.getMenuTitle());
        } else {
            mTitleT.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(mMenuDataBean.getMenuMessage())) {
            mMsgT.setVisibility(VISIBLE);
            mMsgT.setText(mMenuDataBean.getMenuMessage());
        } else {
            mMsgT.setVisibility(GONE);
        }

        // As with the title and message, a missing button bean leaves that button as the layout
        // defines it. The spacer below appears only when both buttons are present.
        if (null != mMenuDataBean.getButton01()) {
            mOkT.setText(mMenuDataBean.getButton01().getText());
            mOkT.setVisibility(View.VISIBLE);
        }

        if (null != mMenuDataBean.getButton02()) {
            mCancelT.setText(mMenuDataBean.getButton02().getText());
            mCancelT.setVisibility(View.VISIBLE);
        }

        if (null != mMenuDataBean.getButton01() && null != mMenuDataBean.getButton02()) {
            mBottomSpaceV.setVisibility(VISIBLE);
        } else {
            mBottomSpaceV.setVisibility(GONE);
        }

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The sub data type is fixed when the adapter is built, and setList then fills the adapter
        // with the bean's menu list.
        mListAdapter = new DiagnoseDialogMenuListAdapter(mMenuDataBean.getSubDataType());
        mRv.setAdapter(mListAdapter);

        mListAdapter.setList(mMenuDataBean.getMenuList());
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    /**
     * Returns the checked items as BackMenuInfoBean objects in adapter order, copying each item's
     * menuPos and menuText. Before onCreate the adapter is null and the list is empty. For
     * example, with items at positions 0, 1 and 2 where only 1 and 2 are checked, the result holds
     * two beans with menuPos 1 and 2.
     */
    public List<BackMenuInfoBean> getSelectList() {
        List<BackMenuInfoBean> list = new ArrayList<>();
        if (null != mListAdapter) {
            // The cast is unchecked, so the loop throws ClassCastException if the adapter's data
            // holds anything other than MenuItemBean elements.
            for (MenuItemBean itemBean : (List<MenuItemBean>) mListAdapter.getData()) {
                if (itemBean.isCheck()) {
                    BackMenuInfoBean backMenuInfoBean = new BackMenuInfoBean();
                    backMenuInfoBean.setMenuPos(itemBean.getMenuPos());
                    backMenuInfoBean.setMenuText(itemBean.getMenuText());
                    list.add(backMenuInfoBean);
                }
            }
        }
        return list;
    }

    /**
     * Returns this so the call can be chained after the constructor, for example before the dialog
     * is shown.
     */
    public DiagnoseMenuDialog setSureClickListener(DiagnoseMenuDialog.ClickSureListener sureClickListener) {
        this.sureClickListener = sureClickListener;
        return this;
    }

    public DiagnoseMenuDialog setCancelClickListener(DiagnoseMenuDialog.ClickCancelListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public interface ClickSureListener {
        void click(CommonButtonBean confirmButton, List<BackMenuInfoBean> menuInfoBeanList);
    }

    public interface ClickCancelListener {
        void click(CommonButtonBean cancelButton);
    }
}
