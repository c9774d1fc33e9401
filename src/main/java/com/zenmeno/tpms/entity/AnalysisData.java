package com.zenmeno.tpms.entity;

/**
 * One reply frame matched to its request: whether it parsed, the request's data area and the
 * reply's data area (both without header, counter, command word and checksum).
 */
public class AnalysisData {
    private boolean state;
    public byte[] pRequestBuffer = new byte[0];
    public byte[] pReceiveBuffer = new byte[0];
    /** The request's command word as hex, e.g. "2407". */
    private String requestWordStr = "";

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public byte[] getpRequestBuffer() {
        return pRequestBuffer;
    }

    public void setpRequestBuffer(byte[] pRequestBuffer) {
        this.pRequestBuffer = pRequestBuffer;
    }

    public byte[] getpReceiveBuffer() {
        return pReceiveBuffer;
    }

    public void setpReceiveBuffer(byte[] pReceiveBuffer) {
        this.pReceiveBuffer = pReceiveBuffer;
    }

    public String getRequestWordStr() {
        return requestWordStr;
    }

    public void setRequestWordStr(String requestWordStr) {
        this.requestWordStr = requestWordStr;
    }
}
