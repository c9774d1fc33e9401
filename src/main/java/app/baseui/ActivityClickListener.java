/*
 * Routes a view click to one of two static BaseActivity handlers, chosen by the index fixed at
 * construction, and passes the clicked view along.
 */
package app.baseui;

import android.view.View;

import com.evtavo.baselib.base.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                BaseActivity.onToolbarLeftClick(activity, v);
                break;
            // Every index other than 0, including negatives, sends the click to the retry handler.
            default:
                BaseActivity.onRetryClick(activity, v);
                break;
        }
    }
    public final int index;
    public final BaseActivity activity;
    public ActivityClickListener(BaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
