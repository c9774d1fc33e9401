/*
 * Contract for a byte-level link to the battery tester: connection state, reconnecting, writes
 * with or without a reply Handler, timed reads, flushing and closing.
 */
package com.evtavo.baselib.battery.api;

import android.os.Handler;

public interface TCInterfaceAPI {

    String getBTName();

    boolean reopenConnection(int iDelayMS);

    boolean writeBuffer(byte[] dataBuffer, int offset, int buffLen);

    boolean writeBuffer(byte[] dataBuffer, int offset, int buffLen, int cmd, Handler handler, long startTime);

    boolean readBuffer(byte[] dataBuffer, int offset, int maxLen, int timeoutMs);

    boolean readBuffer(byte[] cmdData, byte[] readBuff, long[] readLen, int timeoutMs);

    boolean flushReadBuffer();

    boolean closeConnection();

    boolean isConnected();
}
