/*
 * Pairs a picked LocalMedia item with a flag that marks the entry as the add-view item, so a list
 * of these can hold both picked media and an add-view entry.
 */
package com.evtavo.baisc.entity;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Description: LocalMediaBean
 */
public class LocalMediaBean {
    private LocalMedia mLocalMedia;
    private boolean mIsAddView;

    public LocalMediaBean(boolean isAddView, LocalMedia localMedia) {
        this.mIsAddView = isAddView;
        this.mLocalMedia = localMedia;
    }

    public LocalMedia getLocalMedia() {
        return mLocalMedia;
    }

    public boolean isAddView() {
        return mIsAddView;
    }

    public void setAddView(boolean addView) {
        mIsAddView = addView;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        mLocalMedia = localMedia;
    }
}
