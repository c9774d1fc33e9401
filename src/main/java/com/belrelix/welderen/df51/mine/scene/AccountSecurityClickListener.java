/*
 * Routes a click to one of two static handlers on AccountSecutiryScene. The handler is chosen by
 * the kind fixed at construction, and it receives the scene and the clicked view.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class AccountSecurityClickListener implements View.OnClickListener {

  public final int kind;
  public final AccountSecutiryScene scene;

  public AccountSecurityClickListener(AccountSecutiryScene accountSecutiryScene, int kind) {
    this.kind = kind;
    this.scene = accountSecutiryScene;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        AccountSecutiryScene.bindViews$lambda$0(this.scene, v);
        break;
      // Every kind other than 0, not just 1, lands here.
      default:
        AccountSecutiryScene.bindViews$lambda$1(this.scene, v);
        break;
    }
  }
}
