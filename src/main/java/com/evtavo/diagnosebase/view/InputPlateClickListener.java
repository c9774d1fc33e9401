/*
 * Forwards a view click to one of three static InputPlateDialog handlers, chosen by the kind fixed
 * at construction and passing the clicked view along: 0 cancels, 1 confirms, and any other value
 * scans.
 */
package com.evtavo.diagnosebase.view;

import android.view.View;

public final class InputPlateClickListener implements View.OnClickListener {
   public final int kind;
   public final InputPlateDialog dialog;

   public InputPlateClickListener(InputPlateDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            InputPlateDialog.onCancelClick(this.dialog, view);
            break;
         case 1:
            InputPlateDialog.onConfirmClick(this.dialog, view);
            break;
         default:
            InputPlateDialog.onScanClick(this.dialog, view);
      }
   }
}
