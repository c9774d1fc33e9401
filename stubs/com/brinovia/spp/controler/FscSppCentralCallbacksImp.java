// Stand-in for the Bluetooth module vendor's SPP SDK (com.brinovia.spp): callbacks that do nothing until overridden.
package com.brinovia.spp.controler;

public class FscSppCentralCallbacksImp implements FscSppCentralCallbacks {
    @Override
    public void bondIng() {
    }

    @Override
    public void otaProgressUpdate(String address, float percentage, int status) {
    }

    @Override
    public void sppPeripheralDisconnected(String address) {
    }

    @Override
    public void packetReceived(String address, String strValue, String hexString, byte[] data) {
    }
}
