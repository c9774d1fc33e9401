package io.ipil.longMPG;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static int data_validity_combo_1 = 2132026438;

        public static int data_validity_fuel_0 = 2132026439;

        public static int data_validity_fuel_1 = 2132026440;

        public static int data_validity_fuel_2 = 2132026441;

        public static int data_validity_range_0 = 2132026442;

        public static int data_validity_range_1 = 2132026443;

        public static int sas_decoder_0 = 2132026736;

        public static int sas_decoder_1 = 2132026737;

        public static int sas_decoder_13 = 2132026738;

        public static int sas_decoder_14 = 2132026739;

        public static int sas_decoder_2 = 2132026740;

        public static int sas_decoder_3 = 2132026741;

        public static int sas_decoder_in_control = 2132026742;
    }
}
