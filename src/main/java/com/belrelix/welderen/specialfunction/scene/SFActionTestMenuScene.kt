/*
 * Shows an action-test menu of selectable items with an optional message, a title and bottom
 * buttons, and reports button presses and toolbar back presses as BackBean payloads through
 * SFDiagnoseDataBusinessUtils. The first menu comes from the arguments bundle in initArguments and
 * is drawn in initEvent, after the list adapter exists. Later menus arrive as JSON through
 * dealWithActionTestMenu and redraw the same views. Action-test data and vehicle-info menus are
 * parsed from JSON and handed to newly pushed scenes in a bundle. refreshUI and getSelectList use
 * the lateinit adapter, so neither may run before initEvent.
 */
package com.belrelix.welderen.specialfunction.scene

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.welderen.specialfunction.adapter.ActionTestMenuListAdapter
import com.belrelix.welderen.specialfunction.bean.ActionTestDataBean
import com.belrelix.welderen.specialfunction.bean.ActionTestMenuBean
import com.belrelix.welderen.specialfunction.bean.ActionTestMenuItemBean
import com.belrelix.welderen.specialfunction.bean.BackBean
import com.belrelix.welderen.specialfunction.bean.BackMenuButtonBean
import com.belrelix.welderen.specialfunction.bean.BackMenuInfoBean
import com.belrelix.welderen.specialfunction.bean.CommonButtonBean
import com.belrelix.welderen.specialfunction.bean.VehicleInfoMenuTotalBean
import com.belrelix.welderen.specialfunction.databinding.SceneActionTestMenuBinding
import com.belrelix.welderen.specialfunction.utils.SFDiagnoseDataBusinessUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.utils.FastClickUtils
import com.evtavo.baseres.R
import com.xiaojinzi.component.anno.SceneAnno
import org.json.JSONObject

@SceneAnno("special_function_action_test_menu_scene")
class SFActionTestMenuScene : BaseSpecialFunctionScene<SceneActionTestMenuBinding>() {

