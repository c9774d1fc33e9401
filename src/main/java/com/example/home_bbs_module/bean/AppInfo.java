/*
 * Holds one app's package name, launch class name, display name and icon as a plain mutable
 * record. The getters and setters read and write the four private fields directly, with no checks
 * and no copies, so callers fill it either through the four-argument constructor or one field at a
 * time.
 */
package com.example.home_bbs_module.bean;

import android.graphics.drawable.Drawable;

public class AppInfo {

    // app包名
    private String pkgName;

    // app启动类名
    private String launchClassName;

    // app名称
    private String appName;

    // app图标
    private Drawable appIcon;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getLaunchClassName() {
        return launchClassName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLaunchClassName(String launchClassName) {
        this.launchClassName = launchClassName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
    /**
     * Leaves every field null until its setter runs.
     */
    public AppInfo() {
    }

    public AppInfo(String pkgName, String launchClassName, String appName, Drawable appIcon) {
        this.pkgName = pkgName;
        this.launchClassName = launchClassName;
        this.appName = appName;
        this.appIcon = appIcon;
    }
}
