/*
 * Holds the app's single BLE link and the system LE scanner as static state. Events from the
 * scanner and from the current BleCore fan out to every listener registered under a string key.
 * Dispatch iterates a copy, so listeners may register or unregister inside a callback. scan and
 * connect fetch the adapter lazily through init, and releaseBle forgets it. A scan runs until
 * stopScanOut, which is called by a timer after SCAN_TIME, by connect or by releaseBle. connect
 * always replaces any earlier BleCore.
 */
package com.zenmeno.tpms.future.utils.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.heaton.blelibrary.ble.model.BleDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app-wide link to the TPMS tool: scan, connect, write frames and hand every event to the
 * listeners registered under their keys.
 */
public final class BleInstance {
    /** A scan stops by itself after this long. */
    public static final long SCAN_TIME = 10_000L;

    /**
     * Every method has an empty default, so a listener overrides only the events it needs.
     */
    public interface CallbackListenerOuter {
        default void onConnect(boolean isConnecting) {
        }

        default void onConnected(BleDevice device) {
        }

        default void onData(byte[] value) {
        }

        default void onDisconnected() {
        }

        default void onScan(boolean isScanning) {
        }

        default void onScanCallBack(BleDevice device) {
        }
    }

    /**
     * Iterated in insertion order. Registering an existing key replaces that listener but keeps
     * its original place.
     */
    private static final Map<String, CallbackListenerOuter> listeners = new LinkedHashMap<>();
    /**
     * Main-thread handler used only to post the scan timeout.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static BluetoothAdapter adapter;
    private static BleCore core;
    /**
     * Lets scan restart a running scan and lets stopScanOut return early when idle.
     */
    private static boolean scanning;

    private BleInstance() {
    }

    /**
     * Snapshot taken under the lock; callbacks then run outside it, so a listener that unregisters
     * itself does not disturb the loop.
     */
    private static List<CallbackListenerOuter> listeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }

    private static final BleCore.ConnectCallback coreCallback = new BleCore.ConnectCallback() {
        @Override
        public void onConnect(boolean isConnecting) {
            for (CallbackListenerOuter l : listeners()) l.onConnect(isConnecting);
        }

        @Override
        public void onConnected(BleDevice device) {
            for (CallbackListenerOuter l : listeners()) l.onConnected(device);
        }

        @Override
        public void onDisconnected() {
            // Clears the link on disconnect, so checkIsConnected is false and the next connect
            // builds a fresh BleCore.
            core = null;
            for (CallbackListenerOuter l : listeners()) l.onDisconnected();
        }

        @Override
        public void onData(byte[] value) {
            for (CallbackListenerOuter l : listeners()) l.onData(value);
        }
    };

    private static final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Results are not de-duplicated, so the same tool is usually reported many times while
            // a scan runs.
            BleDevice device = new BleDevice(result.getDevice().getAddress(), result.getDevice().getName());
            for (CallbackListenerOuter l : listeners()) l.onScanCallBack(device);
        }
    };

    /**
     * Stored once so that removeCallbacks finds the same Runnable that postDelayed queued.
     */
    private static final Runnable scanTimeout = BleInstance::stopScanOut;

    public static void init() {
        // Looked up once. If there is no BluetoothManager, adapter stays null, and scan and
        // connect report failure.
        if (adapter == null) {
            BluetoothManager manager = (BluetoothManager) Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = manager == null ? null : manager.getAdapter();
        }
    }

    public static void registerListener(String key, CallbackListenerOuter listener) {
        synchronized (listeners) {
            listeners.put(key, listener);
        }
    }

    public static void unRegisterListener(String key) {
        synchronized (listeners) {
            listeners.remove(key);
        }
    }

    public static boolean checkIsConnected() {
        return core != null && core.isConnected();
    }

    /** The connected tool, or null. */
    public static BleDevice getConnectedDevice() {
        return checkIsConnected() ? core.getDevice() : null;
    }

    public static void scan() {
        init();
        // getBluetoothLeScanner returns null when Bluetooth is off; listeners then get
        // onScan(false) and no scan starts.
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            for (CallbackListenerOuter l : listeners()) l.onScan(false);
            return;
        }
        // A running scan is stopped first so the same callback is not started twice.
        if (scanning) scanner.stopScan(scanCallback);
        scanning = true;
        scanner.startScan(scanCallback);
        for (CallbackListenerOuter l : listeners()) l.onScan(true);
        handler.removeCallbacks(scanTimeout);
        // Each call restarts the timer: scanning at 0 s and again at 4 s ends the scan at 14 s,
        // not 10 s.
        handler.postDelayed(scanTimeout, SCAN_TIME);
    }

    public static void stopScanOut() {
        handler.removeCallbacks(scanTimeout);
        // The timer is removed even when idle, and repeated calls report onScan(false) only once.
        if (!scanning) return;
        scanning = false;
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null) scanner.stopScan(scanCallback);
        for (CallbackListenerOuter l : listeners()) l.onScan(false);
    }

    public static void connect(String mac) {
        init();
        // Any scan is stopped before connecting.
        stopScanOut();
        // A missing adapter or malformed address reports onConnect(false) without creating a
        // BleCore.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            coreCallback.onConnect(false);
            return;
        }
        // The old link reports its own end. If that triggers onDisconnected, core is nulled before
        // the new BleCore is assigned on the next line.
        if (core != null) core.disconnect();
        core = new BleCore(coreCallback);
        core.connect(Utils.getApp(), adapter.getRemoteDevice(mac));
    }

    public static void disconnect() {
        // Copied first, so the callback's own nulling of core cannot clash with this call.
        BleCore c = core;
        if (c != null) c.disconnect();
        core = null;
    }

    /** Drops the link and any scan, e.g. when the area changes; the adapter is looked up again on next use. */
    public static void releaseBle() {
        // The scan is stopped and the link dropped while the adapter is still known; only then is
        // the adapter forgotten.
        stopScanOut();
        disconnect();
        adapter = null;
    }

    /** Writes one frame; the result says whether it went out. */
    public static void write(byte[] data, Function1<? super Boolean, Unit> result) {
        BleCore c = core;
        // False when there is no link, the link is not ready, data is null, or Android refused the
        // write.
        boolean ok = c != null && c.write(data);
        // Called at once on the caller's thread with whether the write was queued.
        if (result != null) result.invoke(ok);
    }

    /** The write result that nothing waits for. */
    public static Unit onResult(Boolean success) {
        // Fits write's result parameter as a method reference when the outcome does not matter.
        return Unit.INSTANCE;
    }
}
