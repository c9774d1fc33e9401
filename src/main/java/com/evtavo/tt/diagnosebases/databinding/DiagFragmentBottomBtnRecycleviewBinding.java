/*
 * View binding for the bottom-button recycler layout, with no observables and no dirty tracking.
 * inflate always inflates with attachToParent false and adds the view itself afterwards when
 * asked. bind then looks up the search field and the list by id and wraps the root. The root
 * LinearLayout also serves as subBtnLayout.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagFragmentBottomBtnRecycleviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText ivSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout subBtnLayout;

    private DiagFragmentBottomBtnRecycleviewBinding(@NonNull LinearLayout rootView,
            @NonNull ClearEditText ivSearch, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout subBtnLayout) {
        this.rootView = rootView;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
        this.subBtnLayout = subBtnLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagFragmentBottomBtnRecycleviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     * Inflating with false first keeps the returned root as the inflated layout rather than the
     * parent.
     */
    @NonNull
    public static DiagFragmentBottomBtnRecycleviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.diag_fragment_bottom_btn_recycleview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiagFragmentBottomBtnRecycleviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_search;
            ClearEditText ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // subBtnLayout is the root itself, not a child found by id.
            LinearLayout subBtnLayout = (LinearLayout) rootView;

            return new DiagFragmentBottomBtnRecycleviewBinding((LinearLayout) rootView, ivSearch,
                    recyclerView, subBtnLayout);
        }
        // getResourceName gives the package:type/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
