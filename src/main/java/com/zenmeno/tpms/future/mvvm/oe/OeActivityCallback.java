/*
 * Routes OeActivity's observed values to one of two static handlers, selected by the caseIndex set
 * at construction.
 */
package com.zenmeno.tpms.future.mvvm.oe;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * OeActivity 观察者回调的 lambda 合并。caseIndex=0 onListChanged(ArrayList)；其余 onPairChanged(Pair)。
 */
public final class OeActivityCallback implements Function1 {

    public final OeActivity activity;
    public final int caseIndex;

    public OeActivityCallback(OeActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object p1) {
        // Index 0 expects an ArrayList and any other index a Pair. The value is cast before the
        // call, so a mismatched type throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return OeActivity.onListChanged(activity, (ArrayList) p1);
            default:
                return OeActivity.onPairChanged(activity, (Pair) p1);
        }
    }
}
