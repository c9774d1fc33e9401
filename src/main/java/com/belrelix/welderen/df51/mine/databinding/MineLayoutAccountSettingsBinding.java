/*
 * Binding for the mine_layout_account_settings layout. It holds one final public field per view
 * with an id, each typed as the widget the layout uses, and offers static bind and inflate
 * factories. The subclass builds the views and passes them, in parameter order, to the
 * constructor, which only stores them. Each factory without a component argument forwards to its
 * overload with DataBindingUtil's default component. Those overloads hand
 * R.layout.mine_layout_account_settings to ViewDataBinding's bind or inflateInternal and cast the
 * result to this type.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;
import com.evtavo.baisc.widget.FastFlowLayout;

public abstract class MineLayoutAccountSettingsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottombar;
    @NonNull
    public final LinearLayout deleteAccountLl;
    /**
     * Typed as FastFlowLayout, so the view with id ffl_board_tag must be of that class for the
     * subclass cast to succeed.
     */
    @NonNull
    public final FastFlowLayout fflBoardTag;
    @Nullable
    public final LinearLayout fixBleName;
    @NonNull
    public final ImageView ivAboutArrowRight;
    @NonNull
    public final ImageView ivBirthdayArrowRight;
    @NonNull
    public final ImageView ivDisplaySettings;
    @NonNull
    public final ImageView ivEmailArrowRight;
    @NonNull
    public final ImageView ivJobArrowRight;
    @NonNull
    public final ImageView ivMineBackground;
    @NonNull
    public final ImageView ivNameArrowRight;
    @NonNull
    public final ImageView ivUserIcon;
    /**
     * The four authentication and password rows are LinearLayouts, while the profile rows below
     * are RelativeLayouts; the subclass casts rely on these types matching the layout.
     */
    @NonNull
    public final LinearLayout llBloggerAuth;
    @NonNull
    public final LinearLayout llCarAuth;
    @NonNull
    public final LinearLayout llPswChange;
    @NonNull
    public final LinearLayout llTechnicianAuth;
    @NonNull
    public final RelativeLayout rlBirthdayName;
    @NonNull
    public final RelativeLayout rlDisplaySettings;
    @NonNull
    public final RelativeLayout rlIcon;
    @NonNull
    public final RelativeLayout rlSelectMineBgPhoto;
    @NonNull
    public final RelativeLayout rlUserAbout;
    @NonNull
    public final RelativeLayout rlUserEmail;
    @NonNull
    public final RelativeLayout rlUserJob;
    @NonNull
    public final RelativeLayout rlUserName;
    @NonNull
    public final TextView tvAbout;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvDisplaySettings;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvJob;
    @NonNull
    public final TextView tvMineBg;
    @NonNull
    public final TextView tvUname;
    @NonNull
    public final TextView tvUserAbout;
    @NonNull
    public final TextView tvUserBirthday;
    @NonNull
    public final TextView tvUserEmail;
    @NonNull
    public final TextView tvUserJob;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView updateUser;

    /**
     * Parameters are in alphabetical order of field name and must match the subclass's argument
     * list exactly. Swapping two views of the same type would still compile but put each view in
     * the wrong field.
     */
    public MineLayoutAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottombar, LinearLayout deleteAccountLl, FastFlowLayout fflBoardTag
        , LinearLayout fixBleName, ImageView ivAboutArrowRight, ImageView ivBirthdayArrowRight
        , ImageView ivDisplaySettings, ImageView ivEmailArrowRight, ImageView ivJobArrowRight
        , ImageView ivMineBackground, ImageView ivNameArrowRight, ImageView ivUserIcon
        , LinearLayout llBloggerAuth, LinearLayout llCarAuth, LinearLayout llPswChange
        , LinearLayout llTechnicianAuth, RelativeLayout rlBirthdayName, RelativeLayout rlDisplaySettings
        , RelativeLayout rlIcon, RelativeLayout rlSelectMineBgPhoto, RelativeLayout rlUserAbout
        , RelativeLayout rlUserEmail, RelativeLayout rlUserJob, RelativeLayout rlUserName
        , TextView tvAbout, TextView tvBirthday, TextView tvDisplaySettings, TextView tvEmail
        , TextView tvJob, TextView tvMineBg, TextView tvUname, TextView tvUserAbout
        , TextView tvUserBirthday, TextView tvUserEmail, TextView tvUserJob, TextView tvUserName
        , TextView updateUser) {
        // The local field count is passed through unchanged; the subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottombar = bottombar;
        this.deleteAccountLl = deleteAccountLl;
        this.fflBoardTag = fflBoardTag;
        this.fixBleName = fixBleName;
        this.ivAboutArrowRight = ivAboutArrowRight;
        this.ivBirthdayArrowRight = ivBirthdayArrowRight;
        this.ivDisplaySettings = ivDisplaySettings;
        this.ivEmailArrowRight = ivEmailArrowRight;
        this.ivJobArrowRight = ivJobArrowRight;
        this.ivMineBackground = ivMineBackground;
        this.ivNameArrowRight = ivNameArrowRight;
        this.ivUserIcon = ivUserIcon;
        this.llBloggerAuth = llBloggerAuth;
        this.llCarAuth = llCarAuth;
        this.llPswChange = llPswChange;
        this.llTechnicianAuth = llTechnicianAuth;
        this.rlBirthdayName = rlBirthdayName;
        this.rlDisplaySettings = rlDisplaySettings;
        this.rlIcon = rlIcon;
        this.rlSelectMineBgPhoto = rlSelectMineBgPhoto;
        this.rlUserAbout = rlUserAbout;
        this.rlUserEmail = rlUserEmail;
        this.rlUserJob = rlUserJob;
        this.rlUserName = rlUserName;
        this.tvAbout = tvAbout;
        this.tvBirthday = tvBirthday;
        this.tvDisplaySettings = tvDisplaySettings;
        this.tvEmail = tvEmail;
        this.tvJob = tvJob;
        this.tvMineBg = tvMineBg;
        this.tvUname = tvUname;
        this.tvUserAbout = tvUserAbout;
        this.tvUserBirthday = tvUserBirthday;
        this.tvUserEmail = tvUserEmail;
        this.tvUserJob = tvUserJob;
        this.tvUserName = tvUserName;
        this.updateUser = updateUser;
    }

    /**
     * Returns the binding for an already-inflated account settings view, using the default
     * component.
     */
    public static MineLayoutAccountSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through ViewDataBinding.bind with this layout id, so the result is the implementation
     * registered for that layout.
     */
    @Deprecated
    public static MineLayoutAccountSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (MineLayoutAccountSettingsBinding)bind(component, view, R.layout.mine_layout_account_settings);
    }

    /**
     * With attachToRoot true the new views join root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static MineLayoutAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and builds its binding in one step via inflateInternal.
     */
    @Deprecated
    @NonNull
    public static MineLayoutAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MineLayoutAccountSettingsBinding)inflateInternal(inflater, R.layout.mine_layout_account_settings, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root element's layout_* attributes have no parent params to apply
     * to.
     */
    @NonNull
    public static MineLayoutAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload with a parent, but with root null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static MineLayoutAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MineLayoutAccountSettingsBinding)inflateInternal(inflater, R.layout.mine_layout_account_settings, null, false, component);
    }
}
