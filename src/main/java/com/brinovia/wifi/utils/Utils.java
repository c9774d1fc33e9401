/*
 * Parses Bluetooth LE advertising bytes, walking length-prefixed fields where each field is one
 * length byte, one type byte and then length−1 data bytes, so the next field starts at i + 1 +
 * length. isBeacon and getBatt look for a type 0x16 field whose first data byte is 0xf0;
 * fromScanData and getSensor look for a type 0xff field whose data starts ff f0 02. getBeacon uses
 * the 0x16 field and, for the sensor case, calls fromScanData and getSensor on the whole packet.
 * bytesToHex formats bytes as uppercase hex for logging.
 */
package com.brinovia.wifi.utils;

import android.util.Log;

import com.brinovia.wifi.bean.FeasyBeacon;
import com.brinovia.wifi.bean.Sensor;

import java.nio.ByteBuffer;

public class Utils {
    private final static char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    private static final byte[] ALPHANUMERIC = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };

    public static String bytesToHex(byte[] value, boolean showPrefix) {
        if (value == null)
            return "";
        return bytesToHex(value, 0, value.length, showPrefix);
    }

    public static String bytesToHex(byte[] value, int index, int len, boolean showPrefix) {
        if (value == null || value.length <= index || len <= 0)
            return "";
        // The length is clamped to the bytes that remain, e.g. a 4-byte array with index 2 and len
        // 10 converts 2 bytes into 4 hex characters.
        len = Math.min(len,value.length - index);
        char[] hexChars = new char[len * 2];
        for (int j = 0; j < len; j++) {
            int v = value[index + j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return showPrefix ? "0x" + new String(hexChars) : new String(hexChars);
    }

    /**
     * 判断广播包是否包含传感器厂商数据
     *
     * @param scanData
     * @return 是否包含传感器厂商数据
     */
    public static boolean fromScanData(byte[] scanData) {
        int i = 0;
        // The loop stops at a zero-length field or when fewer than two bytes remain; e.g. fields
        // 02 01 06 then 06 ff ff f0 02 … return true at i = 3.
        while (i < scanData.length - 1) {
            //计算公式：i = i + 1（Length） + Length（Value）
            if ((scanData[i] & 0xFF) == 0) break;//遇到:广播数据长度为0，终止解析
            int fieldLen = (scanData[i] & 0xFF);
            int fieldType = (scanData[i + 1] & 0xFF);
            if (fieldType == 0xff && i + 4 < scanData.length
                    && (scanData[i + 2] & 0xFF) == 0xff //厂商数据
                    && ((scanData[i + 3] & 0xFF) == 0xf0)
                    && ((scanData[i + 4] & 0xFF) == 0x02)
            ) return true;

            i = i + 1 + fieldLen;
            if (i >= scanData.length - 1) break;
        }
        return false;
    }

    public static Byte getBatt(byte[] scanData, String devName) {
        int i = 0;

        // The packet is walked only when isBeacon has already found the type 0x16 field, so the
        // loop below finds that same field.
        if (Utils.isBeacon(scanData)) {
            while (i < scanData.length) {
                // 获取当前字段的长度
                int length = Utils.unsignedByteToInt(scanData[i]);
                if (i + 2 >= scanData.length) break;
                // 获取当前字段的类型
                int type = Utils.unsignedByteToInt(scanData[i + 1]);

                int vendorID = Utils.unsignedByteToInt(scanData[i + 2]);
                if (type == 0x16 && vendorID == 0x00f0) {                  // 服务数据
                    // The copy takes length bytes starting at the type byte, so index 12 of the
                    // copy is scanData[i + 14].
                    if (i + 2 + length > scanData.length) return null;
                    byte[] ftdata = new byte[length];
                    ByteBuffer buffer = ByteBuffer.wrap(scanData);
                    // Starts at the type byte, so ftdata[2] is scanData[i + 4] and ftdata[12] is
                    // scanData[i + 14].
                    buffer.position(i + 2);
                    buffer.get(ftdata, 0, length);
                    if (ftdata.length <= 12) return null;
                    return ftdata[12];
                }

                // 移动到下一个字段
                i += length + 1;
            }
        }

        return null;
    }

    public static FeasyBeacon getBeacon(byte[] scanData) {
        int i = 0;
        while (i < scanData.length) {
            // 获取当前字段的长度
            int length = Utils.unsignedByteToInt(scanData[i]);

            if (length == 0)
                break;
            if (i + 2 >= scanData.length)
                break;
            // 获取当前字段的类型
            int type = Utils.unsignedByteToInt(scanData[i + 1]);

            int vendorID = Utils.unsignedByteToInt(scanData[i + 2]);
            if (type == 0x16 && vendorID == 0x00f0) {                  // 服务数据
                try {
                    byte[] ftdata = new byte[length];
                    ByteBuffer buffer = ByteBuffer.wrap(scanData);
                    buffer.position(i + 2);
                    buffer.get(ftdata, 0, length);
                    //设备类型
                    if (ftdata[2] == 0x1C){
                        Log.i("TAG", "getBeacon: gateway");
                        Log.i("TAG", "原数据: "+bytesToHex(ftdata,false));
                        Log.i("TAG", "模块类型: "+ftdata[2]);
                        Log.i("TAG", "电池: "+ftdata[12]);
                        return new FeasyBeacon(null, true, ftdata[12]);
                    }
                    else if (fromScanData(scanData)) {
                        Log.i("TAG", "getBeacon: sensor");
                        Log.i("TAG", "原数据: "+bytesToHex(ftdata,false));
                        Log.i("TAG", "模块类型: "+ftdata[2]);
                        Log.i("TAG", "电池: "+ftdata[12]);
                        return new FeasyBeacon(getSensor(scanData), false, ftdata[12]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            // 移动到下一个字段
            i += length + 1;
        }

        return null;
    }

    /**
     * 提取传感器各数据
     */
    public static Sensor getSensor(byte[] scanData) {
        int i = 0;

        while (i < scanData.length - 1) {
            //计算公式：i = i + 1（Length） + Length（Value）
            if ((scanData[i] & 0xFF) == 0) break;//遇到:广播数据长度为0，终止解析
            int fieldLen = (scanData[i] & 0xFF);
            int fieldType = (scanData[i + 1] & 0xFF);

            if (fieldType == 0xff && i + 4 < scanData.length
                    && (scanData[i + 2] & 0xFF) == 0xff //厂商数据
                    && ((scanData[i + 3] & 0xFF) == 0xf0)
                    && ((scanData[i + 4] & 0xFF) == 0x02)
            ) {
                // Rejects fields too short to hold battery, the four environment bytes and the
                // name, or fields that run past the array.
                if (fieldLen < 9 || i + 1 + fieldLen > scanData.length) return null;
//                        头2字节厂商自定义数据,次2字节（监测蓝牙设备所使用设备类型、1字节电池电量、名字字段、2字节温度、2字节湿度
                byte[] envir = new byte[4];
                // Layout after the ff f0 02 prefix: i+5 battery, i+6 to i+9 environment bytes, and
                // i+10 to the field end the name.
                System.arraycopy(scanData, i + 6, envir, 0, 4);

                Sensor sensor = new Sensor();
                //电池
                sensor.setBattery(Integer.toHexString(scanData[i + 5] & 0xFF));

                //提取名字
                byte[] name = new byte[(scanData[i] & 0xFF) - 9];
                System.arraycopy(scanData, i + 10, name, 0, name.length);
                sensor.setName(new String(name));

                //温度、湿度
                sensor.setTemperature((envir[0] & 0xFF) + "." + Integer.toHexString(envir[1] & 0xFF));
                sensor.setHumidity((envir[2] & 0xFF) + "." + Integer.toHexString(envir[3] & 0xFF));
                return sensor;
            }

            i = i + 1 + fieldLen;
            if (i >= scanData.length - 1) break;
        }
        return null;
    }

    /**
     * 判断是否是 Beacon
     *
     * @param scanData
     * @return 是否是 Beacon
     */
    public static boolean isBeacon(byte[] scanData) {
        int i = 0;
        while (i < scanData.length) {
            // 获取当前字段的长度
            int length = Utils.unsignedByteToInt(scanData[i]);

            //遇到:广播数据长度为0，终止解析
            if (length == 0) break;
            if (i + 2 >= scanData.length) break;

            // 获取当前字段的类型
            int type = Utils.unsignedByteToInt(scanData[i + 1]);
            int vendorID = Utils.unsignedByteToInt(scanData[i + 2]);
            if (type == 0x16 && vendorID == 0x00f0) {                  // 服务数据
                return true;
            }

            // 移动到下一个字段
            i += length + 1;
        }

        return false;
    }

    public static int unsignedByteToInt(byte b) {
        return b & 0xFF;
    }

    public static String getLocationName(byte[] scanData) {
        int i = 0;
        while (i < scanData.length) {
            // 获取当前字段的长度
            int length = Utils.unsignedByteToInt(scanData[i]);
            if (length == 0) break;
            // Type 0x09 carries the device name, whose data is length − 1 bytes after the type
            // byte; a length of 1 gives an empty string.
            if (i + 1 >= scanData.length) break;
            // 获取当前字段的类型
            int type = Utils.unsignedByteToInt(scanData[i + 1]);

            // 根据类型做数据解析
            if (type == 0x09) {
                try {
                    byte[] ftdata = new byte[length - 1];
                    ByteBuffer buffer = ByteBuffer.wrap(scanData);
                    buffer.position(i + 2);
                    buffer.get(ftdata, 0, length - 1);
                    return new String(ftdata);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            // 移动到下一个字段
            i += length + 1;
        }
        return null;
    }
}
