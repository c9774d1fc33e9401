package com.evtavo.diagnosebase.ui.multi;

import android.view.View;

/**
 * Shared click listener for ChannelWindowsFragment views. caseId 0 sends the VIN (scan button) and
 * every other value shows the keyboard (VIN field), so a mistyped id shows the keyboard.
 */
public final class ChannelWindowsFragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final ChannelWindowsFragment fragment;

    public ChannelWindowsFragmentClickListener(ChannelWindowsFragment channelWindowsFragment, int i) {
        this.caseId = i;
        this.fragment = channelWindowsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        ChannelWindowsFragment channelWindowsFragment = this.fragment;
        switch (i) {
            case 0:
                ChannelWindowsFragment.Companion.onScanClicked(channelWindowsFragment, view);
                return;
            default:
                ChannelWindowsFragment.Companion.onVinClicked(channelWindowsFragment, view);
                return;
        }
    }
}
