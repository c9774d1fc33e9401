/*
 * Receives every GATT event for the singleton central and drives the connection sequence: on
 * connect it requests an MTU of 185, then discovers services, writes the password on a background
 * thread, verifies the reply, writes "$OpenFscAtEngine$" and reports the connection on
 * "$OK,Opened$". After that, notifications go to a pending OTA first, then to a pending network
 * setup, otherwise to mUiCallback. Disconnects with status 133 or 22 reconnect using the shared
 * connectCount, and others end in closeBluetooth. All state lives in the central's package-private
 * fields, which it reads and writes directly.
 */
package com.brinovia.wifi.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

public class GattCallback extends BluetoothGattCallback {
    private static final String TAG = "FscBleCentralApiImp";

    private final FscBleCentralApiImp central;

    public GattCallback(FscBleCentralApiImp central) {
        this.central = central;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        // Decoded with the platform default charset; this text is matched for the handshake, AT
        // mode and replies.
        String str = new String(characteristic.getValue());
        Log.e(TAG, "onCharacteristicChanged: 收到数据 " + str );
        // The first notification of a session is treated as the password reply: if it passes, it
        // is stored, the 5 s AT-mode timeout starts and AT mode is requested; otherwise the link
        // is dropped. It never reaches the UI.
        if (central.receivePasswordInfo == null) {
            if (central.mBrinoviaApiImp.verifyEncrypted(characteristic.getValue())) {
                central.receivePasswordInfo = str;
                central.sHandler.postDelayed(central.atCommandOut, 5000);
                // Written directly instead of through send(), so it skips the sendBytes lock and
                // busy wait.
                central.mWriteCharacteristic.setValue("$OpenFscAtEngine$");
                central.writeCharacteristic(central.mWriteCharacteristic);
            } else {
                central.disconnect();
            }
            return;
        }
        // AT mode is confirmed, and only now is the connection reported to the UI.
        if ("$OK,Opened$".equals(str)) {
            central.isAtCommand = true;
            central.mUiCallback.blePeripheralConnected(gatt, gatt.getDevice());
            return;
        }

        String b = FscBleCentralApiImp.toHexString(characteristic.getValue());
        // In OTA and network-setup modes, replies are not forwarded to packetReceived.
        if (central.mOtaCentralCallbacks != null) {
            if (str.contains("+LIP=")) {
                String ip = str.split("=")[1].split("\r\n")[0];
                if (ip.equals("0.0.0.0")) {
                    central.mOtaCentralCallbacks.onOtaNetworkIsNotConfigured();
                    central.mOtaCentralCallbacks = null;
                } else {
                    Log.e(TAG, "onCharacteristicChanged otaName ->" + central.otaName);
                    //如果使用IP地址OTA,则ota传入的是IP地址
                    if (central.otaName.matches(central.ipRegex)) {
                        central.ota(central.otaName);
                    } else { //如果使用DFU升级，则传入文件名称
                        central.otaDFU(central.otaName);
                    }

                    // onOtaStartConfig is reported as soon as the command is queued, and failure
                    // follows after 60 s unless a $OTA result arrives.
                    central.mOtaCentralCallbacks.onOtaStartConfig();
                    central.sHandler.postDelayed(central.otaFailRunnable, 60000);
                }
            } else if (str.contains("$OTA=1")) {
                central.sHandler.removeCallbacks(central.otaFailRunnable);
                central.mOtaCentralCallbacks.onOtaSuccess();
                central.mOtaCentralCallbacks = null;
            } else if (str.contains("$OTA=0")) {
                central.sHandler.removeCallbacks(central.otaFailRunnable);
                central.mOtaCentralCallbacks.onOtaFailure();
                central.mOtaCentralCallbacks = null;
            } else if (str.contains("$PROGRESS")) {
                // "$PROGRESS=42\r\n" gives "42".
                central.mOtaCentralCallbacks.onOtaProgress(str.split("=")[1].split("\r\n")[0]);
            }
        } else if (central.mFscNetworkCentralCallbacks != null) {
            if (str.contains("+LIP=")) {
                String ip = str.split("=")[1].split("\r\n")[0];
                if (!ip.equals("0.0.0.0")) {
                    central.sHandler.removeCallbacks(central.r);
                    central.sHandler.removeCallbacks(central.mRunnable);
                    central.mFscNetworkCentralCallbacks.success(ip);
                    central.mFscNetworkCentralCallbacks = null;
                }
            }
        } else {
            // Outside OTA and network setup, IP and version replies get their own callbacks, and
            // every notification, those included, also goes to packetReceived.
            if (str.contains("+LIP=")) {
                String ip = str.split("=")[1].split("\r\n")[0];
                central.mUiCallback.ipInformation(ip);
            } else if (str.contains("+VER")) {
                String version = str.split("=")[1].split("\r\n")[0];
                central.mUiCallback.versionInformation(version);
            }
            central.mUiCallback.packetReceived(gatt.getDevice(), str, b, characteristic.getValue());
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        String hexString = FscBleCentralApiImp.toHexString(characteristic.getValue());
        // Reports every write, including the password and "$OpenFscAtEngine$", whatever the
        // status.
        central.mUiCallback.packetSend(gatt.getDevice(), characteristic.getStringValue(0), hexString, characteristic.getValue());
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int i, int newState) {
        super.onConnectionStateChange(bluetoothGatt, i, newState);
        // Any state change cancels the delayed disconnect runnable.
        central.sHandler.removeCallbacks(central.runnable);
        central.logInfoIfCompile("status: " + i + ",newState: " + newState);
        Log.e(TAG, "status: " + i + ",newState: " + newState);

        // 状态 133 时释放 GATT 资源
        if (i == 133) {
            bluetoothGatt.close();
        }
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // Services are discovered only from onMtuChanged, so discovery waits for the MTU
            // exchange.
            bluetoothGatt.requestMtu(185);
            return;
        }
        if (newState != BluetoothProfile.STATE_DISCONNECTED) {
            return;
        }

        // Pending network and OTA sessions are dropped without a failure callback.
        central.sHandler.removeCallbacks(central.r);
        central.sHandler.removeCallbacks(central.mRunnable);
        central.mOtaCentralCallbacks = null;
        central.mFscNetworkCentralCallbacks =null;

        try {
            // Status 133 closes the link and reconnects after 200 ms on the main thread, and
            // status 22 closes and reconnects at once; both count against connectCount, giving six
            // reconnects (counts 0 to 5). After that, or for any other status, closeBluetooth
            // reports the disconnect.
            if (i == 133) {
                central.sHandler.post(() -> closeAndReconnect(bluetoothGatt));
                return;
            } else if (i == 22) {
                central.close(bluetoothGatt);
                if (central.connectCount <= 5) {
                    central.connectCount++;
                    // Reconnecting bypasses connectGatt, so receivePasswordInfo, isAtCommand and
                    // connectCount keep their values from the current session.
                    central.mBluetoothGatt = central.mBluetoothDevice.connectGatt(FscBleCentralApiImp.mContext, false, central.mBleCallback, BluetoothDevice.TRANSPORT_LE);
                    return;
                }
            }
            central.closeBluetooth(bluetoothGatt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMtuChanged(BluetoothGatt bluetoothGatt, int mtu, int i2) {
        super.onMtuChanged(bluetoothGatt, mtu, i2);
        // Discovery starts whatever the status, and maxPackgeSize becomes mtu minus 3, e.g. 185
        // gives 182.
        bluetoothGatt.discoverServices();
        central.maxPackgeSize = mtu - 3;
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // Status 0 is GATT_SUCCESS; for any other status the link stays open with no handshake and
        // no timeout started.
        if (status == 0) {
            central.getSupportedServices(gatt);
            // Relies on getSupportedServices having found a write characteristic; the 6 s
            // handshake timeout starts before the write is issued.
            central.mWriteCharacteristic.setValue(central.sendPasswordInfo);
            central.sHandler.postDelayed(central.mOnConnectTimeoutCallback, 6000);

            // Runs on its own thread so the busy-wait sleeps do not block this callback.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    writeWhenIdle();
                }
            });
            thread.start();
        }
    }

    /**
     * Same wait as sendBytes: it polls every 6 ms while the stack is busy, or sleeps 100 ms if the
     * check throws, then writes whatever value the characteristic holds at that moment.
     */
    private void writeWhenIdle() {
        try {
            while (central.isDeviceBusy()) {
                Thread.sleep(6);
            }
        } catch (Exception e) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }
        central.writeCharacteristic(central.mWriteCharacteristic);
    }

    /**
     * The 200 ms delay separates closing from opening the new connection.
     */
    private void closeAndReconnect(BluetoothGatt gatt) {
        central.close(gatt);
        central.sHandler.postDelayed(() -> reconnect(gatt), 200);
    }

    /**
     * Shares its budget with status 22; once the budget is used up, closeBluetooth on the
     * already-closed gatt reports the disconnect.
     */
    @SuppressLint("MissingPermission")
    private void reconnect(BluetoothGatt gatt) {
        if (central.connectCount <= 5) {
            central.connectCount++;
            central.mBluetoothGatt = central.mBluetoothDevice.connectGatt(FscBleCentralApiImp.mContext, false, central.mBleCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            central.closeBluetooth(gatt);
        }
    }
}
