package com.belrelix.welderen.df51.mine.scene;

import com.youth.banner.listener.OnBannerListener;

/**
 * Handles taps on the shop scene's banners, forwarding the tapped item's data and position to one
 * of two handlers chosen by kind.
 */
public final class ShopBannerListener implements OnBannerListener {
    public final int kind;

    public final ShopScene scene;

    public ShopBannerListener(ShopScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        // Kind 0 goes to the hot-banner handler; every other kind goes to the general banner
        // handler.
        switch (this.kind) {
            case 0:
                ShopScene.onHotBannerItemClick(this.scene, data, position);
                break;
            default:
                ShopScene.onBannerItemClick(this.scene, data, position);
        }
    }
}
