/*
 * Passes each MediaPlayer video size change, with the new width and height, to the static
 * PreviewVideoView.handleVideoSizeChanged.
 */
package preview.video.listeners;

import android.media.MediaPlayer;

import com.maitang.demo.PreviewVideoView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        PreviewVideoView.handleVideoSizeChanged(mp, width, height);
    }
}
