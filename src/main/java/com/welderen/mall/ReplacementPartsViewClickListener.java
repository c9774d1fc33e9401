/*
 * Forwards a click to one of two ReplacementPartsScene handlers with a stored text view, scene and
 * image view. There is no type parameter: the constructor used fixes the type, so callers pick the
 * handler by argument order alone.
 */
package com.welderen.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ReplacementPartsViewClickListener implements View.OnClickListener {

    // Selects which scene handler the click is forwarded to; set by the constructor used
    public final int type;

    public final TextView textView;

    public final ReplacementPartsScene scene;

    public final ImageView imageView;

    /**
     * Putting the text view first selects type 1, the vehicle filter reset.
     */
    public ReplacementPartsViewClickListener(TextView textView, ReplacementPartsScene replacementPartsScene, ImageView imageView) {
        this.type = 1;
        this.textView = textView;
        this.scene = replacementPartsScene;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ReplacementPartsScene.openVehicleSelect(this.textView, this.scene, this.imageView, view);
                return;
            default:
                ReplacementPartsScene.resetVehicleFilter(this.textView, this.scene, this.imageView, view);
                return;
        }
    }

    /**
     * Putting the scene first selects type 0, which opens vehicle selection; the handler still
     * receives the text view before the scene.
     */
    public ReplacementPartsViewClickListener(ReplacementPartsScene replacementPartsScene, TextView textView, ImageView imageView) {
        this.type = 0;
        this.scene = replacementPartsScene;
        this.textView = textView;
        this.imageView = imageView;
    }
}
