/*
 * Acts as a singleton Bluetooth LE central that scans for peripherals, opens a GATT link, runs a
 * password handshake and then sends AT text commands to a Wi-Fi module. Callers first call
 * getInstance(Context), then initialize() to obtain the adapter and the encryption helper, and
 * then setCallbacks(). connect() prepares sendPasswordInfo and hands off to connectGatt(), and
 * GattCallback drives the rest: it picks the characteristics, writes the password and enables AT
 * mode. Commands go through send(), which starts a thread that runs sendBytes(). Timeouts for
 * scanning, the handshake, AT mode, network setup and OTA all run as runnables on the main-looper
 * handler sHandler, and removeCallbacks on that handler cancels them.
 */
package com.brinovia.wifi.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Keep;

import com.brinovia.encrypted.controler.FscEncryptApi;
import com.brinovia.encrypted.controler.FscEncryptApiImp;
import com.brinovia.wifi.bean.BluetoothDeviceWrapper;
import com.brinovia.wifi.bean.FeasyBeacon;
import com.brinovia.wifi.utils.LogUtil;
import com.brinovia.wifi.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

/**
 * The implementation of the FscBleCentralApi
 */
public class FscBleCentralApiImp implements FscBleCentralApi {

    private static final String TAG = "FscBleCentralApiImp";
    /**
     * Target of the pending OTA, either an IP address (when it matches ipRegex) or a file path;
     * startOTA sets it and GattCallback reads it when the device reports its IP.
     */
    String otaName;

    /**
     * Assigned by initialize(); it produces the password bytes written after service discovery and
     * checks the device's first reply.
     */
    FscEncryptApi mBrinoviaApiImp;

    /**
     * Non-null only while a setNetwork request waits for a non-zero IP; success, the timeout
     * runnable and disconnect all clear it.
     */
    FscNetworkCentralCallbacks mFscNetworkCentralCallbacks;
    /**
     * ip匹配正则表达式
     */
    String ipRegex = "((25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))";

    /**
     * 15000 ms, used as the scan length when startScan gets 0 and as the network-setup timeout in
     * setNetwork.
     */
    private final int SCAN_TIME_OUT = 15000;

    /**
     * The application context
     */
    static Context mContext;

    /**
     * The singleton instance of FscBleCentralApiImp
     */
    private static FscBleCentralApiImp instance;

    /**
     * Filled by initialize() only when mContext is set; methods that use the adapter need that
     * call to have happened first.
     */
    private BluetoothManager mBluetoothManager;

    private BluetoothAdapter mBluetoothAdapter;

    /**
     * The callbacks which handle all the Brinovia CMD results.
     */
    FscBleCentralCallbacks mUiCallback;

    /**
     * Non-null only during an OTA started by startOTA; while it is set, GattCallback routes
     * notifications to OTA handling instead of mUiCallback.
     */
    FscOtaCentralCallbacks mOtaCentralCallbacks;

    /**
     * 停止扫描
     */
    public Runnable stopScanRunnable = () -> {
        Log.e(TAG, "ly: 停止扫描定时器生效");
        // Posted by startScan so the scan ends after the requested time; stopScan removes it so a
        // manual stop is not followed by a second one.
        stopScan();
    };

    /**
     * Bluetooth Profile Proxy Object
     */
    BluetoothGatt mBluetoothGatt;

    /**
     * Chosen in getSupportedServices; while it is null, send() drops data, and GattCallback writes
     * the password into it first.
     */
    BluetoothGattCharacteristic mWriteCharacteristic = null;

    /**
     * Set in connectGatt and cleared in closeBluetooth; isConnect() checks only this, so it is
     * already true while the link and handshake are still being set up.
     */
    BluetoothDevice mBluetoothDevice;

    /**
     * True for connections made with a password; the delayed disconnect runnable then clears
     * isPinError first.
     */
    private boolean isBeacon = false;

    /**
     * Passed to blePeripheralDisconnected in closeBluetooth and reset to false right after.
     */
    private boolean isPinError = false;

    /**
     * Reconnect attempts for the current session; connectGatt resets it to 0, and GattCallback
     * retries while it is at most 5, which allows six retries for status 133 and 22 combined.
     */
    int connectCount;

    private final int maxConnectCount = 5;

    private byte[] take = new byte[]{};

