// Stand-in for CameraX camera-core (not served by any registry): what a camera is bound for.
package androidx.camera.core;

public abstract class UseCase {
}
