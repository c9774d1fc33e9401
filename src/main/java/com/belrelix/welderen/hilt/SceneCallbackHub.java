/*
 * One class acts as scene Creator, Task completion listener and default refresh header and footer
 * creator. Only call reads kind; the other three methods forward their arguments to MainActivity
 * or App statics.
 */
package com.belrelix.welderen.hilt;

import android.content.Context;

import com.bytedance.scene.group.Creator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.welderen.mall.TabMallHomeScene;

// Shared callback object; kind selects which scene the creator builds.
public final class SceneCallbackHub implements
    Creator,
    OnCompleteListener,
    DefaultRefreshHeaderCreator,
    DefaultRefreshFooterCreator {

  /**
   * Read only by call; the listener and refresh creator methods ignore it.
   */
  public final int kind;

  public SceneCallbackHub(int kind) {
    this.kind = kind;
  }

  @Override
  public Object call() {
    // Kind 3 yields a new TabMallHomeScene; any other value yields a TabCustomerScene from
    // newInstance with the argument 999.
    if (kind != 3) {
      return TabCustomerScene.Companion.newInstance(999);
    } else {
      return new TabMallHomeScene();
    }
  }

  @Override
  public void onComplete(Task task) {
    MainActivity.handleFirebaseTokenTask(task);
  }

  @Override
  public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
    return App.createRefreshFooter(context, refreshLayout);
  }

  @Override
  public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
    return App.createRefreshHeader(context, refreshLayout);
  }
}
