/*
 * Routes item clicks from a BaseQuickAdapter to one of two static RepairDocumentationFragment
 * handlers. Action 0 selects the download-item handler and any other code selects the
 * document-item handler.
 */
package com.zenmeno.tpms.future.mvvm.document;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.zenmeno.tpms.adapter.AcademyAdapter;

public final class AcademyAdapterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final int action;
  public final AcademyAdapter adapter;
  public final RepairDocumentationFragment fragment;

  @Override
  public final void onClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    // Each handler receives the adapter and fragment captured at construction, together with the
    // adapter, view and position that the click supplies.
    switch (this.action) {
      case 0:
        RepairDocumentationFragment.onDownloadItemClick(this.adapter, this.fragment, baseQuickAdapter, view, i);
        return;
      default:
        RepairDocumentationFragment.onDocumentItemClick(this.adapter, this.fragment, baseQuickAdapter, view, i);
        return;
    }
  }

  public AcademyAdapterItemClickListener(AcademyAdapter academyAdapter, RepairDocumentationFragment repairDocumentationFragment, int i) {
    this.action = i;
    this.adapter = academyAdapter;
    this.fragment = repairDocumentationFragment;
  }
}
