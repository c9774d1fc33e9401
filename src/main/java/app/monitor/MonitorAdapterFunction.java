/*
 * Adapts a value and unit pair to setValueText on one of two PID adapters, using the view holder
 * bound at construction.
 */
package app.monitor;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.basic.view.adapter.MonitorPidSonAdapter;
import com.belrelix.welderen.basic.view.adapter.O2PidSonAdapter;

import kotlin.jvm.functions.Function2;

public final class MonitorAdapterFunction implements Function2 {
    @Override
    public final Object invoke(Object value, Object unit) {
        // Non-String arguments throw ClassCastException here, before any adapter is called.
        String v = (String) value;
        String u = (String) unit;
        switch (index) {
            case 0:
                return MonitorPidSonAdapter.setValueText(holder, v, u);
            // Every index other than 0 selects O2PidSonAdapter.
            default:
                return O2PidSonAdapter.setValueText(holder, v, u);
        }
    }

   public final int index;

   public final BaseViewHolder holder;
    public MonitorAdapterFunction(BaseViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }
}
