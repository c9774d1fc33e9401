package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The landscape form of R.layout.scene_account_cancellation_get_verify_code holds the same views.
 */
public class SceneAccountCancellationGetVerifyCodeBindingLandImpl extends SceneAccountCancellationGetVerifyCodeBindingImpl {
    public SceneAccountCancellationGetVerifyCodeBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
