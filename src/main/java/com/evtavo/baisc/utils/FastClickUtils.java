package com.evtavo.baisc.utils;

/**
 * Drops repeated taps: isFastClick() is true when the last accepted click was less than
 * MIN_CLICK_DELAY_TIME ms ago; an accepted click starts a new window.
 */
public class FastClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static final FastClickUtils INSTANCE = new FastClickUtils();
    private long lastClickTime;

    public static FastClickUtils getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
