package com.evtavo.picture.lib.widget.longimage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

/**
 * Decodes a whole image from a URI. Implementations may throw either declared exception.
 */
public interface ImageDecoder {

    /**
     * Decode an image and return the result as a Bitmap.
     * @param context Context
     * @param uri Image URI.
     * @return Decoded bitmap
     */
    Bitmap decode(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;

}
