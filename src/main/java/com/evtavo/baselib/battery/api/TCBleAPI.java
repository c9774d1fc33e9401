/*
 * Manages one Bluetooth LE link to a battery device: adapter control, scanning with a timeout
 * watchdog, connecting, chunked writes and timed reads over GATT characteristics. openConnection
 * starts connectGatt and polls connectState; the GATT callback discovers services, BLE_Connection
 * finds the write and notify characteristics and only then sets STATE_CONNECTED, which ends the
 * poll. Notifications from the device are appended to the BleReader buffer, and the readBuffer
 * methods poll that buffer from the caller's thread. Writes are paced by the isBleSendFinish flag,
 * cleared before each packet and set again in onCharacteristicWrite, so writes, reads and connects
 * block the calling thread while callbacks arrive on another.
 */
package com.evtavo.baselib.battery.api;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.evtavo.baselib.utils.MLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class TCBleAPI implements TCInterfaceAPI
{
    private static final String TAG = "TCBleAPI";
    /**
     * Same numeric value as BluetoothAdapter.STATE_OFF, so getBTState can return it as if the
     * adapter had reported it off.
     */
    public static final int STATE_OFF = 10;
    /**
     * Internal connection states held in connectState; they are separate from the 0..2 codes sent
     * to OnStateChangeListener.
     */
    public static final int STATE_NONE = 200;
    public static final int STATE_CONNECTING = 202;
    public static final int STATE_CONNECTED = 203;
    /**
     * Read timeouts in milliseconds are clamped into the range MIN_TIMEOUT..MAX_TIMEOUT before
     * waiting.
     */
    public static final int MIN_TIMEOUT = 200;
    public static final int MAX_TIMEOUT = 50000;
    /**
     * Fixed chunk size used by writeBuffer to split payloads, whatever MTU was requested.
     */
    public static final int MAX_PACKET_SIZE = 20;

    /**
     * Used as Message.what for every notification message posted to mHandler.
     */
    private int mSendType;

    /**
     * Volatile so the double-checked locking in getDefault sees a fully built instance.
     */
    private static volatile TCBleAPI mDefault;
    
    /**
     * Static and shared by all instances: created in the constructor, replaced by the six-argument
     * writeBuffer, and used both for listener callbacks and for notification messages.
     */
    private static Handler mHandler = null;

    private String mCurrentBTName;
    private Context context;

    private BluetoothAdapter mBTAdapter;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothDevice mBTDevice;
    private String mConnectedAddress;
    /**
     * Volatile because the GATT callback thread writes it while openConnection and the write and
     * read loops poll it on the caller's thread.
     */
    private volatile int connectState;
    private BLE_Connection ble_connection = new BLE_Connection();
    /**
     * True when no characteristic write is outstanding; writeBuffer clears it before each packet,
     * and onCharacteristicWrite and both readBuffer methods set it back.
     */
    private volatile boolean isBleSendFinish = true;
    private BleReader mReader = new BleReader();
    private BluetoothAdapter.LeScanCallback userScanCallback;
    private boolean btSupport;
    private OnStateChangeListener mOnStateChangeListener;
    private OnDisConnectListener mOnDisConnectListener;
    /**
     * MTU value requested by requestMtu; packet splitting does not read it.
     */
    private int mBleMTU = 20; // 初始化最大包大小
    private LeScanWatchdog mScanWatchdog = new LeScanWatchdog();

    public TCBleAPI(Context appContext) {

        // new Handler() binds to the looper of the constructing thread, so the constructor must
        // run on a thread that has a Looper.
        mHandler = new Handler();

        context = appContext.getApplicationContext();

        BluetoothManager bluetoothManager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBTAdapter = bluetoothManager.getAdapter();

        if (mBTAdapter == null)
            btSupport = false;
        else
            btSupport = true;

        // A fresh instance starts with no link and no GATT object.
        setConnectState(STATE_NONE);
    }

    /**
     * Lazily creates the single instance; the context passed on the first call is the one kept,
     * and later contexts are ignored.
     */
    public static TCBleAPI getDefault(@NonNull Context appContext)
    {
        if (mDefault == null)
        {
            synchronized (TCBleAPI.class)
            {
                if (mDefault == null)
                {
                    mDefault = new TCBleAPI(appContext);
                }
            }
        }
        return mDefault;
    }

    /**
     * Listener calls are posted to mHandler rather than made directly, and are dropped when no
     * listener is set or Bluetooth is off.
     */
    private void notifyState(int state) {
        if (mOnStateChangeListener != null && isBTEnabled()) {
            mHandler.post(() -> notifyStateChange(state));
        }
    }

    private void notifyStateChange(int state) {
        mOnStateChangeListener.onChange(state);
    }

    /**
     * Accepts 1 to 300 seconds; anything outside that range is rejected before any intent is
     * built.
     */
    public boolean setDiscoverable(int timeSecond) {
        if (timeSecond <= 0 || timeSecond > 300) {
            MLog.e(TAG, "setDiscoverable error time:" + timeSecond);
            return false;
        }
        if (mBTAdapter != null) {
            Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            discoverableIntent .putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, timeSecond);
            context.startActivity(discoverableIntent);
            return true;
        }
        return false;
    }

    /**
     * @return the address
     */
    public String getAddress() {
        return mBTAdapter != null ? mBTAdapter.getAddress() : null;
    }

    /**
     * @return the state
     */
    public int getBTState() {
        // Falls back to STATE_OFF when the device has no adapter.
        return mBTAdapter != null ? mBTAdapter.getState() : STATE_OFF;
    }

    /**
     * @return the name
     */
    public String getName() {
        return mBTAdapter != null ? mBTAdapter.getName() : null;
    }

    /**
     * @return the btSupport
     */
    public boolean isBTSupport() {
        return btSupport;
    }

    public boolean isBTEnabled() {
        return mBTAdapter != null && mBTAdapter.isEnabled();
    }

    /**
     * To Open Bluetooth Device
     */
    public boolean openBluetooth() {
        try {
            if (mBTAdapter == null) {
                // Device does not support Bluetooth

                return false;
            }
            // Returns true only when an enable request was issued; an adapter that is already on
            // gives false.
            if (!mBTAdapter.isEnabled()) {
                mBTAdapter.enable();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(TAG, "open bluetooth exception: " + e.getMessage()) ;
        }
        return false;
    }

    /**
     * To Close Bluetooth Device
     */
    public boolean closeBluetooth() {
        try {
            // Returns true whether the adapter was on or already off; false comes only from an
            // exception.
            if (mBTAdapter != null && mBTAdapter.isEnabled()) {
                /*Disable Bluetooth adapter only applications that have the BLUETOOTH_ADMIN permission */
                mBTAdapter.disable();
                return true;
            }
            else
            {
              return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(TAG, "close bluetooth exception: " + e.getMessage()) ;
        }
        return false;
    }

    public BluetoothDevice getRemoteDevice(String macAddress)
    {
        return mBTAdapter.getRemoteDevice(macAddress);
    }

    /**
     * Drops the stored device name, stops any earlier scan without posting a timeout, tells the
     * listener that connecting has started, waits 500 ms, then arms the watchdog and starts
     * scanning with the shared callback.
     */
    public boolean startLeScan(BluetoothAdapter.LeScanCallback userScanCallback)
    {
        mCurrentBTName = "";
        if (mBTAdapter != null && mBTAdapter.getState() == BluetoothAdapter.STATE_ON)
        {
            // Passing false stops the previous scan and watchdog without reporting STATE_TIME_OUT
            // to the listener.
            stopLeScan(false);
            notifyState(OnStateChangeListener.STATE_CONNECTING);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.userScanCallback = userScanCallback;
            mScanWatchdog.startLeScan();
            mBTAdapter.startLeScan(mScanCallback);
            return true;
        }
        return false;
    }
   
    /**
     * Unlike the single-argument overload, this one keeps mCurrentBTName, sends no
     * STATE_CONNECTING, and its stopLeScan() call may report STATE_TIME_OUT when no link is up.
     */
    public boolean startLeScan(UUID[] uuidStr , BluetoothAdapter.LeScanCallback userScanCallback) {
        if (mBTAdapter != null && mBTAdapter.getState() == BluetoothAdapter.STATE_ON)
        {
            stopLeScan();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.userScanCallback = userScanCallback;
            mScanWatchdog.startLeScan();
            // The filtered scan also goes through mScanCallback, which forwards to the user
            // callback.
            mBTAdapter.startLeScan(uuidStr, mScanCallback) ;
            return true;
        }
        return false;
        
    }

    public void stopLeScan() {
        stopLeScan(true);
    }

    /**
     * The flag decides whether the watchdog reports STATE_TIME_OUT when no connection is up.
     */
    public void stopLeScan(boolean postDisconnectedState) {
        // Clearing the user callback first means scan results that arrive after this point are
        // ignored by mScanCallback.
        this.userScanCallback = null;
        mBTAdapter.stopLeScan(mScanCallback);
        mScanWatchdog.stopLeScan(postDisconnectedState);
    }

    /**
     * @return the connectState
     */
    public int getConnectState() {
        return connectState;
    }

    /**
     * @param state the connectionState to set
     */
    private void setConnectState(int state) {
        connectState = state;
    }

    private boolean isConnecting() {
        return connectState==STATE_CONNECTING;
    }

    @Override
    public boolean isConnected() {
        return connectState==STATE_CONNECTED;
    }

    public boolean startConnection(String name, String macAddress) {
        boolean openConnection = openConnection(macAddress);
        if (openConnection) {
            mCurrentBTName = name;
        }
        return openConnection;
    }

    /**
     * Blocks the calling thread for up to about 21 seconds: it tears down a stale link, starts
     * connectGatt, then polls until the GATT callbacks mark the link connected after service
     * discovery.
     */
    public boolean openConnection(String macAddress) {
        if (mBTAdapter == null) {
            return false;
        }

        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            MLog.e(TAG, "bad mac address");
            return false;
        }
        mBTDevice = mBTAdapter.getRemoteDevice(macAddress);

        // Any GATT object that is not an established link to this same address is closed here,
        // which also waits one second.
        if (!isConnected() || !macAddress.equals(mConnectedAddress)) {
            close();
        }
        
        MLog.d(TAG , "yf closeConnection") ;
        try {
            // An established link to the same address is reused; a link to another address is
            // closed first.
            if (isConnected()) {
                if (macAddress.equals(mConnectedAddress)) {
                    MLog.d(TAG , "already connected") ;
                    return true;
                } else {
                    MLog.d(TAG , "connect close") ;
                    closeConnection();
                    Thread.sleep(50);
                }
            }

            // A connect already in progress to this address is waited on for up to 5 seconds
            // instead of starting a second one.
            if (isConnecting()) {
                if (macAddress.equals(mConnectedAddress)) {
                    MLog.d(TAG , "connecting just wait") ;
                    long mTempTime=SystemClock.elapsedRealtime();
                    while (!isConnected()) {
                        if ((SystemClock.elapsedRealtime() - mTempTime > 5000)) {
                            MLog.d(TAG, "connecting timeout") ;
                            return false;
                        }
                        Thread.sleep(10);
                    }
                    MLog.d(TAG, "old connecting to connected") ;
                    return true;
                } else {
                    closeConnection();
                    Thread.sleep(50);
                }
            }

            try {
                // connectGatt with a transport argument is looked up by reflection; if lookup or
                // invocation fails, mBluetoothGatt keeps its old value and the poll below runs
                // until its timeout.
                Method method = BluetoothDevice.class.getMethod(
                        "connectGatt", Context.class, boolean.class,
                        BluetoothGattCallback.class, Integer.TYPE);

                if (method != null) {
                    try {
                        // autoConnect is false, and 2 is the value of
                        // BluetoothDevice.TRANSPORT_LE, forcing an LE connection.
                        mBluetoothGatt = (BluetoothGatt) method.invoke(
                                mBTDevice, context, false, mCallback, 2);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

            // Stored before the wait so a repeated call can detect a connect to the same address
            // in progress, and so reopenConnection can reconnect.
            mConnectedAddress = macAddress;

            setConnectState(STATE_CONNECTING);

            // Only findCharacteristic sets STATE_CONNECTED, so this loop ends after services and
            // characteristics are found, or fails after 20 seconds.
            long mTempTime = SystemClock.elapsedRealtime();
            while (!isConnected()) {
                if ((SystemClock.elapsedRealtime() - mTempTime > 20000)) {
                    MLog.d(TAG , "check connect timeout, connect failed") ;
                    return false;
                }
                Thread.sleep(20);
            }
            // Short pause after the link is marked connected, with the notification descriptor
            // write having been queued just before.
            Thread.sleep(100);
            MLog.d(TAG , "new connecting to connected") ;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(TAG, "openConnection exception " + e.getMessage()) ;
            return false;
        }
    }


    /**
     * Disconnects and closes the GATT object and then waits one second; connectState is left
     * unchanged.
     */
    private void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            mBluetoothGatt = null;
        }

    }

    /**
     * Besides writing, it stores the message type and replaces the shared handler that receives
     * notification messages and listener callbacks.
     */
    @Override
    public boolean writeBuffer(byte[] data, int offset, int length, int sendType, Handler handler,long timeout) {
        mSendType = sendType;
        mHandler = handler;
        return writeBuffer(data ,offset , length) ;
    }
    @Override
    public boolean writeBuffer(byte[] data, int offset, int length) {
        // A link counts as usable only once connected and the write characteristic has been found.
        if (!isConnected() ||ble_connection.writeCharacteristic == null) {
            MLog.e(TAG, "disconnected");
            return false;
        }

        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        MLog.d_bytes(TAG , "writeBuffer" ,data);
        byte[] buffer;
        // A slice is copied only when the caller passes part of the array; the full array is
        // written as is.
        if (offset == 0 && length == data.length) {
            buffer = data;
        } else {
            buffer = new byte[length];
            System.arraycopy(data, offset, buffer, 0, length);
        }

        // Worked example for 45 bytes: the loop sends bytes 0-19 and 20-39, leaving length 5; then
        // 45 % 20 = 5 bytes are sent last, three packets in all.
        if (buffer.length > MAX_PACKET_SIZE)  // split packages
        {
            int currentPacket = 0;
            int dataIndex = 0;
            byte[] tmp = new byte[MAX_PACKET_SIZE];
            // Each pass waits up to 3 seconds for the previous write's completion callback before
            // sending the next 20 bytes.
            while (length > MAX_PACKET_SIZE) {
                // The wait is needed because a new characteristic write is issued only after the
                // callback for the previous one has set the flag.
                if (!isBleSendFinish) {
                    long mTempTime = SystemClock.elapsedRealtime();
                    while (!isBleSendFinish) {
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (SystemClock.elapsedRealtime() - mTempTime > 3000) {
                            MLog.e(TAG, "write packet timeout current packet index=" + currentPacket);
                            return false;
                        }
                    }
                }

                // Cleared before the write so onCharacteristicWrite can signal when this packet is
                // done.
                isBleSendFinish = false;
                System.arraycopy(buffer, dataIndex, tmp, 0, MAX_PACKET_SIZE);
                ble_connection.writeCharacteristic.setValue(tmp);
                dataIndex += MAX_PACKET_SIZE;
                length -= MAX_PACKET_SIZE;
                ble_connection.writeCharacteristic.setValue(tmp);
                if (mBluetoothGatt != null &&
                        mBluetoothGatt.writeCharacteristic(ble_connection.writeCharacteristic)) {

                    ++currentPacket;
                    MLog.d(TAG , "write packet") ;
                } else {
                    MLog.d(TAG , "write packet failed current packet index=" + currentPacket) ;
                    return false;
                }

            }

            if (!isBleSendFinish) {
                long mTempTime = SystemClock.elapsedRealtime();
                while (!isBleSendFinish) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (SystemClock.elapsedRealtime() - mTempTime > 3000) {
                        MLog.e(TAG, "write packet timeout current packet index=" + currentPacket);
                        return false;
                    }
                }
            }

            isBleSendFinish = false;

            // After the loop length is 1..20; if exactly 20 it is kept, since 40 % 20 would give
            // 0. Otherwise the modulo gives the same remainder, as in 45 % 20 = 5.
            length = (length == MAX_PACKET_SIZE) ? MAX_PACKET_SIZE : (buffer.length % MAX_PACKET_SIZE);
            if (length > 0) {
                tmp = new byte[length];
                System.arraycopy(buffer, dataIndex, tmp, 0, length);
                ble_connection.writeCharacteristic.setValue(tmp);
                if (mBluetoothGatt != null &&
                        mBluetoothGatt.writeCharacteristic(ble_connection.writeCharacteristic)) {

                    ++currentPacket;
                   
                } else {
                    MLog.d(TAG , "write packet failed current packet index=" + currentPacket) ;
                    return false;
                }
            }
            MLog.d(TAG , "write finished total packets = " + currentPacket) ;
        } else {
            // Payloads of 20 bytes or fewer go out as one write, and the result of queuing it is
            // returned without waiting for its completion.
            ble_connection.writeCharacteristic.setValue(buffer);
            if (mBluetoothGatt != null) {
                return mBluetoothGatt.writeCharacteristic(ble_connection.writeCharacteristic);
            }
        }

        return true;
    }

    /**
     * A non-negative offset reads exactly maxLen bytes at that offset; a negative offset encodes
     * the index of a length byte as -offset-1 and reads a variable-length frame into the start of
     * the buffer.
     */
    @Override
    public boolean readBuffer(byte[] buffer, int offset, int maxLen, int timeout) {

        // Resetting the flag here means a write after this read does not wait on the completion of
        // the last packet of the previous write.
        isBleSendFinish = true;
        if (!isConnected() || ble_connection.notifyCharacteristic == null) {
            return false;
        }
              
        // Example: a timeout of 50 becomes 200 ms, and 90000 becomes 50000 ms.
        if (timeout < MIN_TIMEOUT) {
            timeout = MIN_TIMEOUT;
        }

        if (timeout > MAX_TIMEOUT) {
            timeout = MAX_TIMEOUT;
        }

        // The read result is only logged in onCharacteristicRead; the bytes returned here come
        // from notifications already stored in mReader.
        mBluetoothGatt.readCharacteristic(ble_connection.notifyCharacteristic);

        // Example: offset -1 means the length byte is at index 0, offset -3 means it is at index
        // 2.
        if (offset >= 0) {
            return readFixLengthBytes(buffer, offset, maxLen, timeout);
        }else{
            return readVariableLengthBytes(buffer, -offset-1, timeout);
        }

    }

    /**
     * Reads byte by byte until lengthField+1 header bytes and then the number of bytes named by
     * the length byte have arrived. Example with lengthField 2 and length byte 3: after index 2
     * the count becomes 3, and bytes 3, 4, 5 end the frame with 6 bytes stored.
     */
    private boolean readVariableLengthBytes(byte[] buffer, int lengthField, int timeOutMils)
    {
        try {
            long currentTime = SystemClock.elapsedRealtime();
            // Counts the bytes up to and including the length byte; the count is replaced once
            // that byte is read.
            int bytesToRead = lengthField + 1;//+len+ chk
            int index = 0;
            while (true) {
                if (mReader.available() > 0) {
                    int c;
                    while (((c = mReader.read()) != -1)) {
                        if (index >= buffer.length) {
                            MLog.e(TAG, "readVariableLengthBytes length exceeds buffer size " + buffer.length);
                            MLog.d_bytes("readVariableLengthBytes", "read", buffer);
                            return false;
                        }
                        buffer[index] = (byte) c;
                        bytesToRead--;
                        // The length byte is read unsigned, so values up to 255 are allowed; a
                        // value of 0 ends the frame right after it.
                        if (index == lengthField) {
                            bytesToRead = buffer[index] & 0xFF;
                        }
                        index++;
                        if (bytesToRead == 0) {
                            MLog.d_bytes("readVariableLengthBytes", "read", buffer);
                            return true;
                        }
                    }
                    // The timeout counts idle time: it restarts whenever new bytes were taken.
                    currentTime = SystemClock.elapsedRealtime();
                }
                if (SystemClock.elapsedRealtime() - currentTime > timeOutMils) {
                    MLog.e(TAG, "readVariableLengthBytes timeout");
                    MLog.d_bytes("readVariableLengthBytes", "read", buffer);
                    return false;
                }

                Thread.sleep(20);

            }
        } catch (Exception e) {
            MLog.e(TAG, "read exception " + e.getMessage());
            closeConnection();
        }
        return false;
    }

    /**
     * Copies bytes into buffer[offset..offset+length) as they arrive; it succeeds once length
     * bytes are taken and fails after timeOutMils ms with no new data.
     */
    private boolean readFixLengthBytes(byte[] buffer, int offset, int length, int timeOutMils) {
        try {
            long currentTime = SystemClock.elapsedRealtime();
            int bytesToRead = length;
            int index = offset;
            while (true) {
                int available = mReader.available();
                if (available > 0) {
                    int read = 0;
                    int c;
                    while (((c = mReader.read()) != -1)) {
                        buffer[index] = (byte) c;
                        index++;
                        read++;
                        // Stops at the end of the requested range so bytes meant for a later read
                        // stay in mReader.
                        if (index >= (length + offset)) {
                            MLog.d("readFixLengthBytes","index = " + index + "_length = " + length+ " break this read while");
                            break;
                        }
                        // Takes no more than the count seen at the start of this pass, leaving
                        // later arrivals for the next pass.
                        if (read >= available) {
                            MLog.d("readFixLengthBytes", "available = " + available + "_read = " + read + " break this read while");
                            break;
                        }
                    }
                    bytesToRead = bytesToRead - read;
                    currentTime = SystemClock.elapsedRealtime();
                }
                if (bytesToRead <= 0) {
                    MLog.d_bytes("readFixLengthBytes", "read", buffer);
                    return true;
                }
                // Idle timeout: currentTime is refreshed after every pass that took data.
                if (SystemClock.elapsedRealtime() - currentTime > timeOutMils) {
                    MLog.d_bytes("readFixLengthBytes", "read", buffer);
                    return false;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            MLog.e(TAG, "read exception " + e.getMessage());
            closeConnection();
        }
        return false;
    }

    @Override
    public boolean closeConnection() {
        boolean ret = closeConnection(mBluetoothGatt);
        mBluetoothGatt = null;
        return ret;
    }



    /**
     * Connected links are closed at once; a link still connecting gets one extra second before
     * being closed. In every case connectState ends as STATE_NONE and the result is true.
     */
    private boolean closeConnection(BluetoothGatt bluetoothGatt) {
        try {
            if (bluetoothGatt == null) {
                MLog.d(TAG, "close and Gatt is null ");
            } else if (isConnected()) {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();

            } else if (isConnecting()){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(TAG, "exception when closeConnection ,exception=" + e.getMessage());
        }
        // Reached even after an exception, so the state is always reset.
        setConnectState(STATE_NONE);

        return true;
    }

    @Override
    public boolean reopenConnection(int wait) {
        closeConnection();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return openConnection(mConnectedAddress);
    }

    @Override
    public String getBTName() {
        return mCurrentBTName;
    }

    @Override
    public boolean readBuffer(byte[] b1, byte[] b2, long[] time, int timeout) {
        isBleSendFinish = true;
        if (!isConnected() || ble_connection.notifyCharacteristic == null) {
            MLog.e(TAG, "disconnected");
            return false;
        }

        if (timeout < MIN_TIMEOUT) {
            timeout = MIN_TIMEOUT;
        }

        if (timeout > MAX_TIMEOUT) {
            timeout = MAX_TIMEOUT;
        }

        // Measured once, so the second stage shares whatever time the first one left.
        long mTempTime = SystemClock.elapsedRealtime();
        int readStep = 0;

        while (true) {
            try {
                if (readStep == 0) {
                    // Nothing is taken until the whole block is buffered, because BleReader.read
                    // with a length refuses partial reads.
                    if (mReader.available() >= b1.length) {
                        time[0] = System.currentTimeMillis();
                        mReader.read(b1, 0, b1.length);
                        MLog.d_bytes(TAG , "read buffer1 " ,b1);
                        readStep = 1;
                    }
                } else {
                    if (mReader.available() >= b2.length) {
                        time[1] = System.currentTimeMillis();
                        mReader.read(b2, 0, b2.length);
                        MLog.d_bytes(TAG , "read buffer2 " , b2);
                        break;
                    }
                }

                if ((SystemClock.elapsedRealtime() - mTempTime > timeout)) {
                    MLog.e(TAG, "readBuffer timeout " + timeout);
                    return false;
                }

                Thread.sleep(20);
            } catch (Exception e) {
                e.printStackTrace();
                MLog.e(TAG, "readBuffer exception " + e.getMessage());
            }
        }

        return true;
    }

    @Override
    public boolean flushReadBuffer() {
        mReader.flush();
        return true;
    }


    public void setDisConnectListener(OnDisConnectListener listener) {
        this.mOnDisConnectListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.mOnStateChangeListener = listener;
    }
    
    /**
     * Codes passed to onChange: STATE_CONNECTING when a scan starts, STATE_CONNECTED once
     * characteristics are found, STATE_TIME_OUT on scan timeout, stop without a link, or
     * disconnect.
     */
    public static interface OnStateChangeListener {
        public static final int STATE_CONNECTING = 0;
        public static final int STATE_TIME_OUT = 1;
        public static final int STATE_CONNECTED = 2;

        void onChange(int state);
    }

    public static interface OnDisConnectListener {
        void onDisConnect();
    }
    
    /**
     * Limits a scan to TIME_OUT milliseconds by posting a delayed stop on a handler tied to the
     * thread that built this object.
     */
    public class LeScanWatchdog {
        private Handler mHandler = new Handler();
        private static final int TIME_OUT = 20000;
        /**
         * Stops the scan only if a user callback is still registered, going through the outer
         * stopLeScan() so STATE_TIME_OUT is reported when no link is up.
         */
        private Runnable mRunnable = new Runnable() {
            
            @Override
            public void run() {
                MLog.d(TAG , "LeScanWatchdog leScan timeout 10s, force stop") ;
                if (userScanCallback != null) {   // force stop
                    TCBleAPI.this.stopLeScan();
                }
            }
        };

        /**
         * Cancels any pending timeout before posting a new one, so only one timeout is pending at
         * a time.
         */
        public void startLeScan() {
            stopLeScan(false);
            MLog.d(TAG , "LeScanWatchdog wang wang") ;
            mHandler.postDelayed(mRunnable, TIME_OUT);
        }

        /**
         * Removing the runnable keeps a stopped scan from being stopped again later.
         */
        public void stopLeScan(boolean postDisconnectedState) {
            MLog.d(TAG , "LeScanWatchdog exit") ;
            mHandler.removeCallbacks(mRunnable);
            if (postDisconnectedState && !isConnected()) {
                notifyState(OnStateChangeListener.STATE_TIME_OUT);
            }
        }
    }

    
    /**
     * One shared adapter callback, so stopLeScan always passes the same instance that startLeScan
     * registered; results are forwarded only while a user callback is set.
     */
    private BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            if (userScanCallback != null) {
                userScanCallback.onLeScan(device, rssi, scanRecord);
            }
        }
    };

    /**
     * Holds the characteristics found after service discovery and tries each known service and
     * characteristic set until one matches.
     */
    public class BLE_Connection {
        private static final String BATTERY_SERVICES_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
        private static final String BATTERY_NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
        private static final String BATTERY_WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";
        /**
         * 0x2902 is the standard Client Characteristic Configuration descriptor, written to turn
         * on notifications.
         */
        private static final String BATTERY_DESCRIPTOR_1 = "00002902-0000-1000-8000-00805f9b34fb";
        public BluetoothGattCharacteristic writeCharacteristic;
        public BluetoothGattCharacteristic notifyCharacteristic;
        public BluetoothGattService bleService;

        public class DeviceUUID {
            public String serviceId;
            public String notifyId;
            public String writeId;
            public String descriptor;

            public DeviceUUID(String serviceId, String notifyId, String writeId, String descriptor) {
                this.serviceId = serviceId;
                this.notifyId = notifyId;
                this.writeId = writeId;
                this.descriptor = descriptor;
            }
        }

        /**
         * Candidate sets tried in order by setServices; the first service holding both
         * characteristics wins.
         */
        public final List<DeviceUUID> DEVICE_UUID_LIST = Arrays.asList(
                new DeviceUUID(BATTERY_SERVICES_UUID, BATTERY_NOTIFY_UUID, BATTERY_WRITE_UUID, BATTERY_DESCRIPTOR_1)
        );

        public void reset() {
            bleService = null;
            notifyCharacteristic = null;
            writeCharacteristic = null;
        }

        /**
         * Succeeds only when both the write and the notify characteristic exist in the service;
         * then it turns on notifications and marks the link connected.
         */
        private boolean findCharacteristic(BluetoothGattService service, DeviceUUID uuidDevice) {
            BluetoothGattCharacteristic write = service.getCharacteristic(UUID.fromString(uuidDevice.writeId));
            BluetoothGattCharacteristic notify = service.getCharacteristic(UUID.fromString(uuidDevice.notifyId));

            if (write != null && notify != null) {
                MLog.d(TAG,"found characteristics");
                bleService = service;
                writeCharacteristic = write;
                notifyCharacteristic = notify;
                notifyCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                // Turns on local delivery of notifications; the descriptor write below asks the
                // device to send them.
                mBluetoothGatt.setCharacteristicNotification(notifyCharacteristic, true);

                // The descriptor write is asynchronous and its completion is not awaited here.
                if (uuidDevice.descriptor != null) {
                    BluetoothGattDescriptor descriptor = notifyCharacteristic.
                            getDescriptor(UUID.fromString(uuidDevice.descriptor));
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        mBluetoothGatt.writeDescriptor(descriptor);
                        MLog.i(TAG,"setDescriptor:"+uuidDevice.descriptor);
                    }
                }

                // This is the only place connectState becomes STATE_CONNECTED, which releases the
                // wait loop in openConnection.
                TCBleAPI.this.setConnectState(STATE_CONNECTED);
                notifyState(OnStateChangeListener.STATE_CONNECTED);

                return true;
            }

            return false;
        }

        /**
         * If no candidate matches, the fields are cleared and the link is closed, so
         * openConnection keeps polling until its 20-second timeout.
         */
        public void setServices(BluetoothGatt gatt) {
            BluetoothGattService service;
            DeviceUUID uuidDevice;

            boolean found = false;
            for (int i = 0; i < DEVICE_UUID_LIST.size(); i++) {
                uuidDevice = DEVICE_UUID_LIST.get(i);

                service = gatt.getService(UUID.fromString(uuidDevice.serviceId));
                if (service != null) {
                    found = findCharacteristic(service, uuidDevice);
                    if (found) {
                        break;
                    }
                }
            }

            // bleService is set only by a successful findCharacteristic, so null means no
            // candidate matched.
            if (bleService == null) {
                this.reset();
                MLog.e(TAG, "don't find available characteristic, close connection");
                closeConnection();
            }
        }
    }
    
    
    /**
     * Runs on the Bluetooth callback thread and drives the connect sequence: connected, then
     * service discovery, then characteristic lookup.
     */
    private BluetoothGattCallback mCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic) {

            super.onCharacteristicChanged(gatt, characteristic);
            byte[] data = characteristic.getValue();
            // If the 2048-byte buffer lacks room, write rejects the whole notification and its
            // bytes are lost.
            mReader.write(data, 0, data.length);
            // A copy of each notification goes to the current handler as a hex string, with what
            // set to the last send type.
            if(mHandler != null)
            {
                Message msg=mHandler.obtainMessage();
                msg.obj= MLog.byteArrayToHexStr(characteristic.getValue());
                msg.what=mSendType;
                mHandler.sendMessage(msg);
            }
            MLog.d(TAG,"onCharacteristicChanged:>>>>>>  notifyChanged:"+MLog.byteArrayToHexStr(characteristic.getValue()));
            
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            MLog.d_bytes(TAG , "onCharacteristicRead" , characteristic.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                BluetoothGattCharacteristic characteristic, int status) {
            // Completions after closeConnection cleared mBluetoothGatt are ignored.
            if(mBluetoothGatt == null){
                return;
            }
            super.onCharacteristicWrite(gatt, characteristic, status);

            // Set whatever the status, so a failed write still lets writeBuffer send the next
            // packet.
            isBleSendFinish = true;
       }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                int newState) {
            // Only the GATT object owned now drives the state; events for older objects are
            // handled in the else branch.
            if (mBluetoothGatt != null && mBluetoothGatt.equals(gatt) ) {
                // The link is up but not yet usable, so the state stays STATE_CONNECTING until
                // characteristics are found.
                if(newState == BluetoothProfile.STATE_CONNECTED) {
                    setConnectState(STATE_CONNECTING);
                    MLog.d(TAG , "connect to GATT service.") ;
                    try {
                        Thread.sleep(200) ;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mBluetoothGatt.discoverServices();
                    return;
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    setConnectState(STATE_NONE);
                    MLog.d(TAG , "disconnect to GATT service.") ;
                    notifyState(OnStateChangeListener.STATE_TIME_OUT);
                    if (mOnDisConnectListener != null) {
                        mOnDisConnectListener.onDisConnect();
                    }
                    return;
                } else {
                    // Other states refresh the GATT cache and then fall through to closeConnection
                    // below.
                    MLog.e(TAG , "force stop when otherState = " + newState) ;
                    clearCache(gatt);
                }
            } else {
                // Old GATT objects are always disconnected and closed so they do not stay open.
                if (newState == BluetoothProfile.STATE_CONNECTED || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    MLog.d(TAG , "close last gatt not closed") ;
                } else {
                    MLog.e(TAG , "force stop when otherState = " + newState) ;
                    clearCache(gatt);
                }
                gatt.disconnect();
                gatt.close();
                return;
            }

            // Any other state of the current GATT ends here.
            // closeConnection(gatt) also resets connectState to STATE_NONE.
            closeConnection(gatt);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        	MLog.e(TAG, "onServicesDiscovered received: " + status) ;
            // Discovery results count only for the current GATT object and only on success;
            // otherwise nothing happens and openConnection runs into its timeout.
            if (mBluetoothGatt != null && mBluetoothGatt.equals(gatt)) {
                if(status == BluetoothGatt.GATT_SUCCESS) {
                    MLog.e(TAG, "onServicesDiscovered BluetoothGatt.GATT_SUCCESS ");
                    ble_connection.reset();
                    ble_connection.setServices(gatt);
                }
            }
        }

        // MTU results are only logged; packet size stays MAX_PACKET_SIZE.
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            MLog.e("liu"," onMtuChanged");
            if(status == BluetoothGatt.GATT_SUCCESS)
            {
                MLog.e("liu","onMtuChanged success MTU = " + mtu);
            }else
            {
                MLog.e("liu","onMtuChanged fail ");
            }
        }
    };

    /**
     * Linear byte buffer: write appends at writeIndex and read advances readIndex; consumed space
     * is regained only by flush. Example: after 2040 bytes written and read, a 20-byte write is
     * refused because 2040 + 20 > 2048.
     */
    public class BleReader {
        public static final int MAX_BUFFER_SIZE = 2048;
        private static final String TAG = "BlBuffer";
        public byte[] mBuffer = new byte[MAX_BUFFER_SIZE];
        private volatile int writeIndex = 0;
        private volatile int readIndex = 0;

        /**
         * Read without the lock; both indices are volatile and each is read once.
         */
        public int available() {
            return writeIndex - readIndex;
        }
        
        /**
         * Both indices go back to zero under the lock, so unread data is discarded.
         */
        public void flush() {
            synchronized (mBuffer) {
                writeIndex = 0;
                readIndex = 0;
            }
        }

        /**
         * All-or-nothing: copies exactly length bytes, or returns -1 without taking any when fewer
         * are buffered.
         */
        public int read(byte[] buffer, int offset, int length) {
            int actualLen = available();
            if (actualLen < length) {
                MLog.e(TAG , "read length must smaller than length can read");
                return -1;
            }

            synchronized (mBuffer) {
                System.arraycopy(mBuffer, readIndex, buffer, offset, length);
                readIndex += length;
                return length;
            }
        }
        
        public int read() {
            synchronized (mBuffer) {
                // returns the unsigned byte value so that 0xFF is not taken for the end marker
                if (readIndex < writeIndex) {
                    byte result =  mBuffer[readIndex];
                    readIndex++;
                    return result & 0xFF;
                }
                return -1;
            }
        }

        /**
         * Returns length on success or -1 when the data would pass the buffer end; no partial
         * write is made.
         */
        public int write(byte[] buffer, int offset, int length) {
            int writeLen = -1;
            synchronized (mBuffer) {
                // Checked against the absolute write position, not the unread count, because
                // consumed bytes are not reclaimed.
                if ((writeIndex + length <= MAX_BUFFER_SIZE)) {
                    System.arraycopy(buffer, offset, mBuffer, writeIndex, length);
                    writeLen = length;
                    writeIndex += length;
                } else {
                    MLog.e(TAG , "the sum of ret and length can't larger than " + MAX_BUFFER_SIZE);
                }
            }
            return writeLen;
        }
    }

    /**
     * Asks for an MTU of mBleMTU; the outcome arrives later in onMtuChanged, and the returned
     * value only says whether the request was queued.
     */
    private boolean requestMtu()
    {
        boolean mtu = false;
        if(mBluetoothGatt != null)
        {
            mtu = mBluetoothGatt.requestMtu(mBleMTU);
        }
        return mtu;
    }

    /**
     * Calls the hidden BluetoothGatt.refresh method by reflection to drop cached services; returns
     * its result, or false when gatt is null or the call throws.
     */
    private boolean clearCache(BluetoothGatt gatt) {
        if (gatt != null) {
            try {
                // An empty parameter list selects the no-argument refresh method.
                Method clearCache = gatt.getClass().getMethod("refresh", new Class[0]);
                if (clearCache != null) {
                    return ((Boolean) clearCache.invoke(gatt, new Object[0])).booleanValue();
                } else {
                    MLog.d(TAG , "clear gatt cache") ;
                }
            } catch (Exception e) {
                e.printStackTrace();
                MLog.e(TAG , "An exception occurred while refreshing device") ;
            }
        }
        return false;
    }
}
