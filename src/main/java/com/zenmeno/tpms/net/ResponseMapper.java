/*
 * An RxJava Function that maps a Retrofit Response with HttpService.mapFirmwareResponse when
 * classId is 0, and with mapDownloadResponse otherwise, forwarding the observer given at
 * construction.
 */
package com.zenmeno.tpms.net;

import com.evtavo.baseres.net.FileDownLoadObserver;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

public final class ResponseMapper implements Function {
    public final int classId;
    public final FileDownLoadObserver observer;

    public ResponseMapper(FileDownLoadObserver observer, int classId) {
        this.classId = classId;
        this.observer = observer;
    }

    @Override
    public final Object apply(Object value) {
        // Raw Response type, so the cast fails only if upstream emits something that is not a
        // Response.
        switch (this.classId) {
            case 0:
                return HttpService.mapFirmwareResponse(this.observer, (Response) value);
            default:
                return HttpService.mapDownloadResponse(this.observer, (Response) value);
        }
    }
}
