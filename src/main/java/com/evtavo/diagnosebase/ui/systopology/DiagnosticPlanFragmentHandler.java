/*
 * Routes BRV click callbacks for DiagnosticPlanFragment rows. caseId 0 handles a title click, 1 a
 * context click, and any other id a help click, each with the view holder and the position.
 */
package com.evtavo.diagnosebase.ui.systopology;

import com.drake.brv.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiagnosticPlanFragmentHandler implements Function2 {
    public final int caseId;
    public final DiagnosticPlanFragment fragment;

    public DiagnosticPlanFragmentHandler(DiagnosticPlanFragment diagnosticPlanFragment, int i) {
        this.caseId = i;
        this.fragment = diagnosticPlanFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        DiagnosticPlanFragment diagnosticPlanFragment = this.fragment;
        // Both casts and the unboxing run before the switch, so a wrong type or a null position
        // fails for every id before any handler runs.
        BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                DiagnosticPlanFragment.onTitleClick(diagnosticPlanFragment, bindingViewHolder, intValue);
                // The Kotlin function type must return a value, so each branch returns
                // Unit.INSTANCE after calling its handler.
                return Unit.INSTANCE;
            case 1:
                DiagnosticPlanFragment.onContextClick(diagnosticPlanFragment, bindingViewHolder, intValue);
                return Unit.INSTANCE;
            default:
                DiagnosticPlanFragment.onHelpClick(diagnosticPlanFragment, bindingViewHolder, intValue);
                return Unit.INSTANCE;
        }
    }
}
