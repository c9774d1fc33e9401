/*
 * A title bar view that inflates its layout through data binding into itself. It then adds the
 * status bar height to the title container's top padding, so the content sits below the status
 * bar.
 */
package com.evtavo.baseres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evtavo.baseres.util.SystemUtil;
import com.evtavo.tt.baseres.R;
import com.evtavo.tt.baseres.databinding.LayoutTitleBarBinding;

public class TitleBar extends FrameLayout {
    public LayoutTitleBarBinding mBinding;

    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor chains down to this one, so initView runs once per instance
     * whichever constructor the inflater calls.
     */
    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    private void initView() {
        // Passing this as the parent with attachToParent true adds the inflated layout as a child
        // of this FrameLayout, and mBinding keeps its views for callers.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_title_bar, this, true);

        // Push the title content below the status bar
        int paddingStart = mBinding.layoutTitle.getPaddingStart();
        int paddingTop = mBinding.layoutTitle.getPaddingTop();
        int paddingEnd = mBinding.layoutTitle.getPaddingEnd();
        int paddingBottom = mBinding.layoutTitle.getPaddingBottom();
        // Only the top padding changes; for example, an existing top of 8px plus a 24px status bar
        // gives 32px. Start, end and bottom keep their layout values. Because initView runs once,
        // the height is added only once.
        mBinding.layoutTitle.setPaddingRelative(paddingStart, paddingTop + SystemUtil.getStatusBarHeight(getContext()), paddingEnd, paddingBottom);
    }
}
