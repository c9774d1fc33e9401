/*
 * Wraps the photo-clip screen's layout with typed fields for the cancel area, confirm button,
 * title, clipping view, an inner root layout and the rotate control. inflate always ends in bind,
 * which checks six required children in order and throws on the first one absent. A binding that
 * is built therefore holds no null field.
 */
package com.bramerel.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.picker.R;
import com.bramerel.picker.crop.view.ClipImageLayout;

public final class ActivityPhotoClipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The cancel control is typed as a RelativeLayout container rather than a Button.
     */
    @NonNull
    public final RelativeLayout btPhotoCancle;

    @NonNull
    public final Button btPhotoOk;

    @NonNull
    public final TextView clipTitle;

    @NonNull
    public final ClipImageLayout idClipImageLayout;

    /**
     * Here rootLayout is a child found by id, not the root view itself as in the other preview
     * bindings.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rotateMenu;

    private ActivityPhotoClipBinding(@NonNull RelativeLayout rootView,
                                     @NonNull RelativeLayout btPhotoCancle, @NonNull Button btPhotoOk,
                                     @NonNull TextView clipTitle, @NonNull ClipImageLayout idClipImageLayout,
                                     @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rotateMenu) {
        this.rootView = rootView;
        this.btPhotoCancle = btPhotoCancle;
        this.btPhotoOk = btPhotoOk;
        this.clipTitle = clipTitle;
        this.idClipImageLayout = idClipImageLayout;
        this.rootLayout = rootLayout;
        this.rotateMenu = rotateMenu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoClipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoClipBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_photo_clip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoClipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in field order, and id always holds the one being searched, so a break
        // reports that view. For example, a layout that has every child except rotate_menu throws
        // an exception naming rotate_menu.
        missingId: {
            id = R.id.bt_photo_cancle;
            RelativeLayout btPhotoCancle = ViewBindings.findChildViewById(rootView, id);
            if (btPhotoCancle == null) {
                break missingId;
            }

            id = R.id.bt_photo_ok;
            Button btPhotoOk = ViewBindings.findChildViewById(rootView, id);
            if (btPhotoOk == null) {
                break missingId;
            }

            id = R.id.clip_title;
            TextView clipTitle = ViewBindings.findChildViewById(rootView, id);
            if (clipTitle == null) {
                break missingId;
            }

            id = R.id.id_clipImageLayout;
            ClipImageLayout idClipImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (idClipImageLayout == null) {
                break missingId;
            }

            id = R.id.root_layout;
            RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.rotate_menu;
            RelativeLayout rotateMenu = ViewBindings.findChildViewById(rootView, id);
            if (rotateMenu == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a RelativeLayout; any other type
            // throws ClassCastException here.
            return new ActivityPhotoClipBinding((RelativeLayout) rootView, btPhotoCancle, btPhotoOk,
                    clipTitle, idClipImageLayout, rootLayout, rotateMenu);
        }
        // Runs only after a break, converting the stored id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
