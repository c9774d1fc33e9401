/*
 * Binds the dialog_ring_progrees layout, exposing its SemicircleView progress indicator and
 * message TextView as fields. The static inflate and bind methods reach the data binding runtime
 * with R.layout.dialog_ring_progrees. Overloads without a component first fill in
 * DataBindingUtil.getDefaultComponent(). DialogRingProgreesBindingImpl locates the two views and
 * passes them to this constructor.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.widget.SemicircleView;

public abstract class DialogRingProgreesBinding extends ViewDataBinding {
  @NonNull
  public final SemicircleView pb;

  @NonNull
  public final TextView tvMsg;

  /**
   * pb receives the SemicircleView and tvMsg the message view. The subclass passes 0 as the local
   * field count.
   */
  public DialogRingProgreesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   SemicircleView pb, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static DialogRingProgreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload inflates and optionally attaches under the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRingProgreesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRingProgreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here determines which generated subclass inflateInternal instantiates.
    return ViewDataBinding.<DialogRingProgreesBinding>inflateInternal(inflater, R.layout.dialog_ring_progrees, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRingProgreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result stays unattached to any parent, ready to be set as a dialog's content.
    return ViewDataBinding.<DialogRingProgreesBinding>inflateInternal(inflater, R.layout.dialog_ring_progrees, null, false, component);
  }

  public static DialogRingProgreesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRingProgreesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is dialog_ring_progrees.
    return (DialogRingProgreesBinding)bind(component, view, R.layout.dialog_ring_progrees);
  }
}
