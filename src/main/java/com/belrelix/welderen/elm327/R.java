package com.belrelix.welderen.elm327;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int str_value_aux_status_idle = 2132026757;

        public static int str_value_aux_status_running = 2132026758;
    }
}
