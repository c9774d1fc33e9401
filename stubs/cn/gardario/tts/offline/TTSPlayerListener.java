// Stand-in for the offline TTS SDK (cn.gardario.tts.offline, a native speech engine that is not served): the player events.
package cn.gardario.tts.offline;

import cn.gardario.tts.offline.common.USCError;

public interface TTSPlayerListener {
    void onInitFinish();

    void onBuffer();

    void onPlayBegin();

    void onPlayEnd();

    void onError(USCError error);

    void onCancel();
}
