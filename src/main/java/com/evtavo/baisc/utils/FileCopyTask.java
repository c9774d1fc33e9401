/*
 * A Runnable that forwards one outcome to a CopyProgressListener through a static FileCopyUtils
 * method, chosen by kind when it runs.
 */
package com.evtavo.baisc.utils;

public final class FileCopyTask implements Runnable {
    public final FileCopyUtils.CopyProgressListener listener;
    public final int kind;

    public FileCopyTask(FileCopyUtils.CopyProgressListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Kind 0 calls reportFileCopyDone and kind 1 calls reportCopyError. Any other value,
        // negatives included, calls reportDirectoryCopyDone.
        switch (kind) {
            case 0:
                FileCopyUtils.reportFileCopyDone(this.listener);
                return;
            case 1:
                FileCopyUtils.reportCopyError(listener);
                return;
            default:
                FileCopyUtils.reportDirectoryCopyDone(this.listener);
                return;
        }
    }
}
