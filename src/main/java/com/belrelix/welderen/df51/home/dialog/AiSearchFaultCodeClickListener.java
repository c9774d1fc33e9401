/*
 * Forwards a click to the like or dislike handler of an AiSearchForFaultCodeDialog, together with
 * six views captured when the listener was built. The index fixed at construction is the only
 * thing that picks the path. Both handlers get the same two image, text and layout groups in the
 * same order, followed by the clicked view.
 */
package com.belrelix.welderen.df51.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AiSearchFaultCodeClickListener implements View.OnClickListener {
    // Selects which of the dialog's handlers this listener forwards to.
    public final int caseIndex;
    /**
     * Dialog whose handlers receive each click; it is not checked for null, so a null dialog fails
     * only when a click arrives.
     */
    public final AiSearchForFaultCodeDialog dialog;
    public final ImageView firstImage;
    public final TextView firstText;
    public final ImageView secondImage;
    public final TextView secondText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    /**
     * The views are stored under first and second names and passed on in that exact order, so
     * swapping imageView and imageView2 here swaps them at the handler as well.
     */
    public AiSearchFaultCodeClickListener(AiSearchForFaultCodeDialog aiSearchForFaultCodeDialog, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, LinearLayout linearLayout, LinearLayout linearLayout2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = aiSearchForFaultCodeDialog;
        this.firstImage = imageView;
        this.firstText = textView;
        this.secondImage = imageView2;
        this.secondText = textView2;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        LinearLayout secondLayout = this.secondLayout;
        LinearLayout firstLayout = this.firstLayout;
        // Index 0 reaches onLikeClick; any other value, negative ones included, reaches
        // onDislikeClick with identical arguments.
        switch (caseIndex) {
            case 0:
                this.dialog.onLikeClick(this.firstImage, this.firstText, this.secondImage, this.secondText, firstLayout, secondLayout, view);
                return;
            default:
                this.dialog.onDislikeClick(this.firstImage, this.firstText, this.secondImage, this.secondText, firstLayout, secondLayout, view);
                return;
        }
    }
}
