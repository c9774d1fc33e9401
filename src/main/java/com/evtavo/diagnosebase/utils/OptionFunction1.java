/*
 * Kotlin one-argument function that, by selector, either configures an OkHttpClient.Builder or
 * handles a plate info response, returning the handler's result.
 */
package com.evtavo.diagnosebase.utils;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class OptionFunction1 implements Function1 {
   public final int selector;

   public OptionFunction1(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object argument) {
      // Zero requires an OkHttpClient.Builder argument; other values accept any object.
      if(this.selector != 0) {
         argument = DiagnoseUtils.onPlateInfoResponse(argument);
      } else {
         argument = DownloadSoftTaskListener$setOptionAndLicense$1.configureClient((OkHttpClient.Builder)argument);
      }

      return argument;
   }
}
