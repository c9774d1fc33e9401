/*
 * Plays one local audio source through a new MediaPlayer on each play() call, from either a file
 * path or a resource id. Setting one source clears the other, so only one is ever active. play()
 * releases any previous player, builds and prepares a new one, attaches the stored completion
 * listener and starts it; any exception is printed and swallowed.
 */
package cn.gardario.asr.punctuation;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Class for playing local audio file with MediaPlayer
 */
public class AudioPlayer {

    private Context context;
    private MediaPlayer player;

    private String filePath;
    private int resId;

    private MediaPlayer.OnCompletionListener completionListener;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    /**
     * A file path takes priority over a resource id; with neither set, no player is created.
     */
    private void prepareSource() throws IOException {
        if (filePath != null) {
            player = new MediaPlayer();
            FileInputStream fis = new FileInputStream(new File(filePath));
            try {
                player.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            player.prepare();
        } else {
            if(getResId() != 0) {
                // MediaPlayer.create returns an already prepared player, so no prepare() call
                // follows here.
                player = MediaPlayer.create(context, getResId());
            }
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public int getResId() {
        return resId;
    }

    public MediaPlayer.OnCompletionListener getCompletionListener() {
        return completionListener;
    }

    public void play() {
        // Stops and drops the previous player first, so two sources never play at once.
        release();
        try {
            prepareSource();
            player.setOnCompletionListener(getCompletionListener());
            player.start();
            player.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        } else {
            return false;
        }
    }

    public void setResId(int resId) {
        this.filePath = null;
        this.resId = resId;
    }

    public void setCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setFilePath(String filePath) {
        this.resId = 0;
        this.filePath = filePath;
    }
}
