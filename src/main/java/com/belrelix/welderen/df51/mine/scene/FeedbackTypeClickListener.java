/*
 * Click listener shared by two screens: kinds 0 to 2 call the three FeedbackTypeScene type click
 * handlers, and any other kind calls the more-button handler of MyDeviceScene's adapter. The scene
 * and the three generic fields are cast to the types each branch needs, so the constructor
 * arguments must match the kind.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.df51.mine.databinding.LayoutFeedbackTypeBinding;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;
import com.evtavo.baisc.db.entity.DeviceListEntity;

public final class FeedbackTypeClickListener implements View.OnClickListener {
    // Selects which scene handler this listener forwards to
    public final int kind;
    public final MvvmScene scene;
    /**
     * For kinds 0 to 2 this must be a LayoutFeedbackTypeBinding and the next two fields Drawables.
     * For other kinds it must be a DeviceListEntity, followed by an ImageView and a
     * BaseViewHolder, or onClick throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public FeedbackTypeClickListener(MvvmScene mvvmScene, Object obj, Object obj2, Object obj3, int i) {
        kind = i;
        this.scene = mvvmScene;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FeedbackTypeScene.onType1Click((FeedbackTypeScene) this.scene, (LayoutFeedbackTypeBinding) this.first, (Drawable) this.second, (Drawable) this.third, view);
                return;
            case 1:
                FeedbackTypeScene.onType2Click((FeedbackTypeScene) this.scene, (LayoutFeedbackTypeBinding) this.first, (Drawable) this.second, (Drawable) this.third, view);
                return;
            case 2:
                FeedbackTypeScene.onType3Click((FeedbackTypeScene) this.scene, (LayoutFeedbackTypeBinding) this.first, (Drawable) this.second, (Drawable) this.third, view);
                return;
            default:
                MyDeviceScene.MyDeviceAdapter.onMoreClick((MyDeviceScene) this.scene, (DeviceListEntity) this.first, (ImageView) this.second, (BaseViewHolder) this.third, view);
                return;
        }
    }
}
