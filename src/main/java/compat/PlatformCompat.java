/*
 * One-line static wrappers around framework calls on web settings, colors, notification channels,
 * job scheduling, camera output setup, activity launch options and configuration. Each method
 * forwards its arguments and keeps no state of its own.
 */
package compat;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.IBinder;
import android.util.Size;
import android.webkit.WebSettings;


public abstract class PlatformCompat {

    public static void disableSafeBrowsing(WebSettings webSettings){
        webSettings.setSafeBrowsingEnabled(false);
    }

    public static float getRed(Color color){
        // Component 0 is read in the Color's own color space. This gives red only when that space
        // uses the RGB model. getGreen reads component 1 under the same rule.
        return color.getComponent(0);
    }
    public static float getGreen(Color color){
        return color.getComponent(1);

    }

    public static NotificationChannel createNotificationChannel(String id, String name){
        // The channel takes IMPORTANCE_DEFAULT. It has no effect until it is registered through
        // NotificationManager.createNotificationChannel.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static JobWorkItem createJobWorkItem(Intent workIntent) {
        return new JobWorkItem(workIntent);
    }
    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }
    public static OutputConfiguration createOutputConfiguration(Size imageDimension, Class klass) {
        // Builds a surface-less configuration for a stream of the given size, whose surface is
        // supplied later for the given consumer class.
        return new OutputConfiguration(imageDimension, klass);
    }
    public static IBinder getBinder(JobServiceEngine jobServiceEngine){
        return jobServiceEngine.getBinder();
    }
    public static void setLaunchDisplayId(ActivityOptions activityOptions, int displayId) {
        activityOptions.setLaunchDisplayId(displayId);
    }
    public static void setChannelId(Notification.Builder builder, String id){
        // The id must match a channel already registered with the NotificationManager for the
        // notification to be posted.
        builder.setChannelId(id);
    }
    public static void enqueueWorkItem(JobScheduler js, JobInfo jobInfo, JobWorkItem work) {
        // Adds work to the job described by jobInfo. The item is later delivered to the job
        // service through its JobServiceEngine binder.
        js.enqueue(jobInfo, work);
    }
    public static void setColorMode(Configuration configuration, int colorMode){
        // Writes the field directly with no check, so the caller must pass a valid combination of
        // Configuration COLOR_MODE flags.
        configuration.colorMode = colorMode;
    }
}
