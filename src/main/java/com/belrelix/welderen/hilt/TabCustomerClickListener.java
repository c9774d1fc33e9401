/*
 * Click listener for one TabCustomerScene that forwards the scene and the clicked view to one of
 * eight TabCustomerScene handlers chosen by kind, ranging from system notifications and the GPT
 * entry to likes, followers, mentions and search.
 */
package com.belrelix.welderen.hilt;

import android.view.View;

public final class TabCustomerClickListener implements View.OnClickListener {

  public final int kind;

  public final TabCustomerScene scene;

  public TabCustomerClickListener(TabCustomerScene scene, int kind) {
    this.kind = kind;
    this.scene = scene;
  }

  @Override
  public final void onClick(View view) {
    // Kinds 0 to 6 each map to one handler; 7 and any value outside that range open search.
    switch (kind) {
      case 0:
        TabCustomerScene.onSystemNotificationClick(scene, view);
        return;
      case 1:
        TabCustomerScene.onGptClick(scene, view);
        return;
      case 2:
        TabCustomerScene.onBackClick(scene, view);
        return;
      case 3:
        TabCustomerScene.onCustomerServiceClick(scene, view);
        return;
      case 4:
        TabCustomerScene.onLikesClick(scene, view);
        return;
      case 5:
        TabCustomerScene.onNewFollowersClick(scene, view);
        return;
      case 6:
        TabCustomerScene.onMentionClick(scene, view);
        return;
      default:
        TabCustomerScene.onSearchClick(scene, view);
    }
  }
}
