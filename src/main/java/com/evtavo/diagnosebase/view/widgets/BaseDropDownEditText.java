/*
 * Turns an edit text into a drop-down picker: tapping the right-hand icon opens a popup list of
 * strings, and picking a row writes that string into the field, records its position and notifies
 * an optional callback. Subclasses supply the row adapter, and setView must provide the anchor
 * view that the popup drops below and whose window token hides the keyboard. The popup, its list
 * view and the adapter are built on the first show and then reused, and a handler message closes
 * the popup after a row is chosen. Editing starts disabled, which lets a tap anywhere on the field
 * open the list.
 */
package com.evtavo.diagnosebase.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evtavo.baisc.widget.LcEditText;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;

public abstract class BaseDropDownEditText extends LcEditText {

    protected Context mContext;
    protected ArrayList<String> list = new ArrayList<String>();
    /**
     * Stays -1 until a row is clicked or setSelectItemPostion is called.
     */
    protected int mCurrenSelectItem = -1;
    /**
     * Null until setView is called; showPopupWindow shows nothing while it is null.
     */
    private View view_o;

    /**
     * Message 0x01 closes the popup. The row click sends it through the message queue, so the
     * popup is dismissed after the click handler has returned.
     */
    @SuppressLint("HandlerLeak")
    Handler handle = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0x01) {
                if (pw != null)
                    pw.dismiss();
            }
        }
    };
    private Drawable mClearDrawable;
    private PopupWindow pw;
    private ListView listview;
    private ISelectItemCallBack iSelectItemCallBack;
    /**
     * False by default, so any tap on the field opens the list, not only a tap on the icon.
     */
    private boolean isEnableEdit = false;

    private View dropDownView;

    public BaseDropDownEditText(Context context) {
        this(context, null);
        mContext = context;
    }

    public BaseDropDownEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        mContext = context;
    }

    /**
     * The two shorter constructors chain to this one, so init runs once for each instance.
     */
    public BaseDropDownEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Index 2 of getCompoundDrawables is the right drawable. Bounds are set here because
     * setCompoundDrawables draws with the drawable's own bounds, and empty bounds would leave the
     * icon invisible.
     */
    private void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.spinner_down_small);
        }
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置显示图标
        setClearIconVisible(true);
        // Matches the default of isEnableEdit; setEnableEdit changes both together.
        setEnabled(false);
    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     */
    public static Animation shakeAnimation(int counts) {
        // The offset runs from 0 to 10 px, and CycleInterpolator(counts) turns it into a sine wave
        // repeated counts times across the 1000 ms. The view therefore sways up to 10 px either
        // side, and counts 5 gives five swings in one second.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public int getSelectItemPostion() {
        return mCurrenSelectItem;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pw != null)
            pw.dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The popup can open only while a right drawable is shown, so setClearIconVisible(false)
        // turns off opening by touch.
        if (getCompoundDrawables()[2] != null) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // True when the release falls inside the icon's horizontal band. For example, a
                // width of 300, right padding of 10 and a 40 px icon give 250 < x < 290.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if ((touchable || !isEnableEdit)) {
                    if (this.mContext != null) {
                        InputMethodManager imm = (InputMethodManager) this.mContext
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(view_o.getWindowToken(), 0);
                        }
                    }
                    // With an empty list the event falls through to normal EditText handling.
                    // Otherwise the popup opens and returning false skips that handling.
                    if (list.size() > 0) {
                        showPopupWindow(view_o);
                        return false;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 设置drpodEdittext是否可以编辑
     */
    public void setEnableEdit(boolean enable) {
        this.isEnableEdit = enable;
        // Sets both the flag read by onTouchEvent and the view's enabled state.
        setEnabled(enable);
    }

    public void setList(ArrayList<String> list) {
        // A null argument keeps the current list. The given list is stored by reference, and the
        // adapter built on the first popup is not recreated here.
        if (list != null)
            this.list = list;
    }

    public void setSelectItemCallBack(ISelectItemCallBack iSelectItemCallBack) {
        this.iSelectItemCallBack = iSelectItemCallBack;
    }

    public void setSelectItemPostion(int postion) {
        // The position must lie within list, or ArrayList.get throws. Unlike a row click, this
        // does not call the callback. The cursor is placed after the text.
        mCurrenSelectItem = postion;
        setText(list.get(postion));
        setSelection(list.get(postion).length());
    }

    /**
     * 添加引起抖动的动画
     */
    public void setShakeAnimation() {
        // Five swings in one second.
        this.setAnimation(shakeAnimation(5));
    }

    public void setView(View v) {
        view_o = v;
    }

    public void showPopupWindow() {
        if (list.size() > 0)
            showPopupWindow(view_o);
    }

    /**
     * Returns without showing anything when the anchor is null. Each part is created only while
     * still null, so getBaseAdapter runs once. The popup also keeps the width the field had on the
     * first show, with a fixed height of 550 px.
     */
    private void showPopupWindow(View view_o) {
        if(view_o==null)
            return;
        if (dropDownView == null) {
            dropDownView = LayoutInflater.from(mContext).inflate(R.layout.layout_fca_dropdown_view, null, false);
        }
        if (listview == null) {
            listview = dropDownView.findViewById(R.id.listView1);
            listview.setAdapter(getBaseAdapter());
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter's position is used directly as an index into list, so the
                    // adapter's rows must follow the order of list.
                    String msg = list.get(position);
                    mCurrenSelectItem = position;
                    setText(msg);
                    setSelection(msg.length());

                    if (iSelectItemCallBack != null) {
                        iSelectItemCallBack.onSelectItem(position, msg);
                    }
                    handle.sendEmptyMessage(0x01);
                }
            });
        }
        if (pw == null) {
            pw = new PopupWindow(dropDownView, getWidth(), 550, true);
            // On older Android versions, a focusable PopupWindow without a background drawable
            // does not close on touches outside it.
            pw.setBackgroundDrawable(new BitmapDrawable());
        }
        pw.showAsDropDown(view_o);
    }

    /**
     * Called once, on the first popup, to fill the list view.
     */
    public abstract BaseAdapter getBaseAdapter();

    public interface ISelectItemCallBack {
        /**
         * Called only after a row click, with the clicked position and its string.
         */
        void onSelectItem(int position, String text);
    }
}
