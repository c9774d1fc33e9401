/*
 * An RxJava Function that turns a downloaded ResponseBody into whatever
 * HttpService.saveFirmwareFile (classId 0) or saveDownloadFile (any other id) returns. It passes
 * along the observer, destination directory and file name fixed at construction.
 */
package com.zenmeno.tpms.net;

import com.evtavo.baseres.net.FileDownLoadObserver;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.ResponseBody;

public final class FileDownloadMapper implements Function {
    public final int classId;
    public final FileDownLoadObserver observer;
    public final String destDir;
    public final String fileName;

    public FileDownloadMapper(FileDownLoadObserver observer, String destDir, String fileName,
                              int classId) {
        this.classId = classId;
        this.observer = observer;
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public final Object apply(Object value) {
        // Every value one instance maps is paired with the same destDir and fileName. The upstream
        // must emit ResponseBody, or the cast throws ClassCastException.
        switch (this.classId) {
            case 0: {
                FileDownLoadObserver observer = this.observer;
                String destDir = this.destDir;
                String fileName = this.fileName;
                ResponseBody body = (ResponseBody) value;
                return HttpService.saveFirmwareFile(observer, destDir, fileName, body);
            }
            default: {
                FileDownLoadObserver observer = this.observer;
                String destDir = this.destDir;
                String fileName = this.fileName;
                ResponseBody body = (ResponseBody) value;
                return HttpService.saveDownloadFile(observer, destDir, fileName, body);
            }
        }
    }
}
