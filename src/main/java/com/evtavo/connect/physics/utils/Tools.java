package com.evtavo.connect.physics.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.bluetooth.BluetoothManager;
import com.evtavo.connect.physics.downloadbin.util.MyFactory;
import com.evtavo.connect.physics.entity.AnalysisData;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.connect.physics.impl.IPhysics;
import com.zenmeno.tpms.util.ByteHexHelper;

import java.io.OutputStream;

/** Command round trips with the DPU and product checks of the connection layer. */
public class Tools {
    private static final String TAG = "Tools";
    private static final int DEFAULT_TIMEOUT = 5000;

    /** A byte count as text for the software lists: "x.xxMB" above one megabyte, else "x.xxKB". */
    public static String bytes2kb(long bytes) {
        java.math.BigDecimal size = new java.math.BigDecimal(bytes);
        float mb = size.divide(new java.math.BigDecimal(1024 * 1024), 2, java.math.RoundingMode.UP).floatValue();
        if (mb > 1) {
            return mb + "MB";
        }
        return size.divide(new java.math.BigDecimal(1024), 2, java.math.RoundingMode.UP).floatValue() + "KB";
    }

    /** This program is the car edition: no truck (heavy-duty) firmware. */
    public static boolean isTruck() {
        return false;
    }

    public static boolean isCarAndHeavyduty() {
        return false;
    }

    public static boolean isTruck(Context context, String serialNo) {
        return isTruck();
    }

    public static boolean isCarAndHeavyduty(Context context, String serialNo) {
        return isCarAndHeavyduty();
    }

    /** A DPU with WiFi: the Smartbox 3.0 (the one device type DPUWiFiModeSettings configures). */
    public static boolean isWiFiSupportDPU(Context context, String serialNo) {
        return isMatchSmartbox30SupportSerialnoPrefix(context, serialNo);
    }

    public static boolean isSupportDualWiFi(Context context) {
        return PhysicsCommonUtils.getInstance().isSupportDualWifi;
    }

    public static boolean isSupportWiFiPriority(Context context) {
        return PhysicsCommonUtils.getInstance().wifiFist;
    }

    /** The current link is Bluetooth to the DPU named serialNo and still connected. */
    public static boolean isConnectBlute(String serialNo) {
        IPhysics physics = DeviceFactoryManager.getInstance().getCurrentDevice();
        return physics instanceof BluetoothManager && physics.getState() == 3
                && !TextUtils.isEmpty(serialNo) && serialNo.equals(physics.getDeviceName());
    }

    /** A downloadbin for a device of the newer serial series (connect property new_sn_downloadbin_prefix), which takes every packet. */
    public static boolean isNewSn(String downloadBinPath) {
        return !TextUtils.isEmpty(downloadBinPath) && isMatchPrefixRule(new java.io.File(downloadBinPath).getName(),
                PhysicsCommonUtils.getInstance().getString("new_sn_downloadbin_prefix", ""));
    }

    /** Byte counts and times (ms) of the data send test, from which it reports both rates. */
    public static class RateTestParameters {
        public long sendDataStartTime;
        public long receiveDataStartTime;
        public long sendDataTime;
        public long receiveDataTime;
        public long sendDataSum;
        public long receiveDataSum;
    }

    /** rule: comma-separated prefixes; true when name starts with one of them. */
    public static boolean isMatchPrefixRule(String name, String rule) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(rule)) {
            return false;
        }
        for (String prefix : rule.split(",")) {
            if (!prefix.trim().isEmpty() && name.startsWith(prefix.trim())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMatchSmartbox30SupportSerialnoPrefix(Context context, String serialNo) {
        return isMatchPrefixRule(serialNo, PhysicsCommonUtils.getInstance().getString("smartbox30_serialno_prefix", ""));
    }

    public static void writeDPUCommand(byte[] order, IPhysics physics) {
        writeDPUCommand(order, physics, DEFAULT_TIMEOUT);
    }

    /**
     * Writes the command and waits up to timeout ms for the link's read thread to store the
     * answer with setCommand; physics.getCommand() is empty when none came.
     */
    public static void writeDPUCommand(byte[] order, IPhysics physics, int timeout) {
        writeDPUCommand(order, physics, timeout, false, null);
    }

    /**
     * As above, for the send test: discontinuous writes go out one byte at a time, and the byte counts and
     * times are added to the rate parameters.
     */
    public static void writeDPUCommand(byte[] order, IPhysics physics, int timeout, boolean isDiscontinuous,
                                       RateTestParameters rate) {
        if (physics == null || order == null) {
            return;
        }
        physics.setCommand("");
        physics.setCommand_wait(true);
        try {
            OutputStream out = physics.getOutputStream();
            if (out == null) {
                physics.setCommand_wait(false);
                return;
            }
            if (isDiscontinuous) {
                for (byte b : order) {
                    out.write(b);
                    out.flush();
                }
            } else {
                out.write(order);
            }
            out.flush();
            long end = System.currentTimeMillis() + timeout;
            while (physics.getCommand_wait() && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        } catch (Exception e) {
            MLog.e(TAG, "writeDPUCommand " + e);
        }
        physics.setCommand_wait(false);
        if (rate != null) {
            long now = System.currentTimeMillis();
            rate.sendDataSum += order.length;
            rate.sendDataTime = Math.max(1, now - rate.sendDataStartTime);
            rate.receiveDataSum += physics.getCommand().length() / 2;
            rate.receiveDataTime = Math.max(1, now - rate.receiveDataStartTime);
        }
    }

    /** The text a BSK board's device file holds (its first line, trimmed); "" when it cannot be read. */
    public static String xxProjectBSKReadValueByDeviceFile(String path) {
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader(path))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (java.io.IOException e) {
            MLog.e(TAG, "xxProjectBSKReadValueByDeviceFile " + e);
            return "";
        }
    }

    /** The OBD supply voltage a BSK board reports in hundredths of a volt (its bsk_obd_val file); 0.00 when unreadable. */
    public static double getXXProjectBSKOBDVoltage() {
        String value = xxProjectBSKReadValueByDeviceFile("/sys/devices/platform/bsk_misc/bsk_obd_val");
        try {
            return Double.parseDouble(value) / 100;
        } catch (NumberFormatException e) {
            return 0.00;
        }
    }

    /** One round trip; the data of a valid answer, or null. */
    public static byte[] dpuCommonCommandOperation(IPhysics physics, byte[] sendOrder) {
        writeDPUCommand(sendOrder, physics);
        String backOrder = physics.getCommand();
        if (TextUtils.isEmpty(backOrder)) {
            return null;
        }
        AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, ByteHexHelper.hexStringToBytes(backOrder));
        return data.getState() ? data.getpReceiveBuffer() : null;
    }
}
