// Stand-in for androidx.camera:camera-core's SurfaceCombination (not served): an ordered list of SurfaceConfigs;
// only what unnamed/MiscHelpers calls.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceCombination {

    private final List<SurfaceConfig> surfaceConfigList = new ArrayList<>();

    public boolean addSurfaceConfig(SurfaceConfig surfaceConfig) {
        return surfaceConfigList.add(surfaceConfig);
    }

    public List<SurfaceConfig> getSurfaceConfigList() {
        return surfaceConfigList;
    }
}
