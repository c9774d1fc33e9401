/*
 * Lets one object serve as both item and item-child click listener for a MyVehicleScene adapter.
 * It forwards the adapter, view and position to the matching static scene handler.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class VehicleItemClickListener implements OnItemClickListener, OnItemChildClickListener {

  public final MyVehicleScene scene;

  public VehicleItemClickListener(MyVehicleScene myVehicleScene) {
    this.scene = myVehicleScene;
  }

  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    MyVehicleScene.onVehicleItemClick(this.scene, adapter, view, position);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // Child clicks use a separate handler, onVehicleItemChildClick, not the whole-item one.
    MyVehicleScene.onVehicleItemChildClick(this.scene, adapter, view, position);
  }
}
