/*
 * Logs the main thread's stack when a single message takes longer than 500 ms to handle. start
 * installs a Printer on the main Looper; each dispatch-start line schedules a stack dump 500 ms
 * later on a background thread, and the matching finish line cancels it, so the dump runs only if
 * the message is still being handled.
 */
package com.belrelix.welderen.basic.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Printer;

public class MainThreadHoldTimeUtil {
   public static void start() {
      // setMessageLogging replaces any printer already set on the main looper, which prints one
      // line before and one after each message it dispatches.
      Looper.getMainLooper().setMessageLogging(new Printer() {
         private static final String END = "<<<<< Finished";
         private static final String START = ">>>>> Dispatching";


         @Override
         public void println(String message) {
            if(message.startsWith(">>>>> Dispatching")) {
               LogMonitor.getInstance().startMonitor();
            }

            if(message.startsWith("<<<<< Finished")) {
               LogMonitor.getInstance().removeMonitor();
            }

         }
      });
   }

   public static final class LogMonitor {
      private static final String TAG = "LogMonitor";
      private static final long TIME_BLOCK = 500L;
      /**
       * One shared Runnable, so removeCallbacks in removeMonitor cancels exactly what startMonitor
       * posted.
       */
      private static Runnable mLogRunnable = () -> {
         dumpMainThreadStack();
      };
      /**
       * Created when the class loads, which also starts its HandlerThread; nothing here quits that
       * thread.
       */
      private static LogMonitor sInstance = new LogMonitor();
      private Handler mIoHandler;


      private LogMonitor() {
         HandlerThread thread = new HandlerThread("LogMonitor");
         thread.start();
         this.mIoHandler = new Handler(thread.getLooper());
      }

      private static void dumpMainThreadStack() {
         StringBuilder builder = new StringBuilder();
         // Read from the background thread while the main thread may still be busy, so the trace
         // shows where it is at that moment.
         StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
         int length = stackTrace.length;

         for(int i = 0; i < length; ++i) {
            StackTraceElement element = stackTrace[i];
            builder.append(element.toString());
            builder.append("\n");
         }

         Log.e("LogMonitor", "holdtime : " + builder);
      }

      public static MainThreadHoldTimeUtil.LogMonitor getInstance() {
         return sInstance;
      }

      public void removeMonitor() {
         this.mIoHandler.removeCallbacks(mLogRunnable);
      }

      public void startMonitor() {
         this.mIoHandler.postDelayed(mLogRunnable, 500L);
      }
   }
}
