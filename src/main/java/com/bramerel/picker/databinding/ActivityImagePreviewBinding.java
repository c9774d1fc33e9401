/*
 * Wraps the image preview screen's layout and holds typed references to its back icon, selection
 * text and page pager. Callers either inflate a fresh copy through inflate, which ends in bind, or
 * bind an existing view. bind fails fast if a required child is absent.
 */
package com.bramerel.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bramerel.picker.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvSel;

    @NonNull
    public final ViewPager2 vpPage;

    private ActivityImagePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                        @NonNull LinearLayout rootLayout, @NonNull TextView tvSel,
                                        @NonNull ViewPager2 vpPage) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rootLayout = rootLayout;
        this.tvSel = tvSel;
        this.vpPage = vpPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the result is unattached and gets no parent-based layout
     * params.
     */
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false and the view is added afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before searching. On a break, the id left in place names the
        // first missing view in the exception message.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // rootLayout is not looked up: the root view itself is cast and used as rootLayout, so
            // the root must be a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tv_sel;
            TextView tvSel = ViewBindings.findChildViewById(rootView, id);
            if (tvSel == null) {
                break missingId;
            }

            id = R.id.vp_page;
            ViewPager2 vpPage = ViewBindings.findChildViewById(rootView, id);
            if (vpPage == null) {
                break missingId;
            }

            return new ActivityImagePreviewBinding((LinearLayout) rootView, ivBack, rootLayout, tvSel,
                    vpPage);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
