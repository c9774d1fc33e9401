package app.pid3;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int alarm_status = 2132026394;

        public static int ambient_surface_temp = 2132026395;

        public static int attention = 2132026398;

        public static int avg_lpg_cng_injection_time = 2132026400;

        public static int catalyst_temp_bank_1_sensor_2 = 2132026404;

        public static int catalyst_temp_bank_2_sensor_1 = 2132026405;

        public static int cng_fuel_increase = 2132026429;

        public static int commanded_evap_purge = 2132026430;

        public static int cr_cng_ecu_temperature = 2132026432;

        public static int cr_cng_fuel_leak_amount = 2132026433;

        public static int cr_cng_fuel_pressure = 2132026434;

        public static int cr_cng_fuel_temperature = 2132026435;

        public static int diesel_particulate_filter_df_temp = 2132026447;

        public static int electrical_load_from_coils_and_vehicle = 2132026461;

        public static int engine_dwell_time = 2132026495;

        public static int ev_charging_status = 2132026505;

        public static int f_intake_exhaust_cam_timing_adj = 2132026508;

        public static int fuel_level_is_estimated = 2132026521;

        public static int gear = 2132026539;

        public static int gear_neutral = 2132026540;

        public static int ignition_coil_01 = 2132026543;

        public static int ignition_coil_02345 = 2132026544;

        public static int ignition_coil_6 = 2132026545;

        public static int ignition_coil_count = 2132026546;

        public static int ignition_timing_advance = 2132026547;

        public static int low_fuel_range_warning_level = 2132026583;

        public static int lpg_sensor_status_cng = 2132026584;

        public static int monitor_a_c_refrigeration = 2132026590;

        public static int monitor_a_c_refrigeration_status = 2132026591;

        public static int monitor_catalyst = 2132026592;

        public static int monitor_catalyst_status = 2132026593;

        public static int monitor_egr_vvt_system = 2132026594;

        public static int monitor_evaporative_system = 2132026595;

        public static int monitor_evaporative_system_status = 2132026596;

        public static int monitor_heater_catalyst = 2132026597;

        public static int monitor_heater_catalyst_status = 2132026598;

        public static int monitor_oxygen_sensor = 2132026599;

        public static int monitor_oxygen_sensor_heater = 2132026600;

        public static int monitor_oxygen_sensor_heater_status = 2132026601;

        public static int monitor_oxygen_sensor_status = 2132026602;

        public static int monitor_secondary_air_system = 2132026603;

        public static int monitor_secondary_air_system_status = 2132026604;

        public static int not_supported = 2132026611;

        public static int num_of_cylinders_exhaust = 2132026614;

        public static int pid9x_mid_1_e1 = 2132026694;

        public static int pid9x_mid_1_e6 = 2132026695;

        public static int pid9x_mid_2_e1 = 2132026696;

        public static int pid9x_mid_2_e6 = 2132026697;

        public static int pid9x_mid_3_e1 = 2132026698;

        public static int pid9x_mid_4_e1 = 2132026699;

        public static int pid9x_mid_5_e1 = 2132026700;

        public static int purge_valve_status = 2132026728;

        public static int replace_sensor = 2132026732;

        public static int sending_units_torque_catalyst_temp_bank_1 = 2132026744;

        public static int status_active = 2132026748;

        public static int status_inactive = 2132026749;

        public static int status_normal = 2132026750;

        public static int status_off = 2132026751;

        public static int status_on = 2132026752;

        public static int stop = 2132026756;

        public static int tap_valve_status = 2132026765;

        public static int unsupported = 2132026778;
    }
}
