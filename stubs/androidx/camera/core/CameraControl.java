// Stand-in for CameraX camera-core (not served by any registry): the control of a bound camera.
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);
}
