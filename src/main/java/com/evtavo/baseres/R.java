package com.evtavo.baseres;

public final class R {

    public final static class drawable {

        public static int ic_performance_testing = 0x7f0805d3;
        public static int ic_psw_normal = 0x7f0805dd;
        public static int ic_psw_not_see = 0x7f0805de;
        public static int ic_psw_see = 0x7f0805df;
        public static int ic_psw_select = 0x7f0805e0;
        public static int ic_qa = 0x7f0805e1;
        public static int ic_readiness_fail = 0x7f080608;
        public static int ic_readiness_success = 0x7f080609;
        public static int ic_real_time_oil_price = 0x7f08060a;
        public static int ic_recall_record = 0x7f08060b;
        public static int ic_recording = 0x7f08060c;
        public static int ic_regist_scan = 0x7f08060e;
        public static int ic_regs_nickname = 0x7f08060f;
        public static int ic_report_history_enhanced_diagnostics = 0x7f080612;
        public static int ic_report_history_fault_diagnosis = 0x7f080613;
        public static int ic_report_history_im = 0x7f080614;
        public static int ic_report_history_live_data_qty = 0x7f080615;
        public static int ic_report_history_obd_scan = 0x7f080616;
        public static int ic_report_smog_test = 0x7f080617;
        public static int ic_reset_oil = 0x7f080618;
        public static int ic_rev_bg = 0x7f080619;
        public static int ic_rev_up_more = 0x7f08061a;
        public static int ic_right_arrow_black = 0x7f08061b;
        public static int ic_round_back = 0x7f08061c;
        public static int ic_safety_ratings = 0x7f08061d;
        public static int ic_search = 0x7f08061e;
        public static int ic_search_gray = 0x7f080622;
        public static int ic_search_software = 0x7f080624;
        public static int ic_search_white = 0x7f080625;
        public static int ic_service_normal = 0x7f08062b;
        public static int ic_service_obd_full_mode = 0x7f08062c;
        public static int ic_service_select = 0x7f08062d;

        public static int ic_share = 0x7f080638;

        public static int ic_share_withe = 0x7f08063d;
        public static int ic_shop = 0x7f08063e;
        public static int ic_shop_ad_buy_bg = 0x7f08063f;
        public static int ic_shop_banner_bg = 0x7f080640;
        public static int ic_shop_diagnostic = 0x7f080641;
        public static int ic_shop_more = 0x7f080642;
        public static int ic_soft_free = 0x7f080647;
        public static int ic_speedclock_more = 0x7f08064a;
        public static int ic_system_notification = 0x7f08064b;
        public static int ic_tab_mall_check = 0x7f08064c;
        public static int ic_tab_mall_normal = 0x7f08064d;
        public static int ic_technician = 0x7f080652;
        public static int ic_technician_tag1 = 0x7f080654;
        public static int ic_testing = 0x7f080655;
        public static int ic_tips = 0x7f080659;
        public static int ic_to_login_tag1 = 0x7f08065b;
        public static int ic_to_login_tag2 = 0x7f08065c;
        public static int ic_to_login_tag3 = 0x7f08065d;
        public static int ic_to_login_tag4 = 0x7f08065e;
        public static int ic_toolbar_tips = 0x7f08065f;

        public static int ic_upgrade_big = 0x7f080667;
        public static int ic_upgrade_small = 0x7f080668;
        public static int ic_vin_dialog = 0x7f08066a;
        public static int ic_vin_free_btn = 0x7f08066b;
        public static int ico_torch = 0x7f080678;
        public static int ico_torch_on = 0x7f080679;
        public static int icon_activate_vip = 0x7f08067a;
        public static int icon_add_social = 0x7f08067b;
        public static int icon_add_vehicel_scan_vin = 0x7f08067c;
        public static int icon_arraw_expand = 0x7f08067d;
        public static int icon_arraw_hide = 0x7f08067e;
        public static int icon_arrow_right = 0x7f08067f;
        public static int icon_arrow_right_white = 0x7f080680;
        public static int icon_arrow_up = 0x7f080681;
        public static int icon_block = 0x7f080684;
        public static int icon_car_edit = 0x7f080685;
        public static int icon_car_owner = 0x7f080686;
        public static int icon_car_owner_gray = 0x7f080687;
        public static int icon_car_search = 0x7f080688;
        public static int icon_cb_check = 0x7f080689;
        public static int icon_cb_check_square = 0x7f08068a;
        public static int icon_cb_dont_check = 0x7f08068b;
        public static int icon_cb_normal = 0x7f08068c;
        public static int icon_cb_normal_square = 0x7f08068d;
        public static int icon_certification = 0x7f08068e;
        public static int icon_close = 0x7f080696;
        public static int icon_creamer = 0x7f080697;
        public static int icon_create_community = 0x7f080698;
        public static int icon_def_user = 0x7f080699;
        public static int icon_delete_social = 0x7f08069b;
        public static int icon_detected_failed = 0x7f08069c;
        public static int icon_device_del = 0x7f08069d;
        public static int icon_device_edit = 0x7f08069e;
        public static int icon_device_normal = 0x7f08069f;
        public static int icon_device_select = 0x7f0806a0;
        public static int icon_diag_health_warn = 0x7f0806a1;
        public static int icon_dialog_pay_success = 0x7f0806a3;


