/*
 * Stateless item-click listener that passes the adapter view, the clicked view, the position and
 * the row id unchanged to ChannelWindowsFragment's dropdown selection handler.
 */
package com.evtavo.diagnosebase.ui.multi;

import android.view.View;
import android.widget.AdapterView;

public final class ChannelWindowsFragmentItemClickListener implements AdapterView.OnItemClickListener {

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ChannelWindowsFragment.Companion.onDropdownItemSelected(adapterView, view, position, id);
    }
}
