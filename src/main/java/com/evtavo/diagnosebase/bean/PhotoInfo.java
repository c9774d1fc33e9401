/*
 * A selectable photo record with id, file path, size, checked flag and time, serializable with
 * Java serialization.
 */
package com.evtavo.diagnosebase.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private int photoId;
    private String photoPath;
    private int width;
    private int height;
    private boolean checked;
    private String time;

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "PhotoInfo{" +
                "photoId=" + photoId +
                ", photoPath='" + photoPath + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", checked=" + checked +
                ", time='" + time + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is the photo path alone: two instances with different ids, sizes or checked
        // flags are equal if their paths match, and TextUtils.equals treats two null paths as
        // equal. List contains and remove therefore find a photo by its path.
        if (obj == null || !(obj instanceof PhotoInfo)) return false;
        return TextUtils.equals(((PhotoInfo) obj).getPhotoPath(), getPhotoPath());
    }

    @Override
    public int hashCode() {
        // Hashes the same path that equals compares, giving 0 for null, so hashed collections
        // agree with equals; changing photoPath while the object is a HashSet member or HashMap
        // key leaves it filed under the old hash.
        return photoPath == null ? 0 : photoPath.hashCode();
    }
}
