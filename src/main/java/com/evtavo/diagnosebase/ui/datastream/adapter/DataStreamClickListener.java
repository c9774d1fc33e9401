/*
 * Routes a click on one data-stream row to one of two static handlers on DataStreamAdapter, chosen
 * by the action code fixed at construction. The adapter, bean and holder given to the constructor
 * are passed on to the handler with the clicked view.
 */
package com.evtavo.diagnosebase.ui.datastream.adapter;

import android.view.View;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.drake.brv.BindingAdapter;

public final class DataStreamClickListener implements android.view.View.OnClickListener {
    public final                                     int     action;
    /**
     * SELECT is the only action code the switch names, so every other value goes to the default
     * branch.
     */
    private final static                             int     SELECT         = 0;
    public final                                     DataStreamAdapter adapter;
    public final                                     BasicDataStreamBean bean;
    public final                                     BindingAdapter.BindingViewHolder holder;

    public DataStreamClickListener(DataStreamAdapter adapter, BasicDataStreamBean bean, BindingAdapter.BindingViewHolder holder, int action)
    {
        this.action = action;
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Example: an action of 0 calls onSelectClick, while 1 or -3 calls onCurveClick.
        switch (action) {
            case SELECT:{
                DataStreamAdapter.onSelectClick(adapter,bean,holder,view);
                break;
            }
            default:{
                DataStreamAdapter.onCurveClick(adapter,bean,holder,view);
                break;
            }
        }
    }
}
