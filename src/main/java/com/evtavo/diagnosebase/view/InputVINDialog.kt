/*
 * Dialog that collects either a VIN of up to 17 characters or, in HEX mode, up to 500 characters,
 * and passes the uppercased text to the subclass through yesOnClick. The secondary constructor
 * stores the title, message and mode, then runs initView. initView binds the EditSpinner, loads
 * the saved VIN history from SPUtils and wires three input paths to the same confirm and skip
 * actions: the on-screen SpecialKeyboardView, KeyboardUtil's listener and the dialog buttons.
 * Confirmed VINs go to the front of m_VinList and are saved as a Base64-encoded list under
 * "vin_list", and deleting one from the spinner re-saves the list. showDialog attaches the buttons
 * and displays the dialog.
 */
package com.evtavo.diagnosebase.view

import android.content.Context
import android.content.res.Configuration
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.BaseApplication
import com.evtavo.diagnosebase.utils.base64DecodeList
import com.evtavo.diagnosebase.utils.base64EncodeList
import com.evtavo.diagnosebase.utils.isVINLetter
import com.evtavo.diagnosebase.view.spinner.editspinner.EditSpinner
import com.evtavo.diagnosebase.view.spinner.editspinner.EditSpinnerAdapter
import com.evtavo.diagnosebase.view.widgets.SpecialKeyboardView
import com.evtavo.diagnosebase.view.widgets.keyboard.KeyTag
import com.evtavo.tt.diagnosebases.R
import java.io.IOException
import java.util.ArrayList

abstract class InputVINDialog(context: Context) : BaseDialog(context) {


    /**
     * Set only through the constructor; compared against INPUT_HEX_IN_DIAGNOSE to choose the
     * length limit, whether history is loaded and saved, and KeyboardUtil's HEX flag.
     */
    var dataType = INPUT_VIN_NOT_IN_DIAGNOSE
        private set
    var msg: String? = null
        private set
    /**
     * When true, onStart applies this class's initWindow and onConfigChange rebuilds the views;
     * when false, onStart uses BaseDialog's window setup.
     */
    var isResetDialogSize: Boolean = false

    /**
     * 0 表示非诊断中
     * 1 表示诊断中的VIN码输入
     * 2 表示数据流输入HEX码
     */
    companion object {
        private const val TAG = "InputVINDialog"
        var INPUT_VIN_NOT_IN_DIAGNOSE = 0
        var INPUT_VIN_IN_DIAGNOSE = 1
        var INPUT_HEX_IN_DIAGNOSE = 2
    }

    private var rootView: View? = null
    private var edit_vin_input: EditText? = null
    private var image_scan_vin: ImageView? = null
    private var view_input_keyboard: ScrollView? = null

    /**
     * History of confirmed VINs, newest first; this same list instance is handed to
     * EditSpinnerAdapter and to setItems.
     */
    private val m_VinList: MutableList<String> = ArrayList()
    private var keyboardUtil: KeyboardUtil? = null

    private var isShowConfirmBtn = true

    var bShowCancleBTN = true
    private var bShowScanBTN = true
    private var mEditSpinner: EditSpinner? = null

    /**
     * Runs after BaseDialog's setup, so initView finds views only if rootView was inflated by
     * then; the overloads default msg to empty, dataType to 0 and isResetDialogSize to false.
     */
    @JvmOverloads
    constructor(
        context: Context,
        title: String?,
        msg: String? = "",
        dataType: Int = 0,
        isResetDialogSize: Boolean = false,//是否在设备变化等情况下开启重新设置弹窗大小
    ) : this(context) {
        LogUtils.dTag(TAG, "构造")
        this.title = title
        this.msg = msg
        this.dataType = dataType
        this.isResetDialogSize = isResetDialogSize
        initView()
    }

    abstract fun yesOnClick(input: String?)
    abstract fun noOnClick()

    abstract fun onCloseClick()

    abstract fun scanVIN()

