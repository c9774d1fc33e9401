/*
 * Static event hooks for a central device controller covering scanning, RSSI, sent and received
 * packets, status codes and the connection lifecycle, each taking an FscCentralCallbacks target
 * first. All bodies are empty, so every call returns immediately with no effect on the callback.
 */
package central.events;

import com.brinovia.common.controler.FscCentralCallbacks;

public abstract class CentralEvents {
    public static void notifyDeviceScanned(FscCentralCallbacks cb, String uuid, String deviceName, int length, int rssi) {
    }

    public static void notifyScanStopped(FscCentralCallbacks cb) {
    }

    public static void notifyDeviceRssi(FscCentralCallbacks cb, String address, float value, int rssi) {
    }

    public static void notifyPacketReceived(FscCentralCallbacks cb, String address, String uuid,
            String value, byte[] arr) {
    }

    public static void notifyBytesSent(FscCentralCallbacks cb, String address, String uuid, byte[] arr) {
    }

    public static void notifyCode(FscCentralCallbacks cb, int code) {
    }

    public static void notifyRawData(FscCentralCallbacks cb, String address, int length, byte[] arr) {
    }

    public static void notifyConnecting(FscCentralCallbacks cb) {
    }

    public static void notifyReady(FscCentralCallbacks cb) {
    }

    public static void notifyClosed(FscCentralCallbacks cb) {
    }
}
