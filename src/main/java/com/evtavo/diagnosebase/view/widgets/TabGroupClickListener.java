/*
 * Routes a tab click to one of four static handlers of HorizontalTabGroup, passing along the
 * stored group, the Function1 callback and the clicked view.
 */
package com.evtavo.diagnosebase.view.widgets;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Click listener that forwards a tab click to the handler chosen by index. */
public final class TabGroupClickListener implements View.OnClickListener {

    public final int index;
    public final HorizontalTabGroup group;
    public final Function1 function;

    public TabGroupClickListener(HorizontalTabGroup group, Function1 function,int index) {
        this.index = index;
        this.group = group;
        this.function = function;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 is a text tab, 1 an image tab and 2 an image-with-text tab. Any other value,
        // negatives included, goes to the message-dot handler.
        switch (index) {
            case 0:
                HorizontalTabGroup.onTextTabClick(group, function, v);
                return;
            case 1:
                HorizontalTabGroup.onImageTabClick(group, function, v);
                return;
            case 2:
                HorizontalTabGroup.onImageTextTabClick(group, function, v);
                return;
            default:
                HorizontalTabGroup.onMessageDotTabClick(group, function, v);
                return;
        }
    }
}
