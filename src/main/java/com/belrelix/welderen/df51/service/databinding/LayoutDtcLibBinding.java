/*
 * Binding base for R.layout.layout_dtc_lib. It exposes twenty-six id-tagged views as final fields:
 * twenty-one key TextViews, the LinearLayouts llKeybord and llRetype, the MNPasswordEditText
 * pswEt, the RecyclerView rv and the TextView tvEmpty. The protected constructor receives them
 * from a subclass and stores each once. The inflate overloads all reach the four-argument form,
 * which passes the layout id to ViewDataBinding.inflateInternal. bind attaches to a view already
 * inflated elsewhere.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;
import com.evtavo.baisc.widget.MNPasswordEditText;

/**
 * Binding base for R.layout.layout_dtc_lib: one field per view with an id.
 */
public abstract class LayoutDtcLibBinding extends ViewDataBinding {
  /**
   * key0 to key9, keyA to keyF, keyDel, keyP, keySmallB, keySmallC and keyU are each a TextView. A
   * subclass passes them positionally, so their order here must match its bindings array.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final TextView keyA;

  @NonNull
  public final TextView keyB;

  @NonNull
  public final TextView keyC;

  @NonNull
  public final TextView keyD;

  @NonNull
  public final TextView keyDel;

  @NonNull
  public final TextView keyE;

  @NonNull
  public final TextView keyF;

  @NonNull
  public final TextView keyP;

  @NonNull
  public final TextView keySmallB;

  @NonNull
  public final TextView keySmallC;

  @NonNull
  public final TextView keyU;

  @NonNull
  public final LinearLayout llKeybord;

  @NonNull
  public final LinearLayout llRetype;

  @NonNull
  public final MNPasswordEditText pswEt;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Twenty-one parameters share the TextView type. A swap among them compiles without complaint
   * but wires a key view to the wrong field, for example keyB to keySmallB.
   */
  protected LayoutDtcLibBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView key0,
      TextView key1,
      TextView key2,
      TextView key3,
      TextView key4,
      TextView key5,
      TextView key6,
      TextView key7,
      TextView key8,
      TextView key9,
      TextView keyA,
      TextView keyB,
      TextView keyC,
      TextView keyD,
      TextView keyDel,
      TextView keyE,
      TextView keyF,
      TextView keyP,
      TextView keySmallB,
      TextView keySmallC,
      TextView keyU,
      LinearLayout llKeybord,
      LinearLayout llRetype,
      MNPasswordEditText pswEt,
      RecyclerView rv,
      TextView tvEmpty) {
    // The local field count is supplied by the subclass and is forwarded unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyA = keyA;
    this.keyB = keyB;
    this.keyC = keyC;
    this.keyD = keyD;
    this.keyDel = keyDel;
    this.keyE = keyE;
    this.keyF = keyF;
    this.keyP = keyP;
    this.keySmallB = keySmallB;
    this.keySmallC = keySmallC;
    this.keyU = keyU;
    this.llKeybord = llKeybord;
    this.llRetype = llRetype;
    // pswEt is the only view of type MNPasswordEditText. Its class comes from
    // com.evtavo.baisc.widget.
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
    // With no parent and attachToRoot false, the returned root belongs to no view tree until the
    // caller adds it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDtcLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated, yet both other overloads still call it with the default component.
    return ViewDataBinding.<LayoutDtcLibBinding>inflateInternal(inflater, R.layout.layout_dtc_lib, root, attachToRoot, component);
  }

  public static LayoutDtcLibBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the runtime's binding for this layout id is not a
    // LayoutDtcLibBinding.
    return (LayoutDtcLibBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_dtc_lib);
  }
}
