// Stand-in for the okserver download module (com.lzy.okserver, jeasonlzy OkGo's fork as this app uses it), which no
// registry serves: the download tasks of this run, by tag, and the pool they run on.
package com.lzy.okserver;

import android.text.TextUtils;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;

public class OkDownload {
    private static final OkDownload instance = new OkDownload();

    private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();
    /** At most three downloads run at once; the others wait. */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static OkDownload getInstance() {
        return instance;
    }

    /** A GET of the url, or null when the url is empty or not http(s). */
    public static GetRequest<File> getRequest(String url) {
        if (TextUtils.isEmpty(url) || HttpUrl.parse(url) == null) return null;
        return new GetRequest<>(url);
    }

    /** The task of this tag, made with the request when there is none yet. */
    public static DownloadTask request(String tag, Request<?, ? extends Request> request) {
        DownloadTask task = instance.taskMap.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
            instance.taskMap.put(tag, task);
        }
        return task;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public boolean hasTask(String tag) {
        return taskMap.containsKey(tag);
    }

    public void removeTask(String tag) {
        taskMap.remove(tag);
    }
}