        public static int icon_edit_img = 0x7f0806a8;
        public static int icon_evap_test = 0x7f0806a9;
        public static int icon_explore_mall_1 = 0x7f0806aa;
        public static int icon_follow = 0x7f0806ab;
        public static int icon_hot = 0x7f0806ac;
        public static int icon_influencer = 0x7f0806ad;
        public static int icon_influencer_gray = 0x7f0806ae;
        public static int icon_input_tips = 0x7f0806af;

        public static int icon_mine_alarm = 0x7f0806b0;
        public static int icon_mine_help = 0x7f0806b1;
        public static int icon_mine_oem = 0x7f0806b2;
        public static int icon_mine_set_up = 0x7f0806b3;
        public static int icon_my_device_item_connected = 0x7f0806b4;
        public static int icon_my_device_item_df51 = 0x7f0806b5;
        public static int icon_my_device_item_dnd = 0x7f0806b6;
        public static int icon_my_device_item_only327 = 0x7f0806b7;
        public static int icon_my_device_item_other = 0x7f0806b8;
        public static int icon_my_devices = 0x7f0806b9;
        public static int icon_my_order = 0x7f0806ba;
        public static int icon_my_report = 0x7f0806bb;
        public static int icon_my_store = 0x7f0806bc;
        public static int icon_mycar = 0x7f0806bd;
        public static int icon_no_data = 0x7f0806be;
        public static int icon_no_fault_code = 0x7f0806bf;
        public static int icon_null = 0x7f0806c0;
        public static int icon_period_finish = 0x7f0806c1;
        public static int icon_product_search = 0x7f0806c2;
        public static int icon_push_dynamic = 0x7f0806c3;
        public static int icon_remove = 0x7f0806c4;

        public static int icon_service_home = 0x7f0806c6;
        public static int icon_set_carsoft = 0x7f0806c7;
        public static int icon_set_help = 0x7f0806c8;
        public static int icon_set_lab = 0x7f0806c9;
        public static int icon_set_order = 0x7f0806ca;
        public static int icon_set_setting = 0x7f0806cb;
        public static int icon_shop_car_brand = 0x7f0806cc;
        public static int icon_shop_fca = 0x7f0806cd;
        public static int icon_shop_point = 0x7f0806ce;
        public static int icon_shop_reset = 0x7f0806cf;
        public static int icon_technician = 0x7f0806d0;
        public static int icon_technician_gray = 0x7f0806d1;

        public static int icon_transfer = 0x7f0806d8;
        public static int icon_upload_vehicle_photos = 0x7f0806d9;

        public static int image_check_select = 0x7f080708;

        public static int img = 0x7f08070a;
        public static int img_1 = 0x7f08070b;

        public static int info_search_bg = 0x7f080711;

        public static int like_normal = 0x7f080722;
        public static int like_selected = 0x7f080723;

        public static int login_inputbox_clean = 0x7f08072e;


        public static int mall_add_cart_icon = 0x7f08073e;
        public static int mall_detail_top_shape = 0x7f08073f;


        public static int mall_mucar_divider = 0x7f080740;
        public static int mine_bg_app_version = 0x7f0807a0;
        public static int mine_bg_app_version_bottom = 0x7f0807a1;
        public static int mine_bg_app_version_icon_bg = 0x7f0807a2;
        public static int mine_bg_app_version_top = 0x7f0807a3;

