package app.obd.pid;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int clear_dtc = 2132026428;

        public static int evap_dtc_status = 2132026506;

        public static int freeze_frame = 2132026518;

        public static int number_of_dtc_fmt = 2132026615;

        public static int pending_dtc = 2132026656;

        public static int permanent_dtc = 2132026657;

        public static int pid_title_tab0801 = 2132026724;

        public static int pid_title_tab0b = 2132026725;

        public static int test_results = 2132026766;
    }
}
