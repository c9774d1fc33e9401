/*
 * Resolves a default for the share-element flag from a bit mask, then forwards the fragment swap
 * to the given callback.
 */
package app.fragment;

import android.os.Bundle;

import com.bytedance.scene.Scene;
import com.evtavo.diagnosebase.listenter.DiagnoseCallback;

public abstract class DiagnoseCallbackDefaults {

    public static void deleteAndAddFragmentWithDefaults(DiagnoseCallback $this, Scene fragment, Bundle bundle, boolean isReplace, boolean shareElement, int $default, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteAndAddFragment");
        }
        // Bit value 8 in the mask selects the default false. For example, a mask of 8 ignores a
        // passed true, while a mask of 0 keeps it.
        boolean effectiveShareElement = ($default & 8) != 0 ? false : shareElement;
        $this.deleteAndAddFragment(fragment, bundle, isReplace, effectiveShareElement);
    }
}
