package messenger;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

import message.GetQueryClassifyLevel;
import message.GetVehicleMake;

/**
 * Configures a request using a message stored as a plain object, picking one of two request setups
 * by id.
 */
public final class RequestBinder implements Function1 {
    public final int $id;
    public final Object $message;

    public RequestBinder(Object obj, int i) {
        this.$id = i;
        this.$message = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The id must match the stored message type: id 0 needs a GetQueryClassifyLevel and a
        // UrlRequest, and any other id needs a GetVehicleMake and a BodyRequest; otherwise the
        // casts throw ClassCastException.
        switch (this.$id) {
            case 0:
                return MallCommonMessenger$getQueryClassifyLevel$1.getQueryClassifyLevel$lambda$52$lambda$50$lambda$49((GetQueryClassifyLevel) this.$message, (UrlRequest) obj);
            default:
                return MallCommonMessenger$getVehicleMake$1.getVehicleMake$lambda$39((GetVehicleMake) this.$message, (BodyRequest) obj);
        }
    }
}
