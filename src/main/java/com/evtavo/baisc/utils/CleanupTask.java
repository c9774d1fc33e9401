/*
 * A Runnable that picks one static cleanup call by kind and passes it the stored target.
 */
package com.evtavo.baisc.utils;

import java.io.File;

public final class CleanupTask implements Runnable {
    public final Object target;
    public final int kind;

    public CleanupTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                OfflineResetUtil.writeFileContent((String) this.target);
                return;
            // Any kind other than 0 lands here, so the target must then be a File, just as kind 0
            // needs a String, or run throws ClassCastException.
            default:
                PathUtils.removeDuplicateSnFolders((File) target);
        }
    }
}
