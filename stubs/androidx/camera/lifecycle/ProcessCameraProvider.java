// Stand-in for CameraX camera-lifecycle (not served by any registry): binds the camera (standin.camera.CameraStandIn)
// to a lifecycle owner and feeds its frame to the bound previews.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import standin.camera.CameraStandIn;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
            @Override public boolean cancel(boolean mayInterrupt) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return true; }
            @Override public ProcessCameraProvider get() { return INSTANCE; }
            @Override public ProcessCameraProvider get(long timeout, TimeUnit unit) { return INSTANCE; }
        };
    }

    /**
     * Ignores owner and selector; each preview with a surface provider gets one frame now, whereas
     * CameraX binds the selected camera and streams while the owner is started.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview && ((Preview) useCase).getSurfaceProvider() != null) {
                ((Preview) useCase).getSurfaceProvider().onFrame(CameraStandIn.backFrame);
            }
        }
        return () -> torch -> CameraStandIn.torchOn = torch;
    }
}
