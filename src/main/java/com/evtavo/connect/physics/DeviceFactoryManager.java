/*
 * Picks, builds and owns the single active physical link to a diagnostic device (Bluetooth, Wi-Fi,
 * serial port, USB, USB Ethernet or simulator) and moves traffic in both directions.
 * CreateDeviceManager closes any earlier link and chooses a mode from the fix flags, the simulator
 * processor, serial-port presence, a USB probe and the saved Wi-Fi switch. It then builds and
 * connects the matching IPhysics, keeping it in mCurrentDevice and the mode in mCurrenLinkMode.
 * Outgoing bytes pass from the write methods into writeI, which sends them to a matching auxiliary
 * device first and otherwise to the current device. Incoming text reaches send, including from the
 * bound remote service's callback, and goes to a gear callback, the local socket server or a
 * remote-data callback. All state lives on one lazily created instance whose constructor starts
 * the local server socket thread.
 */
package com.evtavo.connect.physics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.renvenix.physics.remote.IRemoteDeviceFactoryManager;
import com.renvenix.physics.remote.IRemoteDeviceFactoryManagerCallBack;
import com.evtavo.connect.R;
import com.evtavo.connect.physics.bluetooth.BluetoothManager;
import com.evtavo.connect.physics.ethernet.DPUEthernetManager;
import com.evtavo.connect.physics.impl.IAssitsPhysics;
import com.evtavo.connect.physics.impl.IAssitsPhysicsMatcher;
import com.evtavo.connect.physics.impl.IPhysics;
import com.evtavo.connect.physics.serialport.SerialPortManager;
import com.evtavo.connect.physics.simulator.ISimulatorDataProcessor;
import com.evtavo.connect.physics.simulator.SimulatorManager;
import com.evtavo.connect.physics.usb.DPUUSBDevice;
import com.evtavo.connect.physics.usb.DPUUSBManager;
import com.zenmeno.tpms.util.ByteHexHelper;
import com.evtavo.connect.physics.utils.DiagnoseCommandHelper;
import com.evtavo.connect.physics.utils.DiagnoseCommandIService;
import com.evtavo.connect.physics.utils.Inet4BroadcastAddress;
import com.evtavo.connect.physics.utils.LocalServerSocketThread;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.connect.physics.utils.PhysicsCommonUtils;
import com.evtavo.connect.physics.utils.StatisticsHelper;
import com.evtavo.connect.physics.utils.Tools;
import com.evtavo.connect.physics.utils.remote.DiagnoseDataPackage;
import com.evtavo.connect.physics.utils.remote.TransparentDiagnoseDataStreamProcessor;
import com.evtavo.connect.physics.wifi.DPUWiFiManager;
import com.evtavo.connect.physics.wifi.IDPUWiFiModeSettings;

import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 使用该类来生成对应的BluetoothManager或UsbManager
 */
