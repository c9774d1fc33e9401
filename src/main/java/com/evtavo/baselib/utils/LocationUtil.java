/*
 * Runs a nearby-device permission flow as soon as it is constructed. From Android 12 (API 31) it
 * needs Bluetooth connect and scan; below that it needs coarse and fine location. If either is
 * missing, a PermissionDialog is shown, and allowing it requests both at once. A grant, or
 * permissions already held, leads to a location-services check and then to OnBackListener.onAgree.
 * A denial the system will no longer prompt for opens the app's settings page. checkConnect shows
 * a non-cancelable dialog sending the user to location settings when location is off.
 */
package com.evtavo.baselib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renvenix.baselib.R;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.evtavo.baselib.view.MessageDialog;
import com.evtavo.baselib.view.PermissionDialog;
import com.evtavo.baselib.view.TipDialog;

public class LocationUtil {

    /**
     * Created lazily by the first init call and used by both isGranted and the permission request.
     */
    private RxPermissions mRxPermissions;


    /**
     * Built on the first checkConnect call and then reused, so its button listeners and message
     * are fixed from that first activity.
     */
    private MessageDialog dialog;

    private TipDialog tipDialog;

    /**
     * Holds the clickable link for the location dialog; it stays null if the activity was
     * finishing when the dialog was built.
     */
    private SpannableString spannableString;

    private OnCancel onCancel;

    /**
     * The whole flow runs inside the constructor, so onAgree may be called before the constructor
     * returns. An OnCancel set afterwards is only seen by callbacks that fire later, such as
     * dialog buttons.
     */
    public LocationUtil(Fragment fragment, OnBackListener onBackListener) {
        init(fragment, true, onBackListener);
    }

    public LocationUtil(Fragment fragment, boolean isBle, OnBackListener onBackListener) {
        init(fragment, true, onBackListener);
    }

    public LocationUtil(FragmentActivity activity, OnBackListener onBackListener) {
        init(activity, true, onBackListener);
    }

    public LocationUtil(FragmentActivity activity, boolean isBle, OnBackListener onBackListener) {
        init(activity, true, onBackListener);
    }

