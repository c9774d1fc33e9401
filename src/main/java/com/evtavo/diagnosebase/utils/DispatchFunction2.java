/*
 * Kotlin two-argument function whose selector picks between reporting a download error and
 * comparing two SampleDSFileInfo objects, returning the chosen call's result.
 */
package com.evtavo.diagnosebase.utils;

import com.drake.net.scope.AndroidScope;
import com.evtavo.diagnosebase.bean.SampleDSFileInfo;

import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
   public final int selector;

   public DispatchFunction2(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Any non-zero selector casts both arguments to SampleDSFileInfo; zero expects an
      // AndroidScope and a Throwable.
      if(this.selector != 0) {
         first = SampleDataStreamUtils.compareFileInfo((SampleDSFileInfo)first, (SampleDSFileInfo)second);
      } else {
         first = DownloadSoftTaskListener.onDownloadError((AndroidScope)first, (Throwable)second);
      }

      return first;
   }
}
