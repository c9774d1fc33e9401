/*
 * Click handler that holds a MessageDialog and a selector, and on click forwards the dialog and
 * clicked view to one of two DiagnoseUtils handlers.
 */
package com.evtavo.diagnosebase.utils;

import android.view.View;

import com.evtavo.diagnosebase.view.MessageDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
   public final int selector;
   public final MessageDialog dialog;

   public DialogButtonClickListener(MessageDialog dialog, int selector) {
      this.selector = selector;

      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Only 0 picks the cancel handler; every other value falls to the upgrade handler.
      switch(this.selector) {
      case 0:
         DiagnoseUtils.onDownloadTipsCancel(this.dialog, view);
         break;
      default:
         DiagnoseUtils.onSoftPackUpgradeClick(this.dialog, view);
      }

   }
}
