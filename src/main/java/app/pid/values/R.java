package app.pid.values;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int bit_mode = 2132026402;

        public static int classic_engine_air_flow_rates = 2132026411;

        public static int classic_engine_air_flow_rates1 = 2132026412;

        public static int classic_engine_air_flow_rates2 = 2132026413;

        public static int classic_engine_air_flow_rates3 = 2132026414;

        public static int classic_engine_air_flow_rates4 = 2132026415;

        public static int classic_engine_auxiliary_inputs = 2132026416;

        public static int classic_engine_oxygen_sensor_num1 = 2132026417;

        public static int classic_engine_oxygen_sensor_num2 = 2132026418;

        public static int classic_engine_oxygen_sensor_voltage = 2132026419;

        public static int classic_engine_percent_torque = 2132026420;

        public static int classic_engine_reference_torque = 2132026421;

        public static int classic_engine_sensor_number_1 = 2132026422;

        public static int classic_engine_sensor_number_2 = 2132026423;

        public static int classic_engine_sensor_number_3 = 2132026424;

        public static int classic_engine_sensor_number_4 = 2132026425;

        public static int classic_engine_sensor_number_fdin1 = 2132026426;

        public static int classic_engine_status_of_advanced_purge = 2132026427;

        public static int core_system_not_supported = 2132026431;

        public static int ebs_download_tool = 2132026452;

        public static int ebs_install_ds3 = 2132026453;

        public static int ebs_install_wear1 = 2132026454;

        public static int ebs_install_wear2 = 2132026455;

        public static int ebs_install_wear3 = 2132026456;

        public static int ebs_install_wear4 = 2132026457;

        public static int ebs_root_perm = 2132026458;

        public static int empty_data = 2132026475;

        public static int follow_car = 2132026509;

        public static int macro_extra = 2132026588;

        public static int obd_system_do_not_support = 2132026616;

        public static int obd_system_do_not_support_id = 2132026617;

        public static int obd_system_do_not_support_name = 2132026618;

        public static int remote_set = 2132026731;

        public static int send_file = 2132026743;

        public static int sp_fw_mode = 2132026746;

        public static int sp_serial_ports = 2132026747;

        public static int test_value = 2132026767;

        public static int use_local = 2132026780;

        public static int work_mode = 2132026802;
    }
}
