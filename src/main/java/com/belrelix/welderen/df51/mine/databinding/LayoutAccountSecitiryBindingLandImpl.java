/*
 * Supplies the landscape account-security binding through the parent constructor, so every mapping
 * and rebind step is inherited without change.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The landscape form of R.layout.layout_account_secitiry holds the same views.
 */
public class LayoutAccountSecitiryBindingLandImpl extends LayoutAccountSecitiryBindingImpl {
    public LayoutAccountSecitiryBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
