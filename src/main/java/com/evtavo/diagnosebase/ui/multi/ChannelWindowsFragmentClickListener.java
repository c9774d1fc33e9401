package com.evtavo.diagnosebase.ui.multi;

import android.view.View;

/**
 * Shared click listener for ChannelWindowsFragment buttons. caseId 0 confirms and every other
 * value cancels, so a mistyped id cancels without any error.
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
                ChannelWindowsFragment.onConfirmClick(channelWindowsFragment, view);
                return;
            default:
                ChannelWindowsFragment.onCancelClick(channelWindowsFragment, view);
                return;
        }
    }
}
