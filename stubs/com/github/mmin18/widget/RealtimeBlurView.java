// Stand-in for mmin18 RealtimeBlurView (not served by any registry): the tyre cards lay it over a tyre whose
// reading failed; here it dims what lies behind it with a translucent overlay instead of blurring it.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private static final int OVERLAY = 0xAAFFFFFF;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(OVERLAY);
    }
}
