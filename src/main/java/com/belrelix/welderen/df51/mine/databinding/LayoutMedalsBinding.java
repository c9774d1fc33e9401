/*
 * Wraps the view tree of layout_medals and exposes seven views as typed, non-null fields: an
 * ImageButton, an ImageView, a RecyclerView and four TextViews. The inflate overloads all funnel
 * into the four-argument form, which builds the binding from the layout id. The bind method
 * attaches to a view that already exists. Both routes use the default binding component.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_medals: one field per view with an id.
 */
public abstract class LayoutMedalsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibtnToolbarLeft;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvMedals;

  @NonNull
  public final TextView tvCurrentScore;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvMedalsName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the seven views in exactly this order after finding them in the inflated tree.
   * The order is the button, the image, the list, then the four text views.
   */
  protected LayoutMedalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibtnToolbarLeft,
      ImageView ivIcon,
      RecyclerView rvMedals,
      TextView tvCurrentScore,
      TextView tvMedal,
      TextView tvMedalsName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.ivIcon = ivIcon;
    this.rvMedals = rvMedals;
    this.tvCurrentScore = tvCurrentScore;
    this.tvMedal = tvMedal;
    this.tvMedalsName = tvMedalsName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutMedalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMedalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call; the layout id picks the concrete binding class.
    return ViewDataBinding.<LayoutMedalsBinding>inflateInternal(inflater, R.layout.layout_medals, root, attachToRoot, component);
  }

  public static LayoutMedalsBinding bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from this layout; the cast narrows the
    // framework's general binding type to this class.
    return (LayoutMedalsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_medals);
  }
}