    /**
     * Set in onMtuChanged to mtu minus 3; if the requested 185 is granted, it is 182.
     */
    int maxPackgeSize = 0;

    /**
     * Main-looper handler that runs every timer here; calling removeCallbacks on it is the only
     * way a timeout is cancelled.
     */
    final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * 是否进入 AT 模式
     */
    boolean isAtCommand = false;

    /**
     * Disconnects when the device has not answered the password handshake in time.
     */
    @Keep
    public Runnable mOnConnectTimeoutCallback = new Runnable() {
        @Override
        public void run() {
            // receivePasswordInfo is set only when the device's reply passes verifyEncrypted, so
            // null here means no valid reply arrived within the 6 s that onServicesDiscovered
            // allows.
            if (receivePasswordInfo == null) {
                disconnect();
            }
        }
    };

    /**
     * Preferred service with fixed notify (fff1) and write (fff2) characteristics; when it is
     * absent, getSupportedServices picks characteristics by their properties instead.
     */
    private final UUID SERVER_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private final UUID NOTIFY_CHARA_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private final UUID WRITE_CHARA_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * Client characteristic configuration descriptor, written with ENABLE_NOTIFICATION_VALUE to
     * turn notifications on.
     */
    private final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public Runnable runnable = () -> {
        // For password connections, isPinError is cleared so the disconnect callback reports
        // false.
        if (isBeacon) {
            isPinError = false;
        }
        Log.e(TAG, "断开连接 1");
        disconnect();
    };
    /**
     * 每隔一秒获取ip
     */
    public Runnable r = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "run: 获取ip");
            getIp();
            // Reposts itself each second, sending AT+LIP, until mRunnable, disconnect, a non-zero
            // IP reply or a new setNetwork removes it.
            sHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Keeps the last characteristic with NOTIFY and the last with WRITE in the service, and one
     * that has both flags counts for both. Only when both exist are notifications enabled and the
     * write characteristic stored, so a service lacking either leaves an earlier choice untouched.
     */
    private void getBrinoviaCharacteristic(BluetoothGatt gatt, BluetoothGattService service) {
        BluetoothGattCharacteristic write_characteristic = null;
        BluetoothGattCharacteristic notification_characteristic = null;
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            if (characteristic != null) {
                try {
                    int properties =
                            characteristic.getProperties();
                    if ((properties &
                            BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0x0) {
                        notification_characteristic = characteristic;
                    }
                    if ((properties &
                            BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                        write_characteristic = characteristic;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        if (write_characteristic != null && notification_characteristic != null) {
            updateGattDescriptor(gatt, notification_characteristic, true, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            this.mWriteCharacteristic = write_characteristic;
        }
    }

    /**
     * Creates the instance on first use; this overload leaves mContext as it is, so initialize()
     * still needs a context from the other overload.
     */
    public static FscBleCentralApiImp getInstance() {
        if (instance == null) {
            instance = new FscBleCentralApiImp();
        }
        return instance;
    }

    /**
     * Overwrites mContext on every call, even when the instance already exists.
     */
    public static FscBleCentralApiImp getInstance(Context mmContext) {
        mContext = mmContext;
        if (instance == null) {
            instance = new FscBleCentralApiImp();
        }
        return instance;
    }

    /**
     * Invokes the non-public refresh() method of BluetoothGatt by reflection; if the lookup or the
     * call throws, the exception is only printed.
     */
    private static void bluetoothGattRefresh(BluetoothGatt gatt) {
        try {
            Method refresh = gatt.getClass().getMethod("refresh", new Class[0]);
            boolean refreshed = (Boolean) refresh.invoke(gatt, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private FscBleCentralApiImp() {

    }

    /**
     * Calls toString on the argument, so it must not be null.
     */
    final void logInfoIfCompile(Object mObject) {
        LogUtil.i(TAG, mObject.toString());
    }

    /**
     * Final teardown when no reconnect follows: it cancels the handshake timeout, refreshes and
     * closes the GATT, and clears the write characteristic and the device, so send() does nothing
     * and isConnect() is false afterwards. isPinError is read before it is reset, and mUiCallback
     * must already be set.
     */
    final void closeBluetooth(BluetoothGatt gatt) {
        isBeacon = false;
        sHandler.removeCallbacks(mOnConnectTimeoutCallback);
        bluetoothGattRefresh(gatt);
        close(gatt);
        take = null;
        mWriteCharacteristic = null;
        mBluetoothDevice = null;
        mUiCallback.blePeripheralDisconnected(gatt, gatt.getDevice(), isPinError);
        isPinError = false;
    }



    /**
     * Reads the private mDeviceBusy flag of BluetoothGatt by reflection; callers treat any
     * exception, such as a missing field or a null mBluetoothGatt, as a reason to sleep 100 ms and
     * write anyway.
     */
    final boolean isDeviceBusy() throws IllegalAccessException, NoSuchFieldException {
        Field field = mBluetoothGatt.getClass().getDeclaredField("mDeviceBusy");
        field.setAccessible(true);
        return (Boolean) field.get(mBluetoothGatt);
    }

    final void ota(String ip) {
        Log.e(TAG, "ota ip -> " + ip);
        // Builds "AT+OTA=0,<ip>,8082\r\n"; the 0 and the port 8082 are fixed.
        String otaCommand = "AT+OTA=" + 0 + "," + ip + "," + 8082 + "\r\n";
        send(otaCommand.getBytes());
    }

    final void otaDFU(String otaFilePath) {
        Log.e(TAG, "otaDFU dfuName -> " + otaFilePath);

        // The path is sent as is after "AT+OTA=", without the 0 and port that ota() adds.
        String otaDfuCommand = "AT+OTA=" + otaFilePath + "\r\n";
        send(otaDfuCommand.getBytes());
    }

    /**
     * Synchronized so that concurrent send() threads write one at a time: each sets the value,
     * polls every 6 ms until the stack is not busy (or sleeps 100 ms if the check throws) and then
     * writes. The lock serialises writes but does not fix their order.
     */
    private synchronized void sendBytes(byte b[]) {
        BluetoothGattCharacteristic characteristic = mWriteCharacteristic;
        if (characteristic == null) {
            return;
        }
        characteristic.setValue(b);
        try {
            while (isDeviceBusy()) {
                Thread.sleep(6);
            }
        } catch (Exception e) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }
        writeCharacteristic(characteristic);
    }

    /**
     * Without the fff0 service, every other service is scanned except those whose UUID characters
     * 4 to 8 read "180a", e.g. "0000180a-0000-1000-8000-00805f9b34fb"; later services can override
     * what earlier ones chose.
     */
    final void getSupportedServices(BluetoothGatt gatt) {
        BluetoothGattService bluetoothGattService = gatt.getService(SERVER_UUID);
        if (bluetoothGattService == null) {
            for (BluetoothGattService service : gatt.getServices()) {
                if (service == null) {
                    continue;
                }
                String s = service.getUuid().toString().substring(4, 8).toLowerCase(Locale.ROOT);
                if (!"180a".equals(s)) {
                    getBrinoviaCharacteristic(gatt, service);
                }

            }
        } else {
            mWriteCharacteristic = bluetoothGattService.getCharacteristic(WRITE_CHARA_UUID);
            updateGattDescriptor(gatt, bluetoothGattService.getCharacteristic(NOTIFY_CHARA_UUID), true,
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }
    }

    public Runnable otaFailRunnable = () -> {
        // Posted for 60 s once the OTA command is sent; a $OTA=1 or $OTA=0 reply removes it,
        // otherwise it reports failure and ends the OTA session.
        FscOtaCentralCallbacks callbacks = this.mOtaCentralCallbacks;
        if (callbacks != null) {
            callbacks.onOtaFailure();
            this.mOtaCentralCallbacks = null;
        }
    };

    /**
     * 设置网络超时：取消获取ip的定时器
     */
    public Runnable mRunnable = () -> {
        // Posted 15 s after setNetwork: it stops the IP polling and reports failure once, and
        // clearing the callback means a later +LIP reply goes to mUiCallback.ipInformation
        // instead.
        Log.e(TAG, "取消获取ip的定时器");
        sHandler.removeCallbacks(r);
        FscNetworkCentralCallbacks callbacks = this.mFscNetworkCentralCallbacks;
        if (callbacks != null) {
            callbacks.failure();
            this.mFscNetworkCentralCallbacks = null;
        }
    };

    private final BluetoothAdapter.LeScanCallback mDeviceFoundCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {
            // Handles legacy scan reports the same way as mScanCallback: parse errors are printed,
            // and the finally block still reports the device.
            BluetoothDeviceWrapper bluetoothDeviceWrapper = new BluetoothDeviceWrapper(bluetoothDevice, (int) rssi);
            try {
                FeasyBeacon beacon = Utils.getBeacon(bytes);
                if (beacon != null) {
                    bluetoothDeviceWrapper.setBeacon(beacon);
                }
                bluetoothDeviceWrapper.setLocationName(Utils.getLocationName(bytes));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mUiCallback.blePeripheralFound(bluetoothDeviceWrapper, rssi, bytes);
            }
        }
    };

    /**
     * A single GattCallback serves every connectGatt call, reconnects included, so all connection
     * events reach the same handler bound to this singleton.
     */
    final BluetoothGattCallback mBleCallback = new GattCallback(this);

    /**
     * Disconnects when the AT mode was not opened in time.
     */
    final Runnable atCommandOut = () -> {
        // Posted 5 s after the password reply is verified; if "$OK,Opened$" has not set
        // isAtCommand by then, the link is dropped.
        if (!isAtCommand) {
            disconnect();
        }
    };

    /**
     * Gives two uppercase hex digits and a space per byte, e.g. {0x0A, (byte) 0xFF} gives "0A FF "
     * with a trailing space; negative bytes print unsigned.
     */
    static String toHexString(byte input[]) {
        StringBuilder sb = new StringBuilder(input.length);
        for (byte b : input) {
            String hex = String.format("%02x ", b).toUpperCase();
            sb.append(hex);
        }
        return sb.toString();
    }

    private void unpairDevice(BluetoothDevice device) {
        try {
            // Calls the non-public removeBond() by reflection; failures are only printed.
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.setAccessible(true);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    private void updateGattDescriptor(BluetoothGatt bluetoothGatt,
                                      BluetoothGattCharacteristic characteristic, boolean z, byte[] data) {
        // Notifications are enabled locally first. Only if that succeeds is data written to the
        // client configuration descriptor of the characteristic.
        if (mBluetoothGatt.setCharacteristicNotification(characteristic, z)) {
            List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
            // With no descriptors, or none matching the 2902 UUID, notifications are enabled only
            // on the local side.
            if (descriptors != null && descriptors.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptors) {
                    if (CLIENT_CONFIG_UUID.equals(descriptor.getUuid())) {
                        descriptor.setValue(data);
                        bluetoothGatt.writeDescriptor(descriptor);
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    final void writeCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        // Skips silently when there is no GATT or characteristic; if the write throws, the link is
        // disconnected.
        if (mBluetoothGatt != null && bluetoothGattCharacteristic != null) {
            try {
                mBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            } catch (Exception e) {
                e.printStackTrace();
                disconnect();
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void close(BluetoothGatt bluetoothGatt) {
        // Null-safe, so it can be called before any connection exists.
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
    }

    @Override
    public boolean connect(String deviceAddress) {
        // Password-free connection: the handshake bytes come from getEncrypted(). It returns true
        // at once, while the connection itself completes later through GattCallback.
        isBeacon = false;
        sendPasswordInfo = mBrinoviaApiImp.getEncrypted();
        BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(deviceAddress);
        connectGatt(remoteDevice);
        return true;
    }

    /**
     * Handshake bytes written once services are discovered; both connect overloads set them before
     * calling connectGatt.
     */
    byte[] sendPasswordInfo;

    /**
     * Null until a notification passes verifyEncrypted; GattCallback treats every notification
     * before that as the handshake reply.
     */
    String receivePasswordInfo;

    @SuppressLint("MissingPermission")
    public void connectGatt(BluetoothDevice device) {
        try {
            // Resets the per-session state and cancels any pending handshake timeout before the
            // new link opens, so leftovers from an earlier connection cannot act on it; any
            // exception, such as a null device, is only printed.
            this.take = new byte[]{};
            this.connectCount = 0;
            isAtCommand = false;
            receivePasswordInfo = null;
            sHandler.removeCallbacks(mOnConnectTimeoutCallback);
            close(mBluetoothGatt);
            mBluetoothGatt = device.connectGatt(mContext, false, mBleCallback, BluetoothDevice.TRANSPORT_LE);
            mBluetoothDevice = device;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    @SuppressLint("MissingPermission")
    public void disconnect() {
        // Only requests the disconnect; closing and the UI callback follow later in
        // onConnectionStateChange. Pending OTA and network sessions are dropped without a failure
        // callback.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
        sHandler.removeCallbacks(atCommandOut);
        sHandler.removeCallbacks(runnable);
        sHandler.removeCallbacks(r);
        sHandler.removeCallbacks(mRunnable);

        mOtaCentralCallbacks = null;
        mFscNetworkCentralCallbacks = null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean enabled() {
        // Returns the adapter's enable() result, which only says whether enabling started.
        return mBluetoothAdapter.enable();
    }

    @Override
    public void getDhcp() {
        // Like every command below, it is fire-and-forget; any reply comes back as a notification
        // handled in GattCallback.
        send("AT+DHCP\r\n".getBytes());
    }

    @Override
    public void getIp() {
        // The "+LIP=" reply drives the OTA start, network-setup success or ipInformation,
        // depending on which callback is pending.
        send("AT+LIP\r\n".getBytes());
    }

    @Override
    public void getMac() {
        send("AT+MAC\r\n".getBytes());
    }

    @Override
    public void getVer() {
        send("AT+VER\r\n".getBytes());
    }

    @Override
    public void getVersion() {
        // Sends the same command as getVer(); a "+VER" reply is forwarded to versionInformation.
        send("AT+VER\r\n".getBytes());
    }

    @Override
    public void initialize() {
        // Does nothing without mContext; once the manager and adapter are found they are kept.
        if (mContext != null) {
            if (mBluetoothManager == null) {

                mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            }

            if (mBluetoothAdapter == null) {

                mBluetoothAdapter = mBluetoothManager.getAdapter();
            }

            mBrinoviaApiImp = FscEncryptApiImp.getInstance();
        }
    }

    @Override
    public boolean isBtEnabled() {
        return mBluetoothAdapter.isEnabled();
    }

    @Override
    public boolean isConnect() {
        return mBluetoothDevice != null;
    }

    @Override
    public void reset() {
        send("AT+RESTORE\r\n".getBytes());
    }

    @Override
    public boolean send(byte[] data) {
        // Returns true even when nothing is sent because no write characteristic is known; each
        // call starts its own thread.
        if (mWriteCharacteristic != null) {
            new Thread(() -> sendBytes(data)).start();
        }
        return true;
    }

    @Override
    public void setBroker(String broker) {
        send(("AT+BROKER=" + broker + "\r\n").getBytes());
    }

    @Override
    public void setCallbacks(FscBleCentralCallbacks callbacks) {
        // A null argument installs FscBleCentralCallbacksImp, so mUiCallback is non-null
        // afterwards; scan and GATT callbacks call it directly, so this must run before either
        // starts.
        if (callbacks != null) {
            this.mUiCallback = callbacks;
        } else {
            this.mUiCallback = new FscBleCentralCallbacksImp();
        }
    }

    @Override
    public void setCert(String cert) {
        send(("AT+CERT=" + cert + "\r\n").getBytes());
    }

    @Override
    public void setDhcp(@NotNull boolean t) {
        // true sends AT+DHCP=1 and false sends AT+DHCP=0.
        if (t) {
            send("AT+DHCP=1\r\n".getBytes());
        } else {
            send("AT+DHCP=0\r\n".getBytes());
        }

    }

    @Override
    public void setDns(String dns) {
        send(("AT+DNS=" + dns + "\r\n").getBytes());
    }

    @Override
    public void setGw(String gw) {
        send(("AT+GW=" + gw + "\r\n").getBytes());
    }

    @Override
    public void setIp(@NotNull String ip) {
        send(("AT+SIP=" + ip + "\r\n").getBytes());
    }

    @Override
    public void setKey(String key) {
        send(("AT+KEY=" + key + "\r\n").getBytes());
    }

    @Override
    public void setMask(String mask) {
        send(("AT+MASK=" + mask + "\r\n").getBytes());
    }

    @Override
    public void setNetwork(String ssid, String pwd, FscNetworkCentralCallbacks mFscNetworkCentralCallbacks) {
        Log.e("FscBleCentralApiImp", "setNetwork: --------------------------");
        this.mFscNetworkCentralCallbacks = mFscNetworkCentralCallbacks;
        // An empty password sends "AT+RAP=<ssid>" with no comma.
        if (pwd.isEmpty()) {
            send(("AT+RAP=" + ssid + "\r\n").getBytes());
        } else {
            send(("AT+RAP=" + ssid + "," + pwd + "\r\n").getBytes());
        }

        // Old timers are removed first, so repeated calls do not stack pollers; polling starts
        // after 1 s and fails after 15 s. While an OTA callback is set, GattCallback routes the
        // +LIP replies to OTA handling instead.
        sHandler.removeCallbacks(r);
        sHandler.removeCallbacks(mRunnable);
        sHandler.postDelayed(r, 1000);
        sHandler.postDelayed(mRunnable, SCAN_TIME_OUT);
    }

    @Override
    public void setPort(String port) {
        send(("AT+PORT=" + port + "\r\n").getBytes());
    }

    @Override
    public void setReboot() {
        send("AT+REBOOT\r\n".getBytes());
    }

    @Override
    public void setTopic(String topic) {
        send(("AT+TOPIC=" + topic + "\r\n").getBytes());
    }

    @Override
    public void startOTA(String path, FscOtaCentralCallbacks callbacks) {
        this.mOtaCentralCallbacks = callbacks;
        this.otaName = path;
        getIp();
    }


    @SuppressLint("MissingPermission")
    @Override
    public void startScan(Long time) {
        if (stopScanRunnable != null) {
            // Cancelling the pending auto-stop means a restart extends the scan rather than ending
            // early.
            sHandler.removeCallbacks(stopScanRunnable);
        }
        Log.e(TAG, "startScan:    ");
        Log.e(TAG, "startScan: 开始扫描1");
        // No filters are used, so every advertiser is reported to mScanCallback.
        mBluetoothAdapter.getBluetoothLeScanner().startScan(null, mScanSettings, mScanCallback);
        // time is unboxed here, so it must not be null; startScan(0L) stops after 15000 ms and
        // startScan(5000L) stops after 5000 ms.
        if (time == 0) {
            sHandler.postDelayed(stopScanRunnable, SCAN_TIME_OUT);
        } else {
            sHandler.postDelayed(stopScanRunnable, time);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void stopScan() {
        Log.e(TAG, "stopScan: 停止扫描  ");
        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        // getBluetoothLeScanner() returns null while Bluetooth is off.
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
        if (stopScanRunnable != null) {
            sHandler.removeCallbacks(stopScanRunnable);
        }
    }

    /**
     * Only onScanResult does any work; batch results and failures just defer to the base class.
     */
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            BluetoothDevice bluetoothDevice = result.getDevice();
            int rssi = result.getRssi();
            ScanRecord scanRecord = result.getScanRecord();
            byte[] bytes = scanRecord.getBytes();

            BluetoothDeviceWrapper bluetoothDeviceWrapper = new BluetoothDeviceWrapper(bluetoothDevice, (int) rssi);
            try {
                FeasyBeacon beacon = Utils.getBeacon(bytes);
                if (beacon != null) {
                    bluetoothDeviceWrapper.setBeacon(beacon);
                }
                bluetoothDeviceWrapper.setLocationName(Utils.getLocationName(bytes));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Every result reaches the UI even when beacon or name parsing throws; the wrapper
                // keeps whatever was set before the exception.
                mUiCallback.blePeripheralFound(bluetoothDeviceWrapper, rssi, bytes);
            }

        }
    };

    /**
     * Low-latency mode with a report delay of 0 delivers each result at once through onScanResult
     * rather than in batches.
     */
    private ScanSettings mScanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setReportDelay(0).build();

    @Override
    public boolean connect(String address, String password) {
        // A non-null password must parse as an int and be 1 to 6 characters long, else false is
        // returned without connecting: "123456" passes, while "1234567" and "abc" fail; "-12"
        // passes because Integer.valueOf accepts a sign. A null password skips both checks.
        if (password != null) {
            try {
                Integer.valueOf(password);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            if (password.length() == 0 || password.length() > 6) {
                return false;
            }
        }
        isBeacon = true;
        sendPasswordInfo = mBrinoviaApiImp.getBeaconEncrypted(address, password);
        BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(address);
        connectGatt(remoteDevice);
        return true;
    }
}
