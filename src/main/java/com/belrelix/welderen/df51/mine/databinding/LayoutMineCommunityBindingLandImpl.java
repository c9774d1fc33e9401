/*
 * Gives the landscape community layout a binding that reuses the portrait class as is. It depends
 * on that layout having each of the six ids in the portrait slot map.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The landscape form of R.layout.layout_mine_community holds the same views.
 */
public class LayoutMineCommunityBindingLandImpl extends LayoutMineCommunityBindingImpl {
    public LayoutMineCommunityBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
