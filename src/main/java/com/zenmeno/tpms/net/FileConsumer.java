/*
 * An RxJava Consumer that takes a downloaded File and hands it to one of four HttpService
 * handlers, along with the service and file name stored at construction. classId picks the
 * handler: 0 is firmware, 1 is soft, 2 is bin array, and any other value is bin. Because the id is
 * fixed per instance, one class serves several subscriptions.
 */
package com.zenmeno.tpms.net;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public final class FileConsumer implements Consumer {
    public final int classId;
    public final HttpService service;
    public final String fileName;

    public FileConsumer(HttpService service, String fileName, int classId) {
        this.classId = classId;
        this.service = service;
        this.fileName = fileName;
    }

    @Override
    public final void accept(Object value) {
        // Any classId outside 0 to 2, including negatives, falls to handleBinFile. The emitted
        // value must be a File, or the cast throws ClassCastException.
        switch (this.classId) {
            case 0: {
                HttpService service = this.service;
                String fileName = this.fileName;
                File file = (File) value;
                HttpService.handleFirmwareFile(service, fileName, file);
                return;
            }
            case 1: {
                HttpService service = this.service;
                String fileName = this.fileName;
                File file = (File) value;
                HttpService.handleSoftFile(service, fileName, file);
                return;
            }
            case 2: {
                HttpService service = this.service;
                String fileName = this.fileName;
                File file = (File) value;
                HttpService.handleBinArrayFile(service, fileName, file);
                return;
            }
            default: {
                HttpService service = this.service;
                String fileName = this.fileName;
                File file = (File) value;
                HttpService.handleBinFile(service, fileName, file);
                return;
            }
        }
    }
}
