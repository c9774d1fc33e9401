/*
 * Runnable that defers a call on one mission, choosing between two static BaseDownloader helpers
 * by an opcode fixed at construction.
 */
package com.renlaria.downloader.core;

public final class MissionActionRunnable implements Runnable {

    public final Mission mission;
    public final int opcode;

    public MissionActionRunnable(Mission mission, int opcode) {
        this.opcode = opcode;
        this.mission = mission;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                BaseDownloader.f(mission);
                break;
            // Every opcode other than 0 calls p.
            default:
                BaseDownloader.p(mission);
                break;
        }
    }
}
