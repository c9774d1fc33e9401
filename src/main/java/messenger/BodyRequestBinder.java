/*
 * Applies one of three setup functions to a body request, passing along the classify-goods message
 * captured at construction; the id picks the function.
 */
package messenger;

import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

import message.PostClassifyGoods;

public final class BodyRequestBinder implements Function1 {
    public final int $id;
    public final PostClassifyGoods $message;

    public BodyRequestBinder(PostClassifyGoods postClassifyGoods, int i) {
        this.$id = i;
        this.$message = postClassifyGoods;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 and 1 have their own cases; id 2 and any other id use the lambda$71 branch. The
        // argument must be a BodyRequest, or the cast throws ClassCastException.
        switch (this.$id) {
            case 0:
                return MallCommonMessenger$postClassifyGoods$1.postClassifyGoods$lambda$82$lambda$77$lambda$76(this.$message, (BodyRequest) obj);
            case 1:
                return MallCommonMessenger$postClassifyGoods$1.postClassifyGoods$lambda$82$lambda$79$lambda$78(this.$message, (BodyRequest) obj);
            default:
                return MallCommonMessenger$postClassifyGoods$1.postClassifyGoods$lambda$82$lambda$71$lambda$70(this.$message, (BodyRequest) obj);
        }
    }
}
