// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: saves the response body to
// folder/fileName (with no name: the server's or the URL's), reporting the progress.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String folder;
    private final String fileName;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileCallback(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        // Only a null fileName falls back here; OkGo's converter also does so for an empty one,
        // and gives an empty folder a default download folder.
        File dir = new File(folder);
        dir.mkdirs();
        String name = fileName != null ? fileName : HttpUtils.getNetFileName(response, response.request().url().toString());
        File file = new File(dir, name);
        Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.folder = folder;
        progress.fileName = name;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                Progress.changeProgress(progress, n, p -> handler.post(() -> downloadProgress(p)));
            }
        }
        return file;
    }
}
