/*
 * Holds the fourteen views with ids from the USB activate-or-programme layout as public final
 * fields, so screens reach them without findViewById. It declares no variables and no inflate or
 * bind methods.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zenmeno.tpms.widget.TireRecyclerView;
import androidx.databinding.ViewDataBinding;

/** Binding base for R.layout.fragment_activate_or_programme_usb: the car picture with its wheels, the tyre list and table, and the three create buttons. */
public abstract class FragmentActivateOrProgrammeUsbBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCar;

  @NonNull
  public final ImageView lf;

  @NonNull
  public final ImageView lr;

  @NonNull
  public final ImageView lr2;

  @NonNull
  public final ImageView rf;

  @NonNull
  public final ImageView rr;

  @NonNull
  public final ImageView rr2;

  /**
   * rv is declared as the app's TireRecyclerView, while tableRv is a plain RecyclerView, and the
   * casts in the Impl must use these same types.
   */
  @NonNull
  public final TireRecyclerView rv;

  @NonNull
  public final ImageView st;

  @NonNull
  public final RecyclerView tableRv;

  @NonNull
  public final ImageView tpmsCarBg;

  @NonNull
  public final TextView tvActivateOrManualCreate;

  @NonNull
  public final TextView tvAutoCreate;

  @NonNull
  public final TextView tvCopyCreate;

  /**
   * Parameters arrive in the order of the Impl's slots 1 to 14. The six ImageView parameters lf
   * through rr2 share one type, so swapping two of them would still compile but store the wrong
   * view.
   */
  protected FragmentActivateOrProgrammeUsbBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCar, ImageView lf, ImageView lr, ImageView lr2, ImageView rf, ImageView rr, ImageView rr2, TireRecyclerView rv, ImageView st, RecyclerView tableRv, ImageView tpmsCarBg, TextView tvActivateOrManualCreate, TextView tvAutoCreate, TextView tvCopyCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCar = clCar;
    this.lf = lf;
    this.lr = lr;
    this.lr2 = lr2;
    this.rf = rf;
    this.rr = rr;
    this.rr2 = rr2;
    this.rv = rv;
    this.st = st;
    this.tableRv = tableRv;
    this.tpmsCarBg = tpmsCarBg;
    this.tvActivateOrManualCreate = tvActivateOrManualCreate;
    this.tvAutoCreate = tvAutoCreate;
    this.tvCopyCreate = tvCopyCreate;
  }
}
