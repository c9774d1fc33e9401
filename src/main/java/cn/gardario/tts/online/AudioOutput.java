/*
 * Callback interface for writing byte ranges, flushing, and reporting integer error codes.
 */
package cn.gardario.tts.online;

public interface AudioOutput {

    public void flush();

    public void write(byte[] bytes, int offset, int length);

    public void onError(int error);
}
