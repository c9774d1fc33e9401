/*
 * Binds an EditText to an in-app KeyboardView loaded from an XML keyboard layout and turns key
 * presses into edits of that field. The constructor installs the layout and the listener and
 * suppresses the system soft keyboard for the field's Activity. onKey deletes before the cursor,
 * toggles case, moves the cursor, hides the keyboard or inserts a character at the cursor. Codes
 * in one range are turned into a GB2312 character by codeToChinese, and other codes are inserted
 * as the char of the code. showKeyboard and hideKeyboard just toggle the view's visibility.
 */
package com.evtavo.diagnosebase.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.evtavo.tt.diagnosebases.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.List;

public class PlateKeyBoardUtil {
    private final EditText mEditText;//绑定的输入框
    private final KeyboardView mKeyboardView;//绑定的软键盘
    private final Keyboard mKeyboard;//软键盘编辑类
    /**
     * Tracks the current case; changeKey flips it together with the letter keys.
     */
    public boolean mIsUpper = false;


    public PlateKeyBoardUtil(EditText edit, KeyboardView keyboardContainer) {
        this.mEditText = edit;
        //采用这种方法绑定特定的xml键盘文件，利用KeyboardView和EditText，让用户自己可以在界面中实现软键盘
        mKeyboard = new Keyboard(edit.getContext(), R.xml.diag_keyboard_plate_for_diaglog);
        mKeyboardView = keyboardContainer;
        mKeyboardView.setKeyboard(mKeyboard);//调用这两个方法就可实现自定义键盘功能了。
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);//关闭按键预览
        mKeyboardView.setOnKeyboardActionListener(mListener);//设置软键盘的监听事件
        // The field's context must lead to an Activity, since the soft input mode is set on that
        // Activity's window.
        setSoftKeyboradHideEx(getActivity(mEditText), mEditText);//因为用自定义软键盘的时候我们得把系统的软键盘设置不可用以及不可见的情况

    }


    /**
     * Only onKey acts; the other callbacks are left empty.
     */
    private KeyboardView.OnKeyboardActionListener mListener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onPress(int primaryCode) {
        }

        /**
         * 处理键盘按键：收起键盘、删除、大小写切换、移动光标或插入字符
         */
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = mEditText.getText();//获取输入框的可编辑文本
            // Insertions, deletions and cursor moves all work at the selection start.
            int start = mEditText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Removes the one character before the cursor; nothing happens at position 0 or on
                // empty text.
                if (editable != null && editable.length() > 0) {
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                // Setting the same keyboard again makes the view redraw the relabelled keys.
                changeKey();
                mKeyboardView.setKeyboard(mKeyboard);
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            } else if (primaryCode == 57419){//左箭头
                if (start > 0) {
                    mEditText.setSelection(start-1);
                }
            } else if (primaryCode == 57421){//右箭头
                if (start < mEditText.length()) {
                    mEditText.setSelection(start+1);
                }
            } else {//在键盘上点击到除了上述功能处的其他字符的时候，执行默认输入模式
                // Codes in this range go through codeToChinese; any other code is cast to a char,
                // so 97 inserts "a".
                if(primaryCode > 0x641&&primaryCode < 9000 )
                    editable.insert(start, codeToChinese(primaryCode));
                else editable.insert(start, Character.toString((char) primaryCode));
            }
        }
    };


    /*
             * 获取到Activity的方法，因为这里获取到的是上下文类型，如果不强制类型转化的话就不能对键盘使用相应的操作
             */
    private Activity getActivity(EditText et) {
        // Walks the ContextWrapper chain from the view's context to the first Activity. Yields
        // null when no Activity is found in that chain.
        Activity activity = null;
        Context context = et.getContext();
        while (activity == null && context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;//将上下文转化为Activity
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return activity;
    }


    /*
     * 下面的方法都是调用Keyboard键盘的方法来实现键盘的显示与切换，核心代码
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz";
    /**
     * True when the lowercased label appears in the alphabet string, which every single letter
     * does.
     */
    private boolean isword(String str) {
        return CHARS.contains(str.toLowerCase());
    }

    /**
     * Flips the case of every letter key: the label changes case and the primary code moves by 32,
     * the ASCII gap between cases. For example, "a" with code 97 becomes "A" with 65, and back
     * again on the next press.
     */
    private void changeKey() {
        List<Keyboard.Key> keylist = mKeyboard.getKeys();
        if (mIsUpper) {
            mIsUpper = false;
            for (Keyboard.Key key : keylist) {
                if (key.label != null && isword(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = key.codes[0] + 32;
                }
            }
        } else {
            mIsUpper = true;
            for (Keyboard.Key key : keylist) {
                if (key.label != null && isword(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }
            }
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the keyboard's space in the layout.
     */
    public void hideKeyboard() {
        int visibility = mKeyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            mKeyboardView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isKeyboardShowing() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the view whether it was GONE or INVISIBLE.
     */
    public void showKeyboard() {
        int visibility = mKeyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加多余的动态，实现不弹出输入界面
     */
    private void setSoftKeyboradHideEx(Activity activity, EditText edit) {
        // Keeps the system soft keyboard hidden for this Activity's window.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The method is looked up by reflection. If it cannot be found or invoked, the exception
        // is printed and only the window mode applies.
        Class<EditText> cls = EditText.class;
        Method setShowSoftInputOnFocus;
        try {
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                    boolean.class);
            setShowSoftInputOnFocus.invoke(edit, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits the decimal form of the code: the first two digits and the digits after them each get
     * 160 added to form two bytes, which are decoded as GB2312. For 1602 the loop runs once,
     * taking "16" and "02", which gives the bytes 176 and 162.
     */
    public String codeToChinese(int gb2312Code) {
        String chinese="";
        String code = Integer.toString(gb2312Code);
        for (int i = 0; i < code.length(); i+=4) {
            String temp1=code.substring(i,i+2);
            String temp2=code.substring(i+2,code.length());
            byte[] buffer = new byte[2];
            buffer[0] = (byte) (Integer.parseInt(temp1) + 160);
            buffer[1] = (byte) (Integer.parseInt(temp2) + 160);
            try {
                // If GB2312 is unsupported, the exception is printed and that character is left
                // out of the result.
                chinese+= new String(buffer,"GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return chinese;
    }
}
