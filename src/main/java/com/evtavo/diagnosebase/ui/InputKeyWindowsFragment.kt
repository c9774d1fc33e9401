/*
 * Builds a form of input fields from the BasicInputDataBean list passed in the bundle, choosing
 * each field's layout, length filter, case display, space grouping and keyboard from bit flags in
 * the bean's style. refreshUI inflates one row per bean into bodyLayout and records each input
 * view in mEditTextArray, in the same order as dataList. Fields flagged for the VIN or hex
 * keyboard open the in-layout SpecialKeyboardView through a shared KeyboardUtil, while other
 * fields use the system soft input. doneKey validates every recorded field, packs the texts into a
 * length-prefixed byte frame and sends it with code "82". onKeyBack sends a fixed frame on the
 * same code.
 */
package com.evtavo.diagnosebase.ui

import android.annotation.SuppressLint
import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicBean
import com.renvenix.diagnosemodule.bean.BasicInputDataBean
import com.renvenix.diagnosemodule.utils.AndroidToLan
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.InputFilterChar
import com.evtavo.diagnosebase.utils.LowerTransformationUpper
import com.evtavo.diagnosebase.utils.UpperTransformationLower
import com.evtavo.diagnosebase.utils.conversion.LanChaset
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.isVINLetter
import com.evtavo.diagnosebase.view.IPEditText
import com.evtavo.diagnosebase.view.InputDropdownEditText
import com.evtavo.diagnosebase.view.KeyboardUtil
import com.evtavo.diagnosebase.view.SquareEditText
import com.evtavo.diagnosebase.view.widgets.SpecialKeyboardView
import com.evtavo.diagnosebase.view.widgets.keyboard.Key
import com.evtavo.diagnosebase.view.widgets.keyboard.KeyTag
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentInputKeyWindowBinding
import java.nio.charset.Charset

/**
 * vb is bound in initView and used by refreshUI and every listener, so it has to be bound before
 * initData calls refreshUI.
 */
class InputKeyWindowsFragment : BaseScene() {

    companion object {
        /**
         * Bit flags tested against BasicInputDataBean.style. Several can be set at once, and
         * refreshUI checks them in a fixed order, so a later layout branch replaces an earlier
         * one.
         */
        private const val STDD_IB_SINGLE = 0x00000010
        private const val STDD_IB_UPPER = 0x00000100    // 转大写
        private const val STDD_IB_LOWER = 0x00000200    // 转小写
        private const val STDD_IB_IPADDR = 0x00000400    // IP地址
        private const val STDD_IB_DEF = 0x00000800    // 默认值
        private const val STDD_IB_GRID = 0x00001000    // 网格输入,按字符数网格显示输入框
        private const val STDD_IB_DROPEA = 0x00002000    // 可编辑下拉文本框
        private const val STDD_IB_DROPDA = 0x00004000    // 下拉选择文本框,不可编辑
        private const val STDD_IB_TLB = 0x00008000   // 标题在左 true左 false上

        /**
         * Keyboard selectors read from the same style field as the STDD_IB flags. refreshUI tags
         * VIN fields with STDD_IK_DEC (1) and hex fields with STDD_IK_HEX (2). doneKey treats tag
         * 1 as the VIN marker, and showInputKeyBord treats tag 2 as hex.
         */
        private const val STDD_IK_DEC = 0x00000001  //数字键盘
        private const val STDD_IK_HEX = 0x00000002  //Hex键盘
        private const val STDD_IK_VIN = 0x00000004  //Vin键盘
    }

    private var title = ""
    private var content = ""
    /**
     * Every element must be a BasicInputDataBean. doneKey reuses each index to find the bean for
     * the view at the same index of mEditTextArray.
     */
    private var dataList: MutableList<BasicBean> = mutableListOf()
    private lateinit var vb: DiagFragmentInputKeyWindowBinding
    /**
     * Created in showInputKeyBord and replaced when the requested hex mode differs. It stays null
     * until a VIN or hex field is first used, and while it is null hideInputKeyBord returns false.
     */
    private var mBoardUtil: KeyboardUtil? = null

    /**
     * Input views in row order (IPEditText or EditText). doneKey reads them in this order, so the
     * list has to stay aligned with dataList.
     */
    private val mEditTextArray = ArrayList<View>()

    /**
     * Shared by every split field's TextWatcher. The flag is set while a single space is being
     * deleted, and mDelCharPos is the index of the character before that space, which
     * afterTextChanged also removes.
     */
    private var mNeedDel = false
    private var mDelCharPos = 0
    private val mSpaceChar: Char = 0x0020.toChar()


