package com.belrelix.welderen;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int elementary_test_content_detection_a = 2132026462;

        public static int elementary_test_content_detection_b = 2132026463;

        public static int elementary_test_content_detection_c = 2132026464;

        public static int elementary_test_content_engine_status_b = 2132026465;

        public static int elementary_test_content_engine_status_c = 2132026466;

        public static int elementary_test_content_environmental_status = 2132026467;

        public static int elementary_test_content_fuel_vapor = 2132026468;

        public static int elementary_test_content_information = 2132026469;

        public static int elementary_test_content_no = 2132026470;

        public static int elementary_test_content_obd_status = 2132026471;

        public static int elementary_test_content_plugged_in = 2132026472;

        public static int elementary_test_content_unplugged = 2132026473;

        public static int engine_applied_load = 2132026492;

        public static int engine_applied_load2 = 2132026493;

        public static int engine_demand_load = 2132026494;

        public static int engine_light_load_running_time = 2132026497;

        public static int engine_load_overview = 2132026498;

        public static int engine_load_value = 2132026499;

        public static int engine_no_throttle_running_time = 2132026500;

        public static int engine_running_time = 2132026501;

        public static int engine_util_throttle_running_time = 2132026503;

        public static int freeze_dtc_count = 2132026510;

        public static int freeze_dtc_ignition = 2132026511;

        public static int freeze_dtc_mil = 2132026512;

        public static int freeze_dtc_spn1 = 2132026513;

        public static int freeze_dtc_spn2 = 2132026514;

        public static int freeze_dtc_spn3 = 2132026515;

        public static int freeze_dtc_status = 2132026516;

        public static int freeze_dtc_support = 2132026517;

        public static int freeze_frame_dtc_overview = 2132026519;

        public static int fuel_system_1_status_code = 2132026530;

        public static int fuel_system_2_status_code = 2132026531;

        public static int fuel_system_bank_state = 2132026532;

        public static int fuel_system_closed_loop = 2132026533;

        public static int fuel_system_complete = 2132026534;

        public static int fuel_system_detail = 2132026535;

        public static int fuel_system_fault = 2132026536;

        public static int fuel_system_open_loop = 2132026537;

        public static int fuel_system_status_overview = 2132026538;

        public static int no_date = 2132026606;

        public static int no_support_pid = 2132026607;

        public static int pb74_a = 2132026632;

        public static int pb74_bc = 2132026633;

        public static int pb74_de = 2132026634;

        public static int pb75_a = 2132026635;

        public static int pb75_b = 2132026636;

        public static int pb75_c = 2132026637;

        public static int pb75_de = 2132026638;

        public static int pb75_fg = 2132026639;

        public static int pb76_a = 2132026640;

        public static int pb76_b = 2132026641;

        public static int pb76_c = 2132026642;

        public static int pb76_de = 2132026643;

        public static int pb76_fg = 2132026644;

        public static int pb77_a = 2132026645;

        public static int pb77_b = 2132026646;

        public static int pb77_c = 2132026647;

        public static int pb77_d = 2132026648;

        public static int pb77_e = 2132026649;

        public static int pb78_a = 2132026650;

        public static int pb78_bc = 2132026651;

        public static int pb78_de = 2132026652;

        public static int pb78_fg = 2132026653;

        public static int pb78_hi = 2132026654;
    }
}
