/*
 * Builds a vertical column of 27 equal-weight TextViews, one per character of LETTERS, and turns
 * each touch's vertical position into the character in that slot, which it passes to the listener
 * set through setSideBarLayout.
 */
package com.evtavo.baisc.widget.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The A-Z index beside a list (the city picker): touching or sliding over a letter reports that letter.
 */
public class SideBarLayout extends LinearLayout {

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String text);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private OnSideBarLayoutListener listener;

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < LETTERS.length(); i++) {
            TextView letter = new TextView(context);
            letter.setText(String.valueOf(LETTERS.charAt(i)));
            letter.setGravity(Gravity.CENTER);
            addView(letter, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null && getHeight() > 0) {
            // The touch's share of the height picks the slot. For example, with a height of 540
            // and y = 100: 100 / 540 * 27 = 5.0, so the index is 5 and the letter is "F".
            int index = (int) (event.getY() / getHeight() * LETTERS.length());
            // Slides that leave the view give y below 0 or at least the height. The clamp keeps
            // the index in 0..26, so y = -20 gives "A" and y = 560 gives "#".
            index = Math.max(0, Math.min(LETTERS.length() - 1, index));
            listener.onSideBarScrollUpdateItem(String.valueOf(LETTERS.charAt(index)));
        }
        // Returning true even without a listener keeps the move events of the gesture coming to
        // this view.
        return true;
    }
}
