/*
 * Kotlin no-argument function that returns whatever
 * DownloadSoftTaskListener.provideSoftPackageDao() yields at each invoke.
 */
package com.evtavo.diagnosebase.utils;

import kotlin.jvm.functions.Function0;

public final class DownloadTaskFunction0 implements Function0 {
   @Override
   public final Object invoke() {
      return DownloadSoftTaskListener.provideSoftPackageDao();
   }
}
