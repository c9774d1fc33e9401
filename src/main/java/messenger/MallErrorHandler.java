/*
 * Receives a scope and a throwable as plain objects, casts them, and hands them with the stored
 * messenger to one messenger callback.
 */
package messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

/** Routes a scope error to the matching handler of the messenger, selected by id. */
public final class MallErrorHandler implements Function2 {
    public final int $id;
    public final MallCommonMessenger this$0;

    public MallErrorHandler(MallCommonMessenger mallCommonMessenger, int i) {
        this.$id = i;
        this.this$0 = mallCommonMessenger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object androidScope, Object throwable) {
        // The casts run before the switch, so a wrong argument type throws ClassCastException
        // whatever the id.
        int i = this.$id;
        AndroidScope scopeUnwrapped = (AndroidScope) androidScope;
        Throwable unwrapped = (Throwable) throwable;
        // Id 2 goes to a finally handler rather than an error handler. Ids 5 and above, and
        // negative ids, reach onGetVehicleMakeError.
        switch (i) {
            case 0:
                return MallCommonMessenger.onGetGoodsListNewError(this.this$0, scopeUnwrapped, unwrapped);
            case 1:
                return MallCommonMessenger.onPostClassifyGoodsError(this.this$0, scopeUnwrapped, unwrapped);
            case 2:
                return MallCommonMessenger.onPostClassifyGoodsFinally(this.this$0, scopeUnwrapped, unwrapped);
            case 3:
                return MallCommonMessenger.onGetQueryClassifyLevelError(this.this$0, scopeUnwrapped, unwrapped);
            case 4:
                return MallCommonMessenger.onGetClassifyError(this.this$0, scopeUnwrapped, unwrapped);
            default:
                return MallCommonMessenger.onGetVehicleMakeError(this.this$0, scopeUnwrapped, unwrapped);
        }
    }
}
