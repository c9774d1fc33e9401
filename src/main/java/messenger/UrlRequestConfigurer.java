/*
 * Sets up a URL request with a URL captured at construction, using the getGoodsList function for
 * id 0 and the getGoodsListNew function for any other id.
 */
package messenger;

import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

public final class UrlRequestConfigurer implements Function1 {
    public final int $id;
    public final String $requestUrl;

    public UrlRequestConfigurer(String str, int i) {
        this.$id = i;
        this.$requestUrl = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return MallCommonMessenger$getGoodsList$1.getGoodsList$lambda$5(this.$requestUrl, (UrlRequest) obj);
            default:
                return MallCommonMessenger$getGoodsListNew$1.getGoodsListNew$lambda$54(this.$requestUrl, (UrlRequest) obj);
        }
    }
}
