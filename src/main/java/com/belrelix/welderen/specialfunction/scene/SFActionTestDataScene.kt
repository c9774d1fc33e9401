/*
 * Shows one action-test screen built from diagnose data and sends the user's choices back to the
 * diagnose side as BackBean replies. The first bean comes from the scene arguments, and later
 * beans arrive as JSON through dealWithActionTestData. Each bean is rendered by refreshUI: its
 * title, its message, its state and data rows together in one list, and up to two bottom buttons,
 * with any further buttons placed in a popup. Button taps, row taps and toolbar back all go
 * through sendBackBean. For sub data types "02" and "03", sendBackBean stores the reply in a
 * shared pending field instead of sending it, and the next frame of those types sends it. Menu and
 * vehicle-info JSON instead push other scenes.
 */
package com.belrelix.welderen.specialfunction.scene

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.welderen.specialfunction.adapter.ActionTestDataDataListAdapter
import com.belrelix.welderen.specialfunction.bean.ActionTestDataBean
import com.belrelix.welderen.specialfunction.bean.ActionTestDataItemBean
import com.belrelix.welderen.specialfunction.bean.ActionTestMenuBean
import com.belrelix.welderen.specialfunction.bean.BackActionTestButtonBean
import com.belrelix.welderen.specialfunction.bean.BackBean
import com.belrelix.welderen.specialfunction.bean.BackMenuButtonBean
import com.belrelix.welderen.specialfunction.bean.CommonButtonBean
import com.belrelix.welderen.specialfunction.bean.QuickMultipleBean
import com.belrelix.welderen.specialfunction.bean.VehicleInfoMenuTotalBean
import com.belrelix.welderen.specialfunction.databinding.SceneActionTestDataBinding
import com.belrelix.welderen.specialfunction.utils.SFDiagnoseDataBusinessUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.utils.FastClickUtils
import com.evtavo.baseres.R
import com.xiaojinzi.component.anno.SceneAnno
import org.json.JSONObject

/**
 * Registered under the route name "special_function_action_test_data_scene", which other scenes
 * use with pushScene to open it.
 */
@SceneAnno("special_function_action_test_data_scene")
class SFActionTestDataScene : BaseSpecialFunctionScene<SceneActionTestDataBinding>() {

    /**
     * Created in initEvent. refreshUI calls setList on it, so initEvent must run with a non-null
     * binding before any refreshUI call, or this lateinit access throws.
     */
    private lateinit var mDataListAdapter: ActionTestDataDataListAdapter
    /**
     * The bean now on screen. refreshUI and sendBackBean read its subDataType to decide whether
     * replies are held or sent at once.
     */
    private var mActionTestDataBean: ActionTestDataBean? = null
    private var mBundle: Bundle? = null
    /**
     * Reply held while the screen shows "02" or "03" data. It is sent and cleared on the next
     * "02"/"03" frame, so only the latest held reply survives.
     */
    private var mWaitSendBackBean: BackBean? = null

