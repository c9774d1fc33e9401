// Stand-in for the Bluetooth module vendor's SPP SDK (com.brinovia.spp): the SPP central that flashes the module (OTA).
package com.brinovia.spp.controler;

public interface FscSppCentralApi {
    void setCallbacks(FscSppCentralCallbacks callbacks);

    boolean connectToOTAWithFactory(String address, byte[] dfuFile, boolean reset);
}
