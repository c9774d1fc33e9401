/*
 * Carries three strings, a long and a File into the head-portrait upload request builders, with
 * selector 0 choosing uploadHeadPortrait and any other value uploadUserHeadPortrait.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.request.BodyRequest;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class HeadPortraitUploadRequest implements Function1 {
    public final int selector;
    public final String firstArg;
    public final String secondArg;
    public final long longArg;
    public final String thirdArg;
    public final File file;

    /**
     * Both builders receive the five values in constructor order, so the types do not catch a swap
     * of two of the strings.
     */
    public HeadPortraitUploadRequest(String firstArg, String secondArg, long longArg, String thirdArg, File file, int n) {
        this.selector = n;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.longArg = longArg;
        this.thirdArg = thirdArg;
        this.file = file;
    }

    @Override
    public final Object invoke(Object p0) {
        // Both branches expect a BodyRequest, so only the target builder differs.
        switch (this.selector) {
            default: {
                return AccountLoginMessenger$uploadUserHeadPortrait$1.configureRequest(this.firstArg, this.secondArg, this.longArg, this.thirdArg, this.file, (BodyRequest)p0);
            }
            case 0: {
                return AccountLoginMessenger$uploadHeadPortrait$1.configureRequest(this.firstArg, this.secondArg, this.longArg, this.thirdArg, this.file, (BodyRequest)p0);
            }
        }
    }
}