    private fun refreshUI(actionTestDataBean: ActionTestDataBean?) {
        // Assigned first so that the check below, and any later sendBackBean call, use the
        // subDataType of the frame now arriving rather than the previous one.
        mActionTestDataBean = actionTestDataBean
        // Progress/state data: flush the pending reply (or a default acknowledgement)
        if (mActionTestDataBean?.subDataType == "02"
            || mActionTestDataBean?.subDataType == "03"
        ) {
            // If the user chose nothing since the last frame, a default acknowledgement with value
            // and text both "OK\r\n>" is sent, so the diagnose side still gets one reply per
            // frame.
            if (null == mWaitSendBackBean) {
                val backBean = BackBean()
                backBean.setActionTestButtonInfo(BackActionTestButtonBean("OK\r\n>", "OK\r\n>"))
                mWaitSendBackBean = backBean
            }
            SFDiagnoseDataBusinessUtils.getInstance(requireSceneContext())
                .sendDataToDiagnose(mWaitSendBackBean)
            // Cleared so the same reply is not sent again on the next frame.
            mWaitSendBackBean = null
        }

        // The default title is set first, then replaced below when the bean has a non-empty title.
        toolbar.setTitle(getString(R.string.action_test))
        val toolTitle: String? = actionTestDataBean?.title
        if (!TextUtils.isEmpty(toolTitle)) {
            toolbar.setTitle(toolTitle)
        } else {
            toolbar.setTitle(getString(R.string.action_test))
        }
        val tipMessage: String? = actionTestDataBean?.message
        if (!TextUtils.isEmpty(tipMessage)) {
            binding?.msgT?.visibility = View.VISIBLE
            binding?.msgT?.text = tipMessage
        } else {
            binding?.msgT?.visibility = View.GONE
        }

        val list: MutableList<QuickMultipleBean> = ArrayList()
        // With a null bean, only the title and message are reset. The list and buttons keep
        // whatever the last bean showed.
        if (actionTestDataBean != null) {
            // State rows come before data rows in the single list the adapter shows.
            if (actionTestDataBean.stateList.isNotEmpty()) {
                list.addAll(actionTestDataBean.stateList)
            }

            if (actionTestDataBean.dataList.isNotEmpty()) {
                list.addAll(actionTestDataBean.dataList)
            }

            mDataListAdapter.setList(list)

            // The layout depends on the button count: one button uses firstT only, two use firstT
            // and secondT, and three or more turn secondT into a "more" button.
            if (actionTestDataBean.buttonList.isNotEmpty()) {
                binding?.bottomLl?.visibility = View.VISIBLE

                if (actionTestDataBean.buttonList.size == 1) {
                    binding?.firstT?.visibility = View.VISIBLE
                    binding?.secondT?.visibility = View.GONE
                    binding?.firstT?.text = actionTestDataBean.buttonList[0].text
                    binding?.firstT?.isEnabled = actionTestDataBean.buttonList[0].isEnabled
                    // The lambda captures this bean, so a click sends the button of the frame that
                    // set the listener. A later refresh replaces the listener.
                    binding?.firstT?.setOnClickListener {
                        sendClickButton(buttonBean = actionTestDataBean.buttonList[0])
                    }
                } else if (actionTestDataBean.buttonList.size == 2) {
                    binding?.firstT?.visibility = View.VISIBLE
                    binding?.secondT?.visibility = View.VISIBLE
                    binding?.firstT?.text = actionTestDataBean.buttonList[0].text
                    binding?.firstT?.isEnabled = actionTestDataBean.buttonList[0].isEnabled
                    binding?.firstT?.setOnClickListener {
                        sendClickButton(buttonBean = actionTestDataBean.buttonList[0])
                    }
                    binding?.secondT?.text = actionTestDataBean.buttonList[1].text
                    binding?.secondT?.isEnabled = actionTestDataBean.buttonList[1].isEnabled
                    binding?.secondT?.setOnClickListener {
                        sendClickButton(buttonBean = actionTestDataBean.buttonList[1])
                    }
                } else {
                    binding?.firstT?.visibility = View.VISIBLE
                    binding?.secondT?.visibility = View.VISIBLE

                    binding?.firstT?.text = actionTestDataBean.buttonList[0].text
                    binding?.firstT?.isEnabled = actionTestDataBean.buttonList[0].isEnabled
                    // The firstT isEnabled value comes from the bean, so a disabled first button
                    // cannot be clicked.
                    Log.e(
                        "DiagnoseLogTag",
                        " SFActionTestDataScene refreshUI firstT.isEnabled = " + binding?.firstT?.isEnabled
                    )
                    binding?.firstT?.setOnClickListener {
                        Log.e(
                            "DiagnoseLogTag",
                            " SFActionTestDataScene refreshUI sendClickButton actionTestDataBean.buttonList[0] = " + actionTestDataBean.buttonList[0].toString()
                        )
                        sendClickButton(buttonBean = actionTestDataBean.buttonList[0])
                    }


                    // Remaining buttons go into the "more" popup
                    val currentList: MutableList<CommonButtonBean> = ArrayList()
                    // Every button after the first goes into the popup. For example, 4 buttons
                    // show button 0 on firstT and put buttons 1, 2 and 3 in the popup.
                    for (i in 1 until actionTestDataBean.buttonList.size) {
                        currentList.add(actionTestDataBean.buttonList[i])
                    }

                    binding?.secondT?.text = resources.getString(R.string.more)
                    // The "more" button is always enabled, even when the buttons inside the popup
                    // are disabled.
                    binding?.secondT?.isEnabled = true
                    binding?.secondT?.setOnClickListener {
                        // A new popup is built on each click from the list captured for this
                        // frame.
                        val popWindow = getMoreButtonPopWindow(buttonList = currentList)
                        popWindow?.setOnSelectItemListener { button: CommonButtonBean? ->
                            Log.e(
                                "DiagnoseLogTag",
                                " SFActionTestDataScene refreshUI sendClickButton popWindow it = $button"
                            )
                            sendClickButton(buttonBean = button!!)
                        }
                        // The popup is anchored above the bottom bar, and neither back nor an
                        // outside touch closes it, so the user must pick an item to dismiss it.
                        XPopup.Builder(requireActivity())
                            .enableDrag(false)
                            .atView(binding?.bottomLl)
                            .popupPosition(PopupPosition.Top)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(popWindow)
                            .show()
                    }
                }
            } else {
                // With no buttons, the bottom bar and the message are both hidden, even if the
                // message was made visible above.
                binding?.bottomLl?.visibility = View.GONE
                binding?.msgT?.visibility = View.GONE
            }
        }
    }

