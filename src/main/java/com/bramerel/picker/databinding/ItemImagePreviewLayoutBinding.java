/*
 * Binds one page item of the image preview pager: a FrameLayout root that holds a single PhotoView
 * found by id. inflate creates the item and passes it to bind, which throws if that view is
 * missing.
 */
package com.bramerel.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.picker.R;
import com.bramerel.picker.photoview.PhotoView;

public final class ItemImagePreviewLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PhotoView previewImage;

    private ItemImagePreviewLayoutBinding(@NonNull FrameLayout rootView,
                                          @NonNull PhotoView previewImage) {
        this.rootView = rootView;
        this.previewImage = previewImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, giving a detached view without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. The view is attached afterwards if requested,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_image_preview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagePreviewLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id = R.id.preview_image;
        // With only one required child, a plain null check replaces the labelled block used when
        // several views are checked.
        PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
        if (previewImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to FrameLayout, so the item layout's top element must be one.
        return new ItemImagePreviewLayoutBinding((FrameLayout) rootView,  previewImage);
    }
}
