/*
 * Listener implementing two interfaces for several scenes, keeping the scene as the common
 * MvvmScene type and casting it to the concrete scene on each call. Item clicks are routed by kind
 * to DisplaySettingsScene, HelpSearchScene, MineDynamicListScene, MineLikedScene or MyDeviceScene,
 * while MNPasswordEditText text changes go to AccountCancellationGetVerifyCodeScene.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;
import com.evtavo.baisc.widget.MNPasswordEditText;

public final class MultiSceneItemListener implements MNPasswordEditText.OnTextChangeListener, OnItemClickListener {
    public final int kind;
    public final MvvmScene scene;

    public MultiSceneItemListener(MvvmScene mvvmScene, int i) {
        this.kind = i;
        this.scene = mvvmScene;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // There is no case 0: kind 0, like any value outside 1 to 4, reaches MyDeviceScene, and
        // the cast fails unless the scene is a MyDeviceScene.
        switch (this.kind) {
            case 1:
                DisplaySettingsScene.onCertificationItemClick((DisplaySettingsScene) this.scene, baseQuickAdapter, view, i);
                return;
            case 2:
                HelpSearchScene.onFaqItemClick((HelpSearchScene) this.scene, baseQuickAdapter, view, i);
                return;
            case 3:
                MineDynamicListScene.onDynamicItemClick((MineDynamicListScene) this.scene, baseQuickAdapter, view, i);
                return;
            case 4:
                MineLikedScene.onLikedItemClick((MineLikedScene) this.scene, baseQuickAdapter, view, i);
                return;
            default:
                MyDeviceScene.onDeviceItemClick((MyDeviceScene) this.scene, baseQuickAdapter, view, i);
                return;
        }
    }

    /**
     * Ignores kind, so this path works only when the stored scene is an
     * AccountCancellationGetVerifyCodeScene; the text and flag pass through as received.
     */
    @Override
    public void onTextChange(String str, boolean z) {
        AccountCancellationGetVerifyCodeScene.onVerifyCodeInputChanged((AccountCancellationGetVerifyCodeScene) this.scene, str, z);
    }
}
