/*
 * Adapts a two-argument callback by casting its arguments to AndroidScope and Throwable, passing
 * them to CommunityAgreementDialog.onAgreementError and returning its result.
 */
package unnamed;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class CatchHandler implements Function2 {
    @Override
    public final Object invoke(Object scope, Object error) {
        return CommunityAgreementDialog.onAgreementError((AndroidScope) scope, (Throwable) error);
    }
}