    private var mBundle: Bundle? = null
    /**
     * Menu read from the arguments under "action_test_menu_bean". It is null when the key is
     * absent; refreshUI then only sets the default title and hides the message.
     */
    private var mActionTestMenuBean: ActionTestMenuBean? = null
    /**
     * Set in initEvent; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mActionTestMenuListAdapter: ActionTestMenuListAdapter

    override fun getSceneClassName(): String {
        return "SFActionTestMenuScene"
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        mBundle = bundle
        // The cast to the nullable type gives null for a missing key but throws ClassCastException
        // if the key holds another type.
        mActionTestMenuBean = bundle.getSerializable("action_test_menu_bean") as ActionTestMenuBean?
    }

    override fun isShowBottomBar(): Boolean {
        return false
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.specialfunction.R.layout.scene_action_test_menu)
    }

    override fun initEvent() {
        super.initEvent()

        binding?.let {
            it.functionListV.layoutManager = LinearLayoutManager(requireActivity())
            mActionTestMenuListAdapter = ActionTestMenuListAdapter()
            it.functionListV.adapter = mActionTestMenuListAdapter

            // Runs only after the adapter above is attached, because refreshUI writes into it.
            refreshUI(mActionTestMenuBean)
        }
    }

    private fun refreshUI(actionTestMenuBean: ActionTestMenuBean?) {
        // Sets the default title first; the title check below then either keeps it or replaces it.
        toolbar.setTitle(getString(R.string.action_test))

        val message = actionTestMenuBean?.message
        // TextUtils.isEmpty treats null and "" alike, so a null bean or a null message both hide
        // the message view.
        if (TextUtils.isEmpty(message)) {
            binding?.msgT?.visibility = View.GONE
        } else {
            binding?.msgT?.visibility = View.VISIBLE

            binding?.msgT?.text = message
        }

        val title = actionTestMenuBean?.title
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title)
        } else {
            toolbar.setTitle(getString(R.string.action_test))
        }

        // With a null bean the list and buttons keep whatever the previous render left.
        actionTestMenuBean?.let {
            mActionTestMenuListAdapter.setSubDataType(it.subDataType)
            mActionTestMenuListAdapter.setList(actionTestMenuBean.dataList)
            binding?.let { binding ->
                binding.bottomLl.visibility = if (actionTestMenuBean.buttonList.isEmpty()) View.GONE else View.VISIBLE

                // With exactly one button, the second view is hidden so no stale text from an
                // earlier render shows.
                if (actionTestMenuBean.buttonList.size == 1) {
                    binding.firstT.visibility = View.VISIBLE
                    binding.secondT.visibility = View.GONE

                    binding.firstT.text = actionTestMenuBean.buttonList[0].text
                    binding.firstT.isEnabled = actionTestMenuBean.buttonList[0].isEnabled
                    // setOnClickListener replaces the previous listener, so each redraw rebinds
                    // the button to the newest bean.
                    binding.firstT.setOnClickListener {
                        sendClickButton(actionTestMenuBean.buttonList[0], actionTestMenuBean)
                    }
                } else if (actionTestMenuBean.buttonList.size == 2) {
                    binding.firstT.visibility = View.VISIBLE
                    binding.secondT.visibility = View.VISIBLE

                    binding.firstT.text = actionTestMenuBean.buttonList[0].text
                    binding.firstT.isEnabled = actionTestMenuBean.buttonList[0].isEnabled
                    binding.firstT.setOnClickListener {
                        sendClickButton(actionTestMenuBean.buttonList[0], actionTestMenuBean)
                    }
                    binding.secondT.text = actionTestMenuBean.buttonList[1].text
                    binding.secondT.isEnabled = actionTestMenuBean.buttonList[1].isEnabled
                    binding.secondT.setOnClickListener {
                        sendClickButton(actionTestMenuBean.buttonList[1], actionTestMenuBean)
                    }
                } else if (actionTestMenuBean.buttonList.isNotEmpty()) {
                    binding.firstT.visibility = View.VISIBLE
                    binding.secondT.visibility = View.VISIBLE

                    binding.firstT.text = actionTestMenuBean.buttonList[0].text
                    binding.firstT.isEnabled = actionTestMenuBean.buttonList[0].isEnabled
                    binding.firstT.setOnClickListener {
                        sendClickButton(actionTestMenuBean.buttonList[0], actionTestMenuBean)
                    }
                    val remainBtnList: MutableList<CommonButtonBean> = ArrayList<CommonButtonBean>()
                    for (i in 1 until actionTestMenuBean.buttonList.size) {
                        remainBtnList.add(actionTestMenuBean.buttonList[i])
                    }
                    binding.secondT.text = resources.getString(R.string.more)
                    // "More" is enabled whatever the isEnabled values of the buttons inside the
                    // popup are.
                    binding.secondT.isEnabled = true
                    binding.secondT.setOnClickListener {
                        // A new popup is built on every click, and its selection is routed through
                        // the same sendClickButton checks.
                        val moreButtonPopWindow = getMoreButtonPopWindow(remainBtnList)
                        moreButtonPopWindow.setOnSelectItemListener { buttonBean ->
                            sendClickButton(buttonBean!!, actionTestMenuBean)
                        }
                        // The popup is anchored above the bottom bar and is not closed by back
                        // presses or touches outside it.
                        XPopup.Builder(requireActivity()).enableDrag(false)
                                .atView(binding.bottomLl)
                                .popupPosition(PopupPosition.Top)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(moreButtonPopWindow)
                                .show()
                    }
                }
            }
        }
    }

    /**
     * 获取选中项数据
     */
    private fun getSelectList(): List<BackMenuInfoBean> {
        // Copies menuPos and menuText of every selected adapter item, in adapter order, into fresh
        // BackMenuInfoBean objects. The result is empty when nothing is selected.
        val actionTestMenuItemBeanList: ArrayList<BackMenuInfoBean> = ArrayList<BackMenuInfoBean>()
        val data: List<ActionTestMenuItemBean> = mActionTestMenuListAdapter.data
        Log.e("DiagnoseLogTag", "SFActionTestMenuScene getSelectList list = $actionTestMenuItemBeanList")
        for (bean in data) {
            if (bean.isSelected) {
                val actionTestMenuInfoBean = BackMenuInfoBean()
                actionTestMenuInfoBean.menuPos = bean.menuPos
                actionTestMenuInfoBean.menuText = bean.menuText

                actionTestMenuItemBeanList.add(actionTestMenuInfoBean)
            }
        }
        Log.e("DiagnoseLogTag", "SFActionTestMenuScene getSelectList list = $actionTestMenuItemBeanList")
        return actionTestMenuItemBeanList
    }

