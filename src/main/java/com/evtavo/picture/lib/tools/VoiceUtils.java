/*
 * Plays a bundled sound from one shared SoundPool. The pool is created and the sound loaded on the
 * first call, then reused, and playback is posted a short delay later.
 */
package com.evtavo.picture.lib.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.evtavo.picture.lib.R;

public class VoiceUtils {
    private static SoundPool soundPool = null;
    private static int soundID;

    public static void playVoice(final Context context, final boolean enablePlay) {

        if (null == soundPool) {
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
            // The load runs asynchronously and returns the id that play needs. Posting play 20 ms
            // later gives the load that much time.
            soundID = soundPool.load(context, R.raw.picture_music, 1);
        }

        // The no-argument Handler posts on the calling thread's Looper, so the caller must be on a
        // Looper thread.
        new Handler().postDelayed(() -> play(enablePlay, soundPool), 20L);
    }

    public static void play(boolean isOpenSound, SoundPool soundPool) {
        if (isOpenSound) {
            // Plays with left volume 0.1, right volume 0.5, priority 0, loop 1 and normal rate.
            soundPool.play(soundID, 0.1f, 0.5f, 0, 1, 1);
        }
    }

}
