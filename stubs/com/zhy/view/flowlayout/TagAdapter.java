// Stand-in for zhy's flowlayout library (not served): the data behind a TagFlowLayout; each item
// becomes the view getView returns.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    @SafeVarargs
    public TagAdapter(T... datas) {
        mTagDatas = new ArrayList<T>(Arrays.asList(datas));
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Rebuilds the tag views of the layout the adapter is set on. */
    public void notifyDataChanged() {
        if (mLayout != null) mLayout.changeAdapter();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
