// Stand-in for the offline TTS SDK (cn.gardario.tts.offline): without the native engine, a player that reports
// each text as spoken at once (begin, then end) through the listener, so the app's voice queue moves on.
package cn.gardario.tts.offline.basic;

import android.content.Context;

import cn.gardario.tts.offline.TTSPlayerListener;

public class TTSFactory {

    public static ITTSControl createTTSControl(Context context, String appKey) {
        return new ITTSControl() {
            private float pitch = 1f;
            private float speed = 1f;
            private float volume = 1f;
            private TTSPlayerListener listener;

            @Override
            public float getVoicePitch() {
                return pitch;
            }

            @Override
            public void setVoicePitch(float pitch) {
                this.pitch = pitch;
            }

            @Override
            public float getVoiceSpeed() {
                return speed;
            }

            @Override
            public void setVoiceSpeed(float speed) {
                this.speed = speed;
            }

            @Override
            public float getVoiceVolume() {
                return volume;
            }

            @Override
            public void setVoiceVolume(float volume) {
                this.volume = volume;
            }

            // The stream type is ignored, as are pitch, speed and volume, since nothing is played.
            @Override
            public void setStreamType(int streamType) {
            }

            @Override
            public void init() {
                if (listener != null) listener.onInitFinish();
            }

            @Override
            public void setTTSListener(TTSPlayerListener listener) {
                this.listener = listener;
            }

            // No sound is made, and play returns only after onPlayEnd has run, so a listener that
            // calls play again from onPlayEnd runs inside this call; a real speech engine speaks
            // the text first and reports its end later.
            @Override
            public void play(String text) {
                if (listener != null) {
                    listener.onPlayBegin();
                    listener.onPlayEnd();
                }
            }

            @Override
            public void cancel() {
                if (listener != null) listener.onCancel();
            }

            @Override
            public void release() {
                listener = null;
            }
        };
    }
}
