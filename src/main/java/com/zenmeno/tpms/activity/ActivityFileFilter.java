/*
 * Filters files for a java.io.File listing with one of three checks, chosen once by the
 * constructor argument and kept in type.
 */
package com.zenmeno.tpms.activity;

import com.evtavo.baseres.util.FileUtil;

import java.io.File;
import java.io.FileFilter;

public final class ActivityFileFilter implements FileFilter {
    public final int type;

    public ActivityFileFilter(int i) {
        this.type = i;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        // Codes 0 and 1 use checks on UserInfoActivity; any other value, negatives included, falls
        // through to FileUtil.isTempFile.
        switch (this.type) {
            case 0:
                return UserInfoActivity.isAvatarFile(file);
            case 1:
                return UserInfoActivity.isTempFile(file);
            default:
                return FileUtil.isTempFile(file);
        }
    }
}
