package com.belrelix.common_res_module;

public final class R {
    private R() {}
    
    public static final class drawable {
        public static int bg_def_ad = 0x7f080102;
        public static int ic_device_defalut = 0x7f08042e;
        public static int ic_echo = 0x7f080453;
        public static int ic_echo_max = 0x7f080454;
        public static int icon_dnd_logo = 0x7f0806a5;
        public static int splash = 0x7f080aa0;
        public static int splash_background2 = 0x7f080aa1;

        private drawable() {}
    }
    
    public static final class mipmap {
        public static int ic_launcher = 0x7f100033;

        private mipmap() {}
    }
    
    public static final class color {
        public static int black = 0x7f060068;
        public static int purple_200 = 0x7f060507;
        public static int purple_500 = 0x7f060508;
        public static int purple_700 = 0x7f060509;
        public static int teal_200 = 0x7f060523;
        public static int teal_700 = 0x7f060524;
        public static int white = 0x7f0605a0;

        private color() {}
    }
    
    public static final class string {
        public static int account_cancellation_agreement_content = 0x7f14036f;
        public static int delete_account_tip_15_days = 0x7f1408ef;
        public static int name_echo = 0x7f141470;
        public static int supports_devices_hint = 0x7f142002;

        private string() {}
    }
    
    public static final class style {
        public static int Theme_DollerFix = 0x7f150364;

        private style() {}
    }
}
