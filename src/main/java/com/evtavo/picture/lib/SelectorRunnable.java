/*
 * Deferred task that calls a static audio helper of the selector activity with the stored activity
 * and audio path. Action 0 toggles between playing and pausing, and any other value stops
 * playback. Because it is a Runnable, it can be posted to a handler or thread and run later.
 */
package com.evtavo.picture.lib;

public final class SelectorRunnable implements Runnable {
    public final int action;
    public final PictureSelectorActivity activity;
    public final String path;

    public SelectorRunnable(PictureSelectorActivity pictureSelectorActivity, String str, int action) {
        this.action = action;
        this.activity = pictureSelectorActivity;
        this.path = str;
    }

    @Override
    public final void run() {
        // action selects which task of the activity runs
        switch (action) {
            case 0:
                PictureSelectorActivity.playOrPauseAudio(this.activity, this.path);
                return;
            default:
                PictureSelectorActivity.stopAudio(this.activity, this.path);
                return;
        }
    }
}
