/*
 * Shows a home screen with four tiles that connect to a Bluetooth battery-clamp device and then
 * open a test, system or charge screen, or list reports. Each device tile records its choice in
 * mType and calls checkConnect, which goes through LocationUtil into connect. connect scans for a
 * device whose name contains a known name and connects to it on a background executor. It then
 * starts a command exchange through BaseCmd. Replies come back in onResult, whose state codes
 * decide whether to poll again, reset, or call startTest with the stored mType.
 */
package com.evtavo.baselib.ui.fragment

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.renvenix.baselib.R
import com.evtavo.baselib.base.BaseActivity
import com.evtavo.baselib.battery.api.TCBleAPI
import com.evtavo.baselib.battery.api.TCExecutors
import com.evtavo.baselib.battery.cmd.BaseCmd
import com.evtavo.baselib.ui.activity.AllReportActivity
import com.evtavo.baselib.ui.activity.BatterySelectActivity
import com.evtavo.baselib.ui.activity.RechargeTestActivity
import com.evtavo.baselib.ui.activity.SystemTestActivity
import com.evtavo.baselib.utils.FastClickUtils
import com.evtavo.baselib.utils.LocationUtil
import com.evtavo.baselib.utils.MLog
import com.evtavo.baselib.utils.NToast
import com.evtavo.baselib.utils.PreferencesManager
import com.evtavo.baselib.view.BTConnectDialog
import com.evtavo.baselib.view.TipDialog
import com.evtavo.batterytest.base.BaseFragment
import com.evtavo.connect.physics.DeviceFactoryManager

class HomeFragment : BaseFragment(), BaseCmd.OnBleDataChangeListener {
    /**
     * When this is true and mType is 0, an already-connected tap shows the reset prompt instead of
     * starting the test. It is cleared by every scan result, by a successful reset (state 100) and
     * by the public setter.
     */
    private var mIsStartHealth = false
    private var mIsStartSystem = false
    private var mIsRecharged = false

    /**
     * These lazy lookups dereference contentView with !!, so the first access must come after the
     * layout is inflated, as it does in initView and later callbacks.
     */
    private val iv_top_state: ImageView by lazy { contentView!!.findViewById(R.id.iv_top_state) }

    private val ll_test_battery: View by lazy { contentView!!.findViewById(R.id.ll_test_battery) }
    private val ll_open_system_test: View by lazy { contentView!!.findViewById(R.id.ll_open_system_test) }
    private val ll_charge_health: View by lazy { contentView!!.findViewById(R.id.ll_charge_health) }
    private val ll_report: View by lazy { contentView!!.findViewById(R.id.ll_report) }

    /**
     * These are assigned in initView; onResume and onDestroy use mTCBleAPI and so depend on
     * initView having run first.
     */
    private lateinit var mBaseCmd: BaseCmd
    private lateinit var mBtConnectDialog: BTConnectDialog
    private lateinit var mTCBleAPI: TCBleAPI

    /**
     * Holds 0, 1 or 2 as set by the last device tile tapped. It is read only later, in startTest,
     * after the device confirms the connection, so the last tap decides which screen opens.
     */
    private var mType: Int = 0

    /**
     * Matched by substring in isTargetDevice, so an advertised name such as "XX BST360 01" also
     * counts as a target.
     */
    private var mDeviceNames = arrayOf("BST360", "MaxBattery", "98963x", "THINKEASY BT", "91001","9TMV28")


