/*
 * Routes MediaPlayer info events, with their what and extra codes, to PreviewVideoView.handleInfo
 * and returns its boolean unchanged.
 */
package preview.video.listeners;

import android.media.MediaPlayer;

import com.maitang.demo.PreviewVideoView;

public final class InfoListener implements MediaPlayer.OnInfoListener {

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        return PreviewVideoView.handleInfo(mp, what, extra);
    }
}
