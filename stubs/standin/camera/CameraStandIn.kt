// Stand-in for the phone's back camera (a device): the frame its lens sees now, and its torch.
package standin.camera

import android.graphics.Bitmap

object CameraStandIn {
    /** What the back lens sees; a bound preview shows this frame. */
    @JvmField var backFrame: Bitmap? = null

    @JvmField var torchOn = false
}
