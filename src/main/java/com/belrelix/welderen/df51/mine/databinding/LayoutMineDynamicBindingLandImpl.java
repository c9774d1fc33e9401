/*
 * Gives the landscape dynamic layout a binding that reuses the portrait mapping of all twenty-four
 * ids unchanged.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The landscape form of R.layout.layout_mine_dynamic holds the same views.
 */
public class LayoutMineDynamicBindingLandImpl extends LayoutMineDynamicBindingImpl {
    public LayoutMineDynamicBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
