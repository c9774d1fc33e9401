/*
 * Routes clicks in HistoryRecordFragment to the quick-enter or the print listener of its
 * HistoryRecordFragmentEvent.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

public final class HistoryRecordClickListener implements View.OnClickListener {
   public final int id;
   public final HistoryRecordFragment fragment;

   public HistoryRecordClickListener(HistoryRecordFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            // A new inner event object is made on every click, and its listener is fetched and
            // invoked at once, so nothing is kept between clicks.
            this.fragment.new HistoryRecordFragmentEvent().getQuickEnterClick().onClick(view);
            return;
         default:
            this.fragment.new HistoryRecordFragmentEvent().getPrintClick().onClick(view);
      }
   }
}
