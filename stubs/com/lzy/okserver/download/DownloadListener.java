// Stand-in for the okserver download module (com.lzy.okserver, jeasonlzy OkGo's fork as this app uses it), which no
// registry serves: hears one download task on the main thread; the task keeps one listener per tag.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class DownloadListener {
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public String getCarName() {
        return "";
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);

    public abstract void startUnZip(Progress progress);

    /** Unpacking has reached entry step of total. */
    public abstract void startProgress(Progress progress, int step, int total);

    public abstract void zipFail(Progress progress);

    public abstract void zipFinish(Progress progress);
}
