// Stand-in for the Bluetooth module vendor's SPP SDK (com.brinovia.spp). There is no module here that takes an
// Xmodem flash: an OTA begins and fails at once, reported through the callbacks as the SDK reports a failed flash.
package com.brinovia.spp.controler;

import com.brinovia.ota.utils.XmodemUtils;

public class FscSppCentralApiImp implements FscSppCentralApi {
    private static FscSppCentralApiImp instance;
    private FscSppCentralCallbacks callbacks;

    public static synchronized FscSppCentralApi getInstance() {
        if (instance == null) {
            instance = new FscSppCentralApiImp();
        }
        return instance;
    }

    @Override
    public void setCallbacks(FscSppCentralCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean connectToOTAWithFactory(String address, byte[] dfuFile, boolean reset) {
        if (callbacks == null || dfuFile == null) {
            return false;
        }
        callbacks.otaProgressUpdate(address, 0F, XmodemUtils.OTA_STATUS_BEGIN);
        callbacks.otaProgressUpdate(address, 0F, XmodemUtils.OTA_STATUS_FAILED);
        return true;
    }
}