    /**
     * Returns true when at least one of the required permissions is still missing.
     */
    public boolean isGranted() {
        // Checks the same pair that getPermission requests, so the two must change together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!mRxPermissions.isGranted(
                    Manifest.permission.BLUETOOTH_CONNECT) || !mRxPermissions.isGranted(
                    Manifest.permission.BLUETOOTH_SCAN))
                return true;
        } else {
            if (!mRxPermissions.isGranted(
                    Manifest.permission.ACCESS_COARSE_LOCATION) || !mRxPermissions.isGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION))
                return true;
        }
        return false;
    }

    /**
     * Does nothing when location services are already enabled.
     */
    private void checkConnect(Activity activity) {
        if (!Tools.isLocationEnabled(activity)) {
            if (dialog == null) {
                dialog = new MessageDialog(activity);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Confirm opens the system location settings; no callback is made when the user
                // comes back.
                dialog.setAlphaOnClickListener(R.string.confirm, true, v -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivity(intent);
                    dialog.dismiss();
                });
                dialog.setBetaOnClickListener(R.string.cancel, true, view -> {
                    if (onCancel != null) onCancel.onCancel();
                    dialog.dismiss();

                });
                dialog.setMessage(activity.getString(R.string.location_open_tips));
                if (!isFinished(activity)) {
                    String content_location_open_tips = activity.getString(R.string.location_open_tips);
                    String link = activity.getString(R.string.location_open_link);
                    spannableString = new SpannableString(content_location_open_tips);
                    MyClickableSpan clickableSpan = new LocationUtil.MyClickableSpan(link, activity);
                    // The span runs from the first occurrence of the link text to the end of the
                    // message. For a message "Enable location. Open settings" and link "Open
                    // settings", it covers the last 13 characters, so the link text must be the
                    // message's tail.
                    int linkStart = content_location_open_tips.indexOf(link);
                    if (linkStart < spannableString.length())
                        spannableString.setSpan(clickableSpan, linkStart,
                                spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.showForLink(activity.getString(R.string.permission_setting), spannableString);
            }
        }
    }

    /**
     * A null context counts as finished; any other context is cast to Activity, so a non-Activity
     * context throws ClassCastException.
     */
    public static boolean isFinished(Context context) {
        if (context == null) return true;
        else return ((Activity) context).isFinishing();
    }

    /**
     * The pair chosen by API level; it must stay in step with the checks in isGranted.
     */
    private String[] getPermission() {
        String[] nearby;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            nearby = new String[2];
            nearby[0] = Manifest.permission.BLUETOOTH_CONNECT;
            nearby[1] = Manifest.permission.BLUETOOTH_SCAN;
        } else {
            nearby = new String[2];
            nearby[0] = Manifest.permission.ACCESS_COARSE_LOCATION;
            nearby[1] = Manifest.permission.ACCESS_FINE_LOCATION;
        }
        return nearby;
    }

    private void init(FragmentActivity activity, boolean isBle, OnBackListener onBackListener) {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(activity);
        }
        // isGranted returns true when a permission is missing, so this branch starts the request.
        if (isGranted()) {
            new PermissionDialog(activity, 2, new PermissionDialog.PermissionCallback() {
                @Override
                public void allow() {
                    // requestEachCombined emits one result for both permissions, so this subscriber
                    // runs once and sees granted only when every permission is held.
                    mRxPermissions.requestEachCombined(getPermission())
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    if (isBle && !Tools.isLocationEnabled(activity)) {
                                        checkConnect(activity);
                                    } else {
                                        onBackListener.onAgree();
                                    }
                                } else if (!permission.shouldShowRequestPermissionRationale) {
                                    if (onCancel != null) onCancel.onCancel();
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Builds a "package:<name>" URI so the settings screen opens
                                    // on this app.
                                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    // If no activity handles the settings intent, the exception is
                                    // printed and the flow ends without notifying the caller.
                                    try {
                                        activity.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }

                @Override
                public void cancel() {
                    if (onCancel != null) onCancel.onCancel();
                }
            }).show();
        } else {
            // With permissions already held, only the location-services check stands between the
            // caller and onAgree.
            if (isBle && !Tools.isLocationEnabled(
                    activity)) {
                checkConnect(activity);
            } else {
                onBackListener.onAgree();
            }
        }
    }

    /**
     * Same flow as the activity variant, but RxPermissions is bound to the fragment and the
     * activity is fetched from it at each step.
     */
    private void init(Fragment fragment, boolean isBle, OnBackListener onBackListener) {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(fragment);
        }
        if (isGranted()) {
            new PermissionDialog(fragment.getActivity(), 2, new PermissionDialog.PermissionCallback() {
                @Override
                public void allow() {
                    mRxPermissions.requestEachCombined(getPermission())
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    if (isBle && !Tools.isLocationEnabled(fragment.getActivity())) {
                                        checkConnect(fragment.getActivity());
                                    } else {
                                        onBackListener.onAgree();
                                    }
                                } else if (!permission.shouldShowRequestPermissionRationale) {
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    try {
                                        // Launching through the fragment throws if it is no longer
                                        // attached; the catch below swallows that case.
                                        fragment.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }

                @Override
                public void cancel() {
                }
            }).show();
        } else {
            if (isBle && !Tools.isLocationEnabled(
                    fragment.getActivity())) {
                checkConnect(fragment.getActivity());
            } else {
                onBackListener.onAgree();
            }
        }
    }


    /**
     * The listener is only stored here; it is read when a dialog button or a permission result
     * fires.
     */
    public void setOnCancel(OnCancel onCancel) {
        this.onCancel = onCancel;
    }


    /**
     * Called once the permissions are held and, when isBle is true, location services are on.
     */
    public interface OnBackListener {
        void onAgree();
    }


    /**
     * The link span used in the location dialog message.
     */
    public static class MyClickableSpan extends ClickableSpan {

        private String content;
        private Context context;

        public MyClickableSpan(String content, Context context) {
            this.content = content;
            this.context = context;
        }

        @Override
        public void onClick(@NonNull View widget) {
            //todo 需要跳转的话在这里处理
            MLog.e("weq", "跳转未处理");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Drops the default underline and uses a fixed color resource, so the link is styled
            // by color alone.
            ds.setUnderlineText(false);
            ds.setColor(context.getResources().getColor(R.color.c020202));
        }
    }

    /**
     * Called when the user cancels the location dialog. In the activity variant it is also called
     * when the user cancels the permission dialog, and before the app settings page opens.
     */
    public interface OnCancel {
        void onCancel();
    }
}
