package com.evtavo.connect.physics.downloadbin.util;

import com.zenmeno.tpms.util.ByteHexHelper;

/**
 * The vehicle and TPMS-gun commands, framed as OrderMontage does. The gun's data go under the
 * pass-through word 2701 after the sub-word 612C (send data) or 612D (change tires).
 */
public class OrderMontageForCar extends OrderMontage {
    private static final OrderMontageForCar INSTANCE = new OrderMontageForCar();

    public static OrderMontageForCar getInstance() {
        return INSTANCE;
    }

    public byte[] vehicleVoltageInfo2127() {
        return generateCommonCommand(new byte[]{0x21, 0x27}, new byte[0]);
    }

    public byte[] setBluetoothName2108(String name) {
        return generateCommonCommand(new byte[]{0x21, 0x08}, name.getBytes());
    }

    public byte[] TpmsgunSoftInfo2701612c(String data) {
        return tpmsgun(0x2C, data);
    }

    public byte[] TpmsgunChangeTires2701612d(String data) {
        return tpmsgun(0x2D, data);
    }

    private byte[] tpmsgun(int sub, String data) {
        byte[] bytes = ByteHexHelper.hexStringToBytes(data);
        if (bytes.length == 0) {
            return bytes;
        }
        byte[] param = new byte[bytes.length + 2];
        param[0] = 0x61;
        param[1] = (byte) sub;
        System.arraycopy(bytes, 0, param, 2, bytes.length);
        return generateCommonCommand(new byte[]{0x27, 0x01}, param);
    }
}
