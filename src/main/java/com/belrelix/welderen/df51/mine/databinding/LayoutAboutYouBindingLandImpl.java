/*
 * Provides the landscape about-you binding by delegating straight to the parent constructor, so
 * its slot mapping and dirty-flag handling apply unchanged.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The landscape form of R.layout.layout_about_you holds the same views.
 */
public class LayoutAboutYouBindingLandImpl extends LayoutAboutYouBindingImpl {
    public LayoutAboutYouBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
