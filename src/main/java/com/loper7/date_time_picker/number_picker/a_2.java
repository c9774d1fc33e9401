/*
 * Static helpers that each wrap one platform or java.time call. They set TextView auto-sizing,
 * build two notification channels, register a receiver with the exported flag, query a
 * ContentResolver with a Bundle of query arguments, test the sign of a Duration, and give two
 * fixed times of day. The methods share no state and can be called in any order. Most call APIs
 * found only on newer platform levels, so callers must check the level first.
 */
package com.loper7.date_time_picker.number_picker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalTime;

public abstract class a_2 {

    public static void v(TextView view) {
        view.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    public static void w(TextView view, int maxTextSize) {
        // Sizes run from 1 dp up to maxTextSize dp in 1 dp steps; for maxTextSize 18 the text may
        // shrink to any whole size from 1 to 18 dp.
        view.setAutoSizeTextTypeUniformWithConfiguration(1, maxTextSize, 1, TypedValue.COMPLEX_UNIT_DIP);
    }

    public static NotificationChannel b() {
        return new NotificationChannel("channel_id", "my_channel", NotificationManager.IMPORTANCE_NONE);
    }
    public static NotificationChannel B() {
        return new NotificationChannel("think_im_notification", "think im channel.", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void u(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static Cursor c(ContentResolver contentResolver, Uri uri) {
        // A null projection asks for every column, and a null Bundle applies no selection or sort
        // arguments.
        return contentResolver.query(uri, null, null, null);
    }

    public static Cursor d(ContentResolver contentResolver, Uri uri, Bundle bundle) {
        return contentResolver.query(uri, null, bundle, null);
    }

    public static Cursor e(ContentResolver contentResolver, Uri uri, String[] projection, Bundle bundle) {
        return contentResolver.query(uri, projection, bundle, null);
    }

    public static Cursor f(ContentResolver contentResolver, Bundle bundle) {
        return contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, bundle, null);
    }
    public static int a(Duration duration) {
        // Only the sign of the result counts: negative for a negative duration, zero for
        // Duration.ZERO, positive otherwise.
        return duration.compareTo(Duration.ZERO);
    }

    public static LocalTime p() {
        return LocalTime.of(8, 30);
    }

    public static LocalTime C() {
        return LocalTime.of(20, 0);
    }

    public static void x(NumberPicker picker) {
        picker.setFocusable(View.FOCUSABLE);

    }
}
