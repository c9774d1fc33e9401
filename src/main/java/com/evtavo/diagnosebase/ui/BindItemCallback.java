/*
 * Adapts a single-argument Kotlin function to one of twelve static callbacks spread over several
 * screens, with the id picking the callback and the stored target supplying its owner. The target
 * is kept as Object, so each case casts both it and the argument to the types that callback needs.
 * A mismatch between id and target type fails with ClassCastException only when the function is
 * invoked. The callback's return value is passed straight back to the caller.
 */
package com.evtavo.diagnosebase.ui;

import android.widget.TextView;

import com.drake.brv.BindingAdapter;
import com.drake.net.request.BodyRequest;
import com.evtavo.diagnosebase.view.InputPlateDialog;
import com.evtavo.diagnosebase.view.widgets.keyboard.Key;

import kotlin.jvm.functions.Function1;

public final class BindItemCallback implements Function1 {
   public final int id;
   /**
    * Usually a fragment or scene, but for id 10 it must be a BindingAdapter, and for the default
    * case a TextView.
    */
   public final Object target;

   public BindItemCallback(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.id) {
         case 0:
            return BluetoothFirmwareFixScene$uiOTAProgressUpdate$1$1$1.configureLogRequest((BluetoothFirmwareFixScene)this.target, (BodyRequest)arg);
         case 1:
            return AutoDiagnoseFragment.onSoftPackageSelected((AutoDiagnoseFragment)this.target, (String)arg);
         case 2:
            return AutoDiagnoseResultFragment.onResultItemClick((AutoDiagnoseResultFragment)this.target, arg);
         case 3:
            return ChooseFileFragment.bindFileItem((ChooseFileFragment)this.target, (BindingAdapter.BindingViewHolder)arg);
         case 4:
            return DiagnoseHistoryFragment.bindRecordItem((DiagnoseHistoryFragment)this.target, (BindingAdapter.BindingViewHolder)arg);
         case 5:
            return EmissionCheckResultFragment.onPlateScanChosen((EmissionCheckResultFragment)this.target, (InputPlateDialog)arg);
         case 6:
            return IMReadinessFragment.onUrlReceived((IMReadinessFragment)this.target, (String)arg);
         case 7:
            return InputKeyWindowsFragment.onSpecialKeyPressed((InputKeyWindowsFragment)this.target, (Key)arg);
         case 8:
            return MulitInputFragment.bindItemView((MulitInputFragment)this.target, (BindingAdapter.BindingViewHolder)arg);
         case 9:
            return QuickCheckPrintFragment.bindScanItem((QuickCheckPrintFragment)this.target, (BindingAdapter.BindingViewHolder)arg);
         case 10:
            return QuickScanFragment.onBindScanResult((BindingAdapter)this.target, (BindingAdapter.BindingViewHolder)arg);
         default:
            // Any id above 10, or a negative one, ends here and passes the string together with
            // the stored TextView.
            return VehiclesInfoFragment.setViewText((TextView)this.target, (String)arg);
      }
   }
}
