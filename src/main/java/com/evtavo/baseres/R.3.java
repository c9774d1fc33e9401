package com.evtavo.baseres;

public final class R {

    public static final class string {
        public static int thinkfile_car_model = 2132025484;
        public static int thinkfile_city = 2132025485;
        public static int thinkfile_code = 2132025486;
        public static int thinkfile_communicate_failed = 2132025487;
        public static int thinkfile_communicate_success = 2132025488;
        public static int thinkfile_communication_failed_cause = 2132025489;
        public static int thinkfile_complete = 2132025490;
        public static int thinkfile_convert_pdf = 2132025491;
        public static int thinkfile_country = 2132025492;
        public static int thinkfile_data_record = 2132025493;

        public static int thinkfile_deafult_water_mark = 2132025495;

        public static int thinkfile_delete = 2132025496;
        public static int thinkfile_delete_fail = 2132025497;
        public static int thinkfile_detial_title_car = 2132025498;
        public static int thinkfile_diag_record = 2132025499;
        public static int thinkfile_diagnose = 2132025500;
        public static int thinkfile_diagnose_readystate = 2132025501;
        public static int thinkfile_diagnose_report_create_pdf_file_err = 2132025502;
        public static int thinkfile_diagnose_report_customer = 2132025503;
        public static int thinkfile_diagnose_report_no_fault = 2132025504;
        public static int thinkfile_diagnose_report_remark = 2132025505;
        public static int thinkfile_diagnose_report_saved_success = 2132025506;
        public static int thinkfile_diagnose_report_tester = 2132025507;
        public static int thinkfile_dtc = 2132025508;

        public static int thinkfile_dtc_qty = 2132025509;
        public static int thinkfile_edit = 2132025510;
        public static int thinkfile_email = 2132025511;
        public static int thinkfile_fault_lamp_status = 2132025513;

        public static int thinkfile_favor_picture = 2132025514;

        public static int thinkfile_generated_qr_code_failed = 2132025515;

        public static int thinkfile_have_somthing = 2132025516;

        public static int thinkfile_im_diagnose_file_desc = 2132025517;
        public static int thinkfile_im_readiness_report = 2132025518;
        public static int thinkfile_im_rediness_Title_1 = 2132025519;
        public static int thinkfile_live_data_aty = 2132025520;
        public static int thinkfile_my_customer_car_discharge = 2132025521;
        public static int thinkfile_no = 2132025522;
        public static int thinkfile_not_readyinfo_tip = 2132025523;
        public static int thinkfile_nothing = 2132025524;

        public static int thinkfile_obd_comunication_result = 2132025525;
        public static int thinkfile_obd_falut_lamp_light = 2132025526;
        public static int thinkfile_obd_report = 2132025527;
        public static int thinkfile_obfcm_report = 2132025528;
        public static int thinkfile_other_info = 2132025529;
        public static int thinkfile_other_name = 2132025530;
        public static int thinkfile_path_empty = 2132025531;
        public static int thinkfile_post_repair = 2132025532;
        public static int thinkfile_pre_repair = 2132025533;
        public static int thinkfile_print = 2132025534;
        public static int thinkfile_print_license_plate_number_txt = 2132025535;
        public static int thinkfile_printer_title_car_mileage = 2132025536;
        public static int thinkfile_printer_title_car_plate = 2132025537;
        public static int thinkfile_printer_title_report_time = 2132025538;

        public static int thinkfile_qualified = 2132025539;
        public static int thinkfile_quick_enter = 2132025540;
        public static int thinkfile_ready_not_finished = 2132025541;
        public static int thinkfile_record_file_is_not_exist = 2132025542;
        public static int thinkfile_report = 2132025543;
        public static int thinkfile_report_adas_title = 2132025544;

        public static int thinkfile_report_from = 2132025545;

        public static int thinkfile_report_info = 2132025546;
        public static int thinkfile_report_plate_number = 2132025547;
        public static int thinkfile_report_professional_report = 2132025548;
        public static int thinkfile_report_system_found = 2132025549;
        public static int thinkfile_report_theme_tail = 2132025550;
        public static int thinkfile_report_title_systems = 2132025551;
        public static int thinkfile_report_type_data_stream = 2132025552;
        public static int thinkfile_report_vehicle_info = 2132025553;
        public static int thinkfile_send_to_email = 2132025554;
        public static int thinkfile_share = 2132025555;
        public static int thinkfile_share_by_scan_qr_code = 2132025556;
        public static int thinkfile_share_report = 2132025557;
        public static int thinkfile_shop_info = 2132025558;
        public static int thinkfile_shop_name = 2132025559;
        public static int thinkfile_sn = 2132025560;
        public static int thinkfile_system = 2132025561;
        public static int thinkfile_system_table_description = 2132025562;
        public static int thinkfile_system_table_name = 2132025563;

