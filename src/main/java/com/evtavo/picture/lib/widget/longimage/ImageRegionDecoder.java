package com.evtavo.picture.lib.widget.longimage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

/**
 * Decodes parts of an image. Call init first. decodeRegion is only valid once isReady returns
 * true, and recycle releases resources once regions are no longer needed.
 */
public interface ImageRegionDecoder {


    /**
     * Initialise the decoder for the given image.
     * @return dimensions of the image.
     */
    Point init(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;

    /**
     * Decode a region of the image with the given sample size.
     * @param sRect region to load.
     * @param sampleSize sample size for subsampling.
     * @return decoded bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Whether the decoder has finished initialising and it's safe to call
     * {@link #decodeRegion(Rect, int)}.
     * @return true if ready.
     */
    boolean isReady();

    /**
     * Clean up and recycle resources if possible.
     */
    void recycle();

}
