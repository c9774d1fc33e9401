/*
 * Forwards every focus change to SearchView.onEditFocusChanged, passing the view and its new focus
 * state.
 */
package com.evtavo.baseres.view;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        SearchView.onEditFocusChanged(v,hasFocus);
    }
}
