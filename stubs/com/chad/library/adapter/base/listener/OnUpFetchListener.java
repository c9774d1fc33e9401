// Stand-in for BRVAH 3.x (com.chad.library) OnUpFetchListener: called when the list reaches its top rows.
package com.chad.library.adapter.base.listener;

public interface OnUpFetchListener {
    void onUpFetch();
}
