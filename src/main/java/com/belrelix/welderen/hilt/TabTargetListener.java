/*
 * Holds one untyped target and serves two roles: as a list item click listener the target must be
 * a TabCustomerScene, and as a Task success listener it must be a RequestFunction.
 */
package com.belrelix.welderen.hilt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TabTargetListener implements
    OnItemClickListener,
    OnSuccessListener {

  public final Object target;

  public TabTargetListener(Object target) {
    this.target = target;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The adapter, view and position are passed on unchanged.
    TabCustomerScene.onConversationItemClick((TabCustomerScene) target, adapter, view, position);
  }

  @Override
  public void onSuccess(Object result) {
    // The success result is forwarded uncast alongside the target.
    MainActivity.invokeFirebaseCallback((RequestFunction) target, result);
  }
}
