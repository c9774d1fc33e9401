/*
 * Each download runs a blocking OkHttp call on a thread of its own. It streams the body into
 * mission.getFile() through an 8192-byte buffer and reports back through the mission's onProgress,
 * onFinished and onError. Each call starts a new thread, so several missions run side by side.
 */
package com.renlaria.downloader.impl;

import com.renlaria.downloader.core.Downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a DownloadMission over HTTP on its own thread into the mission's folder, reporting
 * progress with the speed in KB/s; a failed request or write reports an error (code -1 for an I/O
 * failure, else the HTTP status).
 */
public class MissionDownloader implements Downloader<DownloadMission> {

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public void download(DownloadMission mission) {
        new Thread(() -> run(mission), "MissionDownloader").start();
    }

    private void run(DownloadMission mission) {
        Request request = new Request.Builder().url(mission.getUrl()).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                mission.onError(response.code(), response.message());
                return;
            }
            File file = mission.getFile();
            // The folder is created first because FileOutputStream cannot open a file in a missing
            // directory.
            file.getParentFile().mkdirs();
            long total = body.contentLength();
            long done = 0;
            long start = System.currentTimeMillis();
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The elapsed time is at least 1 ms, so the first chunk never divides by zero.
                    // For example, 2,048,000 bytes in 1000 ms gives 2048000*1000/1024/1000 =
                    // 2000KB/s.
                    long ms = Math.max(1, System.currentTimeMillis() - start);
                    mission.onProgress(done, total, (done * 1000 / 1024 / ms) + "KB/s");
                }
            }
            mission.onFinished();
        } catch (Exception e) {
            // I/O and runtime failures, including those thrown inside the write loop, are reported
            // as code -1 with the exception's message.
            mission.onError(-1, e.getMessage());
        }
    }
}
