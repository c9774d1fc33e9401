/*
 * Applies one of two timeout configurations to an OkHttpClient.Builder, chosen by the fixed index,
 * and returns the static method's result as the function's value.
 */
package com.belrelix.welderen.dashboard;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderConfigurer implements Function1 {
   public final int index;

   public OkHttpBuilderConfigurer(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object argument) {
      int index = this.index;
      // The argument must be an OkHttpClient.Builder, or this cast throws ClassCastException.
      OkHttpClient.Builder it = (OkHttpClient.Builder)argument;
      switch(index) {
      case 0:
         return DashboardScene$get$3.configureGetTimeouts(it);
      default:
         return DashboardScene$post$2.configurePostTimeouts(it);
      }
   }
}
