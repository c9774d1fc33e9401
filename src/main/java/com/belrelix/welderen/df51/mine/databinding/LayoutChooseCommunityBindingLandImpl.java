/*
 * Landscape binding for layout_choose_community that uses all lookup, flag and rebind logic of its
 * parent unchanged.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The landscape form of R.layout.layout_choose_community holds the same views.
 */
public class LayoutChooseCommunityBindingLandImpl extends LayoutChooseCommunityBindingImpl {
    /**
     * Adds nothing beyond delegating to the parent constructor.
     */
    public LayoutChooseCommunityBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
