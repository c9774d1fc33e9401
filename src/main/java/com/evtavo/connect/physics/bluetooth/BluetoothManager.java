/*
 * Opens an RFCOMM socket to a device on a background thread and, once it connects, passes the
 * socket's streams to BasePhysics through onConnected. Each attempt sets mState to 2 and raises a
 * generation counter. An attempt whose connect returns after a newer attempt has started, or after
 * mState has changed, closes its socket instead of keeping it. Connecting, success and failure are
 * sent as broadcasts carrying the device and a status string. closeDevice lets BasePhysics close
 * first and then closes the socket.
 */
package com.evtavo.connect.physics.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.evtavo.connect.R;
import com.evtavo.connect.physics.bluetooth.remote.BluetoothManagerImpl;
import com.evtavo.connect.physics.impl.BasePhysics;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.connect.physics.utils.remote.TransparentDiagnoseDataStreamProcessor;

import java.util.UUID;

/**
 * The Bluetooth link to the DPU: an RFCOMM (SPP) socket; the DPU's frames are read by the read
 * thread of BasePhysics.
 */
@SuppressLint("MissingPermission")
public class BluetoothManager extends BasePhysics {
    private static final String TAG = "BluetoothManager";
    /**
     * The standard Serial Port Profile UUID, used unless a subclass replaces mServiceUuid.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final boolean mIsBLE;
    private BluetoothSocket mSocket;
    private BluetoothDevice mDevice;
    /**
     * Volatile, so the connect thread reads the latest generation written by the thread that
     * started a connect.
     */
    private volatile int mConnectGeneration;
    /** The RFCOMM service record to connect to: SPP for the DPU. */
    protected UUID mServiceUuid = SPP_UUID;

    public BluetoothManager(Context context, boolean isFix, String serialNo, boolean isBLE,
                            TransparentDiagnoseDataStreamProcessor.TransparentCallback transparentCallback) {
        super(context, isFix, serialNo);
        mIsBLE = isBLE;
    }

    /** The saved address of the adapter, when the saved Bluetooth name is this serial number. */
    public static String getBluetoothDeviceAddress(Context context, boolean isFix, String serialNo) {
        // Returns the saved address only when the saved name equals this serial number. Otherwise
        // the result is empty, and autoBluetoothConnect given that empty address searches the
        // bonded devices instead.
        if (!TextUtils.isEmpty(serialNo) && serialNo.equals(SPUtils.getInstance().getString("bluetooth_name"))) {
            return SPUtils.getInstance().getString("bluetooth_address", "");
        }
        return "";
    }

    public void setIsFix(boolean isFix) {
        mIsFix = isFix;
    }

    /** Connects to the given address, or to a bonded device named serialNo when it is empty. */
    public void autoBluetoothConnect(String serialNo, String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = null;
        // checkBluetoothAddress accepts only the upper-case XX:XX:XX:XX:XX:XX form, and an address
        // it rejects is handled like an empty one.
        if (!TextUtils.isEmpty(address) && BluetoothAdapter.checkBluetoothAddress(address)) {
            device = adapter.getRemoteDevice(address);
        } else if (adapter.getBondedDevices() != null) {
            // The loop has no break, so when several bonded devices share the name, the last one
            // in iteration order is used.
            for (BluetoothDevice d : adapter.getBondedDevices()) {
                if (serialNo != null && serialNo.equals(d.getName())) {
                    device = d;
                }
            }
        }
        // With neither a valid address nor a matching bonded device, failure goes only to
        // onConnectFail, and no broadcast is sent.
        if (device == null) {
            onConnectFail();
            return;
        }
        connectBluetoothDevice(device);
    }

    /** Connects on a thread of its own; the result is broadcast. */
    public void connectBluetoothDevice(BluetoothDevice device) {
        mDevice = device;
        // The thread keeps the socket only if mState is still 2 when connect() returns, so
        // anything that changes mState meanwhile cancels this attempt.
        mState = 2;
        // Example: attempt A gets generation 1 and attempt B then gets 2. When A's connect
        // returns, it sees 2 instead of 1 and closes its socket, so only B's socket becomes
        // mSocket.
        final int generation = ++mConnectGeneration;
        sendBluetoothBroadcast(BluetoothManagerImpl.ACTION_BT_DEVICE_CON_CONING, R.string.bluetooth_connecting, 0);
        new Thread(() -> {
            BluetoothSocket socket = null;
            try {
                // Discovery is cancelled first because an ongoing device scan slows down RFCOMM
                // connects.
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                socket = device.createRfcommSocketToServiceRecord(mServiceUuid);
                // connect() blocks until the link is up or an exception is thrown, which is why
                // all of this runs on its own thread.
                socket.connect();
                if (mState != 2 || generation != mConnectGeneration) {
                    closeQuietly(socket);
                    return; // closed while it connected (a newer connect took its place): no link of this manager's
                }
                mSocket = socket;
                if (!TextUtils.isEmpty(device.getName())) {
                    // A device that reports a name replaces the serial number with that name.
                    mSerialNo = device.getName();
                }
                // The streams go to BasePhysics before the success broadcast, so receivers hear of
                // success only after onConnected has returned.
                onConnected(socket.getInputStream(), socket.getOutputStream());
                sendBluetoothBroadcast(BluetoothManagerImpl.ACTION_BT_DEVICE_CON_SUCCESS, R.string.bluetooth_connected, 0);
            } catch (Exception e) {
                MLog.e(TAG, "connect fail " + e);
                // Any exception, including one from onConnected, closes the socket if one was made
                // and reports failure both to BasePhysics and by broadcast.
                closeQuietly(socket);
                onConnectFail();
                sendBluetoothBroadcast(BluetoothManagerImpl.ACTION_BT_DEVICE_CON_FAIL, R.string.bluetooth_connect_fail, 180);
            }
        }, "BluetoothConnect").start();
    }

    private static void closeQuietly(BluetoothSocket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Exception e) {
            MLog.e(TAG, "close fail " + e);
        }
    }

    private void sendBluetoothBroadcast(String action, int status, int type) {
        // Without a context no broadcast is sent, but the connect itself goes on.
        if (mContext == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The device is sent both inside the bundle and as the standard EXTRA_DEVICE, so receivers
        // can read it either way.
        bundle.putParcelable("bluetoothDevice", mDevice);
        bundle.putString("status", mContext.getString(status));
        bundle.putInt("type", type);
        Intent intent = new Intent(action);
        intent.putExtra("customBluetoothBroadcastIntentExtraBundle", bundle);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, mDevice);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void closeDevice() {
        // BasePhysics closes first, then the socket. mSocket is set to null so that a second call
        // skips the close.
        super.closeDevice();
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSocket = null;
        }
    }
}
