package com.renvenix.diagnosemodule.utils;

import java.io.File;

/**
 * Vehicle software package folders: a package folder holds one subfolder per version ("V10.44"), and a usable version
 * folder holds the LICENSE.DAT the download writes (DownloadSoftTaskListener).
 */
public class CarSoftPackTools {

    private static final String LICENSE_FILE = "LICENSE.DAT";

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The package id the download side knows the package by. */
    public static String getDownLoadPackageID(String softPackageId) {
        return isEmpty(softPackageId) ? "" : softPackageId.trim();
    }

    /** Name of the highest version subfolder ("V10.44") of a package folder, or "" if there is none. */
    public static String getMaxVersion(String packagePath) {
        File[] dirs = isEmpty(packagePath) ? null : new File(packagePath).listFiles(File::isDirectory);
        String max = "";
        if (dirs == null) return max;
        for (File dir : dirs) {
            String name = dir.getName();
            if (isVersion(name) && (max.isEmpty() || compareVersion(name, max) > 0)) max = name;
        }
        return max;
    }

    /** The version of a path that ends in a version folder; for a package folder, its highest version. */
    public static String getVersionByPath(String softPath) {
        if (isEmpty(softPath)) return "";
        String name = new File(softPath).getName();
        return isVersion(name) ? name : getMaxVersion(softPath);
    }

    /**
     * Whether a package holds the licence file the download wrote: a version folder, or the highest version of a
     * package folder, must hold a non-empty LICENSE.DAT. Without it the package does not count as present.
     */
    public static boolean isLicenseNormalDat(String softPath) {
        if (isEmpty(softPath)) return false;
        File dir = new File(softPath);
        if (!isVersion(dir.getName())) {
            String version = getMaxVersion(softPath);
            if (version.isEmpty()) return false;
            dir = new File(dir, version);
        }
        File license = new File(dir, LICENSE_FILE);
        return license.isFile() && license.length() > 0;
    }

    private static boolean isVersion(String name) {
        return name.matches("[Vv]\\d+(\\.\\d+)*");
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.substring(1).split("\\."), y = b.substring(1).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i]) : 0, q = i < y.length ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }
}
