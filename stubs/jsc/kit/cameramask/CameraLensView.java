// Stand-in for the CameraMask library's CameraLensView (jsc.kit.cameramask, not served by any registry): a dark mask
// over the camera preview with a clear lens rectangle, the part of the frame that is read.
package jsc.kit.cameramask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class CameraLensView extends View {
    private final Rect lensRect = new Rect();

    public CameraLensView(Context context) {
        super(context);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    /** The lens: nine tenths of the width, a quarter of that high, centred. */
    public Rect getCameraLensRect() {
        int w = getWidth() * 9 / 10;
        int h = w / 4;
        lensRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        return lensRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(getCameraLensRect(), Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
    }
}
