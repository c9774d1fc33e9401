/*
 * Forwards focus changes of input fields to handlers on InputKeyWindowsFragment or
 * AutoDiagnoseFragment, chosen by id.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

import com.evtavo.diagnosebase.basic.ui.BaseScene;

public final class FocusChangeListener implements View.OnFocusChangeListener {
   public final int id;
   /**
    * Typed as BaseScene so that one field can hold either fragment; ids 0 to 2 need an
    * InputKeyWindowsFragment and any other id needs an AutoDiagnoseFragment.
    */
   public final BaseScene scene;

   public FocusChangeListener(BaseScene scene, int id) {
      this.id = id;
      this.scene = scene;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.id) {
         case 0:
            InputKeyWindowsFragment.onVinFocusShowKeyboard((InputKeyWindowsFragment)this.scene, view, hasFocus);
            return;
         case 1:
            InputKeyWindowsFragment.onTextFocusHideSoftInput((InputKeyWindowsFragment)this.scene, view, hasFocus);
            return;
         case 2:
            InputKeyWindowsFragment.onIpFocusHideSoftInput((InputKeyWindowsFragment)this.scene, view, hasFocus);
            return;
         default:
            AutoDiagnoseFragment.onVinFocusChange((AutoDiagnoseFragment)this.scene, view, hasFocus);
      }
   }
}
