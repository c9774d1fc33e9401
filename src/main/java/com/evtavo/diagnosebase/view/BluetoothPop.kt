/*
 * Shows a centred popup that scans for Bluetooth devices, lists them, and connects either a
 * diagnostic device manager or a TPMS gun manager. onCreate binds the views and the list adapter,
 * and onShow calls connect(). connect() either auto-connects to the device saved in SPUtils or
 * starts a scan. Scan callbacks arrive on the listener, which copies the device list into
 * mBluetoothListAdapterArrayList and posts numeric codes to mHandler; the handler updates the
 * views and, outside TPMS mode, connects devices whose name equals serialNo. A broadcast receiver
 * registered at construction reports connect success or reconnect failure, and dismiss()
 * unregisters it and stops scanning.
 */
package com.evtavo.diagnosebase.view

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.connect.R
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.bluetooth.BluetoothManager
import com.evtavo.connect.physics.bluetooth.BluetoothScanManager
import com.evtavo.connect.physics.bluetooth.TpmsGunManager
import com.evtavo.connect.physics.bluetooth.remote.BluetoothManagerImpl
import com.evtavo.connect.physics.entity.BluetoothListDto
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.listener.OnBluetoothListener
import com.evtavo.baselib.utils.MLog
import com.evtavo.connect.physics.utils.PhysicsCommonUtils
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.diagnosebase.ui.tpms.TpmsGunUtil
import java.util.ArrayList

/**
 * result is called with 0 when a connection succeeds. serialNo is both the name used to filter
 * scan results and the field that connectDevice(dto) overwrites with the chosen device's name.
 */
