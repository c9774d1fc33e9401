/*
 * Answers DPU commands in memory. connect succeeds only when the factory has a data processor;
 * after that, the link's streams call read and write here. write runs the processor at once and
 * appends its answer to a pending buffer. read blocks the read thread until bytes are pending or
 * the input is closed. Both synchronize on this object, which is also the monitor for wait and
 * notifyAll.
 */
package com.evtavo.connect.physics.simulator;

import android.content.Context;

import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.impl.BasePhysics;

import java.io.ByteArrayOutputStream;

/**
 * The simulator link: each write is answered by the DeviceFactoryManager's
 * ISimulatorDataProcessor and the answer is read back by the read thread.
 */
public class SimulatorManager extends BasePhysics {
    private final DeviceFactoryManager mManager;
    private final ByteArrayOutputStream mPending = new ByteArrayOutputStream();
    private boolean mIsClosed;

    public SimulatorManager(DeviceFactoryManager manager, Context context, boolean isFix, String serialNo) {
        super(context, isFix, serialNo);
        mManager = manager;
    }

    public int connect() {
        if (mManager.getSimulatorDataProcessor() == null) {
            onConnectFail();
        } else {
            onConnected(new SimulatorInputStream(this), new SimulatorOutputStream(this, mManager.getIPhysicsOutputStreamBufferWrapper()));
        }
        return mState;
    }

    synchronized int read(byte[] b, int offset, int length) {
        // Loops instead of waiting once, so a spurious wakeup or a notify with nothing pending
        // goes back to waiting.
        while (mPending.size() == 0 && !mIsClosed) {
            try {
                wait();
            } catch (InterruptedException e) {
                return -1;
            }
        }
        if (mIsClosed) {
            return -1;
        }
        byte[] all = mPending.toByteArray();
        // Returns at most length bytes and moves the rest to the front of the buffer. For example,
        // 10 pending bytes with length 4 give 4 now and leave 6.
        int n = Math.min(length, all.length);
        System.arraycopy(all, 0, b, offset, n);
        mPending.reset();
        mPending.write(all, n, all.length - n);
        return n;
    }

    synchronized void write(byte[] b, int offset, int length) {
        byte[] request = new byte[length];
        System.arraycopy(b, offset, request, 0, length);
        byte[] answer = mManager.getSimulatorDataProcessor().process(request);
        // A null answer adds nothing, so the reader keeps waiting.
        if (answer != null) {
            mPending.write(answer, 0, answer.length);
            notifyAll();
        }
    }

    synchronized void inputStreamClose() {
        mIsClosed = true;
        notifyAll();
    }

    void outputStreamClose() {
    }
}
