/*
 * Implements two unrelated callbacks on one class; the type the owner must have depends on which
 * callback is called, and kind matters only for the text click.
 */
package com.belrelix.welderen.basic.util;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.belrelix.welderen.basic.util.spannabletext.ITextListener;
import com.evtavo.baisc.base.core.scene.BaseScene;

public final class TextInsetListener implements ITextListener, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object owner;

    public TextInsetListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Ignores kind; the owner must be a ViewFitUtil here, or the cast throws
        // ClassCastException.
        return ViewFitUtil.applyInsets$lambda$0((ViewFitUtil) this.owner, view, windowInsetsCompat);
    }

    @Override // com.belrelix.welderen.basic.util.spannabletext.ITextListener
    public final void onClickText(String str) {
        // Here the owner must be a BaseScene; kind 0 calls the showNotConnectedDialog lambda and
        // any other kind the showNoServerLog lambda, each receiving the clicked text.
        switch (this.kind) {
            case 0:
                InfoGeneralUtil.showNotConnectedDialog$lambda$23((BaseScene) this.owner, str);
                return;
            default:
                InfoGeneralUtil.showNoServerLog$lambda$1((BaseScene) this.owner, str);
                return;
        }
    }
}
