package com.evtavo.picture.lib;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int picture_anim_album_dismiss = 2130772034;
        public static int picture_anim_album_show = 2130772035;
        public static int picture_anim_anticipate_interpolator = 2130772036;
        public static int picture_anim_down_out = 2130772037;
        public static int picture_anim_enter = 2130772038;
        public static int picture_anim_exit = 2130772039;
        public static int picture_anim_fade_in = 2130772040;
        public static int picture_anim_fade_out = 2130772041;
        public static int picture_anim_modal_in = 2130772042;
        public static int picture_anim_modal_out = 2130772043;
        public static int picture_anim_overshoot_interpolator = 2130772044;
        public static int picture_anim_up_in = 2130772045;

        private anim() {
        }
    }

    public static final class attr {
        public static int assetName = 2130968659;
        public static int panEnabled = 2130970010;
        public static int picture_ac_preview_bottom_bg = 2130970028;
        public static int picture_ac_preview_complete_textColor = 2130970029;
        public static int picture_ac_preview_title_bg = 2130970030;
        public static int picture_ac_preview_title_textColor = 2130970031;
        public static int picture_arrow_down_icon = 2130970032;
        public static int picture_arrow_up_icon = 2130970033;
        public static int picture_bottom_bg = 2130970034;
        public static int picture_checked_style = 2130970035;
        public static int picture_complete_textColor = 2130970036;
        public static int picture_crop_status_color = 2130970037;
        public static int picture_crop_title_color = 2130970038;
        public static int picture_crop_toolbar_bg = 2130970039;
        public static int picture_folder_checked_dot = 2130970040;
        public static int picture_leftBack_icon = 2130970041;
        public static int picture_num_style = 2130970042;
        public static int picture_preview_leftBack_icon = 2130970043;
        public static int picture_preview_textColor = 2130970044;
        public static int picture_right_textColor = 2130970045;
        public static int picture_status_color = 2130970046;
        public static int picture_statusFontColor = 2130970047;
        public static int picture_style_checkNumMode = 2130970048;
        public static int picture_style_numComplete = 2130970049;
        public static int picture_title_textColor = 2130970050;
        public static int quickScaleEnabled = 2130970155;
        public static int src = 2130970425;
        public static int tileBackgroundColor = 2130970669;
        public static int zoomEnabled = 2130970825;

        private attr() {
        }
    }

    public static final class color {
        public static int picture_color_20 = 2131100849;
        public static int picture_color_20c064 = 2131100850;
        public static int picture_color_394a3e = 2131100851;
        public static int picture_color_4d = 2131100852;
        public static int picture_color_4e4d4e = 2131100853;
        public static int picture_color_53575e = 2131100854;
        public static int picture_color_70 = 2131100855;
        public static int picture_color_80 = 2131100856;
        public static int picture_color_9b = 2131100857;
        public static int picture_color_a83 = 2131100858;
        public static int picture_color_aab2bd = 2131100859;
        public static int picture_color_ba3 = 2131100860;
        public static int picture_color_bfe85d = 2131100861;
        public static int picture_color_black = 2131100862;
        public static int picture_color_blue = 2131100863;
        public static int picture_color_e = 2131100864;
        public static int picture_color_e0ff6100 = 2131100865;
        public static int picture_color_eb = 2131100866;
        public static int picture_color_ec = 2131100867;
        public static int picture_color_f0 = 2131100868;
        public static int picture_color_f2 = 2131100869;
        public static int picture_color_fa = 2131100870;
        public static int picture_color_fa632d = 2131100871;
        public static int picture_color_ffd042 = 2131100872;
        public static int picture_color_ffe85d = 2131100873;
        public static int picture_color_grey = 2131100874;
        public static int picture_color_grey_3e = 2131100875;
        public static int picture_color_half_grey = 2131100876;
        public static int picture_color_light_grey = 2131100877;
        public static int picture_color_transparent = 2131100878;
        public static int picture_color_transparent_e0db = 2131100879;
        public static int picture_color_transparent_white = 2131100880;
        public static int picture_color_white = 2131100881;
        public static int picture_list_text_color = 2131100882;
        public static int picture_preview_text_color = 2131100883;

        private color() {
        }
    }

    public static final class drawable {
        public static int picture_album_bg = 2131232846;
        public static int picture_anim_progress = 2131232847;
        public static int picture_audio_placeholder = 2131232848;
        public static int picture_btn_left_bottom_selector = 2131232849;
        public static int picture_btn_left_false = 2131232850;
        public static int picture_btn_left_true = 2131232851;
        public static int picture_btn_music_shape = 2131232852;
        public static int picture_btn_right_bottom_selector = 2131232853;
        public static int picture_btn_right_false = 2131232854;
        public static int picture_btn_right_true = 2131232855;
        public static int picture_check_green = 2131232856;
        public static int picture_checkbox_selector = 2131232857;
        public static int picture_dialog_custom_bg = 2131232858;
        public static int picture_dialog_shadow = 2131232859;
        public static int picture_gif_tag = 2131232860;
        public static int picture_icon_arrow_down = 2131232862;
        public static int picture_icon_arrow_up = 2131232863;
        public static int picture_icon_audio = 2131232864;
        public static int picture_icon_audio_bg = 2131232865;
        public static int picture_icon_back = 2131232866;
        public static int picture_icon_black_delete = 2131232867;
        public static int picture_icon_blue_org_normal = 2131232868;
        public static int picture_icon_camera = 2131232869;
        public static int picture_icon_check = 2131232870;
        public static int picture_icon_checked = 2131232871;
        public static int picture_icon_close = 2131232872;
        public static int picture_icon_data_error = 2131232873;
        public static int picture_icon_def = 2131232874;
        public static int picture_icon_def_qq = 2131232875;
        public static int picture_icon_delete = 2131232876;
        public static int picture_icon_delete_photo = 2131232877;
        public static int picture_icon_grey_org_normal = 2131232878;
        public static int picture_icon_more = 2131232879;
        public static int picture_icon_no_data = 2131232880;
        public static int picture_icon_org_normal = 2131232881;
        public static int picture_icon_org_selected = 2131232882;
        public static int picture_icon_placeholder = 2131232883;
        public static int picture_icon_progress = 2131232884;
        public static int picture_icon_sel = 2131232885;
        public static int picture_icon_sel_qq = 2131232886;
        public static int picture_icon_shadow_bg = 2131232887;
        public static int picture_icon_video = 2131232888;
        public static int picture_icon_video_play = 2131232889;
        public static int picture_icon_warning = 2131232890;
        public static int picture_icon_wechat_check = 2131232891;
        public static int picture_icon_wechat_down = 2131232892;
        public static int picture_icon_wechat_up = 2131232893;
        public static int picture_image_placeholder = 2131232894;
        public static int picture_item_select_bg = 2131232895;
        public static int picture_layer_progress = 2131232896;
        public static int picture_num_oval = 2131232897;
        public static int picture_orange_oval = 2131232898;
        public static int picture_original_blue_checkbox = 2131232899;
        public static int picture_original_checkbox = 2131232900;
        public static int picture_original_wechat_checkbox = 2131232901;
        public static int picture_original_wechat_normal = 2131232902;
        public static int picture_original_wechat_selected = 2131232903;
        public static int picture_preview_gallery_border_bg = 2131232904;
        public static int picture_sb_thumb = 2131232905;
        public static int picture_seek_bar_thumb_normal = 2131232906;
        public static int picture_seek_bar_thumb_pressed = 2131232907;
        public static int picture_send_button_bg = 2131232908;
        public static int picture_send_button_default_bg = 2131232909;
        public static int picture_wechat_num_oval_normal = 2131232910;
        public static int picture_wechat_num_oval_selected = 2131232911;
        public static int picture_wechat_num_selector = 2131232912;
        public static int picture_wechat_select_cb = 2131232913;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomLine = 2131361993;
        public static int bottom_line = 2131361997;
        public static int btnCheck = 2131362022;
        public static int btn_cancel = 2131362040;
        public static int btn_commit = 2131362042;
        public static int cb_original = 2131362157;
        public static int check = 2131362173;
        public static int container = 2131362247;
        public static int first_image = 2131362599;
        public static int folder_list = 2131362633;
        public static int ib_delete = 2131362723;
        public static int ivArrow = 2131362840;
        public static int ivImage = 2131362844;
        public static int ivPicture = 2131362845;
        public static int iv_play = 2131363033;
        public static int left_back = 2131363174;
        public static int loading = 2131363466;
        public static int longImg = 2131363477;
        public static int musicSeekBar = 2131363633;
        public static int picture_id_preview = 2131363772;
        public static int picture_left_back = 2131363773;
        public static int picture_recycler = 2131363774;
        public static int picture_right = 2131363775;
        public static int picture_send = 2131363776;
        public static int picture_title = 2131363777;
        public static int picture_tv_cancel = 2131363778;
        public static int picture_tv_img_num = 2131363779;
        public static int picture_tv_ok = 2131363780;
        public static int picture_tv_photo = 2131363781;
        public static int picture_tv_video = 2131363782;
        public static int preview_image = 2131363807;
        public static int preview_pager = 2131363809;
        public static int rlAlbum = 2131363918;
        public static int rlSeekBar = 2131363921;
        public static int rl_bottom = 2131363935;
        public static int rootView = 2131364049;
        public static int rootViewBg = 2131364050;
        public static int rv_gallery = 2131364101;
        public static int select_bar_layout = 2131364206;
        public static int titleViewBg = 2131364431;
        public static int top_line = 2131364462;
        public static int tvCamera = 2131364496;
        public static int tvCheck = 2131364497;
        public static int tv_PlayPause = 2131364511;
        public static int tv_Quit = 2131364512;
        public static int tv_Stop = 2131364513;
        public static int tv_confirm = 2131364628;
        public static int tv_content = 2131364636;
        public static int tv_duration = 2131364702;
        public static int tv_empty = 2131364714;
        public static int tv_folder_name = 2131364746;
        public static int tv_img_num = 2131364811;
        public static int tv_isGif = 2131364823;
        public static int tv_long_chart = 2131364856;
        public static int tv_musicStatus = 2131364906;
        public static int tv_musicTime = 2131364907;
        public static int tv_musicTotal = 2131364908;
        public static int tv_ok = 2131364958;
        public static int tv_selected = 2131365070;
        public static int tv_sign = 2131365084;
        public static int tv_title = 2131365182;
        public static int video_line = 2131365340;
        public static int video_view = 2131365341;
        public static int viewBorder = 2131365345;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_camera_selected = 2131558792;
        public static int picture_activity_external_preview = 2131559396;
        public static int picture_activity_video_play = 2131559397;
        public static int picture_album_folder_item = 2131559398;
        public static int picture_alert_dialog = 2131559399;
        public static int picture_audio_dialog = 2131559400;
        public static int picture_empty = 2131559401;
        public static int picture_image_grid_item = 2131559402;
        public static int picture_image_preview = 2131559403;
        public static int picture_item_camera = 2131559404;
        public static int picture_play_audio = 2131559405;
        public static int picture_preview = 2131559406;
        public static int picture_preview_title_bar = 2131559407;
        public static int picture_selector = 2131559408;
        public static int picture_title_bar = 2131559409;
        public static int picture_wechat_preview_gallery = 2131559410;
        public static int picture_wechat_style_preview = 2131559411;
        public static int picture_wechat_style_preview_title_bar = 2131559412;
        public static int picture_wechat_style_selector = 2131559413;
        public static int picture_wechat_style_title_bar = 2131559414;
        public static int picture_wind_base_dialog = 2131559415;
        public static int picture_window_folder = 2131559416;

        private layout() {
        }
    }

    public static final class raw {
        public static int picture_music = 2131951799;

        private raw() {
        }
    }

    public static final class string {
        public static int fix_bluetooth_dfu_no_support = 2132020887;
        public static int picture_all_audio = 2132024321;
        public static int picture_audio = 2132024322;
        public static int picture_audio_empty = 2132024323;
        public static int picture_audio_error = 2132024324;
        public static int picture_camera = 2132024325;
        public static int picture_camera_roll = 2132024326;
        public static int picture_camera_roll_num = 2132024327;
        public static int picture_cancel = 2132024328;
        public static int picture_completed = 2132024329;
        public static int picture_confirm = 2132024330;
        public static int picture_data_exception = 2132024331;
        public static int picture_done = 2132024332;
        public static int picture_done_front_num = 2132024333;
        public static int picture_empty = 2132024334;
        public static int picture_empty_audio_title = 2132024335;
        public static int picture_empty_title = 2132024336;
        public static int picture_error = 2132024337;
        public static int picture_gif_tag = 2132024338;
        public static int picture_jurisdiction = 2132024339;
        public static int picture_long_chart = 2132024340;
        public static int picture_message_audio_max_num = 2132024341;
        public static int picture_message_max_num = 2132024342;
        public static int picture_message_video_max_num = 2132024343;
        public static int picture_min_img_num = 2132024344;
        public static int picture_min_video_num = 2132024345;
        public static int picture_not_crop_data = 2132024346;
        public static int picture_original_image = 2132024347;
        public static int picture_pause_audio = 2132024348;
        public static int picture_photograph = 2132024349;
        public static int picture_play_audio = 2132024350;
        public static int picture_please = 2132024351;
        public static int picture_please_select = 2132024352;
        public static int picture_preview = 2132024353;
        public static int picture_preview_image_num = 2132024354;
        public static int picture_preview_num = 2132024355;
        public static int picture_prompt = 2132024356;
        public static int picture_prompt_content = 2132024357;
        public static int picture_quit_audio = 2132024358;
        public static int picture_record_video = 2132024359;
        public static int picture_rule = 2132024360;
        public static int picture_save_error = 2132024361;
        public static int picture_save_success = 2132024362;
        public static int picture_select = 2132024363;
        public static int picture_send = 2132024364;
        public static int picture_send_num = 2132024365;
        public static int picture_stop_audio = 2132024366;
        public static int picture_take_picture = 2132024367;
        public static int picture_tape = 2132024368;
        public static int picture_video_error = 2132024369;
        public static int picture_video_toast = 2132024370;
        public static int picture_warning = 2132024371;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_NoActionBar = 2132082811;
        public static int PictureThemeDialogFragmentAnim = 2132083142;
        public static int PictureThemeDialogWindowStyle = 2132083143;
        public static int PictureThemeWindowStyle = 2132083144;
        public static int Picture_Theme_AlertDialog = 2132083138;
        public static int Picture_Theme_Dialog = 2132083139;
        public static int Picture_Theme_Dialog_AudioStyle = 2132083140;
        public static int Picture_Theme_Translucent = 2132083141;
        public static int picture_default_style = 2132084302;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] SubsamplingScaleImageView;
        public static int SubsamplingScaleImageView_assetName = 0;
        public static int SubsamplingScaleImageView_panEnabled = 1;
        public static int SubsamplingScaleImageView_quickScaleEnabled = 2;
        public static int SubsamplingScaleImageView_src = 3;
        public static int SubsamplingScaleImageView_tileBackgroundColor = 4;
        public static int SubsamplingScaleImageView_zoomEnabled = 5;

        static {
            int[] attrs = new int[]{2130968659, 2130970010, 2130970155, 2130970425, 2130970669, 2130970825};
            SubsamplingScaleImageView = attrs;
        }

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132213767;

        private xml() {
        }
    }
}
