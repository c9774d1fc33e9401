/*
 * Static helpers that each make one framework call. These read typed Parcelable extras under
 * credential-service keys, return DateFormat.HourCycle positions, build resolve flags, cast to a
 * back callback, and register that callback with a dispatcher. Each helper only forwards its
 * arguments and keeps no state.
 */
package androidx.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.c;

public abstract class e_2 {

    /**
     * Uses the typed getParcelableExtra(String, Class), which returns null when the extra is
     * absent. The getters below follow the same pattern, each under a different key.
     */
    public static Object A(Intent intent, Class class_) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", class_);
    }

    public static Object B(Intent intent, Class class_) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_REQUEST", class_);
    }

    public static Object C(Intent intent, Class class_) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_REQUEST", class_);
    }

    public static Object D(Intent intent, Class class_) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_REQUEST", class_);
    }

    /**
     * Returns the enum's position, not an hour value. a, q, u and x give the positions of the 11,
     * 12, 23 and 24 hour cycles for comparison with another HourCycle ordinal.
     */
    public static int a() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static PackageManager.ResolveInfoFlags b() {
        // 65536 equals PackageManager.MATCH_DEFAULT_ONLY, so intent resolution with these flags
        // keeps only activities that accept the default category.
        return PackageManager.ResolveInfoFlags.of(65536);
    }

    public static OnBackInvokedCallback e(Object obj) {
        // Throws ClassCastException if obj is not an OnBackInvokedCallback. A null obj is returned
        // as null.
        return (OnBackInvokedCallback) obj;
    }

    public static Object i(Intent intent, Class class_) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", class_);
    }

    public static void n(OnBackInvokedDispatcher onBackInvokedDispatcher, c callback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is offered back
        // events ahead of callbacks registered at default priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static int q() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static Object s(Intent intent, Class class_) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", class_);
    }

    public static int u() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static Object w(Intent intent, Class class_) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", class_);
    }

    public static int x() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static Object z(Intent intent, Class class_) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", class_);
    }
}
