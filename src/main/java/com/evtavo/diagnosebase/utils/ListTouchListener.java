/*
 * Touch handler holding a ListView and a selector; each touch is forwarded with the view and event
 * to one of two MultiPageBeanRefreshUtil intercept handlers.
 */
package com.evtavo.diagnosebase.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public final class ListTouchListener implements View.OnTouchListener {
   public final int selector;
   public final ListView listView;

   public ListTouchListener(ListView listView, int selector) {
      this.selector = selector;

      this.listView = listView;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean result;
      // Non-zero goes to disallowListViewParentIntercept and zero to disallowListParentIntercept;
      // the returned boolean tells Android whether the touch was consumed.
      if(this.selector != 0) {
         result = MultiPageBeanRefreshUtil.disallowListViewParentIntercept(this.listView, view, event);
      } else {
         result = MultiPageBeanRefreshUtil.disallowListParentIntercept(this.listView, view, event);
      }

      return result;
   }
}
