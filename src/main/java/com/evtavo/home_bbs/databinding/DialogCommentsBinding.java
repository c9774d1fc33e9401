/*
 * Wraps the dialog_comments layout, a LinearLayout root holding a text input, several icons, a
 * preview image area, and counter, reply-name and send labels. inflate creates the tree and passes
 * it to bind, which resolves twelve required children one at a time in alphabetical order of id
 * name. Each lookup runs only if the previous one succeeded, so bind either returns a fully
 * populated binding or throws for the first absent id, and no partially filled instance is built.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.home_bbs.R;

public final class DialogCommentsBinding implements ViewBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivA;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final ImageView ivEm;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivPreviewImg;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RelativeLayout rlPreviewImg;
    /**
     * The root stays private; getRoot returns it typed as LinearLayout so that callers need no
     * cast.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCurrentCount;
    @NonNull
    public final TextView tvReplyUserName;
    @NonNull
    public final TextView tvSend;

    /**
     * Takes the root first, then the twelve children in the same order that bind finds them.
     */
    private DialogCommentsBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull ImageView ivA, @NonNull ImageView ivDel, @NonNull ImageView ivEm, @NonNull ImageView ivImg, @NonNull ImageView ivPreviewImg, @NonNull LinearLayout llRight, @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlPreviewImg, @NonNull TextView tvCurrentCount, @NonNull TextView tvReplyUserName, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivA = ivA;
        this.ivDel = ivDel;
        this.ivEm = ivEm;
        this.ivImg = ivImg;
        this.ivPreviewImg = ivPreviewImg;
        this.llRight = llRight;
        this.rlContent = rlContent;
        this.rlPreviewImg = rlPreviewImg;
        this.tvCurrentCount = tvCurrentCount;
        this.tvReplyUserName = tvReplyUserName;
        this.tvSend = tvSend;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's own layout_ attributes are not turned into layout params,
        // so the caller must supply them when adding the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added to parent by hand
        // afterwards, so the returned binding always wraps the layout root rather than parent. A
        // true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommentsBinding bind(@NonNull View rootView) {
        // Each step overwrites id before searching, so when a lookup returns null the shared error
        // path below reports exactly that id; for example, if only tv_send is absent, eleven
        // lookups succeed and the message ends with id/tv_send.
        int id = R.id.et_input;
        EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etInput != null) {
            id = R.id.iv_a;
            ImageView ivA = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivA != null) {
                id = R.id.iv_del;
                ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivDel != null) {
                    id = R.id.iv_em;
                    ImageView ivEm = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivEm != null) {
                        id = R.id.iv_img;
                        ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivImg != null) {
                            id = R.id.iv_preview_img;
                            ImageView ivPreviewImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivPreviewImg != null) {
                                id = R.id.ll_right;
                                LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llRight != null) {
                                    id = R.id.rl_content;
                                    // Two RelativeLayouts are looked up back to back; a view with
                                    // the right id but another type would fail the cast with
                                    // ClassCastException rather than reach the null path.
                                    RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rlContent != null) {
                                        id = R.id.rl_preview_img;
                                        RelativeLayout rlPreviewImg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rlPreviewImg != null) {
                                            id = R.id.tv_current_count;
                                            TextView tvCurrentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvCurrentCount != null) {
                                                id = R.id.tv_reply_user_name;
                                                TextView tvReplyUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvReplyUserName != null) {
                                                    id = R.id.tv_send;
                                                    TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvSend != null) {
                                                        // All twelve children were found; the root must be a
                                                        // LinearLayout for this cast to succeed.
                                                        return new DialogCommentsBinding((LinearLayout) rootView, etInput, ivA, ivDel, ivEm, ivImg, ivPreviewImg, llRight, rlContent, rlPreviewImg, tvCurrentCount, tvReplyUserName, tvSend);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for every nested null check, turning the last id tried into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
