/*
 * Delivers IME editor actions from a text field to the handler of the owning scene, chosen by id.
 */
package com.evtavo.diagnosebase.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evtavo.diagnosebase.basic.ui.BaseScene;

public final class EditorActionListener implements TextView.OnEditorActionListener {
   public final int id;
   public final BaseScene scene;

   public EditorActionListener(BaseScene scene, int id) {
      this.id = id;
      this.scene = scene;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      switch (this.id) {
         case 0:
            return AutoDiagnoseFragment.onVinEditorAction((AutoDiagnoseFragment)this.scene, view, actionId, event);
         default:
            // Every id other than 0 assumes the scene is an InputKeyWindowsFragment.
            return InputKeyWindowsFragment.onEditorDoneAction((InputKeyWindowsFragment)this.scene, view, actionId, event);
      }
   }
}
