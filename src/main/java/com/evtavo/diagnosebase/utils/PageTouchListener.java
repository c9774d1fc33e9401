/*
 * Stateless touch handler that passes every touch to
 * MultiPageBeanRefreshUtil.disallowParentInterceptOnTouch and returns its result.
 */
package com.evtavo.diagnosebase.utils;

import android.view.MotionEvent;
import android.view.View;

public final class PageTouchListener implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return MultiPageBeanRefreshUtil.disallowParentInterceptOnTouch(view, event);
   }
}
