/*
 * A FileFilter that accepts a file exactly when CarIconUtils.isIniFile returns true for it.
 */
package com.evtavo.baisc.utils;

import java.io.File;
import java.io.FileFilter;

public final class CarIconFileFilter implements FileFilter {
   @Override
    public final boolean accept(File file) {
       return CarIconUtils.isIniFile(file);
    }
}