        public static int thinkfile_system_table_status = 2132025564;
        public static int thinkfile_telephone = 2132025565;
        public static int thinkfile_test_result = 2132025566;
        public static int thinkfile_text_power_cu = 2132025567;
        public static int thinkfile_think_file = 2132025568;
        public static int thinkfile_think_file_list = 2132025569;
        public static int thinkfile_thinkfile_fault_code = 2132025570;
        public static int thinkfile_thinkfile_flow_report = 2132025571;
        public static int thinkfile_time = 2132025572;
        public static int thinkfile_tip_are_you_sure_to_delete = 2132025573;
        public static int thinkfile_title_check_result = 2132025574;
        public static int thinkfile_title_obd_info = 2132025575;
        public static int thinkfile_title_vin = 2132025576;
        public static int thinkfile_tv_datastream_title = 2132025577;
        public static int thinkfile_tv_datastream_value = 2132025578;
        public static int thinkfile_tv_fault_errcode = 2132025579;
        public static int thinkfile_unqualified = 2132025580;
        public static int thinkfile_vin = 2132025581;
        public static int thinkfile_vin_is_not_the_same = 2132025582;
        public static int thinkfile_yes = 2132025583;
        public static int thinkgpt = 2132025584;
        public static int tid = 2132025592;

        public static int tip_current_comment_info_invalid = 2132025624;
        public static int tip_dislike_submit_successfully = 2132025627;
        public static int tip_i_have_read_and_agree_to = 2132025635;

        public static int tip_load_so_failed = 2132025639;

        public static int tip_not_get_reset_Resource_files_download_url = 2132025643;

        public static int tip_pelase_select_comment_type = 2132025646;

        public static int to_experience_more_exciting_content = 2132025693;

        public static int token_fail = 2132025711;

        public static int toolbox = 2132025713;

        public static int topic = 2132025716;
        public static int topic1 = 2132025717;
        public static int total_number_of_systems = 2132025727;
        public static int tpms = 2132025730;
        public static int tpms_tips = 2132025757;
        public static int turn_on_bluetooth = 2132025784;
        public static int turn_on_location = 2132025785;

        public static int tutorial_home = 2132025786;
        public static int type = 2132025815;
        public static int type_adas = 2132025816;
        public static int type_all_system_diagnose = 2132025817;
        public static int type_data_stream = 2132025818;
        public static int type_enhanced_diagnosis = 2132025819;
        public static int type_fault_code = 2132025820;
        public static int type_freeze_frame = 2132025821;
        public static int type_o2_sensor_monitor = 2132025822;
        public static int type_obd_full_model = 2132025823;
        public static int type_obd_scan = 2132025824;
        public static int type_on_board_monitoring_test = 2132025825;
        public static int type_smog_test = 2132025826;
        public static int type_vehicle_information = 2132025827;

        public static int unable_to_post_in_community = 2132025841;

        public static int unable_to_select = 2132025844;
        public static int unit = 2132025853;
        public static int units = 2132025855;
        public static int unlock_minute_video = 2132025859;
        public static int unlock_more_exciting_posts = 2132025860;
        public static int unlock_more_point_play_features = 2132025861;
        public static int unlocked = 2132025862;
        public static int unlocking_renault = 2132025863;
        public static int unpin = 2132025865;
        public static int update_content = 2132025871;
        public static int upgrade = 2132025899;
        public static int upgrade_msg = 2132025911;
        public static int upgrade_now = 2132025912;
        public static int upgrade_tips = 2132025913;
        public static int upgrade_tips_warmmsg = 2132025914;
        public static int upload_log = 2132025920;

        public static int uploading_log_feedback_tips = 2132025922;

        public static int used_car_dealersr = 2132025934;
        public static int user = 2132025936;
        public static int user_agreement = 2132025937;
        public static int user_block_tips = 2132025938;
        public static int user_does_not_exist = 2132025940;
        public static int user_name = 2132025947;
        public static int user_name_and_password = 2132025948;
        public static int user_name_rule = 2132025950;
        public static int username = 2132025958;
        public static int validity_period = 2132025971;
        public static int value_added_services = 2132025972;

        public static int value_combo = 2132025973;

        public static int vci_dlicense_info_failed = 2132026003;
        public static int vci_failed_to_load_data = 2132026004;

