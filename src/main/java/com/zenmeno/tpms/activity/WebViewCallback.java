/*
 * Zero-argument Kotlin function that reads one value from a WebViewActivity on each call, with the
 * reader chosen by type code.
 */
package com.zenmeno.tpms.activity;

import kotlin.jvm.functions.Function0;

public final class WebViewCallback implements Function0 {
    public final int type;
    public final WebViewActivity activity;

    public WebViewCallback(WebViewActivity webViewActivity, int i) {
        this.type = i;
        this.activity = webViewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Code 0 calls readUrlExtra and any other value readTitleExtra; the result comes back as
        // an untyped Object.
        switch (this.type) {
            case 0:
                return WebViewActivity.readUrlExtra(this.activity);
            default:
                return WebViewActivity.readTitleExtra(this.activity);
        }
    }
}
