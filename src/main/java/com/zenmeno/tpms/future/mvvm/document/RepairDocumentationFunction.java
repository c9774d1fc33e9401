/*
 * Adapts eight static RepairDocumentationFragment callbacks to a single Kotlin Function1. The
 * integer action fixed at construction chooses which callback receives the argument, and that
 * callback's result is returned as the function's result, so one class can serve observers of
 * lists, pairs, integers, triples and booleans.
 */
package com.zenmeno.tpms.future.mvvm.document;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;

public final class RepairDocumentationFunction implements Function1 {
  public final int action;
  public final RepairDocumentationFragment fragment;

  @Override
  public final Object invoke(Object obj) {
    // Codes 0, 4 and any code outside 0 to 6 take a List; 1 takes a Pair; 2 and 3 take an Integer;
    // 5 takes a Triple; and 6 takes a Boolean. A mismatched argument throws ClassCastException.
    switch (this.action) {
      case 0:
        return RepairDocumentationFragment.onListChanged(this.fragment, (List) obj);
      case 1:
        return RepairDocumentationFragment.onPairChanged(this.fragment, (Pair) obj);
      case 2: {
        // Case 2 unboxes to int, so a null argument throws NullPointerException here. Case 3
        // passes the Integer object through and can forward null.
        int i = (Integer) obj;
        return RepairDocumentationFragment.onIntChanged(this.fragment, i);
      }
      case 3:
        return RepairDocumentationFragment.onIntegerChanged(this.fragment, (Integer) obj);
      case 4:
        return RepairDocumentationFragment.onListUpdated(this.fragment, (List) obj);
      case 5:
        return RepairDocumentationFragment.onTripleChanged(this.fragment, (Triple) obj);
      case 6:
        return RepairDocumentationFragment.onBooleanChanged(this.fragment, (Boolean) obj);
      default:
        return RepairDocumentationFragment.onListLoaded(this.fragment, (List) obj);
    }
  }

  public RepairDocumentationFunction(RepairDocumentationFragment repairDocumentationFragment, int i) {
    this.action = i;
    this.fragment = repairDocumentationFragment;
  }
}
