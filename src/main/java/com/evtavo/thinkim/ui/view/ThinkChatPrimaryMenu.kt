/*
 * A chat input bar that inflates its layout into itself, acts as click, touch and text-change
 * listener for its own children, and switches among text, voice, emoji and "more" states by
 * toggling child visibility. Each state method first makes its widgets visible, then calls
 * checkMenuType so the style stored in menuType can hide the voice, emoji or more controls again,
 * and then reports the change to the optional ThinkChatPrimaryMenuListener. The constructing
 * context must be an AppCompatActivity, because init casts it. Typing swaps the more button for
 * the send button, and sending clears the text and hands it to the listener.
 */
package com.evtavo.thinkim.ui.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.evtavo.picture.lib.permissions.PermissionChecker
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.ThinkInputMenuStyle
import com.evtavo.thinkim.ui.interfaces.IChatPrimaryMenu
import com.evtavo.thinkim.ui.interfaces.ThinkChatPrimaryMenuListener
import com.evtavo.thinkim.ui.widget.ThinkInputEditText

/**
 * 聊天-底部菜单 输入框
 */
class ThinkChatPrimaryMenu @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr:Int = 0) :
        RelativeLayout(mContext, attrs,defStyleAttr), IChatPrimaryMenu, View.OnClickListener,
        ThinkInputEditText.OnEditTextChangeListener, TextWatcher {

    /**
     * Comes from casting the constructor context, so building this view with any other context
     * throws ClassCastException; it supplies the window soft-input mode, current focus and
     * permission checks.
     */
    lateinit var activity: AppCompatActivity
    lateinit var inputManager: InputMethodManager

    private lateinit var buttonMore: ImageView
    private lateinit var buttonPressToSpeak: TextView
    private lateinit var buttonSend: Button
    private lateinit var buttonSetModeKeyboard: ImageView
    private lateinit var buttonSetModeVoice: ImageView
    private lateinit var editText: ThinkInputEditText
    private lateinit var edittext_layout: FrameLayout
    private lateinit var faceChecked: ImageView
    private lateinit var faceLayout: FrameLayout
    private lateinit var faceNormal: ImageView
    private lateinit var rlBottom: LinearLayout

    private var listener: ThinkChatPrimaryMenuListener? = null
    /**
     * The default All matches no branch in checkMenuType, so nothing is hidden until
     * setMenuShowType is called.
     */
    private var menuType: ThinkInputMenuStyle = ThinkInputMenuStyle.All


    //更新输入菜单
    private fun checkMenuType() {
        // Only ever sets GONE and never restores visibility, so every state method calls it last
        // to re-hide controls it just showed; e.g. under ONLY_TEXT, showTextStatus makes the voice
        // button VISIBLE and this call hides it again.
        when (menuType) {
            ThinkInputMenuStyle.DISABLE_VOICE -> {
                buttonSetModeVoice.visibility = View.GONE
                buttonSetModeKeyboard.visibility = View.GONE
                buttonPressToSpeak.visibility = View.GONE
            }
            ThinkInputMenuStyle.DISABLE_EMOJICON -> faceLayout.visibility = View.GONE
            ThinkInputMenuStyle.DISABLE_VOICE_EMOJICON -> {
                buttonSetModeVoice.visibility = View.GONE
                buttonSetModeKeyboard.visibility = View.GONE
                buttonPressToSpeak.visibility = View.GONE
                faceLayout.visibility = View.GONE
            }
            ThinkInputMenuStyle.ONLY_TEXT -> {
                buttonSetModeVoice.visibility = View.GONE
                buttonSetModeKeyboard.visibility = View.GONE
                buttonPressToSpeak.visibility = View.GONE
                faceLayout.visibility = View.GONE
                buttonMore.visibility = View.GONE
            }
            else -> {
            }
        }
    }


    private fun checkSendButton(){
        // Trims before the check, so text of only spaces keeps the more button shown and the send
        // button hidden.
        if (editText.text.toString().trim().isEmpty()) {
            buttonMore.visibility = View.VISIBLE
            buttonSend.visibility = View.GONE
        } else {
            buttonMore.visibility = View.GONE
            buttonSend.visibility = View.VISIBLE
        }
    }

    /**
     * Both permissions must be granted before voice mode opens; otherwise they are requested
     * together with request code 4.
     */
    private val permission = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO)

    init {
        val inflater = LayoutInflater.from(mContext)
        inflater.inflate(R.layout.view_chat_message_primary_menu_layout, this)
        // The cast must happen before inputManager is fetched, which reads the system service from
        // this activity.
        activity = mContext as AppCompatActivity
        inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Runs after inflate because every findViewById inside it looks up children of the layout
        // just inflated into this view.
        initViews()


    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        buttonSend.setOnClickListener(this)
        buttonSetModeKeyboard.setOnClickListener(this)
        buttonSetModeVoice.setOnClickListener(this)
        buttonMore.setOnClickListener(this)
        faceLayout.setOnClickListener(this)
        editText.setOnClickListener(this)
        editText.setOnEditTextChangeListener(this)
        editText.addTextChangedListener(this)
        // Touches on the press-to-speak button go to the listener, whose Boolean result is
        // asserted non-null with !!; with no listener the touch is not consumed.
        buttonPressToSpeak.setOnTouchListener { v, event ->
            listener?.run {
                return@setOnTouchListener this.onPressToSpeakBtnTouch(v, event)!!
            }
            return@setOnTouchListener false
        }

    }

    private fun initViews() {
        rlBottom = findViewById(R.id.rl_bottom)
        buttonSetModeVoice = findViewById(R.id.btn_set_mode_voice)
        buttonSetModeKeyboard = findViewById(R.id.btn_set_mode_keyboard)
        buttonPressToSpeak = findViewById(R.id.btn_press_to_speak)
        edittext_layout = findViewById(R.id.edittext_layout)
        editText = findViewById(R.id.et_sendmessage)
        faceLayout = findViewById(R.id.fl_face)
        faceNormal = findViewById(R.id.iv_face_normal)
        faceChecked = findViewById(R.id.iv_face_checked)
        buttonMore = findViewById(R.id.btn_more)
        buttonSend = findViewById(R.id.btn_send)
        // Focus is taken before listeners are attached, so no onEditTextHasFocus callback is
        // expected from this call.
        editText.requestFocus()

        initListener()
    }

    /**
     * The two face images act as a toggle flag: showEmojiconStatus reads faceNormal's visibility
     * to decide which way to switch.
     */
    private fun showNormalFaceImage() {
        faceNormal.visibility = View.VISIBLE
        faceChecked.visibility = View.INVISIBLE
    }

    private fun showSelectedFaceImage() {
        faceNormal.visibility = View.INVISIBLE
        faceChecked.visibility = View.VISIBLE
    }

    /**
     * Called for every text change; any non-empty text, spaces included, shows the send button in
     * place of the more button.
     */
    private fun showSendButton(s: CharSequence?) {
        val isEmpty = TextUtils.isEmpty(s)
        if (!isEmpty) {
            buttonMore.visibility = View.GONE
            buttonSend.visibility = View.VISIBLE
        } else {
            buttonMore.visibility = View.VISIBLE
            buttonSend.visibility = View.GONE
        }
        checkMenuType()
    }

    /**
     * A null edit text is ignored; otherwise it takes focus before the keyboard is asked to show
     * for it.
     */
    private fun showSoftKeyboard(et: EditText?) {
        et?.run {
            requestFocus()
            inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }


    override fun afterTextChanged(s: Editable?) {

    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    //获取输入框
    override fun getEditText(): EditText? {

        return editText
    }

    override fun hideExtendStatus() {

        buttonMore.isSelected = false
        showNormalFaceImage()
    }


    /**
     * Focus moves to the edit text first so currentFocus supplies its window token; the hide is
     * skipped only when the window's whole softInputMode value equals SOFT_INPUT_STATE_HIDDEN.
     */
    override fun hideSoftKeyboard() {
        editText.requestFocus()
        val view = activity.currentFocus
        //窗口键盘状态为隐藏时不再处理
        if (activity.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (null != view) {
                inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * A null view throws on the !! dereference.
     */
    override fun onClick(v: View?) {
        val viewId = v!!.id
        when (viewId) {
            R.id.btn_send -> {
                listener?.run {
                    // The text is read before clearing; setText("") then fires onTextChanged,
                    // which swaps the send button back to the more button. With no listener,
                    // nothing is read or cleared.
                    val text = editText.text.toString()
                    editText.setText("")
                    this.onSendBtnClicked(text)
                }
                return

            }
            // If either permission is missing, the menu stays in its current state after the
            // request; nothing here enters voice mode once permission is granted.
            R.id.btn_set_mode_voice ->
                if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionChecker.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                    showVoiceStatus()
                }else{
                    PermissionChecker.requestPermissions(activity,permission,4)
                }
            R.id.btn_set_mode_keyboard -> showTextStatus()
            R.id.btn_more-> showMoreStatus()
            R.id.et_sendmessage -> showTextStatus()
            R.id.fl_face -> showEmojiconStatus()
        }
    }

    /**
     * Sending from the keyboard action forwards the content without clearing the edit text, unlike
     * the send button.
     */
    override fun onClickKeyboardSendBtn(content: String?) {
        listener?.onSendBtnClicked(content)
    }


    override fun onEditTextHasFocus(hasFocus: Boolean) {
        listener?.onEditTextHasFocus(hasFocus)


    }

    override fun onEmojiconDeleteEvent() {
        if (!TextUtils.isEmpty(editText.text)) {
            // A synthetic DEL key event makes the editor delete as the soft keyboard would; with
            // empty text no event is sent.
            val event = KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
            editText.dispatchKeyEvent(event)
        }
    }

    override fun onEmojiconInputEvent(emojiContent: CharSequence?, position: Int) {
        // Always appends at the end of the text; the position argument is not used.
        editText.append(emojiContent.toString())
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        showSendButton(s)
        listener?.onTyping(s, start, before, count)

    }

    /**
     * Inserts at the cursor start, then returns to text mode, which reopens the keyboard.
     */
    override fun onTextInsert(text: CharSequence?) {
        val start = editText.selectionStart
        val editable = editText.editableText
        editable.insert(start, text)
        showTextStatus()
    }

    override fun setMenuBackground(bg: Drawable?) {
        rlBottom.background = bg
    }

    override fun setMenuShowType(inputMenuStyle: ThinkInputMenuStyle?) {
        // A null style throws here; the new style is applied at once.
        menuType = inputMenuStyle!!
        checkMenuType()
    }

    override fun setSendButtonBackground(bg: Drawable?) {
        buttonSend.background = bg
    }

    override fun setThinkChatPrimaryMenuListener(listener: ThinkChatPrimaryMenuListener?) {
        this.listener = listener
    }

    /**
     * Toggles the emoji panel: if the normal face shows, the keyboard is hidden and the checked
     * face shown, otherwise the keyboard returns and the normal face is restored. The listener
     * receives true when the checked face is visible.
     */
    override fun showEmojiconStatus() {

        buttonSetModeVoice.visibility = View.VISIBLE
        buttonSetModeKeyboard.visibility = View.GONE
        edittext_layout.visibility = View.VISIBLE
        buttonPressToSpeak.visibility = View.GONE
        buttonMore.isSelected = false
        if (faceNormal.visibility == View.VISIBLE) {
            hideSoftKeyboard()
            showSelectedFaceImage()

        } else {
            showSoftKeyboard(editText)
            showNormalFaceImage()
        }
        checkMenuType()
        listener?.onToggleEmojiconClicked(faceChecked.visibility == View.VISIBLE)
    }

    /**
     * Flips the more selection and always resets the face images, with the checked image set GONE
     * rather than INVISIBLE.
     */
    override fun showMoreStatus() {
        //更多状态 切换
        buttonMore.isSelected = !buttonMore.isSelected

        faceNormal.visibility = View.VISIBLE
        faceChecked.visibility = View.GONE
        if (buttonMore.isSelected) {
            hideSoftKeyboard()
            buttonSetModeVoice.visibility = View.VISIBLE
            buttonSetModeKeyboard.visibility = View.GONE
            edittext_layout.visibility = View.VISIBLE
            buttonPressToSpeak.visibility = View.GONE

        } else {
            // Deselecting falls back to text mode, so the listener gets onToggleTextBtnClicked
            // before onToggleExtendClicked(false).
            showTextStatus()
        }
        checkMenuType()
        listener?.onToggleExtendClicked(buttonMore.isSelected)
    }

    /**
     * Resets to text layout with the keyboard hidden and the more and emoji toggles cleared;
     * unlike the other state methods it notifies no listener.
     */
    override fun showNormalStatus() {
        hideSoftKeyboard()
        buttonSetModeVoice.visibility = View.VISIBLE
        buttonSetModeKeyboard.visibility = View.GONE
        edittext_layout.visibility = View.VISIBLE
        buttonPressToSpeak.visibility = View.GONE
        hideExtendStatus()
        checkSendButton()
        checkMenuType()
    }

    /**
     * Shows the text layout, clears the more and emoji toggles, opens the keyboard and sets the
     * send or more button from the current text.
     */
    override fun showTextStatus() {
        buttonSetModeVoice.visibility = View.VISIBLE
        buttonSetModeKeyboard.visibility = View.GONE
        edittext_layout.visibility = View.VISIBLE
        buttonPressToSpeak.visibility = View.GONE
        hideExtendStatus()
        showSoftKeyboard(editText)

        checkSendButton()
        checkMenuType()
        listener?.onToggleTextBtnClicked()
    }

    /**
     * Hides the keyboard and the edit text area and shows the press-to-speak button together with
     * the switch-to-keyboard button.
     */
    override fun showVoiceStatus() {
        hideSoftKeyboard()
        buttonSetModeVoice.visibility = View.GONE
        buttonSetModeKeyboard.visibility = View.VISIBLE
        edittext_layout.visibility = View.GONE
        buttonPressToSpeak.visibility = View.VISIBLE
        hideExtendStatus()
        checkMenuType()
        listener?.onToggleVoiceBtnClicked()
    }

}
