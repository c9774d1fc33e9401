// Stand-in for the androidx DataBinding adapters library (not served by any registry): ImageViewBindingAdapter.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    /** android:src bound to a Drawable. */
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
