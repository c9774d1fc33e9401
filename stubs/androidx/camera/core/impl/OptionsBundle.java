// Stand-in for CameraX camera-core (not served by any registry): a use case's options (none are read here).
package androidx.camera.core.impl;

public final class OptionsBundle {
    public static OptionsBundle emptyBundle() {
        return new OptionsBundle();
    }
}