        public static int mine_connected_tag = 0x7f0807a4;
        public static int mine_customer_progress_bar = 0x7f0807a5;
        public static int mine_device_df51 = 0x7f0807a6;
        public static int mine_device_dnd = 0x7f0807a7;
        public static int mine_device_only327 = 0x7f0807a8;
        public static int mine_device_other = 0x7f0807a9;

        public static int mine_expand_down = 0x7f0807ab;
        public static int mine_feedback_edit_bg = 0x7f0807ac;
        public static int mine_feedback_title_bg = 0x7f0807ad;
        public static int mine_file_selector_tab = 0x7f0807ae;
        public static int mine_ic_feedback_done = 0x7f0807af;
        public static int mine_ic_feedback_inprocess = 0x7f0807b0;
        public static int mine_ic_feedback_pending = 0x7f0807b1;
        public static int mine_ic_history = 0x7f0807b2;
        public static int mine_ic_menu = 0x7f0807b3;
        public static int mine_ic_service = 0x7f0807b4;
        public static int mine_ic_shalou = 0x7f0807b5;
        public static int mine_icon_app_upload = 0x7f0807b6;
        public static int mine_im_pressed = 0x7f0807b7;
        public static int mine_im_selector = 0x7f0807b8;
        public static int mine_layout_account_land_bg = 0x7f0807b9;
        public static int mine_line_seperation = 0x7f0807ba;

        public static int mine_not_connected_tag = 0x7f0807bc;
        public static int mine_selector_tab_select = 0x7f0807bd;
        public static int mine_selector_text_color = 0x7f0807be;
        public static int mine_selector_user_tab = 0x7f0807bf;
        public static int mine_setting_round_rect_bg_1 = 0x7f0807c0;
        public static int mine_setting_title_bg = 0x7f0807c1;
        public static int mine_setting_title_points_bg = 0x7f0807c2;
        public static int mine_shape_clear_data_bg = 0x7f0807c3;
        public static int mine_shape_tab_select_bg = 0x7f0807c4;
        public static int mine_shape_tab_unselect_bg = 0x7f0807c5;
        public static int mine_share_email = 0x7f0807c6;
        public static int mine_system_selector_tab = 0x7f0807c7;
        public static int minivan = 0x7f0807c8;
        public static int minivan_black = 0x7f0807c9;
        public static int motorcycle = 0x7f0807ca;
        public static int motorcycle_black = 0x7f0807cb;

        public static int mucar_car_logo_bg_pressed = 0x7f080812;
        public static int mucar_car_logo_bg_selector = 0x7f080813;
        public static int mucar_icon_enter = 0x7f080814;

        public static int mucar_tab_selected = 0x7f080816;
        public static int mucar_top = 0x7f080817;

        public static int obd_data_load0 = 0x7f080829;
        public static int obd_data_load1 = 0x7f08082a;
        public static int obd_data_load10 = 0x7f08082b;
        public static int obd_data_load11 = 0x7f08082c;
        public static int obd_data_load12 = 0x7f08082d;
        public static int obd_data_load13 = 0x7f08082e;
        public static int obd_data_load14 = 0x7f08082f;
        public static int obd_data_load15 = 0x7f080830;
        public static int obd_data_load16 = 0x7f080831;
        public static int obd_data_load17 = 0x7f080832;
        public static int obd_data_load18 = 0x7f080833;
        public static int obd_data_load19 = 0x7f080834;
        public static int obd_data_load2 = 0x7f080835;
        public static int obd_data_load20 = 0x7f080836;
        public static int obd_data_load21 = 0x7f080837;
        public static int obd_data_load22 = 0x7f080838;
        public static int obd_data_load3 = 0x7f080839;
        public static int obd_data_load4 = 0x7f08083a;
        public static int obd_data_load5 = 0x7f08083b;
        public static int obd_data_load6 = 0x7f08083c;
        public static int obd_data_load7 = 0x7f08083d;
        public static int obd_data_load8 = 0x7f08083e;
        public static int obd_data_load9 = 0x7f08083f;
        public static int pay_edit_bg = 0x7f080840;
        public static int pic_saoma = 0x7f08084d;
        public static int progress_bar_downloading = 0x7f080894;
        public static int progress_button_bg = 0x7f080895;
        public static int progress_button_pause_bg = 0x7f080896;
        public static int progress_button_process_bg = 0x7f080897;
        public static int progress_button_process_red_bg = 0x7f080898;
        public static int progressbar_mini_downloading = 0x7f08089f;
        public static int progressbar_mini_fail = 0x7f0808a0;
        public static int progressbar_mini_installing = 0x7f0808a1;
        public static int ps_audio_placeholder = 0x7f0808ad;


