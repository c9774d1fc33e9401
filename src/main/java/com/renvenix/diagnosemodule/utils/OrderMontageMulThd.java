package com.renvenix.diagnosemodule.utils;

/**
 * Packs a command for the DPU (the OBD interface box): 55 AA F0 F8, the two-byte length (counter + command +
 * extra data), the packet counter, the command word with its data, the extra data, and the XOR of every byte
 * from F0 on. The frame carries packageCounter, which then moves on by one for the next packet.
 */
public class OrderMontageMulThd {

    /** The counter byte the next packed frame carries. */
    public static byte packageCounter = 0;

    public static synchronized byte[] packingFullCommand(byte[] command, byte[] extra) {
        int length = 1 + command.length + extra.length;
        byte[] frame = new byte[length + 7];
        frame[0] = 0x55;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) 0xF0;
        frame[3] = (byte) 0xF8;
        frame[4] = (byte) (length >> 8);
        frame[5] = (byte) length;
        frame[6] = packageCounter++;
        System.arraycopy(command, 0, frame, 7, command.length);
        System.arraycopy(extra, 0, frame, 7 + command.length, extra.length);
        byte xor = 0;
        for (int i = 2; i < frame.length - 1; i++) {
            xor ^= frame[i];
        }
        frame[frame.length - 1] = xor;
        return frame;
    }
}
