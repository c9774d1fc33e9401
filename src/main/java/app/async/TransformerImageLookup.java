/*
 * resolveImageView only forwards to findImageView, so both calls yield null whatever transformer
 * and id they receive.
 */
package app.async;

import android.widget.ImageView;

import com.github.iielse.imageviewer.core.Transformer;

public abstract class TransformerImageLookup {
    // No view is looked up; always returns null.
    public static ImageView findImageView(Transformer transformer, long id) {
        return null;
    }

    public static ImageView resolveImageView(Transformer transformer, long id) {
        return findImageView(transformer, id);
    }
}