        public static int ps_ic_audio = 0x7f0808bd;
        public static int ps_ic_audio_placeholder = 0x7f0808be;

        public static int ps_ic_video = 0x7f0808d5;

        public static int red_cire_no_check = 0x7f080914;
        public static int report_all_sys_diag = 0x7f080938;
        public static int report_data_steam = 0x7f08093a;
        public static int report_filter_item_bg = 0x7f08093b;
        public static int report_freeze_frame = 0x7f08093c;
        public static int report_o2_sensor_monitor = 0x7f08093e;
        public static int report_o_sensor = 0x7f08093f;
        public static int report_obd_scan = 0x7f080940;
        public static int report_smog_sest = 0x7f080942;

        public static int report_vehicle_information = 0x7f080946;
        public static int resetafs = 0x7f080947;
        public static int resetafs1 = 0x7f080948;
        public static int resetbleed = 0x7f080949;
        public static int resetbleed1 = 0x7f08094a;
        public static int resetbms = 0x7f08094b;
        public static int resetbms1 = 0x7f08094c;
        public static int resetbox = 0x7f08094d;
        public static int resetbox1 = 0x7f08094e;
        public static int resetbrake = 0x7f08094f;
        public static int resetbrake1 = 0x7f080950;
        public static int resetdpf = 0x7f080951;
        public static int resetdpf1 = 0x7f080952;
        public static int resetegr = 0x7f080953;
        public static int resetegr1 = 0x7f080954;
        public static int resetets = 0x7f080955;
        public static int resetets1 = 0x7f080956;
        public static int resetgear = 0x7f080957;
        public static int resetgear1 = 0x7f080958;
        public static int resetimmo = 0x7f080959;
        public static int resetimmo1 = 0x7f08095a;
        public static int resetinjec = 0x7f08095b;
        public static int resetinjec1 = 0x7f08095c;
        public static int resetoil = 0x7f08095d;
        public static int resetoil1 = 0x7f08095e;
        public static int resetsas = 0x7f08095f;
        public static int resetsas1 = 0x7f080960;
        public static int resetsun = 0x7f080961;
        public static int resetsun1 = 0x7f080962;
        public static int resetsus = 0x7f080963;
        public static int resetsus1 = 0x7f080964;
        public static int resettpms = 0x7f080965;
        public static int resettpms1 = 0x7f080966;
        public static int scan_car_bg = 0x7f08096a;
        public static int scan_top = 0x7f08096b;

        public static int sedan = 0x7f08096d;
        public static int sedan_black = 0x7f08096e;

        public static int select_checkbox_red = 0x7f080979;

        public static int selector_common_button_bg = 0x7f080986;

        public static int selector_radio_btn_auto_soft_type = 0x7f080992;
        public static int selector_radio_btn_shop_soft_type = 0x7f080993;


        public static int selector_version_info_line_item_bg = 0x7f08099a;
        public static int shape_3d3d3d_8dp_bg = 0x7f08099f;
        public static int shape_4d88_6dp_bg = 0x7f0809a0;

        public static int shape_activate_bg = 0x7f0809a2;
        public static int shape_activate_vip_bg = 0x7f0809a3;

        public static int shape_bg_login_bottom = 0x7f0809af;

        public static int shape_black_r4_bg = 0x7f0809b8;

        public static int shape_bottom_bg_card = 0x7f0809ba;
        public static int shape_bottom_popup_bg = 0x7f0809bb;
        public static int shape_btn_bg_btadd = 0x7f0809bc;
        public static int shape_btn_bg_cancel = 0x7f0809bd;
        public static int shape_btn_bg_disable = 0x7f0809be;
        public static int shape_btn_bg_dislike = 0x7f0809bf;
        public static int shape_btn_bg_e1e3e6 = 0x7f0809c0;
        public static int shape_btn_bg_enabled = 0x7f0809c1;
        public static int shape_btn_bg_enhanced_diagnostics = 0x7f0809c2;
        public static int shape_btn_bg_like = 0x7f0809c3;
        public static int shape_btn_bg_main = 0x7f0809c4;
        public static int shape_btn_bg_press = 0x7f0809c5;
        public static int shape_btn_bg_selector = 0x7f0809c6;

