/*
 * Gives typed access to a dialog layout with two ClearEditText fields named for account and
 * password, a ListDropDownEditText, three TextViews named as buttons, a message TextView, and a
 * tvShowSn container alongside tvSn. The two inflate overloads load the layout and pass its root
 * to bind. bind finds all nine views beneath the root in a fixed order and throws on the first one
 * absent. Callers then read the public final fields directly; the object holds no other state.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.diagnosebase.view.ListDropDownEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogLayoutFcaLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnBug, btnOk and btnSkip are typed TextView, not Button, so only TextView methods are
     * available on them without a cast.
     */
    @NonNull
    public final TextView btnBug;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView btnSkip;

    @NonNull
    public final ClearEditText editFcaAccount;

    @NonNull
    public final ClearEditText editFcaPassword;

    @NonNull
    public final ListDropDownEditText editSelectRegion;

    @NonNull
    public final TextView tvMessage;

    /**
     * Typed as LinearLayout despite its tv prefix; the layout must declare tv_show_sn as a
     * LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout tvShowSn;

    @NonNull
    public final TextView tvSn;

    /**
     * Stores the views exactly as bind found them; nothing is checked here, so the non-null
     * guarantee rests on bind's checks made before this call.
     */
    private DiagDialogLayoutFcaLoginBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnBug, @NonNull TextView btnOk, @NonNull TextView btnSkip,
            @NonNull ClearEditText editFcaAccount, @NonNull ClearEditText editFcaPassword,
            @NonNull ListDropDownEditText editSelectRegion, @NonNull TextView tvMessage,
            @NonNull LinearLayout tvShowSn, @NonNull TextView tvSn) {
        this.rootView = rootView;
        this.btnBug = btnBug;
        this.btnOk = btnOk;
        this.btnSkip = btnSkip;
        this.editFcaAccount = editFcaAccount;
        this.editFcaPassword = editFcaPassword;
        this.editSelectRegion = editSelectRegion;
        this.tvMessage = tvMessage;
        this.tvShowSn = tvShowSn;
        this.tvSn = tvSn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiagDialogLayoutFcaLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiagDialogLayoutFcaLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the layout's own root the return value, even when the
        // root is later added to parent.
        View root = inflater.inflate(R.layout.diag_dialog_layout_fca_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiagDialogLayoutFcaLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups follow the field order from btn_bug to tv_sn. When several views are missing,
        // the error names only the earliest one, for example btn_ok if btn_ok and tv_sn are both
        // absent.
        missingId: {
            id = R.id.btn_bug;
            TextView btnBug = ViewBindings.findChildViewById(rootView, id);
            if (btnBug == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.edit_fca_account;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself, so an id placed on the root would not match.
            ClearEditText editFcaAccount = ViewBindings.findChildViewById(rootView, id);
            if (editFcaAccount == null) {
                break missingId;
            }

            id = R.id.edit_fca_password;
            ClearEditText editFcaPassword = ViewBindings.findChildViewById(rootView, id);
            if (editFcaPassword == null) {
                break missingId;
            }

            id = R.id.edit_select_region;
            ListDropDownEditText editSelectRegion = ViewBindings.findChildViewById(rootView, id);
            if (editSelectRegion == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_show_sn;
            LinearLayout tvShowSn = ViewBindings.findChildViewById(rootView, id);
            if (tvShowSn == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            TextView tvSn = ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException after
            // all nine views were found.
            return new DiagDialogLayoutFcaLoginBinding((LinearLayout) rootView, btnBug, btnOk,
                    btnSkip, editFcaAccount, editFcaPassword, editSelectRegion, tvMessage,
                    tvShowSn, tvSn);
        }
        // The NullPointerException is thrown on purpose: it reports a layout lacking a required
        // view, and its message carries the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
