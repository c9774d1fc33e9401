package com.evtavo.baisc;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int lan_type = 2130903072;

    public static int language_list = 2130903073;
  }

  public static final class attr {
    private attr() {}

    public static int awv_centerTextColor = 2130968672;

    public static int awv_dividerTextColor = 2130968673;

    public static int awv_initialPosition = 2130968674;

    public static int awv_isCurve = 2130968675;

    public static int awv_isLoop = 2130968676;

    public static int awv_itemsVisibleCount = 2130968677;

    public static int awv_lineSpace = 2130968678;

    public static int awv_outerTextColor = 2130968679;

    public static int awv_scaleX = 2130968680;

    public static int awv_textsize = 2130968681;

    public static int backgroundColorNormal = 2130968685;

    public static int backgroundColorPressed = 2130968686;

    public static int background_drawable = 2130968696;

    public static int background_second_drawable = 2130968697;

    public static int bubbleScroller_highlightColor = 2130968823;

    public static int bubbleScroller_highlightSize = 2130968824;

    public static int bubbleScroller_textColor = 2130968825;

    public static int bubbleScroller_textSize = 2130968826;

    public static int drawableHeight = 2130969264;

    public static int drawableWidth = 2130969273;

    public static int drop_parent_width = 2130969278;

    public static int fastFlowLayout_childSpacing = 2130969375;

    public static int fastFlowLayout_childSpacingForLastRow = 2130969376;

    public static int fastFlowLayout_enableShrinkView = 2130969377;

    public static int fastFlowLayout_expandRows = 2130969378;

    public static int fastFlowLayout_flow = 2130969379;

    public static int fastFlowLayout_minChildSpacing = 2130969380;

    public static int fastFlowLayout_rowSpacing = 2130969381;

    public static int fastFlowLayout_rowVerticalGravity = 2130969382;

    public static int fastFlowLayout_rtl = 2130969383;

    public static int fastFlowLayout_shrinkRows = 2130969384;

    public static int iconSize = 2130969513;

    public static int icon_play = 2130969517;

    public static int imageSrc = 2130969527;

    public static int is_auto_play = 2130969548;

    public static int need_word_byte_limit = 2130969932;

    public static int progress_btn_background_color = 2130970086;

    public static int progress_btn_background_second_color = 2130970087;

    public static int progress_btn_ball_style = 2130970088;

    public static int progress_btn_border_width = 2130970089;

    public static int progress_btn_radius = 2130970090;

    public static int progress_btn_text_color = 2130970091;

    public static int progress_btn_text_cover_color = 2130970092;

    public static int progress_text_size = 2130970094;

    public static int psw_background_color = 2130970098;

    public static int psw_bg_selected_color = 2130970099;

    public static int psw_border_color = 2130970100;

    public static int psw_border_radius = 2130970101;

    public static int psw_border_selected_color = 2130970102;

    public static int psw_border_width = 2130970103;

    public static int psw_cover_bitmap_id = 2130970104;

    public static int psw_cover_bitmap_width = 2130970105;

    public static int psw_cover_circle_color = 2130970106;

    public static int psw_cover_circle_radius = 2130970107;

    public static int psw_cover_text = 2130970108;

    public static int psw_cursor_color = 2130970109;

    public static int psw_cursor_corner_radius = 2130970110;

    public static int psw_cursor_height = 2130970111;

    public static int psw_cursor_width = 2130970112;

    public static int psw_item_margin = 2130970113;

    public static int psw_mode = 2130970114;

    public static int psw_show_cursor = 2130970115;

    public static int psw_style = 2130970116;

    public static int psw_text_color = 2130970117;

    public static int scroll_time = 2130970225;

    public static int sidebarSelectTextColor = 2130970373;

    public static int sidebarSelectTextSize = 2130970374;

    public static int sidebarUnSelectTextColor = 2130970375;

    public static int sidebarUnSelectTextSize = 2130970376;

    public static int sidebarWordBackground = 2130970377;

    public static int sidebarWordTextColor = 2130970378;

    public static int sidebarWordTextSize = 2130970379;

    public static int smart_background_corner = 2130970396;

    public static int smart_can_scroll_style = 2130970397;

    public static int smart_cant_scroll_style = 2130970398;

    public static int smart_dismiss_time = 2130970399;

    public static int smart_enable_drag = 2130970400;

    public static int smart_orientation = 2130970401;

    public static int smart_slider_color = 2130970402;

    public static int smart_slider_corner = 2130970403;

    public static int smart_slider_img = 2130970404;

    public static int smart_slider_length = 2130970405;

    public static int smart_slider_style = 2130970406;

    public static int tabSelectedIndex = 2130970566;

    public static int textColorNormal = 2130970624;

    public static int textColorPressed = 2130970625;

    public static int titleText = 2130970685;

    public static int titleTextSize = 2130970689;

    public static int top_cover_background = 2130970708;

    public static int word_byte_limit_lengh = 2130970821;
  }

  public static final class color {
    private color() {}

    public static int app_a06945 = 2131099691;

    public static int app_home_free = 2131099692;

    public static int app_mall_desc = 2131099693;

    public static int black = 2131099752;

    public static int color_f5f5f5 = 2131100004;

    public static int green = 2131100180;

    public static int purple_200 = 2131100935;

    public static int purple_500 = 2131100936;

    public static int purple_700 = 2131100937;

    public static int soft_tips_tag = 2131100951;

    public static int teal_200 = 2131100963;

    public static int teal_700 = 2131100964;

    public static int themeColor = 2131101021;

    public static int white = 2131101088;
  }

  public static final class drawable {
    private drawable() {}

    public static int base_home_icon_normal = 2131230864;

    public static int base_home_icon_press = 2131230865;

    public static int base_ic_close = 2131230866;

    public static int base_loading_bg = 2131230867;

    public static int base_pop_bg = 2131230868;

    public static int bg_bottom_dialog = 2131230965;

    public static int bg_bottom_dialog_0ccccccc = 2131230966;

    public static int download_level = 2131231574;

    public static int home_item_bg = 2131231703;

    public static int ic_draft_gray = 2131231818;

    public static int ic_empty_common = 2131231835;

    public static int ic_floatingx_ai = 2131231850;

    public static int ic_kefu = 2131231973;

    public static int ic_shar_copy_link = 2131232311;

    public static int ic_to_login_dialog_cion = 2131232346;

    public static int ic_type_article = 2131232354;

    public static int ic_type_post = 2131232355;

    public static int ms_drop_down_bg_radius = 2131232746;

    public static int shape_base_toast = 2131233192;

    public static int shape_bg = 2131233194;

    public static int shape_dialog_tag_bg = 2131233286;

    public static int shape_period_bg = 2131233369;

    public static int shape_to_login_dialog_bg = 2131233408;

    public static int shape_to_login_dialog_center_bg = 2131233409;

    public static int shape_unselect_tag_bg = 2131233414;

    public static int shape_upgrade_top_bg = 2131233415;

    public static int sort_text_view_hint_bg = 2131233437;
  }

  public static final class layout {
    private layout() {}

    public static int adapter_select_moon_layout = 2131558495;

    public static int adapter_select_week_layout = 2131558496;

    public static int app_in_message_center = 2131558498;

    public static int base_center_tip = 2131558504;

    public static int base_container_scene_layout = 2131558505;

    public static int base_custom_toast_layout = 2131558506;

    public static int base_drop_edit_view = 2131558507;

    public static int base_home_item_view = 2131558508;

    public static int base_layout = 2131558509;

    public static int base_layout_dialog_spinner = 2131558510;

    public static int base_layout_lonin_dropdown_view = 2131558511;

    public static int base_loading = 2131558512;

    public static int base_menu_item = 2131558513;

    public static int base_menu_layout = 2131558514;

    public static int base_password_view = 2131558515;

    public static int base_pop = 2131558516;

    public static int base_pop_top_title = 2131558517;

    public static int base_price_layout = 2131558520;

    public static int base_select_item = 2131558522;

    public static int base_setting_item_view = 2131558523;

    public static int base_tip = 2131558524;

    public static int base_toast = 2131558527;

    public static int baseres_simple_spinner_check_item = 2131558531;

    public static int car_info_vin_view_d = 2131558541;

    public static int diag_item_simple_spinner = 2131558690;

    public static int dialog_alarm = 2131558782;

    public static int dialog_alarm_input = 2131558783;

    public static int dialog_apk_new_version = 2131558784;

    public static int dialog_bluetooth_firmware_fix = 2131558787;

    public static int dialog_bt_disconnected = 2131558790;

    public static int dialog_bt_fix = 2131558791;

    public static int dialog_center_ad_for_home = 2131558793;

    public static int dialog_community_period_finish = 2131558799;

    public static int dialog_date_time_pick = 2131558802;

    public static int dialog_device_name_input = 2131558803;

    public static int dialog_device_notdetected = 2131558804;

    public static int dialog_device_notsupported = 2131558805;

    public static int dialog_downloading = 2131558806;

    public static int dialog_imperial_unit_change = 2131558810;

    public static int dialog_job_item = 2131558816;

    public static int dialog_period_finish_popup = 2131558823;

    public static int dialog_publish_type = 2131558831;

    public static int dialog_rename_input = 2131558833;

    public static int dialog_report_filter = 2131558834;

    public static int dialog_select_data = 2131558837;

    public static int dialog_select_week_or_moon_data = 2131558838;

    public static int dialog_set_community_name_input = 2131558839;

    public static int dialog_share = 2131558840;

    public static int dialog_single_input = 2131558841;

    public static int dialog_tag_bottom = 2131558843;

    public static int dialog_tag_item = 2131558844;

    public static int dialog_uer_expired = 2131558847;

    public static int dialog_upgrade_soft = 2131558848;

    public static int dialog_vin_input = 2131558851;

    public static int empty_view = 2131558861;

    public static int empty_view1 = 2131558862;

    public static int empty_view2 = 2131558863;

    public static int gv_filter_image = 2131558904;

    public static int item_gas_station = 2131558988;

    public static int item_imperial_unit = 2131559006;

    public static int item_list_login_dropdown = 2131559016;

    public static int item_menu = 2131559028;

    public static int item_menu_son = 2131559029;

    public static int item_report_filter_vehicle_list = 2131559057;

    public static int item_share_app = 2131559067;

    public static int layout_auto_loading = 2131559113;

    public static int layout_bottom_custom_dialog = 2131559118;

    public static int layout_bottom_load_dialog = 2131559119;

    public static int layout_bottom_menu_dialog = 2131559120;

    public static int layout_center_custom_dialog = 2131559121;

    public static int layout_center_load_dialog = 2131559122;

    public static int layout_floatingx = 2131559179;

    public static int layout_floatingx_ai = 2131559180;

    public static int layout_preview_pdf = 2131559232;

    public static int layout_to_login_dialog = 2131559267;

    public static int permission_diag_layout = 2131559392;

    public static int picker_layout = 2131559395;

    public static int pop_jdcitypicker = 2131559417;

    public static int pop_jdcitypicker_item = 2131559418;

    public static int soft_select_mian_list_item = 2131559497;

    public static int view_sidebar_layout = 2131559549;

    public static int vinscan_car_select = 2131559553;

    public static int x5webview_layout = 2131559555;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132213761;

    public static int data_extraction_rules = 2132213762;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755059;

    public static int ic_launcher1_round = 2131755061;
  }

  public static final class raw {
    private raw() {}

    public static int bn = 2131951617;

    public static int cour = 2131951619;

    public static int droidsansfallback = 2131951620;

    public static int el = 2131951622;

    public static int hi = 2131951627;

    public static int km = 2131951689;

    public static int my = 2131951721;

    public static int si = 2131951803;

    public static int ta = 2131951810;

    public static int th = 2131951811;
  }

  public static final class string {
    private string() {}

    public static int ABARTH = 2132017152;

    public static int ACURA = 2132017153;

    public static int ALTO = 2132017154;

    public static int ANKAI = 2132017155;

    public static int ASTONMARTIN = 2132017156;

    public static int ASTONMARTIN_SF = 2132017157;

    public static int AUDI = 2132017158;

    public static int AUDI_SF = 2132017159;

    public static int AUSTFORD = 2132017160;

    public static int AUSTHOLDEN = 2132017161;

    public static int AUTOSEARCH = 2132017162;

    public static int AUTOSEARCH_SF = 2132017163;

    public static int BAIC = 2132017164;

    public static int BAICHS = 2132017165;

    public static int BAICSEN = 2132017166;

    public static int BAICWW = 2132017167;

    public static int BAICXIN = 2132017168;

    public static int BAIC_SF = 2132017169;

    public static int BEIBEN = 2132017170;

    public static int BEILV = 2132017171;

    public static int BEIQIZY = 2132017172;

    public static int BEIQI_TY = 2132017173;

    public static int BENTLEY = 2132017174;

    public static int BENZ = 2132017175;

    public static int BENZ_SF = 2132017176;

    public static int BISUTY = 2132017177;

    public static int BISUZY = 2132017178;

    public static int BJXD = 2132017179;

    public static int BMW = 2132017180;

    public static int BMW_SF = 2132017181;

    public static int BORGWARD = 2132017182;

    public static int BQWW = 2132017183;

    public static int BQZZ = 2132017184;

    public static int BUGATTI = 2132017185;

    public static int BUICK = 2132017186;

    public static int BXFIAT = 2132017187;

    public static int BXGM = 2132017188;

    public static int CADILLAC = 2132017189;

    public static int CALM = 2132017190;

    public static int CAMC = 2132017191;

    public static int CHANGAN = 2132017192;

    public static int CHANGANFORD = 2132017193;

    public static int CHANGAN_SF = 2132017194;

    public static int CHANGCHENG = 2132017195;

    public static int CHANGCHENGNRJZY = 2132017196;

    public static int CHANGCHENGZY = 2132017197;

    public static int CHANGCHENG_SF = 2132017198;

    public static int CHANGFENG = 2132017199;

    public static int CHANGHE = 2132017200;

    public static int CHANGHE_SF = 2132017201;

    public static int CHAOCHAIZY = 2132017202;

    public static int CHBUICK = 2132017203;

    public static int CHCADILLAC = 2132017204;

    public static int CHCHEVROLET = 2132017205;

    public static int CHDAIHATSU = 2132017206;

    public static int CHDAIHATSUTY = 2132017207;

    public static int CHEVROLET = 2132017208;

    public static int CHRYSLER = 2132017210;

    public static int CHRYSLER_SF = 2132017211;

    public static int CHSUZUKI = 2132017212;

    public static int CHTCZY = 2132017213;

    public static int CHUANQI = 2132017214;

    public static int CHUANQIZY = 2132017215;

    public static int CHZY = 2132017216;

    public static int CITROEN = 2132017217;

    public static int CITROEN_SF = 2132017218;

    public static int CMC = 2132017219;

    public static int COWINZY = 2132017220;

    public static int COWIN_TY = 2132017221;

    public static int CQISUZU = 2132017226;

    public static int CTRUCKZY = 2132017227;

    public static int CUMMINS = 2132017228;

    public static int DACHAI = 2132017229;

    public static int DACIA = 2132017230;

    public static int DAEWOO = 2132017231;

    public static int DAEWOO_SF = 2132017232;

    public static int DAF = 2132017233;

    public static int DAIHATSU = 2132017234;

    public static int DAIHATSU_SF = 2132017235;

    public static int DELPHI = 2132017237;

    public static int DEMO = 2132017238;

    public static int DEMO_SF = 2132017239;

    public static int DENSO_DIESEL = 2132017240;

    public static int DFAC = 2132017241;

    public static int DFACZY = 2132017242;

    public static int DFACZYJS = 2132017243;

    public static int DFBF = 2132017244;

    public static int DFCITROENZY = 2132017245;

    public static int DFECU = 2132017246;

    public static int DFFG = 2132017247;

    public static int DFFX = 2132017248;

    public static int DFFXZY = 2132017249;

    public static int DFHONDA = 2132017250;

    public static int DFL = 2132017251;

    public static int DFLEZY = 2132017252;

    public static int DFLIUZHOU = 2132017253;

    public static int DFLZY = 2132017254;

    public static int DFNISSAN = 2132017255;

    public static int DFPEUGEOT = 2132017256;

    public static int DFXK = 2132017257;

    public static int DFXK_SF = 2132017258;

    public static int DFXNYZY = 2132017259;

    public static int DIESEL = 2132017260;

    public static int DODGE = 2132017261;

    public static int DONGFENGFS = 2132017262;

    public static int DONGNAN = 2132017263;

    public static int DR = 2132017264;

    public static int DS_CHANGCHENG = 2132017265;

    public static int DS_CHRYSLER = 2132017266;

    public static int DS_CITROEN = 2132017267;

    public static int DS_FIAT = 2132017268;

    public static int DS_GM = 2132017269;

    public static int DS_HTJT = 2132017270;

    public static int DS_JACTY = 2132017271;

    public static int DS_MAXUS = 2132017272;

    public static int DS_MAZDA = 2132017273;

    public static int DS_MITSUBISHI = 2132017274;

    public static int DS_NISSAN = 2132017275;

    public static int DS_NJYWKTY = 2132017276;

    public static int DS_OPEL = 2132017277;

    public static int DS_PEUGEOT = 2132017278;

    public static int DS_SAICMG = 2132017279;

    public static int DS_SAICROEWE = 2132017280;

    public static int DS_SPRINTER = 2132017281;

    public static int DS_TOYOTA = 2132017282;

    public static int DS_USAFORD = 2132017283;

    public static int DS_VOLVO = 2132017284;

    public static int DS_VW = 2132017285;

    public static int DS_ZZNISSAN = 2132017286;

    public static int ECUAID = 2132017290;

    public static int ECUAID_SF = 2132017291;

    public static int EOBD2 = 2132017293;

    public static int EOBD2_SF = 2132017294;

    public static int EOBDEVI = 2132017295;

    public static int EUROFORD = 2132017297;

    public static int EV_ACURA = 2132017298;

    public static int EV_AUDI = 2132017299;

    public static int EV_BAIC = 2132017300;

    public static int EV_BAICSEN = 2132017301;

    public static int EV_BAICWW = 2132017302;

    public static int EV_BAICXIN = 2132017303;

    public static int EV_BENTLEY = 2132017304;

    public static int EV_BENZ = 2132017305;

    public static int EV_BJXD = 2132017306;

    public static int EV_BMW = 2132017307;

    public static int EV_BUGATTI = 2132017308;

    public static int EV_BUICK = 2132017309;

    public static int EV_CADILLAC = 2132017310;

    public static int EV_CHANGAN = 2132017311;

    public static int EV_CHANGANFORD = 2132017312;

    public static int EV_CHANGCHENGZY = 2132017313;

    public static int EV_CHBUICK = 2132017314;

    public static int EV_CHCADILLAC = 2132017315;

    public static int EV_CHCHEVROLET = 2132017316;

    public static int EV_CHDAIHATSU = 2132017317;

    public static int EV_CHEVROLET = 2132017318;

    public static int EV_CHRYSLER = 2132017319;

    public static int EV_CHUANQIZY = 2132017320;

    public static int EV_CHZY = 2132017321;

    public static int EV_CITROEN = 2132017322;

    public static int EV_DACIA = 2132017323;

    public static int EV_DFBF = 2132017324;

    public static int EV_DFCITROENZY = 2132017325;

    public static int EV_DFHONDA = 2132017326;

    public static int EV_DFNISSAN = 2132017327;

    public static int EV_DFPEUGEOT = 2132017328;

    public static int EV_DODGE = 2132017329;

    public static int EV_DONGNAN = 2132017330;

    public static int EV_EUROFORD = 2132017331;

    public static int EV_FLYER = 2132017332;

    public static int EV_FUKANG = 2132017333;

    public static int EV_FUTIAN = 2132017334;

    public static int EV_GM = 2132017335;

    public static int EV_GMSA = 2132017336;

    public static int EV_GQMITSUBISHI = 2132017337;

    public static int EV_GZHONDA = 2132017338;

    public static int EV_HANTENGZY = 2132017339;

    public static int EV_HCBMW = 2132017340;

    public static int EV_HMAZDA = 2132017341;

    public static int EV_HMAZDA_ZY = 2132017342;

    public static int EV_HONDA = 2132017343;

    public static int EV_HUACHENZY = 2132017344;

    public static int EV_HYUNDAI = 2132017345;

    public static int EV_INFINITI = 2132017346;

    public static int EV_JAC = 2132017347;

    public static int EV_JEEP = 2132017348;

    public static int EV_JETOUR = 2132017349;

    public static int EV_JILIZY = 2132017350;

    public static int EV_JMEV = 2132017351;

    public static int EV_KARRY = 2132017352;

    public static int EV_KIA = 2132017353;

    public static int EV_LAMBORGHINI = 2132017354;

    public static int EV_LEXUS = 2132017355;

    public static int EV_LIEBAOZY = 2132017356;

    public static int EV_LIFAN = 2132017357;

    public static int EV_LINCOLN = 2132017358;

    public static int EV_LIUWEI_TY = 2132017359;

    public static int EV_LIUWEI_TY_PAKISTAN = 2132017360;

    public static int EV_LUFENG = 2132017361;

    public static int EV_LYNKCO = 2132017362;

    public static int EV_MAXUS = 2132017363;

    public static int EV_MAYBACH = 2132017364;

    public static int EV_MINI = 2132017365;

    public static int EV_MITSUBISHI = 2132017366;

    public static int EV_NISSAN = 2132017367;

    public static int EV_NISSANGTR = 2132017368;

    public static int EV_OPEL = 2132017369;

    public static int EV_PEUGEOT = 2132017370;

    public static int EV_PORSCHE = 2132017371;

    public static int EV_QIRUIXNYZY = 2132017372;

    public static int EV_RENAULT = 2132017373;

    public static int EV_RENAULTSAMSUNG = 2132017374;

    public static int EV_ROLLSROYCE = 2132017375;

    public static int EV_SAICMG = 2132017376;

    public static int EV_SAICROEWE = 2132017377;

    public static int EV_SGM = 2132017378;

    public static int EV_SPRINTER = 2132017379;

    public static int EV_TJTOYOTA = 2132017380;

    public static int EV_TJYQZY = 2132017381;

    public static int EV_TOYOTA = 2132017382;

    public static int EV_TRUMPCHI = 2132017383;

    public static int EV_USAFORD = 2132017384;

    public static int EV_VAUXHALL = 2132017385;

    public static int EV_VENUCIA = 2132017386;

    public static int EV_VOLVO = 2132017387;

    public static int EV_VW = 2132017388;

    public static int EV_WM = 2132017389;

    public static int EV_YUEDA = 2132017390;

    public static int EV_YUEJINZY = 2132017391;

    public static int EV_ZHIDOU = 2132017392;

    public static int EV_ZHONGTAI = 2132017393;

    public static int EXEED = 2132017394;

    public static int FAWJIEFANG = 2132017396;

    public static int FERRARI = 2132017397;

    public static int FERRARI_SF = 2132017398;

    public static int FIAT = 2132017399;

    public static int FIAT_SF = 2132017400;

    public static int FLYER = 2132017402;

    public static int FLYER_SF = 2132017403;

    public static int FOTONAUMAN = 2132017404;

    public static int FUDI = 2132017406;

    public static int FUDIZY = 2132017407;

    public static int FUKANG = 2132017408;

    public static int FUQI = 2132017409;

    public static int FUTIAN = 2132017410;

    public static int FUTIAN_SF = 2132017411;

    public static int GAZ = 2132017414;

    public static int GM = 2132017415;

    public static int GMSA = 2132017416;

    public static int GM_SF = 2132017417;

    public static int GQMITSUBISHI = 2132017418;

    public static int GUANGQIHINO = 2132017419;

    public static int GWMDTEST = 2132017420;

    public static int GWMPTEST = 2132017421;

    public static int GZHONDA = 2132017422;

    public static int HAFEI = 2132017425;

    public static int HAFEI_SF = 2132017426;

    public static int HANGTIANMIT_TY = 2132017427;

    public static int HANTENG = 2132017428;

    public static int HANTENGZY = 2132017429;

    public static int HAOJUEZY = 2132017430;

    public static int HAOQING = 2132017431;

    public static int HBQC = 2132017432;

    public static int HCBMW = 2132017433;

    public static int HCXY = 2132017434;

    public static int HD_ABS = 2132017435;

    public static int HD_ALLISON = 2132017436;

    public static int HD_ASHOK_LEYLAND = 2132017437;

    public static int HD_ASTRA = 2132017438;

    public static int HD_AUTOCAR = 2132017439;

    public static int HD_BENDIX_ABS = 2132017440;

    public static int HD_BENZ = 2132017441;

    public static int HD_BLUEBIRD = 2132017442;

    public static int HD_BONLUCK = 2132017443;

    public static int HD_BOSCH = 2132017444;

    public static int HD_BREMACH = 2132017445;

    public static int HD_BYD = 2132017446;

    public static int HD_CAPACITY = 2132017447;

    public static int HD_CATERPILLAR = 2132017448;

    public static int HD_CHANGAN = 2132017449;

    public static int HD_CHANGCHAI = 2132017450;

    public static int HD_CHAOCHAI = 2132017451;

    public static int HD_COBUS = 2132017452;

    public static int HD_CREDO = 2132017453;

    public static int HD_CTRUCKTY = 2132017454;

    public static int HD_DAYUN = 2132017455;

    public static int HD_DETROIT = 2132017456;

    public static int HD_DFAC = 2132017457;

    public static int HD_DFLXCZY = 2132017458;

    public static int HD_DFLZ = 2132017459;

    public static int HD_DFLZSYZY = 2132017460;

    public static int HD_DOOSAN = 2132017461;

    public static int HD_EATON = 2132017462;

    public static int HD_ECTEK = 2132017463;

    public static int HD_ECU = 2132017464;

    public static int HD_ECU_BD = 2132017465;

    public static int HD_ERF = 2132017466;

    public static int HD_FAWHONGTAZY = 2132017467;

    public static int HD_FREIGHTLINER = 2132017468;

    public static int HD_FUSO = 2132017469;

    public static int HD_GEELYZY = 2132017470;

    public static int HD_GOLDENDRAGON = 2132017471;

    public static int HD_HALDEX_ABS = 2132017472;

    public static int HD_HIGER = 2132017473;

    public static int HD_HINO = 2132017474;

    public static int HD_HYUNDAI = 2132017475;

    public static int HD_INTERNATIONAL = 2132017476;

    public static int HD_IRISBUS = 2132017477;

    public static int HD_IRIZAR = 2132017478;

    public static int HD_ISUZU = 2132017479;

    public static int HD_IVECO = 2132017480;

    public static int HD_JAC_HEAVY = 2132017481;

    public static int HD_JAC_LIGHT = 2132017482;

    public static int HD_JAC_MEDIUM = 2132017483;

    public static int HD_JINBEIQK = 2132017484;

    public static int HD_JMC = 2132017485;

    public static int HD_JOHNDEERE = 2132017486;

    public static int HD_KAMAZ = 2132017487;

    public static int HD_KARRY = 2132017488;

    public static int HD_KARRYTRUCK = 2132017489;

    public static int HD_KENWORTH = 2132017490;

    public static int HD_KINGLONG = 2132017491;

    public static int HD_LAIDONG = 2132017492;

    public static int HD_MACHINERY = 2132017493;

    public static int HD_MAN = 2132017494;

    public static int HD_MAXXFORCE = 2132017495;

    public static int HD_MAZ = 2132017496;

    public static int HD_NEOPLAN = 2132017497;

    public static int HD_OBD = 2132017498;

    public static int HD_PACCAR = 2132017499;

    public static int HD_PETERBILT = 2132017500;

    public static int HD_QUANCHAITY = 2132017501;

    public static int HD_RENAULT = 2132017502;

    public static int HD_SCR = 2132017503;

    public static int HD_SETRA = 2132017504;

    public static int HD_SIDA = 2132017505;

    public static int HD_SITCAR = 2132017506;

    public static int HD_STERLING = 2132017507;

    public static int HD_SUNLONG = 2132017508;

    public static int HD_SUNWIN = 2132017509;

    public static int HD_TATA = 2132017510;

    public static int HD_THOMASBUILT = 2132017511;

    public static int HD_VOLVO = 2132017512;

    public static int HD_VW = 2132017513;

    public static int HD_WABCO_ABS = 2132017514;

    public static int HD_WAW = 2132017515;

    public static int HD_WESTERN_STAR = 2132017516;

    public static int HD_WUZHOULONG = 2132017517;

    public static int HD_XICHAI = 2132017518;

    public static int HD_XINCHAI = 2132017519;

    public static int HD_XINFENG = 2132017520;

    public static int HD_YANGCHAI = 2132017521;

    public static int HD_YQSH = 2132017522;

    public static int HD_YUFENG = 2132017523;

    public static int HD_ZHONGTONG = 2132017524;

    public static int HIGER = 2132017525;

    public static int HIGER_TY = 2132017526;

    public static int HM = 2132017527;

    public static int HMAZDA = 2132017528;

    public static int HMAZDA_SF = 2132017529;

    public static int HMAZDA_ZY = 2132017530;

    public static int HONDA = 2132017531;

    public static int HONDA_SF = 2132017532;

    public static int HONGYAN = 2132017533;

    public static int HTJT = 2132017534;

    public static int HUACHEN = 2132017535;

    public static int HUACHENZY = 2132017536;

    public static int HUACHEN_SF = 2132017537;

    public static int HUANGHAI = 2132017538;

    public static int HUAYANG = 2132017539;

    public static int HUIZHONG = 2132017540;

    public static int HYUNDAI = 2132017541;

    public static int HYUNDAIPLUS = 2132017542;

    public static int HYUNDAI_SF = 2132017543;

    public static int INDIANMAHINDRA = 2132017559;

    public static int INDIANMARUTI = 2132017560;

    public static int INDIANTATA = 2132017561;

    public static int INDONESIADAIHATSU = 2132017562;

    public static int INDONESIASUZUKI = 2132017563;

    public static int INFINITI = 2132017564;

    public static int IRCITROEN = 2132017573;

    public static int IRKIA = 2132017574;

    public static int IRPEUGEOT = 2132017575;

    public static int ISUZU = 2132017576;

    public static int ISUZU_SF = 2132017577;

    public static int IVECO = 2132017578;

    public static int IVECO_SF = 2132017579;

    public static int IZH = 2132017580;

    public static int JAC = 2132017584;

    public static int JACALGERIAZY = 2132017585;

    public static int JACAQZY = 2132017586;

    public static int JACCARZY = 2132017587;

    public static int JACDGNCZY = 2132017588;

    public static int JACMINITRUCKZY = 2132017589;

    public static int JACPICKUPZY = 2132017590;

    public static int JACTY = 2132017591;

    public static int JACTY_SF = 2132017592;

    public static int JAC_HD = 2132017593;

    public static int JAGUAR = 2132017594;

    public static int JAGUAR_CUSTOM = 2132017595;

    public static int JDMC = 2132017596;

    public static int JEEP = 2132017597;

    public static int JETOUR = 2132017598;

    public static int JIACHUANZY = 2132017599;

    public static int JIACHUAN_TY = 2132017600;

    public static int JIANGHUAI = 2132017601;

    public static int JIAO = 2132017602;

    public static int JIAO_SF = 2132017603;

    public static int JILIZY = 2132017604;

    public static int JINBEIQKZY = 2132017605;

    public static int JINLONG = 2132017606;

    public static int JINLONG_SF = 2132017607;

    public static int JIQING = 2132017608;

    public static int JIQINGZY = 2132017609;

    public static int JMEV = 2132017610;

    public static int JOYLONG = 2132017611;

    public static int JOYLONGZY = 2132017612;

    public static int JOYLONG_SF = 2132017613;

    public static int JPISUZU = 2132017614;

    public static int JPISUZU_SF = 2132017615;

    public static int JUNMA = 2132017616;

    public static int KAMA = 2132017617;

    public static int KANDIZY = 2132017618;

    public static int KARRY = 2132017619;

    public static int KARRY_TY = 2132017620;

    public static int KAWEIZY = 2132017621;

    public static int KAWEI_TY = 2132017622;

    public static int KIA = 2132017623;

    public static int KIAPLUS = 2132017624;

    public static int KIA_SF = 2132017625;

    public static int KINGLONG = 2132017626;

    public static int KINGLONGTY = 2132017627;

    public static int KOBELCO = 2132017628;

    public static int KOREAHYUNDAI = 2132017629;

    public static int KOREAKIA = 2132017630;

    public static int LAMBORGHINI = 2132017633;

    public static int LANCIA = 2132017634;

    public static int LANDROVER = 2132017635;

    public static int LANDROVER_CRP = 2132017636;

    public static int LANDROVER_DC = 2132017637;

    public static int LANDROVER_DC_SF = 2132017638;

    public static int LANDROVER_DEMO = 2132017639;

    public static int LANDROVER_DF = 2132017640;

    public static int LANDROVER_DF_SF = 2132017641;

    public static int LANDROVER_DS = 2132017642;

    public static int LANDROVER_DS_SF = 2132017643;

    public static int LANDROVER_FL = 2132017644;

    public static int LANDROVER_FL_SF = 2132017645;

    public static int LANDROVER_RR = 2132017646;

    public static int LANDROVER_RRE = 2132017647;

    public static int LANDROVER_RRE_SF = 2132017648;

    public static int LANDROVER_RRS = 2132017649;

    public static int LANDROVER_RRS_SF = 2132017650;

    public static int LANDROVER_RR_SF = 2132017651;

    public static int LANDROVER_SF = 2132017652;

    public static int LANDROVER_VL = 2132017653;

    public static int LANDROVER_VL_SF = 2132017654;

    public static int LEXUS = 2132017655;

    public static int LIEBAOZY = 2132017656;

    public static int LIFAN = 2132017657;

    public static int LIFAN_SF = 2132017658;

    public static int LINCOLN = 2132017659;

    public static int LIUWEI = 2132017660;

    public static int LIUWEI_TY = 2132017661;

    public static int LIUWEI_TY_PAKISTAN = 2132017662;

    public static int LIUWEI_TY_SF = 2132017663;

    public static int LUFENG = 2132017664;

    public static int LUXGEN = 2132017665;

    public static int LUXGEN_SF = 2132017666;

    public static int LYNKCO = 2132017667;

    public static int MACK = 2132017669;

    public static int MAHINDRA = 2132017670;

    public static int MALAYSIA_PERODUA = 2132017671;

    public static int MALAYSIA_PROTON = 2132017672;

    public static int MARUTI = 2132017673;

    public static int MASERATI = 2132017674;

    public static int MASERATI_SF = 2132017675;

    public static int MAXUS = 2132017676;

    public static int MAXUS_SF = 2132017677;

    public static int MAYBACH = 2132017678;

    public static int MAZDA = 2132017679;

    public static int MAZDA_SF = 2132017680;

    public static int MINI = 2132017681;

    public static int MITSUBISHI = 2132017682;

    public static int MITSUBISHI_SF = 2132017683;

    public static int MVM = 2132017686;

    public static int MYHRTY = 2132017687;

    public static int MYHRZY = 2132017688;

    public static int MYXCTY = 2132017689;

    public static int MYXINCHEN = 2132017690;

    public static int NISSAN = 2132017694;

    public static int NISSANGTR = 2132017695;

    public static int NISSAN_SF = 2132017696;

    public static int NJFIAT = 2132017697;

    public static int NJYWK = 2132017698;

    public static int NJYWKTY = 2132017699;

    public static int OPEL = 2132017702;

    public static int OPEL_SF = 2132017703;

    public static int PAZ = 2132017707;

    public static int PERODUA = 2132017710;

    public static int PEUGEOT = 2132017711;

    public static int PEUGEOT_SF = 2132017712;

    public static int PORSCHE = 2132017713;

    public static int PORSCHE_SF = 2132017714;

    public static int PROTON = 2132017715;

    public static int QIRUI = 2132017717;

    public static int QIRUIXNYZY = 2132017718;

    public static int QIRUIXNY_TY = 2132017719;

    public static int QIRUI_TY = 2132017720;

    public static int QIRUI_TY_SF = 2132017721;

    public static int QOROS = 2132017722;

    public static int QRWHZY = 2132017723;

    public static int QRWH_TY = 2132017724;

    public static int RELY = 2132017725;

    public static int RELY_TY = 2132017726;

    public static int RENAULT = 2132017727;

    public static int RENAULTSAMSUNG = 2132017728;

    public static int RENAULT_SF = 2132017729;

    public static int RESETADBLUE = 2132017731;

    public static int RESETAFS = 2132017732;

    public static int RESETAFS_SF = 2132017733;

    public static int RESETAIRBAG = 2132017734;

    public static int RESETAIRFUEL = 2132017735;

    public static int RESETBLEED = 2132017736;

    public static int RESETBLEED_SF = 2132017737;

    public static int RESETBMS = 2132017738;

    public static int RESETBMS_SF = 2132017739;

    public static int RESETBOX = 2132017740;

    public static int RESETBOX_SF = 2132017741;

    public static int RESETBRAKE = 2132017742;

    public static int RESETBRAKE_SF = 2132017743;

    public static int RESETCOOLANT = 2132017744;

    public static int RESETDPF = 2132017745;

    public static int RESETDPF_SF = 2132017746;

    public static int RESETEGR = 2132017747;

    public static int RESETEGR_SF = 2132017748;

    public static int RESETETS = 2132017749;

    public static int RESETETS_SF = 2132017750;

    public static int RESETGEAR = 2132017751;

    public static int RESETIMMO = 2132017752;

    public static int RESETIMMO_SF = 2132017753;

    public static int RESETINJEC = 2132017754;

    public static int RESETINJEC_SF = 2132017755;

    public static int RESETLANGUAGE = 2132017756;

    public static int RESETNOXSENSOR = 2132017757;

    public static int RESETODO = 2132017758;

    public static int RESETOIL = 2132017759;

    public static int RESETOIL_SF = 2132017760;

    public static int RESETSAS = 2132017761;

    public static int RESETSAS_SF = 2132017762;

    public static int RESETSEAT = 2132017763;

    public static int RESETSTOPSTART = 2132017764;

    public static int RESETSUN = 2132017765;

    public static int RESETSUN_SF = 2132017766;

    public static int RESETSUS = 2132017767;

    public static int RESETSUS_SF = 2132017768;

    public static int RESETTPMS = 2132017769;

    public static int RESETTPMS_SF = 2132017770;

    public static int RESETTRANSPORT = 2132017771;

    public static int RESETTYRE = 2132017772;

    public static int RESETWINDOW = 2132017773;

    public static int RIICH = 2132017774;

    public static int RIICH_TY = 2132017775;

    public static int ROLLSROYCE = 2132017779;

    public static int ROMEO = 2132017780;

    public static int ROVER = 2132017781;

    public static int ROVER_SF = 2132017782;

    public static int SAAB = 2132017789;

    public static int SAAB_SF = 2132017790;

    public static int SAICMG = 2132017792;

    public static int SAICMG_SF = 2132017793;

    public static int SAICROEWE = 2132017794;

    public static int SAICROEWE_SF = 2132017795;

    public static int SAIPA = 2132017796;

    public static int SAMSUNG = 2132017797;

    public static int SCANIA = 2132017798;

    public static int SEAT = 2132017801;

    public static int SEAT_SF = 2132017802;

    public static int SEAZ = 2132017803;

    public static int SGM = 2132017804;

    public static int SGM_SF = 2132017805;

    public static int SHACMAN = 2132017806;

    public static int SHANGCHAI = 2132017807;

    public static int SHANGHAIHINO = 2132017808;

    public static int SHAOLINAUTO = 2132017809;

    public static int SHENLONGZY = 2132017810;

    public static int SHUANGHUAN = 2132017811;

    public static int SHUGUANG = 2132017812;

    public static int SHUGUANGZY = 2132017813;

    public static int SHVW = 2132017814;

    public static int SIEMENS_DIESEL = 2132017815;

    public static int SILVERBUS = 2132017816;

    public static int SINOGOLDZY = 2132017817;

    public static int SINOTRUK = 2132017818;

    public static int SKODA = 2132017819;

    public static int SKODA_SF = 2132017820;

    public static int SMART = 2132017821;

    public static int SMART_SF = 2132017822;

    public static int SPRINTER = 2132017824;

    public static int SPRINTER_SF = 2132017825;

    public static int SSANGYONG = 2132017826;

    public static int SSANGYONG_SF = 2132017827;

    public static int SUBARU = 2132017828;

    public static int SUBARU_SF = 2132017829;

    public static int SUZUKI = 2132017830;

    public static int SUZUKI_SF = 2132017831;

    public static int SWM = 2132017832;

    public static int TATA = 2132017834;

    public static int TC_BISUZJ = 2132017835;

    public static int TC_CHANGHE = 2132017836;

    public static int TC_CHANGHEZJ = 2132017837;

    public static int TC_CHERY = 2132017838;

    public static int TC_CHERYEV = 2132017839;

    public static int TC_CHERYEVZJ = 2132017840;

    public static int TC_CHERYZJ = 2132017841;

    public static int TC_CHTCZJ = 2132017842;

    public static int TC_COWIN = 2132017843;

    public static int TC_COWINZJ = 2132017844;

    public static int TC_DFECUZJ = 2132017845;

    public static int TC_DFFX = 2132017846;

    public static int TC_DFFXZJ = 2132017847;

    public static int TC_DFPVZJ = 2132017848;

    public static int TC_EXEEDZJ = 2132017849;

    public static int TC_FAWCAR = 2132017850;

    public static int TC_FAWJILIN = 2132017851;

    public static int TC_FAWJIQING = 2132017852;

    public static int TC_FENGSHEN = 2132017853;

    public static int TC_FENGSHENZJ = 2132017854;

    public static int TC_FENGYE = 2132017855;

    public static int TC_GEELY = 2132017856;

    public static int TC_GEELYZJ = 2132017857;

    public static int TC_GWM = 2132017858;

    public static int TC_GWMZJ = 2132017859;

    public static int TC_HANTENGZJ = 2132017860;

    public static int TC_HIGER = 2132017861;

    public static int TC_HIGERZJ = 2132017862;

    public static int TC_HUACHEN = 2132017863;

    public static int TC_HUACHENZJ = 2132017864;

    public static int TC_HUANGHAIZJ = 2132017865;

    public static int TC_JACCAR = 2132017866;

    public static int TC_JACDGNC = 2132017867;

    public static int TC_JACMINI = 2132017868;

    public static int TC_JACMINITRUCKZJ = 2132017869;

    public static int TC_JACPCZJ = 2132017870;

    public static int TC_JACPICKUP = 2132017871;

    public static int TC_JACPICKUPZJ = 2132017872;

    public static int TC_JETOUR = 2132017873;

    public static int TC_JETOURZJ = 2132017874;

    public static int TC_JIABAOZJ = 2132017875;

    public static int TC_JOYLONG = 2132017876;

    public static int TC_JOYLONGZJ = 2132017877;

    public static int TC_KANDIZJ = 2132017878;

    public static int TC_KARRY = 2132017879;

    public static int TC_KARRYPKZJ = 2132017880;

    public static int TC_KARRYZJ = 2132017881;

    public static int TC_KAWEI = 2132017882;

    public static int TC_KAWEIZJ = 2132017883;

    public static int TC_KINGLONGZJ = 2132017884;

    public static int TC_LEOPAARD = 2132017885;

    public static int TC_LEOPAARDZJ = 2132017886;

    public static int TC_MYHR = 2132017887;

    public static int TC_MYHRZJ = 2132017888;

    public static int TC_NAVECO = 2132017889;

    public static int TC_NAVECOZJ = 2132017890;

    public static int TC_RELYZJ = 2132017891;

    public static int TC_RIICHZJ = 2132017892;

    public static int TC_SANYAZJ = 2132017893;

    public static int TC_SINOGOLD = 2132017894;

    public static int TC_SINOGOLDZJ = 2132017895;

    public static int TC_TJFAW = 2132017896;

    public static int TC_TJFAWZJ = 2132017897;

    public static int TC_WEICHAI = 2132017898;

    public static int TC_WEICHAIZJ = 2132017899;

    public static int TC_XINCHENZJ = 2132017900;

    public static int TC_YEMA = 2132017901;

    public static int TC_YEMAZJ = 2132017902;

    public static int TC_YQJCZJ = 2132017903;

    public static int TC_YUEJIN = 2132017904;

    public static int TC_YUEJINZJ = 2132017905;

    public static int TC_ZEDRIVZJ = 2132017906;

    public static int TC_ZHIJUN = 2132017907;

    public static int TC_ZHONGXING = 2132017908;

    public static int TC_ZXAUTOZJ = 2132017909;

    public static int TC_ZZNISSAN = 2132017910;

    public static int TC_ZZNISSANZJ = 2132017911;

    public static int TJTOYOTA = 2132017912;

    public static int TJYQZY = 2132017913;

    public static int TLISUZU = 2132017914;

    public static int TOYOTA = 2132017915;

    public static int TOYOTA_SF = 2132017916;

    public static int TPMSRELEARN = 2132017917;

    public static int TRUMPCHI = 2132017918;

    public static int TRUMPCHI_SF = 2132017919;

    public static int UAZ = 2132017926;

    public static int UD = 2132017927;

    public static int UFO = 2132017928;

    public static int USAFORD = 2132017929;

    public static int USAFORD_SF = 2132017930;

    public static int VAUXHALL = 2132017931;

    public static int VAZ = 2132017932;

    public static int VENUCIA = 2132017933;

    public static int VOLKSWAGEN = 2132017934;

    public static int VOLVO = 2132017935;

    public static int VOLVO_SF = 2132017936;

    public static int VW = 2132017937;

    public static int VW_SF = 2132017938;

    public static int WEILI = 2132017942;

    public static int WELTMEISTERZY = 2132017943;

    public static int WP_DIESEL = 2132017944;

    public static int XGHC = 2132017947;

    public static int XGHCZY = 2132017948;

    public static int XGHXZY = 2132017949;

    public static int XIALI = 2132017950;

    public static int XIALI_SF = 2132017951;

    public static int YAOXINGZY = 2132017952;

    public static int YAXING = 2132017953;

    public static int YINXIANG = 2132017954;

    public static int YONGYUAN = 2132017955;

    public static int YOUNGLOTUS = 2132017956;

    public static int YQEF = 2132017957;

    public static int YQMAZDA = 2132017958;

    public static int YQVW = 2132017959;

    public static int YUCHAI = 2132017960;

    public static int YUEDA = 2132017961;

    public static int YUEJIN = 2132017962;

    public static int YUEJINZY = 2132017963;

    public static int YUNNEI = 2132017964;

    public static int YUTONG = 2132017965;

    public static int ZAZ = 2132017966;

    public static int ZHIDOU = 2132017967;

    public static int ZHIJUNZY = 2132017968;

    public static int ZHONGSHUN = 2132017969;

    public static int ZHONGSHUN_SF = 2132017970;

    public static int ZHONGTAI = 2132017971;

    public static int ZHONGTAI_SF = 2132017972;

    public static int ZHONGXING = 2132017973;

    public static int ZHONGXINGZHY = 2132017974;

    public static int ZHONGXING_SF = 2132017975;

    public static int ZZNISSAN = 2132017976;

    public static int ZZNISSANZY = 2132017977;

    public static int ar = 2132018345;

    public static int bg = 2132018522;

    public static int cs = 2132019341;

    public static int de = 2132019411;

    public static int el = 2132020431;

    public static int en = 2132020467;

    public static int en_ = 2132020468;

    public static int es = 2132020530;

    public static int fa = 2132020735;

    public static int fr = 2132020912;

    public static int hu = 2132021106;

    public static int it = 2132021328;

    public static int ja = 2132021331;

    public static int km = 2132021368;

    public static int ko = 2132021370;

    public static int lo = 2132021410;

    public static int my = 2132022349;

    public static int nl = 2132022448;

    public static int pl = 2132024373;

    public static int pt = 2132024594;

    public static int ro = 2132024952;

    public static int ru = 2132024956;

    public static int sr = 2132025254;

    public static int sv = 2132025354;

    public static int th = 2132025450;

    public static int tr = 2132025768;

    public static int vi = 2132026067;

    public static int zh = 2132026239;

    public static int zhrtaw = 2132026240;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] BubbleScroller = new int[] {
      2130968823,
      2130968824,
      2130968825,
      2130968826
    };

    public static int BubbleScroller_bubbleScroller_highlightColor = 0;

    public static int BubbleScroller_bubbleScroller_highlightSize = 1;

    public static int BubbleScroller_bubbleScroller_textColor = 2;

    public static int BubbleScroller_bubbleScroller_textSize = 3;

    public static int[] ByteLimitEditText = new int[] {
      2130969932,
      2130970821
    };

    public static int ByteLimitEditText_need_word_byte_limit = 0;

    public static int ByteLimitEditText_word_byte_limit_lengh = 1;

    public static int[] DefaultTabLayout = new int[] {
      2130970566
    };

    public static int DefaultTabLayout_tabSelectedIndex = 0;

    public static int[] DownloadProgressButton = new int[] {
      2130968696,
      2130968697,
      2130969517,
      2130970086,
      2130970087,
      2130970088,
      2130970089,
      2130970090,
      2130970091,
      2130970092,
      2130970094,
      2130970708
    };

    public static int DownloadProgressButton_background_drawable = 0;

    public static int DownloadProgressButton_background_second_drawable = 1;

    public static int DownloadProgressButton_icon_play = 2;

    public static int DownloadProgressButton_progress_btn_background_color = 3;

    public static int DownloadProgressButton_progress_btn_background_second_color = 4;

    public static int DownloadProgressButton_progress_btn_ball_style = 5;

    public static int DownloadProgressButton_progress_btn_border_width = 6;

    public static int DownloadProgressButton_progress_btn_radius = 7;

    public static int DownloadProgressButton_progress_btn_text_color = 8;

    public static int DownloadProgressButton_progress_btn_text_cover_color = 9;

    public static int DownloadProgressButton_progress_text_size = 10;

    public static int DownloadProgressButton_top_cover_background = 11;

    public static int[] DropdownEditText = new int[] {
      2130969278
    };

    public static int DropdownEditText_drop_parent_width = 0;

    public static int[] FastFlowLayout = new int[] {
      android.R.attr.gravity,
      2130969375,
      2130969376,
      2130969377,
      2130969378,
      2130969379,
      2130969380,
      2130969381,
      2130969382,
      2130969383,
      2130969384
    };

    public static int FastFlowLayout_android_gravity = 0;

    public static int FastFlowLayout_fastFlowLayout_childSpacing = 1;

    public static int FastFlowLayout_fastFlowLayout_childSpacingForLastRow = 2;

    public static int FastFlowLayout_fastFlowLayout_enableShrinkView = 3;

    public static int FastFlowLayout_fastFlowLayout_expandRows = 4;

    public static int FastFlowLayout_fastFlowLayout_flow = 5;

    public static int FastFlowLayout_fastFlowLayout_minChildSpacing = 6;

    public static int FastFlowLayout_fastFlowLayout_rowSpacing = 7;

    public static int FastFlowLayout_fastFlowLayout_rowVerticalGravity = 8;

    public static int FastFlowLayout_fastFlowLayout_rtl = 9;

    public static int FastFlowLayout_fastFlowLayout_shrinkRows = 10;

    public static int[] LoopView = new int[] {
      2130968672,
      2130968673,
      2130968674,
      2130968675,
      2130968676,
      2130968677,
      2130968678,
      2130968679,
      2130968680,
      2130968681
    };

    public static int LoopView_awv_centerTextColor = 0;

    public static int LoopView_awv_dividerTextColor = 1;

    public static int LoopView_awv_initialPosition = 2;

    public static int LoopView_awv_isCurve = 3;

    public static int LoopView_awv_isLoop = 4;

    public static int LoopView_awv_itemsVisibleCount = 5;

    public static int LoopView_awv_lineSpace = 6;

    public static int LoopView_awv_outerTextColor = 7;

    public static int LoopView_awv_scaleX = 8;

    public static int LoopView_awv_textsize = 9;

    public static int[] MNPasswordEditText = new int[] {
      2130970098,
      2130970099,
      2130970100,
      2130970101,
      2130970102,
      2130970103,
      2130970104,
      2130970105,
      2130970106,
      2130970107,
      2130970108,
      2130970109,
      2130970110,
      2130970111,
      2130970112,
      2130970113,
      2130970114,
      2130970115,
      2130970116,
      2130970117
    };

    public static int MNPasswordEditText_psw_background_color = 0;

    public static int MNPasswordEditText_psw_bg_selected_color = 1;

    public static int MNPasswordEditText_psw_border_color = 2;

    public static int MNPasswordEditText_psw_border_radius = 3;

    public static int MNPasswordEditText_psw_border_selected_color = 4;

    public static int MNPasswordEditText_psw_border_width = 5;

    public static int MNPasswordEditText_psw_cover_bitmap_id = 6;

    public static int MNPasswordEditText_psw_cover_bitmap_width = 7;

    public static int MNPasswordEditText_psw_cover_circle_color = 8;

    public static int MNPasswordEditText_psw_cover_circle_radius = 9;

    public static int MNPasswordEditText_psw_cover_text = 10;

    public static int MNPasswordEditText_psw_cursor_color = 11;

    public static int MNPasswordEditText_psw_cursor_corner_radius = 12;

    public static int MNPasswordEditText_psw_cursor_height = 13;

    public static int MNPasswordEditText_psw_cursor_width = 14;

    public static int MNPasswordEditText_psw_item_margin = 15;

    public static int MNPasswordEditText_psw_mode = 16;

    public static int MNPasswordEditText_psw_show_cursor = 17;

    public static int MNPasswordEditText_psw_style = 18;

    public static int MNPasswordEditText_psw_text_color = 19;

    public static int[] SettingItemView = new int[] {
      2130968685,
      2130968686,
      2130969513,
      2130969527,
      2130970624,
      2130970625,
      2130970685,
      2130970689
    };

    public static int SettingItemView_backgroundColorNormal = 0;

    public static int SettingItemView_backgroundColorPressed = 1;

    public static int SettingItemView_iconSize = 2;

    public static int SettingItemView_imageSrc = 3;

    public static int SettingItemView_textColorNormal = 4;

    public static int SettingItemView_textColorPressed = 5;

    public static int SettingItemView_titleText = 6;

    public static int SettingItemView_titleTextSize = 7;

    public static int[] SettingRadioButton = new int[] {
      2130969264,
      2130969273
    };

    public static int SettingRadioButton_drawableHeight = 0;

    public static int SettingRadioButton_drawableWidth = 1;

    public static int[] SideBarView = new int[] {
      2130969548,
      2130970225,
      2130970373,
      2130970374,
      2130970375,
      2130970376,
      2130970377,
      2130970378,
      2130970379
    };

    public static int SideBarView_is_auto_play = 0;

    public static int SideBarView_scroll_time = 1;

    public static int SideBarView_sidebarSelectTextColor = 2;

    public static int SideBarView_sidebarSelectTextSize = 3;

    public static int SideBarView_sidebarUnSelectTextColor = 4;

    public static int SideBarView_sidebarUnSelectTextSize = 5;

    public static int SideBarView_sidebarWordBackground = 6;

    public static int SideBarView_sidebarWordTextColor = 7;

    public static int SideBarView_sidebarWordTextSize = 8;

    public static int[] SmartScrollBar = new int[] {
      2130970396,
      2130970397,
      2130970398,
      2130970399,
      2130970400,
      2130970401,
      2130970402,
      2130970403,
      2130970404,
      2130970405,
      2130970406
    };

    public static int SmartScrollBar_smart_background_corner = 0;

    public static int SmartScrollBar_smart_can_scroll_style = 1;

    public static int SmartScrollBar_smart_cant_scroll_style = 2;

    public static int SmartScrollBar_smart_dismiss_time = 3;

    public static int SmartScrollBar_smart_enable_drag = 4;

    public static int SmartScrollBar_smart_orientation = 5;

    public static int SmartScrollBar_smart_slider_color = 6;

    public static int SmartScrollBar_smart_slider_corner = 7;

    public static int SmartScrollBar_smart_slider_img = 8;

    public static int SmartScrollBar_smart_slider_length = 9;

    public static int SmartScrollBar_smart_slider_style = 10;
  }

  public static final class id {
        public static int iv_child_comment_img = 0x7f0a044b;
        public static int iv_child_icon = 0x7f0a044c;
        public static int iv_comment_img = 0x7f0a0453;
        public static int ll_comment_child_like = 0x7f0a05b8;
        public static int ll_comment_like = 0x7f0a05b9;
        public static int tv_expand = 0x7f0a0b74;
        public static int tv_reply = 0x7f0a0cb4;
        public static int tv_reply_child = 0x7f0a0cb5;
    private id() {}

    public static int Bitmap = 2131361801;

    public static int Circle = 2131361804;

    public static int OriginalText = 2131361814;

    public static int STYLE_BALL_JUMP = 2131361821;

    public static int STYLE_BALL_PULSE = 2131361822;

    public static int StyleDefault = 2131361826;

    public static int StyleOneself = 2131361827;

    public static int StyleUnderLine = 2131361828;

    public static int Text = 2131361831;

    public static int addDeviceWarmmsg = 2131361910;

    public static int addItNow = 2131361911;

    public static int add_img_ll = 2131361912;

    public static int align = 2131361918;

    public static int always_show = 2131361923;

    public static int area_tv = 2131361937;

    public static int auto = 2131361943;

    public static int auto_loading = 2131361947;

    public static int base_content_bg_view = 2131361968;

    public static int base_message_num_text = 2131361972;

    public static int base_message_text = 2131361973;

    public static int bottom = 2131361992;

    public static int bottombar = 2131362002;

    public static int bt_enhanced_diagnosis = 2131362015;

    public static int btn_allow = 2131362036;

    public static int btn_cancel = 2131362040;

    public static int btn_confirm = 2131362043;

    public static int btn_end_time = 2131362047;

    public static int btn_start_date = 2131362079;

    public static int cancel = 2131362115;

    public static int car_info_vin_view_name = 2131362120;

    public static int car_info_vin_view_value = 2131362121;

    public static int cb = 2131362152;

    public static int cb_check = 2131362154;

    public static int cb_select = 2131362158;

    public static int center = 2131362161;

    public static int choose_tab = 2131362182;

    public static int city_listview = 2131362187;

    public static int city_tv = 2131362188;

    public static int cl_ble = 2131362192;

    public static int cl_file = 2131362197;

    public static int cl_location = 2131362200;

    public static int cl_notice = 2131362202;

    public static int cl_root = 2131362204;

    public static int close = 2131362218;

    public static int close_iv = 2131362220;

    public static int confirm_bt = 2131362242;

    public static int constraint = 2131362246;

    public static int create_tag = 2131362275;

    public static int crv = 2131362276;

    public static int ctv_check = 2131362278;

    public static int cv_article = 2131362288;

    public static int cv_post = 2131362290;

    public static int data_stream_bt = 2131362295;

    public static int datetimepicker = 2131362302;

    public static int delete = 2131362309;

    public static int deviceDisconnected = 2131362324;

    public static int deviceDisconnectedWarmmsg = 2131362325;

    public static int deviceNotDetected = 2131362326;

    public static int deviceNotSupported = 2131362327;

    public static int diag_view = 2131362333;

    public static int dismiss_awhile = 2131362354;

    public static int dismiss_gone = 2131362355;

    public static int dismiss_invisible = 2131362356;

    public static int diver_v = 2131362358;

    public static int edit = 2131362401;

    public static int edit_password = 2131362408;

    public static int enhancedDiagnoseDesc = 2131362433;

    public static int enhancedDiagnoseWarnmsg = 2131362434;

    public static int et_input = 2131362457;

    public static int fiv = 2131362607;

    public static int fl = 2131362612;

    public static int fl_home_icon = 2131362620;

    public static int fl_web_container = 2131362626;

    public static int freeze_frame_bt = 2131362640;

    public static int gridview = 2131362664;

    public static int guideline = 2131362683;

    public static int horizontal = 2131362713;

    public static int iconNull = 2131362734;

    public static int img_count_t = 2131362775;

    public static int img_srl = 2131362785;

    public static int info_global = 2131362806;

    public static int item_bt = 2131362820;

    public static int iv = 2131362834;

    public static int iv_account = 2131362854;

    public static int iv_ad = 2131362857;

    public static int iv_add = 2131362858;

    public static int iv_back = 2131362868;

    public static int iv_ble = 2131362879;

    public static int iv_car = 2131362886;

    public static int iv_center = 2131362887;

    public static int iv_clear = 2131362895;

    public static int iv_close = 2131362896;

    public static int iv_close1 = 2131362897;

    public static int iv_del = 2131362912;

    public static int iv_drop_arrow = 2131362930;

    public static int iv_file = 2131362949;

    public static int iv_home_icon = 2131362973;

    public static int iv_icon = 2131362975;

    public static int iv_location = 2131363001;

    public static int iv_notice = 2131363026;

    public static int iv_password_visible = 2131363029;

    public static int iv_tips = 2131363087;

    public static int layout_tag = 2131363163;

    public static int listview = 2131363206;

    public static int ll_container = 2131363264;

    public static int ll_draft = 2131363281;

    public static int ll_loc = 2131363342;

    public static int ll_menu_root = 2131363350;

    public static int ll_oil_price = 2131363365;

    public static int ll_root_view = 2131363399;

    public static int ll_scanner = 2131363402;

    public static int ll_station_state = 2131363416;

    public static int ll_tip = 2131363434;

    public static int loading_layout = 2131363469;

    public static int lv_list = 2131363484;

    public static int menuIcon = 2131363521;

    public static int menuName = 2131363522;

    public static int msg = 2131363605;

    public static int name = 2131363636;

    public static int nbholder = 2131363651;

    public static int np_datetime_day = 2131363687;

    public static int np_datetime_month = 2131363690;

    public static int np_datetime_year = 2131363692;

    public static int o2_sensor_monitor_bt = 2131363699;

    public static int obd_scan_bt = 2131363705;

    public static int ok = 2131363709;

    public static int on_board_monitoring_test_bt = 2131363723;

    public static int pb = 2131363750;

    public static int pdfView = 2131363759;

    public static int progress_bar = 2131363815;

    public static int province_tv = 2131363821;

    public static int rb = 2131363851;

    public static int reconnect = 2131363874;

    public static int reset_bt = 2131363893;

    public static int rl = 2131363917;

    public static int rl_diesel = 2131363954;

    public static int rl_download = 2131363956;

    public static int rl_license_fail = 2131363966;

    public static int rl_midgrade = 2131363971;

    public static int rl_premium = 2131363988;

    public static int rl_regular = 2131363999;

    public static int rl_top = 2131364030;

    public static int rl_top_bg = 2131364031;

    public static int rv = 2131364067;

    public static int rvSon = 2131364078;

    public static int rv_content = 2131364084;

    public static int rv_tools = 2131364143;

    public static int sbholder = 2131364151;

    public static int scrollView = 2131364168;

    public static int selectImg = 2131364205;

    public static int selected_line = 2131364213;

    public static int smog_test_bt = 2131364239;

    public static int sortView = 2131364246;

    public static int state_layout = 2131364305;

    public static int title = 2131364421;

    public static int title_tv = 2131364448;

    public static int top = 2131364459;

    public static int top_alarm = 2131364461;

    public static int tv = 2131364485;

    public static int tv1 = 2131364487;

    public static int tvTips = 2131364508;

    public static int tv_account_message = 2131364518;

    public static int tv_account_title = 2131364520;

    public static int tv_ble_message = 2131364575;

    public static int tv_ble_title = 2131364576;

    public static int tv_bluetooth_success = 2131364578;

    public static int tv_bottom_line = 2131364579;

    public static int tv_bottom_tips = 2131364580;

    public static int tv_buy = 2131364585;

    public static int tv_cancel = 2131364591;

    public static int tv_community_name_count = 2131364622;

    public static int tv_confirm = 2131364628;

    public static int tv_content = 2131364636;

    public static int tv_date = 2131364663;

    public static int tv_diesel_price = 2131364680;

    public static int tv_diesel_tag = 2131364681;

    public static int tv_duration = 2131364702;

    public static int tv_exit = 2131364723;

    public static int tv_file_message = 2131364740;

    public static int tv_file_title = 2131364743;

    public static int tv_fraction = 2131364753;

    public static int tv_home_name = 2131364791;

    public static int tv_info = 2131364814;

    public static int tv_loading_tip = 2131364846;

    public static int tv_location_message = 2131364848;

    public static int tv_location_title = 2131364849;

    public static int tv_menu_item = 2131364877;

    public static int tv_message = 2131364878;

    public static int tv_message_tips = 2131364879;

    public static int tv_midgrade_price = 2131364880;

    public static int tv_midgrade_tag = 2131364881;

    public static int tv_money = 2131364897;

    public static int tv_moon = 2131364900;

    public static int tv_msg = 2131364903;

    public static int tv_name = 2131364914;

    public static int tv_notice = 2131364940;

    public static int tv_notice_message = 2131364941;

    public static int tv_obd_scan_success = 2131364947;

    public static int tv_ok = 2131364958;

    public static int tv_premium_price = 2131364997;

    public static int tv_premium_tag = 2131364998;

    public static int tv_price_one = 2131365005;

    public static int tv_price_two = 2131365008;

    public static int tv_progress = 2131365012;

    public static int tv_regular_price = 2131365036;

    public static int tv_regular_tag = 2131365037;

    public static int tv_retry = 2131365049;

    public static int tv_retry1 = 2131365050;

    public static int tv_second_text = 2131365060;

    public static int tv_station_address = 2131365111;

    public static int tv_station_distance = 2131365112;

    public static int tv_station_name = 2131365114;

    public static int tv_station_state = 2131365115;

    public static int tv_sure = 2131365124;

    public static int tv_time_remaining1 = 2131365160;

    public static int tv_tips = 2131365166;

    public static int tv_tips1 = 2131365167;

    public static int tv_title = 2131365182;

    public static int tv_title1 = 2131365184;

    public static int tv_title_text = 2131365196;

    public static int tv_upgrade = 2131365227;

    public static int tv_upgrade_apk = 2131365228;

    public static int tv_user_name = 2131365236;

    public static int tv_velocity = 2131365252;

    public static int tv_version = 2131365253;

    public static int tv_version_name = 2131365255;

    public static int tv_week = 2131365266;

    public static int unit = 2131365283;

    public static int v_line = 2131365307;

    public static int v_top = 2131365317;

    public static int vehicle_information_bt = 2131365329;

    public static int vertical = 2131365333;

    public static int view_tag = 2131365368;

    public static int visible = 2131365388;

    public static int 倍数缩放 = 2131365435;

    public static int 固定大小 = 2131365436;
  }
}