    /**
     * Every reply from this scene passes through here. The subDataType of the frame on screen
     * decides whether the reply is held in mWaitSendBackBean or sent at once.
     */
    private fun sendBackBean(backBean: BackBean) {
        // Progress/state data: hold the reply until the next data frame arrives
        if ((mActionTestDataBean?.subDataType == "02")
            || (mActionTestDataBean?.subDataType == "03")
        ) {
            mWaitSendBackBean = backBean
        } else {
            SFDiagnoseDataBusinessUtils.getInstance(requireActivity())
                .sendDataToDiagnose(backBean)
        }
    }

    /**
     * The fast-click guard drops repeated taps, so a double tap sends one reply. The button's
     * value and text are sent as the button info.
     */
    private fun sendClickButton(buttonBean: CommonButtonBean) {
        if (FastClickUtils.getInstance().isFastClick) {
            return
        }

        val backBean = BackBean()
        backBean.setActionTestButtonInfo(
            BackActionTestButtonBean(
                buttonBean.value,
                buttonBean.text
            )
        )
        sendBackBean(backBean = backBean)
    }

    override fun getSceneClassName(): String {
        return "SFActionTestDataScene"
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return true
    }

    /**
     * Back does not pop the scene here. It sends the fixed value "0xFF0107" with text "PREV"
     * through the same hold-or-send path, and the scene stays open.
     */
    override fun onToolbarBack() {
        if (FastClickUtils.getInstance().isFastClick) {
            return
        }

        val backBean = BackBean()
        backBean.setActionTestButtonInfo(
            BackActionTestButtonBean(
                "0xFF0107",
                "PREV"
            )
        )
        sendBackBean(backBean = backBean)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            com.belrelix.welderen.specialfunction.R.layout.scene_action_test_data
        )
    }

    /**
     * The bean is only stored here. It is shown when initEvent calls refreshUI.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        mBundle = bundle
        mActionTestDataBean = bundle.getSerializable("action_test_data_bean") as ActionTestDataBean?
    }

    override fun initEvent() {
        super.initEvent()
        // Adapter setup and the first render happen only when the binding exists.
        if (binding != null) {
            binding?.dataListV?.layoutManager = LinearLayoutManager(requireActivity())
            mDataListAdapter = ActionTestDataDataListAdapter()
            binding?.dataListV?.setAdapter(mDataListAdapter)

            // Tapping a row sends its value and text as menu button info, not as action-test
            // button info, and it also passes the fast-click guard and the hold-or-send path.
            mDataListAdapter.setOnItemClickListener { itemBean: ActionTestDataItemBean ->
                if (FastClickUtils.getInstance().isFastClick) {
                    return@setOnItemClickListener
                }

                val backBean = BackBean()
                backBean.setMenuButtonInfo(BackMenuButtonBean(itemBean.value, itemBean.text))
                sendBackBean(backBean = backBean)
            }
            // First render of the bean read in initArguments. For an "02"/"03" bean with nothing
            // pending, this already sends the default acknowledgement.
            refreshUI(actionTestDataBean = mActionTestDataBean)
        }
    }

    override fun isShowBottomBar(): Boolean {
        return false
    }

    override fun dealWithActionTestData(jsonObject: JSONObject) {
        // Each incoming frame is parsed into a new bean and replaces the current screen content in
        // place.
        val actionTestDataBean = ActionTestDataBean(jsonObject)
        refreshUI(actionTestDataBean = actionTestDataBean)
    }

    override fun dealWithActionTestMenu(jsonObject: JSONObject) {
        val bean = ActionTestMenuBean(jsonObject)
        val bundle = Bundle()
        // A menu frame opens the menu scene on top, passing the parsed bean under the key
        // "action_test_menu_bean".
        bundle.putSerializable("action_test_menu_bean", bean)
        pushScene("special_function_action_test_menu_scene", bundle)
    }

    override fun dealWithVehicleInfoMenu(jsonObject: JSONObject) {
        val bean = VehicleInfoMenuTotalBean(jsonObject)
        val bundle = Bundle()
        // Marks the vehicle info scene as opened from this screen, alongside the parsed bean.
        bundle.putString("function_turn_vehicle_info_from", "from_action_test_data")
        bundle.putSerializable("function_vehicle_info_menu_total_bean", bean)
        pushScene("special_function_vehicle_info_scene", bundle)
    }
}
