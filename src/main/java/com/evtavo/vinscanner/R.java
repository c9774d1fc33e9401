package com.evtavo.vinscanner;

public final class R {
    private R() {}

    public static final class array {
        private array() {}
        public static int cpu_power_mode_entries = 2130903050;
        public static int cpu_power_mode_values = 2130903051;
        public static int cpu_thread_num_entries = 2130903052;
        public static int cpu_thread_num_values = 2130903053;
        public static int image_name_entries = 2130903066;
        public static int image_name_values = 2130903067;
        public static int input_color_format_entries = 2130903068;
        public static int input_color_format_values = 2130903069;
    }

    public static final class color {
        private color() {}
        public static int black = 2131099752;
        public static int color_button = 2131099968;
        public static int purple_200 = 2131100935;
        public static int purple_500 = 2131100936;
        public static int purple_700 = 2131100937;
        public static int selector_color_take_photo = 2131100948;
        public static int teal_200 = 2131100963;
        public static int teal_700 = 2131100964;
        public static int white = 2131101088;
    }

    public static final class drawable {
        private drawable() {}
        public static int bg_button = 2131230968;
        public static int bg_radius_5dp = 2131231034;
        public static int bg_target = 2131231057;
        public static int bg_white_radius_10dp = 2131231093;
        public static int ic_confirm = 2131231772;
        public static int ic_delete = 2131231788;
        public static int ic_down = 2131231810;
        public static int ic_edit = 2131231829;
        public static int ic_flash = 2131231849;
        public static int ic_lens_switch = 2131231981;
        public static int ic_photo = 2131232212;
        public static int ic_refresh = 2131232269;
        public static int ic_shutter = 2131232323;
        public static int ic_shutter_focused = 2131232324;
        public static int ic_shutter_normal = 2131232325;
        public static int ic_shutter_pressed = 2131232326;
        public static int ic_take = 2131232334;
        public static int ic_up = 2131232358;
        public static int selector_switch = 2131233173;
        public static int shape_vinscan_list = 2131233425;
    }

    public static final class id {
        private id() {}
        public static int btn_cancel = 2131362040;
        public static int btn_confirm = 2131362043;
        public static int camera_mask = 2131362113;
        public static int camera_preview = 2131362114;
        public static int et_vin = 2131362505;
        public static int guideline_scanner_left = 2131362701;
        public static int guideline_scanner_right = 2131362702;
        public static int img_confirm = 2131362773;
        public static int img_edit = 2131362778;
        public static int img_history_confirm = 2131362779;
        public static int img_history_delete = 2131362780;
        public static int img_preview = 2131362783;
        public static int img_refresh = 2131362784;
        public static int img_take_photo = 2131362786;
        public static int iv_back = 2131362868;
        public static int iv_flash_light = 2131362951;
        public static int rv_result = 2131364130;
        public static int scroll_content = 2131364169;
        public static int tv_time = 2131365158;
        public static int tv_title = 2131365182;
        public static int tv_vin = 2131365257;
        public static int v_line = 2131365307;
        public static int v_scanner_bottom = 2131365311;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 2131558469;
        public static int dialog_edit_vin = 2131558808;
        public static int rv_analysis_item = 2131559443;
        public static int rv_analysis_title = 2131559444;
        public static int rv_empty = 2131559445;
        public static int rv_history_item = 2131559446;
        public static int rv_history_title = 2131559447;
    }

    public static final class raw {
        private raw() {}
        public static int beep = 2131951616;
        public static int eng_traineddata = 2131951623;
    }

    public static final class string {
        private string() {}
        public static int CHOOSE_PRE_INSTALLED_MODEL_KEY = 2132017209;
        public static int CPU_POWER_MODE_DEFAULT = 2132017222;
        public static int CPU_POWER_MODE_KEY = 2132017223;
        public static int CPU_THREAD_NUM_DEFAULT = 2132017224;
        public static int CPU_THREAD_NUM_KEY = 2132017225;
        public static int ENABLE_CUSTOM_SETTINGS_KEY = 2132017292;
        public static int IMAGE_PATH_DEFAULT = 2132017557;
        public static int IMAGE_PATH_KEY = 2132017558;
        public static int INPUT_COLOR_FORMAT_DEFAULT = 2132017565;
        public static int INPUT_COLOR_FORMAT_KEY = 2132017566;
        public static int INPUT_MEAN_DEFAULT = 2132017567;
        public static int INPUT_MEAN_KEY = 2132017568;
        public static int INPUT_SHAPE_DEFAULT = 2132017569;
        public static int INPUT_SHAPE_KEY = 2132017570;
        public static int INPUT_STD_DEFAULT = 2132017571;
        public static int INPUT_STD_KEY = 2132017572;
        public static int LABEL_PATH_DEFAULT = 2132017631;
        public static int LABEL_PATH_KEY = 2132017632;
        public static int MODEL_PATH_DEFAULT = 2132017684;
        public static int MODEL_PATH_KEY = 2132017685;
        public static int SCORE_THRESHOLD_DEFAULT = 2132017799;
        public static int SCORE_THRESHOLD_KEY = 2132017800;
        public static int app_name = 2132018235;
        public static int app_permission_denied = 2132018260;
        public static int cancel = 2132018815;
        public static int confirm = 2132019199;
        public static int current_analysis_result = 2132019344;
        public static int delete_history_record = 2132019457;
        public static int edit_the_vin = 2132020422;
        public static int hide_history_data = 2132021047;
        public static int history_data = 2132021063;
        public static int image_analysis_result = 2132021219;
        public static int mine_add_media_name = 2132021755;
        public static int mine_input_make = 2132021896;
        public static int mine_input_model = 2132021897;
        public static int mine_input_year = 2132021899;
        public static int mine_no_vin = 2132021951;
        public static int mine_select_social_media = 2132022034;
        public static int mine_social_media_username = 2132022076;
        public static int mine_upload_vehicle_photo = 2132022134;
        public static int no_data = 2132022463;
        public static int please_enter_the_correct_vin = 2132024398;
        public static int query_historical_data = 2132024637;
        public static int sure = 2132025347;
        public static int whether_to_delete_the_record = 2132026183;
    }

    public static final class style {
        private style() {}
        public static int AppTheme_AppBarOverlay = 2132082704;
        public static int AppTheme_PopupOverlay = 2132082705;
        public static int OverflowMenuStyle = 2132083136;
        public static int Theme_VINScanner = 2132083645;
        public static int Theme_VINScanner_NoActionBar = 2132083646;
    }

    public static final class xml {
        private xml() {}
        public static int file_paths = 2132213767;
        public static int settings = 2132213774;
    }
}
