package com.evtavo.toolbar;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int bv_border_color = 0x7f04010d;

        public static int bv_border_padding = 0x7f04010e;

        public static int bv_border_width = 0x7f04010f;

        public static int bv_charging_speed = 0x7f040110;

        public static int bv_header_color = 0x7f040111;

        public static int bv_header_width = 0x7f040112;

        public static int bv_no_charging_color_high = 0x7f040113;

        public static int bv_orientation = 0x7f040114;

        public static int bv_power_color_high = 0x7f040115;

        public static int bv_power_color_low = 0x7f040116;

        public static int bv_power_color_medium = 0x7f040117;

        public static int bv_power_value_low = 0x7f040118;

        public static int bv_power_value_medium = 0x7f040119;

        public static int bv_radis = 0x7f04011a;
    }

    public static final class color {
        private color() {}

        public static int battery_high = 0x7f060034;

        public static int battery_low = 0x7f060035;

        public static int battery_medium = 0x7f060036;

        public static int white = 0x7f0605a0;
    }

    public static final class dimen {
        private dimen() {}

        public static int toolbar_height = 0x7f070574;

        public static int toolbar_right_btn_height = 0x7f070575;

        public static int toolbar_right_btn_width = 0x7f070576;

        public static int toolbar_right_width = 0x7f070577;

        public static int toolbar_top_height = 0x7f070578;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_back_arrow_black = 0x7f0803ee;

        public static int ic_back_arrow_wihte = 0x7f0803ef;

        public static int toolbar_left_arrow_top = 0x7f080b3c;
    }

    public static final class id {
        private id() {}

        public static int cl_container = 0x7f0a0193;

        public static int fm = 0x7f0a0348;

        public static int horizontal_left = 0x7f0a039a;

        public static int horizontal_right = 0x7f0a039e;

        public static int left = 0x7f0a0564;

        public static int line = 0x7f0a056d;

        public static int ll_bg = 0x7f0a059f;

        public static int ll_diag_info = 0x7f0a05cd;

        public static int ll_right_option = 0x7f0a0645;

        public static int recycle = 0x7f0a0827;

        public static int recycler_view = 0x7f0a082b;

        public static int rl_bg = 0x7f0a0859;

        public static int rl_empty = 0x7f0a0875;

        public static int statusbarutil_fake_status_bar_view = 0x7f0a09df;

        public static int statusbarutil_translucent_view = 0x7f0a09e0;

        public static int title = 0x7f0a0a45;

        public static int title_bar_back = 0x7f0a0a52;

        public static int tv_car_info = 0x7f0a0af1;

        public static int tv_path = 0x7f0a0c6b;

        public static int tv_title = 0x7f0a0d3e;

        public static int vertical_bottom = 0x7f0a0dd6;

        public static int vertical_top = 0x7f0a0dd8;
    }

    public static final class layout {
        private layout() {}

        public static int base_bottom_bar_item = 0x7f0d0065;

        public static int base_bottom_title_layout = 0x7f0d0066;

        public static int base_bottom_title_layout_for_tool_pro = 0x7f0d0067;

        public static int base_popup_bottom_bar = 0x7f0d0076;

        public static int base_popup_bottom_bar_item = 0x7f0d0077;

        public static int toolbar_bottom_expand_recycleview = 0x7f0d0458;

        public static int toolbar_title_top_for_tool_pro = 0x7f0d045a;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] BatteryView = {
            0x7f04010d, 0x7f04010e, 0x7f04010f, 0x7f040110, 0x7f040111,
            0x7f040112, 0x7f040113, 0x7f040114, 0x7f040115, 0x7f040116,
            0x7f040117, 0x7f040118, 0x7f040119, 0x7f04011a
        };

        public static int BatteryView_bv_border_color = 0;

        public static int BatteryView_bv_border_padding = 0x01;

        public static int BatteryView_bv_border_width = 0x02;

        public static int BatteryView_bv_charging_speed = 0x03;

        public static int BatteryView_bv_header_color = 0x04;

        public static int BatteryView_bv_header_width = 0x05;

        public static int BatteryView_bv_no_charging_color_high = 0x06;

        public static int BatteryView_bv_orientation = 0x07;

        public static int BatteryView_bv_power_color_high = 0x08;

        public static int BatteryView_bv_power_color_low = 0x09;

        public static int BatteryView_bv_power_color_medium = 0x0a;

        public static int BatteryView_bv_power_value_low = 0x0b;

        public static int BatteryView_bv_power_value_medium = 0x0c;

        public static int BatteryView_bv_radis = 0x0d;
    }
}
