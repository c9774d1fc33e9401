package com.evtavo.thinkim;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int activity_stay = 2130771982;
        public static int bottom_in = 2130771988;
        public static int bottom_out = 2130771989;
        public static int layout_fall_down = 2130772011;
        public static int layout_fall_down_item = 2130772012;
        public static int layout_from_bottom = 2130772013;
        public static int layout_from_bottom_item = 2130772014;
        public static int layout_from_right = 2130772015;
        public static int layout_from_right_item = 2130772016;
        public static int right_in_window = 2130772062;
        public static int right_out_window = 2130772063;
        public static int window_bottom_in = 2130772077;
        public static int window_bottom_out = 2130772078;
        public static int window_ios_in = 2130772079;
        public static int window_ios_out = 2130772080;
        public static int window_left_in = 2130772081;
        public static int window_left_out = 2130772082;
        public static int window_right_in = 2130772083;
        public static int window_right_out = 2130772084;
        public static int window_scale_in = 2130772085;
        public static int window_scale_out = 2130772086;
        public static int window_top_in = 2130772087;
        public static int window_top_out = 2130772088;

        private anim() {
        }
    }

    public static final class attr {
        public static int back_visible = 2130968682;
        public static int common_title = 2130969108;
        public static int drawableEnd = 2130969262;
        public static int drawableVisible = 2130969272;
        public static int ios = 2130969540;
        public static int isClearable = 2130969541;
        public static int leftSwipe = 2130969690;
        public static int numColumns = 2130969980;
        public static int numRows = 2130969981;
        public static int right_resources = 2130970190;
        public static int right_state = 2130970191;
        public static int right_textColor = 2130970192;
        public static int swipeEnable = 2130970537;
        public static int typeface = 2130970735;

        private attr() {
        }
    }

    public static final class color {
        public static int badge_color = 2131099699;
        public static int black = 2131099752;
        public static int btn_gray_normal = 2131099766;
        public static int color_26 = 2131099829;
        public static int color_29 = 2131099830;
        public static int color_3b = 2131099837;
        public static int color_4E = 2131099839;
        public static int color_66 = 2131099844;
        public static int color_80C = 2131099849;
        public static int color_99 = 2131099853;
        public static int color_AccentAlpha60 = 2131099862;
        public static int color_E8 = 2131099869;
        public static int color_black5 = 2131099956;
        public static int color_black85 = 2131099957;
        public static int color_black_htr = 2131099958;
        public static int color_black_tr = 2131099959;
        public static int color_blue = 2131099960;
        public static int color_blue_t = 2131099961;
        public static int color_cancel_follow = 2131099969;
        public static int color_cc = 2131099970;
        public static int color_conversation_delete = 2131099974;
        public static int color_d8 = 2131099975;
        public static int color_ede3e3 = 2131099996;
        public static int color_feb = 2131100006;
        public static int color_go_follow = 2131100017;
        public static int color_grayDark = 2131100019;
        public static int color_light_blue = 2131100026;
        public static int color_transparent = 2131100067;
        public static int gray = 2131100177;
        public static int main_color = 2131100606;
        public static int purple_200 = 2131100935;
        public static int purple_500 = 2131100936;
        public static int purple_700 = 2131100937;
        public static int teal_200 = 2131100963;
        public static int teal_700 = 2131100964;
        public static int white = 2131101088;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_10 = 2131165461;
        public static int dp_100 = 2131165462;
        public static int dp_110 = 2131165474;
        public static int dp_12 = 2131165484;
        public static int dp_14 = 2131165507;
        public static int dp_15 = 2131165518;
        public static int dp_150 = 2131165519;
        public static int dp_16 = 2131165529;
        public static int dp_18 = 2131165551;
        public static int dp_2 = 2131165575;
        public static int dp_20 = 2131165576;
        public static int dp_200 = 2131165577;
        public static int dp_24 = 2131165621;
        public static int dp_25 = 2131165632;
        public static int dp_250 = 2131165633;
        public static int dp_28 = 2131165665;
        public static int dp_3 = 2131165688;
        public static int dp_30 = 2131165689;
        public static int dp_32 = 2131165711;
        public static int dp_35 = 2131165744;
        public static int dp_44 = 2131165772;
        public static int dp_48 = 2131165777;
        public static int dp_5 = 2131165780;
        public static int dp_50 = 2131165781;
        public static int dp_6 = 2131165792;
        public static int dp_60 = 2131165793;
        public static int dp_64 = 2131165798;
        public static int dp_65 = 2131165800;
        public static int dp_6_5 = 2131165805;
        public static int dp_7 = 2131165806;
        public static int dp_70 = 2131165807;
        public static int dp_8 = 2131165819;
        public static int dp_80 = 2131165820;
        public static int dp_85 = 2131165825;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_splash_4 = 2131231044;
        public static int bg_splash_background = 2131231045;
        public static int circle_main_bg = 2131231243;
        public static int corner_tr_black_bg = 2131231305;
        public static int drawable_progress_dialog_loading = 2131231577;
        public static int exo_icon_next = 2131231626;
        public static int exo_icon_pause = 2131231627;
        public static int exo_icon_play = 2131231628;
        public static int ic_add = 2131231712;
        public static int ic_chat_more = 2131231755;
        public static int ic_chat_receive_bg = 2131231756;
        public static int ic_chat_send_bg = 2131231757;
        public static int ic_chat_send_btn_selector = 2131231758;
        public static int ic_chatting_biaoqing_btn_normal = 2131231759;
        public static int ic_im_menu = 2131231957;
        public static int ic_keyboard = 2131231975;
        public static int ic_launcher_foreground = 2131231980;
        public static int ic_loading = 2131231991;
        public static int ic_message_sending = 2131232035;
        public static int ic_service = 2131232298;
        public static int ic_voice = 2131232366;
        public static int icon_chat_mic1 = 2131232399;
        public static int icon_chat_mic2 = 2131232400;
        public static int icon_chat_mic3 = 2131232401;
        public static int icon_chat_mic4 = 2131232402;
        public static int icon_chat_mic5 = 2131232403;
        public static int icon_chat_mic6 = 2131232404;
        public static int icon_chat_mic7 = 2131232405;
        public static int icon_search = 2131232453;
        public static int im_chat_extend_menu_indicator_divider = 2131232474;
        public static int im_chat_file_normal = 2131232475;
        public static int im_chat_file_pressed = 2131232476;
        public static int im_chat_file_selector = 2131232477;
        public static int im_chat_image_normal = 2131232478;
        public static int im_chat_image_pressed = 2131232479;
        public static int im_chat_image_selector = 2131232480;
        public static int im_chat_item_file = 2131232481;
        public static int im_chat_loading_progress_bar = 2131232482;
        public static int im_chat_location_normal = 2131232483;
        public static int im_chat_location_pressed = 2131232484;
        public static int im_chat_location_selector = 2131232485;
        public static int im_chat_press_speak_btn = 2131232486;
        public static int im_chat_takepic_normal = 2131232487;
        public static int im_chat_takepic_pressed = 2131232488;
        public static int im_chat_takepic_selector = 2131232489;
        public static int im_chat_video_call_normal = 2131232490;
        public static int im_chat_video_call_pressed = 2131232491;
        public static int im_chat_video_normal = 2131232492;
        public static int im_chat_video_pressed = 2131232493;
        public static int im_chat_video_selector = 2131232494;
        public static int im_chatfrom_voice_playing = 2131232495;
        public static int im_chatfrom_voice_playing_f1 = 2131232496;
        public static int im_chatfrom_voice_playing_f2 = 2131232497;
        public static int im_chatfrom_voice_playing_f3 = 2131232498;
        public static int im_chatto_voice_playing = 2131232499;
        public static int im_chatto_voice_playing_f1 = 2131232500;
        public static int im_chatto_voice_playing_f2 = 2131232501;
        public static int im_chatto_voice_playing_f3 = 2131232502;
        public static int im_default_image = 2131232503;
        public static int im_msg_state_fail_resend = 2131232504;
        public static int im_msg_state_fail_resend_pressed = 2131232505;
        public static int im_pb_circle = 2131232506;
        public static int im_record_animate_01 = 2131232507;
        public static int im_record_animate_02 = 2131232508;
        public static int im_record_animate_03 = 2131232509;
        public static int im_record_animate_04 = 2131232510;
        public static int im_record_cancel = 2131232511;
        public static int im_recording_hint_bg = 2131232512;
        public static int im_recording_text_hint_bg = 2131232513;
        public static int im_ripper_click_gray = 2131232514;
        public static int im_selector_chat_menu_extend_indicator = 2131232515;
        public static int im_selector_menu_item_bg = 2131232516;
        public static int im_selector_type_btn = 2131232517;
        public static int im_send_message_et_bg = 2131232518;
        public static int im_shape_unread_count_bg = 2131232519;
        public static int img = 2131232522;
        public static int layerlist_video_progress_bg = 2131232538;
        public static int level_recording = 2131232545;
        public static int pic_default_secret = 2131232844;
        public static int picture_image_placeholder = 2131232894;
        public static int progress_video = 2131232922;
        public static int search_bg = 2131233132;
        public static int sel_pause_white_bg = 2131233135;
        public static int selector_common_button = 2131233157;
        public static int selector_contact = 2131233160;
        public static int selector_main_color = 2131233167;
        public static int selector_message = 2131233168;
        public static int selector_mine = 2131233169;
        public static int selector_transparent = 2131233176;
        public static int shape_button_normal_bg = 2131233226;
        public static int shape_button_press_bg = 2131233227;
        public static int shape_chat_bg = 2131233235;
        public static int shape_common_clear_edit_bg = 2131233256;
        public static int shape_default_image_circle = 2131233277;
        public static int shape_follow_bg = 2131233315;
        public static int shape_following_bg = 2131233317;
        public static int shape_gray_bg = 2131233319;
        public static int shape_gray_e8_bg = 2131233320;
        public static int shape_input_bg = 2131233337;
        public static int shape_loading_bg = 2131233351;
        public static int shape_red_point = 2131233374;
        public static int splash_drawable = 2131233442;
        public static int voice_from_icon = 2131233716;
        public static int voice_to_icon = 2131233717;

        private drawable() {
        }
    }

    public static final class id {
        public static int avatar = 2131361949;
        public static int btn_more = 2131362055;
        public static int btn_press_to_speak = 2131362063;
        public static int btn_send = 2131362074;
        public static int btn_set_mode_keyboard = 2131362075;
        public static int btn_set_mode_voice = 2131362076;
        public static int bubble = 2131362084;
        public static int c_main = 2131362110;
        public static int cancel = 2131362115;
        public static int chat_menu_container = 2131362172;
        public static int ctv = 2131362277;
        public static int dinTypeface = 2131362345;
        public static int edittext_layout = 2131362418;
        public static int empty_view = 2131362425;
        public static int et_sendmessage = 2131362489;
        public static int extend_item_file = 2131362571;
        public static int extend_item_location = 2131362572;
        public static int extend_item_picture = 2131362573;
        public static int extend_item_take_picture = 2131362574;
        public static int extend_item_video = 2131362575;
        public static int extend_item_video_call = 2131362576;
        public static int extend_item_voice_call = 2131362577;
        public static int extend_menu_container = 2131362578;
        public static int fl_container = 2131362615;
        public static int fl_face = 2131362617;
        public static int fl_layout = 2131362621;
        public static int futuraTypeface = 2131362647;
        public static int fzdb1Typeface = 2131362649;
        public static int fzlLTypeface = 2131362650;
        public static int image = 2131362752;
        public static int img = 2131362767;
        public static int ivError = 2131362842;
        public static int iv_1 = 2131362847;
        public static int iv_2 = 2131362848;
        public static int iv_3 = 2131362849;
        public static int iv_action = 2131365278;
        public static int iv_arrow = 2131362863;
        public static int iv_avatar = 2131362867;
        public static int iv_back = 2131362868;
        public static int iv_error = 2131362938;
        public static int iv_error_layout = 2131362939;
        public static int iv_face_checked = 2131362947;
        public static int iv_face_normal = 2131362948;
        public static int iv_file = 2131362949;
        public static int iv_icon = 2131362975;
        public static int iv_media = 2131363009;
        public static int iv_menu = 2131363010;
        public static int iv_msg_state = 2131363017;
        public static int iv_photo = 2131363031;
        public static int iv_small_action = 2131365279;
        public static int iv_state = 2131363080;
        public static int iv_userhead = 2131363103;
        public static int iv_voice = 2131363108;
        public static int iv_watcher = 2131363109;
        public static int layout_call_video = 2131363146;
        public static int layout_call_voice = 2131363147;
        public static int layout_menu = 2131363152;
        public static int layout_message_list = 2131363153;
        public static int ll_content = 2131363265;
        public static int ll_loading = 2131363340;
        public static int ll_main_content = 2131363344;
        public static int ll_search = 2131363403;
        public static int ll_time = 2131363433;
        public static int ll_ui_container = 2131363444;
        public static int lobsterTypeface = 2131363474;
        public static int menu_contact = 2131363523;
        public static int menu_home = 2131363525;
        public static int menu_mine = 2131363528;
        public static int message_list = 2131363532;
        public static int nav_bottom_view = 2131363638;
        public static int none = 2131363669;
        public static int pb = 2131363750;
        public static int pb_animation_bar = 2131363752;
        public static int percentage = 2131363763;
        public static int primary_menu_container = 2131363812;
        public static int progressBar = 2131363814;
        public static int progress_bar = 2131363815;
        public static int recording_hint = 2131363876;
        public static int recyclerView = 2131363881;
        public static int rl_bottom = 2131363935;
        public static int rl_tip_contanier = 2131364027;
        public static int rv_emoji = 2131364093;
        public static int rv_extend_menu = 2131364095;
        public static int rv_file = 2131364097;
        public static int rv_indicator = 2131364110;
        public static int rv_media = 2131364121;
        public static int rv_search_item = 2131364137;
        public static int sck_header = 2131364163;
        public static int seek_bar = 2131364202;
        public static int srl_layout = 2131364286;
        public static int srl_refresh = 2131364287;
        public static int surface_view = 2131365275;
        public static int text = 2131364369;
        public static int timestamp = 2131364419;
        public static int tvDelived = 2131364499;
        public static int tv_badge = 2131364564;
        public static int tv_btn = 2131364584;
        public static int tv_chat_content = 2131364601;
        public static int tv_content = 2131364636;
        public static int tv_cur = 2131365277;
        public static int tv_error_layout = 2131364720;
        public static int tv_expression = 2131364725;
        public static int tv_file_name = 2131364741;
        public static int tv_file_size = 2131364742;
        public static int tv_file_title = 2131364743;
        public static int tv_input_message = 2131364817;
        public static int tv_item = 2131364824;
        public static int tv_length = 2131364835;
        public static int tv_login = 2131364850;
        public static int tv_message = 2131364878;
        public static int tv_name = 2131364914;
        public static int tv_no_data = 2131364928;
        public static int tv_right_img = 2131365052;
        public static int tv_right_text = 2131365053;
        public static int tv_save_local = 2131365057;
        public static int tv_service = 2131365074;
        public static int tv_size = 2131365085;
        public static int tv_state = 2131365106;
        public static int tv_time = 2131365158;
        public static int tv_tip = 2131365162;
        public static int tv_title = 2131365182;
        public static int tv_total = 2131365276;
        public static int tv_ui_cancel = 2131365211;
        public static int tv_ui_confirm = 2131365212;
        public static int tv_ui_title = 2131365213;
        public static int tv_uid = 2131365214;
        public static int tv_unread_msg_number = 2131365223;
        public static int tv_userid = 2131365238;
        public static int tv_wait_message = 2131365265;
        public static int v_ui_line = 2131365318;
        public static int video_view = 2131365341;
        public static int view = 2131365342;
        public static int view_pager = 2131365364;
        public static int view_read_status = 2131365365;
        public static int voice_recorder = 2131365390;
        public static int vs = 2131365398;

        private id() {
        }
    }

    public static final class integer {
        public static int window_anim_duration = 2131427466;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_chat = 2131558455;
        public static int activity_chat_search = 2131558456;
        public static int activity_file = 2131558460;
        public static int activity_file_list = 2131558461;
        public static int activity_full_picture = 2131558462;
        public static int activity_full_video = 2131558463;
        public static int activity_imsetting = 2131558467;
        public static int activity_main = 2131558469;
        public static int activity_media_watch = 2131558471;
        public static int activity_test_image = 2131558483;
        public static int dialog_bottom_file_layout = 2131558788;
        public static int dialog_input_layout = 2131558812;
        public static int dialog_loading_layout = 2131558819;
        public static int fragment_chat_layout = 2131558885;
        public static int fragment_contact_list_layout = 2131558886;
        public static int fragment_mine_layout = 2131558890;
        public static int im_layout_default_no_data = 2131558910;
        public static int im_layout_empty_list_invisible = 2131558911;
        public static int im_layout_no_data_show_nothing = 2131558912;
        public static int include_list_empty_view = 2131558916;
        public static int item_chat_emoji_layout = 2131558933;
        public static int item_chat_extend_indicator_item = 2131558934;
        public static int item_chat_file_receiver_layout = 2131558935;
        public static int item_chat_file_sender_layout = 2131558936;
        public static int item_chat_img_receiver_layout = 2131558937;
        public static int item_chat_img_sender_layout = 2131558938;
        public static int item_chat_menu_layout = 2131558939;
        public static int item_chat_txt_recall_layout = 2131558942;
        public static int item_chat_txt_receiver_layout = 2131558943;
        public static int item_chat_txt_sender_layout = 2131558944;
        public static int item_chat_txt_service_layout = 2131558945;
        public static int item_chat_video_receiver_layout = 2131558946;
        public static int item_chat_video_sender_layout = 2131558947;
        public static int item_chat_voice_receiver_layout = 2131558948;
        public static int item_chat_voice_sender_layout = 2131558949;
        public static int item_conversation = 2131558962;
        public static int item_file_search_list = 2131558980;
        public static int item_full_image_layout = 2131558984;
        public static int item_func = 2131558986;
        public static int item_media_content_layout = 2131559025;
        public static int item_media_title_layout = 2131559026;
        public static int item_popup_message_action = 2131559048;
        public static int item_search_layout = 2131559060;
        public static int item_search_message_layout = 2131559061;
        public static int layout_float_window = 2131559178;
        public static int popup_message_action = 2131559419;
        public static int view_badge_layout = 2131559536;
        public static int view_chat_emoji_menu_layout = 2131559537;
        public static int view_chat_extend_menu_layout = 2131559538;
        public static int view_chat_message_input_layout = 2131559539;
        public static int view_chat_message_list_layout = 2131559540;
        public static int view_chat_message_primary_menu_layout = 2131559541;
        public static int view_common_title_layout = 2131559542;
        public static int view_common_title_right_img_layout = 2131559543;
        public static int view_common_title_right_text_layout = 2131559544;
        public static int view_empty = 2131559545;
        public static int view_search_message_empty_layout = 2131559548;
        public static int view_video_layout = 2131559551;
        public static int view_widget_voice_recorder = 2131559552;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_main = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int error_picture = 2131755033;
        public static int ic_arrow_left = 2131755034;
        public static int ic_arrow_right = 2131755035;
        public static int ic_call_answer = 2131755045;
        public static int ic_call_end = 2131755046;
        public static int ic_call_red = 2131755047;
        public static int ic_call_switch = 2131755048;
        public static int ic_conversation_delete = 2131755050;
        public static int ic_copy = 2131755051;
        public static int ic_edit_text_delete = 2131755052;
        public static int ic_eye_close = 2131755054;
        public static int ic_eye_open = 2131755055;
        public static int ic_float = 2131755056;
        public static int ic_home_custmer = 2131755057;
        public static int ic_main_contact_normal = 2131755065;
        public static int ic_main_contact_selected = 2131755066;
        public static int ic_main_home_normal = 2131755067;
        public static int ic_main_home_selected = 2131755068;
        public static int ic_main_user_normal = 2131755069;
        public static int ic_main_user_selected = 2131755070;
        public static int ic_media = 2131755071;
        public static int ic_menu = 2131755072;
        public static int ic_pick = 2131755081;
        public static int ic_recall = 2131755082;
        public static int ic_turn_right = 2131755089;
        public static int img_default_delete = 2131755093;
        public static int img_default_internet = 2131755094;
        public static int img_default_nobody = 2131755095;
        public static int img_default_nothing = 2131755096;
        public static int img_default_search = 2131755097;
        public static int pic_default_man = 2131755126;
        public static int pic_default_secret = 2131755127;
        public static int pic_default_woman = 2131755128;
        public static int shopstore_empty_icon = 2131755147;
        public static int topbar_black = 2131755158;

        private mipmap() {
        }
    }

    public static final class string {
        public static int Send_voice_need_sdcard_support = 2132017833;
        public static int The_recording_time_is_too_short = 2132017924;
        public static int attach_file = 2132018369;
        public static int attach_location = 2132018370;
        public static int attach_picture = 2132018371;
        public static int attach_take_pic = 2132018372;
        public static int attach_video = 2132018373;
        public static int audio_play_tip = 2132018375;
        public static int button_pushtotalk = 2132018781;
        public static int cancel = 2132018815;
        public static int cannot_send_empty = 2132018819;
        public static int chat_type_answer = 2132018973;
        public static int chat_type_circle = 2132018974;
        public static int chat_type_dynamic = 2132018975;
        public static int chat_type_file = 2132018976;
        public static int chat_type_image = 2132018977;
        public static int chat_type_info = 2132018978;
        public static int chat_type_location = 2132018979;
        public static int chat_type_post = 2132018980;
        public static int chat_type_question = 2132018981;
        public static int chat_type_video = 2132018982;
        public static int chat_type_voice = 2132018983;
        public static int chat_unconnected = 2132018984;
        public static int common_confirm = 2132019136;
        public static int err_net_not_work = 2132020504;
        public static int im_chat_detail = 2132021126;
        public static int im_chat_history = 2132021127;
        public static int im_copy = 2132021132;
        public static int im_copy_success = 2132021133;
        public static int im_delete = 2132021134;
        public static int im_download_fail = 2132021135;
        public static int im_download_file = 2132021136;
        public static int im_downloading = 2132021137;
        public static int im_file_damaged = 2132021139;
        public static int im_file_saved = 2132021140;
        public static int im_media = 2132021142;
        public static int im_open_with_other_app = 2132021147;
        public static int im_please_down = 2132021149;
        public static int im_read = 2132021150;
        public static int im_recall = 2132021159;
        public static int im_recalling = 2132021160;
        public static int im_relative_message = 2132021182;
        public static int im_save_fail = 2132021198;
        public static int im_save_to_local = 2132021199;
        public static int im_search_chat = 2132021200;
        public static int im_search_content_tip = 2132021201;
        public static int im_search_not_find = 2132021202;
        public static int im_unread = 2132021207;
        public static int im_unrecognized_file = 2132021208;
        public static int mine = 2132021718;
        public static int move_up_to_cancel = 2132022215;
        public static int move_up_to_sending = 2132022216;
        public static int no_data = 2132022463;
        public static int official = 2132024054;
        public static int recall_failed = 2132024676;
        public static int receiver_recall_tip = 2132024681;
        public static int recoding_fail = 2132024691;
        public static int release_to_cancel = 2132024750;
        public static int save = 2132024966;
        public static int save_to_local_fail = 2132024977;
        public static int save_to_local_success = 2132024978;
        public static int send_failure_please = 2132025059;
        public static int send_file_limit = 2132025060;
        public static int sender_recall_tip = 2132025070;
        public static int service_close = 2132025096;
        public static int service_for_you = 2132025099;
        public static int service_name = 2132025103;

        private string() {
        }
    }

    public static final class style {
        public static int BaseDialogTheme = 2132082987;
        public static int BottomAnimStyle = 2132082988;
        public static int BottomInOut = 2132082990;
        public static int BottomTabTextStyle = 2132082991;
        public static int CircleStyle = 2132083005;
        public static int CustomDialog = 2132083011;
        public static int FullScreenTheme = 2132083089;
        public static int IOSAnimStyle = 2132083090;
        public static int LeftAnimStyle = 2132083096;
        public static int LoadingDialog = 2132083097;
        public static int RightAnimStyle = 2132083166;
        public static int RoundStyle = 2132083168;
        public static int RoundStyle_4 = 2132083169;
        public static int ScaleAnimStyle = 2132083187;
        public static int SplashTheme = 2132083249;
        public static int Theme_ThinkIM = 2132083641;
        public static int TopAnimStyle = 2132083760;
        public static int chat_text_date_style = 2132084153;
        public static int chat_text_name_style = 2132084154;
        public static int defaultAnimation = 2132084164;
        public static int ease_row_receive_iv_userhead_style = 2132084299;
        public static int ease_row_sent_iv_userhead_style = 2132084300;
        public static int picture_default_style = 2132084302;
        public static int progressBar_loading = 2132084303;

        private style() {
        }
    }

    public static final class styleable {
        public static int ClearableEditText_drawableEnd;
        public static int ClearableEditText_drawableVisible = 1;
        public static int ClearableEditText_etHint = 2;
        public static int ClearableEditText_etLength = 3;
        public static int ClearableEditText_isClearable = 4;
        public static int CommonTitleView_back_visible;
        public static int CommonTitleView_common_title = 1;
        public static int CommonTitleView_right_resources = 2;
        public static int CommonTitleView_right_state = 3;
        public static int CommonTitleView_right_textColor = 4;
        public static int SwipeMenuLayout_ios;
        public static int SwipeMenuLayout_leftSwipe = 1;
        public static int SwipeMenuLayout_swipeEnable = 2;
        public static int ThinkChatExtendMenu_numColumns;
        public static int ThinkChatExtendMenu_numRows = 1;
        public static int TypefaceTextView_typeface;
        public static int[] ClearableEditText = {R.attr.drawableEnd, R.attr.drawableVisible, 2130969342, 2130969343, R.attr.isClearable};
        public static int[] CommonTitleView = {R.attr.back_visible, R.attr.common_title, R.attr.right_resources, R.attr.right_state, R.attr.right_textColor};
        public static int[] SwipeMenuLayout = {R.attr.ios, R.attr.leftSwipe, R.attr.swipeEnable};
        public static int[] ThinkChatExtendMenu = {R.attr.numColumns, R.attr.numRows};
        public static int[] TypefaceTextView = {R.attr.typeface};

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132213767;

        private xml() {
        }
    }
}
