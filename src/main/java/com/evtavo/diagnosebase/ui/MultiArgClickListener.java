/*
 * Builds click listeners that need two captured values besides the view, such as a bean and its
 * fragment, or a fragment and a scan result. Both values are stored as Object and cast per case,
 * so their order matters: some cases expect the fragment first and others second.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;
import android.widget.EditText;

import com.drake.brv.BindingAdapter;
import com.evtavo.baisc.entity.DriverBuyBean;

import java.util.List;

public final class MultiArgClickListener implements View.OnClickListener {
   public final int id;
   /**
    * For ids 0 to 2 this holds the data item and second holds the fragment; for id 3 and above it
    * holds the fragment.
    */
   public final Object first;
   public final Object second;

   public MultiArgClickListener(Object first, Object second, int id) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            BaseAutoDiagnoseFragment.onFirstBuyConfirmClick((DriverBuyBean)this.first, (BaseAutoDiagnoseFragment)this.second, view);
            return;
         case 1:
            ChooseFileFragment.onChooseFileClick((BindingAdapter.BindingViewHolder)this.first, (ChooseFileFragment)this.second, view);
            return;
         case 2:
            DiagnoseHistoryFragment.onDeleteConfirmed((List)this.first, (DiagnoseHistoryFragment)this.second, view);
            return;
         case 3:
            InputKeyWindowsFragment.onEditTextClickToggleSoftInput((InputKeyWindowsFragment)this.first, (EditText)this.second, view);
            return;
         case 4:
            SystemStatusCodeFragment.onScanResultClick((SystemStatusCodeFragment)this.first, (SystemStatusCodeFragment.ScanResult)this.second, view);
            return;
         default:
            // Any id above 4 expects a ScanResultFailed in second, so a ScanResult there fails the
            // cast.
            SystemStatusCodeFragment.onScanFailedClick((SystemStatusCodeFragment)this.first, (SystemStatusCodeFragment.ScanResultFailed)this.second, view);
      }
   }
}
