/*
 * Text field that shows a right-side icon and, when that icon is tapped, opens a popup list of
 * preset strings beneath the field. The caller supplies the strings with setList and can register
 * a listener with setItemSelectOnListener. Tapping the icon builds a new PopupWindow around a
 * ListView fed by the inner adapter. Picking a row writes its text into the field and notifies the
 * listener. A Handler message then closes the popup and moves the cursor to the end of the text.
 */
package com.evtavo.diagnosebase.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;

public class InputDropdownEditText extends AppCompatEditText {
    Context mContext;
    /**
     * Right compound drawable from the XML, or spinner_down when none is set; onTouchEvent uses
     * its intrinsic width to size the tap zone.
     */
    private Drawable mClearDrawable;
    /**
     * Held by reference and read each time the popup is built, so edits made to the caller's list
     * show up on the next open.
     */
    ArrayList<String> list = new ArrayList<>();
    PopupWindow pw;
    DropdownUsernameAdapter usernameAdapter;
    ListView listview;
    /**
     * Background resource for popup rows; 0 or a negative value keeps the layout's own background.
     */
    int mListItemBg = 0;
    AdapterView.OnItemClickListener onItemClickListener;

    /**
     * The three-argument constructor runs init() with mContext already set, so the assignment
     * after this(...) only sets it again.
     */
    public InputDropdownEditText(Context context) {
        this(context, null);
        mContext = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable; when the icon is hidden, touches
        // go straight to normal text handling.
        if (getCompoundDrawables()[2] != null) {
            // The hit zone is a band as wide as the icon, ending at the right padding. For
            // example, a 400 px wide field with 20 px padding and a 40 px icon accepts x between
            // 340 and 380.
            boolean tappedX = event.getX() > (getWidth()
                    - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (tappedX) {
                // Only the finger-up event opens the popup, and only when there is at least one
                // entry. Returning true consumes the touch, so the field does not also place the
                // cursor or raise the system keyboard.
                if (event.getAction() == MotionEvent.ACTION_UP && list.size() > 0) {
                    showPopupWindow();
                    KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replaces only the right slot and keeps the other three compound drawables as they are.
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    private void init() {
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(mContext, R.drawable.spinner_down);
        }
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // intrinsic size first.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(true);
    }

    private void handlePopupItemClick(AdapterView parent, View view, int position, long id) {
        // Guards against a stale position after the list was replaced while the popup was open.
        if (position < list.size()) {
            setText(list.get(position));
            if (onItemClickListener != null) {
                // The listener receives this edit text as the view argument, not the clicked row
                // view.
                onItemClickListener.onItemClick(parent, this, position, id);
            }
            // Posting message 1 dismisses the popup on a later pass of the looper, after this
            // click callback has returned.
            handle.sendEmptyMessage(1);
        }
    }

    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * Moves the view up to 10 px on the X axis. CycleInterpolator repeats the motion CycleTimes
     * times within 1000 ms, so 5 cycles take 200 ms each.
     */
    public static Animation shakeAnimation(int CycleTimes) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @SuppressLint("InflateParams")
    public void showPopupWindow() {
        // Each call inflates a new layout, adapter and PopupWindow, so the rows always reflect the
        // current list and mListItemBg.
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View pwView = mLayoutInflater.inflate(R.layout.diag_popup_lonin_dropdown_view, null, false);
        listview = pwView.findViewById(R.id.listView1);
        usernameAdapter = new DropdownUsernameAdapter(list);
        listview.setAdapter(usernameAdapter);
        listview.setOnItemClickListener((v, vv, p, longp) -> handlePopupItemClick(v, vv, p, longp));
        // The popup is as wide as this field and is focusable, so it takes key and touch focus
        // while shown.
        pw = new PopupWindow(pwView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Giving PopupWindow a background drawable lets outside touches and Back dismiss it on
        // older Android versions.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.showAsDropDown(this);
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @SuppressLint("HandlerLeak")
    Handler handle = new Handler(Looper.myLooper()) {

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // pw is set by showPopupWindow, which must have run before any row click can send
                // message 1.
                pw.dismiss();
                setSelection(length());
            }
        }
    };

    /**
     * Read only when a row view is first inflated, so call it before opening the popup.
     */
    public void setDropdownListItemBg(int mListItemBg) {
        this.mListItemBg = mListItemBg;
    }

    public InputDropdownEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        mContext = context;
    }

    public InputDropdownEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Renders each string in a diag_item_list_dropdown_textview row and reuses recycled rows
     * through a ViewHolder stored in the view tag.
     */
    public class DropdownUsernameAdapter extends BaseAdapter {
        ArrayList<String> list;

        public DropdownUsernameAdapter(
                ArrayList<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.diag_item_list_dropdown_textview, null);
                // The custom background is applied only when a row is freshly inflated; recycled
                // rows already carry it.
                if (mListItemBg > 0) {
                    convertView.findViewById(R.id.item_layout).setBackgroundResource(mListItemBg);
                }
                holder.text = convertView.findViewById(R.id.username);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.text.setText(list.get(position));
            return convertView;
        }

        /**
         * Swaps the data and makes the ListView redraw. It does not change the outer class's list,
         * which item clicks read from.
         */
        public void refreshData(ArrayList<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public class ViewHolder {
            TextView text;
        }
    }

    public void setItemSelectOnListener(AdapterView.OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

}
