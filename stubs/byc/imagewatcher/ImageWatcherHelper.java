// Stand-in for iielse's ImageWatcherHelper (byc.imagewatcher, served by no registry here): sets up the activity's
// ImageWatcher and shows a picture of a list full screen over the activity's content.
package byc.imagewatcher;

import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public final class ImageWatcherHelper {
    private final AppCompatActivity activity;
    private final ImageWatcher.Loader loader;
    private int errorImageRes;
    private ImageWatcher.OnPictureLongPressListener longPressListener;
    private ImageWatcher.OnStateChangedListener stateListener;

    private ImageWatcherHelper(AppCompatActivity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(AppCompatActivity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setErrorImageRes(int resId) {
        errorImageRes = resId;
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        longPressListener = listener;
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        stateListener = listener;
        return this;
    }

    /** Shows uris' picture at the position whose view (in imageGroup) is i. */
    public void show(ImageView i, SparseArray<ImageView> imageGroup, List<Uri> uris) {
        int index = imageGroup.indexOfValue(i);
        int position = index < 0 ? 0 : imageGroup.keyAt(index);
        ViewGroup content = activity.findViewById(android.R.id.content);
        new ImageWatcher(activity).show(content, uris, position, loader, errorImageRes, longPressListener, stateListener);
    }
}
