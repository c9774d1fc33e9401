/*
 * Holds one shared Bluetooth RFCOMM link and writes raw bytes over it. connectPrinter lists the
 * bonded devices, connects a socket to the first address in its list and keeps that socket's
 * streams. sendDataToPoint writes through the output stream only while the socket is connected,
 * and releaseBTPrint closes the socket. A failed write releases the socket, so connectPrinter has
 * to run again before later writes go out.
 */
package com.evtavo.baselib.battery;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;

import com.evtavo.baselib.utils.MLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BtPrintManager {

    public static String TAG = "BtPrintManager";
    /**
     * Service UUID given to createRfcommSocketToServiceRecord; the socket connects to the remote
     * service registered under it.
     */
    private static final UUID SPP_UUID = UUID.fromString("");

    private static BtPrintManager instance = null;
    private List<String> mpairedDeviceList = new ArrayList<>();
    private static Context mContext;

    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothDevice mBluetoothDevice = null;
    private BluetoothSocket mBluetoothSocket = null;
    private InputStream mInputStream;
    private OutputStream mOutputStream;

    Set<BluetoothDevice> pairedDevices = null;
    private boolean isUsbConnection = false;
    private Bitmap contentBitmap = null;
    private Bitmap shopBitmap = null;

    /**
     * Creates the single instance on first use; the class lock plus the second null check stop two
     * racing first calls from building two managers.
     */
    public static BtPrintManager getInstance() {
        if (null == instance) {
            synchronized (BtPrintManager.class) {
                if (null == instance) {
                    instance = new BtPrintManager();
                }
            }
        }
        return instance;
    }

    private BtPrintManager() {
    }

    public void connectPrinter() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            MLog.d(TAG, "connectPrinter()，mBluetoothAdapter = null");
            return;
        } else {
            if (mBluetoothAdapter.isEnabled()) {
                String bleName = mBluetoothAdapter.getName();
                MLog.d(TAG, "getName = " + bleName);
                pairedDevices = mBluetoothAdapter.getBondedDevices();

                // Removes every entry but the first, so repeated calls don't pile up addresses.
                // The address kept at index 0 from an earlier call is still the one chosen below.
                while (mpairedDeviceList.size() > 1) {
                    mpairedDeviceList.remove(1);
                }

                if (pairedDevices.size() == 0) {
                    MLog.d(TAG, "connectPrinter()，pairedDevices.size == 0");
                    return;
                } else {
                    for (BluetoothDevice device : pairedDevices) {
                        String temString = device.getAddress();
                        mpairedDeviceList.add(temString);
                        MLog.d(TAG, "device name: " + device.getName() + " address: " + device.getAddress());
                    }

                    String temString = mpairedDeviceList.get(0);

                    MLog.d(TAG, "temString = " + temString + ", " + "mBluetoothDevice = " + mBluetoothDevice);
                    mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(temString);
                    try {
                        mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                        // connect blocks until the link is up or throws IOException, so this must
                        // run off the main thread. On failure the stream fields keep their
                        // previous values.
                        mBluetoothSocket.connect();
                        MLog.d(TAG, "mBluetoothDevice = " + mBluetoothDevice + ", " + "mBluetoothSocket = " + mBluetoothSocket);
                        if (mBluetoothSocket.isConnected()) {
                            mInputStream = mBluetoothSocket.getInputStream();
                            mOutputStream = mBluetoothSocket.getOutputStream();
                            MLog.d(TAG, "connectPrinter（），蓝牙BluetoothSocket已经建立连接");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        MLog.d(TAG, "connectPrinter（），IOException == " + e.getMessage());
                    }
                }
            } else {
                MLog.d(TAG, "connectPrinter()，蓝牙未打开");
                // Only asks the adapter to turn on and connects nothing, so connectPrinter must be
                // called again once Bluetooth is on.
                mBluetoothAdapter.enable();
            }
        }
    }

    /**
     * Closes and forgets the socket, so sendDataToPoint does nothing until connectPrinter succeeds
     * again; a failed close still clears the reference.
     */
    public void releaseBTPrint() {
        mBluetoothAdapter = null;
        if (mBluetoothSocket != null) {
            try
            {
                mBluetoothSocket.close();
                mBluetoothSocket = null;
            } catch (IOException e) {
                e.printStackTrace();
                MLog.d(TAG, "releasePrint()，IOException ：", e);
                mBluetoothSocket = null;
            }
        }
    }

    /**
     * Synchronized so writes from several threads don't interleave. The write is skipped silently
     * unless connected, and any IOException tears the link down through releaseBTPrint.
     */
    public synchronized void sendDataToPoint(byte[] data) {
        if ((mBluetoothSocket != null) && (mBluetoothSocket.isConnected()) && null != mOutputStream) {
            try {
                mOutputStream.write(data);
                mOutputStream.flush();
            } catch ( IOException e ) {
                e.printStackTrace();
                releaseBTPrint();
            }
        }
    }
}
