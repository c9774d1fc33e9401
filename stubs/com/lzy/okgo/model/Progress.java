// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: the state of one transfer.
package com.lzy.okgo.model;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** Done part of the transfer, 0 to 1. */
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    /** Bytes a second over the last refresh interval. */
    public long speed;
    public volatile int status = NONE;
    public Throwable exception;
    /** The request a download task runs. */
    public transient Request<?, ? extends Request> request;

    private transient long lastRefreshTime = SystemClock.elapsedRealtime();
    private transient long bytesSinceRefresh;

    public interface Action {
        void call(Progress progress);
    }

    /** Adds writeSize bytes and calls action at most once every OkGo.REFRESH_TIME ms, and at the end. */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        progress.currentSize += writeSize;
        progress.bytesSinceRefresh += writeSize;
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - progress.lastRefreshTime;
        boolean done = progress.totalSize > 0 && progress.currentSize >= progress.totalSize;
        if (elapsed >= OkGo.REFRESH_TIME || done) {
            if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1f / progress.totalSize;
            progress.speed = elapsed > 0 ? progress.bytesSinceRefresh * 1000 / elapsed : progress.bytesSinceRefresh;
            progress.lastRefreshTime = now;
            progress.bytesSinceRefresh = 0;
            if (action != null) action.call(progress);
        }
        return progress;
    }
}
