package app.pid2;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int pid_2101_0c = 2132026701;

        public static int pid_2201_f = 2132026702;

        public static int pid_2301_f = 2132026703;

        public static int pid_2401_0 = 2132026704;

        public static int pid_2401_f = 2132026705;

        public static int pid_2501_0 = 2132026706;

        public static int pid_2501_f = 2132026707;

        public static int pid_2601_0 = 2132026708;

        public static int pid_2601_f = 2132026709;

        public static int pid_2701_0 = 2132026710;

        public static int pid_2701_f = 2132026711;

        public static int pid_2801_0 = 2132026712;

        public static int pid_2801_f = 2132026713;

        public static int pid_2901_0 = 2132026714;

        public static int pid_2901_f = 2132026715;

        public static int pid_2a01_0 = 2132026716;

        public static int pid_2a01_f = 2132026717;

        public static int pid_2b01_0 = 2132026718;

        public static int pid_2b01_f = 2132026719;

        public static int pid_2c01_f = 2132026720;

        public static int pid_2d01_f = 2132026721;

        public static int pid_2e01_f = 2132026722;

        public static int pid_2f01_f = 2132026723;
    }
}
