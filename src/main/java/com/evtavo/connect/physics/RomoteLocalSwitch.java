/*
 * Holds one remote-mode flag for the whole process behind a single instance. The flag is false
 * until set.
 */
package com.evtavo.connect.physics;

/** Whether the Bluetooth link runs through the outside DPULinkManagerService. */
public class RomoteLocalSwitch {
    private static final RomoteLocalSwitch instance = new RomoteLocalSwitch();
    private boolean mIsRemoteMode;

    public static RomoteLocalSwitch getInstance() {
        return instance;
    }

    /**
     * The getter and setter are synchronized, so a value set on one thread is seen by readers on
     * other threads.
     */
    public synchronized boolean isRemoteMode() {
        return mIsRemoteMode;
    }

    public synchronized void setRemoteMode(boolean isRemoteMode) {
        mIsRemoteMode = isRemoteMode;
    }
}