        public static int shape_cafcd7_8dp_bg = 0x7f0809cc;

        public static int shape_car_influencer_bg = 0x7f0809cf;
        public static int shape_car_owner_bg = 0x7f0809d0;
        public static int shape_car_owner_gray_bg = 0x7f0809d1;
        public static int shape_cf2c = 0x7f0809d2;

        public static int shape_cir_bg_work_light = 0x7f0809d7;


        public static int shape_common_search_bg = 0x7f0809e9;

        public static int shape_community_operation_bg = 0x7f0809ed;
        public static int shape_completion_progress_bg = 0x7f0809ee;


        public static int shape_corner_readiness_fail = 0x7f0809f0;
        public static int shape_corner_sn_6dp = 0x7f0809f1;
        public static int shape_corner_top_bg_white_14dp = 0x7f0809f2;


        public static int shape_create_community_bg = 0x7f0809f5;


        public static int shape_cursor_drawable = 0x7f0809f7;
        public static int shape_cursor_drawable_theme = 0x7f0809f8;

        public static int shape_dashboard_bg_edit = 0x7f0809fa;
        public static int shape_dashboard_select_indicator = 0x7f0809fb;
        public static int shape_dashboard_unselect_indicator = 0x7f0809fc;

        public static int shape_diag_data_steam_father_bg = 0x7f0809fe;
        public static int shape_diag_health_scan_result_top = 0x7f0809ff;

        public static int shape_dialog_bottom_bg1 = 0x7f080a03;
        public static int shape_dialog_bottom_f1f2f3_bg = 0x7f080a04;


        public static int shape_download_4d88_bg = 0x7f080a08;

        public static int shape_dtc_detail = 0x7f080a09;

        public static int shape_e67300_8dp_bg = 0x7f080a0e;
        public static int shape_ebebeb_6dp_bg = 0x7f080a0f;


        public static int shape_elm_dtcdetail = 0x7f080a13;
        public static int shape_elm_dtcdetail_main = 0x7f080a14;
        public static int shape_elm_dtcdetail_title = 0x7f080a15;
        public static int shape_elm_dtcdetail_type = 0x7f080a16;
        public static int shape_elm_dtctitle = 0x7f080a17;

        public static int shape_f5f6f7_bg = 0x7f080a19;
        public static int shape_feedback_add_img_bg = 0x7f080a1b;
        public static int shape_feedback_bg_card = 0x7f080a1c;
        public static int shape_feedback_type = 0x7f080a1d;
        public static int shape_fff3d1_bg = 0x7f080a1e;
        public static int shape_fff9e6_bg = 0x7f080a1f;


        public static int shape_gradient_bg = 0x7f080a26;


        public static int shape_home_bg_card = 0x7f080a2f;
        public static int shape_home_bg_kongo_district = 0x7f080a30;
        public static int shape_home_device_connect_status = 0x7f080a31;
        public static int shape_home_red_bg_card = 0x7f080a32;


        public static int shape_input_bg_card = 0x7f080a3a;
        public static int shape_input_community_bg = 0x7f080a3b;


        public static int shape_loading_bg_card = 0x7f080a48;


        public static int shape_mine_bg_card = 0x7f080a4e;
        public static int shape_mine_bg_card_history_report_item = 0x7f080a4f;

        public static int shape_my_device_bg_card_select = 0x7f080a53;

        public static int shape_new_tag = 0x7f080a54;

        public static int shape_obdscan_warn_bg = 0x7f080a58;


        public static int shape_report_filter_dialog_bg = 0x7f080a5f;
        public static int shape_round_wihte_bg = 0x7f080a60;
        public static int shape_rv_title_bg = 0x7f080a61;
        public static int shape_search_et_bg = 0x7f080a62;
        public static int shape_search_et_e1e3e6_bg = 0x7f080a63;
        public static int shape_search_et_round_bg = 0x7f080a64;


        public static int shape_setting_text_bg = 0x7f080a68;


        public static int shape_social_add_bg = 0x7f080a6a;
        public static int shape_social_edit_bg = 0x7f080a6b;


        public static int shape_speed_clock_bottombg = 0x7f080a6c;
        public static int shape_speed_clock_sheet = 0x7f080a6d;


