/*
 * Checks the system voltage and switches a TPMS device's power supply on or off through a GPIO
 * pin. The platform is identified by which sysfs voltage node exists, and the result of each probe
 * is cached in static flags after its first call. isVoltageValid writes a cat of the chosen node
 * into a spawned process, reads what it prints and compares the parsed number with a threshold.
 * powerOperation drives the pin through setCmd, which writes one echo command into a spawned
 * process and waits for it to end. The serial-port name and rate come straight from the
 * PhysicsCommonUtils singleton.
 */
package com.evtavo.connect.physics;

import android.text.TextUtils;

import com.evtavo.baselib.utils.MLog;
import com.evtavo.connect.physics.utils.PhysicsCommonUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 功    能：TPMS模块控制类
 */

public class TPMSModuleControl {
    private static final String TAG = TPMSModuleControl.class.getSimpleName();
    private static final String COMMAND_LINE_END = "\n";
    private static final String COMMAND_SH = "";
    private static final String COMMAND_EXIT = "exit\n";

    /**
     * Each node path serves twice: its existence identifies the platform, and its contents are
     * read as the voltage.
     */
    public static final String BST_MT8167_OBDNODE_PATH = "/sys/devices/platform/voltage_detect/voltage";
    public static final String LT_MT6739_OBDNODE_PATH = "/sys/odb_voltage/odbvoltage";

    /**
     * These commands are built once at class initialisation, so they keep the tpms_gpio pin read
     * at that moment even if the singleton's value changes later.
     */
    private static final String USB_TPMS_GPIO_MODE = "echo mode " + PhysicsCommonUtils.getInstance().tpms_gpio + " 0 >/sys/devices/platform/1000b000.pinctrl/mt_gpio";
    private static final String USB_TPMS_GPIO_LOW = "echo out " + PhysicsCommonUtils.getInstance().tpms_gpio + " 0 >/sys/devices/platform/1000b000.pinctrl/mt_gpio";
    private static final String USB_TPMS_GPIO_HIGH = "echo out " + PhysicsCommonUtils.getInstance().tpms_gpio + " 1 >/sys/devices/platform/1000b000.pinctrl/mt_gpio";

    /**
     * Each platform has a pair of flags: the check flag records that the file probe already ran,
     * so the filesystem is consulted once per process and later calls return the cached answer.
     */
    private static boolean isCheckBSTMT8167Info = false;
    private static boolean isBSTMT8167Platform = false;

    private static boolean isCheckLTMT6739Info = false;
    private static boolean isLTMT6739Platform = false;

    /**
     * 获取TPMS串口路径
     */
    public static String getTpmsSerialPortName() {
        return PhysicsCommonUtils.getInstance().tpms_serialport_name;
    }

    /**
     * 获取TPMS串口波特率
     */
    public static int getTpmsSerialPortRate() {
        return PhysicsCommonUtils.getInstance().tpms_serialport_rate;
    }

    public static boolean isBSTMT8167() {
        if (!isCheckBSTMT8167Info) {
            isBSTMT8167Platform = new java.io.File(BST_MT8167_OBDNODE_PATH).exists();
            isCheckBSTMT8167Info = true;
        }
        return isBSTMT8167Platform;
    }

    public static boolean isLTMT6739() {
        if (!isCheckLTMT6739Info) {
            isLTMT6739Platform = new java.io.File(LT_MT6739_OBDNODE_PATH).exists();
            isCheckLTMT6739Info = true;
        }
        return isLTMT6739Platform;
    }

    /**
     * 系统电压读数是否大于6500
     */
    public static boolean isVoltageValid() {
        String state = "";
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(COMMAND_SH);
            //获取输出流
            DataOutputStream dataOutputStream = new DataOutputStream(process.getOutputStream());
            // The BST node is used when it exists; otherwise the LT node is read without checking
            // that it exists.
            if (isBSTMT8167()) {
                dataOutputStream.writeBytes("/system/bin/cat " + BST_MT8167_OBDNODE_PATH + COMMAND_LINE_END);
            } else {
                dataOutputStream.writeBytes("/system/bin/cat " + LT_MT6739_OBDNODE_PATH + COMMAND_LINE_END);
            }
            dataOutputStream.writeBytes(COMMAND_LINE_END);
            dataOutputStream.writeBytes(COMMAND_EXIT);
            dataOutputStream.flush();
            // Closing the input side after exit lets the process reach end of input and terminate,
            // so the read loop below can see end of stream.
            dataOutputStream.close();
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuilder builder = new StringBuilder("");
                // Lines are joined with no separator, so output of "6800" followed by a blank line
                // becomes "6800", and "68" then "00" would become "6800".
                while ((state = reader.readLine()) != null) {
                    builder.append(state);
                }
                state = builder.toString();
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Waiting only after draining the output keeps the process from blocking on a full
            // output pipe.
            process.waitFor();
            if (MLog.isDebug) {
                MLog.d(TAG, "voltage =" + state);
            }
            if (TextUtils.isEmpty(state)) {
                return false;
            }
            try {
                // The threshold is strict: "6501" gives true, "6500" gives false, and text that is
                // not an integer, such as "6800 mV", lands in the catch and gives false.
                int voltage = Integer.parseInt(state);
                if (voltage > 6500) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return false;
    }


    /**
     * 设备供电电源设置
     */
    public static void powerOperation(boolean isValid) {
        // The mode command is sent before the level so that the pin is configured before it is
        // driven; each command runs in its own process via setCmd.
        setCmd(USB_TPMS_GPIO_MODE);
        if (isValid) {
            setCmd(USB_TPMS_GPIO_HIGH);
        } else {
            setCmd(USB_TPMS_GPIO_LOW);
        }

    }

    /**
     * 功    能：发送控制脚命令
     *
     */
    public static void setCmd(String eth) {
        Process proc = null;
        DataOutputStream os = null;
        InputStream in = null;
        try {
            try {
                // If "per-up" cannot be started, the method falls back to COMMAND_SH. An exception
                // from that second exec reaches the outer catch, so the command is not sent.
                proc = Runtime.getRuntime().exec("per-up");
            } catch (Exception ex) {
                ex.printStackTrace();
                proc = Runtime.getRuntime().exec(COMMAND_SH);
            }
            //获取输出流
            os = new DataOutputStream(proc.getOutputStream());
            in = new DataInputStream(proc.getInputStream());
            // The command is followed by "exit " so the process ends after running it, which lets
            // waitFor return.
            os.writeBytes(eth + "\n");
            os.flush();
            os.writeBytes("exit \n");
            os.flush();
            proc.waitFor();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The output and input streams are closed before the process is destroyed, and any
            // failure here is only printed.
            try {
                if (os != null) {
                    os.close();
                }
                if (in != null) {
                    in.close();
                }
                proc.destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
