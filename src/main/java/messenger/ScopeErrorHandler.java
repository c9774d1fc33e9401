/*
 * Forwards a scope error to the static goods-list error handler; unlike the id-based handlers, it
 * has no id and holds no messenger.
 */
package messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class ScopeErrorHandler implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object context, Object throwable) {
        return MallCommonMessenger.onGetGoodsListError((AndroidScope) context, (Throwable) throwable);
    }
}