    /**
     * Docks the window to the bottom edge at full width and content height, with a translucent
     * status bar and a transparent background behind the inflated layout.
     */
    override fun initWindow() {
        //参数设置
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window!!.attributes = params
        //设置背景颜色透明
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * This dismiss reports noOnClick() only when the dialog was showing before super.dismiss().
     */
    override fun dismiss() {
        // Read before super.dismiss() because isShowing is false afterwards, so a second dismiss
        // on a closed dialog does not report noOnClick again.
        val wasShowing = isShowing
        super.dismiss()
        if (wasShowing) {
            noOnClick()
        }
    }

    /**
     * Closes without the noOnClick report of dismiss(); the button, keyboard and close paths fire
     * their own callback first and then call this, so that callback fires once.
     */
    fun dismissDiaglog() {
        super.dismiss()
    }

    override fun initRootView() {
        // Inflated with a null parent, so the MarginLayoutParams below supply its width and
        // height.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.diag_layout_dialog_input_vin, null)
        super.setContentView(
            rootView!!,
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }


    override fun createContentView(): View? {
        return null
    }

    fun setShowConfirmBtn(showConfirmBtn: Boolean) {
        isShowConfirmBtn = showConfirmBtn
    }

    /**
     * Ignored when the edit text is not bound yet or the value is null or empty, so it works only
     * after initView and cannot clear the field.
     */
    fun setDefaultValue(defaultValue: String?) {
        if (edit_vin_input == null || TextUtils.isEmpty(defaultValue)) {
            return
        }
        edit_vin_input?.setText(defaultValue)
    }

    fun setbShowCancleBTN(bShowCancleBTN: Boolean) {
        this.bShowCancleBTN = bShowCancleBTN
    }

    fun getShowCancelBTN(): Boolean {
        return bShowCancleBTN
    }

    fun setbShowScanBTN(bShowScanBTN: Boolean) {
        this.bShowScanBTN = bShowScanBTN
    }

    fun getShowScanBTN(): Boolean {
        return bShowScanBTN
    }

    @JvmOverloads
    fun showDialog(autoDismiss: Boolean, resID: Int = R.string.diag_skip) {
        showDialog(autoDismiss, BaseApplication.mContext.resources.getString(resID))
    }

    fun showDialog(autoDismiss: Boolean, betaText: String?) {
        // Buttons are attached here rather than in initView, so the flags set before this call
        // decide which ones get listeners; autoDismiss is passed to both.
        if (isShowConfirmBtn) {
            setAlphaOnClickListener(R.string.diag_sure, autoDismiss,
                View.OnClickListener {
                    /* 确认事件 */
                    clickConfirm()
                })
        }
        if (bShowCancleBTN) {
            setBetaOnClickListener(betaText, autoDismiss,
                View.OnClickListener {
                    noOnClick()
                    dismissDiaglog()
                })
        }
        // bShowScanBTN is set to false just before it is read, so the scan icon's parent is set to
        // GONE whatever setbShowScanBTN stored.
        this.bShowScanBTN = false
        this.image_scan_vin?.getParent()?.let {
            (this.image_scan_vin?.parent as View).visibility = if (bShowScanBTN) View.VISIBLE else View.GONE
        }
        // Outside touches do not close the dialog; this call does not affect the back key.
        setCanceledOnTouchOutside(false)
        this.show()


    }


    private fun clickConfirm() {
        // Text is uppercased before both the history check and yesOnClick, so a typed "abc1" is
        // stored and reported as "ABC1".
        var scanText = edit_vin_input?.text.toString().uppercase()

        // HEX input is never saved; a VIN is inserted at index 0 only if it passes isVINLetter and
        // is not already listed, so a repeated VIN keeps its old position.
        if (this.dataType!= InputVINDialog.Companion.INPUT_HEX_IN_DIAGNOSE && scanText.isVINLetter()
            && !m_VinList.contains(scanText)
        ) {
            m_VinList.add(0, scanText)
            SPUtils.getInstance().put(
                "vin_list",
                base64EncodeList(m_VinList)
            )
        }
        // Called on every confirm, whether or not the text was saved; clickConfirm itself does not
        // dismiss the dialog.
        yesOnClick(scanText)
    }

    /**
     * Removes the first equal entry and rewrites the whole encoded list; an IOException is only
     * printed, and the in-memory removal stays.
     */
    private fun deleteVinCode(vinCode: String) {
        m_VinList.remove(vinCode)
        try {
            SPUtils.getInstance().put(
                "vin_list",
                base64EncodeList(m_VinList)
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }



    /**
     * Routes KeyboardUtil's key events to the dialog: KEYCODE_DONE confirms, and -3, the value of
     * Keyboard.KEYCODE_CANCEL, reports noOnClick and closes; other keys and gestures do nothing.
     */
    private class InputVinDialogKeyboardListener(var dialog: InputVINDialog):KeyboardView.OnKeyboardActionListener{
        override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
            when (primaryCode) {
                Keyboard.KEYCODE_DONE -> dialog.clickConfirm()
                -3 -> {
                    dialog.noOnClick()
                    dialog.dismissDiaglog()
                }
            }
        }

        override fun onPress(primaryCode: Int) {
        }

        override fun onRelease(primaryCode: Int) {
        }

        override fun onText(text: CharSequence?) {
        }

        override fun swipeLeft() {
        }

        override fun swipeRight() {
        }

        override fun swipeDown() {
        }

        override fun swipeUp() {
        }
    }

    /**
     * Calling initView again rebinds the views, reloads history from storage, creates a new
     * KeyboardUtil and attaches every listener again.
     */
    override fun onConfigChange(configuration: Configuration?) {
        if (isResetDialogSize){
            setDialogSize()
            initView()
        }

    }

    override fun onStart() {
        if (isResetDialogSize){
            initWindow()
        }else{
            super.initWindow()
        }

    }


    /**
     * Clears the list first so repeated initView calls do not duplicate entries; a missing key, a
     * null result or a decoding exception leaves the list empty.
     */
    private fun initVINList() {
        m_VinList.clear()
        val codes: String = SPUtils.getInstance().getString("vin_list", "")
        if (!TextUtils.isEmpty(codes)) {
            try {
                val list: List<String>? =
                    base64DecodeList(codes)
                if (list != null) {
                    m_VinList.addAll(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateVinSpinner() {
        mEditSpinner?.apply {
            setItems(m_VinList)
        }
    }

    /**
     * The close icon reports onCloseClick, while the SpecialKeyboardView's OK and SKIP tags run
     * the same confirm and skip steps as the buttons.
     */
    private fun initListener() {
        image_scan_vin?.setOnClickListener { scanVIN() }
        rootView?.findViewById<ImageView>(R.id.iv_exit_diagnose)?.setOnClickListener {
            onCloseClick()
            dismissDiaglog()
        }

        rootView?.findViewById<SpecialKeyboardView>(R.id.special_key_board)?.apply {
            setKeyboard(com.evtavo.diagnosebase.view.widgets.keyboard.VinInput)
            edit_vin_input?.let { bindEditText(it) }
            setKeyPressListener {
                when(it.tag){
                    KeyTag.OK -> {
                        clickConfirm()
                    }
                    KeyTag.SKIP -> {
                        noOnClick()
                        dismissDiaglog()
                    }
                    else -> {}
                }
            }
        }
        keyboardUtil?.setKeyPressListener(InputVinDialogKeyboardListener(this))
    }

    private fun initView() {

        mEditSpinner = rootView?.findViewById<EditSpinner>(R.id.et_vin_input)
        val subMessageView = rootView?.findViewById<TextView>(R.id.sub_message)
        subMessageView?.setText(msg)
        edit_vin_input = mEditSpinner?.editText
        edit_vin_input?.setMaxLines(1)
        // 删除历史记录中指定位置的VIN
        mEditSpinner?.setOnDeleteListener { position ->
            if (m_VinList.isNotEmpty()) {
                deleteVinCode(m_VinList[position])
                updateVinSpinner()
            }
        }

        mEditSpinner?.setAdapter(EditSpinnerAdapter(m_VinList))

        // HEX mode keeps no history, so nothing is loaded and the spinner arrow is hidden.
        if (dataType == INPUT_HEX_IN_DIAGNOSE){
            edit_vin_input?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(500)))
            mEditSpinner?.setArrowGone()
        }else{
            initVINList()
            edit_vin_input?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(17)))  //规定长度
        }


        // The !! throws if rootView was not inflated before initView runs.
        view_input_keyboard = rootView!!.findViewById<ScrollView>(R.id.view_input_keyboard)
        if (null != view_input_keyboard) {
            view_input_keyboard!!.visibility = View.VISIBLE
        }

        // The third argument tells KeyboardUtil whether HEX input is active.
        keyboardUtil = KeyboardUtil(
            edit_vin_input,
            rootView,
            this.dataType== INPUT_HEX_IN_DIAGNOSE
        )

        updateVinSpinner()
        initListener()
    }
}
