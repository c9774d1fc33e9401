// Stand-in for EasyPermissions (pub.devrel:easypermissions, not served): the permission-result
// routing and the "permanently denied" check the battery tester's BaseActivity calls.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    /** Splits the result into granted and denied permissions and tells each receiver that listens. */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
            else denied.add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) continue;
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) callbacks.onPermissionsGranted(requestCode, granted);
            if (!denied.isEmpty()) callbacks.onPermissionsDenied(requestCode, denied);
        }
    }

    /** A permission is denied for good when it is not granted and the system no longer explains it. */
    public static boolean somePermissionPermanentlyDenied(@NonNull Activity host, @NonNull List<String> deniedPermissions) {
        for (String perm : deniedPermissions) {
            if (ActivityCompat.checkSelfPermission(host, perm) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }
}
