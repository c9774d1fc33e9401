/*
 * Shows the user's stored diagnostic devices, refreshes them from the server each time the scene
 * resumes, and lets the user switch, disconnect, rename or open firmware tools for a device. Data
 * flows from the CENTER_DEVICE_LIST response into the Room table, then through resetDeviceList
 * into deviceListData, which is the adapter's backing list. Bluetooth work is not done here:
 * connect and disconnect requests go out as EventBus actions, and state changes come back as
 * events that trigger redraws. initEvent must run before initData, because initData reads the
 * lateinit adapter. elmViewBindingUtil switches between the device list and the empty-state panel.
 */
package com.belrelix.welderen.df51.mine.scene

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.basic.dialog.DeviceRenameInputDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.event.constate.GetDiagCarModeEvent
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.ELMViewBindingUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.df51.mine.databinding.LayoutMyDeviceBinding
import com.belrelix.welderen.df51.mine.databinding.LayoutMyDeviceSuccBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListDataEntity
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.extensions.preparePermissions
import unnamed.MiscHelpers
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.CENTER_DEVICE_LIST
import com.evtavo.baisc.http.url.CENTER_DEVICE_RENAME
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baseres.R
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding
import com.evtavo.baselib.utils.MLog
import com.xiaojinzi.component.anno.SceneAnno
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SceneAnno("m.DEVICES")
class MyDeviceScene : MvvmScene<LayoutMyDeviceBinding>() {

    /**
     * Resolved on first access, so the database is not touched until a list read or write first
     * needs it.
     */
    val deviceListDao: DeviceListDao by lazy {
        EvtaVoDBManager.db.carDeviceListDao
    }

