/*
 * Each dataItemProcess call adds the latest read to a carry-over buffer, cuts out every whole
 * frame, hands each one to onFrame as hex text and keeps the unfinished tail for the next call.
 * Subclasses change only where frames go, by overriding onFrame. Both buffer methods are
 * synchronized, so clearTotalBuffer or cancel cannot reset the buffer in the middle of a parse.
 */
package com.evtavo.connect.physics.utils.remote;

import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.impl.IPhysics;
import com.zenmeno.tpms.util.ByteHexHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Collects what the link reads into whole DPU frames (55 AA, 2-byte length, length + 3 more
 * bytes). A frame answers the command the app waits for (command_wait) through setCommand;
 * otherwise it goes to the diagnosis engine through DeviceFactoryManager.send.
 */
public class CommonDiagnoseDataStreamProcessor {
    protected final ReadByteDataStream mReadByteDataStream;
    protected final IPhysics mIPhysics;
    private final ByteArrayOutputStream mTotal = new ByteArrayOutputStream();

    public CommonDiagnoseDataStreamProcessor(ReadByteDataStream readByteDataStream, IPhysics physics, InputStream in, OutputStream out) {
        mReadByteDataStream = readByteDataStream;
        mIPhysics = physics;
    }

    public synchronized void dataItemProcess() {
        mTotal.write(mReadByteDataStream.buffer, 0, mReadByteDataStream.bytes);
        byte[] all = mTotal.toByteArray();
        int start = 0;
        while (true) {
            // Scans for the next 55 AA; any bytes before it are dropped when the tail is saved.
            while (start + 1 < all.length && !(all[start] == 0x55 && all[start + 1] == (byte) 0xAA)) {
                start++;
            }
            if (start + 6 > all.length) {
                break;
            }
            // A frame is the six bytes up to and including the length, then the length itself,
            // then one more byte: length bytes 00 05 give 5 + 7 = 12.
            int frameLength = (((all[start + 4] & 0xFF) << 8) | (all[start + 5] & 0xFF)) + 7;
            if (start + frameLength > all.length) {
                break;
            }
            onFrame(ByteHexHelper.bytesToHexStringWithSearchTable(all, start, frameLength));
            start += frameLength;
        }
        mTotal.reset();
        // When no header was found, the tail is only the last byte, which may be the 0x55 of a
        // header split across two reads.
        mTotal.write(all, start, all.length - start);
    }

    protected void onFrame(String hex) {
        if (mIPhysics.getCommand_wait()) {
            mIPhysics.setCommand(hex);
            mIPhysics.setCommand_wait(false);
        } else {
            DeviceFactoryManager.getInstance().send(hex);
        }
    }

    public synchronized void clearTotalBuffer() {
        mTotal.reset();
    }

    public void cancel() {
        clearTotalBuffer();
    }
}
