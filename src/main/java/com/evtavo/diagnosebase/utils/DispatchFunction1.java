/*
 * Kotlin one-argument function that holds a string and a selector and, on invoke, passes the
 * string and the argument to one of three handlers, returning that handler's result.
 */
package com.evtavo.diagnosebase.utils;

import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
   public final int selector;
   public final String value;

   public DispatchFunction1(String value, int selector) {
      this.selector = selector;

      this.value = value;
   }

   @Override
   public final Object invoke(Object argument) {
      // Selector 0 expects a BodyRequest, 1 accepts any object, and any other value expects an
      // Integer argument.
      switch(this.selector) {
      case 0:
         argument = AreaUtils$getCountryList$1.buildRequest(this.value, (BodyRequest)argument);
         break;
      case 1:
         argument = DiagnoseUtils.onVinInfoResult(this.value, argument);
         break;
      default:
         argument = SampleDataStreamUtils.onUploadResult((Integer)argument, this.value);
      }

      return argument;
   }
}
