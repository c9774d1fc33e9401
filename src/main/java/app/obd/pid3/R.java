package app.obd.pid3;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int AC = 2132026368;

        public static int BoostPressureSystem = 2132026369;

        public static int COMP = 2132026370;

        public static int EGS = 2132026371;

        public static int EGT = 2132026372;

        public static int FUEL = 2132026373;

        public static int GCI = 2132026374;

        public static int HEATEDCAT = 2132026375;

        public static int MISF = 2132026376;

        public static int NMHCCat = 2132026377;

        public static int NOXSCR = 2132026378;

        public static int PMF = 2132026381;

        public static int SPARKIGNITION = 2132026382;

        public static int Thecrankshaft = 2132026383;

        public static int ab1zt = 2132026384;

        public static int accelerator_pedal_position_sensor_disconnected = 2132026391;

        public static int accelerator_pedal_position_sensor_fault = 2132026392;

        public static int aeafd = 2132026393;

        public static int ap = 2132026396;

        public static int apv_de = 2132026397;

        public static int auxiliary_air_status = 2132026399;

        public static int brake_system_fault = 2132026403;

        public static int catalytic_converter_temperature = 2132026406;

        public static int catalytic_converter_temperature1 = 2132026407;

        public static int catalytic_converter_temperature2 = 2132026408;

        public static int cdbf = 2132026409;

        public static int cem = 2132026410;

        public static int cruise_control_system_fault = 2132026436;

        public static int current_amperage = 2132026437;

        public static int dfcd = 2132026444;

        public static int dfcfcs = 2132026445;

        public static int diagnose_pump = 2132026446;

        public static int dosage_closed_loop = 2132026449;

        public static int downstream_of_the_catalytic_converter = 2132026450;

        public static int dtccount = 2132026451;

        public static int ect = 2132026459;

        public static int eir = 2132026460;

        public static int emission = 2132026474;

        public static int eng_status_01 = 2132026476;

        public static int eng_status_02 = 2132026477;

        public static int eng_status_03 = 2132026478;

        public static int eng_status_04 = 2132026479;

        public static int eng_status_05 = 2132026480;

        public static int eng_status_07 = 2132026481;

        public static int eng_status_10 = 2132026482;

        public static int eng_status_17 = 2132026483;

        public static int eng_status_18 = 2132026484;

        public static int eng_status_19 = 2132026485;

        public static int eng_status_1A = 2132026486;

        public static int eng_status_1B = 2132026487;

        public static int eng_status_25 = 2132026488;

        public static int eng_status_26 = 2132026489;

        public static int eng_status_2D = 2132026490;

        public static int eng_status_2F = 2132026491;

        public static int engine_speed = 2132026502;

        public static int exhaustrepass = 2132026507;

        public static int ifp = 2132026541;

        public static int imap = 2132026548;

        public static int initialization_software = 2132026549;

        public static int io_voltage = 2132026550;

        public static int laf = 2132026578;

        public static int lambda_current = 2132026579;

        public static int lambda_voltage = 2132026580;

        public static int lighting_fault = 2132026581;

        public static int long_term_fuel_trim_cylinder = 2132026582;

        public static int ltft = 2132026585;

        public static int ltft1 = 2132026586;

        public static int ltft2 = 2132026587;

        public static int mil = 2132026589;

        public static int nonautomobile_diagnostics = 2132026608;

        public static int nonroad = 2132026609;

        public static int not_support = 2132026610;

        public static int notreadiness = 2132026612;

        public static int nru = 2132026613;

        public static int obdspn1921 = 2132026619;

        public static int oec = 2132026620;

        public static int oep = 2132026621;

        public static int oet = 2132026622;

        public static int open_circuit = 2132026623;

        public static int operating_system_fault = 2132026624;

        public static int oru = 2132026625;

        public static int osmosis = 2132026626;

        public static int outside_or_off = 2132026627;

        public static int oxygen_sensor_79sp = 2132026628;

        public static int oxygen_sensor_80sp = 2132026629;

        public static int oxygen_sensor_position = 2132026630;

        public static int oxygen_sensor_voltage = 2132026631;

        public static int pressure_difference_imap_boost = 2132026726;

        public static int procedure_open_opened = 2132026727;

        public static int read_success = 2132026729;

        public static int readiness = 2132026730;

        public static int routine_5 = 2132026733;

        public static int routine_6 = 2132026734;

        public static int routine_7 = 2132026735;

        public static int ser = 2132026745;

        public static int stft = 2132026753;

        public static int stft1 = 2132026754;

        public static int stft2 = 2132026755;

        public static int string_invalid_value = 2132026759;

        public static int string_overlimt = 2132026760;

        public static int string_sensor_error = 2132026761;

        public static int string_sensor_not_avaliable = 2132026762;

        public static int string_sensor_off = 2132026763;

        public static int string_sensor_on = 2132026764;

        public static int throttle_position = 2132026768;

        public static int tm13 = 2132026769;

        public static int tm26 = 2132026770;

        public static int tm97 = 2132026771;

        public static int trim_EGR = 2132026772;

        public static int uea = 2132026775;

        public static int unknown = 2132026776;

        public static int uns = 2132026777;

        public static int upstream = 2132026779;

        public static int usr = 2132026781;

        public static int vehicle_speed = 2132026783;

        public static int version_40 = 2132026784;

        public static int version_41 = 2132026785;

        public static int version_44 = 2132026786;

        public static int version_45 = 2132026787;

        public static int version_46 = 2132026788;

        public static int version_47 = 2132026789;

        public static int version_5A = 2132026790;

        public static int version_5E = 2132026791;

        public static int version_5F = 2132026792;

        public static int version_70 = 2132026793;

        public static int version_71 = 2132026794;

        public static int version_72 = 2132026795;

        public static int version_82 = 2132026796;

        public static int version_88 = 2132026797;

        public static int version_8D = 2132026798;

        public static int version_B3 = 2132026799;

        public static int voltage = 2132026125;

        public static int vt29 = 2132026800;

        public static int wght = 2132026801;

        public static int xxctcxx = 2132026803;

        public static int xxnl = 2132026804;
    }
}
