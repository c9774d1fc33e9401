/*
 * Routes MediaPlayer error callbacks to PreviewVideoView.handleError and returns its boolean
 * as-is, which tells the player whether the error was handled.
 */
package preview.video.listeners;

import android.media.MediaPlayer;

import com.maitang.demo.PreviewVideoView;

public final class ErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return PreviewVideoView.handleError(mediaPlayer, what, extra);
    }
}
