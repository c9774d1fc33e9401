/*
 * Applies one of nine configuration functions, picked by id, to an HTTP client builder or a URL
 * request and returns the result; it holds no other state.
 */
package messenger;

import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class RequestConfigurer implements Function1 {
    public final int $id;

    public RequestConfigurer(int i) {
        this.$id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only id 1 expects a UrlRequest; every other id expects an OkHttpClient.Builder, so
        // passing the wrong kind throws ClassCastException.
        switch (this.$id) {
            case 0:
                return MallCommonMessenger$getClassify$1.getClassify$lambda$10((OkHttpClient.Builder) obj);
            case 1:
                return MallCommonMessenger$getClassify$1.getClassify$lambda$13((UrlRequest) obj);
            case 2:
                return MallCommonMessenger$getGoodsList$1.getGoodsList$lambda$3((OkHttpClient.Builder) obj);
            case 3:
                return MallCommonMessenger$getGoodsListNew$1.getGoodsListNew$lambda$53((OkHttpClient.Builder) obj);
            case 4:
                return MallCommonMessenger$getQueryClassifyLevel$1.getQueryClassifyLevel$lambda$47((OkHttpClient.Builder) obj);
            case 5:
                return MallCommonMessenger$getVehicleMake$1.getVehicleMake$lambda$32((OkHttpClient.Builder) obj);
            case 6:
                return MallCommonMessenger$postClassifyGoods$1.postClassifyGoods$lambda$60((OkHttpClient.Builder) obj);
            case 7:
                // Ids 6, 7, and 8 or above all configure the client for postClassifyGoods, each
                // through a different function.
                return MallCommonMessenger$postClassifyGoods$1.postClassifyGoods$lambda$67((OkHttpClient.Builder) obj);
            default:
                return MallCommonMessenger$postClassifyGoods$1.postClassifyGoods$lambda$74((OkHttpClient.Builder) obj);
        }
    }
}
