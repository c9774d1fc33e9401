/*
 * Runnable with no state that calls GlobalConfigs.onShowLoginDialog each time it runs.
 */
package com.evtavo.baisc.eventmodel;

public final class GlobalConfigInitTask implements Runnable {

    public final void run() {
        GlobalConfigs.onShowLoginDialog();
    }
}
