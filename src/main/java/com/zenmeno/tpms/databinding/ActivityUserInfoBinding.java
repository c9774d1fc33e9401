/*
 * Exposes the views of the activity_user_info layout as typed fields. It also holds three bindable
 * variables that feed those views: a user, an engineer and an isEngineer switch. Instances come
 * from the inflate overloads or from bind, which all reach ViewDataBinding with this layout's
 * resource id, using DataBindingUtil's default component when none is given. The setters are
 * abstract: the concrete subclass stores each value, marks it dirty and schedules a rebind. The
 * getters here only return the stored value. Values set before the first binding pass runs are all
 * applied together by that pass.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.entity.UserBeanTest;
import com.evtavo.baseres.entity.UserEntity2;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAvatar;
    @NonNull
    public final ConstraintLayout clEmail;
    @NonNull
    public final ConstraintLayout clName;
    @NonNull
    public final ConstraintLayout clTel;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etTel;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView tvSave;
    @Bindable
    protected UserBeanTest mUser;
    /**
     * Boxed, so it may be null. The subclass unboxes null as false, which shows the user's data.
     */
    @Bindable
    protected Boolean mIsEngineer;
    /**
     * Its name and tel are shown only while isEngineer is true; otherwise the user's name and
     * phone are used.
     */
    @Bindable
    protected UserEntity2 mEngineer;

    /**
     * Views arrive already found and cast by the subclass, in this parameter order, and each is
     * stored unchanged.
     */
    public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clAvatar, ConstraintLayout clEmail, ConstraintLayout clName,
        ConstraintLayout clTel, EditText etEmail, EditText etName, EditText etTel,
        Guideline guidelineEnd, Guideline guidelineStart, ImageView ivArrow, ImageView ivAvatar,
        CommonTitleBar titleBar, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAvatar = clAvatar;
        this.clEmail = clEmail;
        this.clName = clName;
        this.clTel = clTel;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etTel = etTel;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.titleBar = titleBar;
        this.tvSave = tvSave;
    }

    /**
     * The subclass implementation marks the user dirty and schedules a rebind. Assigning mUser
     * directly would skip both, so the views would not update.
     */
    public abstract void setUser(@Nullable UserBeanTest User);

    @Nullable
    public UserBeanTest getUser() {
        return mUser;
    }

    public abstract void setIsEngineer(@Nullable Boolean IsEngineer);

    @Nullable
    public Boolean getIsEngineer() {
        return mIsEngineer;
    }

    public abstract void setEngineer(@Nullable UserEntity2 Engineer);

    @Nullable
    public UserEntity2 getEngineer() {
        return mEngineer;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default binding component. attachToRoot decides whether the layout is added
        // to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller places getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflating path ends here. inflateInternal inflates activity_user_info and returns
        // the binding built for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, bindingComponent);
    }

    public static ActivityUserInfoBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from activity_user_info instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id picks the binding class the mapper builds, which is why the cast to this
        // type holds.
        return (ActivityUserInfoBinding)bind(bindingComponent, view, R.layout.activity_user_info);
    }
}
