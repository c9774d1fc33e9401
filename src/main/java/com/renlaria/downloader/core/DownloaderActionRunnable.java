/*
 * Packs one deferred call on a downloader and a mission into a Runnable so it can be posted to a
 * thread or executor. The integer opcode passed to the constructor chooses which static
 * BaseDownloader helper receives the pair. All three fields are final, so each run of the same
 * instance makes the same call. Callers must pass the opcode that matches the helper they intend,
 * because the mapping lives only in this switch.
 */
package com.renlaria.downloader.core;

public final class DownloaderActionRunnable implements Runnable {

    public final BaseDownloader downloader;
    public final Mission mission;
    public final int opcode;

    public DownloaderActionRunnable(BaseDownloader downloader, Mission mission, int opcode) {
        this.opcode = opcode;
        this.downloader = downloader;
        this.mission = mission;
    }

    @Override
    public final void run() {
        // Opcodes 0 to 12 each map to their own helper, so 3, for example, calls v.
        switch (opcode) {
            case 0:
                BaseDownloader.k(downloader, mission);
                break;
            case 1:
                BaseDownloader.t(downloader, mission);
                break;
            case 2:
                BaseDownloader.c(downloader, mission);
                break;
            case 3:
                BaseDownloader.v(downloader, mission);
                break;
            case 4:
                BaseDownloader.d(downloader, mission);
                break;
            case 5:
                BaseDownloader.w(downloader, mission);
                break;
            case 6:
                BaseDownloader.g(downloader, mission);
                break;
            case 7:
                BaseDownloader.s(downloader, mission);
                break;
            case 8:
                BaseDownloader.m(downloader, mission);
                break;
            case 9:
                BaseDownloader.b(downloader, mission);
                break;
            case 10:
                BaseDownloader.h(downloader, mission);
                break;
            case 11:
                BaseDownloader.n(downloader, mission);
                break;
            case 12:
                BaseDownloader.j(downloader, mission);
                break;
            // Any value outside 0 to 12, including negatives, falls through to q rather than being
            // rejected.
            default:
                BaseDownloader.q(downloader, mission);
                break;
        }
    }
}
