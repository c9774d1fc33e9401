// Stand-in for EasyPermissions' AppSettingsDialog (not served): a dialog whose positive button opens
// the app's system settings page.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    private final Builder builder;

    private AppSettingsDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Activity activity = builder.activity;
        new AlertDialog.Builder(activity)
                .setMessage(builder.rationale)
                .setPositiveButton(builder.positiveButton, (d, w) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(builder.negativeButton, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private String rationale;
        private String positiveButton = "OK";
        private String negativeButton = "Cancel";

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            this.negativeButton = text;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
