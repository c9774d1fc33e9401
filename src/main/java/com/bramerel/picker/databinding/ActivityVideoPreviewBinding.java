/*
 * Wraps the video preview screen's layout with typed references to the play button, the top bar,
 * its back icon and the video view. inflate builds the view tree and hands it to bind. bind looks
 * up each required child and throws, naming the first one it cannot find.
 */
package com.bramerel.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.maitang.demo.PreviewVideoView;
import com.bramerel.picker.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView playerStart;

    @NonNull
    public final FrameLayout playerTop;

    @NonNull
    public final ImageView playerTopBack;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Typed as PreviewVideoView; if the view at video_view in the layout is another type, the
     * implicit cast in bind throws ClassCastException.
     */
    @NonNull
    public final PreviewVideoView videoView;

    private ActivityVideoPreviewBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView playerStart, @NonNull FrameLayout playerTop,
                                        @NonNull ImageView playerTopBack, @NonNull RelativeLayout rootLayout,
                                        @NonNull PreviewVideoView videoView) {
        this.rootView = rootView;
        this.playerStart = playerStart;
        this.playerTop = playerTop;
        this.playerTopBack = playerTopBack;
        this.rootLayout = rootLayout;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself. It is added to parent
        // afterwards only when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block lets any failed lookup jump straight to the shared error path, with
        // id still set to the view that was missing.
        missingId: {
            id = R.id.player_start;
            ImageView playerStart = ViewBindings.findChildViewById(rootView, id);
            if (playerStart == null) {
                break missingId;
            }

            id = R.id.player_top;
            FrameLayout playerTop = ViewBindings.findChildViewById(rootView, id);
            if (playerTop == null) {
                break missingId;
            }

            id = R.id.player_top_back;
            ImageView playerTopBack = ViewBindings.findChildViewById(rootView, id);
            if (playerTopBack == null) {
                break missingId;
            }

            // No lookup for rootLayout: the root view itself is reused, so getRoot and rootLayout
            // return the same RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.video_view;
            PreviewVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new ActivityVideoPreviewBinding((RelativeLayout) rootView, playerStart, playerTop,
                    playerTopBack, rootLayout, videoView);
        }
        // Only reached via break; the resource name of id, such as one ending in video_view, is
        // put into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
