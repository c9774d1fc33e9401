/*
 * Serves a list of prebuilt page views to a ViewPager. A view is added to the container when its
 * page is created and removed when it is destroyed. Page titles depend only on position.
 */
package com.evtavo.diagnosebase.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evtavo.tt.diagnosebases.R;

import java.util.List;

public class SystemStateCodePagerAdapter extends PagerAdapter {

    private final List<View> pagerViews;
    private final Context mContext;

    public SystemStateCodePagerAdapter(Context mContext, List<View> list) {
        this.mContext = mContext;
        this.pagerViews = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // This removes the same list element that instantiateItem added, so the list must still
        // contain that position.
        container.removeView(this.pagerViews.get(position));
    }

    @Override
    public int getCount() {
        if (this.pagerViews == null) {
            return 0;
        } else {
            return this.pagerViews.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page 0 gets the fault code title, and every other position gets the normal status title.
        if (position == 0) {
            return this.mContext.getString(R.string.diag_fault_errcode);
        } else {
            return this.mContext.getString(R.string.diag_tv_status_normal);
        }
    }


    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the page key, which isViewFromObject compares by
        // identity.
        container.addView(this.pagerViews.get(position));
        return this.pagerViews.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
