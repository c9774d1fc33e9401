package com.evtavo.tt.diagnosebases;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int anim_fade_in = 2130771983;

    public static int anim_fade_out = 2130771984;
  }

  public static final class attr {
    private attr() {}

    public static int ClearEditTextStyle = 2130968577;

    public static int CustomTable = 2130968578;

    public static int EditSpinnerStyle = 2130968579;

    public static int MaterialSpinnerStyle = 2130968580;

    public static int app_auto_diagnose_item_bg = 2130968646;

    public static int app_auto_diagnose_item_text_color = 2130968647;

    public static int app_auto_diagnose_item_text_size = 2130968648;

    public static int app_auto_diagnose_item_value_text_color = 2130968649;

    public static int app_auto_diagnose_item_value_text_size = 2130968650;

    public static int app_scroll_vin_code_height = 2130968651;

    public static int app_vin_scanning_bg = 2130968652;

    public static int baseres_horizontal_tab_group_background = 2130968755;

    public static int baseres_horizontal_tab_group_btn_normal_background = 2130968756;

    public static int baseres_horizontal_tab_group_btn_selected_background = 2130968757;

    public static int baseres_horizontal_tab_group_btn_text_color = 2130968758;

    public static int baseres_horizontal_tab_group_btn_text_size = 2130968759;

    public static int baseres_horizontal_tab_group_height = 2130968761;

    public static int baseres_horizontal_tab_group_style = 2130968762;

    public static int baseres_horizontal_tab_group_tab_height = 2130968763;

    public static int cet_clearIcon = 2130968928;

    public static int cet_clearIconSize = 2130968929;

    public static int color_hint_text = 2130969091;

    public static int color_input_text = 2130969092;

    public static int diag_main_color = 2130969191;

    public static int diag_menu_list_bg = 2130969192;

    public static int diag_menu_min_height = 2130969193;

    public static int diag_title_bottom_bg = 2130969194;

    public static int diag_title_bottom_btn_bg = 2130969195;

    public static int diag_title_bottom_height = 2130969196;

    public static int diag_title_path_bg = 2130969197;

    public static int diag_title_right_bg = 2130969198;

    public static int diag_title_right_btn_bg = 2130969199;

    public static int es_arrowImage = 2130969326;

    public static int es_arrowMargin = 2130969327;

    public static int es_background = 2130969328;

    public static int es_dropdown_bg = 2130969329;

    public static int es_enable = 2130969330;

    public static int es_entries = 2130969331;

    public static int es_height = 2130969332;

    public static int es_hint = 2130969333;

    public static int es_isFilterKey = 2130969334;

    public static int es_isShowFilterData = 2130969335;

    public static int es_maxEms = 2130969336;

    public static int es_maxLength = 2130969337;

    public static int es_maxLine = 2130969338;

    public static int es_popAnimStyle = 2130969339;

    public static int es_textColor = 2130969340;

    public static int es_textSize = 2130969341;

    public static int graduation_background = 2130969472;

    public static int graduation_color = 2130969473;

    public static int graduation_label_count = 2130969474;

    public static int graduation_label_textColor = 2130969475;

    public static int graduation_label_textSize = 2130969476;

    public static int graduation_max = 2130969477;

    public static int graduation_min = 2130969478;

    public static int graduation_progress = 2130969479;

    public static int graduation_radius = 2130969480;

    public static int ms_arrow_image = 2130969906;

    public static int ms_arrow_size = 2130969907;

    public static int ms_arrow_tint = 2130969908;

    public static int ms_background_color = 2130969909;

    public static int ms_background_selector = 2130969910;

    public static int ms_dropdown_bg = 2130969911;

    public static int ms_dropdown_height = 2130969912;

    public static int ms_dropdown_max_height = 2130969913;

    public static int ms_dropdown_offset = 2130969914;

    public static int ms_entries = 2130969915;

    public static int ms_hide_arrow = 2130969916;

    public static int ms_in_dialog = 2130969917;

    public static int ms_item_height_size = 2130969918;

    public static int ms_padding_left_size = 2130969919;

    public static int ms_padding_top_size = 2130969920;

    public static int ms_pop_anim_style = 2130969921;

    public static int ms_text_color = 2130969922;

    public static int progress_btn_background_color = 2130970086;

    public static int progress_btn_background_second_color = 2130970087;

    public static int progress_btn_border_width = 2130970089;

    public static int progress_btn_radius = 2130970090;

    public static int progress_btn_text_color = 2130970091;

    public static int progress_btn_text_cover_color = 2130970092;

    public static int progress_btn_text_size = 2130970093;

    public static int row_background = 2130970202;

    public static int row_divider_color = 2130970203;

    public static int row_divider_size = 2130970204;

    public static int row_padding_horizontal = 2130970205;

    public static int row_padding_vertical = 2130970206;

    public static int row_selected_background = 2130970207;

    public static int row_text_color = 2130970208;

    public static int row_text_size = 2130970209;

    public static int size_edittext_components_spacing = 2130970388;

    public static int size_edittext_height = 2130970389;

    public static int size_edittext_helper_text = 2130970390;

    public static int size_edittext_input_text = 2130970391;

    public static int size_edittext_left_padding = 2130970392;

    public static int size_edittext_radius = 2130970393;

    public static int size_spinner_text = 2130970394;

    public static int title_background = 2130970691;

    public static int title_divider_color = 2130970692;

    public static int title_divider_size = 2130970693;

    public static int title_padding_horizontal = 2130970694;

    public static int title_padding_vertical = 2130970695;

    public static int title_text_color = 2130970696;

    public static int title_text_size = 2130970697;
  }

  public static final class color {
    private color() {}

    public static int black = 2131099752;

    public static int color_242424 = 2131099827;

    public static int color_2e2e33 = 2131099831;

    public static int color_474747 = 2131099838;

    public static int color_552928 = 2131099842;

    public static int color_90221d = 2131099850;

    public static int color_949494 = 2131099851;

    public static int color_959595 = 2131099852;

    public static int color_AEAEAE = 2131099861;

    public static int color_C9C9C9 = 2131099863;

    public static int color_E0E0E0 = 2131099866;

    public static int color_E51C23 = 2131099867;

    public static int color_EEEEEE = 2131099871;

    public static int color_F0F1F2 = 2131099872;

    public static int color_F5F5F5 = 2131099875;

    public static int color_FCE5E7 = 2131099877;

    public static int color_FF1B1B1B = 2131099882;

    public static int color_FF262626 = 2131099885;

    public static int color_FF292929 = 2131099887;

    public static int color_FF333333 = 2131099889;

    public static int color_FF878787 = 2131099903;

    public static int color_FFC3918C = 2131099916;

    public static int color_FFCCCCCC = 2131099919;

    public static int color_FFD4DEFF = 2131099920;

    public static int color_FFD6D6D6 = 2131099921;

    public static int color_FFEDEDED = 2131099932;

    public static int color_FFEFEFEF = 2131099934;

    public static int color_FFF5F5F5 = 2131099940;

    public static int color_bg_table_row = 2131099953;

    public static int color_bg_table_title = 2131099954;

    public static int color_blue = 2131099960;

    public static int color_divider = 2131099985;

    public static int color_error = 2131099999;

    public static int color_ffc300 = 2131100009;

    public static int color_item_content = 2131100021;

    public static int color_item_select = 2131100022;

    public static int color_item_title = 2131100023;

    public static int color_normal = 2131100033;

    public static int color_report_background = 2131100044;

    public static int color_scan_failed = 2131100045;

    public static int color_scan_normal = 2131100046;

    public static int color_table_divider = 2131100049;

    public static int color_table_line = 2131100050;

    public static int color_table_row_text_normal = 2131100051;

    public static int color_text_gray = 2131100056;

    public static int datastream_show_value = 2131100113;

    public static int dec_detail_text_color = 2131100114;

    public static int design_default_color_background = 2131100130;

    public static int diag_data_stream_show_text_value_normal = 2131100153;

    public static int diag_data_stream_show_text_value_warning = 2131100154;

    public static int diag_selector_ep_flow_text_color = 2131100155;

    public static int diag_selector_ep_function_text_color = 2131100156;

    public static int diag_vin_scan_color = 2131100157;

    public static int gray_7E868C = 2131100178;

    public static int green = 2131100180;

    public static int install_success = 2131100186;

    public static int light_gray = 2131100187;

    public static int menu_color_error = 2131100763;

    public static int menu_color_select = 2131100764;

    public static int padx_progressbar_bg_endcolor = 2131100841;

    public static int padx_progressbar_bg_startcolor = 2131100842;

    public static int purple_200 = 2131100935;

    public static int purple_500 = 2131100936;

    public static int purple_700 = 2131100937;

    public static int select_color_common_tab = 2131100947;

    public static int stv_color_common_pressed = 2131100952;

    public static int stv_color_common_text = 2131100953;

    public static int teal_200 = 2131100963;

    public static int teal_700 = 2131100964;

    public static int text_color_1 = 2131100968;

    public static int text_color_2 = 2131100971;

    public static int text_color_3 = 2131100975;

    public static int theme_color = 2131101022;

    public static int transparent = 2131101049;

    public static int transparent_select = 2131101050;

    public static int white = 2131101088;

    public static int windows_bg = 2131101092;
  }

  public static final class dimen {
    private dimen() {}

    public static int diag_check_box_size = 2131165405;

    public static int diag_data_stream_show_text_unit = 2131165406;

    public static int diag_data_stream_show_text_value = 2131165407;

    public static int diag_edit_text_padding_horizontal = 2131165408;

    public static int diag_edit_text_padding_vertical = 2131165409;

    public static int diag_horizontal_tab_group_btn_text_size = 2131165410;

    public static int diag_horizontal_tab_group_height = 2131165411;

    public static int diag_horizontal_tab_group_tab_height = 2131165412;

    public static int diag_item_horizontal_padding = 2131165413;

    public static int diag_item_mini_height = 2131165414;

    public static int diag_item_status_icon_size = 2131165415;

    public static int diag_item_text_padding = 2131165416;

    public static int diag_keyboard_bottom = 2131165417;

    public static int diag_keyboard_delete_padding_horizontal = 2131165418;

    public static int diag_keyboard_delete_padding_vertical = 2131165419;

    public static int diag_keyboard_height = 2131165420;

    public static int diag_keyboard_left = 2131165421;

    public static int diag_keyboard_option_text_size = 2131165422;

    public static int diag_keyboard_right = 2131165423;

    public static int diag_keyboard_text_size = 2131165424;

    public static int diag_keyboard_top = 2131165425;

    public static int diag_measure_type_switch_button_padding_horizontal = 2131165426;

    public static int diag_system_state_code_title_text_m = 2131165427;

    public static int diag_system_state_code_title_text_s = 2131165428;

    public static int diag_table_row_text_size = 2131165429;

    public static int diag_text_size_l = 2131165430;

    public static int diag_text_size_m = 2131165431;

    public static int diag_text_size_s = 2131165432;

    public static int diag_text_size_xl = 2131165433;

    public static int diag_text_size_xs = 2131165434;

    public static int diag_title_path_padding_bottom = 2131165435;

    public static int diag_title_path_padding_horizontal = 2131165436;

    public static int diag_title_path_padding_top = 2131165437;

    public static int diag_title_path_text_size = 2131165438;

    public static int diag_toolbar_bottom_btn_height = 2131165439;

    public static int diag_toolbar_bottom_btn_text_size = 2131165440;

    public static int diag_toolbar_btn_height = 2131165441;

    public static int diag_toolbar_right_btn_container_padding = 2131165442;

    public static int diag_toolbar_right_btn_height = 2131165443;

    public static int diag_toolbar_right_btn_width = 2131165444;

    public static int diag_toolbar_width = 2131165445;

    public static int diag_vin_scan_size = 2131165446;

    public static int diag_vin_text_height = 2131165447;

    public static int dialog_connect_width_scale = 2131165450;

    public static int dialog_loading_icon_size = 2131165451;

    public static int dialog_padding = 2131165452;

    public static int dialog_width_scale = 2131165453;

    public static int dp_10 = 2131165461;

    public static int dp_120 = 2131165485;

    public static int dp_2 = 2131165575;

    public static int dp_38 = 2131165760;

    public static int dp_80 = 2131165820;

    public static int table_column_text_normal = 2131166572;

    public static int table_column_text_padding_horizontal = 2131166573;

    public static int table_divider_size = 2131166574;

    public static int table_row_padding_vertical = 2131166575;

    public static int table_title_padding_horizontal = 2131166576;

    public static int table_title_padding_vertical = 2131166577;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_exit_enter_vin = 2131230856;

    public static int app_icon_delete = 2131230857;

    public static int baseres_arrow_bottom = 2131230869;

    public static int baseres_arrow_expand_black = 2131230870;

    public static int baseres_arrow_shrink_black = 2131230871;

    public static int baseres_arrow_top = 2131230872;

    public static int baseres_btn_cancel_disable = 2131230881;

    public static int baseres_btn_cancel_normal = 2131230882;

    public static int baseres_btn_cancel_press = 2131230883;

    public static int baseres_btn_sure_disable = 2131230884;

    public static int baseres_btn_sure_normal = 2131230885;

    public static int baseres_btn_sure_press = 2131230886;

    public static int baseres_comon_pop_list_bg = 2131230891;

    public static int baseres_keyboard_bg = 2131230904;

    public static int baseres_keyboard_input = 2131230905;

    public static int baseres_keyboard_input_normal = 2131230906;

    public static int baseres_keyboard_input_press = 2131230907;

    public static int baseres_keyboard_layout_bg = 2131230908;

    public static int baseres_keyboard_option = 2131230909;

    public static int baseres_keyboard_option_normal = 2131230910;

    public static int baseres_keyboard_option_press = 2131230911;

    public static int baseres_pop = 2131230917;

    public static int baseres_selector_btn_cancel = 2131230922;

    public static int baseres_selector_btn_sure = 2131230923;

    public static int baseres_selector_common_btn = 2131230924;

    public static int baseres_selector_keyboard_input = 2131230925;

    public static int baseres_selector_keyboard_option = 2131230926;

    public static int baseres_tab_bg_normal = 2131230936;

    public static int baseres_toolbar_button_bg = 2131230943;

    public static int baseres_toolbar_button_disable_bg = 2131230944;

    public static int baseres_toolbar_button_pressed_bg = 2131230945;

    public static int bg_fca = 2131230997;

    public static int daig_img_camera = 2131231310;

    public static int diag_adas_calibration_function = 2131231326;

    public static int diag_adas_function_selected = 2131231327;

    public static int diag_adas_health_report = 2131231328;

    public static int diag_adas_status_flash_abnormal = 2131231329;

    public static int diag_adas_status_flash_normal = 2131231330;

    public static int diag_adas_status_flash_not_equiped = 2131231331;

    public static int diag_adas_status_flash_scanned = 2131231332;

    public static int diag_adas_status_not_scan = 2131231333;

    public static int diag_adas_switch_off = 2131231334;

    public static int diag_adas_switch_on = 2131231335;

    public static int diag_adas_system_scan = 2131231336;

    public static int diag_adas_system_select = 2131231337;

    public static int diag_adas_system_select_title_bg = 2131231338;

    public static int diag_adas_tab_bottom_line = 2131231339;

    public static int diag_ai_quick_diag_icon = 2131231340;

    public static int diag_auto_diagnose_bg = 2131231341;

    public static int diag_auto_diagnose_car_img = 2131231342;

    public static int diag_auto_diagnose_car_info_bg = 2131231343;

    public static int diag_auto_diagnose_vin_bg = 2131231344;

    public static int diag_auto_diagnose_vin_title = 2131231345;

    public static int diag_bg_black_stroke_rectangle = 2131231346;

    public static int diag_bg_data_stream_value = 2131231347;

    public static int diag_bg_datastream_title = 2131231348;

    public static int diag_bg_fault_code = 2131231349;

    public static int diag_bg_fault_code_bottom = 2131231350;

    public static int diag_bg_fault_code_error = 2131231351;

    public static int diag_bg_fault_code_item = 2131231352;

    public static int diag_bg_fault_code_top = 2131231353;

    public static int diag_bg_firmware_fix_content = 2131231354;

    public static int diag_bg_item = 2131231355;

    public static int diag_bg_make = 2131231356;

    public static int diag_bg_powerbalance_addition_title = 2131231357;

    public static int diag_bg_progressbar_red1 = 2131231358;

    public static int diag_bg_progressbar_red2 = 2131231359;

    public static int diag_bg_progressbar_red3 = 2131231360;

    public static int diag_bg_quick = 2131231361;

    public static int diag_bg_radio_group_measure_type = 2131231362;

    public static int diag_bg_record = 2131231363;

    public static int diag_bg_recycler_view = 2131231364;

    public static int diag_bg_recycler_view_item = 2131231365;

    public static int diag_bg_recycler_view_item_bottom = 2131231366;

    public static int diag_bg_recycler_view_item_center = 2131231367;

    public static int diag_bg_recycler_view_item_divider = 2131231368;

    public static int diag_bg_recycler_view_item_top = 2131231369;

    public static int diag_bg_scan_option = 2131231370;

    public static int diag_bg_scan_view = 2131231371;

    public static int diag_bg_simple_progress_bg = 2131231372;

    public static int diag_bg_tab_title = 2131231373;

    public static int diag_bg_table = 2131231374;

    public static int diag_bg_table_row = 2131231375;

    public static int diag_bg_table_row_blue = 2131231376;

    public static int diag_bg_table_row_second = 2131231377;

    public static int diag_bg_table_row_selected = 2131231378;

    public static int diag_bg_table_title = 2131231379;

    public static int diag_bottom_title_bg = 2131231380;

    public static int diag_btn_bg_check = 2131231381;

    public static int diag_btn_bg_normal = 2131231382;

    public static int diag_btn_drawer_close = 2131231383;

    public static int diag_btn_drawer_open = 2131231384;

    public static int diag_btn_fault_code_disable = 2131231385;

    public static int diag_btn_fault_code_normal = 2131231386;

    public static int diag_btn_fault_code_pressed = 2131231387;

    public static int diag_btn_multi_page_disable = 2131231388;

    public static int diag_btn_multi_page_normal = 2131231389;

    public static int diag_btn_multi_page_press = 2131231390;

    public static int diag_btn_onlinehelp_normal = 2131231391;

    public static int diag_btn_record_stop_normal = 2131231392;

    public static int diag_btn_record_stop_press = 2131231393;

    public static int diag_check = 2131231394;

    public static int diag_check_select = 2131231395;

    public static int diag_checkbox_gray_checked = 2131231396;

    public static int diag_checkbox_gray_disable = 2131231397;

    public static int diag_checkbox_gray_normal = 2131231398;

    public static int diag_content_item_normal_background = 2131231402;

    public static int diag_content_item_pressed_background = 2131231403;

    public static int diag_dialog_bg = 2131231404;

    public static int diag_dialog_bg_base = 2131231405;

    public static int diag_divider_item = 2131231406;

    public static int diag_divider_table = 2131231407;

    public static int diag_ep_function_press = 2131231408;

    public static int diag_expandable = 2131231409;

    public static int diag_fault_code_icon_bg_disable = 2131231410;

    public static int diag_fault_code_icon_bg_normal = 2131231411;

    public static int diag_fault_code_icon_bg_press = 2131231412;

    public static int diag_home_page_diag = 2131231413;

    public static int diag_ic_arrow_right = 2131231414;

    public static int diag_ic_back = 2131231415;

    public static int diag_ic_check_box_checked = 2131231416;

    public static int diag_ic_check_box_disable = 2131231417;

    public static int diag_ic_check_box_normal = 2131231418;

    public static int diag_ic_data_stream_frame = 2131231419;

    public static int diag_ic_data_stream_grap_btn = 2131231420;

    public static int diag_ic_data_stream_playback_combine_check = 2131231421;

    public static int diag_ic_data_stream_playback_combine_normal = 2131231422;

    public static int diag_ic_data_stream_playback_graph_check = 2131231423;

    public static int diag_ic_data_stream_playback_graph_normal = 2131231424;

    public static int diag_ic_data_stream_playback_value_check = 2131231425;

    public static int diag_ic_data_stream_playback_value_normal = 2131231426;

    public static int diag_ic_datastream_drawer_notice = 2131231427;

    public static int diag_ic_down = 2131231428;

    public static int diag_ic_expand_down = 2131231429;

    public static int diag_ic_expand_up = 2131231430;

    public static int diag_ic_fault_code_search = 2131231431;

    public static int diag_ic_freeze_frame = 2131231432;

    public static int diag_ic_go_quick_test = 2131231433;

    public static int diag_ic_max = 2131231434;

    public static int diag_ic_min = 2131231435;

    public static int diag_ic_no_data = 2131231436;

    public static int diag_ic_play = 2131231437;

    public static int diag_ic_play_pause = 2131231438;

    public static int diag_ic_playback_left = 2131231439;

    public static int diag_ic_playback_play = 2131231440;

    public static int diag_ic_playback_right = 2131231441;

    public static int diag_ic_playback_stop = 2131231442;

    public static int diag_ic_record_stop = 2131231443;

    public static int diag_ic_record_stop_normal = 2131231444;

    public static int diag_ic_record_stop_pressed = 2131231445;

    public static int diag_ic_red_question = 2131231446;

    public static int diag_ic_right = 2131231447;

    public static int diag_ic_scan_details = 2131231448;

    public static int diag_ic_scan_error = 2131231449;

    public static int diag_ic_scan_failed = 2131231450;

    public static int diag_ic_scan_result_option = 2131231451;

    public static int diag_ic_scan_stop = 2131231452;

    public static int diag_ic_scan_success = 2131231453;

    public static int diag_ic_scan_view_block = 2131231454;

    public static int diag_ic_scan_warning = 2131231455;

    public static int diag_ic_scan_warning1 = 2131231456;

    public static int diag_ic_search = 2131231457;

    public static int diag_ic_search_fault_code = 2131231458;

    public static int diag_ic_show_can_zoom = 2131231459;

    public static int diag_ic_simple_progress_circle = 2131231460;

    public static int diag_ic_standard_circle_error = 2131231461;

    public static int diag_ic_standard_circle_normal = 2131231462;

    public static int diag_ic_evtavo_logo = 2131231463;

    public static int diag_ic_up = 2131231464;

    public static int diag_ic_vin_info = 2131231465;

    public static int diag_ic_volatage = 2131231466;

    public static int diag_icon_delete = 2131231467;

    public static int diag_icon_edit_add = 2131231468;

    public static int diag_icon_edit_del = 2131231469;

    public static int diag_letter_bg = 2131231470;

    public static int diag_loading = 2131231471;

    public static int diag_loading_mini = 2131231472;

    public static int diag_mine_info_item_bg = 2131231473;

    public static int diag_module_bg = 2131231474;

    public static int diag_module_bg_line_dash = 2131231475;

    public static int diag_month_group_bg = 2131231476;

    public static int diag_month_item_bg_normal = 2131231477;

    public static int diag_month_item_bg_press = 2131231478;

    public static int diag_more_popwindow_matco_bg = 2131231479;

    public static int diag_multipage_seekbar_progress = 2131231480;

    public static int diag_multipage_seekbar_thumb = 2131231481;

    public static int diag_multipage_tree_help = 2131231482;

    public static int diag_multipage_treenode_bg_disable = 2131231483;

    public static int diag_multipage_treenode_bg_normal = 2131231484;

    public static int diag_multipage_treenode_bg_pressed = 2131231485;

    public static int diag_no_check = 2131231486;

    public static int diag_notexpandable = 2131231487;

    public static int diag_point_black_normal = 2131231488;

    public static int diag_point_red_press = 2131231489;

    public static int diag_progress_loading = 2131231490;

    public static int diag_quick_test_sys_err = 2131231491;

    public static int diag_quick_test_sys_err_green = 2131231492;

    public static int diag_quick_test_sys_err_yellow = 2131231493;

    public static int diag_quick_test_sys_normal = 2131231494;

    public static int diag_quick_test_sys_not_equip = 2131231495;

    public static int diag_quick_test_time_clock = 2131231496;

    public static int diag_report_divider = 2131231497;

    public static int diag_report_line = 2131231498;

    public static int diag_report_semicircle_left = 2131231499;

    public static int diag_report_semicircle_right = 2131231500;

    public static int diag_scan_option_btn = 2131231501;

    public static int diag_scan_system_inprocess = 2131231502;

    public static int diag_scan_vin_car_info_item_bg = 2131231503;

    public static int diag_scanning = 2131231504;

    public static int diag_search_clear = 2131231505;

    public static int diag_select_btn_bg = 2131231506;

    public static int diag_select_checkbox_gray = 2131231507;

    public static int diag_selector_bg_fault_code_item = 2131231508;

    public static int diag_selector_bg_list_item = 2131231509;

    public static int diag_selector_bg_radio_button_measure_type = 2131231510;

    public static int diag_selector_btn_fault_code = 2131231511;

    public static int diag_selector_btn_multi_page = 2131231512;

    public static int diag_selector_btn_record_stop = 2131231513;

    public static int diag_selector_button_bg = 2131231514;

    public static int diag_selector_button_text = 2131231515;

    public static int diag_selector_common = 2131231516;

    public static int diag_selector_common_cancel = 2131231517;

    public static int diag_selector_diagnose_list_item_background = 2131231518;

    public static int diag_selector_drawer_item_background = 2131231519;

    public static int diag_selector_ep_flow_point = 2131231520;

    public static int diag_selector_ep_function_bg = 2131231521;

    public static int diag_selector_fault_code_icon_bg = 2131231522;

    public static int diag_selector_ic_data_stream_playback_combine = 2131231523;

    public static int diag_selector_ic_data_stream_playback_graph = 2131231524;

    public static int diag_selector_ic_data_stream_playback_value = 2131231525;

    public static int diag_selector_mine_bg = 2131231526;

    public static int diag_selector_multipage_treenode_bg = 2131231527;

    public static int diag_shape_bg_data_stream_record = 2131231528;

    public static int diag_shape_bg_item = 2131231529;

    public static int diag_shape_bg_item_activate = 2131231530;

    public static int diag_shape_bg_item_press = 2131231531;

    public static int diag_shape_cir_bg_blackborder = 2131231532;

    public static int diag_shape_dialog_title_bg = 2131231533;

    public static int diag_shape_drawer_item_bg = 2131231534;

    public static int diag_shape_drawer_item_bg_pressed = 2131231535;

    public static int diag_shape_tpms_table_bg = 2131231536;

    public static int diag_shape_tpms_table_last_select_bg = 2131231537;

    public static int diag_shape_tpms_table_normal_last_select_bg = 2131231538;

    public static int diag_shape_tpms_table_title_bg = 2131231539;

    public static int diag_shop_avatar = 2131231540;

    public static int diag_simple_progress_bar_bg = 2131231541;

    public static int diag_sys_topology_adas_no_scan = 2131231543;

    public static int diag_sys_topology_adas_scanned = 2131231544;

    public static int diag_sys_topology_select = 2131231545;

    public static int diag_sys_topology_unselect = 2131231546;

    public static int diag_tab_title_bg = 2131231547;

    public static int diag_toms_up_arrow = 2131231548;

    public static int diag_topology_adas_title_bg = 2131231549;

    public static int diag_tpms_car = 2131231550;

    public static int diag_tpms_car_six = 2131231551;

    public static int diag_tpms_tab_bg_selected = 2131231552;

    public static int diag_tpms_table_divider = 2131231553;

    public static int diag_tpms_tires_horizontal_normal = 2131231554;

    public static int diag_tpms_tires_horizontal_selected = 2131231555;

    public static int diag_tpms_tires_vertical_normal = 2131231556;

    public static int diag_tpms_tires_vertical_selected = 2131231557;

    public static int diag_treenode_loading = 2131231558;

    public static int diag_upgrade_form_title = 2131231559;

    public static int diag_vin_scan = 2131231560;

    public static int diag_vin_scan_input_bg = 2131231561;

    public static int diag_vin_scan_top = 2131231562;

    public static int diag_vin_scanning_bg = 2131231563;

    public static int divider_recycle = 2131231572;

    public static int down_red_arrow = 2131231573;

    public static int driver_free_dialog_bg = 2131231578;

    public static int driver_free_dialog_button_bg = 2131231579;

    public static int driver_free_dialog_free_bg = 2131231580;

    public static int driver_free_dialog_vin_bg = 2131231581;

    public static int editext_clear_btn = 2131231584;

    public static int edittext_background = 2131231585;

    public static int fault_code_bg = 2131231693;

    public static int fault_code_item_bg = 2131231694;

    public static int fca_autoauth = 2131231695;

    public static int horizontal_tab_group_bg = 2131231704;

    public static int ic_bind_success = 2131231731;

    public static int ic_driver_free = 2131231820;

    public static int ic_driver_line = 2131231823;

    public static int ic_driver_vin = 2131231824;

    public static int ic_fault_right = 2131231841;

    public static int ic_file_24 = 2131231845;

    public static int ic_file_backup = 2131231846;

    public static int ic_file_home_24 = 2131231847;

    public static int ic_folder_24 = 2131231851;

    public static int ic_health_right = 2131231901;

    public static int icon_aut_fca = 2131232386;

    public static int icon_diagnose_arrow_right = 2131232418;

    public static int icon_download_white = 2131232422;

    public static int img = 2131232522;

    public static int key_check = 2131232533;

    public static int keyboard_delete = 2131232534;

    public static int keyboard_hide_press = 2131232535;

    public static int keyboard_key_normal = 2131232536;

    public static int keyboard_key_press = 2131232537;

    public static int ms_background_selector = 2131232744;

    public static int ms_drop_down_bg = 2131232745;

    public static int ms_drop_down_bg_radius = 2131232746;

    public static int ms_ic_arrow_down = 2131232747;

    public static int ms_ic_arrow_up = 2131232748;

    public static int mucar_tab_bg = 2131232789;

    public static int mucar_tab_selected = 2131232790;

    public static int progress_indeterminate_red = 2131232921;

    public static int progressbar_mini = 2131232924;

    public static int progressbar_mini_blue = 2131232925;

    public static int progressbar_mini_blue_ex = 2131232926;

    public static int progressbar_red1 = 2131232930;

    public static int progressbar_red2 = 2131232931;

    public static int progressbar_red3 = 2131232932;

    public static int progressbar_red4 = 2131232933;

    public static int progressbar_red5 = 2131232934;

    public static int progressbar_red6 = 2131232935;

    public static int progressbar_red7 = 2131232936;

    public static int progressbar_red8 = 2131232937;

    public static int select_activebutton = 2131233136;

    public static int select_activebutton_bg = 2131233137;

    public static int select_activebutton_gray = 2131233138;

    public static int select_activebutton_left_bg = 2131233139;

    public static int select_activebutton_left_bg_gray = 2131233140;

    public static int select_activebutton_right_bg = 2131233141;

    public static int select_activebutton_right_bg_gray = 2131233142;

    public static int select_adas_system_select = 2131233143;

    public static int select_btn_gradient = 2131233144;

    public static int select_sys_topology_tab_bg = 2131233147;

    public static int select_tpms_tab_bg = 2131233148;

    public static int select_tpms_tab_color = 2131233149;

    public static int select_tpms_tires_horizontal = 2131233150;

    public static int select_tpms_tires_vertical = 2131233151;

    public static int select_tpms_unit_change_color = 2131233152;

    public static int selector_textcolor_dynamicbtn = 2131233174;

    public static int selector_textcolor_popwindow = 2131233175;

    public static int shape_3333_6dp_bg = 2131233181;

    public static int shape_adas_bottom_bg = 2131233188;

    public static int shape_cir_bg_pink = 2131233238;

    public static int shape_cir_dynamic_bg = 2131233240;

    public static int shape_cir_dynamic_bg_gray = 2131233241;

    public static int shape_cir_dynamic_left_bg = 2131233242;

    public static int shape_cir_dynamic_left_bg_gray = 2131233243;

    public static int shape_cir_dynamic_left_press_bg = 2131233244;

    public static int shape_cir_dynamic_left_press_bg_gray = 2131233245;

    public static int shape_cir_dynamic_press_bg = 2131233246;

    public static int shape_cir_dynamic_press_bg_gray = 2131233247;

    public static int shape_cir_dynamic_right_bg = 2131233248;

    public static int shape_cir_dynamic_right_bg_gray = 2131233249;

    public static int shape_cir_dynamic_right_press_bg = 2131233250;

    public static int shape_cir_dynamic_right_press_bg_gray = 2131233251;

    public static int shape_custom_legend_view_bg = 2131233273;

    public static int shape_dialog_bottom_bg = 2131233282;

    public static int shape_fault_sys_bg = 2131233306;

    public static int shape_health_sys_bg = 2131233325;

    public static int shape_inner_progressbar = 2131233336;

    public static int shape_input_report_edit = 2131233340;

    public static int shape_tpms_info_bg = 2131233413;

    public static int spinner_down = 2131233438;

    public static int spinner_down_small = 2131233439;

    public static int toolbar_bg_search = 2131233575;

    public static int toolbar_btn_add_address_normal = 2131233576;

    public static int toolbar_btn_add_address_press = 2131233577;

    public static int toolbar_btn_add_normal = 2131233578;

    public static int toolbar_btn_add_press = 2131233579;

    public static int toolbar_btn_beimai_check = 2131233580;

    public static int toolbar_btn_beimai_disable = 2131233581;

    public static int toolbar_btn_beimai_normal = 2131233582;

    public static int toolbar_btn_exit_check = 2131233583;

    public static int toolbar_btn_exit_normal = 2131233584;

    public static int toolbar_btn_home_check = 2131233585;

    public static int toolbar_btn_home_normal = 2131233586;

    public static int toolbar_btn_im_check = 2131233587;

    public static int toolbar_btn_im_normal = 2131233588;

    public static int toolbar_btn_print_check = 2131233589;

    public static int toolbar_btn_print_normal = 2131233590;

    public static int toolbar_btn_refresh_check = 2131233591;

    public static int toolbar_btn_refresh_normal = 2131233592;

    public static int toolbar_btn_share_check = 2131233593;

    public static int toolbar_btn_share_normal = 2131233594;

    public static int toolbar_ic_search = 2131233595;

    public static int toolbar_right_back_normal = 2131233602;

    public static int toolbar_right_bg = 2131233603;

    public static int toolbar_right_bs_normal = 2131233604;

    public static int toolbar_right_btn_bg = 2131233605;

    public static int toolbar_right_exit_normal = 2131233606;

    public static int toolbar_right_list_normal = 2131233607;

    public static int toolbar_right_search_normal = 2131233608;

    public static int toolbar_right_si_normal = 2131233609;

    public static int toolbar_right_table_normal = 2131233610;

    public static int toolbar_right_translate_normal = 2131233611;

    public static int toolbar_right_translate_press = 2131233612;

    public static int toolbar_right_upgrade_normal = 2131233613;

    public static int toolbar_selector_btn_exit = 2131233615;

    public static int toolbar_selector_btn_home = 2131233616;

    public static int toolbar_selector_btn_print = 2131233617;

    public static int toolbar_selector_btn_refresh = 2131233618;

    public static int toolbar_selector_btn_translate = 2131233619;

    public static int toolbar_top_title_bg = 2131233620;
  }

  public static final class id {
    private id() {}

    public static int AdditionDataContainer = 2131361793;

    public static int Fist_Text = 2131361806;

    public static int Four_Text = 2131361809;

    public static int PowerBalanceAdditionContainer = 2131361815;

    public static int Second_Text = 2131361825;

    public static int Third_Text = 2131361832;

    public static int about_search = 2131361835;

    public static int add = 2131361909;

    public static int back_layout = 2131361952;

    public static int base_message_num_text = 2131361972;

    public static int base_message_text = 2131361973;

    public static int bluetooth_address = 2131361981;

    public static int bluetooth_conn_status = 2131361982;

    public static int bluetooth_name = 2131361983;

    public static int bluetooth_pair_status = 2131361984;

    public static int body_layout = 2131361990;

    public static int bottom = 2131361992;

    public static int bottom_layout = 2131361995;

    public static int bottom_layout_adas = 2131361996;

    public static int btn_add = 2131362035;

    public static int btn_allow = 2131362036;

    public static int btn_auto_search = 2131362037;

    public static int btn_bug = 2131362038;

    public static int btn_camera = 2131362039;

    public static int btn_cancel = 2131362040;

    public static int btn_ds = 2131362046;

    public static int btn_enter = 2131362048;

    public static int btn_freeze = 2131362050;

    public static int btn_go = 2131362053;

    public static int btn_next_channel = 2131362057;

    public static int btn_ok = 2131362059;

    public static int btn_pre_channel = 2131362062;

    public static int btn_print = 2131362064;

    public static int btn_search = 2131362070;

    public static int btn_select_1 = 2131362071;

    public static int btn_select_2 = 2131362072;

    public static int btn_select_3 = 2131362073;

    public static int btn_skip = 2131362078;

    public static int btn_start_diagnose = 2131362080;

    public static int btn_sure = 2131362081;

    public static int button_1 = 2131362093;

    public static int button_2 = 2131362094;

    public static int button_3 = 2131362095;

    public static int button_cancel = 2131362097;

    public static int button_confirm = 2131362098;

    public static int cancel = 2131362115;

    public static int car_software_list = 2131362123;

    public static int cb = 2131362152;

    public static int cb_adas_switch = 2131362153;

    public static int cb_list_all_select = 2131362155;

    public static int cb_list_select = 2131362156;

    public static int cb_select = 2131362158;

    public static int cb_select_all = 2131362159;

    public static int cb_tip = 2131362160;

    public static int check_result_1 = 2131362175;

    public static int check_result_2 = 2131362176;

    public static int check_vin_renew_now = 2131362178;

    public static int checkbox = 2131362179;

    public static int child_recyclerView = 2131362181;

    public static int cl_body = 2131362193;

    public static int cl_container = 2131362195;

    public static int cl_history = 2131362198;

    public static int cl_key_board = 2131362199;

    public static int cl_one = 2131362203;

    public static int cl_three = 2131362207;

    public static int cl_toolbar = 2131362208;

    public static int cl_tow = 2131362209;

    public static int clear_text = 2131362213;

    public static int compression_unreadyitem = 2131362241;

    public static int container = 2131362247;

    public static int content = 2131362250;

    public static int content_text = 2131362255;

    public static int context = 2131362258;

    public static int crv = 2131362276;

    public static int custom_legend_item_view = 2131362283;

    public static int data_stream_record_view = 2131362296;

    public static int del = 2131362308;

    public static int delete = 2131362309;

    public static int diag_root_layout = 2131362330;

    public static int diag_scene_container = 2131362331;

    public static int diag_title = 2131362332;

    public static int diagnose_btn_layout = 2131362334;

    public static int dialog_content = 2131362339;

    public static int dot_v = 2131362368;

    public static int drawer_container = 2131362379;

    public static int drawer_title = 2131362381;

    public static int dropdown_editText = 2131362382;

    public static int ecu_id = 2131362399;

    public static int editSpinner = 2131362403;

    public static int edit_fca_account = 2131362404;

    public static int edit_fca_password = 2131362405;

    public static int edit_mulit = 2131362406;

    public static int edit_mulit_spinner = 2131362407;

    public static int edit_select_region = 2131362410;

    public static int edit_service_fee = 2131362411;

    public static int edit_setMaxValue = 2131362412;

    public static int edit_setMinValue = 2131362413;

    public static int edit_spinner_arrow = 2131362414;

    public static int edit_spinner_edit = 2131362415;

    public static int edit_technician = 2131362416;

    public static int end_diagnose_btn = 2131362429;

    public static int et_address1 = 2131362443;

    public static int et_address2 = 2131362444;

    public static int et_address_state = 2131362445;

    public static int et_brand = 2131362446;

    public static int et_city = 2131362448;

    public static int et_customer = 2131362453;

    public static int et_email = 2131362454;

    public static int et_input = 2131362457;

    public static int et_input_show = 2131362460;

    public static int et_input_vin = 2131362461;

    public static int et_license = 2131362463;

    public static int et_max = 2131362466;

    public static int et_mileage = 2131362467;

    public static int et_min = 2131362468;

    public static int et_model = 2131362469;

    public static int et_order_no = 2131362474;

    public static int et_remarks = 2131362481;

    public static int et_report_name = 2131362486;

    public static int et_search = 2131362487;

    public static int et_service_fee = 2131362490;

    public static int et_shop_name = 2131362492;

    public static int et_telephone = 2131362495;

    public static int et_tester = 2131362496;

    public static int et_vin = 2131362505;

    public static int et_vin_input = 2131362506;

    public static int et_year = 2131362508;

    public static int et_zip_code = 2131362510;

    public static int fault_lamp_light_1 = 2131362585;

    public static int fault_lamp_light_2 = 2131362586;

    public static int fill_parent = 2131362596;

    public static int fixed = 2131362609;

    public static int fl_child_content = 2131362614;

    public static int fl_container = 2131362615;

    public static int fl_content = 2131362616;

    public static int fl_legendView = 2131362622;

    public static int fl_topology_container = 2131362625;

    public static int fm = 2131362632;

    public static int fragment_diagnose_title = 2131362638;

    public static int free_time = 2131362639;

    public static int graph_grid_view = 2131362660;

    public static int graph_view = 2131362661;

    public static int gridview_menu = 2131362665;

    public static int group = 2131362666;

    public static int group_input = 2131362674;

    public static int group_plate = 2131362678;

    public static int group_rv = 2131362679;

    public static int guideline = 2131362683;

    public static int head_title = 2131362704;

    public static int help = 2131362706;

    public static int horizontal_progress = 2131362716;

    public static int horizontal_progress_new = 2131362717;

    public static int horizontal_tab_group = 2131362719;

    public static int ibtn_toolbar_left = 2131362724;

    public static int ic_free = 2131362731;

    public static int icon = 2131362733;

    public static int iconNull = 2131362734;

    public static int icon_name = 2131362738;

    public static int id = 2131362743;

    public static int image_download = 2131362756;

    public static int image_scan_plate = 2131362759;

    public static int img_drawer_tip = 2131362777;

    public static int img_tpms_car = 2131362787;

    public static int include_learning_info = 2131362794;

    public static int include_tires_info_car = 2131362795;

    public static int include_tires_info_table = 2131362796;

    public static int indicator = 2131362799;

    public static int infos_Text = 2131362807;

    public static int inputEdit = 2131362809;

    public static int input_vin = 2131362810;

    public static int ip_editText = 2131362813;

    public static int item = 2131362816;

    public static int item_layout = 2131362822;

    public static int item_specia_layout = 2131362825;

    public static int iupr_notfinish_1 = 2131362827;

    public static int iupr_notfinish_2 = 2131362828;

    public static int iupr_notfinish_3 = 2131362829;

    public static int iupr_notfinish_4 = 2131362830;

    public static int iupr_notfinish_5 = 2131362831;

    public static int iupr_notfinish_6 = 2131362832;

    public static int iupr_notfinish_7 = 2131362833;

    public static int iv_abs = 2131362853;

    public static int iv_and = 2131362860;

    public static int iv_back = 2131362868;

    public static int iv_bottom = 2131362882;

    public static int iv_car = 2131362886;

    public static int iv_check = 2131362890;

    public static int iv_clean = 2131362894;

    public static int iv_clear = 2131362895;

    public static int iv_close = 2131362896;

    public static int iv_del_one = 2131362913;

    public static int iv_del_two = 2131362914;

    public static int iv_delete = 2131362915;

    public static int iv_dtc = 2131362931;

    public static int iv_exit_diagnose = 2131362945;

    public static int iv_freeze = 2131362954;

    public static int iv_his_band_one = 2131362966;

    public static int iv_his_band_three = 2131362967;

    public static int iv_his_band_tow = 2131362968;

    public static int iv_his_edit = 2131362969;

    public static int iv_hot = 2131362974;

    public static int iv_icon_ve = 2131362981;

    public static int iv_iupr = 2131362990;

    public static int iv_last = 2131362993;

    public static int iv_left = 2131362994;

    public static int iv_next = 2131363022;

    public static int iv_not_select = 2131363025;

    public static int iv_option = 2131363028;

    public static int iv_play = 2131363033;

    public static int iv_quick_access = 2131363049;

    public static int iv_ready_status = 2131363050;

    public static int iv_record_option = 2131363051;

    public static int iv_sas = 2131363054;

    public static int iv_scan = 2131363055;

    public static int iv_scanning = 2131363057;

    public static int iv_search = 2131363058;

    public static int iv_searchiv_searchiv_search = 2131363060;

    public static int iv_shop_picture = 2131363071;

    public static int iv_spinner_brand = 2131363077;

    public static int iv_spinner_model = 2131363078;

    public static int iv_spinner_year = 2131363079;

    public static int iv_states = 2131363081;

    public static int iv_sys_scan = 2131363082;

    public static int iv_sys_select = 2131363083;

    public static int iv_sys_status = 2131363084;

    public static int iv_title_logo = 2131363091;

    public static int iv_translate = 2131363097;

    public static int iv_vehicle_info = 2131363104;

    public static int keyboard_view = 2131363134;

    public static int layout_circle_progress = 2131363148;

    public static int layout_tabs = 2131363162;

    public static int left = 2131363172;

    public static int left_title = 2131363176;

    public static int letter_index_view = 2131363178;

    public static int line = 2131363181;

    public static int linearLayout = 2131363189;

    public static int linear_checkbox = 2131363191;

    public static int linear_memulist = 2131363194;

    public static int linearlayout_bottom_btn = 2131363196;

    public static int list = 2131363199;

    public static int listView1 = 2131363201;

    public static int list_history_choice_menu = 2131363202;

    public static int list_menu = 2131363204;

    public static int list_report_file = 2131363205;

    public static int listview = 2131363206;

    public static int ll = 2131363211;

    public static int ll_add_tester = 2131363218;

    public static int ll_auto = 2131363225;

    public static int ll_base_menu = 2131363229;

    public static int ll_bottom = 2131363237;

    public static int ll_btn = 2131363240;

    public static int ll_btn_group = 2131363241;

    public static int ll_car_info = 2131363243;

    public static int ll_content = 2131363265;

    public static int ll_diag_info = 2131363277;

    public static int ll_ecu_id = 2131363285;

    public static int ll_empty = 2131363287;

    public static int ll_father = 2131363291;

    public static int ll_function_list = 2131363304;

    public static int ll_head = 2131363308;

    public static int ll_history_one = 2131363311;

    public static int ll_history_two = 2131363313;

    public static int ll_info = 2131363329;

    public static int ll_input = 2131363330;

    public static int ll_is_connect = 2131363334;

    public static int ll_item = 2131363335;

    public static int ll_item_tpms_root = 2131363336;

    public static int ll_learning_steps = 2131363338;

    public static int ll_loading_layout = 2131363341;

    public static int ll_menu_first = 2131363349;

    public static int ll_play_option = 2131363373;

    public static int ll_possible_causes = 2131363375;

    public static int ll_pressure = 2131363377;

    public static int ll_quick_diag = 2131363383;

    public static int ll_readiness1 = 2131363385;

    public static int ll_readiness2 = 2131363386;

    public static int ll_right = 2131363396;

    public static int ll_right_option = 2131363397;

    public static int ll_root = 2131363398;

    public static int ll_scan_result = 2131363400;

    public static int ll_scan_time = 2131363401;

    public static int ll_sensor_id = 2131363407;

    public static int ll_software = 2131363414;

    public static int ll_suggest = 2131363420;

    public static int ll_sys = 2131363421;

    public static int ll_sys_count = 2131363422;

    public static int ll_sys_count_to_number = 2131363423;

    public static int ll_sys_item = 2131363424;

    public static int ll_temperature = 2131363428;

    public static int ll_text_lis_title_layout = 2131363430;

    public static int ll_tires_info = 2131363436;

    public static int ll_title = 2131363437;

    public static int ll_top = 2131363442;

    public static int ll_update_content = 2131363447;

    public static int ll_value = 2131363452;

    public static int ll_webview = 2131363456;

    public static int loading = 2131363466;

    public static int loading_html = 2131363467;

    public static int loading_progress = 2131363470;

    public static int match_parent = 2131363494;

    public static int measureValue = 2131363517;

    public static int memu = 2131363520;

    public static int menu_list_item = 2131363526;

    public static int message = 2131363529;

    public static int mil_value = 2131363537;

    public static int msg_sub = 2131363606;

    public static int name = 2131363636;

    public static int nbholder = 2131363651;

    public static int negativeButton = 2131363653;

    public static int neutralButton = 2131363655;

    public static int node = 2131363668;

    public static int normal_editText = 2131363671;

    public static int nsv_body = 2131363696;

    public static int obd_communication_1 = 2131363700;

    public static int obd_communication_2 = 2131363701;

    public static int obd_communication_3 = 2131363702;

    public static int obd_communication_4 = 2131363703;

    public static int obd_communication_5 = 2131363704;

    public static int onClick1 = 2131363713;

    public static int onClick2 = 2131363714;

    public static int onClick3 = 2131363715;

    public static int onClick4 = 2131363716;

    public static int onClick5 = 2131363717;

    public static int onClick6 = 2131363718;

    public static int onClick7 = 2131363719;

    public static int onClick8 = 2131363720;

    public static int option_list = 2131363727;

    public static int other_info = 2131363728;

    public static int page = 2131363734;

    public static int page_foot = 2131363735;

    public static int pager = 2131363736;

    public static int pager_num = 2131363737;

    public static int parent_recyclerView = 2131363745;

    public static int path_edit_text = 2131363749;

    public static int pb = 2131363750;

    public static int pb_additionDataProgressbar = 2131363751;

    public static int pb_play = 2131363755;

    public static int pb_progress = 2131363756;

    public static int pb_progress_item = 2131363757;

    public static int pd_indeter = 2131363758;

    public static int pdf_view = 2131363760;

    public static int pop_btnCamera = 2131363793;

    public static int pop_btnCancel = 2131363794;

    public static int pop_btnLocalImage = 2131363795;

    public static int pop_line = 2131363796;

    public static int pop_msg = 2131363797;

    public static int pop_title = 2131363798;

    public static int positiveButton = 2131363802;

    public static int progress = 2131363813;

    public static int progress_bar = 2131363815;

    public static int progress_bar_quick_scan = 2131363816;

    public static int progress_tips = 2131363819;

    public static int progressbar = 2131363820;

    public static int radioGroup = 2131363843;

    public static int radio_group_conn = 2131363844;

    public static int radio_group_lamp = 2131363845;

    public static int radio_group_ready = 2131363846;

    public static int radio_group_result = 2131363847;

    public static int range_tv = 2131363849;

    public static int rb_all = 2131363856;

    public static int rb_american = 2131363857;

    public static int rb_asian = 2131363858;

    public static int rb_check = 2131363859;

    public static int rb_european = 2131363862;

    public static int rb_sys_list = 2131363867;

    public static int rb_topology = 2131363868;

    public static int read_vin_info_obd_test = 2131363870;

    public static int record_view = 2131363875;

    public static int recycle = 2131363879;

    public static int recyclerView = 2131363881;

    public static int recycler_view = 2131363883;

    public static int refresh_layout = 2131363885;

    public static int report_subtitle = 2131363891;

    public static int rg_type = 2131363901;

    public static int rlMax = 2131363919;

    public static int rlMin = 2131363920;

    public static int rl_container = 2131363949;

    public static int rl_customCombine = 2131363951;

    public static int rl_data_stream = 2131363952;

    public static int rl_data_stream_root_view = 2131363953;

    public static int rl_fault_title = 2131363958;

    public static int rl_graph = 2131363960;

    public static int rl_health_title = 2131363961;

    public static int rl_item = 2131363965;

    public static int rl_my_device = 2131363975;

    public static int rl_no_connect = 2131363980;

    public static int rl_parent = 2131363986;

    public static int rl_quick_diag = 2131363995;

    public static int rl_recycler_view = 2131363996;

    public static int rl_software = 2131364015;

    public static int rl_splash = 2131364016;

    public static int rl_sys_scan = 2131364018;

    public static int rl_sys_scan_top = 2131364019;

    public static int rl_sys_select = 2131364020;

    public static int rl_vin = 2131364043;

    public static int root = 2131364047;

    public static int root_grap_layout = 2131364051;

    public static int round_progress = 2131364057;

    public static int rv = 2131364067;

    public static int rv1 = 2131364068;

    public static int rv2 = 2131364069;

    public static int rv_active_test = 2131364079;

    public static int rv_country = 2131364085;

    public static int rv_data = 2131364086;

    public static int rv_data_stream = 2131364087;

    public static int rv_date = 2131364088;

    public static int rv_dtc = 2131364092;

    public static int rv_error = 2131364094;

    public static int rv_function = 2131364100;

    public static int rv_graph_group = 2131364103;

    public static int rv_main = 2131364117;

    public static int rv_make = 2131364119;

    public static int rv_mine = 2131364123;

    public static int rv_root = 2131364133;

    public static int rv_sample_data_stream = 2131364134;

    public static int rv_sample_data_stream_file = 2131364135;

    public static int rv_scan = 2131364136;

    public static int rv_system_scan_result = 2131364141;

    public static int rv_technician = 2131364142;

    public static int sbholder = 2131364151;

    public static int scan_button = 2131364155;

    public static int scene_container_title = 2131364158;

    public static int scene_content = 2131364159;

    public static int scrollview_layout = 2131364172;

    public static int seek_bar = 2131364202;

    public static int sp_mileage_unit = 2131364248;

    public static int sp_repair_type = 2131364249;

    public static int spark_iupr_notfinish_3 = 2131364254;

    public static int spark_iupr_notfinish_4 = 2131364255;

    public static int spark_iupr_notfinish_5 = 2131364256;

    public static int spark_iupr_notfinish_6 = 2131364257;

    public static int spark_unreadyitem = 2131364258;

    public static int specia_title = 2131364259;

    public static int specia_value = 2131364260;

    public static int special_key_board = 2131364262;

    public static int spinner = 2131364267;

    public static int square_editText = 2131364275;

    public static int standard_value = 2131364291;

    public static int state_layout = 2131364305;

    public static int status = 2131364315;

    public static int sub_btn_layout = 2131364323;

    public static int sub_message = 2131364326;

    public static int sv_content = 2131364336;

    public static int sv_keyboard = 2131364338;

    public static int sv_learning_info = 2131364339;

    public static int tCarDownload = 2131364343;

    public static int tab = 2131364344;

    public static int table = 2131364348;

    public static int tabs = 2131364350;

    public static int tag = 2131364351;

    public static int text = 2131364369;

    public static int textView = 2131364384;

    public static int textView10 = 2131364385;

    public static int textView11 = 2131364386;

    public static int textView2 = 2131364387;

    public static int textView3 = 2131364388;

    public static int textView4 = 2131364389;

    public static int textView5 = 2131364390;

    public static int textView6 = 2131364391;

    public static int textView7 = 2131364392;

    public static int textView8 = 2131364393;

    public static int textView9 = 2131364394;

    public static int time_layout = 2131364418;

    public static int tips = 2131364420;

    public static int title = 2131364421;

    public static int title1 = 2131364422;

    public static int title2 = 2131364423;

    public static int title3 = 2131364424;

    public static int title4 = 2131364425;

    public static int title_Text = 2131364432;

    public static int title_bar_back = 2131364434;

    public static int title_base_info = 2131364436;

    public static int title_check_result = 2131364437;

    public static int title_close = 2131364438;

    public static int title_layout = 2131364441;

    public static int title_obd_info = 2131364442;

    public static int title_path = 2131364443;

    public static int title_path_layout = 2131364444;

    public static int title_tv = 2131364448;

    public static int toolbar_layout = 2131364454;

    public static int top = 2131364459;

    public static int tpms_fixed = 2131364471;

    public static int tpms_id = 2131364472;

    public static int transition = 2131364473;

    public static int trees = 2131364483;

    public static int tv = 2131364485;

    public static int tv_abs = 2131364516;

    public static int tv_adas_calibration_function = 2131364523;

    public static int tv_adas_health_report = 2131364524;

    public static int tv_adas_system_scan = 2131364525;

    public static int tv_adas_system_select = 2131364526;

    public static int tv_add_tester = 2131364529;

    public static int tv_additionDataTitle = 2131364531;

    public static int tv_additionDataValue = 2131364532;

    public static int tv_after_ctr_value = 2131364533;

    public static int tv_after_ctr_value2 = 2131364534;

    public static int tv_after_mil_odo = 2131364535;

    public static int tv_after_mil_odo_desc = 2131364536;

    public static int tv_after_pro_unit = 2131364537;

    public static int tv_agreement_type = 2131364540;

    public static int tv_agreement_type_desc = 2131364541;

    public static int tv_auto_diagnose_result = 2131364560;

    public static int tv_back = 2131364563;

    public static int tv_battery_status = 2131364568;

    public static int tv_by_company = 2131364587;

    public static int tv_calid_cvn_info = 2131364589;

    public static int tv_calid_cvn_info_desc = 2131364590;

    public static int tv_car_info = 2131364593;

    public static int tv_car_name = 2131364594;

    public static int tv_car_soft_name = 2131364595;

    public static int tv_car_soft_version = 2131364596;

    public static int tv_check_vin = 2131364603;

    public static int tv_child_title = 2131364605;

    public static int tv_chronometer = 2131364607;

    public static int tv_clear_dtc = 2131364608;

    public static int tv_code_number = 2131364611;

    public static int tv_communication_failed_cause = 2131364615;

    public static int tv_confirm = 2131364628;

    public static int tv_connect_and_add = 2131364631;

    public static int tv_connect_now = 2131364633;

    public static int tv_connect_state = 2131364634;

    public static int tv_content = 2131364636;

    public static int tv_count = 2131364639;

    public static int tv_country = 2131364640;

    public static int tv_country_title = 2131364641;

    public static int tv_create_time = 2131364650;

    public static int tv_data = 2131364660;

    public static int tv_data_stream_title = 2131364662;

    public static int tv_date = 2131364663;

    public static int tv_device_added = 2131364670;

    public static int tv_device_name = 2131364672;

    public static int tv_diagnose = 2131364676;

    public static int tv_diagnose_time = 2131364677;

    public static int tv_diagnostic = 2131364678;

    public static int tv_diagnostic_for = 2131364679;

    public static int tv_dis1 = 2131364683;

    public static int tv_dis2 = 2131364684;

    public static int tv_ds_name = 2131364693;

    public static int tv_ds_value = 2131364694;

    public static int tv_dtc = 2131364695;

    public static int tv_dtc_count = 2131364696;

    public static int tv_dtc_status = 2131364699;

    public static int tv_dtc_status_desc = 2131364700;

    public static int tv_ecu_ctr_unit = 2131364707;

    public static int tv_ecu_ctr_value = 2131364708;

    public static int tv_ecu_ctr_value2 = 2131364709;

    public static int tv_ecu_id = 2131364710;

    public static int tv_edit = 2131364711;

    public static int tv_enter = 2131364715;

    public static int tv_error = 2131364717;

    public static int tv_error_code = 2131364718;

    public static int tv_error_count = 2131364719;

    public static int tv_fault_1 = 2131364732;

    public static int tv_fault_2 = 2131364733;

    public static int tv_fault_3 = 2131364734;

    public static int tv_fault_lamp_status = 2131364736;

    public static int tv_fault_sys_count = 2131364737;

    public static int tv_fault_title = 2131364738;

    public static int tv_file_name = 2131364741;

    public static int tv_fix_now = 2131364744;

    public static int tv_freeze = 2131364755;

    public static int tv_got_it = 2131364766;

    public static int tv_head_title = 2131364769;

    public static int tv_health_1 = 2131364771;

    public static int tv_health_2 = 2131364772;

    public static int tv_health_3 = 2131364773;

    public static int tv_health_title = 2131364774;

    public static int tv_his_name_one = 2131364778;

    public static int tv_his_name_three = 2131364779;

    public static int tv_his_name_tow = 2131364780;

    public static int tv_his_vin_one = 2131364781;

    public static int tv_his_vin_three = 2131364782;

    public static int tv_his_vin_tow = 2131364783;

    public static int tv_history_one = 2131364784;

    public static int tv_history_two = 2131364785;

    public static int tv_how_to_connect = 2131364801;

    public static int tv_ignition_type = 2131364807;

    public static int tv_ignition_type_desc = 2131364808;

    public static int tv_item_name = 2131364825;

    public static int tv_iupr = 2131364826;

    public static int tv_jobNo = 2131364829;

    public static int tv_learning_info = 2131364833;

    public static int tv_learning_steps = 2131364834;

    public static int tv_letter = 2131364836;

    public static int tv_license_desc = 2131364838;

    public static int tv_login_now = 2131364851;

    public static int tv_mac = 2131364857;

    public static int tv_make = 2131364858;

    public static int tv_make_desc = 2131364859;

    public static int tv_matco_title = 2131364866;

    public static int tv_max = 2131364867;

    public static int tv_message = 2131364878;

    public static int tv_min = 2131364883;

    public static int tv_model_desc = 2131364894;

    public static int tv_month = 2131364898;

    public static int tv_more = 2131364901;

    public static int tv_name = 2131364914;

    public static int tv_new_tag = 2131364921;

    public static int tv_no_data = 2131364928;

    public static int tv_no_vin = 2131364930;

    public static int tv_no_vin_layout = 2131364931;

    public static int tv_not1 = 2131364933;

    public static int tv_not2 = 2131364934;

    public static int tv_not_readyinfo_tip = 2131364936;

    public static int tv_not_support1 = 2131364937;

    public static int tv_not_support2 = 2131364938;

    public static int tv_obd_comunication_result = 2131364944;

    public static int tv_obd_falut_lamp_light = 2131364945;

    public static int tv_obd_type = 2131364949;

    public static int tv_obd_type_desc = 2131364950;

    public static int tv_odo = 2131364951;

    public static int tv_odo_desc = 2131364952;

    public static int tv_order_info = 2131364962;

    public static int tv_other_ctr_unit = 2131364964;

    public static int tv_other_ctr_value = 2131364965;

    public static int tv_other_ctr_value2 = 2131364966;

    public static int tv_package_id = 2131364967;

    public static int tv_path = 2131364971;

    public static int tv_plate = 2131364976;

    public static int tv_plate_desc = 2131364977;

    public static int tv_plate_info = 2131364978;

    public static int tv_power_cu = 2131364992;

    public static int tv_power_cu2 = 2131364993;

    public static int tv_power_cu3 = 2131364994;

    public static int tv_power_cu4 = 2131364995;

    public static int tv_power_cu_desc = 2131364996;

    public static int tv_pressure = 2131364999;

    public static int tv_print = 2131365010;

    public static int tv_progress = 2131365012;

    public static int tv_progress1 = 2131365013;

    public static int tv_progress_indicator = 2131365014;

    public static int tv_qd = 2131365019;

    public static int tv_quick_enter = 2131365021;

    public static int tv_quick_scan_progress = 2131365022;

    public static int tv_read_vin = 2131365024;

    public static int tv_ready_not_finished = 2131365025;

    public static int tv_ready_state = 2131365026;

    public static int tv_ready_status = 2131365027;

    public static int tv_record_name = 2131365031;

    public static int tv_renew = 2131365042;

    public static int tv_repair = 2131365043;

    public static int tv_report = 2131365047;

    public static int tv_sas = 2131365055;

    public static int tv_save = 2131365056;

    public static int tv_sensor_id = 2131365073;

    public static int tv_show = 2131365081;

    public static int tv_show_message_new = 2131365082;

    public static int tv_show_sn = 2131365083;

    public static int tv_sn = 2131365090;

    public static int tv_soft_name = 2131365095;

    public static int tv_spinner_brand = 2131365101;

    public static int tv_spinner_model = 2131365102;

    public static int tv_spinner_year = 2131365103;

    public static int tv_standard_value_label = 2131365104;

    public static int tv_state = 2131365106;

    public static int tv_state_icon = 2131365107;

    public static int tv_state_item = 2131365108;

    public static int tv_states = 2131365109;

    public static int tv_states_describe = 2131365110;

    public static int tv_statue = 2131365116;

    public static int tv_status = 2131365117;

    public static int tv_suggest_label = 2131365121;

    public static int tv_suggest_path = 2131365122;

    public static int tv_sys_count = 2131365125;

    public static int tv_sys_name = 2131365126;

    public static int tv_sys_scan = 2131365127;

    public static int tv_sys_select = 2131365128;

    public static int tv_system = 2131365129;

    public static int tv_system_name = 2131365130;

    public static int tv_system_status = 2131365131;

    public static int tv_system_title = 2131365132;

    public static int tv_system_value = 2131365133;

    public static int tv_tab = 2131365134;

    public static int tv_tab_pressure = 2131365135;

    public static int tv_tab_temperature = 2131365136;

    public static int tv_temperature = 2131365141;

    public static int tv_test1 = 2131365145;

    public static int tv_test2 = 2131365146;

    public static int tv_tester = 2131365149;

    public static int tv_tinted_spinner = 2131365161;

    public static int tv_tip = 2131365162;

    public static int tv_tires_lb = 2131365168;

    public static int tv_tires_lb2 = 2131365169;

    public static int tv_tires_lb_value = 2131365170;

    public static int tv_tires_lb_value2 = 2131365171;

    public static int tv_tires_lf = 2131365172;

    public static int tv_tires_lf_value = 2131365173;

    public static int tv_tires_rb = 2131365174;

    public static int tv_tires_rb2 = 2131365175;

    public static int tv_tires_rb_value = 2131365176;

    public static int tv_tires_rb_value2 = 2131365177;

    public static int tv_tires_rf = 2131365178;

    public static int tv_tires_rf_value = 2131365179;

    public static int tv_tires_st = 2131365180;

    public static int tv_tires_st_value = 2131365181;

    public static int tv_title = 2131365182;

    public static int tv_title1 = 2131365184;

    public static int tv_title2 = 2131365185;

    public static int tv_unit = 2131365218;

    public static int tv_update_content = 2131365226;

    public static int tv_upgrade = 2131365227;

    public static int tv_user_operation = 2131365237;

    public static int tv_value = 2131365240;

    public static int tv_value2 = 2131365241;

    public static int tv_vehicle_info = 2131365245;

    public static int tv_version = 2131365253;

    public static int tv_vin = 2131365257;

    public static int tv_vin_desc = 2131365258;

    public static int tv_vin_info = 2131365259;

    public static int tv_vin_line = 2131365260;

    public static int tv_vin_num = 2131365261;

    public static int tv_vin_show = 2131365262;

    public static int tv_year = 2131365268;

    public static int tv_year_desc = 2131365269;

    public static int unit = 2131365283;

    public static int username = 2131365290;

    public static int v_10 = 2131365295;

    public static int v_bottom = 2131365296;

    public static int v_bounce = 2131365298;

    public static int v_car = 2131365299;

    public static int v_communication_result = 2131365301;

    public static int v_diagnosis = 2131365302;

    public static int v_freeze_left = 2131365304;

    public static int v_freeze_right = 2131365305;

    public static int v_iupr_left = 2131365306;

    public static int v_line = 2131365307;

    public static int v_order_info = 2131365308;

    public static int v_quick_access = 2131365309;

    public static int v_ready_left = 2131365310;

    public static int v_status_bar = 2131365313;

    public static int v_textView = 2131365314;

    public static int v_textView2 = 2131365315;

    public static int v_title = 2131365316;

    public static int v_vehicle_info = 2131365319;

    public static int v_vehicle_info_left = 2131365320;

    public static int v_vehicle_info_right = 2131365321;

    public static int value = 2131365323;

    public static int value_tv = 2131365325;

    public static int vehicle_info_vin_view_make = 2131365326;

    public static int vehicle_info_vin_view_model = 2131365327;

    public static int vehicle_info_vin_view_year = 2131365328;

    public static int version_code = 2131365331;

    public static int view = 2131365342;

    public static int view1 = 2131365343;

    public static int view2 = 2131365344;

    public static int viewPager = 2131365346;

    public static int view_car_icon_bg = 2131365347;

    public static int view_character_bg = 2131365348;

    public static int view_chartContainer = 2131365349;

    public static int view_delete = 2131365351;

    public static int view_input_keyboard = 2131365355;

    public static int view_number_bg = 2131365360;

    public static int view_one = 2131365362;

    public static int view_pager = 2131365364;

    public static int view_tow = 2131365370;

    public static int vin_editText = 2131365386;

    public static int vin_input_layout = 2131365387;

    public static int volatage_layout = 2131365391;

    public static int volatage_text = 2131365392;

    public static int vw_channel_layout = 2131365400;

    public static int webView = 2131365405;

    public static int webview = 2131365407;

    public static int wrap_content = 2131365417;
  }

  public static final class integer {
    private integer() {}

    public static int combined_grap_AxisTitleTextSize = 2131427334;

    public static int combined_grap_ChartTitleTextSize = 2131427335;

    public static int combined_grap_LabelsTextSize = 2131427336;

    public static int combined_grap_LegendTextSize = 2131427337;

    public static int combined_grap_Margins_bottom = 2131427338;

    public static int combined_grap_Margins_left = 2131427339;

    public static int combined_grap_Margins_right = 2131427340;

    public static int combined_grap_Margins_top = 2131427341;

    public static int combined_grap_XLabelsAngle = 2131427342;

    public static int combined_graph_XLables_alpha = 2131427343;

    public static int combined_graph_XLables_blue = 2131427344;

    public static int combined_graph_XLables_green = 2131427345;

    public static int combined_graph_XLables_red = 2131427346;

    public static int combined_graph_Xaxes_alpha = 2131427347;

    public static int combined_graph_Xaxes_blue = 2131427348;

    public static int combined_graph_Xaxes_green = 2131427349;

    public static int combined_graph_Xaxes_red = 2131427350;

    public static int combined_graph_grid_alpha = 2131427351;

    public static int combined_graph_grid_blue = 2131427352;

    public static int combined_graph_grid_green = 2131427353;

    public static int combined_graph_grid_red = 2131427354;

    public static int datastream_page_count = 2131427357;

    public static int datastream_page_maxnum = 2131427358;

    public static int datastream_page_num = 2131427359;

    public static int datastream_textlist_num = 2131427360;

    public static int diag_keyboard_delect_x_fix = 2131427364;

    public static int diag_keyboard_delect_y_fix = 2131427365;

    public static int diag_keyboard_option_height_fix = 2131427366;

    public static int diag_keyboard_option_width_fix = 2131427367;

    public static int diag_keyboard_option_x = 2131427368;

    public static int diag_keyboard_option_y = 2131427369;

    public static int diag_quick_percent = 2131427370;

    public static int grap_AxisTitleTextSize = 2131427375;

    public static int grap_ChartTitleTextSize = 2131427376;

    public static int grap_LabelsTextSize = 2131427377;

    public static int grap_Margins_bottom = 2131427378;

    public static int grap_Margins_left = 2131427379;

    public static int grap_Margins_right = 2131427380;

    public static int grap_Margins_top = 2131427381;

    public static int graph_XLables_alpha = 2131427382;

    public static int graph_XLables_blue = 2131427383;

    public static int graph_XLables_green = 2131427384;

    public static int graph_XLables_red = 2131427385;

    public static int graph_YLables_alpha = 2131427386;

    public static int graph_YLables_blue = 2131427387;

    public static int graph_YLables_green = 2131427388;

    public static int graph_YLables_red = 2131427389;

    public static int graph_axes_alpha = 2131427390;

    public static int graph_axes_blue = 2131427391;

    public static int graph_axes_green = 2131427392;

    public static int graph_axes_red = 2131427393;

    public static int graph_combined_big_pagenum = 2131427394;

    public static int graph_grid_alpha = 2131427395;

    public static int graph_grid_blue = 2131427396;

    public static int graph_grid_green = 2131427397;

    public static int graph_grid_red = 2131427398;

    public static int graph_page_num = 2131427399;

    public static int graphgridItemColumnNum = 2131427400;
  }

  public static final class layout {
    private layout() {}

    public static int base_bottom_bar_item = 2131558501;

    public static int base_bottom_title_layout = 2131558502;

    public static int base_bottom_title_layout_for_tool_pro = 2131558503;

    public static int base_popup_bottom_bar_item = 2131558519;

    public static int base_right_title_left = 2131558521;

    public static int base_title_expand_recycleview = 2131558525;

    public static int base_title_top = 2131558526;

    public static int buy_fca_diag_layout = 2131558540;

    public static int custom_legend_item_new_view = 2131558560;

    public static int diag_activity_main = 2131558578;

    public static int diag_dialog_base = 2131558579;

    public static int diag_dialog_diagnose = 2131558580;

    public static int diag_dialog_diagnose_with_webview = 2131558581;

    public static int diag_dialog_input = 2131558582;

    public static int diag_dialog_layout_fca_login = 2131558583;

    public static int diag_dialog_layout_loading = 2131558584;

    public static int diag_dialog_layout_progress = 2131558585;

    public static int diag_dialog_loading = 2131558586;

    public static int diag_dialog_loading_home = 2131558587;

    public static int diag_dialog_select_item = 2131558588;

    public static int diag_dialog_select_sample_data_stream_file = 2131558589;

    public static int diag_dialog_setting_max_min_value = 2131558590;

    public static int diag_dialog_vinscan_car_select = 2131558591;

    public static int diag_fragment_active_function = 2131558592;

    public static int diag_fragment_active_test_new = 2131558593;

    public static int diag_fragment_aging_window = 2131558594;

    public static int diag_fragment_auto_ai_diagnose = 2131558595;

    public static int diag_fragment_auto_diagnose = 2131558596;

    public static int diag_fragment_bluetooth_firmware_fix = 2131558597;

    public static int diag_fragment_bottom_btn_recycleview = 2131558598;

    public static int diag_fragment_channel_windows = 2131558599;

    public static int diag_fragment_choose_file = 2131558600;

    public static int diag_fragment_container = 2131558601;

    public static int diag_fragment_custom_function = 2131558602;

    public static int diag_fragment_data_stream_child_show = 2131558603;

    public static int diag_fragment_data_stream_graph = 2131558604;

    public static int diag_fragment_data_stream_playback = 2131558605;

    public static int diag_fragment_data_stream_playback_choose = 2131558606;

    public static int diag_fragment_data_stream_playback_graph = 2131558607;

    public static int diag_fragment_data_stream_select = 2131558608;

    public static int diag_fragment_data_stream_select_with_child = 2131558609;

    public static int diag_fragment_data_stream_show = 2131558610;

    public static int diag_fragment_diag_main = 2131558611;

    public static int diag_fragment_diagnose_history = 2131558612;

    public static int diag_fragment_diagnostic_plan = 2131558613;

    public static int diag_fragment_fault_code = 2131558614;

    public static int diag_fragment_firmware_fix = 2131558615;

    public static int diag_fragment_firmware_fix_new = 2131558616;

    public static int diag_fragment_history_record = 2131558617;

    public static int diag_fragment_input_key_window = 2131558618;

    public static int diag_fragment_menu_list = 2131558619;

    public static int diag_fragment_menu_tpms_car_icon = 2131558620;

    public static int diag_fragment_modify_sample_data_stream = 2131558621;

    public static int diag_fragment_multi_page_show = 2131558622;

    public static int diag_fragment_quick_check_print = 2131558623;

    public static int diag_fragment_quick_scan = 2131558624;

    public static int diag_fragment_replay_combined = 2131558625;

    public static int diag_fragment_replay_grid = 2131558626;

    public static int diag_fragment_replay_list = 2131558627;

    public static int diag_fragment_show_html_data = 2131558628;

    public static int diag_fragment_spec_menu_list = 2131558629;

    public static int diag_fragment_specia_data_stream = 2131558630;

    public static int diag_fragment_specia_function = 2131558631;

    public static int diag_fragment_system_status_code = 2131558632;

    public static int diag_fragment_tpms_function = 2131558633;

    public static int diag_fragment_vehicles_info = 2131558634;

    public static int diag_item_active_test = 2131558635;

    public static int diag_item_active_test_new = 2131558636;

    public static int diag_item_adas_health_report = 2131558637;

    public static int diag_item_adas_system_select = 2131558638;

    public static int diag_item_country = 2131558639;

    public static int diag_item_data_stream_grid_graph = 2131558640;

    public static int diag_item_data_stream_select = 2131558641;

    public static int diag_item_data_stream_select_child = 2131558642;

    public static int diag_item_data_stream_value_child = 2131558643;

    public static int diag_item_data_stream_value_child1 = 2131558644;

    public static int diag_item_data_stream_value_parent = 2131558645;

    public static int diag_item_datastream_playback_value = 2131558646;

    public static int diag_item_datastrem_select = 2131558647;

    public static int diag_item_datastrem_value = 2131558648;

    public static int diag_item_datastrem_value1 = 2131558649;

    public static int diag_item_diag_plan_child = 2131558650;

    public static int diag_item_diag_plan_group = 2131558651;

    public static int diag_item_diagnose_history_day = 2131558652;

    public static int diag_item_diagnose_history_month = 2131558653;

    public static int diag_item_diagnose_history_record = 2131558654;

    public static int diag_item_diagnose_history_record_with_month = 2131558655;

    public static int diag_item_edit_tester = 2131558656;

    public static int diag_item_edit_text_mulit_input = 2131558657;

    public static int diag_item_ep_dtc = 2131558658;

    public static int diag_item_ep_freeze = 2131558659;

    public static int diag_item_ep_function = 2131558660;

    public static int diag_item_ep_ready_status = 2131558661;

    public static int diag_item_fault_code = 2131558662;

    public static int diag_item_graph_combined_parent = 2131558663;

    public static int diag_item_graph_grid = 2131558664;

    public static int diag_item_graph_grid_parent = 2131558665;

    public static int diag_item_history_choice_menu_list = 2131558666;

    public static int diag_item_item_obfcm_info = 2131558667;

    public static int diag_item_list_bluetooth = 2131558668;

    public static int diag_item_list_dropdown_textview = 2131558669;

    public static int diag_item_list_sys_list_dtc = 2131558670;

    public static int diag_item_list_with_indicator = 2131558671;

    public static int diag_item_listview_speciafunction = 2131558672;

    public static int diag_item_make = 2131558673;

    public static int diag_item_menu_list = 2131558674;

    public static int diag_item_ms_layout_list = 2131558675;

    public static int diag_item_mulit_list = 2131558676;

    public static int diag_item_multipage_viewpage = 2131558677;

    public static int diag_item_popup_select_data_stream = 2131558678;

    public static int diag_item_powerbalance_addition_datastream = 2131558679;

    public static int diag_item_quick_check_print = 2131558680;

    public static int diag_item_report_dtc = 2131558681;

    public static int diag_item_sample_data_stream = 2131558682;

    public static int diag_item_sample_data_stream_file = 2131558683;

    public static int diag_item_scan_result_failed = 2131558684;

    public static int diag_item_scan_result_finish = 2131558685;

    public static int diag_item_scanning_result = 2131558686;

    public static int diag_item_select_car_icon = 2131558687;

    public static int diag_item_select_datastream = 2131558688;

    public static int diag_item_select_file = 2131558689;

    public static int diag_item_simple_spinner = 2131558690;

    public static int diag_item_software = 2131558691;

    public static int diag_item_spec_menu_list = 2131558692;

    public static int diag_item_specia_function = 2131558693;

    public static int diag_item_system_status = 2131558694;

    public static int diag_item_system_status_sub = 2131558695;

    public static int diag_item_table_row = 2131558696;

    public static int diag_item_tpms_tab = 2131558697;

    public static int diag_item_tpms_tires_info = 2131558698;

    public static int diag_layer_reference_line = 2131558699;

    public static int diag_layout_adas_calibration_function = 2131558700;

    public static int diag_layout_adas_health_report = 2131558701;

    public static int diag_layout_adas_sys_select = 2131558702;

    public static int diag_layout_custom_legend_view = 2131558703;

    public static int diag_layout_diagnose_subtitle = 2131558704;

    public static int diag_layout_dialog_base = 2131558705;

    public static int diag_layout_dialog_custom_input = 2131558706;

    public static int diag_layout_dialog_input_plate = 2131558707;

    public static int diag_layout_dialog_input_vin = 2131558708;

    public static int diag_layout_dialog_spinner = 2131558709;

    public static int diag_layout_dialog_tip = 2131558710;

    public static int diag_layout_dropdown_edit_left_layout = 2131558711;

    public static int diag_layout_dropdown_edit_left_text = 2131558712;

    public static int diag_layout_dropdown_edit_up = 2131558713;

    public static int diag_layout_edit_spinner = 2131558714;

    public static int diag_layout_empty = 2131558715;

    public static int diag_layout_ep_dtc = 2131558716;

    public static int diag_layout_ep_vehicle_info = 2131558717;

    public static int diag_layout_error = 2131558718;

    public static int diag_layout_ip_edit_left = 2131558719;

    public static int diag_layout_ip_edit_up = 2131558720;

    public static int diag_layout_ip_text = 2131558721;

    public static int diag_layout_loading = 2131558722;

    public static int diag_layout_mulit_input_dialog = 2131558723;

    public static int diag_layout_multipage_btn = 2131558724;

    public static int diag_layout_multipage_checkbox = 2131558725;

    public static int diag_layout_multipage_comb = 2131558726;

    public static int diag_layout_multipage_cplan = 2131558727;

    public static int diag_layout_multipage_faultcode_item = 2131558728;

    public static int diag_layout_multipage_html = 2131558729;

    public static int diag_layout_multipage_input = 2131558730;

    public static int diag_layout_multipage_list = 2131558731;

    public static int diag_layout_multipage_list_item = 2131558732;

    public static int diag_layout_multipage_module = 2131558733;

    public static int diag_layout_multipage_pic = 2131558734;

    public static int diag_layout_multipage_proc_node_horizontal = 2131558735;

    public static int diag_layout_multipage_proc_node_vertical = 2131558736;

    public static int diag_layout_multipage_progressbar_line = 2131558737;

    public static int diag_layout_multipage_progressbar_round = 2131558738;

    public static int diag_layout_multipage_slip = 2131558739;

    public static int diag_layout_multipage_static = 2131558740;

    public static int diag_layout_multipage_tree_container = 2131558741;

    public static int diag_layout_multipage_tree_node = 2131558742;

    public static int diag_layout_normal_edit_left = 2131558743;

    public static int diag_layout_normal_edit_up = 2131558744;

    public static int diag_layout_obd_environment_main = 2131558745;

    public static int diag_layout_obd_environment_report = 2131558746;

    public static int diag_layout_obfcm = 2131558747;

    public static int diag_layout_reference_line = 2131558748;

    public static int diag_layout_report_logo_popup_dialog = 2131558749;

    public static int diag_layout_square_edit_left = 2131558750;

    public static int diag_layout_square_edit_up = 2131558751;

    public static int diag_layout_sys_scan_list = 2131558752;

    public static int diag_layout_sys_topology_adas_main = 2131558753;

    public static int diag_layout_sys_topology_main = 2131558754;

    public static int diag_layout_sys_topology_view = 2131558755;

    public static int diag_layout_tpms_learning_info = 2131558756;

    public static int diag_layout_tpms_tires_info_car = 2131558757;

    public static int diag_layout_tpms_tires_info_table = 2131558758;

    public static int diag_popup_blue_connect = 2131558759;

    public static int diag_popup_choose_country = 2131558760;

    public static int diag_popup_data_stream_record = 2131558761;

    public static int diag_popup_drawer_select_data_stream = 2131558762;

    public static int diag_popup_edit_diagnose_info = 2131558763;

    public static int diag_popup_edit_shop_info = 2131558764;

    public static int diag_popup_edit_technician = 2131558765;

    public static int diag_popup_item_tpms_unit_change = 2131558766;

    public static int diag_popup_lonin_dropdown_view = 2131558767;

    public static int diag_popup_topology_dtc = 2131558768;

    public static int diag_popup_tpms_reconnect = 2131558769;

    public static int diag_popup_tpms_unit_change = 2131558770;

    public static int diag_scene_data_stream_grid_graph = 2131558771;

    public static int dialog_item_vehicle_list = 2131558815;

    public static int driver_home_vin_diag_layout = 2131558856;

    public static int fragment_readiness = 2131558896;

    public static int item_list_dropdown = 2131559015;

    public static int item_list_vin_dropdown = 2131559017;

    public static int item_mutil_quick = 2131559037;

    public static int item_readiness = 2131559049;

    public static int layout_fca_dropdown_view = 2131559175;

    public static int layout_obd_data_stream_graph = 2131559225;

    public static int soft_down_mian_list_item = 2131559496;

    public static int tfile_scene_pdf_file = 2131559505;

    public static int vehicle_list_dialog = 2131559527;

    public static int vintest = 2131559554;
  }

  public static final class raw {
    private raw() {}

    public static int error = 2131951624;

    public static int readvin = 2131951801;

    public static int readvin_success = 2131951802;

    public static int waring = 2131951814;

    public static int warning = 2131951815;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2132018235;

    public static int app_valid_vin_code = 2132018331;

    public static int company_name = 2132019191;

    public static int connect_failuer_toast = 2132019232;

    public static int device_name = 2132019590;

    public static int diag_ECUAID = 2132019607;

    public static int diag_Historical_records_car_model_software_version_txt = 2132019608;

    public static int diag_Historical_records_diagnostic_software_version_txt = 2132019609;

    public static int diag_Historical_records_engine_txt = 2132019610;

    public static int diag_Historical_records_make_hint = 2132019611;

    public static int diag_Historical_records_make_txt = 2132019612;

    public static int diag_Historical_records_mileage_txt = 2132019613;

    public static int diag_Historical_records_model_hint = 2132019614;

    public static int diag_Historical_records_model_txt = 2132019615;

    public static int diag_Historical_records_order_no_txt = 2132019616;

    public static int diag_Historical_records_service_fee_txt = 2132019617;

    public static int diag_Historical_records_title_txt = 2132019618;

    public static int diag_Historical_records_vin_txt = 2132019619;

    public static int diag_Historical_records_year_hint = 2132019620;

    public static int diag_Historical_records_year_txt = 2132019621;

    public static int diag_ScanWifi = 2132019622;

    public static int diag_about_search = 2132019623;

    public static int diag_adas = 2132019624;

    public static int diag_adas_cali_acc = 2132019625;

    public static int diag_adas_cali_avm = 2132019626;

    public static int diag_adas_cali_bsd = 2132019627;

    public static int diag_adas_cali_ldw = 2132019628;

    public static int diag_adas_cali_nvs = 2132019629;

    public static int diag_adas_cali_other = 2132019630;

    public static int diag_adas_cali_rcw = 2132019631;

    public static int diag_adas_calibration_function = 2132019632;

    public static int diag_adas_health_report = 2132019633;

    public static int diag_adas_system_scan = 2132019634;

    public static int diag_adas_system_select = 2132019635;

    public static int diag_adas_type_0 = 2132019636;

    public static int diag_adas_type_1 = 2132019637;

    public static int diag_adas_type_2 = 2132019638;

    public static int diag_adas_type_3 = 2132019639;

    public static int diag_add = 2132019640;

    public static int diag_address_line1 = 2132019641;

    public static int diag_address_line2 = 2132019642;

    public static int diag_all_fault_title = 2132019643;

    public static int diag_app_cancel = 2132019644;

    public static int diag_app_dialog_title_default = 2132019645;

    public static int diag_app_soft_download = 2132019646;

    public static int diag_back_root = 2132019647;

    public static int diag_back_upper = 2132019648;

    public static int diag_binding_diagnoseservice = 2132019649;

    public static int diag_bluetooth_connected_state_check_message = 2132019650;

    public static int diag_bluetooth_discovery_empty_tips = 2132019651;

    public static int diag_bluetooth_search_with_connected_state_message = 2132019652;

    public static int diag_bottom_can_zoom = 2132019655;

    public static int diag_btn_canlce = 2132019656;

    public static int diag_btn_clear = 2132019657;

    public static int diag_btn_clear_code = 2132019658;

    public static int diag_btn_compares_results = 2132019659;

    public static int diag_btn_confirm = 2132019660;

    public static int diag_btn_custom = 2132019661;

    public static int diag_btn_dect_plan = 2132019662;

    public static int diag_btn_del = 2132019663;

    public static int diag_btn_freeze = 2132019664;

    public static int diag_btn_gateway_scan = 2132019665;

    public static int diag_btn_graph = 2132019666;

    public static int diag_btn_help = 2132019667;

    public static int diag_btn_print = 2132019668;

    public static int diag_btn_record = 2132019669;

    public static int diag_btn_recording_datastream = 2132019670;

    public static int diag_btn_report = 2132019671;

    public static int diag_btn_rescan = 2132019672;

    public static int diag_btn_save_report = 2132019673;

    public static int diag_btn_select_scan = 2132019674;

    public static int diag_btn_set_max_min = 2132019675;

    public static int diag_btn_smart_scan = 2132019676;

    public static int diag_btn_stop_reportrecord = 2132019677;

    public static int diag_btn_sys_mul_cha_scan = 2132019678;

    public static int diag_btn_sys_scan = 2132019679;

    public static int diag_btn_system_scan_continue = 2132019680;

    public static int diag_btn_value = 2132019681;

    public static int diag_cancel = 2132019682;

    public static int diag_catalytic_converter = 2132019683;

    public static int diag_check_server_file_download_txt = 2132019684;

    public static int diag_city = 2132019685;

    public static int diag_code_assist = 2132019686;

    public static int diag_code_number = 2132019687;

    public static int diag_common_confirm = 2132019688;

    public static int diag_common_loading_tips = 2132019689;

    public static int diag_common_network_error = 2132019690;

    public static int diag_common_network_unavailable = 2132019691;

    public static int diag_common_select = 2132019692;

    public static int diag_common_title_tips = 2132019693;

    public static int diag_common_unselect = 2132019694;

    public static int diag_common_unselect_any = 2132019695;

    public static int diag_communicate_failed = 2132019696;

    public static int diag_communicate_success = 2132019697;

    public static int diag_communication_failed_cause = 2132019698;

    public static int diag_complete_scanning = 2132019699;

    public static int diag_connect_auto_change_bluetooth_to_usb_tip_message = 2132019700;

    public static int diag_connect_auto_change_serialport_to_usb_tip_message = 2132019701;

    public static int diag_connect_auto_change_usb_to_bluetooth_tip_message = 2132019702;

    public static int diag_connect_auto_change_usb_to_serialport_tip_message = 2132019703;

    public static int diag_connect_auto_change_usb_to_wifi_tip_message = 2132019704;

    public static int diag_connect_auto_change_wifi_to_usb_tip_message = 2132019705;

    public static int diag_connect_bluetooth_tip_message = 2132019706;

    public static int diag_connect_dpu_device_with_serialport_tip_message = 2132019707;

    public static int diag_connect_dpu_device_with_usb_tip_message = 2132019708;

    public static int diag_connect_dpu_device_with_wifi_tip_message = 2132019709;

    public static int diag_connector_damage = 2132019710;

    public static int diag_connector_disconnect_exit_action = 2132019711;

    public static int diag_connector_disconnect_remain_diagnose_action = 2132019712;

    public static int diag_connector_disconnect_tips_message = 2132019713;

    public static int diag_connector_not_communicate = 2132019714;

    public static int diag_connector_reset_fail_process_tips = 2132019715;

    public static int diag_connector_reset_processing_tips = 2132019716;

    public static int diag_custom_diaglog_message = 2132019717;

    public static int diag_custom_diaglog_title = 2132019718;

    public static int diag_customer_info = 2132019719;

    public static int diag_data_name = 2132019720;

    public static int diag_data_record = 2132019721;

    public static int diag_data_stream = 2132019722;

    public static int diag_data_stream_diagnosis_report = 2132019723;

    public static int diag_data_stream_value_is_null_or_empty = 2132019724;

    public static int diag_datastream_record_create_err = 2132019725;

    public static int diag_datastream_record_create_file_err = 2132019726;

    public static int diag_datastream_record_rec_fail_for_copy = 2132019727;

    public static int diag_datastream_record_rec_short_fail = 2132019728;

    public static int diag_datastream_record_rec_success = 2132019729;

    public static int diag_datastream_record_write_basicinfo_err = 2132019730;

    public static int diag_default_error = 2132019731;

    public static int diag_detail = 2132019732;

    public static int diag_diagloghistorydetail_remark = 2132019733;

    public static int diag_diagloghistorydetail_userOperatePath = 2132019734;

    public static int diag_diagnose_car_scanning = 2132019735;

    public static int diag_diagnose_consult_handbook = 2132019736;

    public static int diag_diagnose_readystate = 2132019737;

    public static int diag_diagnose_report_add_information = 2132019738;

    public static int diag_diagnose_report_plate_number = 2132019739;

    public static int diag_diagnoseservice_error = 2132019740;

    public static int diag_diagnoseservice_error_box = 2132019741;

    public static int diag_diagnostic = 2132019742;

    public static int diag_diagnostic_history = 2132019743;

    public static int diag_dialog_diagnose_exit = 2132019744;

    public static int diag_dialog_exit_function = 2132019745;

    public static int diag_dialog_input_no_null = 2132019746;

    public static int diag_dialog_title_default = 2132019747;

    public static int diag_dialog_title_help = 2132019748;

    public static int diag_did_not_purchase_this_car_software = 2132019749;

    public static int diag_down_progress_txt = 2132019750;

    public static int diag_down_state_0 = 2132019751;

    public static int diag_down_state_1 = 2132019752;

    public static int diag_down_state_2 = 2132019753;

    public static int diag_down_state_3 = 2132019754;

    public static int diag_down_state_4 = 2132019755;

    public static int diag_down_state_5 = 2132019756;

    public static int diag_down_state_6 = 2132019757;

    public static int diag_down_state_7 = 2132019758;

    public static int diag_download = 2132019759;

    public static int diag_download_repair_fail = 2132019760;

    public static int diag_download_upgrade_fail = 2132019761;

    public static int diag_download_upgrade_reset_connector_fail = 2132019762;

    public static int diag_downloadbin_exit_hit = 2132019763;

    public static int diag_downloadbin_file_not_support_truck_with_usb_mode_message = 2132019764;

    public static int diag_downloadbin_upgrade_hit = 2132019765;

    public static int diag_downloadbin_upgrade_success_hit = 2132019766;

    public static int diag_dtcs = 2132019767;

    public static int diag_duplicate_rename = 2132019768;

    public static int diag_ecology_standard_range = 2132019769;

    public static int diag_ecuaid_notdown = 2132019770;

    public static int diag_egr_or_vvt = 2132019771;

    public static int diag_end_diag = 2132019772;

    public static int diag_ep_VehicleInfo = 2132019773;

    public static int diag_ep_VehicleInfo_null = 2132019774;

    public static int diag_ep_Vehicle_dtc_status = 2132019775;

    public static int diag_ep_after_mil_odo = 2132019776;

    public static int diag_ep_after_pro_unit = 2132019777;

    public static int diag_ep_calid_cvn_info = 2132019778;

    public static int diag_ep_clear_dtc_info = 2132019779;

    public static int diag_ep_close = 2132019780;

    public static int diag_ep_dtc_status_curr = 2132019781;

    public static int diag_ep_dtc_status_long = 2132019782;

    public static int diag_ep_dtc_status_unknow = 2132019783;

    public static int diag_ep_ecu_ctr_unit = 2132019784;

    public static int diag_ep_ecu_fail_note = 2132019785;

    public static int diag_ep_fragment_title = 2132019786;

    public static int diag_ep_ignition_0 = 2132019787;

    public static int diag_ep_ignition_1 = 2132019788;

    public static int diag_ep_ignition_type = 2132019789;

    public static int diag_ep_iupr = 2132019790;

    public static int diag_ep_obd_type = 2132019791;

    public static int diag_ep_odo = 2132019792;

    public static int diag_ep_open = 2132019793;

    public static int diag_ep_other_ctr_unit = 2132019794;

    public static int diag_ep_ready_data = 2132019795;

    public static int diag_ep_ready_status_not_ready = 2132019796;

    public static int diag_ep_ready_status_ready = 2132019797;

    public static int diag_ep_ready_status_unsuppert = 2132019798;

    public static int diag_ep_unknow = 2132019799;

    public static int diag_ep_vehicle_agreement_type = 2132019800;

    public static int diag_exit_hint = 2132019801;

    public static int diag_expand = 2132019802;

    public static int diag_failed_get_diagnose_log = 2132019803;

    public static int diag_failed_get_diagnose_log_with_timeout = 2132019804;

    public static int diag_fault_code_and_info = 2132019805;

    public static int diag_fault_code_data_analysis = 2132019806;

    public static int diag_fault_errcode = 2132019808;

    public static int diag_fault_lamp_status = 2132019809;

    public static int diag_fca_email_subject = 2132019810;

    public static int diag_fca_email_to_msg = 2132019811;

    public static int diag_fca_email_to_msg2 = 2132019812;

    public static int diag_fca_email_to_msg_common = 2132019813;

    public static int diag_fca_login = 2132019814;

    public static int diag_fca_login_failed_message_tip = 2132019815;

    public static int diag_fca_login_message_tip = 2132019816;

    public static int diag_fca_login_title = 2132019817;

    public static int diag_fca_remote_tip = 2132019818;

    public static int diag_fca_remote_tip2 = 2132019819;

    public static int diag_fca_remote_tip3 = 2132019820;

    public static int diag_fca_server_error_0 = 2132019821;

    public static int diag_fca_server_error_1 = 2132019822;

    public static int diag_fca_server_error_10 = 2132019823;

    public static int diag_fca_server_error_1000 = 2132019824;

    public static int diag_fca_server_error_11 = 2132019825;

    public static int diag_fca_server_error_12 = 2132019826;

    public static int diag_fca_server_error_2 = 2132019827;

    public static int diag_fca_server_error_3 = 2132019828;

    public static int diag_fca_server_error_4 = 2132019829;

    public static int diag_fca_server_error_5 = 2132019830;

    public static int diag_fca_server_error_6 = 2132019831;

    public static int diag_fca_server_error_7 = 2132019832;

    public static int diag_fca_server_error_8 = 2132019833;

    public static int diag_fca_server_error_9 = 2132019834;

    public static int diag_fca_server_error_key = 2132019835;

    public static int diag_fca_server_error_tip = 2132019836;

    public static int diag_feedback_error_tips_658 = 2132019837;

    public static int diag_firmware_update = 2132019838;

    public static int diag_fittings_search = 2132019839;

    public static int diag_fragment_title_activetest = 2132019840;

    public static int diag_fragment_title_datastreamselect = 2132019841;

    public static int diag_fragment_title_datastreamshow = 2132019842;

    public static int diag_fragment_title_diagnosemenu = 2132019843;

    public static int diag_fragment_title_faultcodeshow = 2132019844;

    public static int diag_fragment_title_powerbalance = 2132019845;

    public static int diag_golo_detial_title_car = 2132019846;

    public static int diag_graph_over_limit = 2132019847;

    public static int diag_graph_over_limit_with_number = 2132019848;

    public static int diag_have_somthing = 2132019849;

    public static int diag_help_null_data = 2132019850;

    public static int diag_history_clear_history_record = 2132019851;

    public static int diag_imperial = 2132019852;

    public static int diag_init_voice_service_failure = 2132019854;

    public static int diag_input_ds_record_file_name = 2132019855;

    public static int diag_input_file_name = 2132019856;

    public static int diag_input_license_plate = 2132019857;

    public static int diag_input_limit_char = 2132019858;

    public static int diag_input_limit_sum = 2132019859;

    public static int diag_input_plate_number_tip = 2132019860;

    public static int diag_input_vin_not_correct = 2132019861;

    public static int diag_intelligent_identification_vehicles = 2132019862;

    public static int diag_invalid_freeze = 2132019863;

    public static int diag_invalid_rename = 2132019864;

    public static int diag_io_test = 2132019865;

    public static int diag_item_ds_status_0_rate = 2132019866;

    public static int diag_item_ds_status_high = 2132019867;

    public static int diag_item_ds_status_statis = 2132019868;

    public static int diag_km = 2132019869;

    public static int diag_load_data_failed = 2132019870;

    public static int diag_login_error_content = 2132019871;

    public static int diag_login_forget_passward = 2132019872;

    public static int diag_login_input_password = 2132019873;

    public static int diag_login_input_username = 2132019874;

    public static int diag_login_invalid = 2132019875;

    public static int diag_login_new_register = 2132019876;

    public static int diag_max = 2132019877;

    public static int diag_metric = 2132019878;

    public static int diag_mil_info = 2132019879;

    public static int diag_miles = 2132019880;

    public static int diag_min = 2132019881;

    public static int diag_mine_check_error = 2132019882;

    public static int diag_mine_file_not_exist = 2132019883;

    public static int diag_mine_firmware_fix = 2132019884;

    public static int diag_mine_reportfile_error = 2132019885;

    public static int diag_mine_reportfile_large = 2132019886;

    public static int diag_mine_tv_country = 2132019887;

    public static int diag_mine_tv_diagnosis_playback = 2132019888;

    public static int diag_monitor_button = 2132019889;

    public static int diag_more = 2132019890;

    public static int diag_next_channel = 2132019891;

    public static int diag_no = 2132019892;

    public static int diag_no_camera = 2132019893;

    public static int diag_no_dtc = 2132019894;

    public static int diag_no_select_file = 2132019895;

    public static int diag_no_this_carversion = 2132019896;

    public static int diag_not_empty = 2132019897;

    public static int diag_not_found_connector = 2132019898;

    public static int diag_not_readyinfo_tip = 2132019899;

    public static int diag_not_show_again = 2132019900;

    public static int diag_not_support_intelligent_identification = 2132019901;

    public static int diag_not_supported = 2132019902;

    public static int diag_nothing = 2132019903;

    public static int diag_obd_check_report = 2132019904;

    public static int diag_obd_comunication_result = 2132019905;

    public static int diag_obd_falut_lamp_light = 2132019906;

    public static int diag_obd_fault_lamp = 2132019907;

    public static int diag_obd_plate_number = 2132019908;

    public static int diag_obfcm_test = 2132019909;

    public static int diag_online_use_on_trial = 2132019910;

    public static int diag_onlinehelp_title = 2132019911;

    public static int diag_onlineprograming_Immediately_login = 2132019912;

    public static int diag_onlineprograming_tip_812_no_mall = 2132019913;

    public static int diag_onlineprograming_tip_820_no_mall = 2132019914;

    public static int diag_onlineprograming_tip_821_no_mall = 2132019915;

    public static int diag_onlineprograming_tip_822_no_mall = 2132019916;

    public static int diag_onlineprograming_tip_cc_sn_not_match = 2132019917;

    public static int diag_onlineprograming_tip_clock_count_over = 2132019918;

    public static int diag_onlineprograming_tip_ctr_ip = 2132019919;

    public static int diag_onlineprograming_tip_down = 2132019920;

    public static int diag_onlineprograming_tip_downfile = 2132019921;

    public static int diag_onlineprograming_tip_downfile_and_login = 2132019922;

    public static int diag_onlineprograming_tip_downing = 2132019923;

    public static int diag_onlineprograming_tip_downsuccess = 2132019924;

    public static int diag_onlineprograming_tip_file_not_exist = 2132019925;

    public static int diag_onlineprograming_tip_filenull_downfail = 2132019926;

    public static int diag_onlineprograming_tip_go_buy = 2132019927;

    public static int diag_onlineprograming_tip_need_buy = 2132019928;

    public static int diag_onlineprograming_tip_need_buy_no_mall = 2132019929;

    public static int diag_onlineprograming_tip_network_downfail = 2132019930;

    public static int diag_onlineprograming_tip_opertionsuccess = 2132019931;

    public static int diag_onlineprograming_tip_requse_count_over = 2132019932;

    public static int diag_onlineprograming_tip_retry = 2132019933;

    public static int diag_onlineprogramming_login_error = 2132019934;

    public static int diag_order_info = 2132019935;

    public static int diag_other_info = 2132019936;

    public static int diag_other_name = 2132019937;

    public static int diag_oxygen_sensor = 2132019938;

    public static int diag_oxygen_sensor_heater = 2132019939;

    public static int diag_pack_up = 2132019940;

    public static int diag_photograph = 2132019941;

    public static int diag_please_enter_technician_name = 2132019942;

    public static int diag_please_input_key = 2132019943;

    public static int diag_please_wait = 2132019944;

    public static int diag_post_repair = 2132019945;

    public static int diag_pre_channel = 2132019946;

    public static int diag_pre_repair = 2132019947;

    public static int diag_print_automobile_fault_diagnosis_test_report = 2132019948;

    public static int diag_print_garage_name_txt = 2132019949;

    public static int diag_print_license_plate_number_txt = 2132019950;

    public static int diag_print_phonenumber_txt = 2132019951;

    public static int diag_print_save_txt = 2132019952;

    public static int diag_print_start = 2132019953;

    public static int diag_progress_loading = 2132019954;

    public static int diag_qualified = 2132019955;

    public static int diag_quick_enter = 2132019956;

    public static int diag_quick_test = 2132019957;

    public static int diag_readinfo_vin_failed_dialog_message = 2132019960;

    public static int diag_ready_not_finished = 2132019961;

    public static int diag_reconnect_diagnose_button = 2132019962;

    public static int diag_reconnect_tips_message = 2132019963;

    public static int diag_record_str = 2132019965;

    public static int diag_refresh = 2132019967;

    public static int diag_region = 2132019968;

    public static int diag_region_america = 2132019969;

    public static int diag_region_ecur = 2132019970;

    public static int diag_region_other = 2132019971;

    public static int diag_register_email_format = 2132019972;

    public static int diag_register_hint_email = 2132019973;

    public static int diag_register_hint_password = 2132019974;

    public static int diag_register_hint_username = 2132019975;

    public static int diag_register_hint_zipcode = 2132019976;

    public static int diag_remote_dialog_title = 2132019977;

    public static int diag_repair_repair_guide = 2132019978;

    public static int diag_repair_type = 2132019979;

    public static int diag_replay_play_frame = 2132019980;

    public static int diag_replay_play_normal = 2132019981;

    public static int diag_report_adas_title = 2132019982;

    public static int diag_report_adili_title = 2132019983;

    public static int diag_report_biggest_milage = 2132019984;

    public static int diag_report_diagnose_time = 2132019985;

    public static int diag_report_error_mileage = 2132019986;

    public static int diag_report_file_name = 2132019987;

    public static int diag_report_null_diangnose_name = 2132019988;

    public static int diag_report_offer = 2132019989;

    public static int diag_report_vehicle_info = 2132019990;

    public static int diag_sample_datastream = 2132019991;

    public static int diag_sample_datastream_title = 2132019992;

    public static int diag_sample_ds_information_content = 2132019993;

    public static int diag_sample_ds_no_file = 2132019994;

    public static int diag_save_adas_report = 2132019995;

    public static int diag_scanned = 2132019996;

    public static int diag_search_hint = 2132019997;

    public static int diag_selectLocalPhotos = 2132019998;

    public static int diag_select_all = 2132019999;

    public static int diag_select_current_vci = 2132020000;

    public static int diag_select_page = 2132020001;

    public static int diag_serialport_connected_state_check_message = 2132020002;

    public static int diag_set_max = 2132020003;

    public static int diag_set_min = 2132020004;

    public static int diag_setting_max_need_above_min_ = 2132020005;

    public static int diag_setting_max_need_befor_Maxest_ = 2132020006;

    public static int diag_setting_min_need_above_minest_ = 2132020007;

    public static int diag_setting_stream_limit = 2132020008;

    public static int diag_show_again = 2132020009;

    public static int diag_skip = 2132020010;

    public static int diag_skip_soft_download_tip = 2132020011;

    public static int diag_soft_download_fail = 2132020012;

    public static int diag_filedownload_fail = 2132075984;

    public static int diag_soft_download_success = 2132020013;

    public static int diag_soft_not_download = 2132020014;

    public static int diag_start_diag_service_fail_process_tips = 2132020019;

    public static int diag_start_scan = 2132020020;

    public static int diag_start_service_erro_tips = 2132020021;

    public static int diag_state = 2132020022;

    public static int diag_status_equipped = 2132020023;

    public static int diag_status_no_scanning = 2132020024;

    public static int diag_status_not_equipped = 2132020025;

    public static int diag_status_scanned = 2132020026;

    public static int diag_status_scanning = 2132020027;

    public static int diag_stop_current_scanning = 2132020028;

    public static int diag_stop_scanning_loading = 2132020029;

    public static int diag_stop_system_scanning = 2132020030;

    public static int diag_sub_title_suggest_path_label = 2132020031;

    public static int diag_sure = 2132020032;

    public static int diag_sys_number = 2132020033;

    public static int diag_system_enter = 2132020034;

    public static int diag_system_list = 2132020035;

    public static int diag_system_name = 2132020036;

    public static int diag_system_table_description = 2132020037;

    public static int diag_system_table_name = 2132020038;

    public static int diag_system_table_status = 2132020039;

    public static int diag_system_topology = 2132020040;

    public static int diag_systems_found = 2132020041;

    public static int diag_tcar_full_system_scan_communicating = 2132020042;

    public static int diag_tcar_full_system_scan_initializing = 2132020043;

    public static int diag_tcar_full_system_scan_system = 2132020044;

    public static int diag_technician_name_alread_exists = 2132020045;

    public static int diag_terminate_diag = 2132020046;

    public static int diag_tester_info = 2132020047;

    public static int diag_text_by_company = 2132020048;

    public static int diag_text_diagnostic_for = 2132020049;

    public static int diag_text_dpu_link_manager = 2132020050;

    public static int diag_text_fault_info = 2132020051;

    public static int diag_text_link_mode_bluetooth_switch = 2132020052;

    public static int diag_text_link_mode_wifi_bluetooth_select_tips = 2132020053;

    public static int diag_text_other_cu = 2132020054;

    public static int diag_text_postproc_cu = 2132020055;

    public static int diag_text_power_cu = 2132020056;

    public static int diag_tip_null_info = 2132020057;

    public static int diag_title_adas = 2132020059;

    public static int diag_title_check_result = 2132020060;

    public static int diag_title_choice_sample_ds = 2132020061;

    public static int diag_title_diagnose = 2132020062;

    public static int diag_title_ds_status_msg = 2132020063;

    public static int diag_title_obd_info = 2132020064;

    public static int diag_title_sample_ds = 2132020065;

    public static int diag_title_sample_ds_only_have_unit = 2132020066;

    public static int diag_title_select_sample_ds = 2132020067;

    public static int diag_title_topology = 2132020068;

    public static int diag_toast_mustbe_stop_record = 2132020069;

    public static int diag_toast_need_one_item = 2132020070;

    public static int diag_toast_need_select_before = 2132020071;

    public static int diag_toast_sample_datastream_data_error = 2132020072;

    public static int diag_toast_sample_datastream_record_short = 2132020073;

    public static int diag_toast_sample_datastream_save_failure = 2132020074;

    public static int diag_toast_sample_datastream_save_success = 2132020075;

    public static int diag_tool_network_check = 2132020076;

    public static int diag_topology_tip = 2132020077;

    public static int diag_tpms_Battery_status = 2132020078;

    public static int diag_tpms_battery_status_low = 2132020079;

    public static int diag_tpms_init_failed_tips = 2132020081;

    public static int diag_tpms_learning_process = 2132020082;

    public static int diag_translate = 2132020083;

    public static int diag_translated = 2132020084;

    public static int diag_translation_failure = 2132020085;

    public static int diag_tv_datastream_stand_range = 2132020086;

    public static int diag_tv_datastream_support_zoom = 2132020087;

    public static int diag_tv_datastream_title = 2132020088;

    public static int diag_tv_datastream_unit = 2132020089;

    public static int diag_tv_datastream_value = 2132020090;

    public static int diag_tv_fault_title = 2132020091;

    public static int diag_tv_record_default = 2132020092;

    public static int diag_tv_sample_ds_max_value = 2132020093;

    public static int diag_tv_sample_ds_min_value = 2132020094;

    public static int diag_tv_status_abnormal = 2132020095;

    public static int diag_tv_status_normal = 2132020096;

    public static int diag_unqualified = 2132020097;

    public static int diag_unselect = 2132020098;

    public static int diag_upload_failed = 2132020099;

    public static int diag_upload_failed_try_reupload = 2132020100;

    public static int diag_upload_success = 2132020101;

    public static int diag_value_is_not_a_number = 2132020102;

    public static int diag_vin_cararray_fail = 2132020103;

    public static int diag_vin_code = 2132020104;

    public static int diag_vin_format_fail = 2132020105;

    public static int diag_vin_input = 2132020106;

    public static int diag_vin_length_fail = 2132020107;

    public static int diag_vin_read_carInfo = 2132020108;

    public static int diag_vin_read_finish = 2132020109;

    public static int diag_vin_select = 2132020110;

    public static int diag_vinscan_download_tip = 2132020111;

    public static int diag_voice_report_upload_finished = 2132020113;

    public static int diag_voice_report_uploading = 2132020114;

    public static int diag_voice_system_test_completed = 2132020115;

    public static int diag_voice_system_test_not_support = 2132020116;

    public static int diag_web_fail = 2132020117;

    public static int diag_wifi_connected_state_check_message = 2132020118;

    public static int diag_yes = 2132020119;

    public static int driver_and = 2132020348;

    public static int not_support_vehicle = 2132022548;

    public static int not_support_vehicle_gotrandition = 2132022549;

    public static int srl_footer_failed = 2132025257;

    public static int srl_footer_finish = 2132025258;

    public static int srl_footer_loading = 2132025259;

    public static int srl_footer_nothing = 2132025260;

    public static int srl_footer_pulling = 2132025261;

    public static int srl_footer_refreshing = 2132025262;

    public static int srl_footer_release = 2132025263;

    public static int srl_header_failed = 2132025264;

    public static int srl_header_finish = 2132025265;

    public static int srl_header_loading = 2132025266;

    public static int srl_header_pulling = 2132025267;

    public static int srl_header_refreshing = 2132025268;

    public static int srl_header_release = 2132025269;

    public static int srl_header_secondary = 2132025270;
  }

  public static final class style {
    private style() {}

    public static int BaseDialogStyle_Title_Text = 2132082986;

    public static int BtnEnhancedDiagnosticsStyle = 2132082993;

    public static int Clear = 2132083006;

    public static int DiagnoseNegativeButtonStyle = 2132083016;

    public static int DiagnosePopupMessageTextStyle = 2132083017;

    public static int DiagnosePopupTextTitleStyle = 2132083019;

    public static int DiagnosePositiveButtonStyle = 2132083020;

    public static int DialogStyle_Button = 2132083027;

    public static int DialogStyle_Content = 2132083029;

    public static int EditSpinner = 2132083034;

    public static int EditText = 2132083035;

    public static int EditTextBase = 2132083036;

    public static int EditTextStyle = 2132083037;

    public static int EditTextStyle_input_report = 2132083038;

    public static int FullScreenDialogStyle = 2132083088;

    public static int InnerProgress = 2132083095;

    public static int ProgressBar_Mini = 2132083163;

    public static int ProgressBar_Mini_Blue = 2132083164;

    public static int ProgressBar_Mini_Blue_ex = 2132083165;

    public static int TSAlertDialogStyle = 2132083254;

    public static int TSTheme = 2132083255;

    public static int TabLayoutStyle_Common = 2132083256;

    public static int TableStyle = 2132083258;

    public static int TableStyle_ColumnStyle = 2132083259;

    public static int TableStyle_HorizontalLine = 2132083260;

    public static int TableStyle_TitleStyle = 2132083261;

    public static int TableStyle_VerticalLine = 2132083262;

    public static int TextStyle_input_label_report = 2132083406;

    public static int TextStyle_input_report = 2132083407;

    public static int TextViewStyle = 2132083409;

    public static int TextViewStyle_ActivedTestButton = 2132083410;

    public static int Theme_DiagnoseBase = 2132083555;

    public static int baseres_horizontal_tab_group_style = 2132084145;

    public static int daig = 2132084163;

    public static int diag_item_list_data_stream_playback_choose_style = 2132084165;

    public static int diag_item_list_data_stream_playback_choose_system_text_style = 2132084166;

    public static int diag_item_list_data_stream_select_checkbox_style = 2132084167;

    public static int diag_item_list_data_stream_select_style = 2132084168;

    public static int diag_item_list_data_stream_select_with_child_child_style = 2132084169;

    public static int diag_item_list_data_stream_select_with_child_child_title_text_style = 2132084170;

    public static int diag_item_list_data_stream_select_with_child_parent_style = 2132084171;

    public static int diag_item_list_data_stream_select_with_child_parent_title_text_style = 2132084172;

    public static int diag_item_list_data_stream_show_list_max_text_style = 2132084173;

    public static int diag_item_list_data_stream_show_list_min_text_style = 2132084174;

    public static int diag_item_list_data_stream_show_list_standard_text_style = 2132084175;

    public static int diag_item_list_data_stream_show_list_style = 2132084176;

    public static int diag_item_list_data_stream_show_list_title_text_style = 2132084177;

    public static int diag_item_list_data_stream_show_list_value_text_style = 2132084178;

    public static int diag_item_list_data_stream_show_table_max_text_style = 2132084179;

    public static int diag_item_list_data_stream_show_table_min_text_style = 2132084180;

    public static int diag_item_list_data_stream_show_table_standard_label_text_style = 2132084181;

    public static int diag_item_list_data_stream_show_table_standard_text_style = 2132084182;

    public static int diag_item_list_data_stream_show_table_style = 2132084183;

    public static int diag_item_list_data_stream_show_table_title_text_style = 2132084184;

    public static int diag_item_list_data_stream_show_table_value_text_style = 2132084185;

    public static int diag_item_list_data_stream_show_with_child_child_list_max_text_style = 2132084186;

    public static int diag_item_list_data_stream_show_with_child_child_list_min_text_style = 2132084187;

    public static int diag_item_list_data_stream_show_with_child_child_list_standard_label_text_style = 2132084188;

    public static int diag_item_list_data_stream_show_with_child_child_list_standard_text_style = 2132084189;

    public static int diag_item_list_data_stream_show_with_child_child_list_style = 2132084190;

    public static int diag_item_list_data_stream_show_with_child_child_list_title_text_style = 2132084191;

    public static int diag_item_list_data_stream_show_with_child_child_list_value_text_style = 2132084192;

    public static int diag_item_list_data_stream_show_with_child_child_table_max_text_style = 2132084193;

    public static int diag_item_list_data_stream_show_with_child_child_table_min_text_style = 2132084194;

    public static int diag_item_list_data_stream_show_with_child_child_table_standard_text_style = 2132084195;

    public static int diag_item_list_data_stream_show_with_child_child_table_style = 2132084196;

    public static int diag_item_list_data_stream_show_with_child_child_table_title_text_style = 2132084197;

    public static int diag_item_list_data_stream_show_with_child_child_table_value_text_style = 2132084198;

    public static int diag_item_list_data_stream_show_with_child_parent_option_image_style = 2132084199;

    public static int diag_item_list_data_stream_show_with_child_parent_style = 2132084200;

    public static int diag_item_list_data_stream_show_with_child_parent_title_text_style = 2132084201;

    public static int diag_item_list_diagnostic_plan_child_content_text_style = 2132084202;

    public static int diag_item_list_diagnostic_plan_child_help_text_style = 2132084203;

    public static int diag_item_list_diagnostic_plan_child_status_text_style = 2132084204;

    public static int diag_item_list_diagnostic_plan_child_style = 2132084205;

    public static int diag_item_list_diagnostic_plan_child_title_text_style = 2132084206;

    public static int diag_item_list_diagnostic_plan_parent_system_text = 2132084207;

    public static int diag_item_list_fault_code_body_style = 2132084208;

    public static int diag_item_list_fault_code_footer_style = 2132084209;

    public static int diag_item_list_fault_code_more_text_style = 2132084210;

    public static int diag_item_list_fault_code_option_btn_style = 2132084211;

    public static int diag_item_list_fault_code_state_text_style = 2132084212;

    public static int diag_item_list_fault_code_style = 2132084213;

    public static int diag_item_list_fault_code_title_text_style = 2132084214;

    public static int diag_item_list_fault_code_value_text_style = 2132084215;

    public static int diag_item_list_menu_list_style = 2132084216;

    public static int diag_item_list_menu_list_title_text_style = 2132084217;

    public static int diag_item_list_modify_sample_data_stream_max_text_style = 2132084218;

    public static int diag_item_list_modify_sample_data_stream_min_text_style = 2132084219;

    public static int diag_item_list_modify_sample_data_stream_style = 2132084220;

    public static int diag_item_list_modify_sample_data_stream_system_text_style = 2132084221;

    public static int diag_item_list_modify_sample_data_stream_unit_text_style = 2132084222;

    public static int diag_item_list_quick_scan_state_icon_text_style = 2132084223;

    public static int diag_item_list_quick_scan_state_text_style = 2132084224;

    public static int diag_item_list_quick_scan_style = 2132084225;

    public static int diag_item_list_quick_scan_system_text_style = 2132084226;

    public static int diag_item_list_system_status_code_child_error_code_text_style = 2132084227;

    public static int diag_item_list_system_status_code_child_search_image_style = 2132084228;

    public static int diag_item_list_system_status_code_child_state_text_style = 2132084229;

    public static int diag_item_list_system_status_code_child_style = 2132084230;

    public static int diag_item_list_system_status_code_child_system_text_style = 2132084231;

    public static int diag_item_list_system_status_code_parent_state_icon_text_style = 2132084232;

    public static int diag_item_list_system_status_code_parent_state_text_style = 2132084233;

    public static int diag_item_list_system_status_code_parent_style = 2132084234;

    public static int diag_item_list_system_status_code_parent_system_text_style = 2132084235;

    public static int diag_page_adas_sys_list_top_view_bottom_style = 2132084236;

    public static int diag_page_adas_sys_list_top_view_expand_checkbox_style = 2132084237;

    public static int diag_page_adas_sys_list_top_view_function_text_style = 2132084238;

    public static int diag_page_adas_sys_list_top_view_left_bar_style = 2132084239;

    public static int diag_page_adas_sys_list_top_view_progress_style = 2132084240;

    public static int diag_page_adas_sys_list_top_view_radio_button_style = 2132084241;

    public static int diag_page_adas_sys_list_top_view_radio_group_style = 2132084242;

    public static int diag_page_adas_sys_list_top_view_style = 2132084243;

    public static int diag_page_data_stream_graph_bottom_bar_style = 2132084244;

    public static int diag_page_data_stream_graph_car_info_text_style = 2132084245;

    public static int diag_page_data_stream_graph_expand_image_style = 2132084246;

    public static int diag_page_data_stream_graph_graph_container_style = 2132084247;

    public static int diag_page_data_stream_graph_min_or_max_text_style = 2132084248;

    public static int diag_page_data_stream_graph_path_text_style = 2132084249;

    public static int diag_page_data_stream_graph_room_tip_text_style = 2132084250;

    public static int diag_page_data_stream_graph_standard_text_style = 2132084251;

    public static int diag_page_data_stream_graph_style = 2132084252;

    public static int diag_page_data_stream_graph_title_text_style = 2132084253;

    public static int diag_page_data_stream_graph_top_bar_style = 2132084254;

    public static int diag_page_data_stream_graph_value_text_style = 2132084255;

    public static int diag_page_data_stream_playback_choose_recycler_style = 2132084256;

    public static int diag_page_data_stream_playback_choose_style = 2132084257;

    public static int diag_page_data_stream_select_recycler_style = 2132084258;

    public static int diag_page_data_stream_select_search_style = 2132084259;

    public static int diag_page_data_stream_select_style = 2132084260;

    public static int diag_page_data_stream_select_with_child_recycler_style = 2132084261;

    public static int diag_page_data_stream_select_with_child_style = 2132084262;

    public static int diag_page_data_stream_show_channel_text_style = 2132084263;

    public static int diag_page_data_stream_show_page_indicator_text_style = 2132084264;

    public static int diag_page_data_stream_show_recycler_style = 2132084265;

    public static int diag_page_data_stream_show_style = 2132084266;

    public static int diag_page_data_stream_show_with_child_recycler_style = 2132084267;

    public static int diag_page_data_stream_show_with_child_style = 2132084268;

    public static int diag_page_data_stream_show_with_child_table_header_text_style = 2132084269;

    public static int diag_page_diagnostic_plan_style = 2132084270;

    public static int diag_page_fault_code_recycler_style = 2132084271;

    public static int diag_page_menu_list_recycler_style = 2132084272;

    public static int diag_page_modify_sample_data_stream_bottom_bar_style = 2132084273;

    public static int diag_page_modify_sample_data_stream_car_info_text_style = 2132084274;

    public static int diag_page_modify_sample_data_stream_header_style = 2132084275;

    public static int diag_page_modify_sample_data_stream_header_text_style = 2132084276;

    public static int diag_page_modify_sample_data_stream_path_text_style = 2132084277;

    public static int diag_page_modify_sample_data_stream_save_text_style = 2132084278;

    public static int diag_page_modify_sample_data_stream_style = 2132084279;

    public static int diag_page_quick_scan_progress_style = 2132084280;

    public static int diag_page_quick_scan_recycler_style = 2132084281;

    public static int diag_page_quick_scan_time_text_style = 2132084282;

    public static int diag_page_quick_scan_top_bar_option_container_style = 2132084283;

    public static int diag_page_quick_scan_top_bar_option_process_text_style = 2132084284;

    public static int diag_page_quick_scan_top_bar_option_stop_image_style = 2132084285;

    public static int diag_page_quick_scan_top_bar_style = 2132084286;

    public static int diag_page_sys_list_top_view_progress_style = 2132084287;

    public static int diag_page_sys_list_top_view_style = 2132084288;

    public static int diag_page_sys_list_top_view_top_bar_checkbox_style = 2132084289;

    public static int diag_page_sys_list_top_view_top_bar_radio_button_style = 2132084290;

    public static int diag_page_sys_list_top_view_top_bar_radio_group_style = 2132084291;

    public static int diag_page_sys_list_top_view_top_bar_style = 2132084292;

    public static int diag_page_system_status_code_expand_text_style = 2132084293;

    public static int diag_page_system_status_code_recycler_style = 2132084294;

    public static int diag_page_system_status_code_status_text_style = 2132084295;

    public static int diag_page_system_status_code_style = 2132084296;

    public static int diagnose_theme = 2132084297;

    public static int textview = 2132084309;
  }

  public static final class styleable {
    private styleable() {}

    public static int ClearEditText_cet_clearIcon = 0;

    public static int ClearEditText_cet_clearIconSize = 1;

    public static int CustomTable_row_background = 0;

    public static int CustomTable_row_divider_color = 1;

    public static int CustomTable_row_divider_size = 2;

    public static int CustomTable_row_padding_horizontal = 3;

    public static int CustomTable_row_padding_vertical = 4;

    public static int CustomTable_row_selected_background = 5;

    public static int CustomTable_row_text_color = 6;

    public static int CustomTable_row_text_size = 7;

    public static int CustomTable_title_background = 8;

    public static int CustomTable_title_divider_color = 9;

    public static int CustomTable_title_divider_size = 10;

    public static int CustomTable_title_padding_horizontal = 11;

    public static int CustomTable_title_padding_vertical = 12;

    public static int CustomTable_title_text_color = 13;

    public static int CustomTable_title_text_size = 14;

    public static int EditSpinner_EditSpinnerStyle = 0;

    public static int EditSpinner_es_arrowImage = 1;

    public static int EditSpinner_es_arrowMargin = 2;

    public static int EditSpinner_es_background = 3;

    public static int EditSpinner_es_dropdown_bg = 4;

    public static int EditSpinner_es_enable = 5;

    public static int EditSpinner_es_entries = 6;

    public static int EditSpinner_es_height = 7;

    public static int EditSpinner_es_hint = 8;

    public static int EditSpinner_es_isFilterKey = 9;

    public static int EditSpinner_es_isShowFilterData = 10;

    public static int EditSpinner_es_maxEms = 11;

    public static int EditSpinner_es_maxLength = 12;

    public static int EditSpinner_es_maxLine = 13;

    public static int EditSpinner_es_popAnimStyle = 14;

    public static int EditSpinner_es_textColor = 15;

    public static int EditSpinner_es_textSize = 16;

    public static int HorizontalTabGroup_baseres_horizontal_tab_group_background = 0;

    public static int HorizontalTabGroup_baseres_horizontal_tab_group_btn_normal_background = 1;

    public static int HorizontalTabGroup_baseres_horizontal_tab_group_btn_selected_background = 2;

    public static int HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_color = 3;

    public static int HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_size = 4;

    public static int HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_unselect_color = 5;

    public static int HorizontalTabGroup_baseres_horizontal_tab_group_height = 6;

    public static int HorizontalTabGroup_baseres_horizontal_tab_group_tab_height = 7;

    public static int MaterialSpinner_ms_arrow_image = 0;

    public static int MaterialSpinner_ms_arrow_tint = 1;

    public static int MaterialSpinner_ms_background_color = 2;

    public static int MaterialSpinner_ms_background_selector = 3;

    public static int MaterialSpinner_ms_dropdown_bg = 4;

    public static int MaterialSpinner_ms_dropdown_height = 5;

    public static int MaterialSpinner_ms_dropdown_max_height = 6;

    public static int MaterialSpinner_ms_entries = 7;

    public static int MaterialSpinner_ms_hide_arrow = 8;

    public static int MaterialSpinner_ms_in_dialog = 9;

    public static int MaterialSpinner_ms_pop_anim_style = 10;

    public static int MaterialSpinner_ms_text_color = 11;

    public static int ProgressbarGraduationAttributes_graduation_background = 0;

    public static int ProgressbarGraduationAttributes_graduation_color = 1;

    public static int ProgressbarGraduationAttributes_graduation_label_count = 2;

    public static int ProgressbarGraduationAttributes_graduation_label_textColor = 3;

    public static int ProgressbarGraduationAttributes_graduation_label_textSize = 4;

    public static int ProgressbarGraduationAttributes_graduation_max = 5;

    public static int ProgressbarGraduationAttributes_graduation_min = 6;

    public static int ProgressbarGraduationAttributes_graduation_progress = 7;

    public static int ProgressbarGraduationAttributes_graduation_radius = 8;

    public static int downloadProgress_diag_progress_btn_background_color = 0;

    public static int downloadProgress_diag_progress_btn_background_second_color = 1;

    public static int downloadProgress_diag_progress_btn_border_width = 2;

    public static int downloadProgress_diag_progress_btn_radius = 3;

    public static int downloadProgress_diag_progress_btn_text_color = 4;

    public static int downloadProgress_diag_progress_btn_text_cover_color = 5;

    public static int downloadProgress_diag_progress_btn_text_size = 6;

    public static int[] ClearEditText = new int[] {
      2130968928, 2130968929
    };

    public static int[] CustomTable = new int[] {
      2130970202, 2130970203, 2130970204, 2130970205, 2130970206, 2130970207, 2130970208, 2130970209, 2130970691, 2130970692, 2130970693, 2130970694, 2130970695, 2130970696, 2130970697
    };

    public static int[] EditSpinner = new int[] {
      2130968579, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341
    };

    public static int[] HorizontalTabGroup = new int[] {
      2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968763
    };

    public static int[] MaterialSpinner = new int[] {
      2130969906, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969915, 2130969916, 2130969917, 2130969921, 2130969922
    };

    public static int[] ProgressbarGraduationAttributes = new int[] {
      2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480
    };

    public static int[] downloadProgress_diag = new int[] {
      2130970086, 2130970087, 2130970089, 2130970090, 2130970091, 2130970092, 2130970093
    };
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132213761;

    public static int data_extraction_rules = 2132213762;

    public static int diag_keyboard_hex_input_ = 2132213763;

    public static int diag_keyboard_layout = 2132213764;

    public static int diag_keyboard_plate_for_diaglog = 2132213765;

    public static int diag_keyboard_vin_for_diaglog = 2132213766;
  }
}
