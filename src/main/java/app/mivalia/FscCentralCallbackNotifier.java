/*
 * Every method here has an empty body and reads none of its arguments. Passing null for any of
 * them, including the callbacks object, device or byte array, therefore has no effect and throws
 * nothing.
 */
package app.mivalia;

import android.bluetooth.BluetoothDevice;

import com.brinovia.common.bean.ConnectType;
import com.brinovia.common.bean.FscDevice;
import com.brinovia.spp.controler.FscSppCentralCallbacks;

// Default no-op callback implementations
public abstract class FscCentralCallbackNotifier {
    public static void ignoreEvent(FscSppCentralCallbacks fscSppCentralCallbacks) {
    }

    public static void ignoreNotice(FscSppCentralCallbacks fscSppCentralCallbacks) {
    }

    public static void ignoreUpdate(FscSppCentralCallbacks fscSppCentralCallbacks) {
    }

    public static void ignoreSignal(FscSppCentralCallbacks fscSppCentralCallbacks) {
    }

    /**
     * The three strings and the byte array are dropped unread, so large payloads cost nothing
     * beyond the call.
     */
    public static void ignorePacket(FscSppCentralCallbacks fscSppCentralCallbacks, String first, String second, String third, byte[] data) {
    }

    public static void ignoreConnection(FscSppCentralCallbacks fscSppCentralCallbacks, BluetoothDevice device, ConnectType type) {
    }

    public static void ignoreMessage(FscSppCentralCallbacks fscSppCentralCallbacks, String str) {
    }

    public static void ignoreDevice(FscSppCentralCallbacks fscSppCentralCallbacks, FscDevice device, int value) {
    }
}
