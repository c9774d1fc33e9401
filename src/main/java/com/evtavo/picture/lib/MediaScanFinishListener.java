/*
 * Scan-completion callback that keeps no reference to a screen. When the scan ends, it calls a
 * static finish hook on one of three screens, chosen by the stored action code.
 */
package com.evtavo.picture.lib;

public final class MediaScanFinishListener implements PictureMediaScannerConnection.ScanListener {
    public final int action;

    public MediaScanFinishListener(int action) {
        this.action = action;
    }

    @Override
    public final void onScanFinish() {
        // action selects which screen is notified of the finished scan
        switch (action) {
            case 0:
                PictureExternalPreviewActivity.ScanTask.onScanFinished();
                return;
            case 1:
                PictureSelectorActivity.onScanFinished();
                return;
            // Every value other than 0 and 1 reaches the camera-empty screen, so an out-of-range
            // code still notifies a screen.
            default:
                PictureSelectorCameraEmptyActivity.onScanFinished();
                return;
        }
    }
}
