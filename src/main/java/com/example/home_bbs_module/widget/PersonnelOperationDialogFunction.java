/*
 * Implements the Kotlin two-argument function type for PersonnelOperationDialog. The construction
 * code decides how the two untyped arguments are read and which static handler returns the result.
 * Code 0 treats them as a BindingAdapter and its RecyclerView. Any other code treats them as a
 * BindingViewHolder and a boxed position.
 */
package com.example.home_bbs_module.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

public final class PersonnelOperationDialogFunction implements Function2 {
    public final int switching_field;
    public final PersonnelOperationDialog dialog;

    public PersonnelOperationDialogFunction(PersonnelOperationDialog personnelOperationDialog, int i) {
        this.switching_field = i;
        this.dialog = personnelOperationDialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                BindingAdapter bindingAdapter = (BindingAdapter) obj;
                RecyclerView recyclerView = (RecyclerView) obj2;
                return PersonnelOperationDialog.onSetupAdapter(this.dialog, bindingAdapter, recyclerView);
            default:
                BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) obj;
                // The cast throws ClassCastException if the second argument is not an Integer.
                // Unboxing throws NullPointerException if it is null.
                int intValue = ((Integer) obj2).intValue();
                return PersonnelOperationDialog.onHolderClick(this.dialog, bindingViewHolder, intValue);
        }
    }
}
