/*
 * Builds share-target entries. It queries every activity that accepts ACTION_SEND for any MIME
 * type, then keeps only those whose package is in a fixed comma-separated list of social and
 * messaging apps. Each match becomes an AppInfo holding its package, activity class, label and
 * icon.
 */
package com.example.home_bbs_module.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.example.home_bbs_module.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareUtil {
    /**
     * The list is split on commas and compared by exact equality, so entries must have no spaces
     * and must be full package names.
     */
    private static String softList =
            "com.instagram.android,com.zhiliaoapp.musically,com.twitter.android" +
                    ",com.linkedin.android,com.snapchat.android,com.google.android.youtube,com.pinterest," +
                    "com.reddit.frontpage,com.whatsapp,com.facebook.katana,org.telegram.messenger,org.thoughtcrime.securesms," +
                    "com.tencent.mm,com.viber.voip,com.discord,com.microsoft.teams";

    public static ArrayList<AppInfo> getShareAppList(Context context, Intent intent) {
        ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfo = getShareApps(context);
        if (resInfo == null) {
            return null;
        }
        String[] packages = softList.split(",");
        // An app with several send activities gives one AppInfo per activity, and the output
        // follows the resolver's order, not the list's.
        for (ResolveInfo info : resInfo) {
            for (int i = 0; i < packages.length; i++) {
                if (packages[i].equals(info.activityInfo.packageName.toString())) {
                    AppInfo share = new AppInfo();
                    share.setPkgName(info.activityInfo.packageName);
                    share.setLaunchClassName(info.activityInfo.name);
                    share.setAppName(info.loadLabel(pm).toString());
                    share.setAppIcon(info.loadIcon(pm));
                    appList.add(share);
                }
            }
        }
        return appList;
    }


    /**
     * 获取可以分享的应用列表
     * @return List<ResolveInfo>
     */
    public static List<ResolveInfo> getShareApps(Context context) {
        List<ResolveInfo> mApps = new ArrayList<ResolveInfo>();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("*/*");
        PackageManager pManager = context.getPackageManager();
        mApps = pManager.queryIntentActivities(intent, 0);
        return mApps;
    }

}
