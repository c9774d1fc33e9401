/*
 * Keeps a list of nearby named Bluetooth devices for a listener. The list is filled either by
 * classic discovery broadcasts or by BLE scan callbacks, depending on the mode chosen at
 * construction. scanBluetoothList registers the broadcast receiver once and starts a scan;
 * stopScan unregisters it, cancels the scan and empties both lists. Devices whose name is still
 * empty are parked in a second list that only remembers signal strength, so a later name lets them
 * move to the main list with their earlier RSSI. Custom connection broadcasts rewrite per-device
 * status text, and every change is pushed to the listener along with the same live list object.
 */
package com.evtavo.connect.physics.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.evtavo.connect.R;
import com.evtavo.connect.physics.bluetooth.ble.BluetoothLeScannerManager;
import com.evtavo.connect.physics.entity.BluetoothListDto;
import com.evtavo.connect.physics.impl.IPhysics;
import com.evtavo.connect.physics.listener.OnBluetoothListener;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat;

import java.util.ArrayList;
import java.util.Set;

@SuppressLint({"MissingPermission"})
public class BluetoothScanManager {
    private static final String TAG = "BluetoothScanManager";
    private Context mmContext;
    private BluetoothAdapter mBluetoothAdapter;
    // Fixed in the constructor. It decides whether a scan uses the BLE manager or adapter
    // discovery, and which actions the receiver listens to.
    private boolean mIsBLE;
    private OnBluetoothListener mmListener;

    // Set to false at each scan start and to true after stopScan. Only isStopScan reads it; the
    // receiver ignores it.
    private boolean mIsStopScan;
    // Main list of devices with a non-empty name. Entries stay unique by address because
    // setListDto updates in place. The same object is handed to the listener and returned by
    // getBluetoothList.
    private ArrayList<BluetoothListDto> mDevicesArrayList;
    //Bluetooth不匹配列表主要用于扫描信号强度缓存列表
    private ArrayList<BluetoothListDto> mNoMatchedDevicesArrayList;
    private BluetoothLeScannerManager mBluetoothLeScannerManager;
    // When true, each classic discovery is seeded with bonded devices before the inquiry starts.
    private boolean mIsNeedIncludePairedDevice;
    // Prevents double registration of the receiver; set in scanBluetoothList and cleared in
    // stopScan.
    private boolean mIsRegeisterBroadcast;

    // Defaults to classic discovery with bonded devices included.
    public BluetoothScanManager(Context context) {
        this(context, false);
    }

    public BluetoothScanManager(Context act, boolean isBLE) {
        this(act, isBLE, true);
    }

    public BluetoothScanManager(Context act, boolean isBLE, boolean isNeedIncludePairedDevice) {
        this.mIsBLE = isBLE;
        mmContext = act;

        // enable is asynchronous, so in classic mode with the receiver registered, the later
        // ACTION_STATE_CHANGED to STATE_ON restarts discovery.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
        mDevicesArrayList = new ArrayList<>();
        mNoMatchedDevicesArrayList = new ArrayList<>();
        if (this.mIsBLE) {
            // The BLE manager exists only in BLE mode, and scanBluetoothList and stopScan use it
            // only when mIsBLE is true.
            mBluetoothLeScannerManager = new BluetoothLeScannerManager(mBluetoothAdapter, mBluetoothLeScannerManagerCallBack);
        } else {
            mBluetoothLeScannerManager = null;
        }
        mIsNeedIncludePairedDevice = isNeedIncludePairedDevice;
        mIsRegeisterBroadcast = false;
        mIsStopScan = false;
    }


    /**
     * 进行过滤匹配规则
     *
     * @return true or false
     */
    private boolean matchFilterRule(BluetoothDevice device) {
        // The only rule is a non-empty name. getName can be empty at discovery time and filled
        // later, which is why unmatched devices are cached rather than dropped.
        String deviceName = device.getName();
        return !TextUtils.isEmpty(deviceName);
    }

