// Stand-in for the Bluetooth module vendor's SPP SDK (com.brinovia.spp): the callbacks of an SPP central.
package com.brinovia.spp.controler;

public interface FscSppCentralCallbacks {
    void bondIng();

    void otaProgressUpdate(String address, float percentage, int status);

    void sppPeripheralDisconnected(String address);

    void packetReceived(String address, String strValue, String hexString, byte[] data);
}