        public static int shape_stroke_e1e3e6_r15_bg = 0x7f080a71;
        public static int shape_stroke_mall_r6_bg = 0x7f080a72;
        public static int shape_stroke_r4_bg = 0x7f080a73;


        public static int shape_technician_bg = 0x7f080a74;


        public static int shape_time_bg = 0x7f080a7e;
        public static int shape_time_yellow_bg = 0x7f080a7f;

        public static int shape_toast = 0x7f080a82;


        public static int shape_vehicle_empty = 0x7f080a8a;
        public static int shape_vehicle_vin_bg = 0x7f080a8b;

        public static int shape_version_info_line_item_disable = 0x7f080a8c;
        public static int shape_version_info_line_item_normal = 0x7f080a8d;
        public static int shape_version_info_line_item_selected = 0x7f080a8e;



        public static int shape_white = 0x7f080a92;
        public static int shape_white_bg = 0x7f080a93;
        public static int shape_withe_r4_bg = 0x7f080a94;

        public static int shop_bg_top_ad = 0x7f080a96;
        public static int shop_device_select = 0x7f080a97;
        public static int shop_device_select_wite = 0x7f080a98;
        public static int shop_gradient_banner_bg = 0x7f080a99;
        public static int shop_search = 0x7f080a9a;
        public static int shop_search_bg = 0x7f080a9b;

        public static int sn_register_icon_1 = 0x7f080a9c;

        public static int state_failed = 0x7f080aa3;
        public static int state_succeed = 0x7f080aa4;
        public static int state_unknown = 0x7f080aa5;

        public static int station_wagon = 0x7f080aa6;
        public static int station_wagon_balack = 0x7f080aa7;


        public static int suv = 0x7f080aa8;
        public static int suv_black = 0x7f080aa9;

        public static int tab_file_select_bg = 0x7f080aeb;
        public static int tab_file_unselect_bg = 0x7f080aec;
        public static int tab_home_connect_status_level = 0x7f080aed;
        public static int tab_home_flash_light_level = 0x7f080aef;

        public static int tab_system_select_bg = 0x7f080af4;
        public static int tab_system_unselect_bg = 0x7f080af5;

        public static int tab_user_select_bg = 0x7f080af7;
        public static int tab_user_unselect = 0x7f080af8;
        public static int tab_user_unselect_bg = 0x7f080af9;
        public static int tfile_bg_month_passed = 0x7f080afb;
        public static int tfile_bg_print_preview_bottom = 0x7f080afc;
        public static int tfile_bg_repair_state = 0x7f080afd;
        public static int tfile_bg_report_card = 0x7f080afe;
        public static int tfile_bg_report_child = 0x7f080aff;
        public static int tfile_bg_report_month = 0x7f080b00;
        public static int tfile_bg_report_table_border = 0x7f080b01;
        public static int tfile_bg_report_title = 0x7f080b02;
        public static int tfile_bg_spinner = 0x7f080b03;
        public static int tfile_circle = 0x7f080b04;
        public static int tfile_diagnose_report_title_bg = 0x7f080b05;
        public static int tfile_fault_code_item_bg = 0x7f080b06;
        public static int tfile_fault_code_item_child_bg = 0x7f080b07;
        public static int tfile_ic_all_system_diagnose = 0x7f080b08;
        public static int tfile_ic_combine = 0x7f080b09;
        public static int tfile_ic_data_stream = 0x7f080b0a;
        public static int tfile_ic_email = 0x7f080b0b;
        public static int tfile_ic_fault_code = 0x7f080b0c;
        public static int tfile_ic_fault_code_down = 0x7f080b0d;
        public static int tfile_ic_fault_code_error = 0x7f080b0e;
        public static int tfile_ic_fault_code_success = 0x7f080b0f;
        public static int tfile_ic_fault_code_up = 0x7f080b10;
        public static int tfile_ic_pdf = 0x7f080b11;
        public static int tfile_ic_report = 0x7f080b12;
        public static int tfile_ic_report_diagnose_info = 0x7f080b13;
        public static int tfile_ic_report_vector = 0x7f080b14;
        public static int tfile_ic_telephone = 0x7f080b15;
        public static int tfile_item_first_click_bg = 0x7f080b16;
        public static int tfile_item_last_click_bg = 0x7f080b17;
        public static int tfile_line = 0x7f080b18;
        public static int tfile_no_fault = 0x7f080b19;
        public static int tfile_report_line = 0x7f080b1a;
    }
}
