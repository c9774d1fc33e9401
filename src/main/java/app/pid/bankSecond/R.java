package app.pid.bankSecond;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int abs_absolute_oil_pressure_vph = 2132026385;

        public static int abs_relative_oil_pressure_percentage_vph = 2132026390;

        public static int battery_voltage_measured_value_by_obdii_manual = 2132026401;

        public static int diesel_particulate_filter_mean_pressure_vph = 2132026448;

        public static int engine_fuel_temperature_vph = 2132026496;

        public static int ethanol_fuel_per = 2132026504;

        public static int fuel_fuel_tank_level_vph = 2132026520;

        public static int fuel_rail_header_pump_command_vph = 2132026522;

        public static int fuel_rail_header_pump_measured_value_vph = 2132026523;

        public static int fuel_rail_header_pump_voltage_vph = 2132026524;

        public static int fuel_rail_pressure_direct_injection_vph = 2132026525;

        public static int fuel_rail_pressure_high_power_vph = 2132026526;

        public static int fuel_rail_pressure_high_range_voltage_vph = 2132026527;

        public static int fuel_rail_pressure_high_supply_vph = 2132026528;

        public static int fuel_rail_pressure_rail_supply_vph = 2132026529;

        public static int ignition_Ignition_key_vph = 2132026542;

        public static int pedal_position_diagonal_vph = 2132026655;

        public static int turbocharger_fleet_fuel_vph = 2132026773;

        public static int turbocharger_inlet_pressure_vph = 2132026774;

        public static int vehicle_fuel_type_singleconstituent = 2132026782;
    }
}
