/*
 * Wraps the dialog_ad_user layout, a RelativeLayout root holding a search field, a close icon, a
 * title and a user RecyclerView. Callers use inflate, which builds the tree and passes it to bind.
 * bind looks up six required children in a fixed order and either returns a binding holding all of
 * them or throws naming the first one not found.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.home_bbs_module.utils.SearchEditText;
import com.evtavo.home_bbs.R;

public final class DialogAdUserBinding implements ViewBinding {
    @NonNull
    public final SearchEditText etSearch;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvUser;
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private DialogAdUserBinding(@NonNull RelativeLayout rootView, @NonNull SearchEditText etSearch, @NonNull ImageView ivClose, @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvUser, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.llSearch = llSearch;
        this.rlTitle = rlTitle;
        this.rvUser = rvUser;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAdUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no parent-derived layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; attaching is done separately so that bind
        // always receives the layout root. With attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_ad_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdUserBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the id that was not found;
        // for example, if et_search and iv_close exist but ll_search does not, the message names
        // ll_search.
        int id = R.id.et_search;
        SearchEditText etSearch = (SearchEditText) ViewBindings.findChildViewById(rootView, id);
        if (etSearch != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.ll_search;
                LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llSearch != null) {
                    id = R.id.rl_title;
                    RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rlTitle != null) {
                        id = R.id.rv_user;
                        RecyclerView rvUser = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (rvUser != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // Reached only when all six lookups succeed; the cast requires the
                                // root to be a RelativeLayout.
                                return new DialogAdUserBinding((RelativeLayout) rootView, etSearch, ivClose, llSearch, rlTitle, rvUser, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
