/*
 * Click handler that captures a group position, its parent view and the expanded state at
 * creation, and passes them with the clicked view to toggleGroupExpansion.
 */
package com.evtavo.diagnosebase.utils;

import android.view.View;
import android.view.ViewGroup;

public final class ExpandGroupClickListener implements View.OnClickListener {
   /**
    * Fixed at construction, so it reflects the state when the listener was built, not at click
    * time.
    */
   public final boolean expanded;
   public final int groupPosition;
   public final ViewGroup parent;

   public ExpandGroupClickListener(int groupPosition, ViewGroup parent, boolean expanded) {
      this.expanded = expanded;

      this.parent = parent;

      this.groupPosition = groupPosition;
   }

   @Override
   public final void onClick(View view) {
      MultiPageBeanRefreshUtil.MultiPageExpandableListAdapter.toggleGroupExpansion(this.expanded, this.parent, this.groupPosition, view);
   }
}
