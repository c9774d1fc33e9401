/*
 * Creates CameraX's camera-device surface manager by passing the context, camera factory and
 * camera limiter unchanged to Camera2Config.b and returning its result.
 */
package app.camera;

import android.content.Context;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraXProvider implements CameraDeviceSurfaceManager.Provider {
    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context, Object cameraFactory, Set availableCamerasLimiter)
            throws InitializationException {
        // Any InitializationException from the delegate propagates to the caller.
        return Camera2Config.b(context, cameraFactory, availableCamerasLimiter);
    }

}
