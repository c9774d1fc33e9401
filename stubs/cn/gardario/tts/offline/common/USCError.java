// Stand-in for the offline TTS SDK (cn.gardario.tts.offline): an engine error.
package cn.gardario.tts.offline.common;

public class USCError {
    public final int code;
    public final String msg;

    public USCError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
