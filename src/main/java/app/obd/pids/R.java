package app.obd.pids;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int abs_max_value_donder_00 = 2132026386;

        public static int abs_max_value_donder_01 = 2132026387;

        public static int abs_max_value_donder_02 = 2132026388;

        public static int abs_max_value_oxygen_sensor_voltage = 2132026389;
    }
}
