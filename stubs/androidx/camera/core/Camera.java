// Stand-in for CameraX camera-core (not served by any registry): a camera bound to a lifecycle.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
