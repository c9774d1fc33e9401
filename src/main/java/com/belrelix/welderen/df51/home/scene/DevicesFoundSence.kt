/*
 * Scans for nearby Bluetooth devices and shows them in one of two sub-views: a searching view with
 * a wave animation and a device list, or a failure view with a rescan action. initData builds both
 * views and calls showDevicesFoundExist, which registers a Bluetooth state receiver, starts a 10
 * second check timer and starts the scan. Scan results reach onBluetooth, are moved to the main
 * thread, merged into otherDevices by address, and stateSort rebuilds deviceList, the list the
 * adapter displays, with the last connected device first. The failure view appears when Bluetooth
 * turns off or the timer finds the list still empty, and it stops the scan and the receiver.
 * Connect and disconnect requests go out as posted events, and incoming connection-state events
 * re-sort the list and redraw its buttons.
 */
package com.belrelix.welderen.df51.home.scene

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.ktx.isDestroyed
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.event.constate.SupportModeEvent
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.ELMViewBindingUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.view.WaveView
import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.bean.DeviceBean
import com.belrelix.welderen.df51.home.databinding.LayoutDevicesFoundBinding
import com.belrelix.welderen.df51.home.databinding.LayoutDevicesFoundExistBinding
import com.belrelix.welderen.df51.home.databinding.LayoutDevicesFoundFailBinding
import com.drake.net.utils.scopeNet
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.connect.physics.bluetooth.BluetoothScanManager
import com.evtavo.connect.physics.entity.BluetoothListDto
import com.evtavo.connect.physics.listener.OnBluetoothListener
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.evtavo.baseres.R as baserecID

/**
 * Also acts as the scan listener (onBluetooth) and the pull-to-refresh listener (onRefresh), so
 * both scan results and manual rescans come back into this class.
 */
