/*
 * Landscape binding for the reset-password layout that reuses the parent's slot table and casts
 * unchanged.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The landscape form of R.layout.layout_mine_reset_pwd holds the same views.
 */
public class LayoutMineResetPwdBindingLandImpl extends LayoutMineResetPwdBindingImpl {
    /**
     * All setup, including the rebind request, runs in the parent constructor.
     */
    public LayoutMineResetPwdBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