        public static int vci_fix_war_till_tip_tile = 2132026006;
        public static int vci_license_fix_tip = 2132026010;

        public static int vehicle_brand_gm = 2132026016;
        public static int vehicle_brand_toyota = 2132026017;
        public static int vehicle_confirm_info = 2132026022;
        public static int vehicle_coverage = 2132026023;
        public static int vehicle_coverage_inquiry = 2132026026;

        public static int vehicle_desc = 2132026027;
        public static int vehicle_empty_tips = 2132026030;
        public static int vehicle_information = 2132026032;
        public static int vehicle_model = 2132026034;
        public static int vehicle_name = 2132026035;
        public static int vehicle_photos = 2132026036;
        public static int vehicle_safety_ratings = 2132026040;
        public static int vehicle_software = 2132026043;
        public static int vehicle_software_service = 2132026044;
        public static int vehicle_switching_successful = 2132026045;
        public static int vehicle_system_or_functional_failure = 2132026046;
        public static int vehicle_system_or_functional_malfunction = 2132026047;
        public static int vehicle_text = 2132026048;

        public static int vendercode_incorrect = 2132026051;
        public static int verification_code = 2132026052;

        public static int verification_code_has_been_sent_to_your_email = 2132026053;
        public static int verification_code_verification_failed = 2132026055;
        public static int verification_incorrect = 2132026056;
        public static int verifying_connector_information = 2132026059;
        public static int video = 2132026068;
        public static int video_link = 2132026078;
        public static int view_details = 2132026081;
        public static int view_report = 2132026082;
        public static int views = 2132026084;
        public static int vin = 2132026085;
        public static int vin_code_analysis_failed = 2132026089;
        public static int vin_correct_tips = 2132026090;
        public static int vin_input = 2132026095;
        public static int vin_is_different = 2132026097;
        public static int vin_scan_failed = 2132026101;
        public static int vin_select = 2132026103;
        public static int vinscan = 2132026108;
        public static int visible_to_everyone = 2132026115;

        public static int wait = 2132026140;
        public static int waiting_loading = 2132026149;
        public static int warming = 2132026152;
        public static int welcome = 2132026175;
        public static int when_upgrading = 2132026181;
        public static int whether_or_not_to_remove_the_other_person_attention_to_you = 2132026182;
        public static int whether_to_unfollow = 2132026184;
        public static int year = 2132026215;
        public static int years = 2132026216;
        public static int yes_enter = 2132026218;
        public static int you_are_now_a_member_of_our_community = 2132026221;
        public static int you_can_inquire_the_validity_period_of_the_fca_function = 2132026222;
        public static int you_have_blocked_the_other = 2132026224;
        public static int you_need_to_contact = 2132026230;
        public static int your_device_has_expired = 2132026233;
        public static int your_device_is_not_activated = 2132026234;
        public static int your_vehicle_information = 2132026236;
        public static int your_vehicle_supports_enhanced_diagnostics = 2132026237;

        private string() {}
    }

    public static final class style {
        private style() {}

        public static int Animation_Bottom_Dialog = 2132082701;
        public static int BottomBarStyle = 2132082989;
        public static int BtnCancelStyle = 2132082992;
        public static int BtnEnhancedDiagnosticsStyle = 2132082993;
        public static int BtnMainStyle = 2132082994;
        public static int CommonArrowRight = 2132083007;
        public static int CommonLine = 2132083009;
        public static int DialogTypeItemStyle = 2132083031;
        public static int ImmersionStyle = 2132083094;

        public static int NegativeButtonStyle = 2132083135;
        public static int PopupMessageTextStyle = 2132083159;
        public static int PopupTextTitleStyle = 2132083160;
        public static int PositiveButtonStyle = 2132083161;

        public static int TKBaseTheme = 2132083251;

        public static int TKRootTheme = 2132083252;

        public static int TKTheme = 2132083253;
        public static int TextL1 = 2132083405;
        public static int Text_000000_12 = 2132083411;
        public static int Text_000000_14 = 2132083412;
        public static int Text_000000_14_bold = 2132083413;
        public static int Text_000000_15_bold = 2132083414;
        public static int Text_000000_16 = 2132083415;
        public static int Text_000000_16_bold = 2132083416;
        public static int Text_000000_17 = 2132083417;
        public static int Text_000000_17_bold = 2132083418;
        public static int Text_000000_18 = 2132083419;
        public static int Text_000000_18_bold = 2132083420;
        public static int Text_000000_20 = 2132083421;
        public static int Text_000000_20_blod = 2132083422;
        public static int Text_000000_20_bold = 2132083423;
        public static int Text_000000_22 = 2132083424;
        public static int Text_000000_22_bold = 2132083425;
        public static int Text_000000_24_bold = 2132083426;
        public static int Text_000000_8 = 2132083427;
        public static int Text_1C85D6_14 = 2132083428;

