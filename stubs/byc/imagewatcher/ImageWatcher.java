// Stand-in for iielse's ImageWatcher (byc.imagewatcher, served by no registry here): a full-screen view over the
// activity that shows one of a list of pictures, loaded through a Loader; a tap closes it, a long press is told to
// the long-press listener.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    /** actionTag of onStateChanged: the picture was shown, it was closed. */
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    private final ImageView image;

    ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only the picture at position is shown, with no swiping to the list's other pictures and no
     * enter or exit animation, so onStateChangeUpdate is never called; iielse's ImageWatcher pages
     * through the whole list and animates from the tapped thumbnail.
     */
    void show(ViewGroup parent, List<Uri> uris, int position, Loader loader, int errorImageRes,
              OnPictureLongPressListener longPressListener, OnStateChangedListener stateListener) {
        Uri uri = uris.get(position);
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loader.load(getContext(), uri, new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                image.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                image.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The error drawable the loader passes is ignored; only errorImageRes is shown,
                // and when it is 0 the placeholder from onLoadStarted stays.
                if (errorImageRes != 0) image.setImageResource(errorImageRes);
            }
        });
        if (stateListener != null) stateListener.onStateChanged(this, position, uri, STATE_ENTER_DISPLAYING);
        image.setOnClickListener(v -> {
            parent.removeView(this);
            if (stateListener != null) stateListener.onStateChanged(this, position, uri, STATE_EXIT_HIDING);
        });
        image.setOnLongClickListener(v -> {
            if (longPressListener != null) longPressListener.onPictureLongPress(image, uri, position);
            return true;
        });
    }
}
