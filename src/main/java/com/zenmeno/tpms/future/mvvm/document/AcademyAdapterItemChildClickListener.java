/*
 * Routes item-child clicks from a BaseQuickAdapter to one of two static handlers chosen by the
 * action code. The handler gets the stored AcademyAdapter and target, plus the clicked adapter,
 * view and position.
 */
package com.zenmeno.tpms.future.mvvm.document;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.zenmeno.tpms.adapter.AcademyAdapter;

public final class AcademyAdapterItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  public final int action;
  public final AcademyAdapter adapter;
  /**
   * Typed as Object because its real type depends on action: a DocumentActivity for 0 and a
   * RepairDocumentationFragment otherwise. If the two disagree, the cast in onItemClick throws
   * ClassCastException.
   */
  public final Object target;

  @Override
  public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    switch (this.action) {
      case 0:
        DocumentActivity.onItemChildClicked(this.adapter, (DocumentActivity) this.target, baseQuickAdapter, view, i);
        return;
      default:
        RepairDocumentationFragment.onDownloadClick(this.adapter, (RepairDocumentationFragment) this.target, baseQuickAdapter, view, i);
        return;
    }
  }

  public AcademyAdapterItemChildClickListener(AcademyAdapter academyAdapter, Object obj, int i) {
    this.action = i;
    this.adapter = academyAdapter;
    this.target = obj;
  }
}
