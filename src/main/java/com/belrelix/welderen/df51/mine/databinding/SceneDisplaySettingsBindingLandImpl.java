/*
 * Adds no behaviour of its own. The constructor forwards to SceneDisplaySettingsBindingImpl, so
 * this class uses that slot table, those view fields and the same dirty-flag handling.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The landscape form of R.layout.scene_display_settings holds the same views.
 */
public class SceneDisplaySettingsBindingLandImpl extends SceneDisplaySettingsBindingImpl {
    public SceneDisplaySettingsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
