package com.evtavo.connect.physics.utils;

import com.evtavo.connect.physics.impl.IPhysics;

/** Writes one command on a thread of its own and waits (default 5 s) for the answer in physics.getCommand(). */
public class DownloadBinWriteByte implements Runnable {
    private final Bridge mBridge;
    private final byte[] mOrder;
    private final int mTimeout;
    private final IPhysics mPhysics;

    public DownloadBinWriteByte(Bridge bridge, byte[] order, IPhysics physics) {
        this(bridge, order, 5000, physics);
    }

    public DownloadBinWriteByte(Bridge bridge, byte[] order, int timeout, IPhysics physics) {
        mBridge = bridge;
        mOrder = order;
        mTimeout = timeout;
        mPhysics = physics;
    }

    @Override
    public void run() {
        synchronized (mBridge) {
            Tools.writeDPUCommand(mOrder, mPhysics, mTimeout);
        }
    }
}
