/*
 * Base list entry for a multi-type adapter; it reports mDataType as its item type so the adapter
 * can tell state rows from data rows.
 */
package com.belrelix.welderen.specialfunction.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuickMultipleBean implements MultiItemEntity {

    public static final int LIST_ITEM_DATA_TYPE_STATE = 0;
    public static final int LIST_ITEM_DATA_TYPE_DATA = 1;
    /**
     * Protected so subclasses can set it; getItemType returns it unchanged.
     */
    protected int mDataType = LIST_ITEM_DATA_TYPE_DATA;//默认为 data


    @Override
    public int getItemType() {
        return mDataType;
    }
}
