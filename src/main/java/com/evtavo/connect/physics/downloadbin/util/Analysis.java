package com.evtavo.connect.physics.downloadbin.util;

import com.evtavo.connect.physics.entity.AnalysisData;
import com.evtavo.connect.physics.listener.OnDownloadBinListener;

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
}
