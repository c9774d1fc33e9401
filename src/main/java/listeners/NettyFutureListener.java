/*
 * Provides a Netty GenericFutureListener whose callback has an empty body, so the future passed in
 * is never read.
 */
package listeners;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public final class NettyFutureListener implements GenericFutureListener {

    // Completion is ignored.
    @Override // io.netty.util.concurrent.GenericFutureListener
    public final void operationComplete(Future future) {
    }
}
