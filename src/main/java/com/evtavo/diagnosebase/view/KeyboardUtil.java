/*
 * Connects an on-screen key layout to an EditText so typed keys edit its text directly, while the
 * system soft keyboard stays suppressed. Constructors pick a Keyboard XML layout and a
 * KeyboardView, either found in the activity or passed in. initKeyBoardView then attaches the
 * shared listener, which inserts characters, deletes, moves the cursor and switches letter case.
 * The view-layout constructor can instead find a SpecialKeyboardView and bind the EditText to it
 * directly. In that branch this class's keyboard and keyboardView stay null, so the show, hide and
 * case methods do nothing useful. An optional outside listener sees every key code before it is
 * applied.
 */
package com.evtavo.diagnosebase.view;

import android.app.Activity;
import android.content.ContextWrapper;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.evtavo.baselib.utils.MLog;
import com.evtavo.diagnosebase.view.widgets.SpecialKeyboardView;
import com.evtavo.diagnosebase.view.widgets.keyboard.HexInputKt;
import com.evtavo.diagnosebase.view.widgets.keyboard.VinInputKt;
import com.evtavo.tt.diagnosebases.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 键盘类,支持全键盘和简单键盘
 */
public class KeyboardUtil {
    private static final String TAG = "KeyboardUtil";

    /**
     * Only flipped by key code -2; leaving the number state resets the view to the stored
     * keyboard.
     */
    public boolean isnun = false;//数字键盘切换，与大小写切换类似
    /**
     * Tracks the current letter case so changeKey knows which way to shift key codes; the layout
     * is assumed to start in capitals.
     */
    public boolean isupper = true;//大写状态

    private KeyboardView.OnKeyboardActionListener mKeyPressListener;
    private KeyboardView keyboardView;
    private Keyboard keyboard;
    private EditText ed;
    private Activity act;

    private View keyboardLayout;
    private boolean isHex = false;

    public KeyboardUtil(EditText edit) {
        this(edit, R.xml.diag_keyboard_layout);
    }

    public KeyboardUtil(EditText edit, KeyboardView keyboardview) {
        this(edit, keyboardview, R.xml.diag_keyboard_layout);
    }

    /**
     * Needs the EditText's context to be an Activity that contains a KeyboardView with id
     * keyboard_view.
     */
    public KeyboardUtil(EditText edit, int keyboardId) {
        this.ed = edit;
        this.act = (Activity) edit.getContext();
        keyboard = new Keyboard(this.act, keyboardId);
        keyboardView = this.act.findViewById(R.id.keyboard_view);
        initKeyBoardView();
    }

    public KeyboardUtil(EditText edit, KeyboardView keyboardview, int layoutResId) {
        this.ed = edit;
        this.act = (Activity) edit.getContext();
        keyboard = new Keyboard(this.act, layoutResId);
        this.keyboardView = keyboardview;
        initKeyBoardView();
    }

    public KeyboardUtil(EditText edit, View keyboard_layout) {
        this(edit, keyboard_layout, false);
    }

    public KeyboardUtil(EditText edit, View keyboard_layout, boolean isHex) {
        this.ed = edit;
        this.isHex = isHex;
        this.keyboardLayout = keyboard_layout;
        this.act = getContext(edit);
        // The keyboard_view id may point to either widget type; the instanceof checks choose how
        // input is wired.
        View keyboard = keyboard_layout.findViewById(R.id.keyboard_view);
        if(keyboard instanceof KeyboardView) {
            keyboardView = (KeyboardView) keyboard;
            this.keyboard = new Keyboard(this.act, isHex?R.xml.diag_keyboard_hex_input_: R.xml.diag_keyboard_vin_for_diaglog);
            initKeyBoardView();
        }else if(keyboard instanceof SpecialKeyboardView){
            // Only the system soft keyboard is suppressed here; keys reach the EditText through
            // SpecialKeyboardView's own binding.
            setSoftKeyboradHideEx(this.act, this.ed);
            ((SpecialKeyboardView) keyboard).setKeyboard(isHex?HexInputKt.getHexInput(): VinInputKt.getVinInput());
            ((SpecialKeyboardView) keyboard).bindEditText(edit);
        }
    }