        public static int Text_2E2E33_12 = 2132083429;
        public static int Text_2E2E33_14 = 2132083430;
        public static int Text_2E2E33_15 = 2132083431;
        public static int Text_2E2E33_16 = 2132083432;
        public static int Text_2E2E33_8 = 2132083433;
        public static int Text_2e2e33_15 = 2132083434;
        public static int Text_2e2e33_15_bold = 2132083435;
        public static int Text_2e2e33_16 = 2132083436;
        public static int Text_2e2e33_16_bold = 2132083437;
        public static int Text_2e2e33_18 = 2132083438;
        public static int Text_333333_12 = 2132083439;
        public static int Text_333333_14 = 2132083440;
        public static int Text_333333_16 = 2132083441;
        public static int Text_333333_16_bold = 2132083442;
        public static int Text_333333_18 = 2132083443;
        public static int Text_333333_20_bold = 2132083444;
        public static int Text_333333_24_bold = 2132083445;
        public static int Text_333333_30 = 2132083446;
        public static int Text_333333_30_bold = 2132083447;
        public static int Text_333333_34_bold = 2132083448;
        public static int Text_3B3B3B_14 = 2132083449;
        public static int Text_3c3c43_16 = 2132083450;
        public static int Text_4E5969_16 = 2132083451;
        public static int Text_4d88ff_10 = 2132083452;
        public static int Text_505559_15 = 2132083453;
        public static int Text_616161_14 = 2132083454;
        public static int Text_666666_12 = 2132083455;
        public static int Text_666666_14 = 2132083456;
        public static int Text_666666_16 = 2132083457;
        public static int Text_666666_20_bold = 2132083458;
        public static int Text_7e868c_11 = 2132083459;
        public static int Text_7e868c_12 = 2132083460;
        public static int Text_7e868c_13 = 2132083461;
        public static int Text_7e868c_14 = 2132083462;
        public static int Text_7e868c_15 = 2132083463;
        public static int Text_7e868c_16 = 2132083464;
        public static int Text_7e868c_18 = 2132083465;
        public static int Text_808080_12 = 2132083466;
        public static int Text_808080_14 = 2132083467;
        public static int Text_808080_15 = 2132083468;
        public static int Text_979797_14 = 2132083469;
        public static int Text_999999_14 = 2132083470;
        public static int Text_BDBDBD_11 = 2132083471;
        public static int Text_BDBDBD_12 = 2132083472;
        public static int Text_BDBDBD_15 = 2132083473;
        public static int Text_C9C9C9_11 = 2132083474;
        public static int Text_D90000_15 = 2132083475;

