/*
 * Turns an HTTP response into a zip file on disk, then unpacks it into a target directory and
 * reports to a ZipFileCallback. convertResponse picks the folder and name, then streams the body
 * to the file while posting download progress. After that it starts extraction, whose progress,
 * success and failure are posted on the UI thread. setCallback supplies the listener that receives
 * all these notifications.
 */
package com.lzy.okserver.callback;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;
import com.evtavo.baisc.BaseApplication;
import com.evtavo.baisc.utils.FileUtils;
import com.evtavo.baisc.utils.UnZipListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ZipFileConvert implements Converter<File> {
    private String folder;        //文件要保存的文件夹地址
    private String fileName;      //文件要保存的文件名称
    private String unZipFilPath;//解压文件存放目录

    private ZipFileCallback callback;

    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;

    /**
     * Static context shared by all instances. The one- and two-argument constructors read it, so
     * it must be assigned before they run.
     */
    public static Context mContext;

    public ZipFileConvert(String unZipFilPath){
        this(null, unZipFilPath);
    }

    public ZipFileConvert(String fileName, String unZipFilPath) {
        // Resolves the default folder at construction time as the app-specific external files
        // directory plus /download/.
        this(mContext.getExternalFilesDir("")+DM_TARGET_FOLDER, fileName, unZipFilPath);
    }

    public ZipFileConvert(String folder, String fileName, String unZipFilPath) {
        this.folder = folder;
        this.fileName = fileName;
        this.unZipFilPath = unZipFilPath;
    }

    /**
     * Posts progress to the UI thread, so callback methods run there, not on the download thread.
     */
    private void onProgress(Progress progress) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(progress);
            }
        });
    }
    public void setCallback(ZipFileCallback callback) {
        this.callback = callback;
    }

    @Override
    public File convertResponse(Response response) throws IOException {
        String url = response.request().url().toString();

        // An empty folder or name is filled in at conversion time. The name is derived from the
        // response and its URL.
        if (TextUtils.isEmpty(folder)) folder = BaseApplication.Companion.getMContext().getExternalFilesDir("")+DM_TARGET_FOLDER;    //如果不指定，存放到私有存储中去
        if (TextUtils.isEmpty(fileName)) fileName = HttpUtils.getNetFileName(response, url);

        File dir = new File(folder);
        IOUtils.createFolder(dir); //递归创建文件夹

        File file = new File(dir, fileName);   //创建要下载的文件对象
        // Rejects names that resolve outside the folder. For example, a name of ../a.zip lands in
        // the parent folder and throws IOException before anything is deleted or written.
        if (!isInsideFolder(dir, file)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        IOUtils.delFileOrFolder(file);         //如果存在，就删除旧文件
        InputStream is = null;
        FileOutputStream os = null;
        byte[] buffer = new byte[8 * 1024];
        int len;
        try {
            ResponseBody body = response.body();
            // A response without a body yields null before the output file is opened, so nothing
            // is written or unpacked.
            if (body == null) return null;
            is = body.byteStream();

            final Progress progress = new Progress();
            progress.totalSize = body.contentLength();
            progress.fileName = fileName;
            progress.filePath = file.getAbsolutePath();
            progress.status = Progress.LOADING;
            progress.url = url;
            progress.tag = url;

            os = new FileOutputStream(file);
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);

                // Progress is updated only when a listener is present, going through
                // notifyProgress to the UI thread.
                if (callback != null) {
                    Progress.changeProgress(progress, len, new Progress.Action() {
                        @Override
                        public void call(Progress progress) {
                            ZipFileConvert.notifyProgress(ZipFileConvert.this, progress);
                        }
                    });
                }
            }
            os.flush();
            // Extraction starts only after the whole body is written and flushed; the third
            // argument true is passed through to unZipEx unchanged.
            FileUtils.INSTANCE.unZipEx(file.getAbsolutePath(), unZipFilPath, true, new UnZipListener() {
                @Override
                public void start() {

                }

                @Override
                public void progress(int step, int total) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.zipProgress(step, total);
                        }
                    });


                }

                @Override
                public void finished() {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.zipSucess();
                        }
                    });


                }

                @Override
                public void error(int code, Throwable throwable) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.zipFail();
                        }
                    });
                }

                @Override
                public void success() {

                }
            });
            // The downloaded zip file is returned. The finally block closes both streams whether
            // or not copying succeeds.
            return file;
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(os);
        }
    }

    private static boolean isInsideFolder(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        // A trailing separator keeps a sibling such as download2 from matching the prefix
        // download.
        if (!dirPath.endsWith(File.separator)) dirPath = dirPath + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    public static void notifyProgress(ZipFileConvert convert, Progress progress) {
        convert.onProgress(progress);
    }

    public static ZipFileCallback getCallback(ZipFileConvert convert){
        return convert.callback;
    }

}
