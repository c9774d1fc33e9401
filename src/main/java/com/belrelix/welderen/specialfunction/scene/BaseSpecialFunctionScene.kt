/*
 * Turns UI messages that arrive as JSON from the SFDiagnoseDataBusinessUtils singleton into XPopup
 * dialogs, and sends the user's dialog choices back to it as BackBean objects. Each scene
 * registers its listeners in onCreate and removes them in onDestroy, and only the scene on top of
 * the navigation stack reacts to callbacks. parseUiData chooses a dialog or a subclass hook from
 * parentDataType and subDataType, and keeps two popup fields: one is replaced on every message,
 * the other is reused for some message dialogs. Command-file downloads go out through
 * OBDFunctionMessenger, and its replies are sent on to the diagnosis side as plain strings.
 */
package com.belrelix.welderen.specialfunction.scene

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.specialfunction.bean.BackBean
import com.belrelix.welderen.specialfunction.bean.BackInputButtonBean
import com.belrelix.welderen.specialfunction.bean.BackInputInfoBean
import com.belrelix.welderen.specialfunction.bean.BackMenuButtonBean
import com.belrelix.welderen.specialfunction.bean.BackMenuInfoBean
import com.belrelix.welderen.specialfunction.bean.BackMessageButtonBean
import com.belrelix.welderen.specialfunction.bean.CommonButtonBean
import com.belrelix.welderen.specialfunction.bean.InputDialogBean
import com.belrelix.welderen.specialfunction.bean.MenuDataBean
import com.belrelix.welderen.specialfunction.bean.MessageDialogBean
import com.belrelix.welderen.specialfunction.bean.VersionInfoBean
import com.belrelix.welderen.specialfunction.dialog.ActionTestButtonMorePopWindow
import com.belrelix.welderen.specialfunction.dialog.DiagnoseInputDialog
import com.belrelix.welderen.specialfunction.dialog.DiagnoseMenuDialog
import com.belrelix.welderen.specialfunction.dialog.DiagnoseMessageDialog
import com.belrelix.welderen.specialfunction.dialog.DiagnoseVersionInfoDialog
import com.belrelix.welderen.specialfunction.manager.SpecialFunctionInteractiveManager
import com.belrelix.welderen.specialfunction.myinterface.OnDiagnoseServiceListener
import com.belrelix.welderen.specialfunction.myinterface.OnExitFunctionListener
import com.belrelix.welderen.specialfunction.myinterface.OnReceiverUIDataListener
import com.belrelix.welderen.specialfunction.utils.SFDiagnoseDataBusinessUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.eventmodel.OBDFunctionInfoMessage
import com.evtavo.baisc.eventmodel.OBDFunctionMessenger
import com.evtavo.baselib.utils.MLog
import org.json.JSONObject
import java.io.File

/**
 * Open base class for special-function scenes; subclasses override the dealWith hooks and get
 * dialog handling, listener registration and exit handling from here.
 */
