/*
 * Builds a title-and-message dialog on top of CustomDialog by inflating a message layout into its
 * content area. The base constructor calls the overridden initView before this class's
 * constructors run, so mBinding2 is already set when setMsg is reached. Giving mBinding2 a field
 * initializer would wipe it after that call.
 */
package com.evtavo.baseres.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evtavo.baseres.util.SystemUtil;
import com.evtavo.tt.baseres.R;
import com.evtavo.tt.baseres.databinding.LayoutCommonDialogBinding;

/**
 * Common dialog
 */
public class CommonDialog extends CustomDialog {

    public LayoutCommonDialogBinding mBinding2;

    public CommonDialog(@NonNull Context context, String title, String msg, View.OnClickListener lf, View.OnClickListener cancel) {
        this(context, title, msg, lf);
        setOnCancelClickedListener(cancel);
    }

    public CommonDialog(@NonNull Context context, String title, String msg, View.OnClickListener lf) {
        this(context, title, msg);
        setOnConfirmClickedAutoDismissListener(lf);
    }

    public CommonDialog(@NonNull Context context, String title, String msg) {
        super(context, title);
        setMsg(msg);
    }

    @Override
    public void initView() {
        super.initView();
        // super.initView must run first because it creates mBinding, and addContentView writes
        // into it.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_dialog, null, false);
        mBinding2 = DataBindingUtil.bind(contentView);
        // The content width is the screen width less 40dp, and the height wraps its content.
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(SystemUtil.getScreenWidth() - SystemUtil.dp2px(40.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(contentView, params);
    }

    public void setMsg(String msg) {
        mBinding2.tvMsg.setText(msg);
    }

}
