/*
 * Exposes twenty-four views of the dynamic layout as final typed fields, from the app bar and
 * toolbar to the indicator, the lists and the pager. Static factories either inflate the layout
 * with the default component or wrap an existing view, and both paths resolve the binding by the
 * layout id. A subclass fills every field through the single protected constructor after casting
 * views from its slot array. Nothing is reassigned afterwards, so each field keeps pointing at the
 * view found at bind time.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_mine_dynamic: one field per view with an id.
 */
public abstract class LayoutMineDynamicBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageButton ibtnToolbarLeft;

  @NonNull
  public final ImageView ivBgColor;

  @NonNull
  public final ImageView ivMedals1;

  @NonNull
  public final ImageView ivMedals2;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final ImageView ivToolbarShare;

  @NonNull
  public final ImageView ivUserBackground;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llBlocked;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llFollowedChat;

  @NonNull
  public final LinearLayout llMedals;

  @NonNull
  public final RecyclerView mineDataList;

  @NonNull
  public final StateLayout slLayout;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvFollowed;

  @NonNull
  public final TextView tvPosts;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvToolbarUserName;

  @NonNull
  public final TextView tvUname;

  @NonNull
  public final ViewPager vp;

  /**
   * Every view is passed by position, and seven parameters are ImageView. Swapping ivMedals1 and
   * ivMedals2, or any two of the four LinearLayouts, therefore compiles and wires the wrong views.
   * The order must match the casts in the subclass.
   */
  protected LayoutMineDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      ConstraintLayout clToolbar,
      ImageButton ibtnToolbarLeft,
      ImageView ivBgColor,
      ImageView ivMedals1,
      ImageView ivMedals2,
      ImageView ivToolbarIcon,
      ImageView ivToolbarShare,
      ImageView ivUserBackground,
      ImageView ivUserIcon,
      MagicIndicator indicator,
      LinearLayout llBlocked,
      LinearLayout llDynamic,
      LinearLayout llFollowedChat,
      LinearLayout llMedals,
      RecyclerView mineDataList,
      StateLayout slLayout,
      TextView tvChat,
      TextView tvFollowed,
      TextView tvPosts,
      TextView tvTips,
      TextView tvToolbarUserName,
      TextView tvUname,
      ViewPager vp) {
    // Passes the observable count on to the base class before any field is assigned. The subclass
    // passes 0, since it watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clToolbar = clToolbar;
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.ivBgColor = ivBgColor;
    this.ivMedals1 = ivMedals1;
    this.ivMedals2 = ivMedals2;
    this.ivToolbarIcon = ivToolbarIcon;
    this.ivToolbarShare = ivToolbarShare;
    this.ivUserBackground = ivUserBackground;
    this.ivUserIcon = ivUserIcon;
    this.indicator = indicator;
    this.llBlocked = llBlocked;
    this.llDynamic = llDynamic;
    this.llFollowedChat = llFollowedChat;
    this.llMedals = llMedals;
    this.mineDataList = mineDataList;
    this.slLayout = slLayout;
    this.tvChat = tvChat;
    this.tvFollowed = tvFollowed;
    this.tvPosts = tvPosts;
    this.tvTips = tvTips;
    this.tvToolbarUserName = tvToolbarUserName;
    this.tvUname = tvUname;
    this.vp = vp;
  }

  @NonNull
  public static LayoutMineDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so that callers need not supply one. Both shorter overloads end
    // in the same four-argument call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The returned root is detached, and its XML layout params are
    // dropped until the caller adds it to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMineDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Kept for callers that pass their own component. The layout id passed here selects which
    // layout is inflated and which binding type comes back.
    return ViewDataBinding.<LayoutMineDynamicBinding>inflateInternal(inflater, R.layout.layout_mine_dynamic, root, attachToRoot, component);
  }

  public static LayoutMineDynamicBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere. The cast succeeds only if that view is the root of this
    // layout and so yields this binding type.
    return (LayoutMineDynamicBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mine_dynamic);
  }
}
