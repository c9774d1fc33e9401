/*
 * Forwards each MediaPlayer playback-completion callback, with its player, to the static
 * PreviewVideoView.handleCompletion.
 */
package preview.video.listeners;

import android.media.MediaPlayer;

import com.maitang.demo.PreviewVideoView;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mp) {
        PreviewVideoView.handleCompletion(mp);
    }
}
