/*
 * Routes a callback that takes a scope and a throwable to one of the static finally handlers on
 * PublishMessenger. The handler is chosen by the kind code fixed at construction.
 */
package com.example.home_bbs_module.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class PublishErrorHandler implements Function2 {
   
   public final int kind;
   public final PublishMessenger messenger;

   public PublishErrorHandler(PublishMessenger messenger, int kind) {
      this.kind = kind;
      this.messenger = messenger;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Kind 0 runs the user-operation check handler and kind 1 the edit-post handler. Kind 2 or
      // any other value falls to the plain post handler, and both arguments are cast unchecked.
      switch (kind){
         case 0:return PublishMessenger.onUserOperationCheckFinally(this.messenger, (AndroidScope)p1, (Throwable)p2);
         case 1:return PublishMessenger.onPostDynamicForEditFinally(this.messenger, (AndroidScope)p1, (Throwable)p2);
         case 2:default:return PublishMessenger.onPostDynamicFinally(this.messenger, (AndroidScope)p1, (Throwable)p2);
      }
   }
}
