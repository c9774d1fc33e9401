// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: main-thread posting and the name of a
// downloaded file.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Response;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Pattern DISPOSITION = Pattern.compile("filename\\s*=\\s*\"?([^\";]+)\"?");

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The file name the server gives (Content-Disposition), else the last segment of the URL, else the time. */
    public static String getNetFileName(Response response, String url) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            Matcher m = DISPOSITION.matcher(disposition);
            if (m.find()) return m.group(1).trim();
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed != null) {
            java.util.List<String> segments = parsed.pathSegments();
            String last = segments.get(segments.size() - 1);
            if (!last.isEmpty()) return last;
        }
        return "download_" + System.currentTimeMillis();
    }
}
