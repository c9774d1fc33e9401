// Stand-in for CameraX camera-view (not served by any registry): shows the frames of the bound camera.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private Bitmap frame;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return f -> frame = f;
    }

    /** What the view shows now (the camera's frame at its own scale, centred), or null before a frame came. */
    public Bitmap getBitmap() {
        if (frame == null || getWidth() == 0 || getHeight() == 0) return null;
        Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(shown).drawBitmap(frame, (getWidth() - frame.getWidth()) / 2f, (getHeight() - frame.getHeight()) / 2f, null);
        return shown;
    }
}
