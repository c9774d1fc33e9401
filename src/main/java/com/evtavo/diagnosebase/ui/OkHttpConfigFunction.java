/*
 * Collects single-argument configuration callbacks that go well beyond OkHttp. Two tune an
 * OkHttpClient.Builder, several style list dividers through DefaultDecoration, some bind list
 * rows, and two take a plate dialog or a print preview Intent. No owner is captured, so each
 * static helper works only from its argument and returns its result directly.
 */
package com.evtavo.diagnosebase.ui;

import android.content.Intent;

import com.drake.brv.BindingAdapter;
import com.drake.brv.DefaultDecoration;
import com.evtavo.diagnosebase.view.InputPlateDialog;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class OkHttpConfigFunction implements Function1 {
   /**
    * Ids 0 to 12 map to the listed helpers and every other id runs OBFCMFragment.configureDivider;
    * the argument must match the type each case casts to.
    */
   public final int id;

   public OkHttpConfigFunction(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.id) {
         case 0:
            return BluetoothFirmwareFixScene$uiOTAProgressUpdate$1$1$1.configureLogClient((OkHttpClient.Builder)arg);
         case 1:
            return FirmwareFixScene$startDownload$1.configureDownloadClient((OkHttpClient.Builder)arg);
         case 2:
            return DiagnoseHistoryFragment.setupDateDivider((DefaultDecoration)arg);
         case 3:
            return EmissionCheckResultFragment.onPlateDialogCancel((InputPlateDialog)arg);
         case 4:
            return EnvironmentalProtectionDataFragment.freezeDividerDecor((DefaultDecoration)arg);
         case 5:
            return EnvironmentalProtectionDataFragment.bindIuprItem((BindingAdapter.BindingViewHolder)arg);
         case 6:
            return EnvironmentalProtectionDataFragment.iuprDividerDecor((DefaultDecoration)arg);
         case 7:
            return EnvironmentalProtectionDataFragment.readyStatusDividerDecor((DefaultDecoration)arg);
         case 8:
            return EnvironmentalProtectionDataFragment.bindFreezeItem((BindingAdapter.BindingViewHolder)arg);
         case 9:
            return EnvironmentalProtectionDataFragment.dtcDividerDecor((DefaultDecoration)arg);
         case 10:
            // Calls a static method of a nested type with the Intent alone, without any fragment
            // instance.
            return HistoryRecordFragment.HistoryRecordFragmentEvent.onPrintPreviewResult((Intent)arg);
         case 11:
            return ModifySampleDataStreamFragment.bindDataStreamItem((BindingAdapter.BindingViewHolder)arg);
         case 12:
            return OBFCMFragment.bindItemText((BindingAdapter.BindingViewHolder)arg);
         default:
            return OBFCMFragment.configureDivider((DefaultDecoration)arg);
      }
   }
}
