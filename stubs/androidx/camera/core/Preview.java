// Stand-in for CameraX camera-core (not served by any registry): the preview use case, which hands each
// frame of the bound camera to its surface provider.
package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.camera.core.impl.PreviewConfig;

public final class Preview extends UseCase {
    /** Shows the frames of the camera (PreviewView is one). */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public static Builder fromConfig(PreviewConfig config) {
            return new Builder();
        }

        public Preview build() {
            return new Preview();
        }
    }
}
