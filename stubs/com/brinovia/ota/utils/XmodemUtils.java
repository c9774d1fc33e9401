// Stand-in for the Bluetooth module vendor's OTA SDK (com.brinovia.ota): the OTA states reported to the callbacks, and
// the XMODEM framing the module's flash is sent in (128-byte blocks, CRC-16/XMODEM).
package com.brinovia.ota.utils;

public class XmodemUtils {
    public static final int OTA_STATUS_BEGIN = 0;
    public static final int OTA_STATUS_PROCESSING = 1;
    public static final int OTA_STATUS_FINISH = 2;
    public static final int OTA_STATUS_FAILED = 3;
    public static final int OTA_STATUS_VERIFY_MODEL_FAILED = 4;
    public static final int OTA_STATUS_VERIFY_APP_VERSION_FAILED = 5;
    public static final int OTA_STATUS_VERIFY_FAILED = 6;
    public static final int OTA_STATUS_AT_FAILED = 7;

    public static final byte SOH = 0x01;
    public static final byte EOT = 0x04;
    public static final byte ACK = 0x06;
    public static final byte NAK = 0x15;
    public static final byte CAN = 0x18;
    /** What fills the last block past the file's end. */
    public static final byte PAD = 0x1A;
    public static final int BLOCK_SIZE = 128;

    /** Block {@code number} (from 1) of {@code file}: SOH, the number, its complement, 128 bytes, the CRC high byte first. */
    public static byte[] block(int number, byte[] file) {
        byte[] packet = new byte[BLOCK_SIZE + 5];
        packet[0] = SOH;
        packet[1] = (byte) number;
        packet[2] = (byte) ~number;
        int start = (number - 1) * BLOCK_SIZE;
        for (int i = 0; i < BLOCK_SIZE; i++) {
            packet[3 + i] = start + i < file.length ? file[start + i] : PAD;
        }
        int crc = crc16(packet, 3, BLOCK_SIZE);
        packet[BLOCK_SIZE + 3] = (byte) (crc >> 8);
        packet[BLOCK_SIZE + 4] = (byte) crc;
        return packet;
    }

    /** CRC-16/XMODEM (polynomial 0x1021, start 0). */
    public static int crc16(byte[] data, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
