// Stand-in for CameraX camera-core (not served by any registry): the options a preview is built from.
package androidx.camera.core.impl;

public final class PreviewConfig {
    public PreviewConfig(OptionsBundle options) {
    }
}
