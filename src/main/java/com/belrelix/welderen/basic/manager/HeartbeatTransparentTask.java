/*
 * Runnable that calls a startKeepWakeup lambda: kind 0 goes to HeartbeatManager, and every other
 * kind goes to TransparentManager.
 */
package com.belrelix.welderen.basic.manager;

public final class HeartbeatTransparentTask implements Runnable {
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                HeartbeatManager.startKeepWakeup$lambda$8();
                return;
            default:
                TransparentManager.startKeepWakeup$lambda$8();
                return;
        }
    }

    public HeartbeatTransparentTask(int i) {
        this.kind = i;
    }
}
