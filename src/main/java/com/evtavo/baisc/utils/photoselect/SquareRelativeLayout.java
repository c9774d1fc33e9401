/*
 * A RelativeLayout that measures itself with its width spec on both axes. Its four constructors
 * only forward to the matching super constructors, so it can be built in code or inflated from XML
 * with styles.
 */
package com.evtavo.baisc.utils.photoselect;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose height is measured from its width spec, making it square.
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec gives both axes the same constraint; an
        // EXACTLY 300px width spec yields a 300 by 300 view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists from API 21, which is the level this annotation
     * names.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
