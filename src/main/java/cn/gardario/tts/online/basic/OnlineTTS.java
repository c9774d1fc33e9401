/*
 * Wraps a TtsPlayer and a separately created TtsEngine behind a lazily created shared instance.
 * The constructor initialises the player with the context and app key, and registers an internal
 * listener. That listener forwards buffer, play-begin, play-end and end events to an optional
 * TTSPlayerListener, converting end codes through TtsErrors. Playback and debug calls go to the
 * player, while setOption and setVoiceName act on the engine.
 */
package cn.gardario.tts.online.basic;

import android.content.Context;

import cn.gardario.tts.online.PlayerEventListener;
import cn.gardario.tts.online.TtsDataChunk;
import cn.gardario.tts.online.TtsEngine;
import cn.gardario.tts.online.TtsErrors;
import cn.gardario.tts.online.TtsPlayer;

public final class OnlineTTS {

    // option
    public static final int OPT_SET_CHUNK_ENABLED   = 10;
    public static final int OPT_SET_SERVER_ADDRESS  = 11;

    /**
     * Shared instance for getInstance; the constructor is public, so other instances can still be
     * created directly.
     */
    private static OnlineTTS instance;
    private TtsEngine engine = TtsEngine.create();
    private TtsPlayer player;
    private TTSPlayerListener listener;

    /**
     * Reads listener at each event rather than capturing it, so setTTSListener works before or
     * after construction, and a null listener silently drops events.
     */
    private PlayerEventListener engineListener = new PlayerEventListener() {

        @Override
        public void onBuffer() {
            if (listener != null) {
                listener.onBuffer();
            }
        }

        @Override
        public void onEnd(int error) {
            if (listener != null) {
                listener.onEnd(TtsErrors.fromCode(error));
            }
        }

        @Override
        public void onPlayBegin() {
            if (listener != null) {
                listener.onPlayBegin();
            }
        }

        @Override
        public void onPlayEnd() {
            if (listener != null) {
                listener.onPlayEnd();
            }
        }

        @Override
        public void onTtsData(TtsDataChunk chunk) {
            // TTS data is not passed on to the listener.
        }
    };

    /**
     * Builds the instance only on the first call; later calls ignore their context and appKey and
     * return that first instance.
     */
    public static OnlineTTS getInstance(Context context, String appKey) {
        if (instance == null) {
            instance = new OnlineTTS(context, appKey);
        }
        return instance;
    }

    public OnlineTTS(Context context, String appKey) {
        player = new TtsPlayer();
        player.init(context);
        player.setEventListener(engineListener);
        player.setAppId(appKey);

        // Both flags are set on the engine field; nothing shown here passes them to the player.
        engine.chunkEnabled = true;
        engine.streamingEnabled = true;
    }

    public void play(String text) {
        player.play(text);
    }

    public void setDebug(boolean isTest) {
        player.setDebug(isTest);
    }

    public void setDebugDir(String logDir) {
        player.setDebugDir(logDir);
    }

    /**
     * For OPT_SET_SERVER_ADDRESS, value is cast to String, so another type throws
     * ClassCastException. Every other id, including OPT_SET_CHUNK_ENABLED, goes unchanged to
     * engine.applyOption.
     */
    public boolean setOption(int id, Object value) {
        boolean ret = false;
        switch (id) {
        case OPT_SET_SERVER_ADDRESS:
            ret = engine.setServerAddress((String)value);
            break;

        default:
            ret = engine.applyOption(id, value);
            break;
        }

        return ret;
    }

    public void setPlayStartBufferTime(int ms) {
        player.setPlayStartBufferTime(ms);
    }

    public void setStreamType(int type) {
        player.setStreamType(type);
    }

    public void setTTSListener(TTSPlayerListener listener) {
        this.listener = listener;
    }

    public void setVoiceName(String voiceName) {
        engine.setVoiceName(voiceName);
    }

    public void stop() {
        player.stop();
    }

    public static String getVersion() {
        return "1.0.18";
    }
}
