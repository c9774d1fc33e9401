/*
 * Gives the landscape form of the layout its own binding class, reusing
 * ItemSocialMediaBindingImpl's empty id table and rebinding unchanged.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The landscape form of R.layout.item_social_media holds the same views.
 */
public class ItemSocialMediaBindingLandImpl extends ItemSocialMediaBindingImpl {
    /**
     * Delegates straight to the parent, so mapping and the first rebind happen there.
     */
    public ItemSocialMediaBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
