/*
 * Touch handler whose selector decides how the untyped target is read: as an ExpandableListView
 * for the parent-intercept handler, or as a BasicPageCompBean for the button-press handler.
 */
package com.evtavo.diagnosebase.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.renvenix.diagnosemodule.bean.MultiPageCompData.BasicPageCompBean;

public final class ExpandableTouchListener implements View.OnTouchListener {
   public final int selector;
   public final Object target;

   public ExpandableTouchListener(Object target, int selector) {
      this.selector = selector;

      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean result;
      // Zero selects the ExpandableListView path and any other value the bean path; the handler's
      // boolean becomes the touch-consumed result.
      if(this.selector != 0) {
         result = MultiPageBeanRefreshUtil.updateButtonPressStatus((BasicPageCompBean)this.target, view, event);
      } else {
         result = MultiPageBeanRefreshUtil.disallowExpandableParentIntercept((ExpandableListView)this.target, view, event);
      }

      return result;
   }
}