public class DeviceFactoryManager {
    /**
     * Link mode values stored in mCurrenLinkMode and returned by queryLinkMode; -1 means no mode
     * has been chosen, which resetManager restores and which makes CreateDeviceManager run
     * detection again.
     */
    public static final int LINK_MODE_UNKNOWN = -1;
    public static final int LINK_MODE_WIFI = 1;
    public static final int LINK_MODE_COM = 2;
    public static final int LINK_MODE_USB = 3;
    public static final int LINK_MODE_USB_WITH_STAND_ALONE_CHIP = 4;
    public static final int LINK_MODE_USB_WITH_STAND_ALONE_CHIP_ETHERNET = 5;
    public static final int LINK_MODE_SIMULATOR = 6;
    public static final int LINK_MODE_SMART_LINK_SOCKET = 7;
    /**
     * 蓝牙链接模式
     */
    public static final int LINK_MODE_BLUETOOTH = 0;
    /**
     * 500 << 1 evaluates to 1000.
     */
    public static final int GET_DEVICE_INFORMATION_DELAYTIME = (500 << 1);
    public static final int GET_DEVICE_INFORMATION_TRYTIMES = 60;
    private static final String TAG = "DeviceFactoryManager";
    public static final String DEVICE_NOT_QUIT_CAR_KEY = "device_not_quit_car_key";
    public static final String DOWNLOAD_BIN_FIX_KEY = "download_bin_fix";
    public static final String DEVICE_INFORMATION_STATUS = "device_information_status";
    public static final String DEVICE_INFORMATION_KEY = "device_information_key";
    public static final String DEVICE_INFORMATION_VALUE = "device_information_value";
    public static final String DEVICE_INFORMATION_DISCONNECT = "device_information_disconnect";
    public static final String DEVICE_INFORMATION_RESET = "device_information_reset";
    public static final String DEVICE_INFORMATION_RECONNECT = "device_information_reconnect";
    public static final String DEVICE_INFORMATION_CHANGE_DEVICE = "device_information_change_device";
    public static final String DEVICE_INFORMATION_LINKMODE = "device_information_linkmode";
    public static final String DEVICE_INFORMATION_CHANGE_NETWORK_GATEWAY = "device_information_change_network_gateway";
    public static final String DEVICE_INFORMATION_SET_BAUD = "set_baud";
    public static final int STD_NOTIFY_DEVICE_INFORMATION_UNKNOWN = -1;
    public static final int STD_NOTIFY_DEVICE_INFORMATION_RESET = 0;
    public static final int STD_NOTIFY_DEVICE_INFORMATION_CHANGE_DEVICE = 1;
    public static final int STD_NOTIFY_DEVICE_INFORMATION_RECONNECT = 2;
    /**
     * Firmware fix sub modes held in mFirmwareFixSubMode; for link selection, only
     * FOR_WIFI_MODE_SETTINGS (with isFix, Wi-Fi is excluded) and FOR_USB_MODE_SETTINGS (with
     * isFix, Bluetooth is forced) matter, and resetManager puts the value back to FOR_NO_FIX.
     */
    public static final int FIRMWARE_FIX_SUB_MODE_FOR_NO_FIX = 0;
    public static final int FIRMWARE_FIX_SUB_MODE_FOR_FIX = 1;
    public static final int FIRMWARE_FIX_SUB_MODE_FOR_WIFI_MODE_SETTINGS = 2;
    public static final int FIRMWARE_FIX_SUB_MODE_FOR_DIAGNOSE = 3;
    public static final int FIRMWARE_FIX_SUB_MODE_FOR_USB_MODE_SETTINGS = 4;
    public static final int FIRMWARE_FIX_SUB_MODE_FOR_OTA_UPGRADE = 5;
    public static final int FIRMWARE_FIX_SUB_MODE_FOR_VEHICLE_VOLTAGE = 6;
    /**
     * DPULinkManagerService要求的最低内部版本号
     */
    private static final int DPULMS_INTERNAL_RELEASE_VERSION_CODE = 2;
    /**
     * What code mHandler switches on to show the service version conflict dialog on the main
     * looper.
     */
    private static final int MESSAGE_DISPLAY_DPULMS_CONFLICT = 0x5010;
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static DeviceFactoryManager deviceFactoryManager;
    private boolean mIsNoQuitStatus = false;
    /**
     * When non-null and reporting transparent mode, the write methods are suppressed and writeE is
     * let through; it is also handed to each new BluetoothManager.
     */
    private TransparentDiagnoseDataStreamProcessor.TransparentCallback transparentCallback = null;
    /**
     * Proxy to the bound link manager service; null until onServiceConnected runs and again after
     * onServiceDisconnected.
     */
    private IRemoteDeviceFactoryManager mRemoteDeviceFactoryManager = null;
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mRemoteDeviceFactoryManager = IRemoteDeviceFactoryManager.Stub.asInterface(service);
            // Remote mode is turned on before the version check, so a service that is too old
            // still counts as remote; it only triggers the warning tip.
            setRemoteMode(true);
            boolean isNeedDisplayTips = false;
            // If the version query throws, the error is only printed and no tip is shown.
            try {
                if (mRemoteDeviceFactoryManager.getDPULMSInternalReleaseVersionCode() < DPULMS_INTERNAL_RELEASE_VERSION_CODE) {
                    isNeedDisplayTips = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isNeedDisplayTips) {
                // The dialog is posted to mHandler, which shows it only if mDPULMSContext is set
                // by then; initialRemoteDeviceFactoryManager sets that field right after the bind
                // call returns.
                mHandler.sendEmptyMessage(MESSAGE_DISPLAY_DPULMS_CONFLICT);
            }
            MLog.d(TAG, "onServiceConnected sucess!");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the proxy is cleared; mIsRemoteMode keeps its last value.
            mRemoteDeviceFactoryManager = null;
            MLog.d(TAG, "remoteLink onServiceDisconnected!");
        }
    };


    /**
     * Callback object handed to the remote service through getRemoteDeviceFactoryManagerCallBack;
     * each string it delivers is routed through send(String) like locally received data.
     */
    IRemoteDeviceFactoryManagerCallBack.Stub mCallBack = new IRemoteDeviceFactoryManagerCallBack.Stub() {

        @Override
        public void send(String data) {
            DeviceFactoryManager.this.send(data);
        }
    };
    /**
     * Bound to the main looper so dialogs started from binder callbacks are built on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_DISPLAY_DPULMS_CONFLICT:
                    if (mDPULMSContext != null) {
                        try {
                            displayDPULinkManagerServicesConflictMessage(mDPULMSContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                default:
                    break;
            }

        }
    };
    /**
     * Reframes an outgoing buffer in MCU format through DiagnoseDataPackage and returns the
     * reframed bytes, or the input array unchanged if framing fails.
     */
    private IPhysicsOutputStreamBufferWrapper mIPhysicsOutputStreamBufferWrapper = new IPhysicsOutputStreamBufferWrapper() {

        @Override
        public byte[] writeBufferWrapper(byte[] buffer) {

            // A null buffer gives null and no framing is attempted.
            if (buffer == null) {
                return null;
            }

            // The whole array is framed, from offset 0 for buffer.length bytes.
            return writeBufferWrapper(buffer, 0, buffer.length);
        }

        @Override
        public byte[] writeBufferWrapper(byte[] buffer, int offset, int count) {
            if (buffer == null) {
                return null;
            }
            // 按MCU格式重新组帧，失败时原样返回
            boolean ret = false;
            DiagnoseDataPackage diagnoseDataPackage = new DiagnoseDataPackage();
            // The byte at absolute index 6 of the array, not counted from offset, is passed as the
            // last framing argument, so the array must hold at least 7 bytes or an
            // ArrayIndexOutOfBoundsException is thrown.
            if (diagnoseDataPackage.framePackageForMCU(buffer, offset, count, buffer[6])) {
                ret = true;
            }
            if (ret) {
                return diagnoseDataPackage.toBytes();
            } else {
                return buffer;
            }
        }

        @Override
        public boolean isNeedWrapper() {
            // Always reports that no wrapping is needed, though the two methods above still
            // reframe when called directly.
            return false;
        }
    };
    /**
     * Created and registered in initialRemoteDeviceFactoryManager; finalize unregisters its
     * receiver.
     */
    private DHCPForDoIP mDHCPForDoIP = null;
    private boolean mIsChangeNetworkGateway;
    private Inet4BroadcastAddress mInet4AddressForChangeNetworkGateway;
    /**
     * Started in the constructor; send forwards incoming text to it, CreateDeviceManager refuses
     * to build a device while its socket is null, and releaseSocketServer stops it and drops the
     * reference.
     */
    private LocalServerSocketThread mLocalServerSocketThread;
    /**
     * Context from initialRemoteDeviceFactoryManager, used only to show the version conflict
     * dialog.
     */
    private Context mDPULMSContext = null;
    private int mFirmwareFixSubMode = FIRMWARE_FIX_SUB_MODE_FOR_NO_FIX;
    /**
     * The one active link; each CreateDeviceManager call replaces it, and closeCurrentDevice or
     * physicalCloseCurrentDevice closes it and sets it to null.
     */
    private IPhysics mCurrentDevice = null;
    private boolean mIsResetStatus = false;
    /**
     * When true and a mode is already set, CreateDeviceManager skips detection and uses
     * mCurrenLinkMode as it is.
     */
    private boolean mNeedChangeLinkmode = false;
    /**
     * While true, send drops incoming text in local mode.
     */
    private boolean mIsReconnect = false;
    private Dialog mSelectModeDialog = null;
    private int mCurrenLinkMode = -1;
    private boolean mIsRemoteMode = false;
    private IDPUWiFiModeSettings mDPUWiFiModeSettings = null;
    private boolean mIsBLEMode;
    /**
     * When set, this callback receives every incoming string and no other route does.
     */
    private IGearDataCallBack gearDataCallBack;
    /**
     * Non-null forces simulator mode in CreateDeviceManager and queryLinkMode unless the USB
     * mode-settings fix rule applies first.
     */
    private ISimulatorDataProcessor mSimulatorDataProcessor;
    private IRemoteDataCallBack mRemoteDataCallBack;
    private boolean mIsRemoteClientDiagnoseMode;
    private boolean mIsSupportOneRequestMoreAnswerDiagnoseMode;
    private String mBLEUARTServicesUUID;
    private boolean mIsFix;
    /**
     * Auxiliary devices checked before the current device on each write; the list is a
     * synchronized wrapper, so writeI and assitsPhysicsListClear hold its lock while iterating.
     */
    private List<IAssitsPhysics> mAssitsPhysicsList;
    private boolean mIsTPMSDiagnoseRequestStatus;
    /**
     * When set and detection runs, CreateDeviceManager goes straight to the serial port with these
     * parameters; resetManager clears them.
     */
    private LinkParameters.SerialPortParameters mCompositeTPMSSerialPortParameters;
    private boolean mIsNeedExcludeVoltageValidCheck;
    private boolean mIsNeedCheckLocalServerSocket;
    private BleServicesDiscoveredCallBack mBleServicesDiscoveredCallBack;
    private String mSerialNo;

    /**
     * Runs once through getInstance and starts the local server socket thread at once, so the
     * first getInstance call also starts that thread.
     */
    private DeviceFactoryManager() {
        mLocalServerSocketThread = new LocalServerSocketThread(this);
        mLocalServerSocketThread.start();
        mIsChangeNetworkGateway = false;
        mInet4AddressForChangeNetworkGateway = null;
        mDPUWiFiModeSettings = null;
        mSimulatorDataProcessor = null;
        mRemoteDataCallBack = null;
        mIsRemoteClientDiagnoseMode = false;
        mIsSupportOneRequestMoreAnswerDiagnoseMode = true;
        mIsBLEMode = false;
        mBLEUARTServicesUUID = "";
        mIsFix = false;
        // The synchronized wrapper makes single add, remove and size calls atomic; iteration still
        // needs an explicit lock.
        mAssitsPhysicsList = Collections.synchronizedList(new LinkedList<IAssitsPhysics>());
        mIsTPMSDiagnoseRequestStatus = false;
        mCompositeTPMSSerialPortParameters = null;
        mIsNeedExcludeVoltageValidCheck = false;
        mIsNeedCheckLocalServerSocket = true;
        mBleServicesDiscoveredCallBack = null;
        mSerialNo = "";
    }

    /**
     * Chooses a mode when USB is unavailable: Wi-Fi if the saved switch for this serial is on and
     * this is not a Wi-Fi mode-settings fix, otherwise serial port if the flag says one exists,
     * otherwise Bluetooth; for example, switch on with isFix true and sub mode 2 falls through to
     * the serial or Bluetooth branch.
     */
    private int getNoUsbLinkMode(Context context, boolean isFix, String serialNo, boolean isSerialPortPriority) {
        String bluetoothId = serialNo;
        int mode = LINK_MODE_BLUETOOTH;
        boolean isWifiSwitchOn = DPULinkSettingsInformation.getInstance().getWiFiSwitch(bluetoothId);
        MLog.d(TAG, "wifiSwitch = " + isWifiSwitchOn + " isFix =" + isFix + " getFirmwareFixSubMode()=" + getFirmwareFixSubMode());
        if (isWifiSwitchOn && !(isFix && getFirmwareFixSubMode() == DeviceFactoryManager.FIRMWARE_FIX_SUB_MODE_FOR_WIFI_MODE_SETTINGS)) {
            mode = LINK_MODE_WIFI;
        } else {
            if (PhysicsCommonUtils.getInstance().serialport) {
                mode = LINK_MODE_COM;
            } else {
                mode = LINK_MODE_BLUETOOTH;
            }
        }
        return mode;
    }

    /**
     * Same Wi-Fi rule as getNoUsbLinkMode but with no serial-port branch, so the result is only
     * Wi-Fi or Bluetooth; a null serialNo is replaced by the saved one, which also updates
     * mSerialNo.
     */
    private int getOtherLinkmodeExcludeUSBAndCOM(boolean isFix, Context context, String serialNo) {
        boolean isExists;
        if (serialNo == null) {
            serialNo = getSerialNo(context);
        }
        String bluetoothId = serialNo;
        isExists = DPULinkSettingsInformation.getInstance().getWiFiSwitch(bluetoothId);
        if (isExists && !(isFix && getFirmwareFixSubMode() == DeviceFactoryManager.FIRMWARE_FIX_SUB_MODE_FOR_WIFI_MODE_SETTINGS)) {
            return LINK_MODE_WIFI;
        }
        return LINK_MODE_BLUETOOTH;
    }

    private void customWiFiAutoConectControlForDualWiFi(Context context, String serialNo) {

    }

    /**
     * Reads the saved "serialNo" preference (empty default) and caches it in mSerialNo, which
     * getDeviceName uses as a fallback name.
     */
    private String getSerialNo(Context context) {
        String s = SPUtils.getInstance().getString("serialNo", "");
        mSerialNo = s;
        return mSerialNo;
    }

    /**
     * Of the factory methods, only this one sets the global remote switch from isRemoteMode(); all
     * the others force it to false.
     */
    private BluetoothManager CreateBluetoothManager(Context context, boolean isFix, String serialNo) {
        if (isRemoteMode()) {
            RomoteLocalSwitch.getInstance().setRemoteMode(true);
        } else {
            RomoteLocalSwitch.getInstance().setRemoteMode(false);
        }
        // The BLE flag and the transparent callback are captured here, so changing them later
        // affects only devices created afterwards.
        BluetoothManager device = new BluetoothManager(context, isFix, serialNo, getIsBLEMode(), transparentCallback);
        device.setIsRemoteClientDiagnoseMode(mIsRemoteClientDiagnoseMode);
        device.setIsSupportOneRequestMoreAnswerDiagnoseMode(mIsSupportOneRequestMoreAnswerDiagnoseMode);
        return device;
    }

    private DPUEthernetManager CreateDPUEthernetManager(Context context, boolean isFix, String serialNo) {
        RomoteLocalSwitch.getInstance().setRemoteMode(false);
        // The factory passes itself so the manager can call back into this instance.
        DPUEthernetManager device = new DPUEthernetManager(this, context, isFix, serialNo);
        device.setIsRemoteClientDiagnoseMode(mIsRemoteClientDiagnoseMode);
        device.setIsSupportOneRequestMoreAnswerDiagnoseMode(mIsSupportOneRequestMoreAnswerDiagnoseMode);
        return device;
    }

    private DPUUSBManager CreateDPUUSBManager(Context context, boolean isFix, String serialNo) {
        RomoteLocalSwitch.getInstance().setRemoteMode(false);
        DPUUSBManager device = new DPUUSBManager(this, context, isFix, serialNo);
        device.setIsRemoteClientDiagnoseMode(mIsRemoteClientDiagnoseMode);
        device.setIsSupportOneRequestMoreAnswerDiagnoseMode(mIsSupportOneRequestMoreAnswerDiagnoseMode);
        return device;
    }

    private DPUWiFiManager CreateDPUWiFiManager(Context context, boolean isFix, String serialNo) {
        RomoteLocalSwitch.getInstance().setRemoteMode(false);
        DPUWiFiManager device = new DPUWiFiManager(this, context, isFix, serialNo);
        device.setIsRemoteClientDiagnoseMode(mIsRemoteClientDiagnoseMode);
        device.setIsSupportOneRequestMoreAnswerDiagnoseMode(mIsSupportOneRequestMoreAnswerDiagnoseMode);
        return device;
    }

    private SerialPortManager CreateSerialPortManager(Context context, boolean isFix, String serialNo) {
        RomoteLocalSwitch.getInstance().setRemoteMode(false);
        SerialPortManager device = new SerialPortManager(this, context, isFix, serialNo);
        // Composite TPMS serial settings are wrapped in a new LinkParameters only when present;
        // otherwise the manager keeps its own parameters.
        if (mCompositeTPMSSerialPortParameters != null) {
            LinkParameters parameters = new LinkParameters();
            parameters.setSerialPortParameters(mCompositeTPMSSerialPortParameters);
            device.setLinkParameters(parameters);
        }
        device.setIsRemoteClientDiagnoseMode(mIsRemoteClientDiagnoseMode);
        device.setIsSupportOneRequestMoreAnswerDiagnoseMode(mIsSupportOneRequestMoreAnswerDiagnoseMode);
        return device;
    }

    private SimulatorManager CreateSimulatorManager(Context context, boolean isFix, String serialNo) {
        RomoteLocalSwitch.getInstance().setRemoteMode(false);
        SimulatorManager device = new SimulatorManager(this, context, isFix, serialNo);
        device.setIsRemoteClientDiagnoseMode(mIsRemoteClientDiagnoseMode);
        device.setIsSupportOneRequestMoreAnswerDiagnoseMode(mIsSupportOneRequestMoreAnswerDiagnoseMode);

        return device;
    }

    /**
     * Null callback means non-transparent; otherwise the callback decides.
     */
    private boolean isTransparentMode() {
        return transparentCallback != null && transparentCallback.isTransparentMode();
    }

    /**
     * Clears per-session selection state so the next CreateDeviceManager detects afresh; the
     * simulator processor, BLE flag, remote flags and auxiliary list are left as they are.
     */
    private void resetManager() {
        mIsResetStatus = false;
        mNeedChangeLinkmode = false;
        mSelectModeDialog = null;
        mCurrenLinkMode = -1;
        mFirmwareFixSubMode = FIRMWARE_FIX_SUB_MODE_FOR_NO_FIX;
        mIsFix = false;
        mCompositeTPMSSerialPortParameters = null;
    }

    private synchronized void setRemoteMode(boolean isRemoteMode) {
        this.mIsRemoteMode = isRemoteMode;
    }

    private String setSerialNo(String serialNo) {
        mSerialNo = serialNo;
        return mSerialNo;
    }

    /**
     * Information-only dialog with an OK button; unlike displayABugMessageAndExit, dismissing it
     * does not end the process.
     */
    private void displayDPULinkManagerServicesConflictMessage(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(android.R.string.dialog_alert_title);
        builder.setMessage(context.getString(R.string.msg_system_dpulms_error_tips));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setOnCancelListener(null);
        builder.show();
    }

    /**
     * Lazily creates the shared instance inside a class-level lock, checking for null both outside
     * and inside it.
     */
    public static DeviceFactoryManager getInstance() {
        if (deviceFactoryManager == null) {
            synchronized (DeviceFactoryManager.class) {
                if (deviceFactoryManager == null) {
                    deviceFactoryManager = new DeviceFactoryManager();
                }
            }
        }
        return deviceFactoryManager;
    }

    public void setBleServicesDiscoveredCallBack(
            BleServicesDiscoveredCallBack bleServicesDiscoveredCallBack) {
        this.mBleServicesDiscoveredCallBack = bleServicesDiscoveredCallBack;
    }

    public BleServicesDiscoveredCallBack getBleServicesDiscoveredCallBack() {
        return mBleServicesDiscoveredCallBack;
    }

    /**
     * Only the serial-port part of the parameters is kept.
     */
    public void setCompositeTPMSLinkParameters(LinkParameters parameters) {
        mCompositeTPMSSerialPortParameters = parameters.getSerialPortParameters();
    }

    public boolean isNeedExcludeVoltageValidCheck() {
        return mIsNeedExcludeVoltageValidCheck;
    }

    public void setIsNeedExcludeVoltageValidCheck(boolean isNeedExcludeVoltageValidCheck) {
        this.mIsNeedExcludeVoltageValidCheck = isNeedExcludeVoltageValidCheck;
    }

    public boolean isNeedCheckLocalServerSocket() {
        return mIsNeedCheckLocalServerSocket;
    }

    public void setIsNeedCheckLocalServerSocket(boolean isNeedCheckLocalServerSocket) {
        this.mIsNeedCheckLocalServerSocket = isNeedCheckLocalServerSocket;
    }

    public Inet4BroadcastAddress getInet4AddressForChangeNetworkGateway() {
        return mInet4AddressForChangeNetworkGateway;
    }

    public void setInet4AddressForChangeNetworkGateway(Inet4BroadcastAddress inet4Address) {
        this.mInet4AddressForChangeNetworkGateway = inet4Address;
    }

    public boolean isChangeNetworkGateway() {
        return mIsChangeNetworkGateway;
    }

    public void setChangeNetworkGateway(boolean isChangeNetworkGateway) {
        this.mIsChangeNetworkGateway = isChangeNetworkGateway;
    }

    /**
     * Starts the external link manager service by explicit component; if starting throws, remote
     * mode is turned off.
     */
    public void startDPULinkManagerService(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.evtavo.bluetoothmanager", "com.renvenix.dpulinkmanager.DPULinkManagerService"));
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            setRemoteMode(false);
        }
    }

    /**
     * Starts and binds the service with the application context so the binding is not tied to the
     * caller's lifetime; remote mode turns on only later, in onServiceConnected.
     */
    public void initialRemoteDeviceFactoryManager(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.evtavo.bluetoothmanager", "com.renvenix.dpulinkmanager.DPULinkManagerService"));
            context.startService(intent);
            context.getApplicationContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
            setRemoteMode(false);
        }

        // Runs even when starting or binding threw; each call creates and registers a new DHCP
        // helper and overwrites the reference to any earlier one.
        mDPULMSContext = context;
        mDHCPForDoIP = new DHCPForDoIP(context);
        mDHCPForDoIP.registerBoardcastReciver();
    }

    public void stopPAD3DHCPForDoIPServices() {
        if (mDHCPForDoIP != null) {
            mDHCPForDoIP.stopPAD3DHCPForDoIPServices();
        }
    }


    /**
     * Receiver that, once registered, takes every incoming string in place of the socket and
     * remote routes.
     */
    public interface IGearDataCallBack {
        public void onGearDataReceived(String hex);
    }

    public IRemoteDeviceFactoryManager getRemoteDeviceFactoryManager() {
        return mRemoteDeviceFactoryManager;
    }

    public IRemoteDeviceFactoryManagerCallBack getRemoteDeviceFactoryManagerCallBack() {
        return mCallBack;
    }

    public IPhysicsOutputStreamBufferWrapper getIPhysicsOutputStreamBufferWrapper() {
        return mIPhysicsOutputStreamBufferWrapper;
    }

    /**
     * get CallBack from dpulinkmanager
     *
     * @param output
     */
    public void send(String output) {
        // Routing order: null or empty is dropped; a gear callback takes everything; in local mode
        // text goes to the socket thread unless reconnecting; in remote-client mode it goes to the
        // remote callback or is dropped if none is set.
        if (TextUtils.isEmpty(output)) {
            return;
        }
        if (gearDataCallBack != null) {
            gearDataCallBack.onGearDataReceived(output);
            return;
        }
        if (!mIsRemoteClientDiagnoseMode) {
            if (!isReconnect()) //过滤掉重连时的报文
            {
                mLocalServerSocketThread.send(output);
            }
        } else {
            if (mRemoteDataCallBack != null) {
                mRemoteDataCallBack.onRemoteDataReceived(output);
            }
        }
    }

    /**
     * 创建DeviceManager，不以串口优先
     *
     * @param context
     * @param isFix
     * @return
     * @see DeviceFactoryManager#CreateDeviceManager(Context,
     * boolean,
     * String,
     * boolean)
     */
    public IPhysics CreateDeviceManager(Context context, boolean isFix) {
        // Uses the saved serial number and tries the serial port only when the serialport flag is
        // set.
        return CreateDeviceManager(context, isFix, null, false);
    }

    /**
     * 创建DeviceManager(串口优先)
     *
     * @param context
     * @return
     * @see DeviceFactoryManager#CreateDeviceManagerWithSerialportPriority(Context, boolean, String)
     */
    public IPhysics CreateDeviceManagerWithSerialportPriority(Context context, boolean isFix) {
        return CreateDeviceManager(context, isFix, null, true);
    }

    public IPhysics CreateDeviceManager(Context context, boolean isFix, String serialNo) {
        return CreateDeviceManager(context, isFix, serialNo, false);
    }

    public IPhysics CreateDeviceManagerWithSerialportPriority(Context context, boolean isFix, String serialNo) {
        return CreateDeviceManager(context, isFix, serialNo, true);
    }

    /**
     * @param context
     * @param isFix
     * @param serialNo             为空时使用保存的序列号
     * @param isSerialportPriority
     * @return
     */
    //返回WiFi连接、蓝牙连接、串口连接或者USB连接
    private IPhysics CreateDeviceManager(Context context, boolean isFix, String serialNo, boolean isSerialportPriority) {
        // If the local server socket failed to bind, an exit dialog is shown and null returned;
        // once releaseSocketServer has dropped the thread, this check no longer applies.
        if (mIsNeedCheckLocalServerSocket) {
            if (mLocalServerSocketThread != null) {
                if (mLocalServerSocketThread.getLocalServerSocket() == null) {
                    displayABugMessageAndExit(context);
                    return null;
                }
            }
        }

        // Closing runs resetManager, which clears the composite TPMS parameters,
        // mNeedChangeLinkmode and the mode, so those settings only take effect when no device is
        // open at this point.
        if (mCurrentDevice != null) {
            closeCurrentDevice();
        }

        // Set after the reset above so the new value survives it.
        mIsFix = isFix;
        String bluetoothId = null;
        // A given serialNo is used as is without updating mSerialNo; null or empty falls back to
        // the saved value, which does update it.
        if (!TextUtils.isEmpty(serialNo)) {
            bluetoothId = serialNo;
        } else {
            bluetoothId = getSerialNo(context);
        }

        // Fixed rules come before detection: the USB mode-settings fix forces Bluetooth, then a
        // simulator processor forces simulator mode.
        if (isFix && getFirmwareFixSubMode() == FIRMWARE_FIX_SUB_MODE_FOR_USB_MODE_SETTINGS) {//若是模式设置固件
            mCurrenLinkMode = LINK_MODE_BLUETOOTH;
        } else if (mSimulatorDataProcessor != null) {
            mCurrenLinkMode = LINK_MODE_SIMULATOR;
        } else {
            // Detection is skipped only when a mode is already set and mNeedChangeLinkmode is
            // true, which after the reset above means no device was open and
            // setNeedChangeLinkMode(true) was called.
            if (mCurrenLinkMode == -1 || !mNeedChangeLinkmode) {
                // With composite TPMS parameters the serial device is returned without checking
                // the connect result.
                if (mCompositeTPMSSerialPortParameters != null) {
                    mCurrenLinkMode = LINK_MODE_COM;
                    SerialPortManager serialPortManager = CreateSerialPortManager(context, isFix, bluetoothId);
                    mCurrentDevice = serialPortManager;
                    serialPortManager.connect();
                    return mCurrentDevice;
                }
                boolean isExistsSerialport = PhysicsCommonUtils.getInstance().serialport;
                // A serial port that fails to connect is closed and selection moves on to the USB
                // probe.
                if (isSerialportPriority || isExistsSerialport) {
                    mCurrenLinkMode = LINK_MODE_COM;
                    SerialPortManager serialPortManager = CreateSerialPortManager(context, isFix, bluetoothId);
                    mCurrentDevice = serialPortManager;
                    int connectState = serialPortManager.connect();
                    if (connectState == 3) {// 3 表示连接成功
                        return mCurrentDevice;
                    }
                    serialPortManager.closeDevice();
                    mCurrentDevice = null;
                }
                boolean isExistsUsbDevice = queryUsbDeviceExist(context);
                if (isExistsUsbDevice) {
                    boolean isStandAloneChipEthernet = isStandAloneChipEthernet(context);
                    // A USB Ethernet chip is connected over the network and recorded as
                    // LINK_MODE_USB, and it is returned without checking whether the connection
                    // succeeded.
                    if (isStandAloneChipEthernet) {
                        DPUEthernetManager mDPUEthernetManager = CreateDPUEthernetManager(context, isFix, bluetoothId);
                        mDPUEthernetManager.connectNetwork();
                        mCurrenLinkMode = LINK_MODE_USB;
                        mCurrentDevice = mDPUEthernetManager;
                        return mCurrentDevice;
                    } else {
                        DPUUSBManager dpuUsbManager = CreateDPUUSBManager(context, isFix, bluetoothId);
                        mCurrentDevice = dpuUsbManager;
                        int code = dpuUsbManager.open(true);
                        // Both 0 and -17 from open(true) are accepted as a usable USB link.
                        if (code == 0 || code == -17) {
                            mCurrenLinkMode = LINK_MODE_USB;
                            return mCurrentDevice;
                        }
                        // The fallback mode is computed before the failed USB device is closed.
                        // For example, with the serialport flag set, a failed serial connect, no
                        // USB device and Wi-Fi off, this yields COM again and the switch below
                        // builds a second serial device.
                        mCurrenLinkMode = getNoUsbLinkMode(context, isFix, bluetoothId, isSerialportPriority);
                        dpuUsbManager.closeDevice();
                        mCurrentDevice = null;
                    }
                } else {
                    mCurrenLinkMode = getNoUsbLinkMode(context, isFix, bluetoothId, isSerialportPriority);
                }
            }
        }


        switch (mCurrenLinkMode) {
            case LINK_MODE_BLUETOOTH:
                mCurrentDevice = CreateBluetoothManager(context, isFix, bluetoothId);
                break;
            case LINK_MODE_WIFI:
                // Wi-Fi mode stays 0 unless the saved switch is on, which is the case whenever
                // detection chose Wi-Fi.
                int wifiMode = 0;

                if (DPULinkSettingsInformation.getInstance().getWiFiSwitch(bluetoothId)) {
                    wifiMode = DPULinkSettingsInformation.getInstance().getWiFiMode(bluetoothId);
                }
                DPUWiFiManager dpuWiFiManager = CreateDPUWiFiManager(context, isFix, bluetoothId);
                mCurrentDevice = dpuWiFiManager;
                dpuWiFiManager.connect(wifiMode);
                break;
            case LINK_MODE_COM:
                SerialPortManager serialPortManager = CreateSerialPortManager(context, isFix, bluetoothId);
                mCurrentDevice = serialPortManager;
                int ret = serialPortManager.connect();
                // With the serialport flag set, the serial device is returned whatever connect
                // gave; otherwise only a result of 3 keeps it, and anything else falls back to
                // Bluetooth.
                if (PhysicsCommonUtils.getInstance().serialport) {
                    return mCurrentDevice;
                }
                if (ret == 3) {
                    return mCurrentDevice;
                }
                serialPortManager.closeDevice();
                mCurrenLinkMode = LINK_MODE_BLUETOOTH;
                mCurrentDevice = CreateBluetoothManager(context, isFix, bluetoothId);
                break;
            case LINK_MODE_USB:
                // Reached only when detection was skipped by a forced mode, since detection
                // returns directly on USB success; here the open result is not checked.
                DPUUSBManager dpuUsbManager = CreateDPUUSBManager(context, isFix, bluetoothId);
                mCurrentDevice = dpuUsbManager;
                dpuUsbManager.open();
                break;
            case LINK_MODE_SIMULATOR:
                SimulatorManager simulatorManager = CreateSimulatorManager(context, isFix, bluetoothId);
                mCurrentDevice = simulatorManager;
                int simulatorRet = simulatorManager.connect();
                // A simulator that does not connect with 3 is replaced by a Bluetooth device and
                // the mode is changed to match.
                if (simulatorRet == 3) {
                    return mCurrentDevice;
                }
                mCurrenLinkMode = LINK_MODE_BLUETOOTH;
                mCurrentDevice = CreateBluetoothManager(context, isFix, bluetoothId);
                break;
            // Unknown and any other value, including mode numbers this switch has no case for,
            // build a Bluetooth device.
            case LINK_MODE_UNKNOWN:

            default:
                mCurrentDevice = CreateBluetoothManager(context, isFix, bluetoothId);
                break;

        }
        return mCurrentDevice;
    }

    public IPhysics getCurrentDevice() {
        return mCurrentDevice;
    }

    public Context getContext() {
        if (mCurrentDevice != null) {
            return mCurrentDevice.getContext();
        }
        return null;
    }

    /**
     * Prefers the device's own name; an empty name falls back to mSerialNo only if the device has
     * a context, otherwise null is returned, as it is when no device is open.
     */
    public String getDeviceName() {
        if (mCurrentDevice != null) {
            String name = mCurrentDevice.getDeviceName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            } else {
                if (mCurrentDevice.getContext() != null) {
                    return mSerialNo;
                }
            }
        }
        return null;
    }

    public boolean isStandAloneChip(Context context) {
        return isStandAloneChip(context, null);
    }

    /**
     * Builds a temporary USB helper with the permission action "<package>.USB_PERMISSION" (for
     * package com.example.app, "com.example.app.USB_PERMISSION"), asks about the device named in
     * the intent or the one found by its own probe, and closes the helper before returning.
     */
    public boolean isStandAloneChip(Context context, Intent intent) {
        boolean isStandAloneChip;
        String action = context.getPackageName() + ".USB_PERMISSION";
        DPUUSBDevice dpuUsbDevice = new DPUUSBDevice(context, action);
        if (intent != null) {
            isStandAloneChip = dpuUsbDevice.isStandAloneChip(intent);
        } else {
            isStandAloneChip = dpuUsbDevice.isStandAloneChip();
        }
        dpuUsbDevice.close();
        return isStandAloneChip;
    }

    public boolean isStandAloneChipEthernet(Context context) {
        return isStandAloneChipEthernet(context, null);
    }

    /**
     * Same probe-and-close pattern as isStandAloneChip, asking whether the USB device is the
     * Ethernet variant of the chip.
     */
    public boolean isStandAloneChipEthernet(Context context, Intent intent) {
        boolean isStandAloneChipEthernet;
        String action = context.getPackageName() + ".USB_PERMISSION";
        DPUUSBDevice dpuUsbDevice = new DPUUSBDevice(context, action);

        if (intent != null) {
            isStandAloneChipEthernet = dpuUsbDevice.isStandAloneChipEthernet(intent);
        } else {
            isStandAloneChipEthernet = dpuUsbDevice.isStandAloneChipEthernet();
        }
        dpuUsbDevice.close();
        return isStandAloneChipEthernet;
    }

    /**
     * Sends the IPhysics.ACTION_DIAG_CONNECTED broadcast; a null context sends nothing.
     */
    public void onDeviceClosedBroadcastReciver(Context context) {
        if (context != null) {
            Intent intent = new Intent(IPhysics.ACTION_DIAG_CONNECTED);
            context.sendBroadcast(intent);
        }
    }

    /**
     * The hex string and the raw writes below cover count bytes starting at offset. All exceptions
     * are swallowed, so callers never learn of a failed write.
     */
    private void writeI(byte[] buffer, int offset, int count) {
        try {
            // Hex text of just the written slice, used for command inspection and for statistics.
            String language = ByteHexHelper.bytesToHexStringWithSearchTable(buffer, offset, count);

            // Without the diagnose command service, inspection is skipped but the write still goes
            // ahead.
            DiagnoseCommandIService in = DiagnoseCommandHelper.getInstance().obj;
            if (in != null) {
                // A fixed hex pattern anywhere in the slice turns the service's license check flag
                // on.
                if (language.contains("2701602802")) {
                    in.setDLicenseCheck(true);
                }
                // Only slices longer than 10 bytes (over 20 hex characters) are checked;
                // characters 14 to 19 are slice bytes 7 to 9, and a match there raises the counter
                // unless it is -1, which disables counting.
                if (language.length() > 20) {
                    if (language.substring(14, 20).contains("2701")) {
                        if (in.getTc001Count() != -1) {
                            in.setTc001Count(in.getTc001Count() + 1);
                        }
                    }
                    // Checked on every long slice: a counter that goes from 5 to 6 is set to -1
                    // and tc001Back runs once, after which the counter stays -1 and no longer
                    // increases.
                    if (in.getTc001Count() > 5) {
                        in.setTc001Count(-1);
                        in.tc001Back();
                    }
                }
            }
            // 先写匹配的辅助设备，没有匹配时写当前设备
            if (mAssitsPhysicsList.size() > 0) {
                if (MLog.isDebug) {
                    MLog.d(TAG, String.format("mAssitsPhysicsList.size()>0 offset=%d count=%d", offset, count));
                    MLog.d(TAG, "write mCurrentDevice= " + mCurrentDevice);
                }
                // The list lock is held for the whole scan, including the write to a matching
                // auxiliary stream.
                synchronized (mAssitsPhysicsList) {
                    for (IAssitsPhysics physics : mAssitsPhysicsList) {
                        IAssitsPhysicsMatcher matcher = physics.getAssitsPhysicsMatcher();
                        if (matcher != null && matcher.isMatch(buffer, offset, count)) {
                            if (MLog.isDebug) {
                                MLog.d(TAG, "assitsPhysicsMatcher isMatched ");
                            }
                            OutputStream mAssitsOutputStream = physics.getPhysics().getOutputStream();
                            StatisticsHelper.getInstance().obj.diagnosisCommand(language);
                            if (mAssitsOutputStream != null) {
                                mAssitsOutputStream.write(buffer, offset, count);
                                mAssitsOutputStream.flush();
                            }
                            // Only the first matching auxiliary device receives the data, and the
                            // current device is skipped.
                            return;
                        }
                    }
                }
                if (mCurrentDevice != null) {
                    OutputStream mOutputStream = mCurrentDevice.getOutputStream();
                    if (mOutputStream != null) {
                        StatisticsHelper.getInstance().obj.diagnosisCommand(language);
                        mOutputStream.write(buffer, offset, count);
                        mOutputStream.flush();
                    }
                }
            } else {
                if (mCurrentDevice != null) {
                    OutputStream mOutputStream = mCurrentDevice.getOutputStream();
                    StatisticsHelper.getInstance().obj.diagnosisCommand(language);
                    if (mOutputStream != null) {
                        mOutputStream.write(buffer, offset, count);
                        mOutputStream.flush();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * app向下位机写数据时，先写匹配的辅助设备，若没有匹配的辅助设备，再写当前设备
     *
     * @param buffer
     */
    public void write(byte[] buffer) {
        // All three write overloads are ignored in transparent mode; writeE sends only in that
        // mode and writeD sends in both.
        if (!isTransparentMode()) {
            writeI(buffer, 0, buffer.length);
        }
    }

    /**
     * app向下位机写数据时，先写匹配的辅助设备，若没有匹配的辅助设备，再写当前设备
     *
     * @param buffer
     * @param count
     */
    public void write(byte[] buffer, int count) {
        if (!isTransparentMode()) {
            // Writes count bytes starting at index 0.
            writeI(buffer, 0, count);
        }
    }

    /**
     * app向下位机写数据时，先写匹配的辅助设备，若没有匹配的辅助设备，再写当前设备
     *
     * @param buffer
     * @param offset
     * @param count
     */
    public void write(byte[] buffer, int offset, int count) {
        if (!isTransparentMode()) {
            writeI(buffer, offset, count);
        }
    }

    public void writeD(byte[] buffer) {
        // Ignores transparent mode entirely.
        writeI(buffer, 0, buffer.length);
    }

    public void writeE(byte[] buffer) {
        if (isTransparentMode()) {
            writeI(buffer, 0, buffer.length);
        }
    }

    /**
     * @param isFix
     * @param isSerialportPriority
     * @return
     */
    private int queryLinkMode(boolean isFix, Context context, String serialNo, boolean isSerialportPriority) {
        int mode = LINK_MODE_UNKNOWN;
        if (isFix && getFirmwareFixSubMode() == FIRMWARE_FIX_SUB_MODE_FOR_USB_MODE_SETTINGS) {//若是模式设置固件
            mode = LINK_MODE_BLUETOOTH;
        } else if (mSimulatorDataProcessor != null) {
            mode = LINK_MODE_SIMULATOR;
        } else {
            if (!isSerialportPriority) {
                boolean isExistsUsbDevice = queryUsbDeviceExist(context);
                if (isExistsUsbDevice) {
                    return LINK_MODE_USB;
                }
                boolean isExistsSerialport = PhysicsCommonUtils.getInstance().serialport;
                if (isExistsSerialport) {
                    return LINK_MODE_COM;
                } else {
                    return getOtherLinkmodeExcludeUSBAndCOM(isFix, context, serialNo);
                }
            } else {
                boolean isExistsSerialport = PhysicsCommonUtils.getInstance().serialport;
                if (isExistsSerialport) {
                    return LINK_MODE_COM;
                } else if (queryUsbDeviceExist(context)) {
                    return LINK_MODE_USB;
                } else {
                    return getOtherLinkmodeExcludeUSBAndCOM(isFix, context, serialNo);
                }
            }
        }
        return mode;
    }

    public int queryLinkModeWithSerialportPriority(boolean isFix, Context context, String serialNo) {
        return queryLinkMode(isFix, context, serialNo, true);
    }

    public int queryLinkModeWithSerialportPriority(Context context) {
        // These short forms pass isFix as true, so a Wi-Fi mode-settings sub mode excludes Wi-Fi
        // and a USB mode-settings sub mode yields Bluetooth.
        return queryLinkMode(true, context, null, true);
    }

    public int queryLinkMode(boolean isFix, Context context, String serialNo) {
        return queryLinkMode(isFix, context, serialNo, false);
    }

    public int queryLinkMode(Context context) {
        return queryLinkMode(true, context, null, false);
    }

    public boolean queryUsbDeviceExist(Context context) {
        String action = context.getPackageName() + ".USB_PERMISSION";
        DPUUSBDevice dpuUsbDevice = new DPUUSBDevice(context, action);
        int state = dpuUsbDevice.queryDevice();
        MLog.d(TAG, "queryUsbDeviceExist STATE = " + state);
        // A probe state of 0 counts as present, and the helper is closed before returning.
        boolean ret = state == 0;
        dpuUsbDevice.close();
        return ret;
    }

    public boolean isReconnect() {
        return mIsReconnect;
    }

    public void setIsReconnect(boolean isReconnect) {
        mIsReconnect = isReconnect;
    }

    public void removeRemoteDataReceiveCallBack() {
        this.mRemoteDataCallBack = null;
    }

    public void setRemoteDataReceiveCallBack(IRemoteDataCallBack callBack) {
        this.mRemoteDataCallBack = callBack;
    }

    public synchronized boolean isRemoteMode() {
        return mIsRemoteMode;
    }

    public boolean getNoQuitCarStatus() {
        return mIsNoQuitStatus;
    }

    public void setNoQuitCarStatus(boolean isNoQuitStatus) {
        this.mIsNoQuitStatus = isNoQuitStatus;
    }

    public boolean getResetStatus() {
        return mIsResetStatus;
    }

    public void setResetStatus(boolean isResetStatus) {
        this.mIsResetStatus = isResetStatus;
    }

    /**
     * Acts only when the value changes; turning it on toggles the mode, so Bluetooth (0) becomes
     * USB (3) and any other value, including -1 or Wi-Fi, becomes Bluetooth, while turning it off
     * leaves the mode as is.
     */
    @Deprecated
    public void setNeedChangeLinkMode(boolean needChangeLinkmode) {
        if (this.mNeedChangeLinkmode != needChangeLinkmode) {
            this.mNeedChangeLinkmode = needChangeLinkmode;
            if (this.mNeedChangeLinkmode) {
                if (mCurrenLinkMode == LINK_MODE_BLUETOOTH) {
                    mCurrenLinkMode = LINK_MODE_USB;
                } else {
                    mCurrenLinkMode = LINK_MODE_BLUETOOTH;
                }
            }

        }
    }

    @Deprecated
    public boolean getNeedChangeLinkMode() {
        return mNeedChangeLinkmode;
    }

    public int getLinkMode() {
        return mCurrenLinkMode;
    }

    @Deprecated
    public void setLinkMode(int linkMode) {
        // Takes effect at creation only if mNeedChangeLinkmode is true and no device is open,
        // since otherwise detection or the reset overwrites it.
        mCurrenLinkMode = linkMode;
    }

    public Dialog getSelectModeDialog() {
        return mSelectModeDialog;
    }

    public void setSelectModeDialog(Dialog dialog) {
        mSelectModeDialog = dialog;
    }

    public int getFirmwareFixSubMode() {
        return mFirmwareFixSubMode;
    }

    public IDPUWiFiModeSettings getDPUWiFiModeSettings() {
        return mDPUWiFiModeSettings;
    }

    public void setDPUWiFiModeSettings(IDPUWiFiModeSettings dPUWiFiModeSettings) {
        mDPUWiFiModeSettings = dPUWiFiModeSettings;
    }

    public void setFirmwareFixSubMode(int firmwareFixSubMode) {
        mFirmwareFixSubMode = firmwareFixSubMode;
    }

    public String getBluetoothDeviceAddress(Context context, boolean isFix, String serialNo) {
        return BluetoothManager.getBluetoothDeviceAddress(
                context, isFix, serialNo);
    }

    public boolean isFix() {
        return mIsFix;
    }

    public boolean getIsRemoteClientDiagnoseMode() {
        return mIsRemoteClientDiagnoseMode;
    }

    public void setIsRemoteClientDiagnoseMode(boolean isRemoteClientDiagnoseMode) {
        this.mIsRemoteClientDiagnoseMode = isRemoteClientDiagnoseMode;
    }

    public void setIsSupportOneRequestMoreAnswerDiagnoseMode(
            boolean isSupportOneRequestMoreAnswerDiagnoseMode) {
        mIsSupportOneRequestMoreAnswerDiagnoseMode = isSupportOneRequestMoreAnswerDiagnoseMode;
    }

    public boolean isSupportOneRequestMoreAnswerDiagnoseMode() {
        return mIsSupportOneRequestMoreAnswerDiagnoseMode;
    }

    public void releaseSocketServer() {
        if (mLocalServerSocketThread != null) {
            // After this the reference is null, so the socket check in CreateDeviceManager is
            // skipped.
            mLocalServerSocketThread.stopThread();
            mLocalServerSocketThread = null;
        }
    }

    @Override
    public void finalize() {
        // If no DHCP helper was ever created, the resulting exception is caught and printed, after
        // the socket server has already been released.
        try {
            MLog.e(TAG, "finalize DeviceFactoryManager");
            releaseSocketServer();
            mDHCPForDoIP.unregisterBoardcasetReciver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getIsBLEMode() {
        return mIsBLEMode;
    }

    @Deprecated
    public void setIsBLEMode(boolean isBLEMode) {
        // Clears the stored UUID to an empty string.
        setIsBLEMode(isBLEMode, "");
    }

    public void setIsBLEMode(boolean isBLEMode, String bleUARTServicesUUID) {
        // Read when a BluetoothManager is built and by stopConnectThread, so a change affects only
        // later devices and later stops.
        this.mIsBLEMode = isBLEMode;
        this.mBLEUARTServicesUUID = bleUARTServicesUUID;
    }

    public String getBLEUARTServicesUUID() {
        return mBLEUARTServicesUUID;
    }

    public ISimulatorDataProcessor getSimulatorDataProcessor() {
        return mSimulatorDataProcessor;
    }

    public void setSimulatorDataProcessor(ISimulatorDataProcessor simulatorDataProcessor) {
        this.mSimulatorDataProcessor = simulatorDataProcessor;
    }

    public interface IRemoteDataCallBack {
        public void onRemoteDataReceived(String output);
    }

    public void setGearDataCallBack(IGearDataCallBack callBack) {
        this.gearDataCallBack = callBack;
    }

    public boolean isSimulatorDiagnose() {
        // Simulator diagnosis is active exactly when a simulator processor is set.
        return mSimulatorDataProcessor != null;
    }

    public List<IAssitsPhysics> getAssitsPhysicsList() {
        return mAssitsPhysicsList;
    }

    public void assitsPhysicsListClear() {
        // Each auxiliary device is closed under the list lock before the list is emptied, so no
        // write can pick one up halfway through.
        synchronized (mAssitsPhysicsList) {
            for (IAssitsPhysics physics : mAssitsPhysicsList) {
                physics.getPhysics().closeDevice();
            }
            mAssitsPhysicsList.clear();
        }
    }

    public boolean isTPMSDiagnoseRequestStatus() {
        return mIsTPMSDiagnoseRequestStatus;
    }

    public void setTPMSDiagnoseRequestStatus(boolean isTPMSDiagnoseRequestStatus) {
        this.mIsTPMSDiagnoseRequestStatus = isTPMSDiagnoseRequestStatus;
    }

    /**
     * Stops the active socket worker, closes the current device unless it is Bluetooth, Wi-Fi or
     * serial (truck-only builds and BLE mode always close it), then clears the auxiliary devices
     * and the TPMS request flag; for example, a USB link is closed and a non-BLE Wi-Fi link on a
     * non-truck build is kept.
     */
    public void stopConnectThread() {
        if (MLog.isDebug) {
            MLog.d(TAG, "init stop ConnectThread ,link mode =" + mCurrenLinkMode);
        }
        if (mLocalServerSocketThread != null) {
            mLocalServerSocketThread.stopActiveSocketThread();
        }
        // 蓝牙、WiFi、串口连接一般保留，其余情况关闭当前设备
        if ((mCurrenLinkMode != LINK_MODE_BLUETOOTH && mCurrenLinkMode != LINK_MODE_WIFI && mCurrenLinkMode != LINK_MODE_COM)
                || (Tools.isTruck() && !Tools.isCarAndHeavyduty()) || mIsBLEMode) {
            // Closing also runs resetManager, so the next creation detects the mode again.
            closeCurrentDevice();
        }
        assitsPhysicsListClear();
        setTPMSDiagnoseRequestStatus(false);
    }

    /**
     * Pressing the button and cancelling the dialog both kill the app's own process.
     */
    public final class FinishListener implements AlertDialog.OnClickListener, DialogInterface.OnCancelListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            run();
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            run();
        }

        private void run() {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

    public void closeDeviceOnApplicationExit(Context context) {
        // Goes through the shared instance, so the open device is closed and the selection state
        // reset.
        DeviceFactoryManager.getInstance().closeCurrentDevice();
        if (context != null) {
            if (MLog.isDebug)
                MLog.d(TAG, "closeDeviceOnApplicationExit isRemoteMode()=" + isRemoteMode());

            try {
                if (isRemoteMode()) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * resetManager runs even when no device is open, clearing the mode and the fix settings.
     */
    public void closeCurrentDevice() {
        if (mCurrentDevice != null) {
            mCurrentDevice.closeDevice();
            mCurrentDevice = null;
        }
        resetManager();
    }

    /**
     * Same as closeCurrentDevice but calls physicalCloseDevice on the device.
     */
    public void physicalCloseCurrentDevice() {
        if (mCurrentDevice != null) {
            mCurrentDevice.physicalCloseDevice();
            mCurrentDevice = null;
        }
        resetManager();
    }

    public boolean queryIsMatchDevice(Context context, Intent intent) {
        boolean ret = false;
        // Temporary USB helper with the same permission action as the other probes, closed right
        // after the query.
        String action = context.getPackageName() + ".USB_PERMISSION";
        DPUUSBDevice dpuUsbDevice = new DPUUSBDevice(context, action);
        ret = dpuUsbDevice.queryIsMatchDevice(intent);
        dpuUsbDevice.close();
        return ret;
    }

    /**
     * Shows the error dialog whose OK and cancel both end the process; if building or showing it
     * throws, only a warning is logged and the process keeps running.
     */
    public void displayABugMessageAndExit(Context context) {
        String msg = context.getString(R.string.msg_system_error_tips);
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(android.R.string.dialog_alert_title);
            builder.setMessage(msg);
            builder.setPositiveButton(android.R.string.ok, new FinishListener());
            builder.setOnCancelListener(new FinishListener());
            builder.show();
        } catch (Exception e) {
            MLog.w(TAG, "localsocket bind error \n" + msg);
        }
    }

    public void setTransparentCallback(TransparentDiagnoseDataStreamProcessor.TransparentCallback transparentCallback) {
        this.transparentCallback = transparentCallback;
    }

    public TransparentDiagnoseDataStreamProcessor.TransparentCallback getTransparentCallback() {
        return transparentCallback;
    }

    /**
     * Stored and handed back through the getter for use when BLE services are discovered; this
     * class never invokes it.
     */
    public interface BleServicesDiscoveredCallBack {
        public String getAimService(BluetoothGatt gatt);
    }

}
