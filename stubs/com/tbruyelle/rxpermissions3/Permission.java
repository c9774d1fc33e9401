// Stand-in for RxPermissions 3 (com.github.tbruyelle:rxpermissions, not served): one permission's result.
package com.tbruyelle.rxpermissions3;

/**
 * Holds one permission result; unlike RxPermissions, it lacks equals and hashCode.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
