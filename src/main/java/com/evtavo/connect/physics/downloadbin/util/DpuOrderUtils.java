package com.evtavo.connect.physics.downloadbin.util;

/** Pieces of DPU frames (see OrderMontage) that the download steps build or read. */
public class DpuOrderUtils {
    /** The data of an answer frame: the bytes after the command word, without the XOR; empty when too short. */
    public static byte[] filterOutCmdParameters(byte[] frame) {
        if (frame == null || frame.length < 10) {
            return new byte[0];
        }
        int len = ((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF);
        int end = Math.min(len + 6, frame.length - 1);
        if (end <= 9) {
            return new byte[0];
        }
        byte[] data = new byte[end - 9];
        System.arraycopy(frame, 9, data, 0, data.length);
        return data;
    }

    /** Parameters of a file-content command: the 4-byte write address, then len bytes of data. */
    public static byte[] dataChunkParams(int writePos, byte[] data, int len) {
        byte[] params = new byte[4 + len];
        for (int i = 0; i < 4; i++) {
            params[i] = (byte) (writePos >> (24 - 8 * i));
        }
        System.arraycopy(data, 0, params, 4, len);
        return params;
    }
}
