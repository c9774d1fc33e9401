/*
 * Global-layout callback that forwards each layout pass to a static handler chosen by mode. Mode 0
 * goes to SmartAlignTextView, 1 goes to SysListTopViewFragment, and any other value goes to
 * ThinkBaseChatMessageListLayout.
 */
package com.evtavo.baseres.view;

import android.view.ViewTreeObserver;

import com.evtavo.diagnosebase.ui.systopology.SysListTopViewFragment;
import com.evtavo.thinkim.ui.view.ThinkBaseChatMessageListLayout;

public final class LayoutObserverListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    /**
     * Held as Object and cast in onGlobalLayout, so it must match the type for its mode, or a
     * ClassCastException is thrown on the next layout pass.
     */
    public final Object target;

    public LayoutObserverListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                SmartAlignTextView.onFirstLayout((SmartAlignTextView) target);
                break;
            case 1:
                SysListTopViewFragment.onTopViewGlobalLayout((SysListTopViewFragment) target);
                break;
            default:
                ThinkBaseChatMessageListLayout.onMessageListGlobalLayout((ThinkBaseChatMessageListLayout) target);
                break;
        }
    }
}