    /**
     * Stays null if bindView finds no matching view, and the null checks below depend on that.
     */
    internal var infoGlobalBinding: LayoutInfoGlobalBinding? = null
    internal var myDeviceBinding: LayoutMyDeviceSuccBinding? = null
    /**
     * Assigned in initEvent; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var myDeviceAdapter: MyDeviceAdapter
    internal val elmViewBindingUtil = ELMViewBindingUtil(this)
    /**
     * Created on first use by showSearchingDialog and reused after that, so at most one searching
     * dialog exists per scene.
     */
    private var searchingDialog: CenterLoadDialog? = null
    /**
     * initData hands this same instance to the adapter, so clearing and refilling it changes what
     * the list shows once notifyDataSetChanged runs. Assigning a new list would detach it from the
     * adapter.
     */
    internal val deviceListData: MutableList<DeviceListEntity> = mutableListOf()


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_my_device)
    }

    override fun getSceneClassName(): String {
        return "MyDeviceScene"
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()

        toolbar.setTitle(com.evtavo.baseres.R.string.my_device)

        infoGlobalBinding = bindView(com.evtavo.baseres.R.id.info_global)
        myDeviceBinding = bindView(com.belrelix.welderen.df51.mine.R.id.rv_my_devices)

        // The empty-state panel is set up only when the layout contains it.
        if (infoGlobalBinding != null) {
            InfoGlobalUtil(requireActivity(), view).reset()
                .setIconImageRes(com.evtavo.baisc.R.drawable.ic_empty_common)
                .setText(InfoGlobalUtil.Ids.tv3Id, com.evtavo.baseres.R.string.no_device_add_warmmsg)
                .setTextGravity(InfoGlobalUtil.Ids.tv3Id, Gravity.LEFT)
                .build()
                .setBackgroundColor(InfoGlobalUtil.Ids.root, Color.TRANSPARENT)
        }

        myDeviceAdapter = MyDeviceAdapter(com.belrelix.welderen.df51.mine.R.layout.item_my_devices)

        myDeviceBinding?.rvMyDevices?.apply {
            layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = myDeviceAdapter
        }

        binding?.apply {
            tvConnect.setOnClickListener { pushScene("m.activity_device") }
            tvAdd.setOnClickListener { pushScene("device_found_scene") }
        }

        // If the tapped device is the one last linked and a link is active, the user is offered a
        // disconnect. Any other tap, including the linked device while disconnected, asks to
        // switch to it.
        myDeviceAdapter.setOnItemClickListener { adapter, view, position ->
            val device = adapter.getItem(position) as DeviceListEntity

            if (isLastConnectedDevice(device) && LinkManager.isStateConnected()) {
                askSureDisconnectCurrentDevice()
                return@setOnItemClickListener
            }
            tipChangeConnectDevice(device)
        }

        // Both bindings are registered here, so the later setVisible calls can choose between the
        // list and the empty state.
        elmViewBindingUtil.reset().addDataBindings(arrayOf(infoGlobalBinding, myDeviceBinding))
    }

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        // Fills deviceListData from the local table before the adapter is bound, so stored devices
        // show before the network refresh in onResume.
        resetDeviceList()
        // The adapter shows deviceListData, which later refreshes fill. When no device is stored,
        // the empty-state view is shown.
        myDeviceAdapter.data = deviceListData
        if (deviceListData.isNotEmpty()){
            elmViewBindingUtil.setVisible(myDeviceBinding)
        }else{
            logEvent("device_no_device_view")
            elmViewBindingUtil.setVisible(infoGlobalBinding)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so each return to this scene pulls the
        // server list again.
        getDeviceList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the searching dialog from outliving the view it was shown over.
        dismissSearchingDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBTConnectAction(event: BTConnectAction) {
        // Posting a connect action ends any searching dialog, including the connect that
        // tipChangeConnectDevice posts after a failed search.
        safeRunMain {
            dismissSearchingDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBTConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        // Redraws every row so the connected tag and card background follow the new link state.
        myDeviceAdapter.notifyDataSetChanged()
    }

    /**
     * Clears the list before reloading so rows don't pile up across refreshes. The separator line
     * shows only when at least one device is stored.
     */
    internal fun resetDeviceList() {
        deviceListData.clear()
        val allDeviceList = deviceListDao.getAllSerialNo()
        if (allDeviceList.isEmpty()) {
            binding?.line?.visibility = View.GONE
        } else {
            binding?.line?.visibility = View.VISIBLE
        }
        deviceListData.addAll(allDeviceList)
    }

    internal fun showSearchingDialog() {
        if (searchingDialog == null) {
            searchingDialog = CenterLoadDialog(requireActivity()).apply {
                setMsg(com.evtavo.baseres.R.string.searching)
            }
        }
        // The isShow check keeps a second tap from showing the same dialog again.
        if (searchingDialog?.isShow == false) {
            searchingDialog?.let { showXpopup(it, false) }
        }
    }

    internal fun dismissSearchingDialog() {
        searchingDialog?.dismiss()
    }

    /**
     * Posts with a retry interceptor set to 2. A null records field only reloads the local list;
     * otherwise the local table is replaced by the server records. If the request or parsing
     * throws, the empty catch leaves the local list on screen.
     */
    private fun getDeviceList() {
        scopeNetLife {
            val body: DeviceListDataEntity = Post<DeviceListDataEntity>(CENTER_DEVICE_LIST) {
                setClient { MiscHelpers.addRetryInterceptor(2, this) }
                setConverter(SerializationConverter1(ConverterEnum.THINK_DEVICE))
            }.await()
            val records = body.records
            if (records == null) {
                resetDeviceList()
                myDeviceAdapter.notifyDataSetChanged()
                return@scopeNetLife
            }
            // Read before the delete, because once the table is cleared the locally kept softList
            // and address are gone.
            val serials = deviceListDao.getAllSerialNo()
            // 删除所有数据
            deviceListDao.deleteAllSerialEntity()
            // Copies local fields onto matching server records by deviceSn. Example: local holds A
            // with address X; the server returns A and B. A is stored with address X, and B keeps
            // what the server sent.
            for (n in records.indices) {
                val entity = records[n]
                // keep the locally stored software list and address of known devices
                for (i in serials.indices) {
                    val item = serials[i]
                    if (item.deviceSn == entity.deviceSn) {
                        entity.softList = item.softList
                        entity.address = item.address
                    }
                }
                deviceListDao.insertSerialEntity(entity)
            }
            // Rows take their default-device highlight from CarIconUtils, so it is told about the
            // new table before the redraw.
            CarIconUtils.getInstance().notifyAllDevice()
            resetDeviceList()
            myDeviceAdapter.notifyDataSetChanged()
            // Shows the list when any device remains, otherwise the empty-state panel.
            elmViewBindingUtil.setVisible(if (deviceListData.isNotEmpty()) myDeviceBinding else infoGlobalBinding)
        }.catch {
        }
    }

    /**
     * Sends deviceSn and deviceDisplayName as a JSON body. The callback runs only after the post
     * succeeds, so a failed rename leaves the row's name unchanged.
     */
    private fun renameDevice(sn: String, name: String, callback: () -> Unit) {
        scopeNetLife {
            val body: String = Post<String>(CENTER_DEVICE_RENAME) {
                setClient { MiscHelpers.addRetryInterceptor(2, this) }
                val map = HashMap<String, String>()
                map["deviceSn"] = sn
                map["deviceDisplayName"] = name
                json(map)
                setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            }.await()
            MLog.e(body)
            callback()
        }.catch {
        }
    }

    /**
     * On confirm, the item becomes the default device and the rows redraw. A disconnect is posted
     * before the new connect.
     */
    private fun tipChangeConnectDevice(item: DeviceListEntity) {
        val dialog = CenterCustomDialog(requireActivity())
            .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
            .setMsg(com.evtavo.baseres.R.string.ask_sure_to_switch_device)
            .setOnActionListener(object : OnActionListener() {
                override fun onOk(v: BasePopupView) {
                    CarIconUtils.getInstance().checkDefaultSn(item.deviceSn)
                    CarIconUtils.getInstance().notifyAllDevice()
                    myDeviceAdapter.notifyDataSetChanged()
                    GetDiagCarModeEvent().post()
                    BTDisconnectAction().post()
                    // Devices of snType "900" connect by realDeviceSn; every other type uses
                    // deviceSn.
                    val deviceSnStr = if (item.snType == "900") {
                        item.realDeviceSn
                    } else {
                        item.deviceSn
                    }

                    // Without a stored address, a fresh scan by serial starts behind the searching
                    // dialog. If search returns false, the dialog closes and a connect is posted
                    // with the empty or null address. With an address, the connect is posted at
                    // once.
                    if (item.address.isNullOrEmpty()) {
                        DeviceScanManager.unsearch()
                        showSearchingDialog()
                        if (!DeviceScanManager.search(deviceSnStr)) {
                            dismissSearchingDialog()
                            BTConnectAction(deviceSnStr, item.address, true).post()
                        }
                    } else {
                        BTConnectAction(deviceSnStr, item.address, true).post()
                    }
                    // The chosen device is stored as default and moved to the top of the shown
                    // list.
                    EvtaVoDBManager.db.carDeviceListDao.setDefByDeviceName(item.deviceName)
                    deviceListData.remove(item)
                    deviceListData.add(0, item)
                    myDeviceAdapter.notifyDataSetChanged()
                    v.dismiss()
                }
            })
        showXpopup(dialog, false)
    }

    /**
     * If the device is the one last linked, a disconnect is posted first. The table delete runs on
     * the IO dispatcher, and the list update goes back to the main thread.
     */
    private fun deleteLocal(item: DeviceListEntity) {
        if (isLastConnectedDevice(item)) {
            BTDisconnectAction().post()
        }


        CoroutineScope(Dispatchers.IO).launch {
            deviceListDao.deleteSerialEntityBySn(item.deviceSn)
            safeRunMain {
                deviceListData.remove(item)
                myDeviceAdapter.notifyDataSetChanged()
                // Checks the adapter's data, which is deviceListData, after the removal to decide
                // between the list and the empty state.
                if (myDeviceAdapter.data.isNotEmpty()) {
                    elmViewBindingUtil.setVisible(myDeviceBinding)
                }else{
                    elmViewBindingUtil.setVisible(infoGlobalBinding)
                }
            }
        }
    }

    private fun tipDisconnectCurrentDevice() {
        val dialog = CenterCustomDialog(requireActivity())
            .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
            .setMsg(com.evtavo.baseres.R.string.disconnect_device_first_before)
            .setOnActionListener(object : OnActionListener() {
                override fun onOk(v: BasePopupView) {
                    BTDisconnectAction().post()
                    v.dismiss()
                }
            })
        showXpopup(dialog, false)
    }

    private fun askSureDisconnectCurrentDevice() {
        val dialog = CenterCustomDialog(requireActivity())
            .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
            .setMsg(com.evtavo.baseres.R.string.ask_sure_to_disconnect_device)
            .setOnActionListener(object : OnActionListener() {
                override fun onOk(v: BasePopupView) {
                    BTDisconnectAction().post()
                    v.dismiss()
                }
            })
        showXpopup(dialog, false)
    }

    private fun tipSureDeleteDevice(item: DeviceListEntity) {
        val dialog = CenterCustomDialog(requireActivity())
            .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
            .setMsg(com.evtavo.baseres.R.string.ask_sure_to_delete_device)
            .setOnActionListener(object : OnActionListener() {
                override fun onOk(v: BasePopupView) {
                    logEvent("device_delete_click")
                    v.dismiss()
                }
            })
        showXpopup(dialog, false)
    }

    /**
     * A stored address is compared with the last connected address; without one, deviceSn is
     * compared with the last connected name. Example: an address of "" falls through to the serial
     * comparison.
     */
    fun isLastConnectedDevice(device: DeviceListEntity): Boolean {
        // devices without a stored address are matched by serial number
        return if (!device.address.isNullOrEmpty()) {
            device.address == LinkManager.lastConnectAddress()
        } else {
            device.deviceSn == LinkManager.lastConnectName()
        }
    }

    inner class MyDeviceAdapter(layoutResId: Int) :
        BaseQuickAdapter<DeviceListEntity, BaseViewHolder>(layoutResId) {
        /**
         * Binds one row: name, serial, icon, default and connected markers, and the more-actions
         * popup on the iv_del icon.
         */
        override fun convert(holder: BaseViewHolder, item: DeviceListEntity) {
            holder.setText(com.belrelix.welderen.df51.mine.R.id.tv_device_name, item.deviceName)
            holder.setText(com.belrelix.welderen.df51.mine.R.id.tv_device_address, item.deviceSn)
            // 更新车型图标
            DiagNameUtil.getDeviceIconId(item.deviceSn, holder.getView<ImageView>(com.belrelix.welderen.df51.mine.R.id.iv_icon))

            deviceListDao.getDefDevice()
            val tvDel = holder.getView<ImageView>(com.belrelix.welderen.df51.mine.R.id.iv_del)
            // The default device gets the selected card background, and its connected tag shows
            // only while a link is active. Every other row hides the tag, because reused views may
            // still carry a previous row's state.
            if (CarIconUtils.getInstance().getDefaultSn() == item.deviceSn) {
                if (LinkManager.isStateConnected()) {
                    holder.getView<ImageView>(com.belrelix.welderen.df51.mine.R.id.iv_connected_tag)
                        .visibility = View.VISIBLE
                } else {
                    holder.getView<ImageView>(com.belrelix.welderen.df51.mine.R.id.iv_connected_tag)
                        .visibility = View.GONE
                }
                holder.getView<RelativeLayout>(com.belrelix.welderen.df51.mine.R.id.rl_my_device)
                    .setBackgroundResource(R.drawable.shape_my_device_bg_card_select)
            } else {
                holder.getView<ImageView>(com.belrelix.welderen.df51.mine.R.id.iv_connected_tag)
                    .visibility = View.GONE
                holder.getView<RelativeLayout>(com.belrelix.welderen.df51.mine.R.id.rl_my_device)
                    .setBackgroundResource(R.drawable.shape_home_bg_card)
            }

            // Opens the action popup below the icon. Rename opens an input dialog, and on server
            // success the item and its row text are updated in place.
            tvDel.setOnClickListener {
                val activity = this@MyDeviceScene.activity!!
                MySpinnerPopWindow(activity, item.deviceSn) {
                    val dialogActivity = this@MyDeviceScene.activity!!
                    val dialog = DeviceRenameInputDialog(dialogActivity) { newName ->
                        renameDevice(item.deviceSn, newName) {
                            item.deviceName = newName
                            holder.setText(com.belrelix.welderen.df51.mine.R.id.tv_device_name, item.deviceName)
                        }
                    }
                    showXpopupAutoOpenInputIsDestroyOnDismiss(dialog)
                }.showAsDropDown(tvDel)
            }
        }

    }

    /**
     * A drop-down menu for one device. deviceSn feeds the firmware check, and callback runs when
     * rename is chosen.
     */
    inner class MySpinnerPopWindow(val mContext: Context, val deviceSn: String, val callback: () -> Unit) :
        PopupWindow() {

        /**
         * Builds the content as soon as the popup is constructed, so the caller only needs to show
         * it.
         */
        init {
            init()
        }

        private fun init() {
            val view = LayoutInflater.from(mContext)
                .inflate(com.belrelix.welderen.df51.mine.R.layout.my_devices_more_laytou, null)
            // Focusable and outside-touchable, so a tap outside the popup dismisses it.
            isFocusable = true
            isTouchable = true
            isOutsideTouchable = true
            contentView = view
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.ll_rename)
                .setOnClickListener {
                    callback.invoke()
                    dismiss()
                }
            view.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.ll_firmware)
                .setOnClickListener {
                    // After permissions are granted, firmware work is refused only while linked to
                    // a different device than this row. Example: linked to A and tapping B shows
                    // the toast; when not linked, or linked to B, the "d.fix" scene opens.
                    this@MyDeviceScene.preparePermissions {
                        if (LinkManager.isStateConnected() && CarIconUtils.getInstance().getDefaultSn() != deviceSn) {
                            showShortToast(com.evtavo.baseres.R.string.please_connect_device)
                            dismiss()
                        } else {
                            pushScene("d.fix")
                            dismiss()
                        }
                    }
                }
        }

    }

}
