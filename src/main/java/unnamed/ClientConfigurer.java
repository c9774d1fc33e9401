/*
 * Function1 that casts its argument to OkHttpClient.Builder, hands it to configureClient on
 * CommunityAgreementDialog$getAgreement$1 and returns that result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class ClientConfigurer implements Function1 {
    @Override
    public final Object invoke(Object builder) {
        return CommunityAgreementDialog$getAgreement$1.configureClient((OkHttpClient.Builder)builder);
    }
}
