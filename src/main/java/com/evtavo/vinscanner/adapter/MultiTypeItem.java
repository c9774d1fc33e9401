/*
 * Pairs a row payload with the view type that selects its layout and binder in
 * MultiTypeItemAdapter.
 */
package com.evtavo.vinscanner.adapter;

public class MultiTypeItem {
    private int itemViewType;
    private Object item;

    public MultiTypeItem() {
    }

    public Object getItem() {
        return item;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public MultiTypeItem(int itemViewType, Object item) {
        this.itemViewType = itemViewType;
        this.item = item;
    }

    /**
     * Leaves item null, as for rows that show nothing from data.
     */
    public MultiTypeItem(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
