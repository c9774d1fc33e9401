package com.evtavo.connect.physics.downloadbin.util;

import com.zenmeno.tpms.util.ByteHexHelper;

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

    private byte[] word(int w1, int w2, byte... param) {
        return generateCommonCommand(new byte[]{(byte) w1, (byte) w2}, param);
    }

    /** Strings as the DPU lays them out (ByteHexHelper.toStringArray reads them back): 2-byte length, text, 00. */
    static byte[] strings(String... values) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (String v : values) {
            byte[] b = (v == null ? "" : v).getBytes();
            out.write((b.length + 1) >> 8);
            out.write(b.length + 1);
            out.write(b, 0, b.length);
            out.write(0);
        }
        return out.toByteArray();
    }

    /** File length (4 bytes) and name, for the send-file-name commands. */
    private static byte[] nameAndLength(java.io.File file) {
        byte[] name = strings(file.getName());
        byte[] param = new byte[4 + name.length];
        long len = file.length();
        for (int i = 0; i < 4; i++) {
            param[i] = (byte) (len >> (24 - 8 * i));
        }
        System.arraycopy(name, 0, param, 4, name.length);
        return param;
    }

    private static byte[] join(byte[] a, byte[] b) {
        byte[] r = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** Device information (serial number, ids). */
    public byte[] DPUVerInfo2103() { return word(0x21, 0x03); }

    /** Version records (downloadbin, boot). */
    public byte[] DPUVer2105() { return word(0x21, 0x05); }

    /** Reset the connector (state read). */
    public byte[] resetConnector2107() { return word(0x21, 0x07); }

    public byte[] pid2108(String sn) { return word(0x21, 0x08, sn.getBytes()); }

    /** Switch the DPU's running mode. */
    public byte[] transferDPUMode2109(int mode) { return word(0x21, 0x09, (byte) mode); }

    /** Enter download mode. */
    public byte[] download2111() { return word(0x21, 0x11); }

    public byte[] currentStatus2114() { return word(0x21, 0x14); }

    public byte[] checkDPU2117(String first, String second) {
        return word(0x21, 0x17, join(ByteHexHelper.hexStringToBytes(first), ByteHexHelper.hexStringToBytes(second)));
    }

    public byte[] vehicleVoltageInfo2120() { return word(0x21, 0x20); }

    public byte[] readRandom212101() { return word(0x21, 0x21, (byte) 0x01); }

    public byte[] sendEncResult212102(String encResult) {
        return word(0x21, 0x21, join(new byte[]{0x02}, ByteHexHelper.hexStringToBytes(encResult)));
    }

    public byte[] pid2127() { return word(0x21, 0x27); }

    public byte[] pid2128(String data) { return word(0x21, 0x28, data.getBytes()); }

    public byte[] pid2129() { return word(0x21, 0x29); }

    public byte[] pid212A() { return word(0x21, 0x2A); }

    public byte[] pid212B() { return word(0x21, 0x2B); }

    public byte[] dpuDateSoftcodeRegister2131(int seri, String baseCommand) {
        return word(0x21, 0x31, join(new byte[]{(byte) seri}, ByteHexHelper.hexStringToBytes(baseCommand)));
    }

    public byte[] activation2133(String sn, String code) { return word(0x21, 0x33, strings(sn, code)); }

    public byte[] softVer2134(String softId, String versionNo) { return word(0x21, 0x34, strings(softId, versionNo)); }

    public byte[] sendFileNameAndLength2402(java.io.File file) { return word(0x24, 0x02, nameAndLength(file)); }

    /** A file chunk: params from DpuOrderUtils.dataChunkParams. */
    public byte[] sendUpdateFilesContent2403(byte[] params) { return word(0x24, 0x03, params); }

    /** A file chunk of the heavy-duty download: the address in hex and the data. */
    public byte[] sendUpdateFilesContent2403(String address, String data) {
        return word(0x24, 0x03, join(ByteHexHelper.hexStringToBytes(address), data.getBytes()));
    }

    public byte[] sendUpdateFileMd52404(String md5) { return word(0x24, 0x04, strings(md5)); }

    public byte[] ValidateUpdateFinished2405() { return word(0x24, 0x05); }

    public byte[] updateFirmware2407() { return word(0x24, 0x07); }

    public byte[] ValidateAllFilesMd52408() { return word(0x24, 0x08); }

    public byte[] sendFileNameAndLength2412(java.io.File file) { return word(0x24, 0x12, nameAndLength(file)); }

    public byte[] sendUpdateFilesContent2413(byte[] params) { return word(0x24, 0x13, params); }

    public byte[] sendUpdateFileMd52414(String md5) { return word(0x24, 0x14, strings(md5)); }

    public byte[] requestConnect2502() { return word(0x25, 0x02); }

    public byte[] securityCheck2503(String check) { return word(0x25, 0x03, ByteHexHelper.hexStringToBytes(check)); }

    /** The boot loader's word 2505: reset, update, baud rate, address and size (the tree gives no parameters). */
    public byte[] resetConnector2505() { return word(0x25, 0x05); }

    public byte[] sendUpdate2505() { return word(0x25, 0x05); }

    public byte[] setBautrate2505() { return word(0x25, 0x05); }

    public byte[] setAddressAndSize2505() { return word(0x25, 0x05); }

    static byte xor(byte[] data, int from, int to) {
        byte x = 0;
        for (int i = from; i < to; i++) {
            x ^= data[i];
        }
        return x;
    }
}
