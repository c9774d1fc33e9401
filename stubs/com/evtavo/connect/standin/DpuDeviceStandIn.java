// Stand-in for the DPU (the OBD interface box) on the other end of the Bluetooth link: no real box
// is attached on this machine. It reads the app's command frames from one stream and writes its
// answers to another (under Robolectric: a ShadowBluetoothSocket's output sink and input feeder),
// answering each command word from the state it is given.
package com.evtavo.connect.standin;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DpuDeviceStandIn implements Runnable {
    /** Answer data per command word (0x2103 ...); a word that is not here gets no answer. */
    public final Map<Integer, byte[]> state = new ConcurrentHashMap<>();
    /** Every command frame received, in order. */
    public final List<byte[]> received = new ArrayList<>();
    private final InputStream mRequests;
    private final OutputStream mAnswers;

    public DpuDeviceStandIn(InputStream requests, OutputStream answers) {
        mRequests = requests;
        mAnswers = answers;
    }

    public DpuDeviceStandIn start() {
        Thread thread = new Thread(this, "DpuDeviceStandIn");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    @Override
    public void run() {
        try {
            while (true) {
                int b = mRequests.read();
                if (b < 0) {
                    return;
                }
                if (b != 0x55 || mRequests.read() != 0xAA) {
                    continue;
                }
                byte[] head = readFully(4);
                int len = ((head[2] & 0xFF) << 8) | (head[3] & 0xFF);
                byte[] rest = readFully(len + 1);
                byte[] frame = new byte[len + 7];
                frame[0] = 0x55;
                frame[1] = (byte) 0xAA;
                System.arraycopy(head, 0, frame, 2, 4);
                System.arraycopy(rest, 0, frame, 6, rest.length);
                synchronized (received) {
                    received.add(frame);
                }
                int word = ((frame[7] & 0xFF) << 8) | (frame[8] & 0xFF);
                byte[] data = state.get(word);
                if (data != null) {
                    mAnswers.write(answer(frame[6], word + 0x4000, data));
                    mAnswers.flush();
                }
            }
        } catch (Exception e) {
            // link closed
        }
    }

    private byte[] readFully(int n) throws Exception {
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            int b = mRequests.read();
            if (b < 0) {
                throw new java.io.EOFException();
            }
            out[i] = (byte) b;
        }
        return out;
    }

    /** 55 AA F8 F0, length, counter, answer word, data, XOR from F8 on. */
    static byte[] answer(byte counter, int word, byte[] data) {
        int len = 3 + data.length;
        byte[] f = new byte[len + 7];
        f[0] = 0x55;
        f[1] = (byte) 0xAA;
        f[2] = (byte) 0xF8;
        f[3] = (byte) 0xF0;
        f[4] = (byte) (len >> 8);
        f[5] = (byte) len;
        f[6] = counter;
        f[7] = (byte) (word >> 8);
        f[8] = (byte) word;
        System.arraycopy(data, 0, f, 9, data.length);
        byte x = 0;
        for (int i = 2; i < f.length - 1; i++) {
            x ^= f[i];
        }
        f[f.length - 1] = x;
        return f;
    }
}
