/*
 * Declares the typed binding for layout_create_communal, exposing two EditTexts and a TextView.
 * The subclass constructor pulls these from the array the library fills from the root's view tree
 * and passes them in parameter order, and this constructor keeps them in final fields. Each
 * inflate and bind method has a short form that supplies the default binding component to a longer
 * form, which casts what the data binding library returns for this layout id.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_create_communal: the views with ids that its scene reads.
 */
public abstract class LayoutCreateCommunalBinding extends ViewDataBinding {
  /**
   * The view with id et_community_name, from array slot 1.
   */
  @NonNull
  public final EditText etCommunityName;
  /**
   * The view with id et_equipment, from slot 2.
   */
  @NonNull
  public final EditText etEquipment;
  /**
   * The view with id create_communal_next, from slot 3, declared as a TextView.
   */
  @NonNull
  public final TextView createCommunalNext;

  /**
   * The parameter order matches slots 1 to 3 of the subclass's id map, and the field count is 0
   * because nothing is observed.
   */
  public LayoutCreateCommunalBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCommunityName, EditText etEquipment, TextView createCommunalNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCommunityName = etCommunityName;
    this.etEquipment = etEquipment;
    this.createCommunalNext = createCommunalNext;
  }

  @NonNull
  public static LayoutCreateCommunalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCreateCommunalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast depends on the library building a subclass of this type for layout_create_communal.
    return (LayoutCreateCommunalBinding)inflateInternal(inflater, R.layout.layout_create_communal, root, attachToRoot, component);
  }

  public static LayoutCreateCommunalBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreateCommunalBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from layout_create_communal, because this layout id decides
    // which binding is built.
    return (LayoutCreateCommunalBinding)bind(component, view, R.layout.layout_create_communal);
  }
}
