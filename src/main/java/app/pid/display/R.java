package app.pid.display;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int OBDDiagnoticTroubleCode = 2132026379;

        public static int OBDNotData = 2132026380;

        public static int pid81_array = 2132026658;

        public static int pid81_array1 = 2132026659;

        public static int pid81_array10 = 2132026660;

        public static int pid81_array2 = 2132026661;

        public static int pid81_array3 = 2132026662;

        public static int pid81_array4 = 2132026663;

        public static int pid81_array5 = 2132026664;

        public static int pid81_array6 = 2132026665;

        public static int pid81_array7 = 2132026666;

        public static int pid81_array8 = 2132026667;

        public static int pid81_array9 = 2132026668;

        public static int pid82_array = 2132026669;

        public static int pid82_array1 = 2132026670;

        public static int pid82_array10 = 2132026671;

        public static int pid82_array2 = 2132026672;

        public static int pid82_array3 = 2132026673;

        public static int pid82_array4 = 2132026674;

        public static int pid82_array5 = 2132026675;

        public static int pid82_array6 = 2132026676;

        public static int pid82_array7 = 2132026677;

        public static int pid82_array8 = 2132026678;

        public static int pid82_array9 = 2132026679;

        public static int pid83_array = 2132026680;

        public static int pid83_array1 = 2132026681;

        public static int pid83_array2 = 2132026682;

        public static int pid83_array3 = 2132026683;

        public static int pid83_array4 = 2132026684;

        public static int pid84_array = 2132026685;

        public static int pid85_array = 2132026686;

        public static int pid85_array1 = 2132026687;

        public static int pid85_array2 = 2132026688;

        public static int pid85_array3 = 2132026689;

        public static int pid85_array4 = 2132026690;

        public static int pid86_array = 2132026691;

        public static int pid86_array1 = 2132026692;

        public static int pid86_array2 = 2132026693;
    }
}
