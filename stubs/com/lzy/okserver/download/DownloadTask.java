// Stand-in for the okserver download module (com.lzy.okserver, jeasonlzy OkGo's fork as this app uses it), which no
// registry serves: one download over OkGo's OkHttp client into folder/fileName, resumed by a Range request after a
// pause; with needUnzip, the finished package is unpacked by ZipDecode. Listeners hear each step on the main thread.
// Status: Progress.NONE..FINISH (0-5), then 7 unpacking, 8 unpacked, 9 unpacking failed.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.ZipDecode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final int UNZIPPING = 7;
    private static final int UNZIP_FINISH = 8;
    private static final int UNZIP_ERROR = 9;

    public final Progress progress = new Progress();
    private final Map<Object, DownloadListener> listeners = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean needUnzip;
    private String sn = "";
    private String version = "";
    private String softPackId = "";
    private Object extra1;
    private Object extra2;

    /**
     * okserver sets the folder to OkDownload's download folder here and, for an empty fileName,
     * takes the name from the response; in this stub both stay unset, and download() then fails on
     * new File with null, ending in onError.
     */
    public DownloadTask(String tag, Request<?, ? extends Request> request) {
        progress.tag = tag;
        progress.request = request;
        progress.url = request.getUrl();
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask sn(String sn) {
        this.sn = sn;
        return this;
    }

    public DownloadTask needUnzip(boolean needUnzip) {
        this.needUnzip = needUnzip;
        return this;
    }

    public DownloadTask version(String version) {
        this.version = version;
        return this;
    }

    public DownloadTask softPackId(String softPackId) {
        this.softPackId = softPackId;
        return this;
    }

    public DownloadTask extra1(Object extra1) {
        this.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Object extra2) {
        this.extra2 = extra2;
        return this;
    }

    /** Adds the listener, in place of one registered before under the same tag. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null && listener.tag != null) listeners.put(listener.tag, listener);
        return this;
    }

    /** Keeps the task in OkDownload's table (for this run of the app). */
    public DownloadTask save() {
        // okserver also writes the progress to its download database, which keeps tasks across
        // restarts; this stub only puts the task in OkDownload's memory table.
        OkDownload.request((String) progress.tag, progress.request);
        return this;
    }

    /** Queues the download, unless it is queued, running, or downloaded and unpacking. */
    public synchronized void start() {
        int s = progress.status;
        // okserver's start() throws when save() was not called first, and on FINISH posts onFinish
        // again if the file is whole, onError if not; this stub checks neither and simply returns.
        if (s == Progress.WAITING || s == Progress.LOADING || s == Progress.FINISH || s == UNZIPPING) return;
        progress.status = Progress.WAITING;
        progress.exception = null;
        post(l -> l.onStart(progress));
        OkDownload.getInstance().executor.execute(this);
    }

    /** Stops the transfer; start() goes on from the bytes already saved. */
    public synchronized void pause() {
        if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) return;
        progress.status = Progress.PAUSE;
        progress.speed = 0;
        post(l -> l.onProgress(progress));
    }

    /** Drops what was saved and downloads from the start. */
    public void restart() {
        pause();
        reset();
        start();
    }

    /** Stops the task, deletes its partial file and takes it out of OkDownload. */
    public void remove() {
        pause();
        OkDownload.getInstance().removeTask((String) progress.tag);
        reset();
        post(l -> l.onRemove(progress));
    }

    private synchronized void reset() {
        if (progress.filePath != null) new File(progress.filePath).delete();
        progress.status = Progress.NONE;
        progress.currentSize = 0;
        progress.totalSize = -1;
        progress.fraction = 0;
        progress.speed = 0;
        progress.exception = null;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (progress.status != Progress.WAITING) return;
            progress.status = Progress.LOADING;
        }
        File file;
        try {
            file = download();
        } catch (Throwable e) {
            synchronized (this) {
                if (progress.status != Progress.LOADING) return;
                progress.status = Progress.ERROR;
                progress.exception = e;
                progress.speed = 0;
            }
            post(l -> l.onError(progress));
            return;
        }
        if (file == null) return;
        progress.status = Progress.FINISH;
        progress.fraction = 1f;
        CountDownLatch delivered = new CountDownLatch(1);
        handler.post(() -> {
            for (DownloadListener l : listeners.values()) l.onFinish(file, progress);
            delivered.countDown();
        });
        if (!needUnzip) return;
        try {
            // the listeners have the whole file before it is unpacked (ZipDecode deletes it)
            delivered.await();
            unzip(file);
        } catch (Throwable e) {
            progress.status = UNZIP_ERROR;
            progress.exception = e;
            post(l -> l.zipFail(progress));
        }
    }

    /** The downloaded file, or null when paused or removed on the way. */
    private File download() throws IOException {
        File dir = new File(progress.folder);
        dir.mkdirs();
        File file = new File(dir, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        long from = file.exists() && file.length() == progress.currentSize ? progress.currentSize : 0;
        okhttp3.Request.Builder b = progress.request.buildRequest().newBuilder();
        if (from > 0) b.header("Range", "bytes=" + from + "-");
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(b.build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            ResponseBody body = response.body();
            if (body == null) throw new IOException("no body");
            boolean append = from > 0 && response.code() == 206;
            progress.currentSize = append ? from : 0;
            progress.totalSize = body.contentLength() < 0 ? -1 : progress.currentSize + body.contentLength();
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (progress.status != Progress.LOADING) return null;
                    out.write(buffer, 0, n);
                    Progress.changeProgress(progress, n, p -> post(l -> l.onProgress(p)));
                }
            }
        }
        return progress.status == Progress.LOADING ? file : null;
    }

    private void unzip(File file) {
        new ZipDecode(version, sn, file.getName(), file.getAbsolutePath(), softPackId).unzip(new ZipDecode.ZipListener() {
            @Override
            public void startUnZip() {
                progress.status = UNZIPPING;
                post(l -> l.startUnZip(progress));
            }

            @Override
            public void zipProgress(int step, int total) {
                post(l -> l.startProgress(progress, step, total));
            }

            @Override
            public void zipUnfinish() {
            }

            @Override
            public void unzipSucess() {
                progress.status = UNZIP_FINISH;
                post(l -> l.zipFinish(progress));
            }

            @Override
            public void unzipFail(Throwable error) {
                progress.status = UNZIP_ERROR;
                progress.exception = error;
                post(l -> l.zipFail(progress));
            }
        });
    }

    private interface Call {
        void on(DownloadListener listener);
    }

    private void post(Call call) {
        handler.post(() -> {
            for (DownloadListener l : listeners.values()) call.on(l);
        });
    }
}