    override fun onToolbarBack() {
        // Repeated taps inside the fast-click window are dropped, so no duplicate back payload is
        // sent.
        if(FastClickUtils.getInstance().isFastClick){
            return
        }
        // The back payload carries only a fixed button value and "PREV", with no selected items.
        // This method does not pop the scene itself.
        var backBean = BackBean()
        backBean.menuButtonInfo = BackMenuButtonBean("0xFF0107", "PREV")
        SFDiagnoseDataBusinessUtils.getInstance(requireActivity()).sendDataToDiagnose(backBean)
    }

    /**
     *  发送按钮点击事件
     */
    private fun sendClickButton(buttonBean: CommonButtonBean, actionTestMenuBean: ActionTestMenuBean) {
        // Uses the same fast-click guard as the back handler, so a button tap that closely follows
        // a back press can also be dropped.
        if(FastClickUtils.getInstance().isFastClick){
            return
        }

        // The selection is gathered before validation because the same list is both checked and
        // sent.
        val selectList: List<BackMenuInfoBean> = getSelectList()
        // These buttons require at least one selected item unless the sub data type is "00"
        if (buttonBean.value == "0xFF0102" || buttonBean.value == "0xFF0100" || buttonBean.value == "0xFF0104") {
            // Example: with value "0xFF0100", no selection and subDataType "01", a toast shows and
            // nothing is sent. With subDataType "00", the payload is sent with empty menuInfo.
            if (selectList.isEmpty() && "00" != actionTestMenuBean.subDataType) {
                val msg: String = resources.getString(R.string.please_select_at_least_one_option)
                showShortToast(msg)
                return
            }
        }

        // Buttons with values other than the three checked above are sent even when nothing is
        // selected.
        val backBean = BackBean()
        backBean.menuInfo.addAll(selectList)
        backBean.menuButtonInfo = BackMenuButtonBean(buttonBean.value, buttonBean.text)
        Log.e("DiagnoseLogTag", "SFActionTestMenuScene sendClickButton backBean = $backBean")
        SFDiagnoseDataBusinessUtils.getInstance(requireSceneContext()).sendDataToDiagnose(backBean)
    }

    /**
     * A new menu is drawn in place; mActionTestMenuBean still holds the menu from the arguments.
     */
    override fun dealWithActionTestMenu(jsonObject: JSONObject) {
        val actionTestMenuBean = ActionTestMenuBean(jsonObject)
        refreshUI(actionTestMenuBean)
    }

    override fun dealWithActionTestData(jsonObject: JSONObject) {
        val actionTestDataBean = ActionTestDataBean(jsonObject)
        val bundle = Bundle()
        // The data scene reads its bean from this bundle key, so the key must match what that
        // scene reads.
        bundle.putSerializable("action_test_data_bean", actionTestDataBean)
        pushScene("special_function_action_test_data_scene", bundle)
    }

    override fun dealWithVehicleInfoMenu(jsonObject: JSONObject) {
        var vehicleInfoMenuTotalBean = VehicleInfoMenuTotalBean(jsonObject)

        val bundle = Bundle()
        // Marks the vehicle-info scene as opened from this menu, alongside the parsed bean.
        bundle.putString("function_turn_vehicle_info_from", "from_action_test_menu")
        bundle.putSerializable("function_vehicle_info_menu_total_bean", vehicleInfoMenuTotalBean)

        pushScene("special_function_vehicle_info_scene", bundle)
    }
}
