// Stand-in for drake Net (com.drake.net), which no registry serves: the library's resources, kept in the app's res
// (res/values/strings_net.xml).
package com.drake.net;

public final class R {
    public static final class string {
        public static final int no_error_message = com.belrelix.welderen.df51.R.string.no_error_message;
    }
}
