/*
 * Gives view clicks to static handlers of several screens that need only the clicked view and no
 * screen instance, so one id-only listener covers eleven handlers across seven classes.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {
   public final int id;

   public ViewClickDispatcher(int id) {
      this.id = id;
   }

   @Override
   public final void onClick(View view) {
      // For example, id 5 runs onClearDtcConfirm and id 6 runs onClearDtcCancel, while any id
      // above 9 or below 0 reaches QuickScanEvent.onStopScanClick.
      switch (this.id) {
         case 0:
            AutoDiagnoseFragment.ignoreDialogClick(view);
            return;
         case 1:
            BaseAutoDiagnoseFragment.ignoreEmptyClick(view);
            return;
         case 2:
            BaseAutoDiagnoseFragment.onNoVinClick(view);
            return;
         case 3:
            BaseAutoDiagnoseFragment.onVinDecodeFailClick(view);
            return;
         case 4:
            DiagnoseHistoryFragment.onDeleteTipDismissed(view);
            return;
         case 5:
            EnvironmentalProtectionDataFragment.onClearDtcConfirm(view);
            return;
         case 6:
            EnvironmentalProtectionDataFragment.onClearDtcCancel(view);
            return;
         case 7:
            FirmwareFixScene.onCloseClick(view);
            return;
         case 8:
            IMReadinessFragment.onToolbarLeftClick(view);
            return;
         case 9:
            IMReadinessFragment.onTitleBackClick(view);
            return;
         default:
            QuickScanFragment.QuickScanEvent.onStopScanClick(view);
      }
   }
}
