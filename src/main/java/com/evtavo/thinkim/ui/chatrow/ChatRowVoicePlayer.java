/*
 * Plays voice messages through one shared MediaPlayer, remembering which message is playing and
 * which row's listener to notify. Starting a play first stops the previous one, and stop() both
 * resets the player and calls the current listener, so the previous row hears of its end before
 * the new listener replaces it.
 */
package com.evtavo.thinkim.ui.chatrow;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.evtavo.thinkim.core.im.chat.ThinkRawMessage;

/**
 * The one player of the chat's voice messages: a new play stops the one before; the playing
 * message is known by the string form of its localId.
 */
public class ChatRowVoicePlayer {
    private static ChatRowVoicePlayer instance;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private String currentPlayingId;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public static ChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (ChatRowVoicePlayer.class) {
                if (instance == null) {
                    instance = new ChatRowVoicePlayer();
                }
            }
        }
        return instance;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public String getCurrentPlayingId() {
        return currentPlayingId;
    }

    public void play(ThinkRawMessage msg, MediaPlayer.OnCompletionListener listener) {
        if (msg.getFileBody() == null) return;
        // Resetting returns the player to its idle state, the only state in which setDataSource is
        // allowed.
        stop();
        currentPlayingId = String.valueOf(msg.getLocalId());
        onCompletionListener = listener;
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(msg.getFileBody().getFileLocalPath());
            mediaPlayer.prepare();
            // At the natural end, stop() calls the caller's listener, and then the id and listener
            // are cleared so a later stop() notifies nobody.
            mediaPlayer.setOnCompletionListener(mp -> {
                stop();
                currentPlayingId = null;
                onCompletionListener = null;
            });
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
            currentPlayingId = null;
        }
    }

    public void stop() {
        mediaPlayer.reset();
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    public void reset() {
        if (mediaPlayer.isPlaying()) stop();
        currentPlayingId = null;
        onCompletionListener = null;
    }
}
