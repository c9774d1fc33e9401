package com.belrelix.welderen.df51.mine.scene;

import android.widget.CompoundButton;

import com.belrelix.welderen.df51.mine.databinding.SceneAccountCancellationAgreementBinding;

/**
 * Handles checked-state changes for three unrelated screens, holding an untyped target and casting
 * it according to kind before calling that screen's static handler with the button and its new
 * state.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    /**
     * Holds a binding for kind 0 and a scene for the other kinds, so the object's type must match
     * the kind.
     */
    public final Object target;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Kind 0 casts to the agreement binding, kind 1 to FeedbackSubmitScene, and every other
        // value to MineDownloadSoftScene; a mismatch throws ClassCastException when the box is
        // toggled.
        switch (this.kind) {
            case 0:
                AccountCancellationAgreementScene.setCancellationEnabled((SceneAccountCancellationAgreementBinding) this.target, buttonView, isChecked);
                break;
            case 1:
                FeedbackSubmitScene.onUploadToggled((FeedbackSubmitScene) this.target, buttonView, isChecked);
                break;
            default:
                MineDownloadSoftScene.handleSelectAllChanged((MineDownloadSoftScene) this.target, buttonView, isChecked);
        }
    }
}