@SceneAnno("device_found_scene")
class DevicesFoundSence : MvvmScene<LayoutDevicesFoundBinding>(),
    OnBluetoothListener, OnRefreshListener {
    /**
     * Created in initData; until then the safe calls in startScan and stopScan do nothing.
     */
    private var scanManager: BluetoothScanManager? = null
    /**
     * Pixel size used for both width and height of the wave container when shrunk; expend below is
     * its height when expanded.
     */
    var shrink = 0
    var expend = 0

    private var devicesFoundExistBinding: LayoutDevicesFoundExistBinding? = null
    private var devicesFoundFailBinding: LayoutDevicesFoundFailBinding? = null
    private lateinit var devicesFoundAdapter: DevicesFoundAdapter
    /**
     * Tracks registration so the receiver is registered and unregistered at most once each;
     * Android throws if an unregistered receiver is unregistered.
     */
    private var isReceiverRegister = false
    override fun initData() {
        val v = TextView(requireActivity())
        v.text = "dkkdklsdklskldskld"
        // The tag 1015 is what onCommonClick matches to open the connection help scene.
        toolbar.addRightBtns(
            CommonBtn(
                textRes = baserecID.string.how_to_connect_device,
                tag = 1015,
                textColorRes = baserecID.color.text_color_ff8a24,
            )
        )

        scanManager = BluetoothScanManager(requireActivity(), false, false)
        // bindView may return null, and each setup block below is skipped when its binding is
        // null.
        devicesFoundExistBinding =
            bindView(R.id.devices_found_exist) as LayoutDevicesFoundExistBinding?
        devicesFoundFailBinding = bindView(R.id.devices_found_fail) as LayoutDevicesFoundFailBinding?
        shrink = resources.getDimensionPixelSize(baserecID.dimen.dp_50)
        expend = resources.getDimensionPixelSize(baserecID.dimen.dp_296)
        // Created before the null checks so the lateinit adapter exists even without the list
        // view, since onPostResume and the event handlers use it.
        devicesFoundAdapter = DevicesFoundAdapter(R.layout.item_devices_found)

        if (devicesFoundExistBinding != null) {
            devicesFoundExistBinding!!.vWave.fillColor =
                resources.getColor(baserecID.color.color_withe)
            devicesFoundExistBinding!!.vWave.strokeColor =
                resources.getColor(baserecID.color.bg_color_ffcf24)
            devicesFoundExistBinding!!.vWave.strokeWidth =
                resources.getDimensionPixelSize(baserecID.dimen.dp_2).toFloat()
            devicesFoundExistBinding!!.vWave.minRadius =
                resources.getDimensionPixelSize(baserecID.dimen.dp_2).toFloat()
            (devicesFoundExistBinding!!.animDevicefound.drawable as AnimationDrawable).start()
            devicesFoundExistBinding!!.rvDevicesFound.layoutManager = LinearLayoutManager(
                requireActivity()).apply {
                orientation = RecyclerView.VERTICAL
            }
            devicesFoundExistBinding!!.rvDevicesFound.adapter = devicesFoundAdapter
            // Later updates never assign new data; they change deviceList in place and call
            // notifyDataSetChanged.
            devicesFoundAdapter.data = deviceList
            // Pulling down, or the rescan button through autoRefresh, ends up in onRefresh;
            // load-more is turned off.
            devicesFoundExistBinding!!.sr.setEnableHeaderTranslationContent(false)
                .setEnableLoadMore(false)
                .setOnRefreshListener(this)
            devicesFoundExistBinding!!.rescan.setOnClickListener {
                devicesFoundExistBinding!!.sr.autoRefresh()
            }
        }
        if (devicesFoundFailBinding != null) {
            // Failure view: an empty icon, a message, a link that opens the connection help scene,
            // and a rescan action that returns to the searching view once permissions are granted.
            InfoGlobalUtil(requireActivity(), view).reset()
                .setIconImageRes(baserecID.drawable.icon_null)
                .setText(InfoGlobalUtil.Ids.tv2Id, baserecID.string.no_devices_found)
                .setSpannableText(InfoGlobalUtil.Ids.tv4Id, {
                    pushScene("h.HOW_TO_CONNECT")
                }, baserecID.string.confirm_device_hint, arrayOf(
                    baserecID
                        .string.how_connect_device), arrayOf(baserecID.string.how_connect_device))
                .setText(InfoGlobalUtil.Ids.actionId, baserecID.string.rescan)
                .setOnClickListener(InfoGlobalUtil.Ids.actionId) {
                    preparePermissions {
                        showDevicesFoundExist()
                    }
                }
                .build()
                .setBackgroundColor(InfoGlobalUtil.Ids.root, Color.TRANSPARENT)
        }
        // Both bindings are registered with the util, and later setVisible calls choose which one
        // is shown.
        elmViewBindingUtil.reset()
            .addDataBindings(arrayOf<ViewDataBinding?>(devicesFoundExistBinding, devicesFoundFailBinding))
        showDevicesFoundExist()
    }

    /**
     * Each scope carries a single start or stop call and is replaced rather than reused on the
     * next call.
     */
    private var startJop: CoroutineScope? = null
    private var stopJop: CoroutineScope? = null
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                // A missing EXTRA_STATE defaults to STATE_OFF, so it also switches to the failure
                // view; every other state is ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                    BluetoothAdapter.STATE_OFF -> {
                        showDevicesFoundFail()
                    }
                }
            }
        }
    }

    override fun initViewModel() {
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)
        if (btn.tag == 1015) {
            pushScene("h.HOW_TO_CONNECT")
        }
    }

    private var elmViewBindingUtil = ELMViewBindingUtil(this)
    /**
     * dndDevices and otherDevices are the sources; deviceList is their displayed concatenation,
     * rebuilt by stateSort.
     */
    private val dndDevices = mutableListOf<DeviceBean>()
    private val otherDevices = mutableListOf<DeviceBean>()
    private val deviceList = mutableListOf<DeviceBean>()
    /**
     * Holds a copy of the most recent scan list, replaced on every result.
     */
    private val btDtos = arrayListOf<BluetoothListDto>()

    private val mainHandler = Handler(Looper.getMainLooper())

    // Shows the failure view when no device has turned up by the time this runs
    private val checkTask = Runnable {
        // The isDestroyed check stops a late timer from switching views on a destroyed scene.
        if (!isDestroyed() && deviceList.isEmpty()) {
            showDevicesFoundFail()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_devices_found)
    }

    private fun showDevicesFoundExist() {
        // Expands the wave only while nothing is listed, so a rescan keeps the shrunk layout when
        // devices are already shown.
        if (deviceList.isEmpty()) {
            expend()
        }
        // The receiver is registered before scanning so that Bluetooth being turned off mid-scan
        // switches to the failure view.
        registerReceiver()
        elmViewBindingUtil.setVisible(devicesFoundExistBinding)
        startCheckTask()
        startScan()
    }

    /**
     * Returns true when deviceList was rebuilt. Example: otherDevices [A,B,C], deviceList [A,B,C],
     * link not idle, last address is C's: C sits at index 2, so otherDevices becomes [C,A,B] and
     * deviceList [C,A,B]. On the next call C is at index 0 and the sizes match (3 = 0 + 3), so it
     * returns false.
     */
    private fun stateSort(): Boolean {
        if (!LinkManager.isStateNone()) {
            LinkManager.lastConnectName()
            val address = LinkManager.lastConnectAddress()
            val find = otherDevices.firstOrNull { address == it.address }
            if (find != null) {
                // A device not yet in deviceList gives index -1, which also triggers the rebuild
                // with it in front.
                if (deviceList.indexOf(find) != 0) {
                    otherDevices.remove(find)
                    deviceList.clear()
                    deviceList.add(find)
                    deviceList.addAll(dndDevices)
                    deviceList.addAll(otherDevices)
                    otherDevices.add(0, find)
                    return true
                }
            }
        }
        // Only counts are compared, so this branch picks up newly added devices but not a reorder
        // of equal size.
        if (deviceList.size != dndDevices.size + otherDevices.size) {
            deviceList.clear()
            deviceList.addAll(dndDevices)
            deviceList.addAll(otherDevices)
            return true
        }
        return false
    }

    /**
     * Stops the receiver, timer and scan before showing the failure view, so no later result or
     * timeout switches views again.
     */
    private fun showDevicesFoundFail() {
        unregisterReceiver()
        cancelCheckTask()
        stopScan()
        elmViewBindingUtil.setVisible(devicesFoundFailBinding)
    }

    /**
     * Rejects empty names or addresses and deduplicates by address; a known address with a new
     * name returns false and leaves the stored name as it was.
     */
    private fun addDeviceBean(name: String?, address: String?): Boolean {
        if (!name.isNullOrEmpty() && !address.isNullOrEmpty()) {
            val find = findOtherDevice(address)
            if (find == null) {
                otherDevices.add(DeviceBean(1, name, address))
                return true
            }
        }
        return false
    }

    private fun registerReceiver() {
        if (!isReceiverRegister) {
            isReceiverRegister = true
            val receiverFilter = IntentFilter()
            receiverFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            ReceiverRegisterCompat.registerReceiver(requireActivity(), receiver, receiverFilter)
        }
    }

    private fun unregisterReceiver() {
        if (isReceiverRegister) {
            isReceiverRegister = false
            requireActivity().unregisterReceiver(receiver)
        }
    }

    /**
     * Decides whether this row is the last connected device, matching by name for names
     * DiagNameUtil classifies as DND and by address otherwise, then sets the button. The 327 mode
     * check comes first, whatever the link state; the final branch (connect) applies to rows that
     * don't match and to any row while the link is neither connecting nor connected.
     */
    private fun setTvAddTxt(iv: ImageView, tv: TextView, item: DeviceBean) {
        var tag = false
        DiagNameUtil.getDeviceIconId(item.name, iv)
        val lastConnectName = LinkManager.lastConnectName()
        val lastConnectAddress = LinkManager.lastConnectAddress()
        if (DiagNameUtil.isDNDDevice(item.name)) {
            tag = (item.name == lastConnectName)
        } else {
            tag = (item.address == lastConnectAddress)
        }
        if (LinkManager.isSupport327Mode() && tag) {
            tv.setText(baserecID.string.mine_wifi_disconnect)
            tv.setBackgroundResource(baserecID.drawable.shape_btn_bg_btadd)
            tv.setTextColor(resources.getColor(baserecID.color.text_color_2E2E33))
            tv.setOnClickListener { showDisconnectDialog() }
        } else {
            if ((LinkManager.isStateConnecting() || LinkManager.isStateConnected()) && tag) {
                // Connected with diag SN mode shows the disconnect text; connecting, or connected
                // without that mode, shows the connecting text, and both open the disconnect
                // dialog.
                if (LinkManager.isStateConnected() && LinkManager.isSupportDiagSnMode()) {
                    tv.setText(baserecID.string.mine_wifi_disconnect)
                } else {
                    tv.setText(baserecID.string.mine_wifi_connecting)
                }
                tv.setBackgroundResource(baserecID.drawable.shape_btn_bg_cancel)
                tv.setTextColor(resources.getColor(baserecID.color.text_color_2E2E33))
                tv.setOnClickListener { showDisconnectDialog() }
            } else {
                tv.setText(baserecID.string.mine_wifi_connect)
                tv.setBackgroundResource(baserecID.drawable.shape_btn_bg_btadd)
                tv.setTextColor(resources.getColor(baserecID.color.text_color_2E2E33))
                tv.setOnClickListener {
                    // The timer and scan are stopped before the connect event is posted.
                    cancelCheckTask()
                    stopScan()
                    BTConnectAction(item.name, item.address, true).post()
                }
            }
        }
    }

    private fun startScan() {
        // Synchronized on the scene so start and stop swap their scopes one at a time; cancelling
        // the stop scope drops its coroutine if it has not run yet. The listener is set before the
        // scan so results arrive in onBluetooth.
        synchronized(this) {
            stopJop?.cancel()
            stopJop = null
            startJop?.cancel()
            startJop = CoroutineScope(Dispatchers.Default)
            startJop?.launch {
                scanManager?.setOnBluetoothListener(this@DevicesFoundSence)
                scanManager?.scanBluetoothList()
            }
        }
    }

    private fun stopScan() {
        synchronized(this) {
            startJop?.cancel()
            startJop = null
            stopJop?.cancel()
            stopJop = CoroutineScope(Dispatchers.Default)
            stopJop?.launch {
                // The listener is cleared before stopping so no further results reach onBluetooth.
                scanManager?.setOnBluetoothListener(null)
                scanManager?.stopScan()
            }
        }
    }

    private fun expend() {
        (findViewById(R.id.v_wave) as WaveView?)?.count = 5
        (findViewById(R.id.cl) as View?)?.let {
            it.layoutParams?.let { lp ->
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = expend;
            }
        }
    }

    private fun shrink() {
        (findViewById(R.id.v_wave) as WaveView?)?.count = 2
        (findViewById(R.id.cl) as View?)?.let {
            it.layoutParams?.let { lp ->
                lp.width = shrink;
                lp.height = shrink;
                (lp as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
        }
        // A found device makes the empty-list timeout unnecessary.
        cancelCheckTask()
    }

    private fun startCheckTask() {
        // Cancelling first leaves only one pending timer, so each call restarts the full 10000 ms
        // window.
        cancelCheckTask()
        mainHandler.postDelayed(checkTask, 10000)
    }

    private fun cancelCheckTask() {
        mainHandler.removeCallbacks(checkTask)
    }

    private fun showDisconnectDialog() {
        requireActivity().run {
            CenterCustomDialog(this)
                .setTitle(baserecID.string.baisc_common_title_tips)
                .setMsg(baserecID.string.bt_disconnect_warmmsg)
                .setOnActionListener(object : OnActionListener() {
                    // Confirming posts the disconnect and restarts the timer and scan, so the list
                    // keeps updating afterwards.
                    override fun onOk(v: BasePopupView) {
                        v.dismiss()
                        BTDisconnectAction().post()
                        startCheckTask()
                        startScan()
                    }
                }).also {
                    showXpopup(it, true)
                }
        }
    }

    override fun onDestroyView() {
        // Tears down the timer, scan and receiver before releasing DeviceScanManager.
        super.onDestroyView()
        cancelCheckTask()
        stopScan()
        unregisterReceiver()
        DeviceScanManager.unlockAndSearch()
    }

    /**
     * An inner class so convert can call setTvAddTxt, which reads LinkManager state at bind time;
     * notifyDataSetChanged is what refreshes the buttons after a state change.
     */
    inner class DevicesFoundAdapter(layoutId: Int) :
        BaseQuickAdapter<DeviceBean, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, bean: DeviceBean) {
            holder.setText(R.id.tv_device_name, bean.name)
                .setText(R.id.tv_device_address, if (bean.address.isNullOrEmpty()) "00:00:00:00:00:00" else bean.address)
            holder.itemView.findViewById<TextView>(R.id.tv_add).let {
                setTvAddTxt(holder.itemView.findViewById(R.id.iv_icon), it, bean)
            }
        }
    }

    override fun getSceneClassName(): String {
        return "DevicesFoundScene"
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun initEvent() {
    }

    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        // Adds the last connected device so it is listed before any scan finds it; it is skipped
        // if its name or address is empty or its address is already listed.
        var changed = addDeviceBean(
            LinkManager.lastConnectName(),
            LinkManager.lastConnectAddress())
        // stateSort runs on every resume because it is a function argument to the
        // non-short-circuit or.
        changed = changed or stateSort()
        if (changed) {
            shrink()
            devicesFoundAdapter.notifyDataSetChanged()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarts the scan after permissions, while the refresh indicator closes after 2000 ms
        // whatever the scan returns.
        preparePermissions {
            startScan()
        }
        scopeNet {
            delay(2000)
            refreshLayout.finishRefresh()
        }
    }

    override fun onBluetooth(
        mAdapter: BluetoothAdapter?,
        state: Int,
        list: ArrayList<BluetoothListDto>?,
        result: Any?
    ) {
        // A copy is taken here so later changes to the passed list do not affect the posted work.
        val snapshot = list?.let { ArrayList(it) }
        // This callback may arrive off the main thread, so the list, view and adapter work is
        // posted to it.
        safeRunMain {
            var changed = false
            snapshot?.let {
                btDtos.clear()
                btDtos.addAll(snapshot)
                for (dto in btDtos) {
                    // Null entries in the scan list are skipped.
                    if (dto == null) {
                        continue
                    }
                    if (addDeviceBean(dto.bluetoothName, dto.bluetoothAddress) && changed == false) {
                        changed = true
                    }
                }
            }
            // Runs even when no list came with the callback, so a link-state change can still
            // reorder the rows.
            changed = changed or stateSort()
            if (changed) {
                shrink()
                devicesFoundAdapter.notifyDataSetChanged()
                cancelCheckTask()
            }
        }
    }

    override fun onBluetoothConnSuccess(address: String?) {
    }

    override fun onBluetoothScanFinish() {
    }

    override fun onBluetoothScanStart() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        // The stateSort result is ignored; the adapter is always redrawn because button text
        // depends on link state, not only on order.
        stateSort()
        safeRunMain {
            devicesFoundAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportModeEvent(event: SupportModeEvent) {
        // Leaves this scene whenever a support-mode event arrives.
        pop()
    }

    /**
     * Returns the first DND device whose name equals the given one, or null.
     */
    private fun findDNDDevice(bluetoothName: String?): DeviceBean? {
        for (dndDevice in dndDevices) {
            if (dndDevice.name == bluetoothName) {
                return dndDevice
            }
        }
        return null
    }

    /**
     * Returns the first device with an equal address; addDeviceBean relies on it for
     * deduplication.
     */
    private fun findOtherDevice(bluetoothAddress: String?): DeviceBean? {
        for (otherDevice in otherDevices) {
            if (otherDevice.address == bluetoothAddress) {
                return otherDevice
            }
        }
        return null
    }

    companion object {
        fun newInstance(): DevicesFoundSence {
            return DevicesFoundSence()
        }
    }
}
