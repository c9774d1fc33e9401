/*
 * Gives the landscape follow layout a binding that reuses the portrait map. That layout needs each
 * of the seven ids.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The landscape form of R.layout.layout_mine_follow holds the same views.
 */
public class LayoutMineFollowBindingLandImpl extends LayoutMineFollowBindingImpl {
    public LayoutMineFollowBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
