/*
 * Click handler that captures a page component bean, a node position and a selector, and on click
 * forwards them with the view to one of three MultiTreesUtil node handlers.
 */
package com.evtavo.diagnosebase.utils;

import android.view.View;

import com.renvenix.diagnosemodule.bean.MultiPageCompData.BasicPageCompBean;

public final class TreeClickListener implements View.OnClickListener {
   public final BasicPageCompBean bean;
   public final int position;
   public final int selector;

   public TreeClickListener(BasicPageCompBean bean, int position, int selector) {
      this.selector = selector;

      this.bean = bean;

      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // 0 selects, 1 activates, and any other value goes to the help-selection handler.
      switch(this.selector) {
      case 0:
         MultiTreesUtil.onNodeSelected(this.bean, this.position, view);
         break;
      case 1:
         MultiTreesUtil.onNodeActivated(this.bean, this.position, view);
         break;
      default:
         MultiTreesUtil.onNodeSelectedForHelp(this.bean, this.position, view);
      }

   }
}
