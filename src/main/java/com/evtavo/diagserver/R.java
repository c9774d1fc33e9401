package com.evtavo.diagserver;

public final class R {
    private R() {
    }

    public static final class id {
        public static int back_layout = 2131361952;
        public static int cl_container = 2131362195;
        public static int et_search = 2131362487;
        public static int horizontal_left = 2131362714;
        public static int horizontal_right = 2131362718;
        public static int iv_clean = 2131362894;
        public static int iv_search = 2131363058;
        public static int left = 2131363172;
        public static int line = 2131363181;
        public static int linearLayout = 2131363189;
        public static int ll_diag_info = 2131363277;
        public static int ll_right_option = 2131363397;
        public static int ll_search_input_view = 2131363404;
        public static int recycle = 2131363879;
        public static int recycler_view = 2131363883;
        public static int rl_empty = 2131363957;
        public static int speed = 2131364263;
        public static int time_layout = 2131364418;
        public static int title = 2131364421;
        public static int title_bar_back = 2131364434;
        public static int tv_car_info = 2131364593;
        public static int tv_path = 2131364971;
        public static int tv_title = 2131365182;
        public static int vertical_bottom = 2131365334;
        public static int vertical_top = 2131365336;

        private id() {
        }
    }

    public static final class dimen {
        public static int diag_toolbar_right_btn_height = 2131165443;
        public static int diag_toolbar_right_btn_width = 2131165444;

        private dimen() {
        }
    }

    public static final class color {
        public static int battery_high = 2131099700;
        public static int battery_low = 2131099701;
        public static int battery_medium = 2131099702;
        public static int white = 2131101088;

        private color() {
        }
    }

    public static final class attr {
        public static int bv_border_color = 2130968845;
        public static int bv_border_padding = 2130968846;
        public static int bv_border_width = 2130968847;
        public static int bv_charging_speed = 2130968848;
        public static int bv_header_color = 2130968849;
        public static int bv_header_width = 2130968850;
        public static int bv_no_charging_color_high = 2130968851;
        public static int bv_orientation = 2130968852;
        public static int bv_power_color_high = 2130968853;
        public static int bv_power_color_low = 2130968854;
        public static int bv_power_color_medium = 2130968855;
        public static int bv_power_value_low = 2130968856;
        public static int bv_power_value_medium = 2130968857;
        public static int bv_radis = 2130968858;

        private attr() {
        }
    }

    public static final class styleable {
        public static int BatteryView_bv_border_color = 0;
        public static int BatteryView_bv_border_padding = 1;
        public static int BatteryView_bv_border_width = 2;
        public static int BatteryView_bv_charging_speed = 3;
        public static int BatteryView_bv_header_color = 4;
        public static int BatteryView_bv_header_width = 5;
        public static int BatteryView_bv_no_charging_color_high = 6;
        public static int BatteryView_bv_orientation = 7;
        public static int BatteryView_bv_power_color_high = 8;
        public static int BatteryView_bv_power_color_low = 9;
        public static int BatteryView_bv_power_color_medium = 10;
        public static int BatteryView_bv_power_value_low = 11;
        public static int BatteryView_bv_power_value_medium = 12;
        public static int BatteryView_bv_radis = 13;
        public static int[] BatteryView = {R.attr.bv_border_color, R.attr.bv_border_padding, R.attr.bv_border_width, R.attr.bv_charging_speed, R.attr.bv_header_color, R.attr.bv_header_width, R.attr.bv_no_charging_color_high, R.attr.bv_orientation, R.attr.bv_power_color_high, R.attr.bv_power_color_low, R.attr.bv_power_color_medium, R.attr.bv_power_value_low, R.attr.bv_power_value_medium, R.attr.bv_radis};

        private styleable() {
        }
    }

    public static final class layout {
        public static int base_bottom_bar_item = 2131558501;
        public static int base_bottom_title_layout = 2131558502;
        public static int base_bottom_title_layout_for_tool_pro = 2131558503;
        public static int base_popup_bottom_bar = 2131558518;
        public static int base_popup_bottom_bar_item = 2131558519;
        public static int base_right_title_left = 2131558521;
        public static int base_title_expand_recycleview = 2131558525;
        public static int base_title_top = 2131558526;

        private layout() {
        }
    }

    public static final class drawable {
        public static int toolbar_light_wifi0 = 2131233597;
        public static int toolbar_light_wifi1 = 2131233598;
        public static int toolbar_light_wifi2 = 2131233599;
        public static int toolbar_light_wifi4 = 2131233600;
        public static int toolbar_light_wifi_not_connect = 2131233601;
        public static int toolbar_right_wifi3 = 2131233614;

        private drawable() {
        }
    }
}
