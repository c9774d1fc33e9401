/*
 * File name filter that leaves each accept decision to FeedbackTypeScene.acceptTmpFile, passing
 * the directory and the name unchanged.
 */
package com.belrelix.welderen.df51.mine.scene;

import java.io.File;
import java.io.FilenameFilter;

public final class FeedbackFileFilter implements FilenameFilter {
    public FeedbackFileFilter() {
    }

    @Override
    public final boolean accept(File file, String str) {
        return FeedbackTypeScene.acceptTmpFile(file, str);
    }
}
