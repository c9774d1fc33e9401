package com.evtavo.connect.physics.downloadbin.util;

import com.evtavo.connect.physics.entity.AnalysisData;
import com.evtavo.connect.physics.listener.OnDownloadBinListener;
import com.zenmeno.tpms.util.ByteHexHelper;

import java.util.ArrayList;

/**
 * Checks a DPU answer frame (see OrderMontage) against the request: header 55 AA F8 F0, length,
 * XOR, and the answer word = request word + 0x4000. The data are the bytes after the word.
 */
public class Analysis {

    public AnalysisData analysis(byte[] sendOrder, byte[] receive) {
        if (sendOrder == null || receive == null || sendOrder.length < 10 || receive.length < 10) {
            return new AnalysisData(false, null);
        }
        int len = ((receive[4] & 0xFF) << 8) | (receive[5] & 0xFF);
        if (receive[0] != 0x55 || receive[1] != (byte) 0xAA || receive[2] != (byte) 0xF8 || receive[3] != (byte) 0xF0
                || len < 3 || receive.length < len + 7
                || OrderMontage.xor(receive, 2, len + 6) != receive[len + 6]) {
            return new AnalysisData(false, null);
        }
        if (receive[7] != (byte) (sendOrder[7] + 0x40) || receive[8] != sendOrder[8]) {
            return new AnalysisData(false, null);
        }
        byte[] data = new byte[len - 3];
        System.arraycopy(receive, 9, data, 0, data.length);
        return new AnalysisData(true, data);
    }

    public AnalysisData analysis(byte[] sendOrder, byte[] receive, OnDownloadBinListener listener) {
        return analysis(sendOrder, receive);
    }

    /** The answers whose data begin with a status byte: 00 is success. */
    private static boolean ok(AnalysisData data) {
        byte[] b = data.getpReceiveBuffer();
        return data.getState() && b != null && b.length > 0 && b[0] == 0x00;
    }

    /** The answer's data as hex, empty for an invalid answer. */
    private static String hex(AnalysisData data) {
        return data.getState() && data.getpReceiveBuffer() != null ? ByteHexHelper.bytesToHexString(data.getpReceiveBuffer()) : "";
    }

    /** Device information: the strings of the answer (serial number first), or null. */
    public String[] analysis2103(AnalysisData data) {
        ArrayList<String> list = analysis2105(data);
        return list == null ? null : list.toArray(new String[0]);
    }

    /** Version records: the strings of the answer, or null. */
    public ArrayList<String> analysis2105(AnalysisData data) {
        return data.getState() ? ByteHexHelper.toStringArray(data.getpReceiveBuffer()) : null;
    }

    public String analysis2107(AnalysisData data) { return hex(data); }

    public boolean analysis2109(AnalysisData data) { return ok(data); }

    public Boolean analysis2111(AnalysisData data) { return ok(data); }

    public String analysis2114(AnalysisData data) { return hex(data); }

    /** Vehicle voltage: the strings of the answer (the voltage first), or null. */
    public ArrayList<String> analysis2120(AnalysisData data) { return analysis2105(data); }

    public String analysis2131(AnalysisData data) { return hex(data); }

    /** Answers of the 21xx setting commands (activation 2133, soft version 2134). */
    public boolean analysis21xx(AnalysisData data) { return ok(data); }

    public boolean analysis2402(AnalysisData data) { return ok(data); }

    public boolean analysis2403(AnalysisData data) { return ok(data); }

    public boolean analysis2404(AnalysisData data) { return ok(data); }

    public boolean analysis2405(AnalysisData data) { return ok(data); }

    /** Random number of 2405: the data as hex. */
    public String analysisNew2405(AnalysisData data) { return hex(data); }

    public boolean analysis2407(AnalysisData data) { return ok(data); }

    /** Security seed of the boot loader: the data as hex, empty when none. */
    public String analysis2502(AnalysisData data) { return hex(data); }

    public boolean analysis2503(AnalysisData data) { return ok(data); }
}
