package com.evtavo.connect.physics.downloadbin.util;

/**
 * Builds DPU command frames: 55 AA F0 F8, 2-byte big-endian length (counter, command word and
 * parameters), a counter, the 2-byte command word, the parameters and an XOR of every byte from
 * F0 on. The DPU answers with F8 F0 and the command word plus 0x4000 (2103 -> 6103).
 */
public class OrderMontage {
    private static int sCounter = 0;

    public synchronized byte[] generateCommonCommand(byte[] command, byte[] param) {
        if (command == null || command.length == 0) {
            return new byte[0];
        }
        int len = 1 + command.length + param.length;
        byte[] frame = new byte[7 + len];
        frame[0] = 0x55;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) 0xF0;
        frame[3] = (byte) 0xF8;
        frame[4] = (byte) (len >> 8);
        frame[5] = (byte) len;
        sCounter = (sCounter + 1) & 0xFF;
        frame[6] = (byte) sCounter;
        System.arraycopy(command, 0, frame, 7, command.length);
        System.arraycopy(param, 0, frame, 7 + command.length, param.length);
        frame[frame.length - 1] = xor(frame, 2, frame.length - 1);
        return frame;
    }

    static byte xor(byte[] data, int from, int to) {
        byte x = 0;
        for (int i = from; i < to; i++) {
            x ^= data[i];
        }
        return x;
    }
}
