/*
 * Adapts one of three static TirePressureAllOrCommonFragment callbacks to a Kotlin single-argument
 * function. An integer code, fixed at construction, picks the callback, so one class can back
 * several observers of different value types.
 */
package com.zenmeno.tpms.fragment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class TirePressureAllOrCommonFunction implements Function1 {
  public final int action;
  public final TirePressureAllOrCommonFragment fragment;

  @Override
  public final Object invoke(Object obj) {
    // Code 0 expects an Integer, 1 an ArrayList, and any other code a Pair. An argument of the
    // wrong type throws ClassCastException.
    switch (this.action) {
      case 0: {
        // Unboxing to int means a null argument throws NullPointerException here.
        int i = (Integer) obj;
        return TirePressureAllOrCommonFragment.onIntChanged(this.fragment, i);
      }
      case 1:
        return TirePressureAllOrCommonFragment.onListChanged(this.fragment, (ArrayList) obj);
      default:
        return TirePressureAllOrCommonFragment.onPairChanged(this.fragment, (Pair) obj);
    }
  }

  public TirePressureAllOrCommonFunction(TirePressureAllOrCommonFragment tirePressureAllOrCommonFragment, int i) {
    this.action = i;
    this.fragment = tirePressureAllOrCommonFragment;
  }
}