@SuppressLint("ViewConstructor")
class BluetoothPop(context: Context,
                   var serialNo: String = "",
                   var result: ((Int) -> Unit)? = null): CenterPopupView(context) {
    /**
     * These view references stay null until onCreate runs findViewById, so every use before that
     * is a null-safe no-op.
     */
    private var recyclerView: RecyclerView? = null
    private var mGroupRv: Group? = null
    private var mStateTextView: TextView? = null
    private var mProgressBar: ProgressBar? = null
    private var mProgressBarLayout: LinearLayout? = null
    private var btnCancel: Button? = null
    private var btnSearch: Button? = null
    private var mIsTPMS = false
    /**
     * The listener replaces this list's contents on each scan update, and onCreate hands this same
     * instance to the adapter as its models.
     */
    private var mBluetoothListAdapterArrayList = arrayListOf<BluetoothListDto>()
    /**
     * The scanner is chosen once, when the object is built. It depends on the factory's BLE mode
     * flag: BLE mode passes true, and any other mode passes mIsTPMS.
     */
    var mBluetoothScanManager: BluetoothScanManager? = if (DeviceFactoryManager.getInstance().isBLEMode)
        BluetoothScanManager(context, true)
        else BluetoothScanManager(context, mIsTPMS)
    private var mBroadcastReceiver: BroadcastReceiver? = null
    private var mBlueToothDeviceListener: OnBluetoothListener? = null
    /**
     * Passed to every manager this popup creates. When it is false, TPMS connections get a frame
     * matcher and a TPMS gun is named after the scanned device instead of serialNo.
     */
    private var isFix = false
    /**
     * Runs after dismiss() when the cancel button is tapped.
     */
    private var mCancelAction : (() -> Unit)?= null

    /**
     * The receiver is registered as soon as the popup is constructed, not when it is shown;
     * dismiss() is the only place that unregisters it.
     */
    init {
        val filter = IntentFilter()
        filter.addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS)
        filter.addAction(BluetoothManagerImpl.ACTION_BT_DEVICE_CON_FAIL)
        Intent().setAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS)
        val receiver = BluteBrocast()
        mBroadcastReceiver = receiver
        ReceiverRegisterCompat.registerReceiver(context, receiver, filter)
    }

    /**
     * This body runs after the primary constructor, the init block and all property initializers,
     * and only then sets the TPMS flag.
     */
    constructor(context: Context, isTPMS: Boolean, serialNo: String = "", result: ((Int) -> Unit)? = null): this(context, serialNo, result) {
        mIsTPMS = isTPMS
    }

    /**
     * Each scan callback except connect success goes first to the external listener. The UI work
     * is then posted to mHandler so that views change only in handleMessage.
     */
    private  val listener = object : OnBluetoothListener {
        override fun onBluetooth(
            mAdapter: BluetoothAdapter?,
            state: Int,
            list: java.util.ArrayList<BluetoothListDto>?,
            result: Any?
        ) {
            mBlueToothDeviceListener?.onBluetooth(mAdapter, state, list, result)
            // 180: connection failed several times
            if (state == 180) {
                // The state travels in obj because handler case 180 passes it to getBluetoothList.
                // The early return leaves the stored device list unchanged for this update.
                val message = mHandler.obtainMessage(180,
                    state)
                mHandler.sendMessage(message)
                return
            }
            // A null list keeps the previous results, while a non-null list replaces them
            // completely.
            if (list != null) {
                mBluetoothListAdapterArrayList.clear()
                mBluetoothListAdapterArrayList.addAll(list)
            }
            // 110: device list refreshed
            val message = mHandler.obtainMessage(110, state)
            mHandler.sendMessage(message)
        }

        override fun onBluetoothConnSuccess(address: String?) {
            NetRequestHelper.logWithTag("connect bluetooth success, address:", address, "BluetoothPop")
            // Reports success to the caller with code 0 and ends the scan. The popup stays open
            // until the success broadcast dismisses it.
            this@BluetoothPop.result?.invoke(0)
            mBluetoothScanManager?.stopScan()
        }

        override fun onBluetoothScanStart() {
            mBlueToothDeviceListener?.onBluetoothScanStart()
            mHandler.sendEmptyMessage(160)
        }

        override fun onBluetoothScanFinish() {
            mBlueToothDeviceListener?.onBluetoothScanFinish()
            mHandler.sendEmptyMessage(170)
        }
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the popup, and
     * messages are handled on that thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Any exception in handling, such as a ClassCastException from a wrong obj type, is
            // printed and swallowed, so the popup stays open.
            try {
                MLog.d("Blute", msg.what.toString())
                when (msg.what) {
                    110 -> {
                        MLog.d(TAG, "BT_DEVICE_LIST_REFERSH")
                        // Outside TPMS mode this call can start a connection as a side effect,
                        // because getBluetoothListDtoWithSerialNo connects every device whose name
                        // matches.
                        val list: List<BluetoothListDto> = getBluetoothList(msg.obj as Int)
                        // In TPMS mode the filtered list is shown, or the loading layout when the
                        // list is empty. In the other mode the list stays hidden and the loader
                        // stays visible; case 180 is what reveals the list there.
                        if (mIsTPMS) {
                            recyclerView?.models = list
                            if (list.isEmpty()) {
                                mGroupRv?.visibility = View.GONE
                                mProgressBarLayout?.visibility = View.VISIBLE
                                mProgressBar?.setVisibility(View.VISIBLE)
                            } else {
                                mGroupRv?.visibility = View.VISIBLE
                                mProgressBarLayout?.visibility = View.GONE
                                mProgressBar?.setVisibility(View.GONE)
                            }
                        } else {

                            mGroupRv?.visibility = View.GONE
                            mProgressBarLayout?.visibility = View.VISIBLE
                            mProgressBar?.setVisibility(View.VISIBLE)
                        }
                    }
                    160 -> {
                        MLog.d(TAG, "BT_DEVICE_SCAN")
                        btnSearch?.setEnabled(false)
                        btnSearch?.setText(R.string.bluetooth_scaning)
                        mStateTextView?.setText(context.resources.getText(R.string.bluetooth_scaning))
                        mProgressBarLayout?.setVisibility(View.VISIBLE)
                        mProgressBar?.setVisibility(View.VISIBLE)
                    }
                    170 -> {
                        MLog.d(TAG, "BT_DEVICE_SCAN_FINISH")
                        btnSearch?.setText(R.string.bluetooth_scan_start)
                        btnSearch?.setEnabled(true)
                        // A null adapter or null models make this test false, which leaves the
                        // current state text in place.
                        if (recyclerView?.models?.isEmpty() == true) {
                            mProgressBarLayout?.setVisibility(View.VISIBLE)
                            mProgressBar?.setVisibility(View.GONE)
                            mStateTextView?.setText(context.getText(R.string.bluetooth_pair_serial_no_fail))
                        }
                    }
                    180 -> {
                        MLog.d(TAG, "BT_DEVICE_MORE_CON_FAIL")
                        // After repeated failures the list is shown with the loader hidden, so the
                        // user can pick a device by hand.
                        recyclerView?.models = getBluetoothList(msg.obj as Int)
                        mProgressBarLayout?.visibility = View.GONE
                    }
                    MSG_AUTO_CONNECT_DEVICE -> {
                        MLog.d(TAG, "MSG_AUTO_CONNECT_DEVICE")
                        // obj must be a BluetoothListDto, or the cast throws and the catch block
                        // swallows it.
                        val dto = msg.obj as BluetoothListDto
                        connectDevice(dto)
                        mProgressBarLayout?.visibility = View.GONE
                    }
                    MESSAGE_DEVICE_CONNECTED_CHECK_ID -> {
                        MLog.d(TAG, "MESSAGE_DEVICE_CONNECTED_CHECK_ID: " + msg.arg1)
                        val bluetoothListDto = msg.obj as BluetoothListDto
                        // An arg1 of zero or less closes the current physical link before the new
                        // connection starts.
                        if (msg.arg1 <= 0) {
                            disconnectBluetoothPhysicalLink()
                        }
                        // Without the BLUETOOTH_CONNECT permission the case returns silently,
                        // before any connection or UI update.
                        if (ContextCompat.checkSelfPermission(context,
                                Manifest.permission.BLUETOOTH_CONNECT)
                            != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }
                        if (mIsTPMS) {
                            // Reuses the current TPMS gun if there is one. Otherwise it creates
                            // one named serialNo in fix mode or the scanned device name otherwise,
                            // and stores it as current.
                            var device = TpmsGunUtil.instance.getCurrentDevice()
                            if (device == null) {
                                device = TpmsGunManager(context,
                                    isFix,
                                    if (isFix) this@BluetoothPop.serialNo else bluetoothListDto.bluetoothDevice.name,
                                    "49535343-FE7D-4AE5-8FA9-9FAFD205E455")
                            }
                            TpmsGunUtil.instance.setCurrentDevice(device)
                            connectDevice(
                                device as TpmsGunManager,
                                bluetoothListDto
                            )
                        } else {
                            var deviceManager = DeviceFactoryManager.getInstance().currentDevice
                            if (deviceManager != null) {
                                deviceManager = DeviceFactoryManager.getInstance()
                                    .CreateDeviceManager(context,
                                        isFix,
                                        bluetoothListDto.bluetoothDevice.name)
                            }
                            // The safe cast gives null for any manager that is not a
                            // BluetoothManager, and connectDevice then does nothing.
                            connectDevice((deviceManager as? BluetoothManager), bluetoothListDto)
                        }
                        mProgressBarLayout?.visibility = View.VISIBLE
                        mStateTextView?.setText(context.resources.getText(R.string.bluetooth_connecting))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * If the saved name equals serialNo outside TPMS mode, it auto-connects with the saved name
     * and address. Otherwise it scans: with serialNo "A", a saved name "A" connects directly and a
     * saved name "B" starts a scan.
     */
    private fun connect() {
        // The listener must be installed before any scan so that the results reach mHandler.
        mBluetoothScanManager!!.setOnBluetoothListener(listener)
        val address = SPUtils.getInstance().getString("bluetooth_address")
        val name = SPUtils.getInstance().getString("bluetooth_name")
        if (name == null || name != serialNo || mIsTPMS) {
            mBluetoothScanManager?.scanBluetoothList()
        } else {
            val deviceManager = DeviceFactoryManager.getInstance().CreateDeviceManager(context, isFix, serialNo)
            var bluetoothGATTManager: BluetoothManager? = null
            if (deviceManager is BluetoothManager){
                bluetoothGATTManager = deviceManager
            }
            bluetoothGATTManager?.autoBluetoothConnect(name, address)
            mStateTextView?.let {
                NetRequestHelper.setJoinedText(it, context.getString(R.string.bluetooth_connecting), " ", name)
            }

            // Falls back to scanning when the factory does not return a BluetoothManager, since
            // then no auto-connect was attempted.
            if (bluetoothGATTManager == null) {
                mBluetoothScanManager?.scanBluetoothList()
            }
        }
        // The button listeners are attached here, so they work only once the popup has been shown.
        btnSearch?.setOnClickListener {
            mBluetoothScanManager?.scanBluetoothList()
        }
        btnCancel?.setOnClickListener {
            dismiss()
            mCancelAction?.invoke()
        }
    }

    /**
     * Returns at once while DiagnoseConstants.driviceConnStatus is true. Otherwise it sets
     * serialNo to the device's name, which later list filtering and TPMS gun naming use.
     */
    @SuppressLint("MissingPermission")
    private fun connectDevice(bluetoothListDto: BluetoothListDto) {
        //如果已经连上
        if (DiagnoseConstants.driviceConnStatus){
            return
        }
        serialNo = bluetoothListDto.bluetoothDevice.name
        if (mIsTPMS) {
            val tpmsGunManager = TpmsGunManager(
                context,
                isFix,
                serialNo,
                "49535343-FE7D-4AE5-8FA9-9FAFD205E455")
            // The new gun is registered as current so that handler case
            // MESSAGE_DEVICE_CONNECTED_CHECK_ID reuses it instead of creating another.
            TpmsGunUtil.instance.setCurrentDevice(tpmsGunManager)
            connectDevice(
                tpmsGunManager,
                bluetoothListDto
            )
            mBluetoothScanManager?.stopScan()
            // Marks each row whose name equals serialNo as connecting. Reassigning the same models
            // afterwards makes the adapter rebind so the new text appears.
            val listDtoList = recyclerView?.models
            if (listDtoList != null) {
                for (model in listDtoList) {
                    val dto = model as BluetoothListDto
                    if (dto.bluetoothName == serialNo) {
                        dto.bluetoothConnWait = context.getString(R.string.bluetooth_connecting)
                    }
                }
            }
            recyclerView?.models = listDtoList
        } else {
            val deviceManager = DeviceFactoryManager.getInstance().CreateDeviceManager(context, isFix, serialNo)
            var bluetoothGATTManager: BluetoothManager? = null
            if (deviceManager is BluetoothManager){
                bluetoothGATTManager = deviceManager
            }
            if (bluetoothGATTManager != null) {
                // 3: already connected
                if (bluetoothGATTManager.state == 3) {
                    disconnectBluetoothPhysicalLink()
                    connectDevice((bluetoothGATTManager), bluetoothListDto)
                } else {
                    connectDevice((bluetoothGATTManager), bluetoothListDto)
                }
            }
            mBluetoothScanManager?.stopScan()
        }
    }

    /**
     * Does nothing when the manager is null, and a null dto then throws from !!. On success it
     * disables the list and search button and saves the device under bluetooth_address and
     * bluetooth_name, which connect() reads to auto-connect next time.
     */
    fun connectDevice(
        bluetoothManager: BluetoothManager?,
        bluetoothListDto: BluetoothListDto?
    ) {
        bluetoothManager?.let {
            bluetoothManager.setIsFix(isFix)
            bluetoothManager.connectBluetoothDevice(bluetoothListDto!!.bluetoothDevice)
            recyclerView?.setEnabled(false)
            btnSearch?.setEnabled(false)
            val bluetoothName = bluetoothListDto.bluetoothName
            val address = bluetoothListDto.bluetoothAddress
            SPUtils.getInstance().put("bluetooth_address", address)
            SPUtils.getInstance().put("bluetooth_name", bluetoothName)
        }
    }

    /**
     * Connects a TPMS gun and saves it under TPMS-only keys, separate from the keys connect() uses
     * for diagnostic auto-connect.
     */
    private fun connectDevice(
        tpmsGunManager: TpmsGunManager,
        bluetoothListDto: BluetoothListDto
    ) {
        // In fix mode no matcher is installed.
        if (!isFix) {
            // accept only frames carrying the expected byte pattern
            tpmsGunManager.setAssitsPhysicsMatcher { buffer, offset, length ->
                offset >= 0 && offset + 11 < length && offset + 11 < buffer.size &&
                    buffer[offset + 7].toInt() == 39 && buffer[offset + 8].toInt() == 1 &&
                    buffer[offset + 9].toInt() == 97 && buffer[offset + 10].toInt() == 42 && buffer[offset + 11].toInt() == 3
            }
        }
        tpmsGunManager.connectBluetoothDevice(bluetoothListDto.bluetoothDevice)
        // Blocks taps on the list and both buttons while the connection runs. This class never
        // sets them clickable again, although connectFail and a reconnect failure re-enable the
        // search button through setEnabled.
        recyclerView?.setClickable(false)
        btnCancel?.setClickable(false)
        btnSearch?.setClickable(false)
        val bluetoothName = bluetoothListDto.bluetoothName
        val address = bluetoothListDto.bluetoothAddress
        SPUtils.getInstance().put("TpmsGunSerialNo", bluetoothListDto.bluetoothName)
        SPUtils.getInstance().put("bluetooth_address_tpmsgun", address)
        SPUtils.getInstance().put("bluetooth_name_tpmsgun", bluetoothName)
    }

    fun disconnectBluetoothPhysicalLink() {
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice()
    }

    fun setFix(isFix: Boolean) {
        this.isFix = isFix
    }

    fun setCancelAction(cancelAction: () -> Unit) {
        mCancelAction = cancelAction
    }

    /**
     * The external listener sees scan updates, scan start and scan finish before this popup
     * handles them.
     */
    fun setOnBlueToothDeviceListener(listener: OnBluetoothListener) {
        mBlueToothDeviceListener = listener
    }

    /**
     * Chooses the filter by mode: the TPMS gun prefix filter or the serial-number filter.
     */
    private fun getBluetoothList(state: Int): List<BluetoothListDto> {
        return if (mIsTPMS) {
            getBluetoothListDtoForTPMS()
        } else getBluetoothListDtoWithSerialNo(state)
    }

    /**
     * 轮胎压力枪过滤蓝牙设备
     */
    private fun getBluetoothListDtoForTPMS(): List<BluetoothListDto> {
        // Keeps only the devices whose names match the configured TPMS gun prefix rule, and
        // returns a new list so the stored scan list is untouched.
        val tpmsGunList: MutableList<BluetoothListDto> = ArrayList()
        for (dto in mBluetoothListAdapterArrayList) {
            if (Tools.isMatchPrefixRule(dto.bluetoothName,
                    PhysicsCommonUtils.getInstance().tpms_gun_prefix)
            ) {
                tpmsGunList.add(dto)
            }
        }
        return tpmsGunList.toMutableList()
    }

    /**
     * 根据需要连接的序列号获取连接列表
     */
    private fun getBluetoothListDtoWithSerialNo(state: Int): List<BluetoothListDto> {
        // With an empty serialNo nothing is connected and the full list comes back. Otherwise each
        // exact-name match is marked connecting, the scan is stopped and the device is connected,
        // in list order.
        if (!TextUtils.isEmpty(serialNo)) {
            val tempList: MutableList<BluetoothListDto> = ArrayList()
            for (dto in mBluetoothListAdapterArrayList) {
                if (dto.bluetoothName.equals(serialNo)) {
                    tempList.add(dto)
                }
            }
            for (dto in tempList.toMutableList()) {
                dto.bluetoothConnWait = context.getString(R.string.bluetooth_connecting)
                mStateTextView?.let {
                    NetRequestHelper.setJoinedText(it, context.getString(R.string.bluetooth_connecting), " ", dto.bluetoothName)
                }
                mBluetoothScanManager?.stopScan()
                connectDevice(dto)
            }
        }
        // Returns the full stored list, not just the matches, so the adapter shows every scanned
        // device.
        return mBluetoothListAdapterArrayList
    }

    /**
     * connect failed
     */
    fun connectFail() {
        // Puts the UI into the same retry state as a reconnect-failure broadcast: search is
        // enabled again, the spinner is hidden and the retry message is shown.
        btnSearch?.setEnabled(true)
        btnSearch?.setText(context?.getText(R.string.bluetooth_scan_start))
        mProgressBarLayout?.setVisibility(View.VISIBLE)
        mProgressBar?.setVisibility(View.GONE)
        mStateTextView?.setText(context?.getText(R.string.bluetooth_connect_fail_and_retry))
    }


    /**
     * Success broadcasts report code 0 and close the popup. Failure broadcasts change the UI only
     * when their extra bundle sets reconnect_fail to true, and all other failures are just logged.
     */
    inner class BluteBrocast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action == IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS) {
                MLog.d(TAG, "ACTION_DPU_DEVICE_CONNECT_SUCCESS")
                result?.invoke(0)
                // dismiss() also unregisters this receiver, so later broadcasts no longer reach
                // the popup.
                dismiss()
            } else if (action == BluetoothManagerImpl.ACTION_BT_DEVICE_CON_FAIL) {
                MLog.d(TAG, "ACTION_BT_DEVICE_CON_FAIL")
                if (intent != null && intent.hasExtra("customBluetoothBroadcastIntentExtraBundle")) {
                    MLog.d(TAG, "ACTION_BT_DEVICE_CON_FAIL1")
                    val bundle = intent.getBundleExtra("customBluetoothBroadcastIntentExtraBundle")
                    if (bundle?.getBoolean("reconnect_fail") == true) {
                        btnSearch?.setEnabled(true)
                        btnSearch?.setText(context?.getText(R.string.bluetooth_scan_start))
                        mProgressBarLayout?.setVisibility(View.VISIBLE)
                        mProgressBar?.setVisibility(View.GONE)
                        mStateTextView?.setText(context?.getText(R.string.bluetooth_connect_fail_and_retry))
                    }
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return com.evtavo.tt.diagnosebases.R.layout.diag_popup_blue_connect
    }

    /**
     * In TPMS mode the width is 65% of the screen, for example 702 px on a 1080 px screen.
     * Otherwise a float dimen resource gives the screen-width scale.
     */
    override fun getPopupWidth(): Int {
        if (mIsTPMS){
            return (ScreenUtils.getScreenWidth() * 0.65).toInt()
        }
        return (ResourcesCompat.getFloat(context.resources, com.evtavo.tt.diagnosebases.R.dimen.dialog_connect_width_scale) * ScreenUtils.getScreenWidth()).toInt()
    }

    /**
     * In TPMS mode the height is 60% of the screen height; other modes keep the popup library's
     * default.
     */
    override fun getPopupHeight(): Int {
        if (mIsTPMS) {
            return (ScreenUtils.getScreenHeight() * 0.6).toInt()
        }
        return super.getPopupHeight()
    }


    override fun onCreate() {
        super.onCreate()
        LogUtils.d("Dialog:$TAG", "onCreate")
        recyclerView = findViewById(com.evtavo.tt.diagnosebases.R.id.recycler_view)
        mGroupRv = findViewById(com.evtavo.tt.diagnosebases.R.id.group_rv)
        mStateTextView = findViewById(com.evtavo.tt.diagnosebases.R.id.tv_connect_state)
        mProgressBarLayout = findViewById(com.evtavo.tt.diagnosebases.R.id.ll_loading_layout)
        mProgressBar = findViewById(com.evtavo.tt.diagnosebases.R.id.pb_progress)
        btnCancel = findViewById(com.evtavo.tt.diagnosebases.R.id.btn_cancel)
        btnSearch = findViewById(com.evtavo.tt.diagnosebases.R.id.btn_search)
        // A linear list with dividers, including one after the last item. Its models are the same
        // list the listener fills, so later reassignments refresh it.
        recyclerView!!.linear().divider {
            setDrawable(com.evtavo.tt.diagnosebases.R.drawable.diag_divider_item)
            endVisible = true
        }.setup {
            addType<BluetoothListDto>(com.evtavo.tt.diagnosebases.R.layout.diag_item_list_bluetooth)
            onBind {
                findView<TextView>(com.evtavo.tt.diagnosebases.R.id.bluetooth_name).text =
                    getModel<BluetoothListDto>().bluetoothName
                findView<TextView>(com.evtavo.tt.diagnosebases.R.id.bluetooth_address).text =
                    getModel<BluetoothListDto>().bluetoothAddress
                findView<TextView>(com.evtavo.tt.diagnosebases.R.id.bluetooth_conn_status).text =
                    getModel<BluetoothListDto>().bluetoothConnWait
                val pairStatusView = findView<TextView>(com.evtavo.tt.diagnosebases.R.id.bluetooth_pair_status)
                // The paired flag chooses between the paired and unpaired label.
                val paired = getModel<BluetoothListDto>().bluetoothPairStatus
                pairStatusView.text = context.getString(
                    if (paired) com.evtavo.diagnosebase.R.string.tv_paired
                    else com.evtavo.diagnosebase.R.string.tv_unpair
                )
            }
            // Tapping a row connects that device through the same path as an auto-match.
            onClick(com.evtavo.tt.diagnosebases.R.id.item) {
                connectDevice(getModel<BluetoothListDto>())
            }
        }.models = mBluetoothListAdapterArrayList

    }

    /**
     * Scanning or auto-connect starts every time the popup is shown, after onCreate has bound the
     * views and buttons.
     */
    override fun onShow() {
        super.onShow()
        connect()
    }

    override fun show(): BasePopupView {
        // Set before super.show(), so touches outside the popup do not close it; only the cancel
        // button or a success broadcast does.
        popupInfo.isDismissOnTouchOutside = false
        return super.show()
    }

    /**
     * Exceptions from unregistering are ignored; Android throws IllegalArgumentException when a
     * receiver is not registered. The scanner is assigned in its initializer, so !! holds unless
     * it is later set to null from outside.
     */
    override fun dismiss() {
        super.dismiss()
        try {
            context.unregisterReceiver(mBroadcastReceiver)
        } catch (ignored: Exception) {
        }
        mBluetoothScanManager!!.stopScan()
    }

    companion object {
        const val TAG = "BluetoothPop"

        /**
         * Custom handler codes, kept apart from the numeric scan codes the listener posts.
         */
        const val MSG_AUTO_CONNECT_DEVICE = 0x1600
        const val MESSAGE_DEVICE_CONNECTED_CHECK_ID = 0x5016

        /**
         * 传统车型通用蓝牙连接
         */
        fun commonConnect(
            context: Context,
            sn: String,
            isFix: Boolean = false,
            result: ((Int) -> Unit)? = null,
            cancelAction : () -> Unit) : BluetoothPop{
            // Builds a popup in the default mode, shows it with dragging off, and returns it so
            // the caller can attach listeners or dismiss it.
            val blueTooth = BluetoothPop(context,sn,result)
            blueTooth.setFix(isFix)
            blueTooth.setCancelAction { cancelAction.invoke() }
            XPopup.Builder(context).enableDrag(false).asCustom(blueTooth).show()
            return  blueTooth
        }

        /**
         * 轮胎枪 蓝牙连接方法
         * @param context 上下文
         * @param isFix 是否是固件调用 true 固件模式 否则 非固件
         * @param cancelAction  取消操作
         */
         fun tpmsConnect(context: Context , isFix : Boolean = false , cancelAction : () -> Unit){
            // Builds a TPMS popup without a result callback, so success shows only through the
            // popup closing. Nothing is returned.
            val bluteTooth = BluetoothPop(context,true).also {
                it.setFix(isFix)
                it.setCancelAction { cancelAction.invoke() }
            }
            (XPopup.Builder(context)).enableDrag(false).asCustom(bluteTooth).show()
        }
    }
}
