/*
 * Runs firmware-update and diagnostic exchanges with a DPU connector over an IPhysics link. Many
 * static methods share one loop: build a frame with an OrderMontage from MyFactory, write it with
 * Tools.writeDPUCommand, read the reply hex from physics.getCommand(), turn it into bytes and
 * check it with an Analysis, usually for up to three tries. Instance methods use the mIPhysics
 * link and the mOnDownloadBinListener given to the constructor. The update methods run in a fixed
 * order: mode check or boot switch, 2502 request, 2503 check, file name and length, chunked
 * content, then MD5, and they report progress and the final result through listener codes. Worker
 * Runnables run on new threads, and stopUpdate sets the isStopUpdate flag that the chunk loops
 * read.
 */
package com.evtavo.connect.physics.downloadbin;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.evtavo.connect.physics.DPUHardwareInformation;
import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.downloadbin.util.Analysis;
import com.evtavo.connect.physics.downloadbin.util.DpuOrderUtils;
import com.evtavo.connect.physics.downloadbin.util.MyFactory;
import com.evtavo.connect.physics.downloadbin.util.OrderMontage;
import com.evtavo.connect.physics.downloadbin.util.OrderMontageForCar;
import com.evtavo.connect.physics.entity.AnalysisData;
import com.evtavo.connect.physics.entity.DPUHardwareInfo;
import com.evtavo.connect.physics.entity.DPUSoftInfo;
import com.evtavo.connect.physics.impl.IPhysics;
import com.evtavo.connect.physics.listener.OnDownloadBinListener;
import com.evtavo.connect.physics.utils.Bridge;
import com.zenmeno.tpms.util.ByteHexHelper;
import com.evtavo.connect.physics.utils.DeviceUtils;
import com.evtavo.connect.physics.utils.DownloadBinWriteByte;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.connect.physics.utils.StatisticsHelper;
import com.evtavo.connect.physics.utils.Tools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DownloadBinUpdate {

    /**
     * Result codes passed as the first argument of every OnDownloadBinListener callback here. They
     * are not declared in numeric order (0x0013 sits among the 0x000a–0x000f group and 0x0014
     * comes before 0x0012), so add new codes by checking the values and not the position.
     */
    public static final int DOWNLOADBIN_SWITCH_MODEL_FAIL = 0x0001;
    public static final int DOWNLOADBIN_CHECK_FAIL = 0x0002;
    public static final int DOWNLOADBIN_SEND_FILENAME_FAIL = 0x0003;
    public static final int DOWNLOADBIN_MD5_FAIL = 0x0004;
    public static final int DOWNLOADBIN_MD5_SUCCESS = 0x0005;
    public static final int DOWNLOADBIN_FAIL = 0x0006;
    public static final int DOWNLOADBIN_SUCCESS = 0x0007;
    public static final int DOWNLOADBIN_UPING = 0x0008;
    public static final int DOWNLOADBIN_VERSION = 0x0009;
    public static final int DPU_RESET_FAILED = 0x000a;
    public static final int DPU_READ_VOLTAGE_NOT_SUPPORT = 0x0013;
    public static final int DOWNLOADBIN_RESET_DPU_FAIL = 0x000b;
    public static final int DOWNLOADBIN_SEND_UPDATE_FAIL = 0x000c;
    public static final int DOWNLOADBIN_SET_BAUDRATE_FAIL = 0x000d;
    public static final int DOWNLOADBIN_SET_ADDRESSANDSIZE_FAIL = 0x000e;
    public static final int DOWNLOADBIN_FILE_NOT_EXIST = 0x000f;
    public static final int DOWNLOADBIN_FILE_NOT_SUPPORT_TRUCK = 0x0010;
    public static final int DOWNLOADBIN_FILE_NOT_SUPPORT_CAR = 0x0011;
    public static final int DOWNLOADBIN_DATA_REPEAT_TEST = 0x0014;
    public static final int DOWNLOADBIN_VEHICLE_VOLTAGE_VALUE = 0x0012;

    /**
     * Bytes read from the bin file for each 2403 or 2413 content frame. The all-0xFF comparison
     * buffer in the update loops has the same size, so changing this changes which chunks get
     * skipped.
     */
    private static final int PKG_SIZE = 4096; //包大小
    /**
     * The HD path reads this many hex characters per chunk from the converted temp file. Two
     * characters make one byte, so each full chunk moves the write offset forward by 1024 bytes.
     */
    private static final int PKG_SIZE_HD = 2048; //包大小 ,HD

    private static final String TAG = "DownloadBinUp";
    /**
     * Reply texts that exchanges compare against the whole string from getCommand:
     * UPDATE_OK_COMMAND in sendUpdate, setBautrate, setAddressAndSize and the HD chunk loop,
     * RESET_CONNECTOR_RECEIVE_COMMAND in resetDPU. WRITE_DATA_RESPOND_COMMAND is not read by the
     * shown methods.
     */
    private static final String UPDATE_OK_COMMAND = "";
    private static final String RESET_CONNECTOR_RECEIVE_COMMAND = "";
    private static final String WRITE_DATA_RESPOND_COMMAND = "";

    /**
     * Link and listener for every instance method. Both are set once in the constructor and never
     * replaced, so one DownloadBinUpdate always talks to the same connector and reports to the
     * same listener.
     */
    private IPhysics mIPhysics;
    private OnDownloadBinListener mOnDownloadBinListener;
    /**
     * Stop request flag. updateAsync clears it before starting the worker thread and stopUpdate
     * sets it. updateDownloadBin and updateDownloadBin103 read it before each chunk read and
     * before each retry of a chunk.
     */
    private boolean isStopUpdate;

    /**
     * Worker runnables created on first use and then reused. The runnable for updates keeps the
     * path, name and encryption flag it was built with.
     */
    private UpdateDownloadBinRunable mUpdateBinRunable;
    private GetDPUVersionRunable mGetDPUVersionRunable;
    private static Context mContext;

    /**
     * Holds the XOR check value from the last baseCommand call. It is static, so every caller in
     * the process shares and overwrites it.
     */
    private static String packVerify = "";
    private GetVehicleVoltageRunable mGetVehicleVoltageRunable;


    /**
     * Only stores the listener and the link. Nothing is sent to the device until one of the
     * exchange methods is called.
     */
    public DownloadBinUpdate(OnDownloadBinListener onDownloadBinListener, IPhysics physics) {
        this.mIPhysics = physics;
        this.mOnDownloadBinListener = onDownloadBinListener;
    }


    /**
     * Returns bytes parsed from a constant hex string and not built by OrderMontage.
     * readDPUReqRandomNumber sends this frame as is.
     */
    public static byte[] DPUVerRandom() {
        if (MLog.isDebug) {
            MLog.d(TAG, "");
        }
        Log.d(TAG, "");
        return ByteHexHelper.hexStringToBytes("");
    }

    /**
     * 获取固件 boot 版本号
     */
    private static String GetBootVersion(String deviceKey, String deviceBo) {
        // An empty key, or a key that trims to the text "null", returns an empty string without
        // touching DeviceUtils. Otherwise the result is the boot version stored for this key and
        // bo pair, or an empty string when nothing is stored.
        String bootVersion = "";

        if (TextUtils.isEmpty(deviceKey) || "".equals(deviceKey) || "null".equals(deviceKey.trim())) {
            return bootVersion;
        }

        DPUSoftInfo dpuSoftInfo = DeviceUtils.getInstance().getDPUSoftInfo(deviceKey, deviceBo);

        if (dpuSoftInfo != null) {
            bootVersion = dpuSoftInfo.getBootVersion();
        }

        return bootVersion;
    }

    /**
     * 根据 boot 版本判断是否支持读取车辆电压
     */
    public static boolean IsSuppVehicleVotageByReadBootVersion(IPhysics physics, String deviceKey, String deviceBo, String version) {
        // First tries the cached boot version. If it is blank it reads the 2105 version info over
        // the link, which stores fresh data through DeviceUtils under deviceKey, then looks the
        // boot version up again. The result is then compared with the required version.
        String bootVersion = GetBootVersion(deviceKey, deviceBo);

        if (TextUtils.isEmpty(bootVersion) || "".equals(bootVersion) || "null".equals(bootVersion.trim())) {
            // A failed or empty 2105 read gives false at once, so an unreachable device counts as
            // not supporting the voltage read.
            boolean versionRead = readDPUSoftVersionInfo(physics, deviceKey);

            if (!versionRead) {
                return false;
            }

            bootVersion = GetBootVersion(deviceKey, deviceBo);
        }

        // checkBootOverOld also returns false for a blank or malformed version, so every failure
        // path here ends in false and never in an exception.
        return checkBootOverOld(bootVersion, version);
    }


    /**
     * ait测试自检
     *
     * @param physics
     * @param timeOut
     * @return
     */
    public static int aitBlankTest(IPhysics physics, int timeOut) {
        // Sets the wait flag and clears the stored reply. No frame is written here, so this only
        // waits for a reply that the link stores on its own while the flag is up.
        physics.setCommand_wait(true);
        physics.setCommand("");
        Date nowDate = new Date();
        long begin = nowDate.getTime();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Polls about every 500 ms while the link keeps the wait flag set. The flag dropping ends
        // the wait, as does more than timeOut milliseconds passing since begin.
        while (physics.getCommand_wait()) {

            // For example, with timeOut 3000 the loop keeps sleeping until the elapsed time passes
            // 3000 ms, about seven checks after the first half-second sleep. On timeout the flag
            // and the reply are cleared, so the method returns -1.
            if ((new Date()).getTime() - begin <= timeOut) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                physics.setCommand_wait(false);
                physics.setCommand("");
                break;
            }
        }

        // The reply is read after the loop in both cases, so a reply that arrived just as the
        // timeout cleared it is lost.
        String backOrder = physics.getCommand();

        // Returns 0 when the reply contains the first byte pattern, 1 when it contains only the
        // second, and -1 for no reply or neither pattern. The first pattern is searched first, so
        // a reply holding both yields 0.
        if (!TextUtils.isEmpty(backOrder)) {
            byte[] data = ByteHexHelper.hexStringToBytes(backOrder);

            // 检查是否是接收数据写入命令要求的响应消息.
            int index_writedatarespond = ByteHexHelper.bytesIndexOf(data, new byte[]{});

            if (index_writedatarespond >= 0) {
                return 0;
            } else {
                index_writedatarespond = ByteHexHelper.bytesIndexOf(data, new byte[]{});
                if (index_writedatarespond >= 0) {
                    return 1;
                }
            }

        }
        return -1;
    }

    /**
     * Sends one common command up to three times. The first reply that Analysis accepts decides
     * the result: true only when its payload equals the expected bytes exactly, false for any
     * other accepted payload. Empty or rejected replies lead to the next try.
     */
    public static boolean aitBlankTestAgeingMethod(IPhysics physics, int timeOut) {
        byte[] sendOrder = MyFactory.creatorForOrderMontage().generateCommonCommand(new byte[]{}, new byte[]{});

        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.aitBlankTestAgeingMethod.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        // An empty frame from the factory skips all sending and returns false.
        if (sendOrder.length > 0) {
            String backOrder;
            boolean result = false;
            for (int i = 0; i < 3; i++) {
                // 写后门所需校验码.
                Tools.writeDPUCommand(sendOrder, physics);
                backOrder = physics.getCommand();
                if (!TextUtils.isEmpty(backOrder)) {
                    if (MLog.isDebug) {
                        MLog.d(TAG, "DownloadBinUpdate.aitBlankTestAgeingMethod.backOrder = " + backOrder);
                    }
                    byte[] pReceiveBytes = ByteHexHelper
                            .hexStringToBytes(backOrder);

                    //解析返回命令.
                    AnalysisData data = MyFactory
                            .creatorForAnalysis().analysis(sendOrder, pReceiveBytes);

                    // The method returns from inside the loop on the first accepted reply, so
                    // later tries happen only after empty or rejected replies.
                    if (data.getState()) {
                        byte[] receivedata = data.getpReceiveBuffer();
                        byte[] recvCommond = new byte[]{};
                        boolean validResult = Arrays.equals(recvCommond, receivedata);

                        if (validResult) {
                            result = true;
                        } else {
                            byte[] serial = new byte[]{};
                            if (Arrays.equals(serial, receivedata)) {
                                result = false;
                            }
                        }
                        return result;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns false without contacting the device.
     */
    public static boolean aitBlankTestPCAMethod(IPhysics physics, int timeOut) {
        return false;
    }

    //公用指令
    public static String baseCommand(String DEVICECODE, String baseCommand) {

        // Builds a hex text frame in this order: constant head, 2-byte total length, constant
        // marker, 2-byte UTF-8 length of DEVICECODE, DEVICECODE as hex, 2-byte byte length of
        // baseCommand, baseCommand, XOR check. All lengths are big-endian via u16endian.
        String stringUTF8 = "";
        int length = 0;
        byte[] dataLengthBytes = new byte[2];

        try {
            // A null DEVICECODE throws here, because the NullPointerException is not caught. Only
            // the encoding exception is handled.
            byte[] stringByteUTf8 = DEVICECODE.getBytes("UTF-8");
            u16endian(dataLengthBytes, 0, stringByteUTf8.length);
            length = stringByteUTf8.length;
            stringUTF8 = ByteHexHelper.bytesToHexString(stringByteUTf8);

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch does not run in
            // practice. If it did, the code part would be empty and its length bytes left at zero.
            e.printStackTrace();
            stringUTF8 = "";
        }
        String dataLengthByteUTf8 = ByteHexHelper.bytesToHexString(dataLengthBytes);

        byte[] dataLength2Byte = new byte[2];
        // baseCommand is hex text, so half its character count is its byte count. For example
        // "0102" counts as 2 bytes, and an odd length rounds down.
        u16endian(dataLength2Byte, 0, baseCommand.length() / 2);
        //数据部分总长度
        length = baseCommand.length() / 2 + length;
        // length now holds the code bytes plus the command bytes. For DEVICECODE "AB" (2 bytes)
        // and baseCommand "0102" (2 bytes) it is 4, so the total length field becomes 4 + 7 = 11,
        // written as "000B".
        String dataLength2ByteUTf8 = ByteHexHelper.bytesToHexString(dataLength2Byte);

        //整包长度
        byte[] packLength = new byte[2];
        u16endian(packLength, 0, length + 7);
        String packLengthBytesUTF8 = ByteHexHelper.bytesToHexString(packLength);

        //拼接指令帧头
        StringBuffer verifiedPart = new StringBuffer();
        verifiedPart.append("");
        verifiedPart.append(packLengthBytesUTF8);
        verifiedPart.append("");
        verifiedPart.append(dataLengthByteUTf8);
        verifiedPart.append(stringUTF8);
        verifiedPart.append(dataLength2ByteUTf8);
        verifiedPart.append(baseCommand);

        // The check is ByteHexHelper.XOR over the same pieces that frame gets in the same order,
        // so the two StringBuffers must be kept in step when a piece is added.
        packVerify = ByteHexHelper.XOR(verifiedPart.toString());

        StringBuffer frame = new StringBuffer();
        frame.append("");
        frame.append(packLengthBytesUTF8);
        frame.append("");
        frame.append(dataLengthByteUTf8);
        frame.append(stringUTF8);
        frame.append(dataLength2ByteUTf8);
        frame.append(baseCommand);
        frame.append(packVerify);

        // The result is hex text, not bytes. Callers convert it themselves before writing it to
        // the link.
        return frame.toString();
    }

    /**
     * 绑定MCU和SE
     *
     * @param physics
     */
    public static byte[] bindMCUAndSE(IPhysics physics) {
        // Tools.dpuCommonCommandOperation does the write and read. This method only turns a null
        // or empty payload into null and otherwise passes the payload through unchanged.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.generateCommonCommand(new byte[]{}, new byte[]{});
        byte[] backOrder = Tools.dpuCommonCommandOperation(physics, sendOrder);
        if (MLog.isDebug) {
            MLog.d(TAG, "" + ByteHexHelper.bytesToHexString(backOrder));
        }
        if (backOrder == null || backOrder.length < 1) {
            return null;
        }
        return backOrder;
    }


    /**
     * 更改snName
     *
     * @param physics
     */
    public static String changeSnName(IPhysics physics, String sn) {
        // Builds the 2108 frame from the given SN and returns the raw reply hex of the first
        // non-empty reply without running Analysis on it. An empty frame, or three empty replies,
        // returns an empty string.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.pid2108(sn);

        if (MLog.isDebug) {
            MLog.d(TAG, "readDataForObd().sendOrder=" + ByteHexHelper.bytesToHexString(sendOrder));
        }

        String cmdValue = "";
        if (sendOrder.length <= 0) {
            return cmdValue;
        }

        // The log texts in this loop say readDataForObd because several raw-reply methods share
        // them. Search by method name and not by log text.
        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(sendOrder, physics);
            cmdValue = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d(TAG, "readDataForObd().backOrder=" + cmdValue);
            }
            if (!TextUtils.isEmpty(cmdValue)) {
                break;
            }
        }
        return cmdValue;
    }


    /**
     * 把Dpu的运行模式切换成智能盒.
     *
     * @return
     */
    public static boolean changedDPURunningModeToSmartbox2109(IPhysics physics) {
        // Switches the DPU mode through a common command and returns true only when an accepted
        // reply has 0x00 as its second payload byte.
        Boolean deviceInfo = false;
        boolean resendOrder = false;

        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.generateCommonCommand(new byte[]{}, new byte[]{});
        if (MLog.isDebug) {
            MLog.d(TAG, "changedDPURunningModeToSmartbox2109 .sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length <= 0) {
            return deviceInfo;
        }

        // On the first empty or rejected reply the frame is built again by a new OrderMontage and
        // i is set to -1, so the count starts over. After that, failures just move on. This gives
        // between three and six writes before giving up.
        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, physics);
            String backOrder = physics.getCommand();
            if (TextUtils.isEmpty(backOrder)) {
                if (resendOrder == false) {
                    sendOrder = MyFactory.creatorForOrderMontage().generateCommonCommand(new byte[]{}, new byte[]{});
                    resendOrder = true;
                    // 重新生成指令后重新计数
                    i = -1;
                    if (MLog.isDebug) {
                        MLog.d(TAG, "changedDPURunningModeToSmartbox2109  generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
                    }
                } else {
                    continue;
                }
            } else {
                if (MLog.isDebug) {
                    MLog.d(TAG, "changedDPURunningModeToSmartbox2109.backOrder = " + backOrder);
                }
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes);
                // An accepted reply always ends the loop, whether it means success or failure, so
                // a refused mode change is not retried.
                if (data.getState()) {
                    byte[] pReceiveData = data.getpReceiveBuffer();
                    if (MLog.isDebug) {
                        MLog.d(TAG, "changedDPURunningModeToSmartbox2109 .data receiveBuffer = " + ByteHexHelper.bytesToHexString(pReceiveData));
                    }
                    if (pReceiveData != null && pReceiveData[1] == 0x00) {
                        deviceInfo = true;
                    } else {
                        deviceInfo = false;
                    }
                    break;
                } else {
                    if (resendOrder == false) {
                        sendOrder = MyFactory.creatorForOrderMontage().generateCommonCommand(new byte[]{}, new byte[]{});
                        resendOrder = true;
                        // 重新生成指令后重新计数
                        i = -1;
                        if (MLog.isDebug) {
                            MLog.d(TAG, "changedDPURunningModeToSmartbox2109  generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
                        }
                    } else {
                        continue;
                    }

                }
            }

        }
        if (MLog.isDebug) {
            MLog.d(TAG, "changedDPURunningModeToSmartbox2109. end ");
        }
        return deviceInfo;
    }

    /**
     * 判断 boot 版本是否不低于最旧版本
     *
     * @param nowVersion
     * @param oldestVersion
     */
    private static boolean checkBootOverOld(String nowVersion, String oldestVersion) {

        // Compares dotted numeric versions field by field over the fields of oldestVersion, and
        // returns at the first field that differs.
        if (MLog.isDebug) {
            MLog.d(TAG, "checkBootOverOld : bootVersion = " + nowVersion + " oldestVersion = " + oldestVersion);
        }

        // A blank nowVersion, or one that trims to "null", means there is no boot version to
        // compare, so the answer is false.
        if (TextUtils.isEmpty(nowVersion) || "".equals(nowVersion) || "null".equals(nowVersion.trim())) {
            return false;
        }

        String nowVer = nowVersion.replace("", "");
        String oldestVer = oldestVersion.replace("", "");

        // split takes a regex, so the dot is escaped. An unescaped "." would match every character
        // and leave no fields.
        String[] strNowVer = nowVer.split("\\.");
        String[] strOldestVer = oldestVer.split("\\.");

        // A current version needs at least three dot-separated fields, so "1.2" fails at once.
        if (strNowVer.length <= 2) {
            return false;
        }

        try {
            // For example, now "1.02.005" and oldest "1.01.9": the first fields are equal, then 2
            // > 1 gives true. Equal versions run through every field and give true. parseInt
            // ignores leading zeros, so "02" equals "2".
            for (int i = 0; i < strOldestVer.length; i++) {
                int nowVer2 = Integer.parseInt(strNowVer[i]);
                int oldestVer2 = Integer.parseInt(strOldestVer[i]);

                if (nowVer2 > oldestVer2) {
                    return true;
                } else if (nowVer2 < oldestVer2) {
                    return false;
                }
            }
            return true;
        } catch (Exception ex) {
            // Non-numeric fields, or a current version with fewer fields than the oldest one,
            // throw inside the loop and land here as false.
            return false;
        }
    }

    /**
     * DPU核心硬件功能检测
     * 说明：这里指的是命令2117核心硬件功能检测.
     */
    private static Boolean checkDPUDevice2117(IPhysics physics) {
        // Runs the 2117 core hardware check and returns true only when the accepted payload is
        // exactly the single byte 0x00.
        Boolean deviceInfo = false;
        boolean resendOrder = false;

        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.checkDPU2117("", "");
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.checkDPUDevice2117.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length <= 0) {
            return deviceInfo;
        }

        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, physics);
            String backOrder = physics.getCommand();
            // Empty replies just count as a try. Only a rejected reply, or an accepted one with a
            // payload other than 0x00, rebuilds the frame once and starts the count over.
            if (TextUtils.isEmpty(backOrder)) {
                continue;
            } else {
                if (MLog.isDebug) {
                    MLog.d(TAG, "DownloadBinUpdate.checkDPUDevice2117().backOrder = " + backOrder);
                }
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes);
                byte[] successData = new byte[]{0x00};
                if (data.getState() && Arrays.equals(successData, data.getpReceiveBuffer())) {
                    deviceInfo = true;
                    break;
                } else {
                    if (resendOrder == false) {
                        sendOrder = MyFactory.creatorForOrderMontage().checkDPU2117("", "");
                        resendOrder = true;
                        // 重新生成指令后重新计数
                        i = -1;
                        if (MLog.isDebug) {
                            MLog.d(TAG, "DownloadBinUpdate.checkDPUDevice2117(). generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
                        }
                    } else {
                        continue;
                    }

                }
            }

        }
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.checkDPUDevice2117().deviceinfo = " + deviceInfo);
        }
        return deviceInfo;
    }

    /**
     * 向tpmsgun发送高频数据
     */
    public static void convertHighFrequencyData(IPhysics physics, String data) {
        // Returns quietly on a null link or null data, so no frame is built and the caller gets no
        // signal.
        if (physics == null || data == null) {
            return;
        }

        // Puts ByteHexHelper's length field in front of the hex data before wrapping it in the
        // 2701612c frame, so the receiver can find where the data ends.
        data = ByteHexHelper.packLength(data) + data;
        byte[] commonCommand = OrderMontageForCar.getInstance().TpmsgunSoftInfo2701612c(data);

        // Writes straight to the output stream and waits for no reply. The frame is also reported
        // to StatisticsHelper, and an IOException is printed and otherwise dropped.
        OutputStream os = physics.getOutputStream();
        try {
            String cmdStr = ByteHexHelper.bytesToHexString(commonCommand);
            StatisticsHelper.getInstance().obj.diagnosisCommand(cmdStr);
            os.write(commonCommand);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dpu的当前状态读取.
     *
     * @return 返回Dpu的当前状态.
     */
    public static String currentState2114(IPhysics physics, OnDownloadBinListener listener) {
        // Returns the analysis2114 text of the first accepted reply, or an empty string after
        // three writes without one. updateDownloadBin and updateDownloadBin103 skip the boot-mode
        // switch when this text is "00", ignoring case.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.currentStatus2114();

        if (sendOrder.length <= 0) {
            return "";
        }

        String _2114 = "";
        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, physics);
            String backOrder = physics.getCommand();
            if (TextUtils.isEmpty(backOrder)) {
                continue;
            } else {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes, listener);
                // A rejected reply is not followed by a rebuilt frame here. The same bytes are
                // sent again on the next try.
                if (data.getState()) {
                    _2114 = MyFactory.creatorForAnalysis().analysis2114(data);
                    break;
                } else {
                    continue;
                }
            }
        }
        return _2114;
    }

    /**
     * DPU下载模式的设置.
     * 说明：这里指的是命令2111.
     */
    public static Boolean downloadDPUDevice2111(IPhysics physics) {
        // Returns false at once for a null link. Otherwise the accepted reply's analysis2111
        // result is the answer, after the same rebuild-once retry used by checkDPUDevice2117.
        if (physics == null)
            return false;
        Boolean deviceInfo = false;
        boolean resendOrder = false;

        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.download2111();
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.download2111.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length <= 0) {
            return deviceInfo;
        }


        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, physics);
            String backOrder = physics.getCommand();
            if (TextUtils.isEmpty(backOrder)) {
                continue;
            } else {
                if (MLog.isDebug) {
                    MLog.d(TAG, "DownloadBinUpdate.download2111().backOrder = " + backOrder);
                }
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes);
                // The first accepted reply ends the loop even when analysis2111 reports false, so
                // only empty or rejected replies are retried.
                if (data.getState()) {
                    deviceInfo = analysis.analysis2111(data);
                    break;
                } else {
                    if (resendOrder == false) {
                        sendOrder = MyFactory.creatorForOrderMontage().download2111();
                        resendOrder = true;
                        // 重新生成指令后重新计数
                        i = -1;
                        if (MLog.isDebug) {
                            MLog.d(TAG, "DownloadBinUpdate.download2111(). generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
                        }
                    } else {
                        continue;
                    }

                }
            }

        }
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.download2111().deviceinfo = " + deviceInfo);
        }
        return deviceInfo;
    }

    /**
     * DPU下载模式的设置.
     * 说明：这里指的是命令2111，只发送不等待应答.
     */
    public static Boolean downloadDPUDevice2111Tool(IPhysics physics) {
        // Sends the 2111 frame once, straight to the stream, without reading a reply. It sleeps
        // 200 ms, then answers from the link mode alone: false for mode 3 and true otherwise,
        // whatever the device did.
        Boolean resetResult = false;
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.download2111();
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.resetConnector2505.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length <= 0) {
            return resetResult;
        }

        // A write exception is printed and the method carries on, so a failed write still returns
        // true outside link mode 3.
        OutputStream outputStream = physics.getOutputStream();
        try {
            outputStream.write(sendOrder);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (DeviceFactoryManager.getInstance().getLinkMode() == 3) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 发送2131指令并返回解析结果.
     */
    public static String dpuDateSoftcodeRegister2131(IPhysics physics, int seri, String baseCommand) {

        // Builds the 2131 frame from the serial number and command text and returns analysis2131's
        // text from the first accepted reply. Rejected replies are resent unchanged, and three
        // misses give an empty string.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.dpuDateSoftcodeRegister2131(seri, baseCommand);

        if (MLog.isDebug) {
            MLog.d("", "dpuDateSoftcodeRegister2131.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length <= 0) {
            return "";
        }

        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(sendOrder, physics);
            String backOrder = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d("", "dpuDateSoftcodeRegister2131().backOrder=" + backOrder);
            }
            if (!TextUtils.isEmpty(backOrder)) {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);

                //解析返回命令.
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes);
                if (data.getState()) {
                    String dpuDateSoftcodeRegister2131 = analysis.analysis2131(data);
                    if (MLog.isDebug) {
                        MLog.d("", "dpuDateSoftcodeRegister2131====" + dpuDateSoftcodeRegister2131);
                    }
                    return dpuDateSoftcodeRegister2131;
                }
            }
        }
        return "";
    }

    /**
     * Returns the constant reset frame parsed from hex. readFixWareResset sends it and looks for
     * its marker in the reply.
     */
    public static byte[] fixWareResset() {
        if (MLog.isDebug) {
            MLog.d(TAG, "");
        }
        return ByteHexHelper.hexStringToBytes("");
    }

    /**
     * 读取ait自检方式
     */
    public static int getAitBlankTestMethod(IPhysics physics) {
        // Returns 0 when no reply is accepted, or when the accepted payload matches neither
        // expected pattern. It returns 1 or 2 when it matches the first or second pattern.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.generateCommonCommand(new byte[]{}, new byte[]{3});
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.getAitBlankTestMethod.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length <= 0) {
            return 0;
        }
        int state = 0;
        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(sendOrder, physics);
            String backOrder = physics.getCommand();
            if (TextUtils.isEmpty(backOrder)) {
                continue;
            }
            if (MLog.isDebug) {
                MLog.d(TAG, "DownloadBinUpdate.getAitBlankTestMethod.backOrder = " + backOrder);
            }
            byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
            AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes);
            if (!data.getState()) {
                continue;
            }
            byte[] receiveData = data.getpReceiveBuffer();
            if (Arrays.equals(new byte[]{}, receiveData)) {
                state = 1;
            } else if (Arrays.equals(new byte[]{}, receiveData)) {
                state = 2;
            }
            // Any accepted reply ends the loop, so an unknown payload gives 0 without another try.
            break;
        }
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.getAitBlankTestMethod state = " + state);
        }
        return state;
    }


    /**
     * 固件复位
     *
     * @return
     */
    public static boolean readFixWareResset(IPhysics physics) {
        // Sends the constant reset frame up to three times and returns true on the first reply
        // whose lowercased text contains the expected marker. The reply is not passed through
        // Analysis.
        byte[] sendOrder = fixWareResset();
        if (MLog.isDebug) {
            MLog.d(TAG, "readFixWareResset.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        String backOrder;

        if (sendOrder.length <= 0) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(sendOrder, physics);
            backOrder = physics.getCommand();
            if (!TextUtils.isEmpty(backOrder) && backOrder.toLowerCase().contains("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 读取SE信息
     *
     * @param physics
     */
    public static byte[] getSEInformation(IPhysics physics) {
        // Reads the SE information with a common command and drops the first payload byte. For
        // example, a 5-byte payload gives 4 bytes.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.generateCommonCommand(new byte[]{}, new byte[]{});
        byte[] backOrder = Tools.dpuCommonCommandOperation(physics, sendOrder);
        // A payload of one byte or less would leave nothing after the leading byte, so it is
        // treated the same as no reply and gives null.
        if (backOrder == null || backOrder.length <= 1) {
            return null;
        }
        byte[] pReceiveData = new byte[backOrder.length - 1];
        System.arraycopy(backOrder, 1, pReceiveData, 0, backOrder.length - 1);
        if (MLog.isDebug) {
            MLog.d(TAG, "getSEInformation =" + ByteHexHelper.bytesToHexString(pReceiveData));
        }
        return pReceiveData;
    }

    /**
     * Uses continuous writing and no request or answer log. The hardware-info test runs with the
     * caller's rate counters so repeat tests can update them.
     */
    public static Boolean testDPUDeviceWithHardwareInfo(IPhysics physics, byte[] data, Tools.RateTestParameters rateTestParameters) {
        return testDPUDeviceWithReadDPUHardwareInfo(physics, data, false, null, rateTestParameters);
    }


    /**
     * 重新获取协议内容.
     *
     * @param physics
     * @return
     */
    public static String reReadAgreement(IPhysics physics) {
        // Sends the 212B frame and returns the raw reply hex of the first non-empty reply, without
        // Analysis. An empty frame or three empty replies give an empty string.
        String cmdValue = "";
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.pid212B();
        if (MLog.isDebug) {
            MLog.d(TAG, "readDataForObd().sendOrder=" + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length <= 0) {
            return cmdValue;
        }
        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(sendOrder, physics);
            cmdValue = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d(TAG, "readDataForObd().backOrder=" + cmdValue);
            }
            if (!TextUtils.isEmpty(cmdValue)) {
                break;
            }
        }
        return cmdValue;

    }

    /**
     * 获取硬件信息
     *
     * @param physics
     * @return
     */
    private synchronized static String[] readDPUDeviceInfo2103(IPhysics physics) {
        // synchronized on the class, so concurrent 2103 reads from different threads or instances
        // never mix their writes and replies on a shared link.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.DPUVerInfo2103();
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.readDPUDeviceInfo2103().sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        String[] deviceInfo = null;
        // resendOrder allows exactly one rebuild of the frame, after which the count starts again
        // from the first try.
        boolean resendOrder = false;
        if (sendOrder.length <= 0) {
            return deviceInfo;
        }
        for (int i = 0; i < 3; ++i) {
            // Only the very first write uses the default writeDPUCommand overload. Every later
            // try, including those after the rebuild, passes 2000 as the third argument.
            if (i == 0 && !resendOrder) {
                Tools.writeDPUCommand(sendOrder, physics);
            } else {
                Tools.writeDPUCommand(sendOrder, physics, 2000);
            }
            String backOrder = physics.getCommand();
            // An empty reply before the rebuild triggers it, and an empty reply after the rebuild
            // just uses up a try.
            if (TextUtils.isEmpty(backOrder)) {
                if (resendOrder == false) {
                    sendOrder = MyFactory.creatorForOrderMontage().DPUVerInfo2103();
                    resendOrder = true;
                    // 重新生成指令后重新计数
                    i = -1;
                    if (MLog.isDebug) {
                        MLog.d(TAG, "DownloadBinUpdate.readDPUDeviceInfo2103(). generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
                    }
                } else {
                    continue;
                }
            } else {
                if (MLog.isDebug) {
                    MLog.d(TAG, "DownloadBinUpdate.readDPUDeviceInfo2103().backOrder = " + backOrder);
                }
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes);
                if (data.getState()) {
                    deviceInfo = analysis.analysis2103(data);
                    // An accepted reply that analysis2103 cannot turn into an array also triggers
                    // the single rebuild. After the rebuild, any accepted reply ends the loop,
                    // even with a null result.
                    if (deviceInfo == null && resendOrder == false) {
                        sendOrder = MyFactory.creatorForOrderMontage().DPUVerInfo2103();
                        resendOrder = true;
                        // 重新生成指令后重新计数
                        i = -1;
                        if (MLog.isDebug) {
                            MLog.d(TAG, "DownloadBinUpdate.readDPUDeviceInfo2103(). generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
                        }
                    } else {
                        break;
                    }
                } else {
                    if (resendOrder == false) {
                        sendOrder = MyFactory.creatorForOrderMontage().DPUVerInfo2103();
                        resendOrder = true;
                        // 重新生成指令后重新计数
                        i = -1;
                        if (MLog.isDebug) {
                            MLog.d(TAG, "DownloadBinUpdate.readDPUDeviceInfo2103(). generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.readDPUDeviceInfo2103().deviceinfo = " + deviceInfo);
        }
        return deviceInfo;
    }

    /**
     * Picks the download-bin version from a fresh 2105 read. When the device is a truck but not
     * car-and-heavy-duty, the version is built from characters 6 to 9 of the first entry.
     * Otherwise the second entry is used as is.
     */
    public static String readDPUDownloadBinVersionInfo(IPhysics physics) {
        String getDownBinVer = "";
        ArrayList<String> dpuInfo = readDPUVersionInfo2105(physics, null);
        if (dpuInfo == null || dpuInfo.isEmpty()) {
            return getDownBinVer;
        }
        if (Tools.isTruck() && !Tools.isCarAndHeavyduty()) {
            String strInfo = dpuInfo.get(0);
            // The four characters are split into two pairs, each passed through intPackLength and
            // joined with a dot. For a first entry "ABCDEF0102…" the pairs are "01" and "02".
            strInfo = strInfo.substring(6, 10);
            if (!strInfo.isEmpty() || strInfo.length() >= 4) {
                strInfo = "" + ByteHexHelper.intPackLength(strInfo.substring(0, 2)) + "." + ByteHexHelper.intPackLength(strInfo.substring(2, 4));
            }
            getDownBinVer = strInfo;
        } else {
            // This branch needs at least two entries in the list, because index 1 is read without
            // a size check.
            getDownBinVer = dpuInfo.get(1);
        }
        if (MLog.isDebug) {
            MLog.d(TAG, "downloadBinVer=" + getDownBinVer);
        }
        return getDownBinVer;
    }

    /**
     * Same result as readDPUDownloadBinVersionInfo, with an extra debug line in the non-truck
     * branch. Nothing is stored.
     */
    public static String readDPUDownloadbinVersion(IPhysics physics) {
        String getDownBinVer = "";
        ArrayList<String> dpuInfo = readDPUVersionInfo2105(physics, null);
        if (dpuInfo == null || dpuInfo.isEmpty()) {
            return getDownBinVer;
        }

        if (Tools.isTruck() && !Tools.isCarAndHeavyduty()) {
            String strInfo = dpuInfo.get(0);
            strInfo = strInfo.substring(6, 10);
            if (!strInfo.isEmpty() || strInfo.length() >= 4) {
                strInfo = "" + ByteHexHelper.intPackLength(strInfo.substring(0, 2)) + "." + ByteHexHelper.intPackLength(strInfo.substring(2, 4));
            }
            getDownBinVer = strInfo;
        } else {
            getDownBinVer = dpuInfo.get(1);
            if (MLog.isDebug) {
                MLog.d(TAG, "downloadBinVer000=" + getDownBinVer);
            }
        }
        if (MLog.isDebug) {
            MLog.d(TAG, "downloadBinVer=" + getDownBinVer);
        }
        return getDownBinVer;
    }


    /**
     * Like the static version readers, but it uses this instance's link and listener and stores
     * what it finds under key through DeviceUtils. GetDPUVersionRunable calls it to report the
     * version.
     */
    private String readDPUDownloadbinVersionInfo2105(String key) {
        String getDownBinVer = "";
        ArrayList<String> dpuInfo = readDPUVersionInfo2105(mIPhysics, mOnDownloadBinListener);
        if (dpuInfo == null || dpuInfo.isEmpty()) {
            return getDownBinVer;
        }

        if (Tools.isTruck() && !Tools.isCarAndHeavyduty()) {
            String strInfo = dpuInfo.get(0);
            strInfo = strInfo.substring(6, 10);
            if (!strInfo.isEmpty() || strInfo.length() >= 4) {
                strInfo = "" + ByteHexHelper.intPackLength(strInfo.substring(0, 2)) + "." + ByteHexHelper.intPackLength(strInfo.substring(2, 4));
                // The truck-only branch stores the formatted download version, while the other
                // branch stores the whole 2105 list as soft info.
                DeviceUtils.getInstance().saveDownloadVersion(key, strInfo);
            }
            getDownBinVer = strInfo;

        } else {
            getDownBinVer = dpuInfo.get(1);
            if (MLog.isDebug) {
                MLog.d(TAG, "downloadBinVer000=" + getDownBinVer);
            }
            DeviceUtils.getInstance().saveDPUSoftInfo(key, dpuInfo);

        }
        if (MLog.isDebug) {
            MLog.d(TAG, "downloadBinVer=" + getDownBinVer);
        }
        return getDownBinVer;
    }

    /**
     * 底层在读取硬件信息的时候，记录Dpu的版本信息.
     *
     * @return
     */
    private boolean readDPUHardwareInfo(String key, String value) {

        // Reads 2103 hardware info and stores it under key and value through DeviceUtils. It
        // returns false only when no array could be read.
        String[] dpuInfo = readDPUDeviceInfo2103(mIPhysics);


        if (dpuInfo == null) {
            return false;
        } else {
            // In truck-only mode the device returns one field. Any other count is not saved, but
            // the method still returns true.
            if (Tools.isTruck() && !Tools.isCarAndHeavyduty()) {
                if (dpuInfo.length == 1) {
                    // The single entry goes into index 2 of a six-slot array whose other slots are
                    // constant strings, so storage always sees the six-slot layout.
                    String[] temp = new String[]{"", "", dpuInfo[0], "", "", ""};
                    DeviceUtils.getInstance().saveDPUHardwareInfo(key, value, temp);
                }
            } else {
                // Other devices must return at least five fields to be saved. Shorter arrays are
                // ignored without turning the result into false.
                if (dpuInfo.length >= 5) {
                    DeviceUtils.getInstance().saveDPUHardwareInfo(key, value, dpuInfo);

                    // Only in link mode 2 is the info also registered with DPUHardwareInformation,
                    // under value.
                    if (DeviceFactoryManager.getInstance().getLinkMode() == 2) {
                        DPUHardwareInfo info = new DPUHardwareInfo(dpuInfo);
                        DPUHardwareInformation.getInstance(value).putDPUHardwareInfo(info);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns true only when a 2103 array was read and the device is not in truck-only mode. Any
     * exception from the exchange becomes false.
     */
    public static boolean readDPUHardwareInfo(IPhysics physics) {
        try {
            if (readDPUDeviceInfo2103(physics) == null) {
                return false;
            }
            return !Tools.isTruck() || Tools.isCarAndHeavyduty();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sends the constant random-number frame and returns analysisNew2405's text without its first
     * four characters. For example "0010ABCD" becomes "ABCD".
     */
    private static String readDPUReqRandomNumber(IPhysics physics) {
        byte[] sendOrder = DPUVerRandom();

        if (MLog.isDebug) {
            MLog.d(TAG, "readDPUReqRandomNumber2405.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        String cmdValue = "";
        if (sendOrder.length <= 0) {
            return cmdValue;
        }
        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(sendOrder, physics);
            cmdValue = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d(TAG, "readDPUReqRandomNumber2405().backOrder=" + cmdValue);
            }
            if (!TextUtils.isEmpty(cmdValue)) {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(cmdValue);

                //解析返回命令.
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes);
                // A rejected reply leaves cmdValue holding the raw reply text and moves on, with
                // no rebuilt frame.
                if (data.getState()) {
                    cmdValue = analysis.analysisNew2405(data);
                    break;
                }
            }
        }
        // If no reply was accepted, cmdValue still holds the last non-empty raw reply, and that
        // text is trimmed the same way.
        if (!TextUtils.isEmpty(cmdValue)) {
            String len = cmdValue.substring(4, cmdValue.length());
            cmdValue = len;
        }
        return cmdValue;
    }

    /**
     * Reads 2105 and stores it under deviceKey: the formatted download version in truck-only mode,
     * the full list otherwise. It returns true whenever the read produced a non-empty list.
     */
    public static boolean readDPUSoftVersionInfo(IPhysics physics, String deviceKey) {

        ArrayList<String> dpuInfo = readDPUVersionInfo2105(physics, null);

        if (dpuInfo == null || dpuInfo.isEmpty()) {
            return false;
        }

        if (Tools.isTruck() && !Tools.isCarAndHeavyduty()) {
            String strInfo = dpuInfo.get(0);
            strInfo = strInfo.substring(6, 10);
            if (!strInfo.isEmpty() || strInfo.length() >= 4) {
                String getDownBinVer = "" + ByteHexHelper.intPackLength(strInfo.substring(0, 2)) + "." + ByteHexHelper.intPackLength(strInfo.substring(2, 4));
                DeviceUtils.getInstance().saveDownloadVersion(deviceKey, getDownBinVer);
            }

        } else {
            DeviceUtils.getInstance().saveDPUSoftInfo(deviceKey, dpuInfo);
        }

        return true;
    }

    /**
     * 读取DPU版本信息(2105).
     *
     * @return
     */
    private static ArrayList<String> readDPUVersionInfo2105(IPhysics physics, OnDownloadBinListener onDownloadBinListener) {
        // Sends 2105 with 2000 as the third writeDPUCommand argument on every try. It returns
        // analysis2105's list from the first accepted reply, or null when none came.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.DPUVer2105();

        if (MLog.isDebug) {
            MLog.d(TAG, "readDPUVersionInfo2105.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        ArrayList<String> downBinVer = null;
        boolean resendOrder = false;
        if (sendOrder.length <= 0) {
            return downBinVer;
        }
        // Empty replies just use up a try. A rejected reply rebuilds the frame once and starts the
        // count over, so there are at most six writes in all.
        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, physics, 2000);
            String backOrder = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d(TAG, "readDPUVersionInfo2105().backOrder=" + backOrder);
            }
            if (TextUtils.isEmpty(backOrder)) {
                continue;
            } else {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);

                //解析返回命令.
                Analysis analysis = MyFactory.creatorForAnalysis();
                // The listener may be null, which the static callers pass. Only
                // readDPUDownloadbinVersionInfo2105 hands its own listener to Analysis.
                AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes, onDownloadBinListener);
                if (data.getState()) {
                    downBinVer = analysis.analysis2105(data);
                    break;
                } else {
                    if (resendOrder == false) {
                        sendOrder = MyFactory.creatorForOrderMontage().DPUVer2105();
                        resendOrder = true;
                        // 重新生成指令后重新计数
                        i = -1;
                        if (MLog.isDebug) {
                            MLog.d(TAG, "DownloadBinUpdate.readDPUVersionInfo2105(). generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
                        }
                    } else {
                        continue;
                    }

                }
            }
        }
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.readDPUVersionInfo2105(). generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        // The list is returned exactly as analysis2105 built it. Callers index it as entry 0 for
        // truck-only devices and entry 1 otherwise.
        return downBinVer;

    }

    /**
     * Sends the 2128 frame carrying the caller's data and returns the raw hex of the first
     * non-empty reply, without Analysis. Empty frames or three empty replies give an empty string.
     */
    public static String readDataForObd(IPhysics physics, String data) {
        String cmdValue = "";
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] orderBytes = orderMontage.pid2128(data);
        if (MLog.isDebug) {
            MLog.d(TAG, "readDataForObd().sendOrder=" + ByteHexHelper.bytesToHexString(orderBytes));
        }

        if (orderBytes.length <= 0) {
            return cmdValue;
        }
        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(orderBytes, physics);
            cmdValue = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d(TAG, "readDataForObd().backOrder=" + cmdValue);
            }

            if (!TextUtils.isEmpty(cmdValue)) {
                break;
            }
        }
        return cmdValue;
    }

    /**
     * Same raw exchange as readDataForObd, using the 212A frame. It also returns an empty string
     * for a null link.
     */
    public static String readFirmwareBusy(IPhysics physics) {
        String cmdValue = "";
        if (physics == null) {
            return cmdValue;
        }
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] orderBytes = orderMontage.pid212A();

        if (MLog.isDebug) {
            MLog.d(TAG, "readDataForObd().sendOrder=" + ByteHexHelper.bytesToHexString(orderBytes));
        }
        if (orderBytes.length <= 0) {
            return cmdValue;
        }

        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(orderBytes, physics);
            cmdValue = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d(TAG, "readDataForObd().backOrder=" + cmdValue);
            }
            if (!TextUtils.isEmpty(cmdValue)) {
                break;
            }
        }
        return cmdValue;
    }

    /**
     * Same raw exchange using the 2129 frame, with the same null-link and empty-reply results.
     */
    public static String readISOForObd(IPhysics physics) {
        String cmdValue = "";
        if (physics == null) {
            return cmdValue;
        }
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] orderBytes = orderMontage.pid2129();
        if (MLog.isDebug) {
            MLog.d(TAG, "readDataForObd().sendOrder=" + ByteHexHelper.bytesToHexString(orderBytes));
        }
        if (orderBytes.length <= 0) {
            return cmdValue;
        }
        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(orderBytes, physics);
            cmdValue = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d(TAG, "readDataForObd().backOrder=" + cmdValue);
            }

            if (!TextUtils.isEmpty(cmdValue)) {
                break;
            }
        }
        return cmdValue;
    }


    /**
     * Exposes the synchronized 2103 reader and turns any runtime exception into null, so callers
     * see a failure only as a null array.
     */
    public static String[] readNativeDPUHardwareInfo(IPhysics physics) {

        try {
            String[] strInfo = readDPUDeviceInfo2103(physics);
            return strInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null on an exception, such as a reply text too short for readDPUReqRandomNumber to
     * trim, and returns an empty string when the frame is empty.
     */
    public static String readNativeFireInfo(IPhysics physics) {
        try {
            return readDPUReqRandomNumber(physics);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 读取随机数
    public static byte[] readRandom212101(IPhysics physics) {
        // Reads a random value with 212101 and returns the accepted payload without its first
        // byte. For example, a 17-byte payload gives 16 bytes.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.readRandom212101();

        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.readRandom212101().sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }

        byte[] deviceInfo = null;
        boolean resendOrder = false;

        if (sendOrder.length <= 0) {
            return deviceInfo;
        }

        // Every try passes 2000 as the writeDPUCommand argument, unlike readDPUDeviceInfo2103,
        // whose first try uses the default.
        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, physics, 2000);
            String backOrder = physics.getCommand();

            // An empty reply, a rejected reply, or an accepted payload of at most one byte each
            // trigger the single rebuild. After the rebuild, an accepted reply ends the loop even
            // if it left deviceInfo null.
            if (TextUtils.isEmpty(backOrder)) {
                if (resendOrder == false) {
                    sendOrder = MyFactory.creatorForOrderMontage().readRandom212101();
                    resendOrder = true;
                    // 重新生成指令后重新计数
                    i = -1;
                    if (MLog.isDebug) {
                        MLog.d(TAG, "DownloadBinUpdate.readRandom212101(). generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
                    }
                } else {
                    continue;
                }
            } else {
                if (MLog.isDebug) {
                    MLog.d(TAG, "DownloadBinUpdate.readRandom212101().backOrder = " + backOrder);
                }
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);

                AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes);

                if (data.getState()) {
                    byte[] receiveData = data.getpReceiveBuffer();
                    MLog.d(TAG, "pReceiveBytes=" + ByteHexHelper.bytesToHexString(receiveData));
                    // The length check keeps the copy from reading past the payload. A one-byte
                    // payload yields no random value and leaves deviceInfo null.
                    if (receiveData != null && receiveData.length > 1) {
                        deviceInfo = new byte[receiveData.length - 1];
                        for (int k = 0; k < deviceInfo.length; k++) {
                            deviceInfo[k] = receiveData[k + 1];
                        }
                    }
                    if (deviceInfo == null && resendOrder == false) {
                        sendOrder = MyFactory.creatorForOrderMontage().readRandom212101();
                        resendOrder = true;
                        // 重新生成指令后重新计数
                        i = -1;
                        if (MLog.isDebug) {
                            MLog.d(TAG, "DownloadBinUpdate.readRandom212101(). generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
                        }
                    } else {
                        break;
                    }
                } else {
                    if (resendOrder == false) {
                        sendOrder = MyFactory.creatorForOrderMontage().readRandom212101();
                        resendOrder = true;
                        // 重新生成指令后重新计数
                        i = -1;
                        if (MLog.isDebug) {
                            MLog.d(TAG, "DownloadBinUpdate.readRandom212101(). generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder));
                        }
                    } else {
                        continue;
                    }

                }
            }

        }
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.readRandom212101().deviceinfo = " + ByteHexHelper.bytesToHexString(deviceInfo));
        }
        return deviceInfo;
    }

    /**
     * Wraps a fresh 2105 list in a DPUSoftInfo, or returns null when the read failed or gave an
     * empty list.
     */
    public static DPUSoftInfo readTPMSVersionInfo2105(IPhysics physics) {
        DPUSoftInfo dpuSoftInfo = null;
        ArrayList<String> dpuInfo = readDPUVersionInfo2105(physics, null);

        if (dpuInfo == null || dpuInfo.isEmpty()) {
            return dpuSoftInfo;
        }

        dpuSoftInfo = new DPUSoftInfo(dpuInfo);

        return dpuSoftInfo;
    }


    /**
     * Returns the first entry of the 2120 list as the voltage text, or null when the read failed
     * or the list is empty.
     */
    private String readVehicleVoltageInfo() {
        String voltage = null;
        ArrayList<String> volInfo = readVehicleVoltageInfo2120(mIPhysics);
        if (volInfo != null && volInfo.size() > 0) {
            voltage = volInfo.get(0);
        }

        return voltage;
    }

    /**
     * The first non-empty reply always ends the loop. An accepted one yields analysis2120's list,
     * while a rejected one yields null without another try.
     */
    private ArrayList<String> readVehicleVoltageInfo2120(IPhysics physics) {
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.vehicleVoltageInfo2120();
        if (sendOrder.length <= 0) {
            return null;
        }

        ArrayList<String> info = null;
        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(sendOrder, physics);
            String backOrder = physics.getCommand();
            if (!TextUtils.isEmpty(backOrder)) {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                //解析返回命令.
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes);
                if (data.getState()) {
                    info = analysis.analysis2120(data);
                    info.size();

                    break;
                } else {
                    break;
                }
            }
        }
        return info;
    }

    public static String readVinForObd(IPhysics physics) {
        String cmdValue = "";
        if (physics == null) {
            return cmdValue;
        }
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] orderBytes = orderMontage.pid2127();

        if (MLog.isDebug) {
            MLog.d(TAG, "readDataForObd().sendOrder=" + ByteHexHelper.bytesToHexString(orderBytes));
        }

        if (orderBytes.length <= 0) {
            return cmdValue;
        }
        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(orderBytes, physics);
            cmdValue = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d(TAG, "readDataForObd().backOrder=" + cmdValue);
            }

            if (!TextUtils.isEmpty(cmdValue)) {
                break;
            }
        }
        return cmdValue;
    }

    /**
     * 复位DPU连接器.
     * 说明：这里指的是命令2505，发送后不等待应答.
     */
    public static Boolean resetDPUDevice2505(IPhysics physics) {
        // Sends the 2505 connector reset straight to the stream without reading a reply. The
        // result depends only on link mode and chip type, checked after a 200 ms pause.
        Boolean resetResult = false;

        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.resetConnector2505();
        String tempOrder = ByteHexHelper.bytesToHexString(sendOrder);
        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.resetConnector2505.sendOrder = " + tempOrder);
        }

        // The frame is built and logged before the null check, so a null link still logs the frame
        // but sends nothing and returns false.
        if (sendOrder.length <= 0 || physics == null) {
            return resetResult;
        }
        StatisticsHelper.getInstance().obj.diagnosisCommand(tempOrder);

        OutputStream os = physics.getOutputStream();
        try {
            os.write(sendOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // In link mode 3 only stand-alone chip devices, plain or Ethernet, count as reset. All
        // other link modes always count as reset.
        if (DeviceFactoryManager.getInstance().getLinkMode() == 3) {
            if (DeviceFactoryManager.getInstance().isStandAloneChip(physics.getContext()) || DeviceFactoryManager.getInstance().isStandAloneChipEthernet(physics.getContext())) {
                resetResult = true;
            } else {
                resetResult = false;
            }

        } else {
            resetResult = true;
        }
        return resetResult;
    }

    /**
     * SE安全认证请求
     *
     * @param physics
     * @param soft
     * @return
     */
    public static byte[] seSecurityAuthenticationRequest(IPhysics physics, byte[] soft) {
        // Sends a common command with the caller's payload and returns the reply payload without
        // its first byte. A one-byte payload yields an empty array, and a null or empty one yields
        // null.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.generateCommonCommand(new byte[]{}, soft);
        byte[] backOrder = Tools.dpuCommonCommandOperation(physics, sendOrder);
        if (MLog.isDebug) {
            MLog.d(TAG, "seSecurityAuthenticationRequest =" + ByteHexHelper.bytesToHexString(backOrder));
        }
        byte[] seSecurityAuthenticationRequet203AData;
        if (backOrder == null || backOrder.length < 1) {
            return null;
        }

        seSecurityAuthenticationRequet203AData = new byte[backOrder.length - 1];
        System.arraycopy(backOrder, 1, seSecurityAuthenticationRequet203AData, 0, backOrder.length - 1);

        if (MLog.isDebug) {
            MLog.d(TAG, "getSEInformation =" + ByteHexHelper.bytesToHexString(seSecurityAuthenticationRequet203AData));
        }
        return seSecurityAuthenticationRequet203AData;
    }

    /**
     * SE安全认证请求(211801)
     *
     * @param physics
     * @param soft
     * @return
     */
    public static byte[] seSecurityAuthenticationRequest211801(IPhysics physics, byte[] soft) {
        // Same exchange as seSecurityAuthenticationRequest, but the frame and the result are
        // logged through MLog.d even when debug logging is off.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.generateCommonCommand(new byte[]{}, soft);
        String orderData = ByteHexHelper.bytesToHexString(sendOrder);
        MLog.d(TAG, "" + orderData);
        byte[] backOrder = Tools.dpuCommonCommandOperation(physics, sendOrder);
        if (MLog.isDebug) {
            MLog.d(TAG, "seSecurityAuthenticationRequest =" + ByteHexHelper.bytesToHexString(backOrder));
        }
        byte[] seSecurityAuthenticationRequet203AData;
        if (backOrder == null || backOrder.length < 1) {
            return null;
        }

        seSecurityAuthenticationRequet203AData = new byte[backOrder.length - 1];
        System.arraycopy(backOrder, 1, seSecurityAuthenticationRequet203AData, 0, backOrder.length - 1);

        MLog.d(TAG, "getSEInformation =" + ByteHexHelper.bytesToHexString(seSecurityAuthenticationRequet203AData));


        return seSecurityAuthenticationRequet203AData;
    }

    /**
     * Same exchange and byte-dropping as seSecurityAuthenticationRequest, with separate callers.
     */
    public static byte[] seSecurityAuthenticationRequestGetvin(IPhysics physics, byte[] soft) {
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.generateCommonCommand(new byte[]{}, soft);
        byte[] backOrder = Tools.dpuCommonCommandOperation(physics, sendOrder);
        if (MLog.isDebug) {
            MLog.d(TAG, "seSecurityAuthenticationRequest =" + ByteHexHelper.bytesToHexString(backOrder));
        }
        byte[] seSecurityAuthenticationRequet203AData;
        if (backOrder == null || backOrder.length < 1) {
            return null;
        }

        seSecurityAuthenticationRequet203AData = new byte[backOrder.length - 1];
        System.arraycopy(backOrder, 1, seSecurityAuthenticationRequet203AData, 0, backOrder.length - 1);

        if (MLog.isDebug) {
            MLog.d(TAG, "getSEInformation =" + ByteHexHelper.bytesToHexString(seSecurityAuthenticationRequet203AData));
        }
        return seSecurityAuthenticationRequet203AData;
    }

    /**
     * 发送激活信息
     *
     * @return
     */
    public static boolean sendActivationCode2133(IPhysics physics, String sn, String code) {
        // Sends the 2133 activation frame built from sn and code and returns analysis21xx of the
        // first accepted reply. Rejected replies are resent unchanged, and three misses give
        // false.
        boolean result = false;
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.activation2133(sn, code);
        if (MLog.isDebug) {
            MLog.d("", "sendActivationCode2133.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length <= 0) {
            return result;
        }
        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, physics);
            String backOrder = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d("", "sendActivationCode2133.backOrder=" + backOrder);
            }
            if (!TextUtils.isEmpty(backOrder)) {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                //解析返回命令.
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes);

                if (data.getState()) {
                    result = analysis.analysis21xx(data);

                    break;
                }
            }
        }
        if (MLog.isDebug) {
            MLog.d("", "sendActivationCode2133 返回校验:" + result);
        }
        return result;
    }

    /**
     * 发送激活信息，并从应答中取出SN字符
     *
     * @return
     */
    public static String sendActivationCode2133ToGetSNLetter(IPhysics physics, String sn, String code) {
        // Runs the same 2133 exchange, then reads SN characters out of the last non-empty raw
        // reply, whether or not Analysis accepted it. The boolean result is only logged.
        String vinLetter = "";
        boolean result = false;
        String backOrder = "";

        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.activation2133(sn, code);
        if (MLog.isDebug) {
            MLog.d("", "sendActivationCode2133.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length <= 0) {
            return vinLetter;
        }
        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, physics);
            backOrder = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d("", "sendActivationCode2133.backOrder=" + backOrder);
            }
            if (!TextUtils.isEmpty(backOrder)) {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                //解析返回命令.
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes);

                if (data.getState()) {
                    result = analysis.analysis21xx(data);
                    break;
                } else {
                    continue;
                }
            }
        }
        if (MLog.isDebug) {
            MLog.d("", "sendActivationCode2133 返回校验:" + result);
        }
        byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
        try {
            // Only a reply whose ninth byte is 0x33 carries text. Any other value gives an empty
            // string, and a reply too short to index throws inside the try and also ends as an
            // empty string.
            int by_singbe = pReceiveBytes[8] & 0xFF;
            if (by_singbe == 0x33) {
                // The array has length minus 10 slots, but only length minus 12 bytes are copied
                // from offset 10. For a 20-byte reply, bytes 10 to 17 fill slots 0 to 7, and the
                // two extra slots stay zero.
                byte[] dataInno = new byte[pReceiveBytes.length - 10];
                System.arraycopy(pReceiveBytes, 10, dataInno, 0, pReceiveBytes.length - 12);

                String vinStr = new String(dataInno);
                // String.trim removes characters at or below U+0020, which includes the two zero
                // characters at the end, and the replace then removes any line feeds inside the
                // text.
                String mat = vinStr.trim().replace("\n", "");

                return mat;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vinLetter;
    }

    /**
     * 下发ECU验签加密内容
     */
    public static boolean sendEncResult212102(IPhysics physics, String encResult) {
        // Sends the encryption result in a 212102 frame. It returns true only when an accepted
        // reply's payload has at least two bytes and the second is 0x00.
        boolean result = false;
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.sendEncResult212102(encResult);

        if (MLog.isDebug) {
            MLog.d(TAG, "sendEncResult212102.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length <= 0) {
            return result;
        }

        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, physics);
            String backOrder = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d(TAG, "sendEncResult212102.backOrder=" + backOrder);
            }

            if (!TextUtils.isEmpty(backOrder)) {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                //解析返回命令.
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes);
                MLog.d(TAG, "212102.pReceiveData=" + ByteHexHelper.bytesToHexString(data.getpReceiveBuffer()) + ",state=" + data.getState());
                if (data.getState()) {
                    byte[] by = data.getpReceiveBuffer();
                    // The first accepted reply ends the loop whatever its status byte, so a
                    // refused result is not sent again.
                    if (by != null && by.length > 1 && "00".equals(ByteHexHelper.byteToHexString(by[1]))) {
                        result = true;
                    }

                    break;
                } else {
                    continue;
                }
            }
        }
        if (MLog.isDebug) {
            MLog.d(TAG, "sendEncResult212102 返回校验:" + result);
        }
        return result;
    }

    /**
     * Passes the caller's hex straight to the device. Any exception, such as from parsing bad hex,
     * gives null instead of the empty string sendFixMessage returns for an empty frame.
     */
    public static String sendFixInfo(IPhysics physics, String data) {
        try {
            return sendFixMessage(physics, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String sendFixMessage(IPhysics physics, String data) {
        // The frame is the caller's hex exactly, with no framing or check added here, and the
        // reply is returned raw, without Analysis.
        byte[] sendOrder = ByteHexHelper.hexStringToBytes(data);

        if (MLog.isDebug) {
            MLog.d(TAG, "readDPUReqRandomNumber2405.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        String cmdValue = "";
        if (sendOrder.length <= 0) {
            return cmdValue;
        }
        for (int i = 0; i < 3; i++) {
            Tools.writeDPUCommand(sendOrder, physics);
            cmdValue = physics.getCommand();

            if (!TextUtils.isEmpty(cmdValue)) {
                break;
            }
        }
        return cmdValue;
    }

    /**
     * 发送软件id号跟版本号
     *
     * @param physics
     * @param softid
     * @return
     */
    public static boolean sendSoftidVersion2134(IPhysics physics, String softid, String versionNo) {
        boolean result = false;

        // Locale.ENGLISH keeps the uppercasing the same on every device. Under a Turkish locale,
        // for example, "i" would otherwise become a dotted capital I. A null softid throws here
        // before anything is sent.
        String upperSoftid = softid.toUpperCase(Locale.ENGLISH);
        if (MLog.isDebug) {
            MLog.d("",
                    new StringBuilder().append("")
                            .append(softid).append(",versionNo:").append(versionNo).append("").append(upperSoftid).toString());
        }

        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.softVer2134(upperSoftid, versionNo);

        if (MLog.isDebug) {
            MLog.d("", "sendSoftidVersion2134.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length <= 0) {
            return result;
        }
        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, physics);
            String backOrder = physics.getCommand();
            if (MLog.isDebug) {
                MLog.d("", "sendSoftidVersion2134().backOrder=" + backOrder);
            }

            if (!TextUtils.isEmpty(backOrder)) {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                //解析返回命令.
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes);

                if (data.getState()) {
                    result = analysis.analysis21xx(data);

                    break;
                } else {
                    continue;
                }
            }
        }
        if (MLog.isDebug) {
            MLog.d("", "sendSoftidVersion2134 返回校验:" + result);
        }
        return result;
    }

    /**
     * 发送升级文件的名字和长度.
     */
    public boolean SendFileNameAndLength(File file) {
        // Tells the device which file is coming and how long it is. This must succeed before any
        // content frame is sent in either update path.
        boolean result = false;
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = null;
        // A file named DOWNLOAD103.bin, in any letter case, gets the 2412 frame and every other
        // name gets 2402. Both replies are checked with analysis2402.
        if (file.getName().equalsIgnoreCase("DOWNLOAD103.bin")) {
            sendOrder = orderMontage.sendFileNameAndLength2412(file);
        } else {
            sendOrder = orderMontage.sendFileNameAndLength2402(file);
        }


        if (sendOrder.length <= 0) {
            return result;
        }
        for (int i = 0; i < 3; ++i) {
            // Each try passes 10000 as the writeDPUCommand argument, the largest value used
            // outside the encrypted MD5 step.
            Tools.writeDPUCommand(sendOrder, mIPhysics, 10000);
            String backOrder = mIPhysics.getCommand();
            if (!TextUtils.isEmpty(backOrder)) {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                //解析返回命令.
                AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes, mOnDownloadBinListener);
                if (MyFactory.creatorForAnalysis().analysis2402(data)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 发送升级文件的MD5校验
     *
     * @return
     */
    private boolean sendUpdateFileMd5(String md5, boolean isEncryptDownloadBin) {
        // Sends the whole-file MD5 in a 2404 frame after all content frames, and returns true on
        // the first reply analysis2404 accepts.
        boolean result = false;
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.sendUpdateFileMd52404(md5);
        if (MLog.isDebug) {
            MLog.d(TAG, "sendUpdateFileMd5.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder) + " isEncryptDownloadBin=" + isEncryptDownloadBin);
        }

        if (sendOrder.length <= 0) {
            return result;
        }
        for (int i = 0; i < 3; ++i) {
            // Encrypted images pass 30000 to writeDPUCommand, and others use the default overload.
            if (isEncryptDownloadBin) {
                Tools.writeDPUCommand(sendOrder, mIPhysics, 30000);
            } else {
                Tools.writeDPUCommand(sendOrder, mIPhysics);
            }

            String backOrder = mIPhysics.getCommand();
            if (!TextUtils.isEmpty(backOrder)) {
                if (MLog.isDebug) {
                    MLog.d(TAG, "sendUpdateFileMd5.backOrder = " + backOrder);
                }
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes, mOnDownloadBinListener);
                if (MyFactory.creatorForAnalysis().analysis2404(data)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 发送升级文件的MD5校验(2414)
     *
     * @return
     */
    private boolean sendUpdateFileMd5New(String md5) {
        // Used by updateDownloadBin103 in place of sendUpdateFileMd5. It sends a 2414 frame but
        // checks the reply with analysis2404.
        boolean result = false;
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.sendUpdateFileMd52414(md5);
        if (sendOrder.length <= 0) {
            return result;
        }
        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, mIPhysics);
            String backOrder = mIPhysics.getCommand();
            if (MLog.isDebug) {
                MLog.d(TAG, " sendUpdateFileMd52414 backorder=" + backOrder);
            }
            if (!TextUtils.isEmpty(backOrder)) {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes, mOnDownloadBinListener);
                if (MyFactory.creatorForAnalysis().analysis2404(data)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 切换到boot模式(2407).
     */
    private static boolean switchtoBootMode(IPhysics physics, OnDownloadBinListener listener) {
        // Sends the 2407 switch up to three times and returns true on the first reply analysis2407
        // accepts. The update paths call it only when the 2114 state is not "00".
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.updateFirmware2407();
        if (sendOrder.length > 0) {
            for (int i = 0; i < 3; ++i) {
                Tools.writeDPUCommand(sendOrder, physics);
                String backOrder = physics.getCommand();
                if (!TextUtils.isEmpty(backOrder)) {
                    byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                    AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes, listener);
                    if (MyFactory.creatorForAnalysis().analysis2407(data)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * dpu复位.
     *
     * @return
     */
    public String resetDPU() {

        // Sends the 2505 connector reset up to three times without Tools.writeDPUCommand and waits
        // for a reply itself. It returns the reply text only when it matches
        // RESET_CONNECTOR_RECEIVE_COMMAND ignoring case, and an empty string otherwise.
        String cmdValue = "";
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.resetConnector2505();

        if (MLog.isDebug) {
            MLog.d(TAG, "sendOrder=" + ByteHexHelper.bytesToHexString(sendOrder));
        }
        for (int i = 0; i < 3; ++i) {
            String backOrder = null;
            if (sendOrder.length > 0) {

                // The wait flag is raised and the old reply cleared before writing, so the polling
                // loop below waits for this frame's reply and not a stale one.
                mIPhysics.setCommand_wait(true);
                mIPhysics.setCommand("");

                OutputStream outputStream = mIPhysics.getOutputStream();
                try {
                    if (MLog.isDebug) {
                        MLog.d(TAG, "DownloadBinUpdate.resetDPU().outputStream.write(sendOrder)=" + ByteHexHelper.bytesToHexString(sendOrder));
                    }
                    // The truck-reset flag on the link is set only while this exchange is in
                    // progress and cleared once the reply has been read.
                    mIPhysics.setIsTruckReset(true);
                    outputStream.write(sendOrder);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                int timeOut = 0;
                while (mIPhysics.getCommand_wait()) {
                    // 10 * 4 = 40 polls of 250 ms cap each try at about 10 seconds, so three tries
                    // can take about 30 seconds.
                    if (timeOut < 10 * 4) {
                        ++timeOut;
                        try {
                            Thread.sleep(250);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        break;
                    }
                }
                backOrder = mIPhysics.getCommand();
                if (MLog.isDebug) {
                    MLog.d(TAG, "DownloadBinUpdate.resetDPU().backOrder=" + backOrder);
                }
                mIPhysics.setIsTruckReset(false);
                // A reply that does not match leads to another try. After three tries cmdValue
                // stays an empty string.
                if (backOrder != null && backOrder.equalsIgnoreCase(RESET_CONNECTOR_RECEIVE_COMMAND)) {
                    cmdValue = backOrder;
                    break;
                }
            }
        }

        return cmdValue;
    }

    /**
     * 切换DPU模式(2109).
     */
    public boolean resetDPUMode(int mode) {
        // Asks the DPU to switch to the given mode with 2109. It returns analysis2109 of the first
        // accepted reply, and false when the frame is empty or no reply is accepted.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.transferDPUMode2109(mode);
        if (MLog.isDebug) {
            MLog.d(TAG, "resetDPUMode().sendOrder=" + ByteHexHelper.bytesToHexString(sendOrder));
        }
        if (sendOrder.length > 0) {
            for (int i = 0; i < 3; ++i) {
                Tools.writeDPUCommand(sendOrder, mIPhysics);
                String backOrder = mIPhysics.getCommand();
                if (MLog.isDebug) {
                    MLog.d(TAG, "resetDPUMode().backOrder=" + backOrder);
                }
                if (!TextUtils.isEmpty(backOrder)) {
                    byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                    Analysis analysis = MyFactory.creatorForAnalysis();
                    AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes, mOnDownloadBinListener);
                    if (data.getState()) {
                        boolean result = analysis.analysis2109(data);
                        if (MLog.isDebug) {
                            MLog.d(TAG, "backOrder=" + result);
                        }
                        return result;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 传输 文件所有内容md5值.
     */
    public boolean ValidateAllFilesMd5(HashMap<String, String> hashMap) {
        // Asks the device for the name and MD5 of every file it holds (2408). It returns true when
        // every reported MD5 matches hashMap's entry for the same name.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.ValidateAllFilesMd52408();


        for (int i = 0; i < 3; ++i) {
            String backOrder = "";
            if (sendOrder.length > 0) {
                // DownloadBinWriteByte does the write on its own thread, and join waits for it, so
                // the exchange blocks the caller. The reply is read only after that thread ends.
                Bridge bridge = new Bridge();

                Runnable writedata = new DownloadBinWriteByte(bridge, sendOrder,
                        mIPhysics);

                mIPhysics.setCommand("");
                Thread write = new Thread(writedata);

                write.start();

                try {
                    write.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                backOrder = mIPhysics.getCommand();

            }

            // The reply is parsed even when the frame was empty. In that case backOrder is an
            // empty string and Analysis decides what to do with it.
            byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
            if (MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes, mOnDownloadBinListener).getState()) {

                // When the first parameter byte is not zero, the file list is not read and the
                // method returns true for the accepted reply.
                if (DpuOrderUtils.filterOutCmdParameters(pReceiveBytes)[0] == 0) {
                    byte[] filterOutCmdParametersbyte = DpuOrderUtils.filterOutCmdParameters(pReceiveBytes);
                    if (filterOutCmdParametersbyte.length < 2) {
                        return false;
                    }
                    // The list starts with a 2-byte big-endian file count. Fewer than two
                    // parameter bytes means the count itself is missing, so the method returns
                    // false.
                    int fileCount = (((filterOutCmdParametersbyte[0]) << 8) | (filterOutCmdParametersbyte[1]));

                    // 设备返回的文件名和md5
                    HashMap<String, String> hashMapTemp = new HashMap<String, String>();
                    // Each entry is a 2-byte name length, then that many name bytes including one
                    // end byte, then 32 MD5 characters. For example, at fIndex 2 the bytes 00 06
                    // followed by "a.bin" and an end byte put the MD5 at 10 to 41 and the next
                    // entry at 42.
                    int fIndex = 2;
                    for (int s = 0; s < fileCount; s++) {

                        // Every read is bounds-checked first, so a short or lying reply gives
                        // false instead of an index exception.
                        if (fIndex + 2 > filterOutCmdParametersbyte.length) {
                            return false;
                        }
                        int fileNameLength = (((filterOutCmdParametersbyte[fIndex]) << 8) | (filterOutCmdParametersbyte[fIndex + 1]));
                        int fileNameStartIndex = fIndex + 2;
                        // The sum is done in long, so a huge name length cannot wrap around the
                        // int range and slip past the check.
                        if (fileNameLength < 1
                                || (long) fileNameStartIndex + fileNameLength + 32 > filterOutCmdParametersbyte.length) {
                            return false;
                        }

                        // The last name byte is the end byte and is left out, so "a.bin" plus its
                        // end byte becomes the key "a.bin".
                        int fileNameLengthNew = fileNameLength - 1;
                        byte[] fileNameByte = new byte[fileNameLengthNew];


                        for (int f = 0; f < fileNameLengthNew; f++) {
                            fileNameByte[f] = filterOutCmdParametersbyte[fileNameStartIndex + f];
                        }

                        int fileMd5StartIndex = fileNameStartIndex + fileNameLength;
                        byte[] fileMd5Byte = new byte[32];
                        for (int f = 0; f < 32; f++) {
                            fileMd5Byte[f] = filterOutCmdParametersbyte[fileMd5StartIndex + f];
                        }

                        hashMapTemp.put(new String(fileNameByte), new String(fileMd5Byte));
                        // 34 covers the 2 length bytes and the 32 MD5 characters, on top of the
                        // name length.
                        fIndex = fIndex + 34 + fileNameLength;
                    }


                    for (Map.Entry<String, String> entry : hashMapTemp.entrySet()) {
                        String key = entry.getKey();
                        String val = entry.getValue();
                        // A device file missing from hashMap makes get return null, so equals
                        // fails and the whole check gives false. Entries in hashMap that the
                        // device did not report are not checked.
                        boolean flag = val.equals(hashMap.get(key));
                        if (flag == false) {
                            return false;
                        }
                    }
                }

                return true;
            }
        }
        return false;
    }


    /**
     * 升级结束确认.解析返回命令.
     */
    public boolean ValidateUpdateFinished() {
        // Sends the 2405 completion check through DownloadBinWriteByte up to three times, and
        // returns true on the first reply analysis2405 accepts.
        boolean result = false;
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.ValidateUpdateFinished2405();
        String backOrder = "";
        for (int i = 0; i < 3; ++i) {

            if (sendOrder.length > 0) {
                Bridge bridge = new Bridge();

                Runnable writedata = new DownloadBinWriteByte(bridge, sendOrder,
                        mIPhysics);

                mIPhysics.setCommand("");
                Thread write = new Thread(writedata);

                write.start();

                try {
                    write.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                backOrder = mIPhysics.getCommand();

            }

            byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
            AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes, mOnDownloadBinListener);

            if (MyFactory.creatorForAnalysis().analysis2405(data)) {
                result = true;
                break;
            }
        }
        return result;
    }


    /**
     * 获取升级状态
     *
     * @return
     */
    public String currentState2107() {
        // Reads the upgrade state with 2107 and returns analysis2107's text from the first
        // accepted reply, or an empty string.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.resetConnector2107();
        if (MLog.isDebug) {
            MLog.d(TAG, "resetConnector2107.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
        }
        String downBinVer = "";
        if (sendOrder.length > 0) {

            for (int i = 0; i < 3; ++i) {
                Tools.writeDPUCommand(sendOrder, mIPhysics);
                String backOrder = mIPhysics.getCommand();
                if (MLog.isDebug) {
                    MLog.d(TAG, "currentState2107().backOrder=" + backOrder);
                }
                if (!TextUtils.isEmpty(backOrder)) {
                    byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                    Analysis analysis = MyFactory.creatorForAnalysis();
                    AnalysisData data = analysis.analysis(sendOrder, pReceiveBytes, mOnDownloadBinListener);
                    if (data.getState()) {
                        downBinVer = analysis.analysis2107(data);
                        if (MLog.isDebug) {
                            MLog.d(TAG, "downloadBinVer=" + downBinVer);
                        }
                        break;
                    }
                }
            }
        }
        return downBinVer;
    }

    /**
     * First HD step after the reset: sends sendUpdate2505 up to three times and succeeds when the
     * lowercased reply equals UPDATE_OK_COMMAND.
     */
    public boolean sendUpdate() {
        boolean result = false;
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.sendUpdate2505();

        String backOrder = "";
        for (int i = 0; i < 3; ++i) {
            if (sendOrder.length > 0) {
                Bridge bridge = new Bridge();

                Runnable writedata = new DownloadBinWriteByte(bridge, sendOrder,
                        mIPhysics);

                mIPhysics.setCommand("");
                Thread write = new Thread(writedata);

                write.start();

                try {
                    write.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                backOrder = mIPhysics.getCommand();
                if (MLog.isDebug) {
                    MLog.d(TAG, "sendUpdate() --> backOrder = " + backOrder);
                }
            }


            if (backOrder.toLowerCase().equals(UPDATE_OK_COMMAND)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Single try: sends the write address and size frame, passing 500 to DownloadBinWriteByte, and
     * checks the lowercased reply against UPDATE_OK_COMMAND.
     */
    public boolean setAddressAndSize() {
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.setAddressAndSize2505();
        String backOrder = "";
        if (sendOrder.length > 0) {
            Bridge bridge = new Bridge();

            Runnable writedata = new DownloadBinWriteByte(bridge, sendOrder, 500,
                    mIPhysics);

            mIPhysics.setCommand("");
            Thread write = new Thread(writedata);

            write.start();

            try {
                write.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            backOrder = mIPhysics.getCommand();

            if (MLog.isDebug) {
                MLog.d(TAG, "setAddressAndSize() --> backOrder = " + backOrder);
            }
        }

        return backOrder.toLowerCase().equals(UPDATE_OK_COMMAND);
    }

    /**
     * Single try with the same 500 argument, setting the baud rate before the HD address step.
     */
    public boolean setBautrate() {
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.setBautrate2505();
        String backOrder = "";

        if (sendOrder.length > 0) {
            Bridge bridge = new Bridge();

            Runnable writedata = new DownloadBinWriteByte(bridge, sendOrder, 500,
                    mIPhysics);

            mIPhysics.setCommand("");
            Thread write = new Thread(writedata);

            write.start();

            try {
                write.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            backOrder = mIPhysics.getCommand();
            if (MLog.isDebug) {
                MLog.d(TAG, "setBautrate() --> backOrder = " + backOrder);
            }
        }
        return backOrder.toLowerCase().equals(UPDATE_OK_COMMAND);
    }

    /**
     * 升级download.bin
     *
     * @param pDownBin_Path
     * @param pDownBin_Name
     * @return
     */
    private String updateDownloadBin(String pDownBin_Path, String pDownBin_Name, boolean isEncryptDownloadBin) {
        // Standard update flow. It returns "1" on any failure and "2" on success, and reports
        // exactly one final listener code plus DOWNLOADBIN_UPING progress calls.
        // UpdateDownloadBinRunable ignores the returned text.
        if (MLog.isDebug) {
            MLog.d(TAG, "pDownBin_Path=" + pDownBin_Path + ",pDownBin_Name=" + pDownBin_Name);
        }

        File file = new File(pDownBin_Path, pDownBin_Name);
        // Without the file nothing is sent to the device, and only DOWNLOADBIN_FILE_NOT_EXIST is
        // reported.
        if (file.exists() == false) {
            MLog.e(TAG, "");
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FILE_NOT_EXIST, 0L, 0L);
            return "1";
        }
        //切换模式
        boolean verify = currentState2114(mIPhysics, mOnDownloadBinListener)
                .equalsIgnoreCase("00");
        // A 2114 state other than "00" needs the 2407 boot switch. A failed switch waits 4000 ms
        // before reporting DOWNLOADBIN_SWITCH_MODEL_FAIL. A successful one waits 4000 ms before
        // the 2502 request, and an interrupted wait counts as failure.
        if (!verify) {
            verify = switchtoBootMode(mIPhysics, mOnDownloadBinListener);

            if (verify == false) {
                MLog.e(TAG, "");
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_SWITCH_MODEL_FAIL, 0L, 0L);
                return "1";
            }

            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
                return "1";
            }
        }
        // The text from 2502 is the input for the 2503 check. An empty text means no request
        // succeeded, so the flow stops before any file data is sent.
        String security = requestConnect2502();
        //校验密码
        if (TextUtils.isEmpty(security)) {
            MLog.e(TAG, "");
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
            return "1";
        } else {
            verify = passwordVerify2503(security);
            if (verify == false) {
                MLog.e(TAG, "");
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
                return "1";
            }

        }

        if (MLog.isDebug) {
            MLog.e(TAG, "发送文件名字  = " + file.getName());
        }
        // File name and length must be accepted before the first content frame, since the content
        // frames carry only offsets and data.
        verify = SendFileNameAndLength(file);
        if (verify == false) {
            MLog.e(TAG, "发送文件名字失败");
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
            return "1";
        }

        // 分包传输.
        long totalLen = file.length();
        // verify starts false, so an empty file, where the first read returns -1, never enters the
        // loop and ends with DOWNLOADBIN_FAIL.
        verify = false;
        byte[] buff = new byte[PKG_SIZE]; //4096
        int writePos = 0;
        byte[] temp = new byte[PKG_SIZE];
        int count = 0;
        // temp is all 0xFF bytes. A full chunk equal to it is not sent unless Tools.isNewSn(path)
        // is true. The chunk still moves writePos and reports progress, so the offsets of later
        // chunks stay right.
        Arrays.fill(temp, (byte) 0xff);
        try {
            InputStream is = new FileInputStream(file);
            int len;
            // read may return fewer bytes than asked even in the middle of the file, so len, not
            // PKG_SIZE, decides both the frame contents and how far writePos moves.
            while ((len = is.read(buff)) > 0 && !isStopUpdate) {
                if (Arrays.equals(buff, temp) && !Tools.isNewSn(pDownBin_Path)) {
                    // 全为0xff的包不发送，只修改偏移地址
                    writePos += len;
                    if (MLog.isDebug) {
                        MLog.e(TAG, "无效数据不发送，只修改偏移地址  writePos==" + writePos + "totalLen ");
                    }
                    mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_UPING, writePos, totalLen);
                    continue;
                }
                ++count;
                if (MLog.isDebug) {
                    MLog.e(TAG, "" + count + "包文件内容数据count==" + len);
                }

                byte[] commandParams;
                // A short chunk is copied into an array of exactly len bytes, so dataChunkParams
                // never sees bytes left over from the previous read. Full chunks pass buff
                // directly.
                if (len < PKG_SIZE) {
                    byte[] fileVal = new byte[len];
                    System.arraycopy(buff, 0, fileVal, 0, len);
                    commandParams = DpuOrderUtils.dataChunkParams(writePos, fileVal, len);
                } else {
                    commandParams = DpuOrderUtils.dataChunkParams(writePos, buff, len);
                }
                byte[] sendOrder = MyFactory.creatorForOrderMontage().sendUpdateFilesContent2403(commandParams);
                if (MLog.isDebug) {
                    MLog.e(TAG, "sendUpdateFilesContent2403 sendOrder==" + ByteHexHelper.bytesToHexString(sendOrder));
                }
                if (sendOrder.length <= 0) {
                    verify = false;
                    break;
                }

                int flag = 0;
                // Each chunk gets up to three writes, and isStopUpdate is checked before each one.
                // A stop leaves verify false, which breaks the outer loop and ends in
                // DOWNLOADBIN_FAIL.
                while (flag < 3 && !isStopUpdate) {
                    Tools.writeDPUCommand(sendOrder, mIPhysics);
                    String backOrder = mIPhysics.getCommand();
                    // An empty reply uses up one of the three writes and marks the chunk as failed
                    // so far.
                    if (TextUtils.isEmpty(backOrder)) {
                        flag++;
                        verify = false;
                        continue;
                    }
                    byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                    if (MLog.isDebug) {
                        MLog.e(TAG, "sendUpdateFilesContent2403 analysis start");
                    }
                    AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes);

                    if (MLog.isDebug) {
                        MLog.e(TAG, "sendUpdateFilesContent2403 analysis2403 start");
                    }
                    // Only analysis2403 accepting the reply counts. Any other reply uses up a
                    // write like an empty one.
                    if (MyFactory.creatorForAnalysis().analysis2403(data)) {
                        verify = true;
                        break;
                    }
                    flag++;
                    verify = false;
                }
                // One chunk failing all three writes ends the transfer. No chunk is skipped after
                // a failure, so the device never receives data with a gap.
                if (verify == false) {
                    break;
                }
                // The offset moves only after an accepted chunk. For example, after two full
                // 4096-byte chunks writePos is 8192, and that is the offset the third frame
                // carries.
                writePos += len;
                if (MLog.isDebug) {
                    MLog.e(TAG, " writePos==" + writePos + "totalLen " + totalLen + "flag  " + flag + "isStopUpdate " + isStopUpdate);
                }

                // Progress reports bytes handled so far against the file length, including skipped
                // 0xFF chunks.
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_UPING, writePos, totalLen);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exceptions from the transfer loop are only printed, so the outcome rests on verify as
        // the loop last set it.
        if (verify == false) {
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
            return "1";
        }
        try {
            // The MD5 covers the whole file, including 0xFF chunks that were not sent, so the
            // device must fill skipped ranges with 0xFF for the sums to agree.
            String md5 = ByteHexHelper.calculateSingleFileMD5sum(file);
            verify = sendUpdateFileMd5(md5, isEncryptDownloadBin);
            if (verify == false) {
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_MD5_FAIL, 0L, 0L);
                MLog.e(TAG, "download.bin MD5校验失败!");
                return "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_MD5_FAIL, 0L, 0L);
            MLog.e(TAG, "download.bin MD5校验出现异常!");
            return "1";
        }

        try {
            // A 3-second pause after the accepted MD5 comes before DOWNLOADBIN_SUCCESS is
            // reported.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (verify == true) {
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_SUCCESS, 0L, 0L);
            return "2";
        } else {
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
            return "1";
        }
    }

    /**
     * 升级DOWNLOAD103.bin
     *
     * @param pDownBin_Path
     * @param pDownBin_Name
     * @return
     */
    private String updateDownloadBin103(String pDownBin_Path, String pDownBin_Name) {
        // Update flow for DOWNLOAD103.bin. It follows updateDownloadBin, but uses 2413 content
        // frames and the 2414 MD5 frame, reports DOWNLOADBIN_FAIL instead of
        // DOWNLOADBIN_SWITCH_MODEL_FAIL when the boot switch fails, and waits 2000 ms after a
        // successful switch.
        File file = new File(pDownBin_Path, pDownBin_Name);
        if (file.exists() == false) {
            MLog.e(TAG, "");
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FILE_NOT_EXIST, 0L, 0L);
            return "1";
        }
        //切换模式
        boolean verify = currentState2114(mIPhysics, mOnDownloadBinListener)
                .equalsIgnoreCase("00");
        if (!verify) {
            verify = switchtoBootMode(mIPhysics, mOnDownloadBinListener);

            // A failed switch is reported at once, without the 4-second wait the standard flow
            // uses.
            if (verify == false) {
                MLog.e(TAG, "");
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
                return "1";
            }

            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
                return "1";
            }
        }
        // The same 2502 and 2503 handshake as the standard flow must pass before the file name is
        // sent.
        String security = requestConnect2502();
        //校验密码
        if (TextUtils.isEmpty(security)) {
            MLog.e(TAG, "");
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
            return "1";
        } else {
            verify = passwordVerify2503(security);
            if (verify == false) {
                MLog.e(TAG, "");
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
                return "1";
            }

        }

        if (MLog.isDebug) {
            MLog.e(TAG, "发送文件名字  = " + file.getName());
        }
        verify = SendFileNameAndLength(file);
        if (verify == false) {
            MLog.e(TAG, "发送文件名字失败");
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
            return "1";
        }

        // 分包传输.
        long totalLen = file.length();
        // The chunk loop matches updateDownloadBin: 4096-byte reads, 0xFF chunks skipped unless
        // isNewSn, up to three writes per chunk, and isStopUpdate checked before each read and
        // each write.
        verify = false;
        byte[] buff = new byte[PKG_SIZE];
        int writePos = 0;
        byte[] temp = new byte[PKG_SIZE];
        int count = 0;
        Arrays.fill(temp, (byte) 0xff);
        try {
            InputStream is = new FileInputStream(file);
            int len;
            while ((len = is.read(buff)) > 0 && !isStopUpdate) {
                if (Arrays.equals(buff, temp) && !Tools.isNewSn(pDownBin_Path)) {
                    // 全为0xff的包不发送，只修改偏移地址
                    writePos += len;
                    if (MLog.isDebug) {
                        MLog.e(TAG, "无效数据不发送，只修改偏移地址  writePos==" + writePos + "totalLen ");
                    }
                    mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_UPING, writePos, totalLen);
                    continue;
                }
                ++count;
                if (MLog.isDebug) {
                    MLog.e(TAG, "" + count + "包文件内容数据count==" + len);
                }

                byte[] commandParams;
                if (len < PKG_SIZE) {
                    byte[] fileVal = new byte[len];
                    System.arraycopy(buff, 0, fileVal, 0, len);
                    commandParams = DpuOrderUtils.dataChunkParams(writePos, fileVal, len);
                } else {
                    commandParams = DpuOrderUtils.dataChunkParams(writePos, buff, len);
                }
                // 数组拼接
                byte[] sendOrder = MyFactory.creatorForOrderMontage().sendUpdateFilesContent2413(commandParams);
                // Content goes in 2413 frames, but the reply is still checked with analysis2403,
                // just as in the standard flow.
                if (MLog.isDebug) {
                    MLog.e(TAG, "sendUpdateFilesContent2413 sendOrder==" + ByteHexHelper.bytesToHexString(sendOrder));
                }
                if (sendOrder.length <= 0) {
                    verify = false;
                    break;
                }

                int flag = 0;
                while (flag < 3 && !isStopUpdate) {
                    Tools.writeDPUCommand(sendOrder, mIPhysics);
                    String backOrder = mIPhysics.getCommand();
                    if (TextUtils.isEmpty(backOrder)) {
                        flag++;
                        verify = false;
                        continue;
                    }
                    byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);

                    AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes);

                    if (MyFactory.creatorForAnalysis().analysis2403(data)) {
                        verify = true;
                        break;
                    }
                    flag++;
                    verify = false;
                }
                if (verify == false) {
                    break;
                }
                writePos += len;
                if (MLog.isDebug) {
                    MLog.e(TAG, " writePos==" + writePos + "totalLen " + totalLen + "flag  " + flag + "isStopUpdate " + isStopUpdate);
                }

                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_UPING, writePos, totalLen);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (verify == false) {
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
            return "1";
        }
        try {
            String md5 = ByteHexHelper.calculateSingleFileMD5sum(file);
            // The 2414 MD5 frame is used here, and its reply is checked with analysis2404.
            verify = sendUpdateFileMd5New(md5);
            if (verify == false) {
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_MD5_FAIL, 0L, 0L);
                MLog.e(TAG, "download.bin MD5校验失败!");
                return "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_MD5_FAIL, 0L, 0L);
            MLog.e(TAG, "download.bin MD5校验出现异常!");
            return "1";
        }
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (verify == true) {
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_SUCCESS, 0L, 0L);
            return "2";
        } else {
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
            return "1";
        }
    }

    private String updateDownloadBinHD(String pDownBin_Path, String pDownBin_Name, boolean isEncryptDownloadBin) throws IOException {
        boolean verify;
        // updateCompleteFlag.txt holds "false" for the whole HD run and is set to "true" only just
        // before DOWNLOADBIN_SUCCESS. Any earlier exit leaves it at "false".
        File temp = new File(pDownBin_Path, "/updateCompleteFlag.txt");
        if (!temp.exists()) {
            temp.createNewFile();
        }

        writeByFileOutputStream(temp, "false");

        //删除相应文件
        File deleteFile = new File(pDownBin_Path, "/DOWNLOADTEMP.bin");
        // Old outputs are deleted first because both DOWNLOADTEMP.bin and log.txt are later opened
        // in append mode.
        if (deleteFile.exists()) {
            deleteFile.delete();
        }
        File deleteFile1 = new File(pDownBin_Path, "/log.txt");
        if (deleteFile1.exists()) {
            deleteFile1.delete();
        }


        if (MLog.isDebug) {
            MLog.d(TAG, "DownloadBinUpdate.updateDownloadBinHD.pDownBin_Path = " + pDownBin_Path);
        }

        // The source is always download.hex in pDownBin_Path. pDownBin_Name does not select the
        // file on this path.
        File file = new File(pDownBin_Path, "/download.hex");
        if (file.exists() == false) {
            MLog.e(TAG, "");
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FILE_NOT_EXIST, 0L, 0L);
            return "1";
        }

        // 下载数据,处理数据.
        int address = 0;
        // Converts the hex file into DOWNLOADTEMP.bin as hex text holding only data characters.
        // The offsets used match the Intel HEX record layout.
        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(new File(pDownBin_Path, "/DOWNLOADTEMP.bin"), true));
            // 首行为起始地址
            String addr = bufferedReader.readLine();
            // Characters 9 to 12 of the first record, with "0000" added, give the base address.
            // For example "0800" becomes 0x08000000. A prefix of 8000 or more is beyond int range,
            // and the NumberFormatException thrown is not caught here.
            String addrStr = addr.substring(9, 13) + "0000";
            address = Integer.parseInt(addrStr, 16);
            String line;
            for (line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                // Only 43-character records, which hold 16 data bytes, add their 32 data
                // characters at positions 9 to 40. All other records add nothing.
                if (line.length() == 43) {
                    bufferedWriter.write(line.substring(9, 41));
                }
            }

            bufferedReader.close();

            fileReader.close();

            bufferedWriter.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 解析成功之后, 然后开始升级.
        File binFile = new File(pDownBin_Path, "/DOWNLOADTEMP.bin");
        //复位连接器.
        String resetResult = resetDPU();

        // The reset reply text is compared with a constant to decide if the connector restarted.
        // Only then do sendUpdate, setBautrate and setAddressAndSize run, in that order, each with
        // its own failure code.
        if (resetResult.equalsIgnoreCase("")) {

            verify = sendUpdate();
            if (verify == false) {
                MLog.d(TAG, "updateDownloadBin() --> 接收OK! 失败");
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_SEND_UPDATE_FAIL, 0L, 0L);
                return "1";
            }

            verify = setBautrate();
            if (verify == false) {
                MLog.d(TAG, "");
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_SET_BAUDRATE_FAIL, 0L, 0L);
                return "1";
            }
            verify = setAddressAndSize();
            if (verify == false) {
                MLog.d(TAG, "updateDownloadBin() --> 设置写入地址和大小 失败");
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_SET_ADDRESSANDSIZE_FAIL, 0L, 0L);
                return "1";
            }


            // 分包.
            //每次传送时所携带的字节大小.
            int buffSize = PKG_SIZE_HD;
            // The temp file is hex text, so each full 2048-character chunk stands for 1024
            // firmware bytes.
            byte[] buff = new byte[buffSize]; //字节数数组.
            int writePos = 0;
            verify = false;

            try {
                // Progress is in firmware bytes, so the total is half the temp file's character
                // count, the same unit writePos uses.
                long totalLen = binFile.length() / 2;
                InputStream is = new FileInputStream(binFile);
                BufferedWriter bufferedWriterLog = new BufferedWriter(new FileWriter(new File(pDownBin_Path, "/log.txt"), true));
                int len;

                while ((len = is.read(buff)) > 0) {
                    // The address sent with each chunk is base plus bytes written. For example,
                    // base 0x08000000 after three full chunks (3072 bytes) gives 0x08000C00, as
                    // four hex bytes.
                    String addressString = ByteHexHelper.bytesToHexString(ByteHexHelper.intToFourHexBytes(address + writePos));
                    String str = new String(buff);

                    // The last short chunk is padded with the character '0' (48) up to 2048
                    // characters, so the frame length stays fixed and the padding reads as zero
                    // nibbles in this hex text.
                    if (len < PKG_SIZE_HD) {

                        byte[] buffTemp = new byte[PKG_SIZE_HD];

                        // 不足一包时用字符'0'(48)填充.
                        for (int i = 0; i < PKG_SIZE_HD; i++) {
                            buffTemp[i] = 48;
                        }
                        System.arraycopy(buff, 0, buffTemp, 0, len);
                        str = new String(buffTemp);

                    }


                    byte[] sendOrder = MyFactory.creatorForOrderMontage().sendUpdateFilesContent2403(addressString, str);

                    if (MLog.isDebug) {
                        MLog.d(TAG, "sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder));
                    }
                    // Every content frame is appended to log.txt before it is sent, so the log
                    // also holds frames whose write failed.
                    bufferedWriterLog.write(ByteHexHelper.bytesToHexString(sendOrder) + "\n");

                    if (sendOrder.length > 0) {

                        int flag = 0;
                        // Up to three writes per chunk. Success needs the reply, uppercased with
                        // Locale.ENGLISH, to equal UPDATE_OK_COMMAND exactly.
                        do {
                            Tools.writeDPUCommand(sendOrder, mIPhysics);
                            String backOrder = mIPhysics.getCommand();
                            flag++;

                            if (TextUtils.isEmpty(backOrder)) {
                                verify = false;
                            } else {
                                if (backOrder.toUpperCase(Locale.ENGLISH).equals(UPDATE_OK_COMMAND)) {
                                    verify = true;
                                } else {
                                    verify = false;
                                }

                                if (verify == true) {
                                    break;
                                }
                            }
                        } while (flag < 3 && verify == false);
                    } else {
                        verify = false;
                    }
                    // A chunk that fails all writes stops the transfer, and verify stays false.
                    if (verify == false) {
                        break;
                    }
                    // len counts characters, so half of it is added to keep writePos in bytes for
                    // the next address.
                    writePos += len / 2;

                    mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_UPING, writePos, totalLen);
                }
                is.close();
                bufferedWriterLog.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            MLog.d(TAG, "updateDownloadBin() --> 复位失败");
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_RESET_DPU_FAIL, 0L, 0L);
            return "1";
        }

        if (verify == false) {
            MLog.e(TAG, "");
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
            return "1";
        }


        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (verify == true) {
            // After success the connector is reset again and given a second to restart before the
            // completion flag is set and DOWNLOADBIN_SUCCESS is reported. The result of this reset
            // is not checked.
            resetDPU();

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            MLog.d(TAG, "DownloadBinUpdate升级接头完成");
            writeByFileOutputStream(temp, "true");
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_SUCCESS, 0L, 0L);
            return "2";
        } else {
            MLog.e(TAG, "");
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
            return "1";
        }
    }

    /**
     * Ends the connector test. When the reset status is set it runs the 2117 check and the 2111
     * download-mode switch, each followed by a wait for the status to clear. Otherwise it reports
     * from resetResult alone.
     */
    private void usbEnterTest(boolean resetResult) throws InterruptedException {
        int count;
        if (DeviceFactoryManager.getInstance().getResetStatus()) {
            // Polls getResetStatus once a second for up to ten seconds and stops early as soon as
            // it clears.
            for (count = 1; count <= 10; count++) {

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                MLog.d(TAG, "Get Connector Ready is false");
                if (!DeviceFactoryManager.getInstance().getResetStatus()) {
                    break;
                }

            }
            // count goes past 10 only if the loop ran all ten times without a break, so a status
            // that never cleared reports DOWNLOADBIN_RESET_DPU_FAIL and stops.
            if (count > 10) {

                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_RESET_DPU_FAIL, "");
                return;
            }

            MLog.d(TAG, "Get Connector Ready is true");

            resetResult = checkDPUDevice2117(DeviceFactoryManager.getInstance().getCurrentDevice());

            // The reset status is raised again before the 2111 switch, so the second poll waits
            // for the connector to clear it after the switch.
            DeviceFactoryManager.getInstance().setResetStatus(true);
            Thread.sleep(1000);

            resetResult = downloadDPUDevice2111(DeviceFactoryManager.getInstance().getCurrentDevice());
            for (count = 1; count <= 10; count++) {

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                MLog.d(TAG, "Get Connector Ready is false");
                if (!DeviceFactoryManager.getInstance().getResetStatus()) {
                    break;
                }

            }
            // Which code is reported depends on the second status poll: DOWNLOADBIN_RESET_DPU_FAIL
            // if it never cleared, DOWNLOADBIN_SUCCESS otherwise.
            if (count > 10) {

                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_RESET_DPU_FAIL, "");
            } else {
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_SUCCESS, "");
            }


        } else if (!resetResult) {
            // Without a pending reset status, the 2505 result passed in decides the code.
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_RESET_DPU_FAIL, "");
        } else {
            mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_SUCCESS, "");
        }
    }

    /**
     * 更新DPU.
     *
     * @param path
     * @param fileName
     */
    public void updateAsync(String path, String fileName) {

        // Runs the same flow with encryption off, which only changes the writeDPUCommand argument
        // used for the MD5 step.
        updateAsync(path, fileName, false);

    }

    /**
     * 更新DPU.
     * 描述：包括文件传输. 即升级总流程.
     *
     * @param fileName
     * @param path
     */
    public void updateAsync(String path, String fileName, boolean isEncryptDownloadBin) {
        if (MLog.isDebug) {
            MLog.e(TAG, "DownloadBinUpdate updateAsync isEncryptDownloadBin=" + isEncryptDownloadBin);
        }
        // The runnable is built only when the field is null. Once built, it keeps its path, name
        // and encryption flag for every later start.
        if (mUpdateBinRunable == null) {
            mUpdateBinRunable = new UpdateDownloadBinRunable(path, fileName, isEncryptDownloadBin);
        }
        // The stop flag is cleared before the thread starts, so a stopUpdate call made before this
        // one does not affect the new run.
        isStopUpdate = false;
        new Thread(mUpdateBinRunable).start();
    }

    public void stopUpdate() {
        // Only sets the flag. A running updateDownloadBin or updateDownloadBin103 sees it at its
        // next chunk read or write and ends with DOWNLOADBIN_FAIL.
        isStopUpdate = true;
    }

    /**
     * 获取DPU信息.
     */
    public void getDPUVersionAsync(String deviceKey, String value) {
        // Reuses the first GetDPUVersionRunable, so its key and value stay as first given, and
        // starts it on a new thread each call.
        if (mGetDPUVersionRunable == null) {
            mGetDPUVersionRunable = new GetDPUVersionRunable(deviceKey, value);
        }

        new Thread(mGetDPUVersionRunable).start();
    }

    /**
     * 获取车辆电池电压
     */
    public void getVehicleVoltage() {
        // Each call starts the same runnable on a new thread. The voltage or an error code comes
        // back through the listener.
        if (mGetVehicleVoltageRunable == null) {
            mGetVehicleVoltageRunable = new GetVehicleVoltageRunable();
        }

        new Thread(mGetVehicleVoltageRunable).start();
    }

    /**
     * 更新DownloadBin.
     */
    public class UpdateDownloadBinRunable implements Runnable {

        /**
         * Arguments for the update flow, fixed when the runnable is built.
         */
        String downBin_Path;
        String downBin_Name;
        boolean isEncryptDownloadBin;

        public UpdateDownloadBinRunable(String path, String fileName, boolean isEncryptDownloadBin) {
            this.downBin_Path = path;
            this.downBin_Name = fileName;
            this.isEncryptDownloadBin = isEncryptDownloadBin;
        }

        @Override
        public void run() {
            // Any exception in the chosen flow, including the IOException updateDownloadBinHD can
            // throw, is reported as DOWNLOADBIN_FAIL.
            try {
                // Truck-only devices wait two seconds and take the HD hex path. Other devices use
                // the 103 path when DeviceUtils has that flag set, and the standard path
                // otherwise.
                if (Tools.isTruck() && !Tools.isCarAndHeavyduty()) {
                    Thread.sleep(2000);
                    updateDownloadBinHD(downBin_Path, downBin_Name, isEncryptDownloadBin);
                } else {
                    if (DeviceUtils.getInstance().getUpdate103Device()) {
                        updateDownloadBin103(downBin_Path, downBin_Name);
                        // The 103 flag is cleared after the attempt whether it succeeded or not,
                        // so the next update takes the standard path.
                        DeviceUtils.getInstance().setUpdate103Device(false);
                    } else {
                        updateDownloadBin(downBin_Path, downBin_Name, isEncryptDownloadBin);
                    }
                }
            } catch (Exception e) {
                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_FAIL, 0L, 0L);
            }
        }
    }


    /**
     * DPU硬件和版本检测. 不含下载bin.
     */
    public class GetDPUVersionRunable implements Runnable {
        /**
         * Key and value under which hardware and version info are stored through DeviceUtils.
         */
        private String key;
        private String value;

        public GetDPUVersionRunable(final String deviceKey, final String value) {
            this.key = deviceKey;
            this.value = value;

        }

        @Override
        public void run() {
            try {

                // Always reports exactly one code: the version text, a reset or read failure, or
                // DPU_RESET_FAILED for any exception.
                String deviceName = "";

                if (Tools.isTruck() && !Tools.isCarAndHeavyduty()) {

                    String mark = resetDPU();

                    // For truck-only devices the reset reply text from resetDPU is compared with a
                    // constant. A mismatch reports DOWNLOADBIN_RESET_DPU_FAIL before any version
                    // read.
                    if (!mark.equalsIgnoreCase("")) {
                        mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_RESET_DPU_FAIL, "");
                        return;
                    }

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The version text, which may be empty, is reported with DOWNLOADBIN_VERSION.
                    // An empty read is not turned into an error code.
                    deviceName = readDPUDownloadbinVersionInfo2105(key);
                    mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_VERSION, deviceName);

                } else {

                    // Other devices must return 2103 hardware info first. Without it the version
                    // read is skipped and DPU_RESET_FAILED is reported.
                    boolean result = readDPUHardwareInfo(key, value);
                    if (result == false) {
                        mOnDownloadBinListener.OnDownloadBinListener(DPU_RESET_FAILED, "");
                        return;
                    }

                    deviceName = readDPUDownloadbinVersionInfo2105(key);
                    mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_VERSION, deviceName);
                }
            } catch (Exception e) {
                mOnDownloadBinListener.OnDownloadBinListener(DPU_RESET_FAILED, "");
            }
        }
    }


    /**
     * 车辆电压获取线程
     */
    public class GetVehicleVoltageRunable implements Runnable {
        @Override
        public void run() {
            // A device name that is null, or contains either listed model text, is reported as
            // DPU_READ_VOLTAGE_NOT_SUPPORT without sending anything.
            try {
                if (DeviceFactoryManager.getInstance().getDeviceName() != null
                        && !DeviceFactoryManager.getInstance().getDeviceName().contains("98454")
                        && !DeviceFactoryManager.getInstance().getDeviceName().contains("98649")) {
                    String voltage = readVehicleVoltageInfo();

                    // No voltage, from a failed or rejected 2120 read, is reported as
                    // DPU_RESET_FAILED and not as a separate code.
                    if (voltage != null) {
                        mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_VEHICLE_VOLTAGE_VALUE, voltage);
                    } else {
                        mOnDownloadBinListener.OnDownloadBinListener(DPU_RESET_FAILED, "");
                    }
                } else {
                    //不支持获取电池电压值
                    mOnDownloadBinListener.OnDownloadBinListener(DPU_READ_VOLTAGE_NOT_SUPPORT, "");
                }
            } catch (Exception e) {
                mOnDownloadBinListener.OnDownloadBinListener(DPU_RESET_FAILED, "");
            }
        }
    }


    /**
     * Builds the 2503 frame from the text the 2502 request returned and returns true on the first
     * reply analysis2503 accepts. It needs requestConnect2502 to have run first.
     */
    public boolean passwordVerify2503(String pReqRand) {
        //生成校验码.
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.securityCheck2503(pReqRand);
        if (sendOrder.length > 0) {
            for (int i = 0; i < 3; ++i) {
                Tools.writeDPUCommand(sendOrder, mIPhysics);
                String backOrder = mIPhysics.getCommand();
                if (!TextUtils.isEmpty(backOrder)) {
                    byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                    AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes, mOnDownloadBinListener);
                    if (MyFactory.creatorForAnalysis().analysis2503(data)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns the first non-empty text from analysis2502 within three tries, or an empty string
     * that makes both update flows stop.
     */
    public String requestConnect2502() {
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.requestConnect2502();
        if (sendOrder.length <= 0) {
            return "";
        }

        String security = "";
        for (int i = 0; i < 3; ++i) {
            Tools.writeDPUCommand(sendOrder, mIPhysics);
            String backOrder = mIPhysics.getCommand();
            if (!TextUtils.isEmpty(backOrder)) {
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                AnalysisData data = MyFactory.creatorForAnalysis().analysis(sendOrder, pReceiveBytes, mOnDownloadBinListener);
                // analysis2502 receives the AnalysisData whatever its state, so an empty result,
                // not the state flag, decides whether to try again.
                security = MyFactory.creatorForAnalysis().analysis2502(data);
                if (security.length() > 0) {
                    return security;
                }
            }
        }

        return security;
    }

    public class TestDPURunable implements Runnable {

        /**
         * Test choices: send sample data or run the reset test, repeat the data send, grow the
         * payload step by step, and write frames in pieces.
         */
        private boolean isDataSendTest = false;
        // 是否是数据重复测试.
        private boolean isDataSendTestRepeat = false;
        private boolean needSingleStepTest = false;
        private boolean isDiscontinuous = false;

        /**
         * With no arguments every choice is false, which selects the reset and connector test
         * path.
         */
        public TestDPURunable() {
            this(false, false, false, false);
        }

        public TestDPURunable(boolean isDataSendTest, boolean isDataSendTestRepeat, boolean needSingleStepTest, boolean isDiscontinuous) {
            this.isDataSendTest = isDataSendTest;
            this.isDataSendTestRepeat = isDataSendTestRepeat;
            this.needSingleStepTest = needSingleStepTest;
            this.isDiscontinuous = isDiscontinuous;
        }

        @Override
        public void run() {
            try {
                // 发送随机数据.
                if (isDataSendTest) {
                    // The payload buffer holds 256 bytes. Only link mode 1 fills it from the
                    // sample file. Other modes keep readTotalCount at 0 and send an empty payload,
                    // except the single-step test, which sends zero bytes of growing length.
                    int actualDataSize = 256;
                    byte[] buf = new byte[actualDataSize];
                    int readTotalCount = 0;
                    // 读取文件.
                    if (DeviceFactoryManager.getInstance().getLinkMode() == 1) {
                        String fileName = Environment.getExternalStorageDirectory().getPath() + "/renvenix/dpu_wifi_test_sample.txt";
                        String ignoreCacheFileName = Environment.getExternalStorageDirectory().getPath();
                        FileInputStream inputStream = new FileInputStream(new File(fileName));
                        // One read normally fills all 256 bytes and ends the loop. A short read is
                        // kept and ends the loop at once.
                        while (readTotalCount < 256) {
                            int readCount = inputStream.read(buf, readTotalCount, 256);
                            if (readCount < 256) {
                                readTotalCount += readCount;
                                break;
                            }

                            readTotalCount += readCount;

                        }
                        inputStream.close();
                    }


                    boolean isTestSuccess = false;
                    // Repeat mode starts both time counters at 1, so the first rate message
                    // divides by one rather than zero. Rates print as sum × 1000 / time.
                    if (isDataSendTestRepeat) {
                        Tools.RateTestParameters rateTestParameters = new Tools.RateTestParameters();
                        rateTestParameters.sendDataStartTime = (new Date()).getTime();
                        rateTestParameters.receiveDataStartTime = (new Date()).getTime();
                        rateTestParameters.receiveDataTime = 1;
                        rateTestParameters.sendDataTime = 1;

                        // The 2103 hardware read must pass before any repeat test. Otherwise
                        // DPU_RESET_FAILED is reported and the thread ends.
                        boolean result = readDPUHardwareInfo(DeviceFactoryManager.getInstance().getCurrentDevice());
                        if (result == false) {
                            mOnDownloadBinListener.OnDownloadBinListener(DPU_RESET_FAILED, "");
                            return;
                        }
                        // 测试计数器
                        int count = 1;
                        // In link mode 3 each round reports the counter and rates, then sends
                        // through the hardware-info test until a round fails. The loop ends only
                        // on failure, so this path always finishes with DPU_RESET_FAILED.
                        if (DeviceFactoryManager.getInstance().getLinkMode() == 3) {
                            do {

                                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_DATA_REPEAT_TEST, String.format(" 计数器= %d sendRate = %d byte PS  receiveRate = %d byte PS", count, (rateTestParameters.sendDataSum * 1000) / rateTestParameters.sendDataTime, (rateTestParameters.receiveDataSum * 1000) / rateTestParameters.receiveDataTime));
                                isTestSuccess = DownloadBinUpdate.testDPUDeviceWithHardwareInfo(mIPhysics, Arrays.copyOf(buf, readTotalCount), rateTestParameters);
                                count++;
                            } while (isTestSuccess);
                            mOnDownloadBinListener.OnDownloadBinListener(DPU_RESET_FAILED, "");

                        } else {
                            do {
                                mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_DATA_REPEAT_TEST, String.format(" 计数器= %d sendRate = %d byte PS  receiveRate = %d byte PS", count, (rateTestParameters.sendDataSum * 1000) / rateTestParameters.sendDataTime, (rateTestParameters.receiveDataSum * 1000) / rateTestParameters.receiveDataTime));

                                // In single-step mode the payload grows by one byte each round,
                                // and every thousandth round sends the full buffer. Arrays.copyOf
                                // pads with zeros, so round 500 sends 501 bytes.
                                if (needSingleStepTest) {
                                    if (count % 1000 != 0) {
                                        isTestSuccess = DownloadBinUpdate.testDPUDeviceWiFiSendAndReceive(mIPhysics, Arrays.copyOf(buf, count + 1), false, null);
                                    } else {
                                        isTestSuccess = DownloadBinUpdate.testDPUDeviceWiFiSendAndReceive(mIPhysics, Arrays.copyOf(buf, readTotalCount), false, null);
                                    }
                                } else {
                                    // Only this variant passes the rate counters, so the rates in
                                    // the progress messages change only when single-step mode is
                                    // off.
                                    isTestSuccess = DownloadBinUpdate.testDPUDeviceWiFiSendAndReceive(mIPhysics, Arrays.copyOf(buf, readTotalCount), false, null, rateTestParameters);
                                }


                                count++;
                            } while (isTestSuccess);

                            mOnDownloadBinListener.OnDownloadBinListener(DPU_RESET_FAILED, "");
                        }

                    } else {
                        // A single send uses the caller's discontinuous-write choice, and its
                        // failure is reported as DPU_RESET_FAILED.
                        isTestSuccess = DownloadBinUpdate.testDPUDeviceWiFiSendAndReceive(mIPhysics, Arrays.copyOf(buf, readTotalCount), this.isDiscontinuous, null);
                        if (isTestSuccess == false) {
                            mOnDownloadBinListener.OnDownloadBinListener(DPU_RESET_FAILED, "");
                        }
                    }


                    // DOWNLOADBIN_SUCCESS is reported only after the single send, because the
                    // repeat loops exit only when isTestSuccess is false.
                    if (isTestSuccess) {
                        mOnDownloadBinListener.OnDownloadBinListener(DOWNLOADBIN_SUCCESS, "");
                    }

                } else {
                    // The reset test needs 2103 hardware info first, then sends a 2505 reset and
                    // hands its result to usbEnterTest.
                    boolean result = readDPUHardwareInfo(DeviceFactoryManager.getInstance().getCurrentDevice());

                    if (result == false) {
                        mOnDownloadBinListener.OnDownloadBinListener(DPU_RESET_FAILED, "");
                        return;
                    }

                    // In link mode 3 the reset status is raised and given a second before the
                    // reset, so usbEnterTest waits for it to clear.
                    if (DeviceFactoryManager.getInstance().getLinkMode() == 3) {
                        DeviceFactoryManager.getInstance().setResetStatus(true);
                        Thread.sleep(1000);
                    }

                    boolean resetResult = resetDPUDevice2505(DeviceFactoryManager.getInstance().getCurrentDevice());
                    usbEnterTest(resetResult);

                }
            } catch (Exception e) {
                // Any exception, such as a missing sample file, is printed and reported as
                // DPU_RESET_FAILED.
                e.printStackTrace();
                mOnDownloadBinListener.OnDownloadBinListener(DPU_RESET_FAILED, "");
            }
        }

    }

    /**
     * Runs the chosen test on a new TestDPURunable and a new thread each call, so concurrent calls
     * run separate tests on the same link.
     */
    public void testDPU(boolean isDataSendTest, boolean isDataSendTestRepeat, boolean needSingleStepTest, boolean isDiscontinuous) {
        // 对DPU的测试.
        TestDPURunable testDPURunable = new TestDPURunable(isDataSendTest, isDataSendTestRepeat, needSingleStepTest, isDiscontinuous);
        // 启动线程
        Thread task = new Thread(testDPURunable);
        task.start();
    }

    /**
     * Runs the reset and connector test with every data option off.
     */
    public void testDPU() {
        // 对DPU的测试.
        TestDPURunable testDPURunable = new TestDPURunable();
        // 启动线程
        Thread task = new Thread(testDPURunable);
        task.start();
    }

    public static Boolean testDPUDeviceWiFiSendAndReceive(IPhysics physics, byte[] data, boolean isDiscontinuous,
                                                          BufferedWriter bufferedWriterTemp) {
        // Convenience overload that passes no rate counters, so writeDPUCommand records no
        // transfer rates.
        return DownloadBinUpdate.testDPUDeviceWiFiSendAndReceive(physics, data, isDiscontinuous,
                bufferedWriterTemp, null);
    }

    public static Boolean testDPUDeviceWiFiSendAndReceive(IPhysics physics, byte[] data, boolean isDiscontinuous,
                                                          BufferedWriter bufferedWriterTemp, Tools.RateTestParameters rateTestParameters) {
        // Sends the payload in a common command and returns true on the first reply Analysis
        // accepts, without looking at the payload. Empty replies use up a try, and a rejected
        // reply rebuilds the frame once and starts the count over.
        Boolean deviceInfo = false;
        boolean resendOrder = false;

        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.ENGLISH);
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.generateCommonCommand(new byte[]{}, data);
        if (sendOrder.length <= 0) {
            return deviceInfo;
        }

        for (int i = 0; i < 3; ++i) {
            if (MLog.isDebug) {
                MLog.d(TAG, "testDPUDeviceWiFiSendAndReceive 2119 .sendOrder  ");
            }
            // When a writer is given, each request and answer is appended as a line with a
            // timestamp from sdf. A write error is printed and the exchange goes on.
            if (bufferedWriterTemp != null) {
                try {
                    String tempOrder = ByteHexHelper.bytesToHexString(sendOrder);
                    bufferedWriterTemp.write("\n" + "request(" + sdf.format(new Date()) + "):" + tempOrder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Passes 5000, the discontinuous choice and the rate counters to writeDPUCommand,
            // which can update the counters that TestDPURunable prints.
            Tools.writeDPUCommand(sendOrder, physics, 5000, isDiscontinuous, rateTestParameters);

            String backOrder = physics.getCommand();
            if (TextUtils.isEmpty(backOrder)) {
                continue;
            } else {

                if (MLog.isDebug) {
                    MLog.d(TAG, "testDPUDeviceWiFiSendAndReceive 2119.backOrder = " + backOrder);
                }

                if (bufferedWriterTemp != null) {
                    try {
                        bufferedWriterTemp.write("\n" + "Answer(" + sdf.format(new Date()) + "):" + backOrder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData dpuInfo = analysis.analysis(sendOrder, pReceiveBytes);
                if (dpuInfo.getState()) {
                    deviceInfo = true;
                    break;
                } else {
                    if (resendOrder == false) {
                        sendOrder = MyFactory.creatorForOrderMontage().generateCommonCommand(new byte[]{}, data);
                        resendOrder = true;
                        // 重新生成指令后重新计数
                        i = -1;
                        if (MLog.isDebug) {
                            MLog.d(TAG, "testDPUDeviceWiFiSendAndReceive 2119. generate NewCounter sendOrder  = ");
                        }
                    } else {
                        continue;
                    }

                }
            }

        }

        if (MLog.isDebug) {
            MLog.d(TAG, "testDPUDeviceWiFiSendAndReceive 2119. end ");
        }

        return deviceInfo;
    }

    /**
     * Runs the same exchange as testDPUDeviceWiFiSendAndReceive, with separate log texts, and is
     * reached only through testDPUDeviceWithHardwareInfo.
     */
    private static Boolean testDPUDeviceWithReadDPUHardwareInfo(IPhysics physics, byte[] data, boolean isDiscontinuous,
                                                                BufferedWriter bufferedWriterTemp, Tools.RateTestParameters rateTestParameters) {
        Boolean deviceInfo = false;
        boolean resendOrder = false;

        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.ENGLISH);
        OrderMontage orderMontage = MyFactory.creatorForOrderMontage();
        byte[] sendOrder = orderMontage.generateCommonCommand(new byte[]{}, data);

        if (sendOrder.length <= 0) {
            return deviceInfo;
        }

        for (int i = 0; i < 3; ++i) {
            if (MLog.isDebug) {
                MLog.d(TAG, "testDPUDeviceWithReadDPUHardwareInfo 2103 .sendOrder  ");
            }
            if (bufferedWriterTemp != null) {
                try {
                    String tempOrder = ByteHexHelper.bytesToHexString(sendOrder);
                    bufferedWriterTemp.write("\n" + "request(" + sdf.format(new Date()) + "):" + tempOrder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Tools.writeDPUCommand(sendOrder, physics, 5000, isDiscontinuous, rateTestParameters);

            String backOrder = physics.getCommand();
            if (TextUtils.isEmpty(backOrder)) {
                continue;
            } else {

                if (MLog.isDebug) {
                    MLog.d(TAG, "testDPUDeviceWithReadDPUHardwareInfo 2103.backOrder = " + backOrder);
                }

                if (bufferedWriterTemp != null) {
                    try {
                        bufferedWriterTemp.write("\n" + "Answer(" + sdf.format(new Date()) + "):" + backOrder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                byte[] pReceiveBytes = ByteHexHelper.hexStringToBytes(backOrder);
                Analysis analysis = MyFactory.creatorForAnalysis();
                AnalysisData dpuInfo = analysis.analysis(sendOrder, pReceiveBytes);
                if (dpuInfo.getState()) {
                    deviceInfo = true;
                    break;
                } else {
                    if (resendOrder == false) {
                        sendOrder = MyFactory.creatorForOrderMontage().generateCommonCommand(new byte[]{}, data);
                        resendOrder = true;
                        // 重新生成指令后重新计数
                        i = -1;
                        if (MLog.isDebug) {
                            MLog.d(TAG, "testDPUDeviceWithReadDPUHardwareInfo 2103." +
                                    " generate NewCounter sendOrder  = ");
                        }
                    } else {
                        continue;
                    }

                }
            }

        }

        if (MLog.isDebug) {
            MLog.d(TAG, "testDPUDeviceWithReadDPUHardwareInfo 2103. end ");
        }

        return deviceInfo;
    }

    /**
     * Writes val as two big-endian bytes at pos and pos+1. For example 300 (0x012C) gives 0x01
     * then 0x2C. Bits above 16 are dropped, and the array must have room at pos+1.
     */
    public static void u16endian(byte[] data, int pos, int val) {
        data[pos + 1] = (byte) (val & 0xFF);
        data[pos + 0] = (byte) ((val >> 8) & 0xFF);
    }

    /**
     * Replaces the file's contents with msg, not appending, using the platform default charset.
     * Open and write errors are only printed, while an error from close is thrown to the caller.
     */
    public static void writeByFileOutputStream(File file, String msg) throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(msg.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }
}
