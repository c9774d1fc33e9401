/*
 * Click listener that hands a view click to TpmsAcademyActivity, passing the clicked view along.
 * Action 0 opens the online academy and any other action opens the local academy.
 */
package com.zenmeno.tpms.future.mvvm.document;

import android.view.View;

public final class TpmsAcademyClickListener implements View.OnClickListener {
  public final int action;
  public final TpmsAcademyActivity activity;

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        TpmsAcademyActivity.openOnlineAcademy(this.activity, view);
        return;
      default:
        TpmsAcademyActivity.openLocalAcademy(this.activity, view);
        return;
    }
  }

  public TpmsAcademyClickListener(TpmsAcademyActivity tpmsAcademyActivity, int i) {
    this.action = i;
    this.activity = tpmsAcademyActivity;
  }
}
