// Stand-in for XPopup (com.lxj.xpopup) AttachListPopupView: a list of texts next to the atView; a tapped row goes to
// the OnSelectListener and, with autoDismiss, dismisses the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class AttachListPopupView extends AttachPopupView {
    private String[] data = new String[0];
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(Context context) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void addInnerContent() {
        // Rows are plain TextViews built in code on a white background, unlike XPopup, which fills
        // a RecyclerView from its own or a bound item layout.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = XPopupUtils.dp2px(getContext(), 12);
        for (int i = 0; i < data.length; i++) {
            TextView row = new TextView(getContext());
            row.setText(data[i]);
            row.setPadding(pad, pad, pad, pad);
            if (iconIds != null && i < iconIds.length) row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            final int position = i;
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        attachPopupContainer.addView(list);
    }
}
