package com.evtavo.connect.physics.entity;

/** Result of checking a DPU answer against its request: valid or not, and the answer's data. */
public class AnalysisData {
    private boolean state;
    private byte[] pReceiveBuffer;

    public AnalysisData(boolean state, byte[] pReceiveBuffer) {
        this.state = state;
        this.pReceiveBuffer = pReceiveBuffer;
    }

    public boolean getState() {
        return state;
    }

    public byte[] getpReceiveBuffer() {
        return pReceiveBuffer;
    }
}
