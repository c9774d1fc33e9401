/*
 * Drop-down edit text whose popup behaviour comes from BaseDropDownEditText; this class only
 * supplies the adapter that draws the rows. Rows use the item_list_dropdown layout, one string per
 * row. The adapter is created once, on first request, from the current list. Later data changes
 * must go through refreshData so the existing adapter picks them up.
 */
package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtavo.diagnosebase.view.widgets.BaseDropDownEditText;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;

/**
 * 主要的实现逻辑还是在BaseDropDownEditText，
 * 可重写getBaseAdapter方法返回Adapter以达到自定义PopUpList的目的
 */
public class ListDropDownEditText extends BaseDropDownEditText {

    /**
     * Created lazily by getBaseAdapter; refreshData checks for null before calling it.
     */
    private DropdownAdapter mDropdownAdapter;

    public ListDropDownEditText(Context context) {
        this(context, null);
        mContext = context;
    }

    public ListDropDownEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        mContext = context;
    }

    public ListDropDownEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }


    @Override
    public BaseAdapter getBaseAdapter() {
        // Built once from the list held at that moment; assigning list later does not reach the
        // adapter unless refreshData is used.
        if (mDropdownAdapter == null) {
            mDropdownAdapter = new DropdownAdapter(list);
        }
        return mDropdownAdapter;
    }

    /**
     * Updates both the inherited list and the existing adapter, so rows and item lookups use the
     * same data.
     */
    public void refreshData(ArrayList<String> list) {
        this.list = list;
        if (mDropdownAdapter != null) {
            mDropdownAdapter.refreshData(list);
        }
    }

    /**
     * Holds its own reference to the data, replaced only by refreshData, which also tells the
     * ListView to redraw.
     */
    public class DropdownAdapter extends BaseAdapter {
        ArrayList<String> datalist;

        public DropdownAdapter(
                ArrayList<String> list) {
            this.datalist = list;
        }

        @Override
        public int getCount() {

            return datalist.size();
        }

        @Override
        public Object getItem(int position) {
            return datalist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            ViewHolder holder;

            // Inflates a row only when no recycled view is given, and caches its TextView in the
            // tag so reused rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_list_dropdown, null);
                holder.tv_item_name = convertView.findViewById(R.id.tv_item_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_item_name.setText(datalist.get(position));
            return convertView;
        }

        public void refreshData(ArrayList<String> list) {
            this.datalist = list;
            notifyDataSetChanged();
        }

        public class ViewHolder {
            TextView tv_item_name;
        }
    }

}
