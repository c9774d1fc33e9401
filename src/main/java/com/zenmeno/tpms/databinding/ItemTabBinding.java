/*
 * Base binding for the item_tab layout, with final fields for an ImageView, a LinearLayout, two
 * TextViews and a plain View. The inflate overloads route through inflateInternal with this layout
 * id, and bind wraps an existing view. The protected constructor stores its arguments in parameter
 * order.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.item_tab: one field per view with an id.
 */
public abstract class ItemTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View viewIndication;

  /**
   * layoutRoot is the view with id layout_root, which takes slot 2; it is separate from the
   * binding's root in slot 0.
   */
  protected ItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv,
      LinearLayout layoutRoot,
      TextView tv,
      TextView tvTemp,
      View viewIndication) {
    // _localFieldCount sizes the base class's observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.layoutRoot = layoutRoot;
    this.tv = tv;
    this.tvTemp = tvTemp;
    this.viewIndication = viewIndication;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for R.layout.item_tab, typed as this base class.
    return ViewDataBinding.<ItemTabBinding>inflateInternal(inflater, R.layout.item_tab, root, attachToRoot, component);
  }

  public static ItemTabBinding bind(@NonNull View view) {
    // The view must come from item_tab for the lookup to give this type.
    return (ItemTabBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_tab);
  }
}
