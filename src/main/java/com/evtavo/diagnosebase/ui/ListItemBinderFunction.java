/*
 * Provides two-argument functions for building the lists of the environmental-protection, history
 * record, sample data stream and OBFCM screens. The id picks one of eleven static helpers. Some
 * take a BindingAdapter and its RecyclerView to set up a list, while others take an item and an
 * Integer and return that item's layout. No owner is held, since each helper is reached statically
 * and gets all it needs from the two arguments.
 */
package com.evtavo.diagnosebase.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.AbbreviationBean;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_DataStreamBean;
import com.drake.brv.BindingAdapter;
import com.evtavo.diagnosebase.bean.OBFCMInfo;

import kotlin.jvm.functions.Function2;

public final class ListItemBinderFunction implements Function2 {
   /**
    * Ids 0 to 9 are explicit, and any other value runs OBFCMFragment.setupAdapter.
    */
   public final int id;

   public ListItemBinderFunction(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.id) {
         case 0:
            return EnvironmentalProtectionDataFragment.setupFreezeList((BindingAdapter)first, (RecyclerView)second);
         case 1:
            return EnvironmentalProtectionDataFragment.getIuprItemLayout((AbbreviationBean)first, (Integer)second);
         case 2:
            return EnvironmentalProtectionDataFragment.getFreezeItemLayout((EP_DataStreamBean)first, (Integer)second);
         case 3:
            return EnvironmentalProtectionDataFragment.setupIuprList((BindingAdapter)first, (RecyclerView)second);
         case 4:
            return EnvironmentalProtectionDataFragment.getReadyStatusItemLayout((AbbreviationBean)first, (Integer)second);
         case 5:
            return EnvironmentalProtectionDataFragment.getDtcItemLayout((BasicFaultCodeBean)first, (Integer)second);
         case 6:
            // This helper takes its arguments in the reverse order, Integer then String, so the
            // cast values are swapped for the call.
            String text = (String)first;
            return EnvironmentalProtectionDataFragment.getFunctionItemLayout((Integer)second, text);
         case 7:
            return HistoryRecordFragment.setupDtcList((BindingAdapter)first, (RecyclerView)second);
         case 8:
            return ModifySampleDataStreamFragment.setupAdapter((BindingAdapter)first, (RecyclerView)second);
         case 9:
            return OBFCMFragment.getItemLayout((OBFCMInfo.OBFCMData)first, (Integer)second);
         default:
            return OBFCMFragment.setupAdapter((BindingAdapter)first, (RecyclerView)second);
      }
   }
}
