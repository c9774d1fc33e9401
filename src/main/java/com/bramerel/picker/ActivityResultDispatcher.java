/*
 * Routes each activity result to one of six static handlers in GalleryPickerHelper, chosen by a
 * case index fixed at construction. The stored callback, activity and helper are passed unchanged
 * to whichever handler runs.
 */
package com.bramerel.picker;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;

import com.bramerel.picker.callback.MediaResultCallback;

import java.util.List;

/**
 * Activity Callback
 */
public final class ActivityResultDispatcher implements ActivityResultCallback {
    /**
     * Selects the handler: 0 is image pick, 1 video pick, 2 multiple pick, 3 get-content, 4 take
     * picture, and any other value is capture video.
     */
    public final int caseIndex;
    public final MediaResultCallback callback;
    public final ComponentActivity activity;
    public final GalleryPickerHelper helper;

    public ActivityResultDispatcher(MediaResultCallback mediaResultCallback, ComponentActivity componentActivity, GalleryPickerHelper galleryPickerHelper, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = mediaResultCallback;
        this.activity = componentActivity;
        this.helper = galleryPickerHelper;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The raw result is cast to the type the matching launcher delivers (Uri, List or
        // Boolean). If the index and the launcher do not match, the cast fails with
        // ClassCastException.
        switch (caseIndex) {
            case 0: {
                Uri result = (Uri) obj;
                GalleryPickerHelper.onPickImageResult(callback, activity, helper, result);
                return;
            }
            case 1: {
                Uri result = (Uri) obj;
                GalleryPickerHelper.onPickVideoResult(callback, activity, helper, result);
                return;
            }
            case 2: {
                List result = (List) obj;
                GalleryPickerHelper.onPickMultipleResult(callback, activity, helper, result);
                return;
            }
            case 3: {
                Uri result = (Uri) obj;
                GalleryPickerHelper.onGetContentResult(callback, activity, helper, result);
                return;
            }
            case 4: {
                Boolean result = (Boolean) obj;
                GalleryPickerHelper.onTakePictureResult(callback, activity, helper, result);
                return;
            }
            // Catch-all branch, so any index outside 0 to 4 is treated as a video capture result.
            default: {
                Boolean result = (Boolean) obj;
                GalleryPickerHelper.onCaptureVideoResult(callback, activity, helper, result);
                return;
            }
        }
    }
}
