package com.bytedance.scene.navigation;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int alpha = 2130968635;

    public static int font = 2130969438;

    public static int fontProviderAuthority = 2130969440;

    public static int fontProviderCerts = 2130969441;

    public static int fontProviderFetchStrategy = 2130969443;

    public static int fontProviderFetchTimeout = 2130969444;

    public static int fontProviderPackage = 2130969445;

    public static int fontProviderQuery = 2130969446;

    public static int fontProviderSystemFontFamily = 2130969447;

    public static int fontStyle = 2130969448;

    public static int fontVariationSettings = 2130969449;

    public static int fontWeight = 2130969450;

    public static int name = 2130969924;

    public static int tag = 2130970573;

    public static int ttcIndex = 2130970734;

    private attr() {}
  }

  public static final class color {
    public static int androidx_core_ripple_material_light = 2131099689;

    public static int androidx_core_secondary_text_default_material_light = 2131099690;

    public static int notification_action_color_filter = 2131100837;

    public static int notification_icon_bg_color = 2131100838;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165344;

    public static int compat_button_inset_vertical_material = 2131165345;

    public static int compat_button_padding_horizontal_material = 2131165346;

    public static int compat_button_padding_vertical_material = 2131165347;

    public static int compat_control_corner_material = 2131165348;

    public static int compat_notification_large_icon_max_height = 2131165349;

    public static int compat_notification_large_icon_max_width = 2131165350;

    public static int notification_action_icon_size = 2131166516;

    public static int notification_action_text_size = 2131166517;

    public static int notification_big_circle_margin = 2131166518;

    public static int notification_content_margin_start = 2131166519;

    public static int notification_large_icon_height = 2131166520;

    public static int notification_large_icon_width = 2131166521;

    public static int notification_main_column_padding_top = 2131166522;

    public static int notification_media_narrow_margin = 2131166523;

    public static int notification_right_icon_size = 2131166524;

    public static int notification_right_side_padding_top = 2131166525;

    public static int notification_small_icon_background_padding = 2131166526;

    public static int notification_small_icon_size_as_large = 2131166527;

    public static int notification_subtext_size = 2131166528;

    public static int notification_top_pad = 2131166529;

    public static int notification_top_pad_large_text = 2131166530;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131232796;

    public static int notification_bg = 2131232797;

    public static int notification_bg_low = 2131232798;

    public static int notification_bg_low_normal = 2131232799;

    public static int notification_bg_low_pressed = 2131232800;

    public static int notification_bg_normal = 2131232801;

    public static int notification_bg_normal_pressed = 2131232802;

    public static int notification_icon_background = 2131232803;

    public static int notification_template_icon_bg = 2131232805;

    public static int notification_template_icon_low_bg = 2131232806;

    public static int notification_tile_bg = 2131232807;

    public static int notify_panel_notification_icon_bg = 2131232808;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 2131361838;

    public static int accessibility_custom_action_0 = 2131361839;

    public static int accessibility_custom_action_1 = 2131361840;

    public static int accessibility_custom_action_10 = 2131361841;

    public static int accessibility_custom_action_11 = 2131361842;

    public static int accessibility_custom_action_12 = 2131361843;

    public static int accessibility_custom_action_13 = 2131361844;

    public static int accessibility_custom_action_14 = 2131361845;

    public static int accessibility_custom_action_15 = 2131361846;

    public static int accessibility_custom_action_16 = 2131361847;

    public static int accessibility_custom_action_17 = 2131361848;

    public static int accessibility_custom_action_18 = 2131361849;

    public static int accessibility_custom_action_19 = 2131361850;

    public static int accessibility_custom_action_2 = 2131361851;

    public static int accessibility_custom_action_20 = 2131361852;

    public static int accessibility_custom_action_21 = 2131361853;

    public static int accessibility_custom_action_22 = 2131361854;

    public static int accessibility_custom_action_23 = 2131361855;

    public static int accessibility_custom_action_24 = 2131361856;

    public static int accessibility_custom_action_25 = 2131361857;

    public static int accessibility_custom_action_26 = 2131361858;

    public static int accessibility_custom_action_27 = 2131361859;

    public static int accessibility_custom_action_28 = 2131361860;

    public static int accessibility_custom_action_29 = 2131361861;

    public static int accessibility_custom_action_3 = 2131361862;

    public static int accessibility_custom_action_30 = 2131361863;

    public static int accessibility_custom_action_31 = 2131361864;

    public static int accessibility_custom_action_4 = 2131361865;

    public static int accessibility_custom_action_5 = 2131361866;

    public static int accessibility_custom_action_6 = 2131361867;

    public static int accessibility_custom_action_7 = 2131361868;

    public static int accessibility_custom_action_8 = 2131361869;

    public static int accessibility_custom_action_9 = 2131361870;

    public static int action_container = 2131361887;

    public static int action_divider = 2131361889;

    public static int action_image = 2131361890;

    public static int action_text = 2131361896;

    public static int actions = 2131361897;

    public static int async = 2131361940;

    public static int blocking = 2131361980;

    public static int bytedance_scene_view_scene_tag = 2131362109;

    public static int chronometer = 2131362183;

    public static int dialog_button = 2131362337;

    public static int forever = 2131362635;

    public static int icon = 2131362733;

    public static int icon_group = 2131362736;

    public static int info = 2131362804;

    public static int italic = 2131362815;

    public static int line1 = 2131363182;

    public static int line3 = 2131363184;

    public static int navigation_scene_animation_view = 2131363649;

    public static int navigation_scene_content = 2131363650;

    public static int normal = 2131363670;

    public static int notification_background = 2131363678;

    public static int notification_main_column = 2131363679;

    public static int notification_main_column_container = 2131363680;

    public static int right_icon = 2131363905;

    public static int right_side = 2131363906;

    public static int tag_accessibility_actions = 2131364352;

    public static int tag_accessibility_clickable_spans = 2131364353;

    public static int tag_accessibility_heading = 2131364354;

    public static int tag_accessibility_pane_title = 2131364355;

    public static int tag_on_apply_window_listener = 2131364357;

    public static int tag_on_receive_content_listener = 2131364358;

    public static int tag_on_receive_content_mime_types = 2131364359;

    public static int tag_screen_reader_focusable = 2131364360;

    public static int tag_state_description = 2131364361;

    public static int tag_transition_group = 2131364363;

    public static int tag_unhandled_key_event_manager = 2131364364;

    public static int tag_unhandled_key_listeners = 2131364365;

    public static int tag_window_insets_animation_callback = 2131364366;

    public static int text = 2131364369;

    public static int text2 = 2131364370;

    public static int time = 2131364415;

    public static int title = 2131364421;

    public static int view_tree_lifecycle_owner = 2131365373;

    public static int view_tree_saved_state_registry_owner = 2131365375;

    public static int view_tree_view_model_store_owner = 2131365376;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131427464;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 2131558559;

    public static int notification_action = 2131559374;

    public static int notification_action_tombstone = 2131559375;

    public static int notification_template_custom_big = 2131559382;

    public static int notification_template_icon_group = 2131559383;

    public static int notification_template_part_chronometer = 2131559387;

    public static int notification_template_part_time = 2131559388;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2132025300;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2132083319;

    public static int TextAppearance_Compat_Notification_Info = 2132083320;

    public static int TextAppearance_Compat_Notification_Line2 = 2132083322;

    public static int TextAppearance_Compat_Notification_Time = 2132083325;

    public static int TextAppearance_Compat_Notification_Title = 2132083327;

    public static int Widget_Compat_NotificationActionContainer = 2132083838;

    public static int Widget_Compat_NotificationActionText = 2132083839;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int ScenePlaceHolderView_name = 0;

    public static int ScenePlaceHolderView_tag = 1;

    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968635, 2130969583};
    public static int[] FontFamily = {2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447};
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969438, 2130969448, 2130969449, 2130969450, 2130970734};
    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] GradientColorItem = {16843173, 16844052};
    public static int[] ScenePlaceHolderView = {2130969924, 2130970573};

    private styleable() {}
  }
}
