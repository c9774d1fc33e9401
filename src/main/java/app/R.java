package app;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int iv_dyn_0 = 2132026551;

        public static int iv_dyn_1 = 2132026552;

        public static int iv_dyn_11 = 2132026553;

        public static int iv_dyn_12 = 2132026554;

        public static int iv_dyn_13 = 2132026555;

        public static int iv_dyn_14 = 2132026556;

        public static int iv_dyn_15 = 2132026557;

        public static int iv_dyn_16 = 2132026558;

        public static int iv_dyn_17 = 2132026559;

        public static int iv_dyn_18 = 2132026560;

        public static int iv_dyn_19 = 2132026561;

        public static int iv_dyn_2 = 2132026562;

        public static int iv_dyn_20 = 2132026563;

        public static int iv_dyn_21 = 2132026564;

        public static int iv_dyn_22 = 2132026565;

        public static int iv_dyn_23 = 2132026566;

        public static int iv_dyn_24 = 2132026567;

        public static int iv_dyn_25 = 2132026568;

        public static int iv_dyn_26 = 2132026569;

        public static int iv_dyn_27 = 2132026570;

        public static int iv_dyn_3 = 2132026571;

        public static int iv_dyn_4 = 2132026572;

        public static int iv_dyn_5 = 2132026573;

        public static int iv_dyn_6 = 2132026574;

        public static int iv_dyn_7 = 2132026575;

        public static int iv_dyn_8 = 2132026576;

        public static int iv_dyn_9 = 2132026577;

        public static int n_a = 2132026605;
    }
}
