/*
 * Implements Function1 by capturing a name and a selector, then passes that name and the incoming
 * UrlRequest to the soft-package request setup of CarInfoAllMessenger for selector 0, or of
 * CarInfoMessenger for any other value.
 */
package com.belrelix.welderen.df51.home.scene.messenger;

import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

// Sets up a soft package request with the captured name, by selector.
public final class SoftPackageRequestConfigurer implements Function1 {
    public final String name;
    public final int selector;

    public SoftPackageRequestConfigurer(String string, int n) {
        this.selector = n;
        this.name = string;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            case 0:
                return CarInfoAllMessenger$initDndSoftPackage$1.configureRequest(this.name, (UrlRequest) object);
        }
        // Any selector other than 0, negative values included, lands on the CarInfoMessenger
        // setup.
        return CarInfoMessenger$initDndSoftPackage$1.configureRequest(this.name, (UrlRequest) object);
    }
}