    /**
     * Bound to the looper of the constructing thread, so the fragment must be created on a looper
     * thread. Every message first hides the system soft input. Message 1 also moves the
     * SquareEditText caret to its end; messages 2 and 3 do nothing more.
     */
    private val mHandle: Handler = object :Handler(Looper.myLooper()!!){
        override fun handleMessage(msg: Message) {
            KeyboardUtils.hideSoftInput(requireActivity())
            when(msg.what){
                1->{
                    val squareEditText = msg.obj as SquareEditText
                    squareEditText.setSelection(squareEditText.length())
                }
            }

        }
    }

    override fun getSceneClassName(): String {
        return "InputKeyWindowsFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_input_key_window
    }

    override fun initView() {
        vb = DiagFragmentInputKeyWindowBinding.bind(requireView())
    }

    /**
     * A missing or non-castable "data" entry falls back to an empty list, and refreshUI then adds
     * only the trailing spacer. With a null bundle, refreshUI is not called at all.
     */
    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            title = bundle.getString("title", "")
            content = bundle.getString("content", "")
            try {
                dataList = bundle.getSerializable("data") as MutableList<BasicBean>
            } catch (e: Exception) {
                e.printStackTrace()
                dataList = ArrayList()
            }
            refreshUI()
        }
    }


    /**
     * Names the empty field by the title of the bean at the same index, so index must be valid for
     * dataList.
     */
    private fun ShowToastEmpty(index: Int) {
        val bean : BasicInputDataBean = dataList[index] as BasicInputDataBean
        ToastUtils.showShort(getString(R.string.diag_not_empty, bean.title))
    }

    /**
     * Strips all spaces, then inserts one after every per-th character except at the end. For
     * example, "123456789" with per 4 gives "1234 5678 9", and "12345678" gives "1234 5678" with
     * no trailing space. per must be above zero, which both callers ensure.
     */
    private fun addSpace(str: String, per: Int): String { // 每隔 per 位插入一个空格
        if (TextUtils.isEmpty(str)) {
            return ""
        }

        val newStr = str.replace(" ".toRegex(), "")

        if (TextUtils.isEmpty(newStr)) {
            return ""
        }
        val strBuilder = java.lang.StringBuilder()
        for (index in 1..newStr.length) {
            if (index % per == 0 && index != newStr.length) {
                val part = newStr[index - 1] + " "
                strBuilder.append(part)
            } else {
                strBuilder.append(newStr[index - 1])
            }
        }

        return strBuilder.toString()
    }

    /**
     * Returns true only when a KeyboardUtil exists and reports its keyboard as showing. onKeyBack
     * uses this so that a back press closes the custom keyboard first.
     */
    private fun hideInputKeyBord(): Boolean {
        mBoardUtil?.let {
            if (it.isKeyboardShowing) {
                vb.keyboardView.visibility = View.GONE
                vb.clKeyBoard.visibility=View.GONE
                return true
            }
        }
        return false
    }

    /**
     * Runs on every showInputKeyBord call, so the listeners are set again on the current
     * KeyboardUtil after it may have been replaced.
     */
    private fun initKeyBoardListener() {
        vb.keyboardView.setKeyPressListener { key: Key ->
            when (key.tag) {
                // SKIP and OK close the keyboard container before submitting. If doneKey aborts on
                // an empty or invalid field, the container stays hidden.
                KeyTag.SKIP, KeyTag.OK -> {
                    vb.clKeyBoard.visibility = View.GONE
                    doneKey()
                }
                else -> {
                }
            }
        }

        mBoardUtil?.setKeyPressListener(object : KeyboardView.OnKeyboardActionListener {
            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                when (primaryCode) {
                    // The DONE key submits without hiding clKeyBoard, unlike the SKIP/OK path
                    // above.
                    Keyboard.KEYCODE_DONE -> {
                        doneKey()
                    }
                    -3 -> { // 隐藏键盘
                        vb.clKeyBoard.visibility=View.GONE
                    }

                }
            }

            override fun onPress(primaryCode: Int) {

            }

            override fun onRelease(primaryCode: Int) {

            }

            override fun onText(text: CharSequence?) {

            }

            override fun swipeDown() {

            }

            override fun swipeLeft() {

            }

            override fun swipeRight() {

            }

            override fun swipeUp() {

            }
        })
    }

    @SuppressLint("InflateParams")
    private fun refreshUI() {
        initBottomBar()?.setTitle(title)

        val itemLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val margin: Int = ConvertUtils.dp2px(10f)
        itemLayoutParams.bottomMargin = margin
        itemLayoutParams.topMargin = margin

        // With one or two fields the rows are pushed down: the top margin becomes (6 - size) times
        // 10dp, so one field gets 50dp and two get 40dp. Otherwise it stays at 10dp.
        if (dataList.size <= 2) {
            itemLayoutParams.topMargin = (6 - dataList.size) * margin
        }

        val inflater = LayoutInflater.from(requireActivity())
        for ((i, item) in dataList.withIndex()) {
            val itemBean = item as BasicInputDataBean

            // up_style is true when STDD_IB_TLB is set, and it selects the "left" layouts below.
            val leftTop = itemBean.style and STDD_IB_TLB
            val up_style = leftTop == STDD_IB_TLB

            var upItem: View? = null
            var inputView: EditText? = null

            // The visible SquareEditText is display-only (no key listener, disabled). Typing goes
            // to inputEdit, and afterTextChanged copies the text into the squares.
            if (itemBean.style and STDD_IB_GRID == STDD_IB_GRID) {
                upItem = if (up_style) {
                    inflater.inflate(R.layout.diag_layout_square_edit_up, null)
                } else {
                    inflater.inflate(R.layout.diag_layout_square_edit_up, null)
                }

                inputView = upItem.findViewById(R.id.inputEdit)
                val lSquareEditText = upItem.findViewById<SquareEditText>(R.id.square_editText)
                lSquareEditText.keyListener = null
                lSquareEditText.isEnabled = false

                // The grid defaults to 17 squares when ctrLength is zero or negative.
                val sum: Int = if (itemBean.ctrLength > 0) {
                    itemBean.ctrLength
                } else {
                    17
                }
                lSquareEditText.setSquareSum(sum)

                inputView.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        val text = s.toString()
                        lSquareEditText.setText(text)
                    }
                })

                // Both views get the same filter so the squares show what inputEdit accepts. A
                // splitLength of 0 keeps the limit at sum.
                setEditFilter(lSquareEditText, sum, 0,itemBean.dislodge)
                setEditFilter(inputView, sum, 0,itemBean.dislodge)

                // Transformation methods change only the displayed case, so doneKey reads the text
                // as typed. If both flags are set, the upper-case method is applied last and wins.
                if (itemBean.style and STDD_IB_LOWER == STDD_IB_LOWER) {
                    setEditLowerUpper(lSquareEditText, true)
                    setEditLowerUpper(inputView, true)
                }

                if (itemBean.style and STDD_IB_UPPER == STDD_IB_UPPER) {
                    setEditLowerUpper(lSquareEditText, false)
                    setEditLowerUpper(inputView, false)
                }
            }
            // A dropdown flag replaces any grid row built above, since upItem and inputView are
            // reassigned.
            if (itemBean.style and STDD_IB_DROPEA == STDD_IB_DROPEA
                || itemBean.style and STDD_IB_DROPDA == STDD_IB_DROPDA
            ) {
                upItem = if (up_style) {
                    inflater.inflate(R.layout.diag_layout_dropdown_edit_left_layout, null)
                } else {
                    inflater.inflate(R.layout.diag_layout_dropdown_edit_up, null)
                }
                inputView = upItem.findViewById(R.id.dropdown_editText)
                // With DROPDA the field is disabled, so it cannot be typed into.
                if (itemBean.style and STDD_IB_DROPDA == STDD_IB_DROPDA) {
                    inputView.isEnabled = false
                }
                if (itemBean.style and STDD_IB_LOWER == STDD_IB_LOWER) {
                    setEditLowerUpper(inputView, true)
                }
                if (itemBean.style and STDD_IB_UPPER == STDD_IB_UPPER) {
                    setEditLowerUpper(inputView, false)
                }


                setEditFilter(inputView, itemBean.ctrLength, itemBean.splitLength,itemBean.dislodge)

                if (itemBean.splitLength > 0) {
                    setEditSplit(inputView,itemBean.splitLength)
                }

                // The cast requires the dropdown layouts to hold an InputDropdownEditText under
                // dropdown_editText.
                val inputDropdownEditText = inputView as InputDropdownEditText
                if (itemBean.arrStrChoice.size > 0) {
                    inputDropdownEditText.setList(itemBean.arrStrChoice)
                }
                // The IME Done action submits the whole form, not only this field.
                inputDropdownEditText.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        doneKey()
                        return@OnEditorActionListener true
                    }
                    false
                })
            }
            // IP rows register and add their own view here. For an IP-only bean inputView stays
            // null, so the shared block below, which also adds rows, is skipped.
            if (itemBean.style and STDD_IB_IPADDR == STDD_IB_IPADDR) {
                upItem = if (up_style) {
                    inflater.inflate(R.layout.diag_layout_ip_edit_left, null)
                } else {
                    inflater.inflate(R.layout.diag_layout_ip_edit_up, null)
                }
                val ipEdit: IPEditText = upItem.findViewById(R.id.ip_editText)
                ipEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        KeyboardUtils.hideSoftInput(requireActivity())
                    }
                }
                mEditTextArray.add(ipEdit)
                vb.bodyLayout.addView(upItem, itemLayoutParams)
            }
            // Plain text row, used when no special layout was chosen. Without STDD_IB_SINGLE the
            // field is multi-line and wraps instead of scrolling. Only the special layouts get
            // their title_Text filled, in the else branch.
            if (upItem == null) {
                upItem = if (up_style) {
                    inflater.inflate(R.layout.diag_layout_normal_edit_left, null)
                } else {
                    inflater.inflate(R.layout.diag_layout_normal_edit_up, null)
                }
                inputView = upItem.findViewById(R.id.normal_editText)
                if (itemBean.style and STDD_IB_SINGLE == STDD_IB_SINGLE) {
                    inputView.setSingleLine()
                }else{
                    inputView.inputType=InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    inputView.setSingleLine(false)
                    inputView.setHorizontallyScrolling(false)
                }

                if (itemBean.style and STDD_IB_LOWER == STDD_IB_LOWER) {
                    setEditLowerUpper(inputView, true)
                }
                if (itemBean.style and STDD_IB_UPPER == STDD_IB_UPPER) {
                    setEditLowerUpper(inputView, false)
                }
                setEditFilter(inputView, itemBean.ctrLength, itemBean.splitLength,itemBean.dislodge)

                if (itemBean.splitLength > 0) {
                    setEditSplit(inputView,itemBean.splitLength)
                }
            } else{
                val tvTitle = upItem.findViewById<TextView>(R.id.title_Text)
                tvTitle.text = itemBean.title
            }

            if (inputView != null) {
                // Tag 0 means the system keyboard. showInputKeyBord and doneKey read the tag back
                // as an Int.
                inputView.tag = 0

                var keyboardView: SpecialKeyboardView? = null
                // When several keyboard bits are set, VIN wins over hex and hex over decimal. The
                // decimal choice only switches to the system number input type and keeps tag 0.
                if (itemBean.style and STDD_IK_VIN == STDD_IK_VIN) {//vin键盘
                    keyboardView=vb.keyboardView
                    inputView.tag = STDD_IK_DEC
                }else if(itemBean.style and STDD_IK_HEX == STDD_IK_HEX){//hex键盘
                    inputView.tag = STDD_IK_HEX
                    keyboardView=vb.keyboardView
                }else if(itemBean.style and STDD_IK_DEC == STDD_IK_DEC){//数字键盘
                    inputView.inputType =InputType.TYPE_CLASS_NUMBER
                }

                // STDD_IB_DEF pre-fills the first choice with the caret at its end. With an empty
                // choice list the field stays empty.
                if (itemBean.style and STDD_IB_DEF == STDD_IB_DEF) {
                    val arrList = itemBean.arrStrChoice
                    if (arrList.size > 0) {
                      inputView.setText(arrList[0])
                        inputView.setSelection(inputView.length())
                    }
                }

                // Recorded together with adding the row, so mEditTextArray follows the same order
                // as bodyLayout and dataList.
                mEditTextArray.add(inputView)
                vb.bodyLayout.addView(upItem, itemLayoutParams)
                if (keyboardView!= null) {
                    setVinKeyboardShowOrHide(inputView)
                }else{
                    // System-keyboard fields hide any open soft input when they gain focus. On
                    // click, the field takes focus and toggles the soft input, so it opens only on
                    // a tap.
                    inputView.setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            KeyboardUtils.hideSoftInput(requireActivity())
                        }
                    }

                    inputView.setOnClickListener {
                        KeyboardUtils.hideSoftInput(requireActivity())
                        if (!inputView.hasFocus()) {
                            inputView.isFocusable = true
                            inputView.isFocusableInTouchMode = true
                            inputView.requestFocus()
                        }
                        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.toggleSoftInputFromWindow(inputView.windowToken, InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)

                    }
                }
            }
        }
        // Trailing 20 by 20 pixel spacer after the last row.
        vb.bodyLayout.addView(View(requireActivity()), 20, 20)
    }

    /**
     * With grouping, the length limit grows by one per group for the inserted spaces: maxLength 16
     * and splitLength 4 give 20. The dislodge string gets a space appended, or is just a space
     * when empty, and this single filter replaces any earlier filters.
     */
    private fun setEditFilter(inputView: EditText, maxLength: Int, splitLength: Int,dislodge:String) {
        var tmpLength=maxLength
        var mDislodge= " "
        if (splitLength > 0 && maxLength>0) {// 带空格的处理
            tmpLength=maxLength+maxLength/splitLength
        }
        if (!dislodge.isNullOrEmpty()){
            mDislodge=dislodge+" "//以空格为分割符
        }

        inputView.filters = arrayOf<InputFilter>(InputFilterChar(requireActivity(), tmpLength,mDislodge))
    }

    /**
     * isLower true displays text in lower case; false displays it in upper case.
     */
    private fun setEditLowerUpper(inputView: EditText, isLower: Boolean) {
        if (isLower) {
            inputView.transformationMethod = UpperTransformationLower()
        }else{
            inputView.transformationMethod = LowerTransformationUpper()
        }
    }

    private fun setEditSplit(inputView: EditText, splitLength: Int) {
        inputView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // True only for a backspace that removes exactly one space.
                mNeedDel = after == 0 && count == 1 && mSpaceChar == s[start]
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Confirms a one-character deletion and targets the character before the removed
                // space. Any other edit clears the flag.
                if (count == 0 && before == 1 && mNeedDel) {
                    mDelCharPos = start - 1
                } else {
                    mNeedDel = false
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Backspacing over a group space also deletes the character before it. That delete
                // re-enters this watcher, which then regroups the text. For a space at index 0,
                // mDelCharPos is -1 and nothing extra is removed.
                if (mNeedDel && mDelCharPos >= 0 && mDelCharPos < s.length) {
                    s.delete(mDelCharPos, mDelCharPos + 1)
                }
                else {
                    // Regroups the text and adjusts the caret: one added space moves it one place
                    // right, and two or more (as from a paste) move it to the end. Typing "5"
                    // after "1234" gives "1234 5" with the caret moved from 5 to 6. setText
                    // re-enters the watcher, but the regrouped text is already stable, so the
                    // recursion stops.
                    val text = s.toString()
                    val newText = addSpace(text, splitLength)
                    if (text != newText) {
                        var index: Int = inputView.selectionStart
                        val textLength = text.length
                        val newTextLength = newText.length
                        val difference = newTextLength - textLength
                        if (difference >= 2) {
                            index = newText.length
                        } else if (difference == 1) {
                            index += 1
                        }
                        inputView.setText(newText)
                        index = if (index > inputView.text.length) inputView.text.length else index
                        inputView.setSelection(index)
                    }
                }
            }
        })
    }

    /**
     * Used for VIN and hex fields: focus or a click opens the custom keyboard instead of the
     * system one.
     */
    private fun setVinKeyboardShowOrHide(inputView: View) {
        inputView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showInputKeyBord(inputView)
        }

        inputView.setOnClickListener {
            showInputKeyBord(inputView)
        }
    }


    /**
     * Reuses the KeyboardUtil when its hex mode matches, only retargeting it to this field;
     * otherwise a new one is created. The 5 ms delayed message lets the handler hide the system
     * soft input after the custom keyboard is shown, and for a SquareEditText it also moves the
     * caret to the end.
     */
    private fun showInputKeyBord(inputView: View) {
        val tag = inputView.tag as Int

        val isHex = (tag == STDD_IK_HEX)
        mBoardUtil?.let {
            if (it.IsHex() != isHex) {
                mBoardUtil = KeyboardUtil(inputView as EditText, vb.keyboardView, isHex)
            } else if(it.editText!= inputView) {
                it.editText = inputView as EditText
            }

        } ?: kotlin.run {
            mBoardUtil = KeyboardUtil(inputView as EditText, vb.keyboardView, isHex)
        }
        initKeyBoardListener()
        val message = Message.obtain()
        if (inputView is SquareEditText){
            message.obj = inputView
            message.what = 1
        }else{
            message.obj = vb.keyboardView
            message.what = 2
        }

        vb.clKeyBoard.visibility=View.VISIBLE
        vb.keyboardView.visibility = View.VISIBLE
        mHandle.sendMessageDelayed(message,5)
    }

    /**
     * Collects one string per recorded view. An empty field shows a toast, takes focus and aborts.
     * A tag-1 (VIN) field that fails isVINLetter aborts without a message.
     */
    fun doneKey() {
        val contentList = mutableListOf<String>()

        for (i in mEditTextArray.indices) {
            val editText = mEditTextArray[i]
            var text: String
            if (editText is IPEditText) {
                val ipEditText = editText
                text = ipEditText.ipText
                if (TextUtils.isEmpty(text)) {
                    ShowToastEmpty(i)
                    editText.requestFocus()
                    return
                }
                contentList.add(text)
            } else if (editText is SquareEditText) {
                val squareEditText = editText
                text = squareEditText.text.toString()
                if (TextUtils.isEmpty(text)) {
                    ShowToastEmpty(i)
                    editText.requestFocus()
                    return
                }
                if (squareEditText.tag as Int == 1) {//vin码的editText
                    if (!text.isVINLetter()){
                        return
                    }
                }
                contentList.add(text)
            } else {
                val text2 = editText as EditText
                text = text2.text.toString()
                if (TextUtils.isEmpty(text)) {
                    ShowToastEmpty(i)
                    editText.requestFocus()
                    return
                }
                // Relies on mEditTextArray index i matching dataList index i. Spaces added by
                // grouping are stripped before sending.
                val bean = dataList[i] as BasicInputDataBean
                if (bean.splitLength > 0) text = text.replace(" ".toRegex(), "")
                if (text2.tag as Int == 1) {//vin码的editText
                    if (!text.isVINLetter()){
                        return
                    }
                }
                contentList.add(text)
            }
        }

        // Each string takes 2 length bytes, its encoded bytes and a zero terminator, hence bytes +
        // 3. A string that fails to encode adds nothing to the total.
        val size = contentList.size
        val charset = LanChaset.getChaset(AndroidToLan.getLanguage())
        var length = 0
        for (i in 0 until size) {
            try {
                val str = contentList[i]
                val bytes = str.toByteArray(Charset.forName(charset))
                length += bytes.size + 3
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Frame layout, big-endian: byte 0 is 0, bytes 1-2 hold length+3, bytes 3-4 hold length+1,
        // and byte 5 holds the string count. Each string follows as a 2-byte (bytes+1) length, its
        // bytes and a 0. For "AB" and "123" in a single-byte charset, length is 11, the frame is
        // 17 bytes, and bytes 1-5 are 00 0E 00 0C 02.
        val send = ByteArray(length + 6)
        send[0] = (0).toByte()
        send[1] = (((length + 3) shr 8) and 0xFF).toByte()
        send[2] = ((length + 3) and 0xFF).toByte()
        send[3] = (((length + 1) shr 8) and 0xFF).toByte()
        send[4] = ((length + 1) and 0xFF).toByte()
        // Only the low byte of the count is kept, so a count above 255 wraps.
        send[5] = (size and 0xFF).toByte()
        var pos = 6
        for (i in 0 until size) {
            try {
                val str = contentList[i]
                val bs = str.toByteArray(Charset.forName(charset))
                val len = bs.size
                val temp = len + 1
                send[pos] = ((temp shr 8) and 0xFF).toByte()
                send[pos + 1] = ((temp) and 0xFF).toByte()
                pos += 2
                System.arraycopy(bs, 0, send, pos, len)
                pos += len
                val b: Byte = 0
                send[pos++] = b
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        DiagnoseCreate.sendDiagnoseByteMessage("82", send)

    }

    /**
     * The first back press only closes the custom keyboard. Otherwise a fixed five-byte frame is
     * sent on code "82" instead of field data. The event is always consumed.
     */
    override fun onKeyBack(): Boolean {
        if (hideInputKeyBord()) {
            return true
        }

        val send = byteArrayOf(0, 0, 2, 0, 0)
        DiagnoseCreate.sendDiagnoseByteMessage("82", send)
        return true
    }

    /**
     * On becoming visible, the handler hides the system soft input after 100 ms (message 3 has no
     * other action). On hiding, the soft input is closed at once.
     */
    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible){
            val message = Message.obtain()
            message.what=3
            mHandle.sendMessageDelayed(message,100)
        }else{
            KeyboardUtils.hideSoftInput(requireActivity())
        }
    }
}
