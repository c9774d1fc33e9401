/*
 * Click handler that pairs a MessageDialog with a payload whose type depends on the selector, then
 * forwards both and the clicked view to a DiagnoseUtils handler.
 */
package com.evtavo.diagnosebase.utils;

import android.view.View;

import com.evtavo.diagnosebase.view.MessageDialog;

import kotlin.jvm.functions.Function0;

public final class DialogTextClickListener implements View.OnClickListener {
   public final int selector;
   public final MessageDialog dialog;

   /**
    * Must be a String when selector is 0 and a Function0 otherwise; a mismatched type throws
    * ClassCastException on click.
    */
   public final Object payload;

   public DialogTextClickListener(MessageDialog dialog, Object payload, int selector) {
      this.selector = selector;

      this.dialog = dialog;

      this.payload = payload;
   }

   @Override
   public final void onClick(View view) {
      switch(this.selector) {
      case 0: {
         String url = (String)this.payload;
         DiagnoseUtils.onDownloadTipsConfirm(this.dialog, url, view);
         break;
      }
      default: {
         Function0 callback = (Function0)this.payload;
         DiagnoseUtils.onDialogActionClick(this.dialog, callback, view);
      }
      }

   }
}
