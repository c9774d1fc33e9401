/*
 * Wraps five static FscBleCentralApiImp actions behind one Runnable, so a caller can post a chosen
 * action on a stored api instance to a thread or handler. The mode given at construction is final,
 * so every run() performs the same action.
 */
package app.ble;

import com.brinovia.wifi.ble.FscBleCentralApiImp;

public final class BleCentralRunnable implements Runnable {

    // Selects which api action run() performs
    public final int mode;
    public final FscBleCentralApiImp api;

    public BleCentralRunnable(FscBleCentralApiImp fscBleCentralApiImp, int mode) {
        this.api = fscBleCentralApiImp;
        this.mode = mode;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FscBleCentralApiImp fscBleCentralApiImp = this.api;
        // Modes 0 to 3 map to e, b, d and a; any other value, whether negative or above 3, falls
        // through to f.
        switch (mode) {
            case 0:
                FscBleCentralApiImp.e(fscBleCentralApiImp);
                return;
            case 1:
                FscBleCentralApiImp.b(fscBleCentralApiImp);
                return;
            case 2:
                FscBleCentralApiImp.d(fscBleCentralApiImp);
                return;
            case 3:
                FscBleCentralApiImp.a(fscBleCentralApiImp);
                return;
            default:
                FscBleCentralApiImp.f(fscBleCentralApiImp);
                return;
        }
    }
}
