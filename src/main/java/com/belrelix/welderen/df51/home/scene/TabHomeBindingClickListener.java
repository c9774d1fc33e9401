/*
 * Sends a click on the home tab to one of two TabHomeScene methods that take the layout binding
 * instead of the clicked view. There is no index parameter: the order of the constructor arguments
 * alone selects the handler.
 */
package com.belrelix.welderen.df51.home.scene;

import android.view.View;

import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBinding;

public final class TabHomeBindingClickListener implements View.OnClickListener {
    // Set by the chosen constructor; selects which scene handler is called.
    public final int caseIndex;
    public final LayoutTabHomeBinding binding;
    public final TabHomeScene scene;

    /**
     * Binding first, then scene, fixes index 1, so clicks go to onConnectStatusClick.
     */
    public TabHomeBindingClickListener(LayoutTabHomeBinding layoutTabHomeBinding, TabHomeScene tabHomeScene) {
        this.caseIndex = 1;
        this.binding = layoutTabHomeBinding;
        this.scene = tabHomeScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        LayoutTabHomeBinding layoutTabHomeBinding = this.binding;
        TabHomeScene tabHomeScene = this.scene;
        // The clicked view is ignored; each handler gets the stored binding.
        switch (caseIndex) {
            case 0:
                tabHomeScene.onFlashLightClick(layoutTabHomeBinding);
                return;
            default:
                tabHomeScene.onConnectStatusClick(layoutTabHomeBinding);
                return;
        }
    }

    /**
     * Scene first, then binding, fixes index 0, so clicks go to onFlashLightClick; reversing the
     * arguments silently changes the behaviour.
     */
    public TabHomeBindingClickListener(TabHomeScene tabHomeScene, LayoutTabHomeBinding layoutTabHomeBinding) {
        this.caseIndex = 0;
        this.scene = tabHomeScene;
        this.binding = layoutTabHomeBinding;
    }
}