        public static int Text_D90000_20 = 2132083476;
        public static int Text_F6AB00_14 = 2132083477;
        public static int Text_b3b3b3_12 = 2132083478;
        public static int Text_b3b3b3_14 = 2132083479;
        public static int Text_b3b3b3_16 = 2132083480;
        public static int Text_b3b3b3_18 = 2132083481;
        public static int Text_b6bdc2_13 = 2132083482;
        public static int Text_c9c9c9_8 = 2132083483;
        public static int Text_cccccc_14 = 2132083484;
        public static int Text_cccccc_16 = 2132083485;
        public static int Text_color_85888C_11 = 2132083486;
        public static int Text_color_85888C_12 = 2132083487;
        public static int Text_color_85888C_14 = 2132083488;
        public static int Text_color_85888C_15 = 2132083489;
        public static int Text_d4d4d4_14 = 2132083490;
        public static int Text_d9000000_18 = 2132083491;
        public static int Text_e6e6e6_12 = 2132083492;
        public static int Text_e6e6e6_14 = 2132083493;
        public static int Text_e6e6e6_14_bold = 2132083494;
        public static int Text_e6e6e6_15 = 2132083495;
        public static int Text_e6e6e6_16 = 2132083496;
        public static int Text_e6e6e6_16_bold = 2132083497;
        public static int Text_e6e6e6_18 = 2132083498;
        public static int Text_e6e6e6_18_bold = 2132083499;
        public static int Text_e6e6e6_20_bold = 2132083500;
        public static int Text_e6e6e6_24_bold = 2132083501;
        public static int Text_e6e6e6_30 = 2132083502;
        public static int Text_ebebeb_13 = 2132083503;
        public static int Text_ebebeb_14 = 2132083504;
        public static int Text_ff3333_14 = 2132083505;
        public static int Text_ff3333_16 = 2132083506;
        public static int Text_ff3333_20 = 2132083507;
        public static int Text_ffcf24_12 = 2132083508;
        public static int Text_ffcf24_14 = 2132083509;
        public static int Text_ffcf24_16 = 2132083510;
        public static int Text_ffffff_11 = 2132083511;
        public static int Text_ffffff_13 = 2132083512;
        public static int Text_ffffff_14 = 2132083513;
        public static int Text_ffffff_14_bold = 2132083514;
        public static int Text_ffffff_15_bold = 2132083515;
        public static int Text_ffffff_16 = 2132083516;
        public static int Text_ffffff_16_bold = 2132083517;
        public static int Text_ffffff_17_bold = 2132083518;
        public static int Text_ffffff_18 = 2132083519;
        public static int Text_ffffff_18_bold = 2132083520;
        public static int Text_ffffff_20_bold = 2132083521;
        public static int Text_ffffff_21_bold = 2132083522;
        public static int Text_ffffff_24_bold = 2132083523;
        public static int Text_ffffff_26 = 2132083524;
        public static int Text_ffffff_30 = 2132083525;
        public static int Text_ffffff_34_bold = 2132083526;
        public static int VehiclePurchaeText = 2132083762;
        public static int VehiclePurchaeTextTag = 2132083763;
        public static int baseres_checkbox_button = 2132084143;
        public static int baseres_checkbox_button_style = 2132084144;
        public static int baseres_horizontal_tab_group_style = 2132084145;
        public static int baseres_radio_button = 2132084146;
        public static int baseres_select_view_style = 2132084147;
        public static int baseres_toolbar_10_ince_style = 2132084148;
        public static int baseres_toolbar_5_ince_style = 2132084149;
        public static int baseres_toolbar_theme = 2132084150;
        public static int bg_normal = 2132084151;
        public static int bottom_dialog = 2132084152;
        public static int ratingbar_custom_color = 2132084304;
        public static int roundImage = 2132084305;
        public static int style_edit_cursor = 2132084306;
        public static int style_edit_new = 2132084307;
        public static int update_progress_horizontal = 2132084318;
    }

    public static final class styleable {
        public static int[] CheckboxButton = {2130968752, 2130968754, 2130968764, 2130968776};
        public static int CheckboxButton_baseres_background;
        public static int CheckboxButton_baseres_height = 1;
        public static int CheckboxButton_baseres_select_drawable = 2;
        public static int CheckboxButton_baseres_unselect_drawable = 3;

        public static int ClearEditText_cet_clearIcon;
        public static int ClearEditText_cet_clearIconSize = 1;
        public static int[] ClearEditText = {2130968928, 2130968929};

        public static int[] HorizontalTabGroup = {2130968755, 2130968756, 2130968757, 2130968758, 2130968759,
                2130968760, 2130968761, 2130968763};
        public static int HorizontalTabGroup_baseres_horizontal_tab_group_background;
        public static int HorizontalTabGroup_baseres_horizontal_tab_group_btn_normal_background = 1;
        public static int HorizontalTabGroup_baseres_horizontal_tab_group_btn_selected_background = 2;
        public static int HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_color = 3;
        public static int HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_size = 4;
        public static int HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_unselect_color = 5;
        public static int HorizontalTabGroup_baseres_horizontal_tab_group_height = 6;
        public static int HorizontalTabGroup_baseres_horizontal_tab_group_tab_height = 7;

        public static int[] SelectView = {2130968765, 2130968766};
        public static int SelectView_baseres_select_view_is_open;
        public static int SelectView_baseres_select_view_select_bg = 1;

        public static int[] ToolbarFor5InchView = {2130968770, 2130968771, 2130968772, 2130968773, 2130968774,
                2130968775};
        public static int ToolbarFor5InchView_baseres_toolbar_body_background;
        public static int ToolbarFor5InchView_baseres_toolbar_btn_background = 1;
        public static int ToolbarFor5InchView_baseres_toolbar_btn_height = 2;
        public static int ToolbarFor5InchView_baseres_toolbar_btn_text_size = 3;
        public static int ToolbarFor5InchView_baseres_toolbar_height = 4;
        public static int ToolbarFor5InchView_baseres_toolbar_width = 5;

        private styleable() {}
    }
}