    companion object {
        fun newInstance(args: Bundle): HomeFragment {
            return HomeFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * If the adapter is off, the LocationUtil callback asks the system to enable Bluetooth and
     * does not connect. It passes the BLE-mode flag. Otherwise LocationUtil is given false and its
     * callback calls connect.
     */
    private fun checkConnect() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            LocationUtil(this, DeviceFactoryManager.getInstance().getIsBLEMode()) {
                startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
        } else {
            LocationUtil(this, false) {
                connect()
            }
        }
    }
    /**
     * 开始连接蓝牙设备
     */
    private fun connect() {
        // The listener is replaced on every connect call. It only shows the dialog while an
        // unfinished activity is attached, because state changes can arrive after the screen is
        // closed.
        mTCBleAPI.setOnStateChangeListener {
            if (activity != null && !requireActivity().isFinishing) {
                mBtConnectDialog.setConnectState(it)
                mBtConnectDialog.show()
            }
        }

        // An existing connection skips scanning. Only the battery test (mType 0) can be diverted
        // to the reset prompt.
        if (mTCBleAPI.isConnected()) {
            if (mType == 0) {
                if (mIsStartHealth) {
                    showTip()
                }else{
                    startTest()
                }
            } else {
                startTest()
            }
        } else {
            // If Bluetooth is supported but off, it tries to open it and re-runs checkConnect on
            // success. It returns in either case, so a scan never starts while the radio is off.
            if (mTCBleAPI.isBTSupport()) {
                if (!mTCBleAPI.isBTEnabled()) {
                    if (mTCBleAPI.openBluetooth()) {
                        checkConnect()
                    }
                    return
                }
            }
            MLog.d("kevin:", "开始搜索蓝牙设备")
            mTCBleAPI.startLeScan { device, rssi, scanRecord ->
                val deviceName = device.name
                // Every scan result clears all three flags, including results from devices that do
                // not match.
                mIsStartHealth = false
                mIsStartSystem = false
                mIsRecharged = false
                if (isTargetDevice(deviceName)) {
                    // Scanning stops at the first matching name, so at most one device from this
                    // scan is connected.
                    mTCBleAPI.stopLeScan(false)
                    // The connection attempt runs on the TCExecutors.printer() executor rather
                    // than in the scan callback. On success, checkConnState starts the exchange
                    // whose replies reach onResult, and a first-connection preference is stored.
                    TCExecutors.printer().execute {
                        //连接设备
                        if (mTCBleAPI.startConnection(device.name, device.address)) {
                            MLog.d("kevin:", "连接电瓶夹状态:" + true)
                            // 若连接成功，启动通讯检测
                            mBaseCmd.checkConnState()
                            // 是否首次连接电瓶夹
                            PreferencesManager.getInstance(mActivity)
                                .put("IS_CONNECTED_BATTERY_TEST", true)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty name returns false before any comparison, so the !! below cannot fail.
     */
    private fun isTargetDevice(deviceName: String?): Boolean {
        // 检查设备名称是否存在，并判断是否与目标名称中的任何一个数组元素包含
        if (!TextUtils.isEmpty(deviceName)) {
            for (targetName in mDeviceNames) {
                if (deviceName!!.contains(targetName)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Confirm shows loading and sends reset; onResult state 100 later hides the loading. Cancel
     * skips the reset and starts the test directly.
     */
    private fun showTip() {
        val tipDialog = TipDialog(requireActivity())
        tipDialog.setConfirmStr(getString(R.string.gofuwei))
        tipDialog.setCancel(getString(R.string.skip))
        tipDialog.setMessage(getString(R.string.cfcsPoint))
        tipDialog.setOnConfirmClickListener {
            tipDialog.dismiss()
            (activity as BaseActivity).showLoading()
            mBaseCmd.reset()
        }
        tipDialog.setOnCancelClickListener {
            tipDialog.dismiss()
            startTest()
        }
        tipDialog.show()
    }

    /**
     * 上下机通讯成功之后，启动对应的功能
     *
     * mType: 0:电池测试， 1:系统测试，2.充放电
     */
    private fun startTest() {
        // Any mType other than 0, 1 or 2 opens nothing.
        when (mType) {
            0 -> {
                BatterySelectActivity.start(requireActivity(), 0)
            }

            1 -> {
                startActivity(Intent(activity, SystemTestActivity::class.java))
            }

            2 -> {
                startActivity((Intent(activity, RechargeTestActivity::class.java)))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_battery_holder

    override fun initView() {
        // The API and command objects are created and the result listener is registered before any
        // click handler can use them.
        mTCBleAPI = TCBleAPI.getDefault(requireActivity())
        mBaseCmd = BaseCmd(mTCBleAPI)
        mBaseCmd.setOnBleDataChangeListener(this)

        // The icon changes only when openBluetooth or closeBluetooth returns true, so a refused
        // toggle leaves it unchanged.
        iv_top_state.setOnClickListener {
            if (mTCBleAPI.isBTEnabled()) {
                if (mTCBleAPI.closeBluetooth()) {
                    iv_top_state.setImageResource(R.mipmap.navbar_ly_disabled)
                }
            } else {
                if (mTCBleAPI.openBluetooth()) {
                    iv_top_state.setImageResource(R.mipmap.navbar_ly_activation)
                }
            }
        }

        mBtConnectDialog = BTConnectDialog(requireActivity())
        // Retry runs the whole adapter check and connect flow again, not just the connection.
        mBtConnectDialog.setOnRetryClickListener {
            checkConnect()
        }
        mBtConnectDialog.setOnCloseClickListener {
            mTCBleAPI.closeConnection()
            mBtConnectDialog.dismiss()
        }

        ll_test_battery.setOnClickListener {
            mType = 0
            checkConnect()
        }

        ll_open_system_test.setOnClickListener {
            mType = 1
            checkConnect()
        }

        ll_charge_health.setOnClickListener {
            mType = 2
            checkConnect()
        }

        ll_report.setOnClickListener {
            // Only the report tile has the fast-click guard; repeated taps on the device tiles
            // each call checkConnect.
            if (FastClickUtils.getInstance().isFastClick()) return@setOnClickListener
            startActivity(Intent(context, AllReportActivity::class.java))
        }


    }

    fun ismIsRecharged(): Boolean = mIsRecharged

    fun ismIsStartHealth(): Boolean = mIsStartHealth

    override fun lazyLoad() {
    }


    override fun onDestroy() {
        super.onDestroy()
        // Destroying the fragment closes the device connection, so a new instance has to
        // reconnect.
        mTCBleAPI.closeConnection()
    }

    /**
     * In state 102, a valid reply hides loading, closes the dialog and starts the chosen screen;
     * an invalid one only hides and dismisses. In state 101, a valid reply schedules a state
     * query, while an invalid one warns, disconnects and sets the dialog state to 1. In state 100,
     * only a valid reply clears mIsStartHealth, but loading is hidden either way.
     */
    override fun onResult(state: Int, cmdData: String) {
        when (state) {
            102 -> {
                if (mBaseCmd.checkCmdData(cmdData)) {
                    MLog.d("kevin:", "上下机连接正常:")
                    (activity as BaseActivity).hideLoading()
                    mBtConnectDialog.dismiss()
                    startTest()
                } else {
                    (activity as BaseActivity).hideLoading()
                    mBtConnectDialog.dismiss()
                }
            }

            101 -> {
                if (mBaseCmd.checkCmdData(cmdData)) {
                    // Posting on a view runs queryConnState on the main thread 1500 ms later; its
                    // reply comes back through onResult.
                    ll_test_battery.postDelayed({
                        mBaseCmd.queryConnState()
                    }, 1500)
                } else {
                    NToast.shortToast(activity, getString(R.string.connect_error_hint))
                    (activity as BaseActivity).hideLoading()
                    mTCBleAPI.closeConnection()
                    mBtConnectDialog.setConnectState(1)
                }
            }

            100 -> {
                if (mBaseCmd.checkCmdData(cmdData)) {
                    MLog.d("kevin:", "复位成功:")
                    mIsStartHealth = false
                    NToast.shortToast(activity, getString(R.string.hardware_reset_success))
                }
                (activity as BaseActivity).hideLoading()
            }
        }
    }

    /**
     * Computes the length of the longest run without a repeated character, using a sliding window.
     * For "abcabcbb" the window grows to "abc"; then each repeat records 3 and trims past the
     * earlier copy, giving "bca", "cab", "abc", "cb" and "b", so it returns 3. An empty string
     * returns 0.
     */
    fun lengthOfLongestSubstring(s: String): Int {
        var maxLength = 0
        var end = 0
        var foundStrArr = ""

        while (end < s.length) {
            if (s[end] in foundStrArr) {
                maxLength = maxOf(maxLength, foundStrArr.length)
                // drop everything up to the repeated char, then append the current one
                foundStrArr = foundStrArr.substring(foundStrArr.indexOf(s[end]) + 1) + s[end]
            } else {
                foundStrArr += s[end]
            }
            end++
        }
        // The final window is measured here because a run that reaches the end of the string never
        // hits the repeat branch.
        maxLength = maxOf(maxLength, foundStrArr.length)
        return maxLength
    }

    override fun onResume() {
        super.onResume()
        // The icon is recomputed from the adapter on every resume, so it matches Bluetooth changes
        // made while the fragment was hidden.
        if (mTCBleAPI.isBTEnabled()) {
            iv_top_state.setImageResource(R.mipmap.navbar_ly_activation)
        } else {
            iv_top_state.setImageResource(R.mipmap.navbar_ly_disabled)
        }
    }

    /**
     * These setters let callers outside the fragment change the flags that connect and the scan
     * callback also reset.
     */
    fun setmIsRecharged(mIsRecharged: Boolean) {
        this.mIsRecharged = mIsRecharged
    }

    fun setmIsStartHealth(mIsStartHealth: Boolean) {
        this.mIsStartHealth = mIsStartHealth
    }

    fun setmIsStartSystem(mIsStartSystem: Boolean) {
        this.mIsStartSystem = mIsStartSystem
    }

}
