/*
 * A RelativeLayout whose height is measured from the width constraint, so it comes out square
 * whenever the parent fixes the width. The four constructors only forward to RelativeLayout's.
 */
package com.evtavo.picture.lib.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions and the parent's height constraint is
        // ignored; for example, an exact width of 300 px gives a height of 300 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