open class BaseSpecialFunctionScene<VB : ViewDataBinding> : BaseMonitorBtStatusScene<VB>(),
    OnReceiverUIDataListener, OnExitFunctionListener, OnDiagnoseServiceListener {

    /**
     * 会在某些情况下,手动调用dismiss的Popup窗口
     * */
    var mLastShowPopupView: BasePopupView? = null

    //消息弹窗不执行dismiss(不需要重新创建,只需要修改数据显示)
    var mNoNeedDismissMsgPopupView: DiagnoseMessageDialog? = null

    /**
     * Set to the parentDataType of the latest message passed to parseUiData; it is empty until the
     * first message.
     */
    private var mLastParentDataType = ""

    /**
     * Assigned in initEvent; using it earlier, for example from dealWithDownloadCommandFile,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mObdFunctionManager: OBDFunctionMessenger

    /**
     * Maps a messenger reply to one string for the diagnosis side: the result's toString when it
     * succeeds, "NO NETWORK" when it failed for lack of network, otherwise "ERROR". Messages of
     * any other type are ignored.
     */
    private fun handleOutputMessage(message: Any) {
        if (message !is OBDFunctionInfoMessage) return
        if (message.isSuccess) {
            // A successful message with a null result sends an empty string rather than the text
            // "null".
            val result = if (message.getResult<Any>() != null) {
                message.getResult<Any>().toString()
            } else {
                ""
            }
            //对应的结果string
            MLog.d("DiagnoseLogTag", "服务器的数据字符串 = $result")
            SFDiagnoseDataBusinessUtils.getInstance(requireSceneContext())
                .sendDataToDiagnose(result)
        } else {
            //如果是无网络的请求
            if (message.isNoNetwork) {
                SFDiagnoseDataBusinessUtils.getInstance(requireSceneContext())
                    .sendDataToDiagnose("NO NETWORK")
                // The return keeps the no-network case from also sending "ERROR".
                return
            }
            SFDiagnoseDataBusinessUtils.getInstance(requireSceneContext())
                .sendDataToDiagnose("ERROR")
        }
    }

    /**
     * Stops the running function first, then removes every BaseSpecialFunctionScene from the
     * navigation stack and finally pops, so the user leaves the whole special-function flow rather
     * than just this screen.
     */
    open fun dealWithExitFunction() {
        SpecialFunctionInteractiveManager.getInstance(requireActivity()).stopFunction()
        val navigationScene = requireNavigationScene()
        val sceneList = navigationScene.sceneList
        for (scene in sceneList) {
            if (scene is BaseSpecialFunctionScene<*>) {
                navigationScene.remove(scene)
            }
        }
        pop()
    }

    /**
     * Dispatches one UI message. Every branch first closes the popups it does not reuse, then
     * shows a new dialog or calls a hook. For example, {"parentDataType":"02"} dismisses both
     * popup fields, because "02" is neither "08" nor "10", and then shows a menu dialog.
     */
    open fun parseUiData(jsonObject: JSONObject) {
        val parentDataType = jsonObject.optString("parentDataType", "")
        mLastParentDataType = parentDataType
        // subDataType is read twice: as an int for the "01" branch and as a string for the "04"
        // branch. The string form keeps leading zeros such as "02", which the int form loses.
        val subDataTypeInt = jsonObject.optInt("subDataType", 0)
        val subDataType = jsonObject.optString("subDataType", "")
        if (parentDataType == "01") {
            //显示客户端消息窗口
            //如果是特殊的窗口
            mLastShowPopupView?.dismiss()
            mLastShowPopupView = null

            // These three codes share one message dialog. The first one creates and shows it, and
            // later ones only replace its data, so the window stays on screen between updates.
            when (subDataTypeInt) {
                65033,
                65034,
                65035 -> {
                    //这几种情况的弹窗需要特殊处理(复用同一个窗口,只更新数据)
                    if (mNoNeedDismissMsgPopupView == null) {
                        mNoNeedDismissMsgPopupView = getDiagnoseMessageDialog(jsonObject)
                        XPopup.Builder(requireActivity())
                            .enableDrag(false)
                            .autoOpenSoftInput(false)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(mNoNeedDismissMsgPopupView).show()
                    } else {
                        val messageDialogData = MessageDialogBean(jsonObject)
                        mNoNeedDismissMsgPopupView?.setData(messageDialogData)
                    }

                    //发送一个OK\r\n给诊断
                    val backBean = BackBean()
                    val messageButtonBean = BackMessageButtonBean()
                    messageButtonBean.messButtonValue = "OK\r\n>"
                    messageButtonBean.messButtonText = "OK\r\n>"
                    backBean.messageButtonInfo = messageButtonBean
                    SFDiagnoseDataBusinessUtils.getInstance(requireActivity())
                        .sendDataToDiagnose(backBean)

                }
                else -> {
                    // Any other message code closes the reused dialog and opens a fresh one in
                    // mLastShowPopupView, which the next message will dismiss.
                    MLog.e(
                        "DiagnoseLogTag",
                        "OTHER_TYPE_MSG_DIALOG subDataType = " +
                                subDataTypeInt +
                                "== and noNeedView is null " +
                                (mNoNeedDismissMsgPopupView == null)
                    )
                    //其他情况直接销毁上一个弹窗
                    mNoNeedDismissMsgPopupView?.dismiss()
                    mNoNeedDismissMsgPopupView = null
                    mLastShowPopupView = getDiagnoseMessageDialog(jsonObject)
                    XPopup.Builder(requireActivity())
                        .enableDrag(false)
                        .autoOpenSoftInput(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(mLastShowPopupView).show()

                }
            }


        } else {
            // For "04" with subDataType "02" or "03", an SFActionTestDataScene keeps both popups
            // open; every other case closes them. All "04" messages then go to
            // dealWithActionTestData and skip the rest of the method.
            if (parentDataType == "04") {
                //如果是执行器类型,交给具体的scene
                if (subDataType == "02" || subDataType == "03") {
                    if (this !is SFActionTestDataScene) {
                        mLastShowPopupView?.dismiss()
                        mLastShowPopupView = null

                        mNoNeedDismissMsgPopupView?.dismiss()
                        mNoNeedDismissMsgPopupView = null
                    }
                } else {
                    mNoNeedDismissMsgPopupView?.dismiss()
                    mNoNeedDismissMsgPopupView = null

                    mLastShowPopupView?.dismiss()
                    mLastShowPopupView = null

                }
                dealWithActionTestData(jsonObject)
                return
            } else {
                // For every other type the replaceable popup is always closed. The reused message
                // dialog survives only "08" and "10", so its window can stay up while those run.
                mLastShowPopupView?.dismiss()
                mLastShowPopupView = null

                if (parentDataType != "08" && parentDataType != "10") {
                    mNoNeedDismissMsgPopupView?.dismiss()
                    mNoNeedDismissMsgPopupView = null
                }
                // Types not listed here, "10" among them, only get the dismissals above.
                when (parentDataType) {
                    "02" -> {
                        mLastShowPopupView = getDiagnoseMenuDialog(jsonObject)
                        XPopup.Builder(requireActivity())
                            .enableDrag(false)
                            .autoOpenSoftInput(false)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(mLastShowPopupView).show()
                    }
                    "03" -> {
                        mLastShowPopupView = getDiagnoseInputDialog(jsonObject)
                        XPopup.Builder(requireActivity())
                            .enableDrag(false)
                            .autoOpenSoftInput(false)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(mLastShowPopupView).show()
                    }
                    "05" -> {
                        mLastShowPopupView = getVersionInfoDialog(jsonObject)
                        XPopup.Builder(requireActivity())
                            .enableDrag(false)
                            .autoOpenSoftInput(false)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(mLastShowPopupView).show()
                    }
                    "07" -> {
                        // Hook for subclasses; the default does nothing.
                        dealWithVehicleInfoMenu(jsonObject)
                    }
                    "08" -> {
                        // Starts a command-file download whose reply arrives later through
                        // initOutput.
                        dealWithDownloadCommandFile(jsonObject)
                    }
                    "09" -> {
                        // Hook for subclasses; the default does nothing.
                        dealWithActionTestMenu(jsonObject)
                    }
                }
            }
        }
    }

    /**
     * 车辆信息的scene需要重新定义方法
     * */
    open fun dealWithVehicleInfoMenu(jsonObject: JSONObject) {}

    /**
     * 具体的执行器操作
     * */
    open fun dealWithActionTestData(jsonObject: JSONObject) {

    }

    /**
     * Receives "09" messages; the default does nothing.
     */
    open fun dealWithActionTestMenu(jsonObject: JSONObject) {}

    /**
     * Builds a download request from the message's fileName and three values stored in SPUtils,
     * each empty when missing. The type is the stored parent brand id plus "_CMD", so "12" gives
     * "12_CMD".
     */
    private fun dealWithDownloadCommandFile(jsonObject: JSONObject) {
        val file = jsonObject.optString("fileName", "")
        val fileName = File(file)
        val parentBrandId = SPUtils.getInstance()
            .getString("sf_function_parent_brand_id", "")
        val functionMainId = SPUtils.getInstance()
            .getString("sf_function_function_main_id", "")
        val version = SPUtils.getInstance()
            .getString("sf_function_version", "")
        val type: String = parentBrandId + "_CMD"
        if (!TextUtils.isEmpty(fileName.parent)) {
            fileName.parent
        }
        // Only one leading slash is removed: "/cmd/a.bin" becomes "cmd/a.bin", "//x" becomes "/x",
        // and an empty name stays empty.
        var finalPath = file
        if (!TextUtils.isEmpty(file)) {
            if (file.startsWith("/")) {
                finalPath = file.substring(1)
            }
        }
        val infoMessage = OBDFunctionInfoMessage(type, functionMainId, finalPath, version)
        // The reply reaches handleOutputMessage through the subscription made in initOutput.
        mObdFunctionManager.input(infoMessage)
    }

    /**
     * Subscribes to the messenger with this scene as the first argument and sends each emitted
     * message to handleOutputMessage.
     */
    private fun initOutput() {
        mObdFunctionManager.output(this) {
            handleOutputMessage(it)
        }
    }

    /**
     * Returns false only when parentDataType is "04" and subDataType is "02" or "03"; an empty or
     * null value for either gives true. For example, ("04","02") gives false and ("05","02") gives
     * true.
     */
    private fun isNeedDismissLastShowPopView(
        parentDataType: String?,
        subDataType: String?
    ): Boolean {
        if (TextUtils.isEmpty(parentDataType) || TextUtils.isEmpty(subDataType)) {
            return true
        } else if (parentDataType != "04" ||
            subDataType != "02" && subDataType != "03"
        ) {
            //只有执行器命令的02、03子类型不需要销毁之前的窗口,其他情况都需要
            return true
        }
        return false
    }

    /**
     * The confirm button sends the entered values together with the button, and the cancel button
     * sends only the button.
     */
    private fun getDiagnoseInputDialog(jsonObject: JSONObject): DiagnoseInputDialog {
        val inputDialogBean = InputDialogBean(jsonObject)
        val diagnoseInputDialog = DiagnoseInputDialog(requireActivity(), inputDialogBean)
        diagnoseInputDialog.setSureClickListener { buttonBean, inputInfo ->
            sendInputButtonInfoWithInputs(this, buttonBean, inputInfo)
        }
        diagnoseInputDialog.setCancelClickListener { buttonBean ->
            sendInputButtonInfo(this, buttonBean)
        }
        return diagnoseInputDialog
    }

    /**
     * Only builds the pop window with the scene context; showing it is left to the caller.
     */
    fun getMoreButtonPopWindow(buttonList: MutableList<CommonButtonBean>): ActionTestButtonMorePopWindow {
        return ActionTestButtonMorePopWindow(requireSceneContext(), buttonList)
    }

    /**
     * Confirm sends the selected menu entries together with the button, and cancel sends only the
     * button.
     */
    fun getDiagnoseMenuDialog(jsonObject: JSONObject): DiagnoseMenuDialog {
        val menuDataBean = MenuDataBean(jsonObject)
        return DiagnoseMenuDialog(requireActivity(), menuDataBean)
            .setSureClickListener { buttonBean, menuInfo ->
                sendMenuButtonInfoWithMenus(this, buttonBean, menuInfo)
            }
            .setCancelClickListener { buttonBean ->
                sendMenuButtonInfo(this, buttonBean)
            }
    }

    /**
     * Every button click on this dialog is sent back as a message-button BackBean.
     */
    fun getDiagnoseMessageDialog(jsonObject: JSONObject): DiagnoseMessageDialog {
        val messageDialogData = MessageDialogBean(jsonObject)
        val diagnoseMessageDialog = DiagnoseMessageDialog(requireActivity(), messageDialogData)
        diagnoseMessageDialog.setOnClickButtonListener { buttonBean ->
            sendMessageButtonInfo(this, buttonBean)
        }
        return diagnoseMessageDialog
    }

    /**
     * The dialog builds its own BackBean, which is sent back unchanged.
     */
    fun getVersionInfoDialog(jsonObject: JSONObject): DiagnoseVersionInfoDialog {
        val versionInfoBean = VersionInfoBean(jsonObject)
        val diagnoseVersionInfoDialog = DiagnoseVersionInfoDialog(requireActivity(), versionInfoBean)
        diagnoseVersionInfoDialog.setOnClickButtonListener { backBean ->
            sendVersionInfoData(this, backBean)
        }
        return diagnoseVersionInfoDialog
    }

    /**
     * The view model must be assigned before initOutput, because initOutput reads
     * mObdFunctionManager.
     */
    override fun initEvent() {
        super.initEvent()
        mObdFunctionManager = getSceneScopeViewModel(OBDFunctionMessenger::class.java)
        initOutput()
    }

    /**
     * 判断是否是栈顶的scene(栈内的scene可能有多个)
     * */
    fun isThisTopScene(): Boolean {
        // Compares this scene with the last entry of the stack and returns false when the stack is
        // empty. It gates every callback, because each scene in the stack registers with the same
        // singleton.
        val navigationScene = requireNavigationScene()
        return navigationScene.sceneList.size > 0 &&
                navigationScene.sceneList.get(navigationScene.sceneList.size - 1) == this
    }

    /**
     * Registers this scene for UI data, exit and service-ready callbacks; every scene in the stack
     * does the same.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("SpecialFunctionScene", "scene = $this onCreate")
        //注册数据回调
        SFDiagnoseDataBusinessUtils.getInstance(requireActivity())
            .registerOnReceiverUiDataListener(this)
        SFDiagnoseDataBusinessUtils.getInstance(requireActivity())
            .registerOnExitFunctionListener(this)
        SFDiagnoseDataBusinessUtils.getInstance(requireActivity())
            .registerOnDiagnoseServiceListener(this)
    }

    /**
     * Removes each registration made in onCreate before super.onDestroy, so a destroyed scene
     * stops getting callbacks.
     */
    override fun onDestroy() {
        Log.e("SpecialFunctionScene", "scene = $this onDestroy")
        //解除数据回调
        SFDiagnoseDataBusinessUtils.getInstance(requireActivity())
            .unregisterOnReceiverUiDataListener(this)
        SFDiagnoseDataBusinessUtils.getInstance(requireActivity())
            .unregisterOnExitFunctionListener(this)
        SFDiagnoseDataBusinessUtils.getInstance(requireActivity())
            .unregisterOnDiagnoseServiceListener(this)
        super.onDestroy()
    }

    /**
     * Only the top scene hides the loading dialog when the diagnosis service reports ready.
     */
    override fun onDiagnoseServiceListener(msg: String?) {
        if (!isThisTopScene()) return
        //诊断服务就绪了,关闭转圈窗口
        hideCenterLoadingDialog()
    }

    /**
     * Only the top scene runs the exit; dealWithExitFunction then clears the other
     * special-function scenes from the stack.
     */
    override fun onExitFunction() {
        if (!isThisTopScene()) return
        dealWithExitFunction()
    }

    /**
     * UI data that arrives while another scene is on top is dropped by this scene.
     */
    override fun onReceiverUiData(jsonObject: JSONObject) {
        if (!isThisTopScene()) return
        parseUiData(jsonObject)
    }

    /**
     * Static senders used by the dialog callbacks. Each one builds a BackBean and sends it through
     * the singleton found from the scene's activity.
     */
    companion object {
        /**
         * 发送输入框输入完毕的数据
         * */
        @JvmStatic
        private fun sendInputButtonInfoWithInputs(
            scene: BaseSpecialFunctionScene<*>,
            buttonBean: CommonButtonBean,
            inputInfo: List<BackInputInfoBean>?
        ) {
            val backBean = BackBean()
            val inputInfos = backBean.inputInfo
            // inputInfo must not be null; the !! throws otherwise. The entries are appended to the
            // list that the new BackBean already holds.
            inputInfos.addAll(inputInfo!!)
            val inputButtonBean = BackInputButtonBean()
            inputButtonBean.inputButtonValue = buttonBean.value
            inputButtonBean.inputButtonText = buttonBean.text
            backBean.inputButtonInfo = inputButtonBean
            SFDiagnoseDataBusinessUtils.getInstance(scene.requireActivity())
                .sendDataToDiagnose(backBean)
        }

        @JvmStatic
        private fun sendInputButtonInfo(
            scene: BaseSpecialFunctionScene<*>,
            buttonBean: CommonButtonBean
        ) {
            // Button-only reply: the BackBean carries the button but no input values.
            val backBean = BackBean()
            val inputButtonBean = BackInputButtonBean()
            inputButtonBean.inputButtonValue = buttonBean.value
            inputButtonBean.inputButtonText = buttonBean.text
            backBean.inputButtonInfo = inputButtonBean
            SFDiagnoseDataBusinessUtils.getInstance(scene.requireActivity())
                .sendDataToDiagnose(backBean)
        }

        /**
         * 发送菜单选项数据给诊断
         * */
        @JvmStatic
        private fun sendMenuButtonInfoWithMenus(
            scene: BaseSpecialFunctionScene<*>,
            buttonBean: CommonButtonBean,
            menuInfo: List<BackMenuInfoBean>?
        ) {
            val backBean = BackBean()
            // The button's value and text go into the constructor in that order.
            val menuButtonBean = BackMenuButtonBean(buttonBean.value, buttonBean.text)
            val menuInfos = backBean.menuInfo
            // menuInfo must not be null; the !! throws otherwise.
            menuInfos.addAll(menuInfo!!)
            backBean.menuButtonInfo = menuButtonBean
            SFDiagnoseDataBusinessUtils.getInstance(scene.requireActivity())
                .sendDataToDiagnose(backBean)
        }

        @JvmStatic
        private fun sendMenuButtonInfo(scene: BaseSpecialFunctionScene<*>, buttonBean: CommonButtonBean) {
            // Button-only reply: the BackBean carries the button but no menu entries.
            val backBean = BackBean()
            val menuButtonBean = BackMenuButtonBean(buttonBean.value, buttonBean.text)
            backBean.menuButtonInfo = menuButtonBean
            SFDiagnoseDataBusinessUtils.getInstance(scene.requireActivity())
                .sendDataToDiagnose(backBean)
        }

        /**
         * 发送确认弹窗按钮的点击数据
         * */
        @JvmStatic
        private fun sendMessageButtonInfo(scene: BaseSpecialFunctionScene<*>, buttonBean: CommonButtonBean) {
            // Copies the clicked button's value and text into the message-button field of a new
            // BackBean.
            val backBean = BackBean()
            val messageButtonBean = BackMessageButtonBean()
            messageButtonBean.messButtonValue = buttonBean.value
            messageButtonBean.messButtonText = buttonBean.text
            backBean.messageButtonInfo = messageButtonBean
            SFDiagnoseDataBusinessUtils.getInstance(scene.requireActivity())
                .sendDataToDiagnose(backBean)
        }

        /**
         * 发送版本信息的回调数据
         * */
        @JvmStatic
        private fun sendVersionInfoData(scene: BaseSpecialFunctionScene<*>, backBean: BackBean) {
            // Sends the BackBean built by the version info dialog without changing it.
            SFDiagnoseDataBusinessUtils.getInstance(scene.requireActivity())
                .sendDataToDiagnose(backBean)
        }
    }
}
