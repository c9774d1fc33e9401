/*
 * Adapts a one-argument callback receiving a BodyRequest into a call that builds a post request
 * from the stored message and messenger. The kind code selects the builder.
 */
package com.example.home_bbs_module.messenger;

import com.drake.net.request.BodyRequest;
import com.example.home_bbs_module.message.PostDynamic;
import com.example.home_bbs_module.message.PostDynamicForEdit;

import kotlin.jvm.functions.Function1;

public final class PublishRequestHandler implements Function1 {

   public final int kind;
   public final Object message;
   public final PublishMessenger messenger;

   public PublishRequestHandler(Object message, PublishMessenger messenger, int kind) {
      this.kind = kind;
      this.message = message;
      this.messenger = messenger;
   }

   @Override
   public final Object invoke(Object p1) {
      // Kind 0 requires message to be a PostDynamic, and every other kind casts it to
      // PostDynamicForEdit. A mismatched message therefore throws ClassCastException only when
      // invoked.
      switch (kind){
         case 0:return PublishMessenger$postDynamic$1.buildPostRequest((PostDynamic)this.message, this.messenger, (BodyRequest)p1);
         default:return PublishMessenger$postDynamicForEdit$1.buildPostRequest((PostDynamicForEdit)this.message, this.messenger, (BodyRequest)p1);
      }
   }
}
