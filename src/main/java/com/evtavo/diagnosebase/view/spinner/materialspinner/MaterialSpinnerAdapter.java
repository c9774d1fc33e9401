package com.evtavo.diagnosebase.view.spinner.materialspinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

/** The choices of a {@link MaterialSpinner}, one text row each. */
public class MaterialSpinnerAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;

    public MaterialSpinnerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = ConvertUtils.dp2px(12);
        row.setPadding(pad, pad, pad, pad);
        row.setText(String.valueOf(items.get(position)));
        return row;
    }
}
