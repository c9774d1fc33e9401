// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), not served by the registry: the camera preview that
// scans QR codes. There is no camera on this machine, so opening it always fails and the delegate is told so.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the camera and starts looking for a code; without a camera the delegate gets the open error. */
    public void startSpotAndShowRect() {
        if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
    }

    public void stopSpotAndHiddenRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void stopCamera() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