    /**
     * 注册蓝牙广播用于查看扫描数据
     */
    private void regeisterBroadcast() {
        MLog.i(TAG, "BluetoothScanManager register Receiver");
        IntentFilter intentFilter = new IntentFilter();
        // Discovery actions are added only in classic mode. In BLE mode, results arrive through
        // mBluetoothLeScannerManagerCallBack, and this receiver only sees the connection
        // broadcasts.
        if (!mIsBLE) {
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_NAME_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        }
        //扩展广播
        intentFilter.addAction("action.bt.device.con.coning");
        intentFilter.addAction("action.bt.device.con.success");
        intentFilter.addAction("action.bt.device.con.fail");
        intentFilter.addAction("action.bt.device.con.lost");
        intentFilter.addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_FAIL);
        // stopScan undoes this with unregisterReceiver on the same context and receiver.
        ReceiverRegisterCompat.INSTANCE.registerReceiver(mmContext, mmReceiver, intentFilter);
    }

    // Every branch reads or mutates the shared lists and reports to mmListener when one is set.
    private final BroadcastReceiver mmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //蓝牙广播
            if (MLog.isDebug)
                MLog.w(TAG, "action=" + action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String deviceName = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
                // The broadcast must carry a non-empty EXTRA_NAME, but the filter checks
                // device.getName(), which can differ. Such a device goes to the unmatched cache
                // with its RSSI. A missing RSSI extra becomes Short.MIN_VALUE.
                if (!TextUtils.isEmpty(deviceName)) {
                    short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                    if (bluetoothDevice != null) {
                        boolean isPaired = bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED;
                        if (matchFilterRule(bluetoothDevice)) {
                            setListDto(bluetoothDevice, rssi, isPaired, true);
                        } else {
                            setNoMatchedListDto(bluetoothDevice, rssi, isPaired, true);
                        }
                        if (MLog.isDebug)
                            MLog.d(TAG, String.format(" Devices name=%s address=%s," +
                                            "deviceName=%s, rssi=%d,isPair=%b", bluetoothDevice.getName(),
                                    bluetoothDevice.getAddress(), deviceName, rssi, isPaired));
                    }
                }
            } else if (BluetoothDevice.ACTION_NAME_CHANGED.equals(action)) {
                // The RSSI is not overwritten here. A new main entry copies it from the unmatched
                // cache: for example, a device found with empty getName at -58 is cached, and when
                // this broadcast later brings the name, it enters the main list with -58.
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                boolean isPaired = false;
                if (bluetoothDevice != null) {
                    if (matchFilterRule(bluetoothDevice)) {
                        isPaired = bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED;
                        setListDto(bluetoothDevice, Short.MIN_VALUE, isPaired, false);
                    }
                    if (MLog.isDebug)
                        MLog.d(TAG, " ACTION_NAME_CHANGED Devices name=" + bluetoothDevice.getName() + ",address=" +
                                bluetoothDevice.getAddress() + ",isPair=" + isPaired);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if (MLog.isDebug)
                    MLog.d(TAG, "BluetoothAdapter ACTION_DISCOVERY_FINISHED");
                if (mmListener != null)
                    mmListener.onBluetoothScanFinish();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing state extra counts as STATE_OFF and is ignored. Only a switch to ON
                // restarts discovery, which also clears both lists.
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_ON) {
                    if (MLog.isDebug)
                        MLog.d(TAG, "BluetoothAdapter ACTION_STATE_CHANGED STATE_ON and EXTRA_PREVIOUS_STATE="
                                + intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF));
                    startDiscovery();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                if (MLog.isDebug)
                    MLog.d(TAG, "BluetoothAdapter ACTION_DISCOVERY_STARTED");
                if (mmListener != null) {
                    mmListener.onBluetoothScanStart();
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (MLog.isDebug)
                    MLog.d(TAG, "ACTION_BOND_STATE_CHANGED name=" +
                            device.getName() + " address=" + device.getAddress());
            } else if ("action.bt.device.con.coning".equals(action) || "action.bt.device.con.success".equals(action)
                    || "action.bt.device.con.fail".equals(action) || "action.bt.device.con.lost".equals(action)) {
                // For the four custom actions, the bundle is expected to be present. The fail
                // action changes no status text; the listener just receives the bundle's type with
                // the current list.
                Bundle bundle = intent.getBundleExtra("customBluetoothBroadcastIntentExtraBundle");
                if (!"action.bt.device.con.fail".equals(action)) {
                    setBTConnectStatus(bundle.getParcelable("bluetoothDevice"),
                            bundle.getString("status"), true);
                }
                if (mmListener != null) {
                    mmListener.onBluetooth(mBluetoothAdapter, bundle.getInt("type"),
                            mDevicesArrayList, null);
                }
                // The connected address comes from the intent's own EXTRA_DEVICE, not from the
                // bundle, and is an empty string when that extra is absent.
                if ("action.bt.device.con.success".equals(action)) {
                    if (mmListener != null) {
                        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (bluetoothDevice != null) {
                            mmListener.onBluetoothConnSuccess(bluetoothDevice.getAddress());
                        } else {
                            mmListener.onBluetoothConnSuccess("");
                        }
                    }
                } else if ("action.bt.device.con.coning".equals(action)) {
                    setBTConnectStatus(bundle.getParcelable("bluetoothDevice"),
                            bundle.getString("status"), true);
                }
            } else if (IPhysics.ACTION_DPU_DEVICE_CONNECT_FAIL.equals(action)) {
                // This overload compares the "deviceName" extra against each entry's address. The
                // listener then gets code 180 with a null list.
                setBTConnectStatus(intent.getStringExtra("deviceName"),
                        mmContext.getString(R.string.bluetooth_connect_fail));
                if (mmListener != null) {
                    mmListener.onBluetooth(mBluetoothAdapter, 180, null, null);
                }
            }
        }
    };

    //BLE 扫描数据回调
    private BluetoothLeScannerManager.BluetoothLeScannerManagerCallBack mBluetoothLeScannerManagerCallBack = new BluetoothLeScannerManager.BluetoothLeScannerManagerCallBack() {
        // BLE results are always recorded as unpaired, and unnamed ones are dropped rather than
        // cached, so nothing fills the unmatched list in BLE mode.
        @Override
        public void onScanResult(BluetoothDevice bluetoothDevice, int rssi) {
            if (MLog.isDebug)
                MLog.d(TAG, "onScanResult = bluetoothDevice " + bluetoothDevice.getName());
            if (bluetoothDevice != null) {
                if (matchFilterRule(bluetoothDevice)) {
                    setListDto(bluetoothDevice, rssi, false, true);
                    if (MLog.isDebug)
                        MLog.d(TAG, "no Bonded Devices name=" + bluetoothDevice.getName() + " address=" + bluetoothDevice.getAddress());
                }
            }
        }

        @Override
        public void onStopScan() {
            if (MLog.isDebug)
                MLog.d(TAG, "BLE_SCAN_FINISHED");
            if (mmListener != null) {
                mmListener.onBluetoothScanFinish();
            }
        }

        @Override
        public void onStartScan() {
            MLog.i(TAG, "BLE_SCAN_STARTED");
            if (mmListener != null)
                mmListener.onBluetoothScanStart();
        }

        // A failure is reported to the listener the same way as a normal finish; the error code is
        // only logged.
        @Override
        public void onScanFailed(int errorType) {
            if (MLog.isDebug)
                MLog.d(TAG, "BLE_SCAN_FINISHED WITH ERROR=" + errorType);
            if (mmListener != null)
                mmListener.onBluetoothScanFinish();
        }
    };

    /**
     * 设置不匹配蓝牙列表,主要用于信号强度等结果修饰
     */
    private void setNoMatchedListDto(BluetoothDevice device, int rssi, boolean isPaired, boolean isUpdateRssi) {
        // Update-or-insert by address. The name is always refreshed and the RSSI only when
        // isUpdateRssi is true; the pair flag is set only on insertion.
        boolean isAdd = false;
        for (int j = 0; j < mNoMatchedDevicesArrayList.size(); j++) {
            if (device.getAddress().equals(mNoMatchedDevicesArrayList.get(j).getBluetoothAddress())) {
                mNoMatchedDevicesArrayList.get(j).setBluetoothName(device.getName());
                if (isUpdateRssi) {
                    mNoMatchedDevicesArrayList.get(j).setRssi(rssi);
                }
                isAdd = true;
                break;
            }
        }
        if (!isAdd) {
            BluetoothListDto dto = new BluetoothListDto();
            dto.setBluetoothName(device.getName());
            dto.setBluetoothAddress(device.getAddress());
            dto.setBluetoothPairStatus(isPaired);
            dto.setBluetoothConnStatus(false);
            dto.setBluetoothDevice(device);
            if (isUpdateRssi)
                dto.setRssi(rssi);
            mNoMatchedDevicesArrayList.add(dto);
        }
    }

    /**
     * 初始化List列表数据
     */
    private void setListDto(BluetoothDevice device, int rssi, boolean isPaired, boolean isUpdateRssi) {
        // Update-or-insert by address. An existing entry gets a fresh name and pair flag, keeping
        // its RSSI unless isUpdateRssi is true. After every call, even one that changed nothing,
        // the listener receives code 100 with the whole list.
        boolean isAdd = false;
        for (int i = 0; i < mDevicesArrayList.size(); i++) {
            BluetoothListDto dto = mDevicesArrayList.get(i);
            if (dto.getBluetoothAddress().equals(device.getAddress())) {
                dto.setBluetoothName(device.getName());
                dto.setBluetoothPairStatus(isPaired);
                if (isUpdateRssi)
                    dto.setRssi(rssi);
                isAdd = true;
                break;
            }
        }
        if (!isAdd) {
            BluetoothListDto dto = new BluetoothListDto();
            dto.setBluetoothName(device.getName());
            dto.setBluetoothAddress(device.getAddress());
            dto.setBluetoothPairStatus(isPaired);
            dto.setBluetoothConnStatus(false);
            dto.setBluetoothDevice(device);
            // This is where Short.MIN_VALUE placeholders from name changes and bonded seeding are
            // replaced by a cached RSSI. With no cache match, the RSSI stays at whatever
            // BluetoothListDto holds by default.
            if (!isUpdateRssi) {
                for (int j = 0; j < mNoMatchedDevicesArrayList.size(); j++) {
                    if (device.getAddress().equals(mNoMatchedDevicesArrayList.get(j).getBluetoothAddress())) {
                        dto.setRssi(mNoMatchedDevicesArrayList.get(j).getRssi());
                        if (MLog.isDebug)
                            MLog.d(TAG, "find device from mNoMatchedDevicesArrayList name="
                                    + device.getName());
                        break;
                    }
                }
            } else {
                dto.setRssi(rssi);
            }
            // New entries start with the not-connected text until setBTConnectStatus rewrites it.
            dto.setBluetoothConnWait(mmContext.getString(R.string.bluetooth_no_connected));
            mDevicesArrayList.add(dto);
        }
        if (mmListener != null) {
            mmListener.onBluetooth(mBluetoothAdapter, 100, mDevicesArrayList, null);
        }
    }

    // Both the state-change broadcast and scanBluetoothList reach this method, hence synchronized.
    // Both lists are cleared first, so bonded devices seeded here never find a cached RSSI, and
    // the listener gets code 100 once per bonded device added.
    private synchronized void startDiscovery() {
        mDevicesArrayList.clear();
        mNoMatchedDevicesArrayList.clear();
        if (mIsNeedIncludePairedDevice) {
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices != null) {
                for (BluetoothDevice device : pairedDevices) {
                    if (device != null) {
                        if (matchFilterRule(device)) {
                            if (MLog.isDebug)
                                MLog.d(TAG, "Bonded Devices name=" + device.getName());
                            setListDto(device, Short.MIN_VALUE, true, false);
                        }
                    }
                }
            }
        }
        MLog.e(TAG, "开始扫描蓝牙设备列表...");
        // A running discovery is cancelled first, so each call restarts the inquiry.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }

    // Returns the live list, which later scans clear and mutate, not a snapshot.
    public ArrayList<BluetoothListDto> getBluetoothList() {
        return mDevicesArrayList;
    }

    public boolean isStopScan() {
        return mIsStopScan;
    }

    // Behaves exactly like scanBluetoothList.
    public void reScanBluetooth() {
        scanBluetoothList();
    }

    public void scanBluetoothList() {
        // The receiver is registered once, until stopScan resets the flag.
        if (!mIsRegeisterBroadcast) {
            mIsRegeisterBroadcast = true;
            regeisterBroadcast();
        }
        mIsStopScan = false;
        if (mIsBLE) {
            mBluetoothLeScannerManager.startScan();
        } else {
            // If the adapter is still turning on, the STATE_ON broadcast runs startDiscovery again
            // once it is ready.
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }
            startDiscovery();
        }
    }

    // Pushes code 0 with the current list right away, so a new listener sees existing entries.
    // Passing null stops all notifications.
    public void setOnBluetoothListener(OnBluetoothListener listener) {
        this.mmListener = listener;
        if (mmListener != null) {
            mmListener.onBluetooth(mBluetoothAdapter, 0, mDevicesArrayList, null);
        }
    }

    // The receiver is unregistered before the lists are cleared, so late broadcasts cannot refill
    // them. Exceptions from unregistering are printed and ignored. The listener is not told that
    // the lists were emptied.
    public void stopScan() {
        try {
            if (mIsRegeisterBroadcast) {
                mmContext.unregisterReceiver(mmReceiver);
                mIsRegeisterBroadcast = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mIsBLE) {
            mBluetoothLeScannerManager.stopScan();
        } else {
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
        }
        mDevicesArrayList.clear();
        mNoMatchedDevicesArrayList.clear();
        mIsStopScan = true;
        MLog.i("Blute", "停止扫描");
    }


    // The entry matching the address gets the given status and pair flag, and every other entry is
    // reset to the not-connected text, so at most one device shows a status. A null device leaves
    // the list untouched.
    private void setBTConnectStatus(BluetoothDevice bluetoothDevice, String status, boolean bluetoothPairStatus) {
        if (bluetoothDevice != null) {
            for (int i = 0; i < mDevicesArrayList.size(); i++) {
                BluetoothDevice device = mDevicesArrayList.get(i).getBluetoothDevice();
                if (device != null && device.getAddress().equals(bluetoothDevice.getAddress())) {
                    mDevicesArrayList.get(i).setBluetoothPairStatus(bluetoothPairStatus);
                    mDevicesArrayList.get(i).setBluetoothConnWait(status);
                } else {
                    mDevicesArrayList.get(i).setBluetoothConnWait(mmContext.getString(R.string.bluetooth_no_connected));
                }
            }
        }
    }

    // Same reset pattern, but it compares each entry's address to the given string and forces the
    // pair flag to true. Each entry must hold a device, which setListDto always sets.
    private void setBTConnectStatus(String deviceName, String status) {
        for (int i = 0; i < mDevicesArrayList.size(); i++) {
            BluetoothDevice bluetoothDevice = mDevicesArrayList.get(i).getBluetoothDevice();
            if (bluetoothDevice.getAddress().equals(deviceName)) {
                mDevicesArrayList.get(i).setBluetoothPairStatus(true);
                mDevicesArrayList.get(i).setBluetoothConnWait(status);
            } else {
                mDevicesArrayList.get(i).setBluetoothConnWait(mmContext.getString(R.string.bluetooth_no_connected));
            }
        }
    }
}
