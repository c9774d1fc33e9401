// Stand-in for androidx.camera:camera-core's SurfaceConfig (not served): the one surface of a camera stream
// combination, a type and a size; only what unnamed/MiscHelpers calls.
package androidx.camera.core.impl;

public final class SurfaceConfig {

    public enum ConfigType { PRIV, YUV, JPEG, RAW }

    public enum ConfigSize { VGA, PREVIEW, RECORD, MAXIMUM, NOT_SUPPORT }

    private final ConfigType configType;
    private final ConfigSize configSize;

    private SurfaceConfig(ConfigType configType, ConfigSize configSize) {
        this.configType = configType;
        this.configSize = configSize;
    }

    public static SurfaceConfig create(ConfigType configType, ConfigSize configSize) {
        return new SurfaceConfig(configType, configSize);
    }

    public ConfigType getConfigType() {
        return configType;
    }

    public ConfigSize getConfigSize() {
        return configSize;
    }
}
