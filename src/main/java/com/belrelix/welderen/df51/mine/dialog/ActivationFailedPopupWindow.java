/*
 * Builds a popup from the ppw_activation_fail layout, sized to wrap its content, and shows it
 * centred over the given activity's window. The constructor runs init before returning, so the
 * content and size are set before show can be called. Taps outside the popup close it, and a
 * transparent background drawable is set along with that.
 */
package com.belrelix.welderen.df51.mine.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belrelix.welderen.df51.mine.R;

public class ActivationFailedPopupWindow extends PopupWindow {
    /**
     * Kept so that show can anchor the popup to this activity's decor view; the activity must
     * still have a window when show runs.
     */
    private Activity mActivity;

    public ActivationFailedPopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;

        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflated with no parent, so the size comes from the setWidth and setHeight calls below.
        View contentView = inflater.inflate(R.layout.ppw_activation_fail, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true); // Click outside to dismiss
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Set the background to transparent
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void show() {
        // Show PopupWindow at the center of the screen
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
