/*
 * Runnable that defers a call involving a downloader and one of its observers, choosing between
 * two static BaseDownloader helpers by an opcode fixed at construction. Its fields are final, so
 * repeated runs repeat the same call.
 */
package com.renlaria.downloader.core;

public final class ObserverActionRunnable implements Runnable {

    public final Downloader.DownloaderObserver observer;
    public final BaseDownloader downloader;
    public final int opcode;

    public ObserverActionRunnable(BaseDownloader downloader, Downloader.DownloaderObserver observer, int opcode) {
        this.opcode = opcode;
        this.downloader = downloader;
        this.observer = observer;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                BaseDownloader.o(downloader, observer);
                break;
            // Every opcode other than 0 calls r.
            default:
                BaseDownloader.r(downloader, observer);
                break;
        }
    }
}