    public KeyboardUtil(Activity act, EditText edit, KeyboardView keyboard_view) {
        this.keyboard = new Keyboard(act, R.xml.diag_keyboard_vin_for_diaglog);
        this.act = act;
        this.ed = edit;
        this.keyboardView = keyboard_view;
        initKeyBoardView();
    }

    public View getKeyboardLayout() {
        return keyboardLayout;
    }

    public boolean IsHex() {
        return isHex;
    }

    /**
     * Unwraps a single ContextWrapper layer when needed and stores the result in act. An unknown
     * context type is only logged, and the current act is returned.
     */
    private Activity getContext(EditText edit) {
        if (edit.getContext() instanceof Activity) {
            act = (Activity) edit.getContext();
        } else if (edit.getContext() instanceof ContextWrapper) {
            act = (Activity) (((ContextWrapper) edit.getContext()).getBaseContext());
        } else {
            MLog.e(TAG, "error type context.");
        }
        return act;
    }

    /**
     * Needs keyboardView, keyboard, act and ed set. Key preview popups are turned off and the
     * system soft keyboard is suppressed for ed.
     */
    private void initKeyBoardView() {
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        setSoftKeyboradHideEx(act, ed);
        keyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * Redirects later key presses to another field and suppresses the system soft keyboard for it
     * too.
     */
    public void setEditText(EditText editText) {
        this.ed = editText;
        setSoftKeyboradHideEx(act, editText);
    }

    public EditText getEditText() {
        return this.ed;
    }

    public void setKeyPressListener(KeyboardView.OnKeyboardActionListener keyPressListener) {
        this.mKeyPressListener = keyPressListener;
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {

            // The outside listener is told before the edit is applied, even when there is no
            // EditText to edit.
            if (mKeyPressListener != null) {
                mKeyPressListener.onKey(primaryCode, keyCodes);
            }

            if (ed == null) {
                return;
            }

            Editable editable = ed.getText();
            // All edits act at the selection start, so a selected range is not replaced; inserts
            // go before it.
            int start = ed.getSelectionStart();
            if (primaryCode == -3) {//隐藏键盘
                hideKeyboard();
            } else if (primaryCode == -5) {//回退
                if (editable != null && editable.length() > 0) {
                    if (start > 0) {
                        // Deletes the single character before the cursor; at position 0 nothing
                        // happens.
                        editable.delete(start - 1, start);
                    }
                }
            } else if (primaryCode == -1) {//大小写切换
                try {
                    changeKey();
                    // Setting the keyboard again makes the view redraw the labels changed by
                    // changeKey.
                    keyboardView.setKeyboard(keyboard);
                } catch (Exception e) {
                }
            } else if (primaryCode == -2) {//数字键盘切换
                if (isnun) {
                    isnun = false;
                    keyboardView.setKeyboard(keyboard);
                } else {
                    isnun = true;
                }
            } else if (primaryCode == -4) {//Done     完成-》隐藏焦点
                ed.clearFocus();
            } else if (primaryCode == 57419) { //go left左移
                // Cursor moves are clamped to 0 through the text length.
                if (start > 0) {
                    ed.setSelection(start - 1);
                }
            } else if (primaryCode == 57421) { //go right右移
                if (start < ed.length()) {
                    ed.setSelection(start + 1);
                }
            } else {
                // Codes above 500 are read as decimal digit strings and decoded by codeToChinese.
                // Smaller codes insert that char directly, for example 65 inserts A.
                if (primaryCode > 500) {
                    String OutPutString = String.valueOf(primaryCode);
                    try {
                        editable.insert(start, codeToChinese(OutPutString));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    editable.insert(start, Character.toString((char) primaryCode));
                }
            }
        }

        public void swipeLeft() {
        }

        public void swipeRight() {
        }

        public void swipeDown() {
        }

        public void swipeUp() {
        }

        @Override
        public void onText(CharSequence text) {
        }
    };

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        if (keyboardView != null) {
            int visibility = keyboardView.getVisibility();
            if (visibility == View.VISIBLE) {
                // INVISIBLE rather than GONE, so the keyboard still takes up its layout space.
                keyboardView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public boolean isKeyboardShowing() {
        if (keyboardView != null && keyboardView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    public boolean isKeyboardLayoutShowing(){
        // keyboardLayout is set only by the constructors that take a layout View; other instances
        // hold null here.
        return this.keyboardLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        if (keyboardView == null) {
            return;
        }
        int visibility = keyboardView.getVisibility();
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断该字符是否为字母
     *
     * @param str
     * @return boolean
     */
    private boolean isword(String str) {
        // A lower-cased label counts as a letter when it occurs in this alphabet string, so
        // single-letter labels match while labels such as DEL do not.
        String wordstr = "abcdefghijklmnopqrstuvwxyz";
        if (wordstr.indexOf(str.toLowerCase()) > -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the code four digits at a time. The first two digits plus 160 and the remaining digits
     * plus 160 form two bytes decoded as GB2312. For example, 1601 gives the bytes 176 and 161.
     */
    public String codeToChinese(String code) {
        String str = "";
        byte[] bytes;
        for (int i = 0; i < code.length(); i = i + 4) {
            bytes = new byte[2];
            bytes[0] = (byte) (Integer.parseInt(code.substring(i, i + 2)) + 160);
            bytes[1] = (byte) (Integer.parseInt(code.substring(i + 2, code.length())) + 160);
            try {
                String word = new String(bytes, "GB2312");
                str += word;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return str;
    }

    /**
     * @param code   字符串gb2312编码(十六进制)
     * @return String 解码后的字符串
     * @throws UnsupportedEncodingException
     * @Description: 字符串编码转换的实现方法
     */
    public static String gb2312TOWord(String code) throws UnsupportedEncodingException {
        byte[] b;
        int length = code.length() / 2;
        b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) ((Byte.parseByte(code.substring(i * 2, i * 2 + 1), 16) << 4) | Byte.parseByte(code.substring(i * 2 + 1, i * 2 + 2), 16));
        }
        if (length > 0) {
            return new String(b, "gbk");
        } else {
            return "";
        }
    }

    /**
     * 大小写切换
     */
    private void changeKey() {
        // Changes the Keyboard's Key objects in place, so the view must be given the keyboard
        // again before the new labels appear.
        List<Keyboard.Key> keylist = keyboard.getKeys();
        if (isupper) {//大写切换小写
            isupper = false;
            for (Keyboard.Key key : keylist) {
                if (key.label != null && isword(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                    // Shifts the primary code by 32 to match the label, for example A at 65
                    // becomes a at 97. Keys without a letter label keep their code.
                    key.codes[0] = key.codes[0] + 32;
                }
            }
        } else {//小写切换大写
            isupper = true;
            for (Keyboard.Key key : keylist) {
                if (key.label != null && isword(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }
            }
        }
    }

    private void setSoftKeyboradHideEx(Activity activity, EditText editText) {
        // The window flag keeps the system keyboard closed. setShowSoftInputOnFocus then stops
        // focus from reopening it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editText.setShowSoftInputOnFocus(false);
        try {
            // Calls the same method again through reflection; any failure is only printed.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus",
                    boolean.class);
            method.invoke(editText, false);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same window flag as setSoftKeyboradHideEx, but the EditText method is looked up only by
     * reflection under the name setSoftInputOnFocus; any exception is printed.
     */
    private void setSoftKeyboradHide(Activity activity, EditText editText) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Class<EditText> c = EditText.class;
        try {
            Method method = c.getMethod("setSoftInputOnFocus",
                    boolean.class);
            method.setAccessible(false);
            method.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors give other code read access to private state without adding instance
     * getters.
     */
    public static KeyboardView.OnKeyboardActionListener keyPressListenerOf(KeyboardUtil keyboardUtil){
        return  keyboardUtil.mKeyPressListener;
    }

    public static EditText editTextOf(KeyboardUtil keyboardUtil){
        return  keyboardUtil.ed;
    }

    public static Keyboard keyboardOf(KeyboardUtil keyboardUtil){
        return  keyboardUtil.keyboard;
    }

    public static KeyboardView keyboardViewOf(KeyboardUtil keyboardUtil){
        return  keyboardUtil.keyboardView;
    }


    /**
     * Changes key labels and codes only and does not reset the keyboard on the view, so the caller
     * must trigger the redraw.
     */
    public static void toggleKeyCase(KeyboardUtil keyboardUtil){
        keyboardUtil.changeKey();
    }

}
