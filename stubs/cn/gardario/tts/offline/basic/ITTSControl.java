// Stand-in for the offline TTS SDK (cn.gardario.tts.offline): the speech player the app drives.
package cn.gardario.tts.offline.basic;

import cn.gardario.tts.offline.TTSPlayerListener;

public interface ITTSControl {
    float getVoicePitch();

    void setVoicePitch(float pitch);

    float getVoiceSpeed();

    void setVoiceSpeed(float speed);

    float getVoiceVolume();

    void setVoiceVolume(float volume);

    void setStreamType(int streamType);

    void init();

    void setTTSListener(TTSPlayerListener listener);

    void play(String text);

    void cancel();

    void release();
}
