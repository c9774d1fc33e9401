package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.layout_dtc_lib: one field per view with an id.
 */
public abstract class LayoutDtcLibBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llKeybord;

  @NonNull
  public final LinearLayout llRetype;

  @NonNull
  public final EditText pswEt;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  protected LayoutDtcLibBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llKeybord,
      LinearLayout llRetype,
      EditText pswEt,
      RecyclerView rv,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llKeybord = llKeybord;
    this.llRetype = llRetype;
    this.pswEt = pswEt;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static LayoutDtcLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDtcLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDtcLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDtcLibBinding>inflateInternal(inflater, R.layout.layout_dtc_lib, root, attachToRoot, component);
  }

  public static LayoutDtcLibBinding bind(@NonNull View view) {
    return (LayoutDtcLibBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_dtc_lib);
  }
}
