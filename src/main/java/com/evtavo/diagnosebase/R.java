package com.evtavo.diagnosebase;

public final class R {
  private R() {}

  public static final class attr {
    public static int diagnoseDialogBackground = 2130969200;

    public static int diagnoseDialogButtonBackground = 2130969201;

    public static int diagnoseDialogButtonStyle = 2130969202;

    public static int diagnoseDialogTitleBackground = 2130969203;

    public static int dialogBottomButtonContainerStyle = 2130969204;

    public static int dialogStyleButtonGrey = 2130969222;

    public static int dialogStyleMessageText = 2130969223;

    public static int dialogStyleTitleText = 2130969224;

    public static int negative_button_style = 2130969933;

    public static int positive_button_style = 2130970075;

    public static int setting_common_button_margin_bottom = 2130970249;

    private attr() {}
  }

  public static final class color {
    public static int black = 2131099752;

    public static int carver = 2131099782;

    public static int color_FF000000 = 2131099878;

    public static int color_FF666666 = 2131099898;

    public static int color_FFFFFFFF = 2131099950;

    public static int diver_line = 2131100162;

    public static int edit_color_hint = 2131100163;

    public static int french_gray = 2131100176;

    public static int gray = 2131100177;

    public static int grayb0 = 2131100179;

    public static int grey_white = 2131100181;

    public static int light_gray = 2131100187;

    public static int liver = 2131100192;

    public static int oragne_red = 2131100840;

    public static int red = 2131100938;

    public static int silvery_gray = 2131100950;

    public static int translucent_bg = 2131101048;

    public static int transparent = 2131101049;

    public static int txt_black = 2131101051;

    public static int white = 2131101088;

    public static int yellow = 2131101093;

    private color() {}
  }

  public static final class dimen {
    public static int dialog_width_scale = 2131165453;

    private dimen() {}
  }

  public static final class drawable {
    public static int baseres_btn_cancel_disable = 2131230881;

    public static int baseres_btn_cancel_normal = 2131230882;

    public static int baseres_btn_cancel_press = 2131230883;

    public static int baseres_btn_sure_disable = 2131230884;

    public static int baseres_btn_sure_normal = 2131230885;

    public static int baseres_btn_sure_press = 2131230886;

    public static int baseres_selector_btn_cancel = 2131230922;

    public static int baseres_selector_btn_sure = 2131230923;

    public static int diag_check_select = 2131231395;

    public static int diag_dialog_bg = 2131231404;

    public static int dialog_btn_print_normal = 2131231564;

    public static int dialog_btn_print_pressed = 2131231565;

    public static int dialog_btn_translate_norma = 2131231566;

    public static int dialog_btn_translate_pressed = 2131231567;

    public static int dialog_edit_background = 2131231568;

    public static int notic_diagservice_icon_tran = 2131232795;

    public static int selector_dialog_btn_print = 2131233161;

    public static int selector_dialog_btn_translate = 2131233162;

    public static int shape_cir_bg = 2131233237;

    private drawable() {}
  }

  public static final class id {
    public static int btn_print = 2131362064;

    public static int content = 2131362250;

    public static int end_diagnose_btn = 2131362429;

    public static int fl_content = 2131362616;

    public static int iv_translate = 2131363097;

    public static int ll_btn_group = 2131363241;

    public static int ll_webview = 2131363456;

    public static int message = 2131363529;

    public static int negativeButton = 2131363653;

    public static int neutralButton = 2131363655;

    public static int positiveButton = 2131363802;

    public static int sv_content = 2131364336;

    public static int title = 2131364421;

    public static int webView = 2131365405;

    private id() {}
  }

  public static final class integer {
    public static int datastream_page_num = 2131427359;

    public static int dialog_message_maxline = 2131427371;

    private integer() {}
  }

  public static final class layout {
    public static int diag_dialog_diagnose = 2131558580;

    public static int diag_dialog_diagnose_with_webview = 2131558581;

    public static int diag_dialog_loading = 2131558586;

    public static int diag_dialog_loading_home = 2131558587;

    private layout() {}
  }

  public static final class string {
    public static int diag_redownload_software_hint = 2132019966;

    public static int diagnose_service_text = 2132020192;

    public static int dialog_log_file_not_found = 2132020227;

    public static int dialog_log_file_size_overflow = 2132020228;

    public static int dialog_log_io_exception = 2132020229;

    public static int dialog_no_picture = 2132020231;

    public static int dialog_wait_content = 2132020249;

    public static int dialog_wait_title = 2132020250;

    public static int double_forced_exit_load = 2132020285;

    public static int exit_hint = 2132020560;

    public static int exit_wait_content = 2132020563;

    public static int feedback = 2132020822;

    public static int menu = 2132021700;

    public static int no = 2132022449;

    public static int pic_not_exist = 2132024319;

    public static int retry = 2132024931;

    public static int service = 2132025094;

    public static int service_status = 2132025104;

    public static int tv_paired = 2132025798;

    public static int tv_unconnect = 2132025806;

    public static int tv_unpair = 2132025807;

    public static int yes = 2132026217;

    private string() {}
  }

  public static final class style {
    public static int CenterDialogStyle = 2132083004;

    public static int CommonCheckBoxStyle = 2132083008;

    public static int DiagnoseMessageDialogTheme = 2132083015;

    public static int DiagnoseNegativeButtonStyle = 2132083016;

    public static int DiagnosePopupMessageTextStyle = 2132083017;

    public static int DiagnosePopupTextSubtitleStyle = 2132083018;

    public static int DiagnosePopupTextTitleStyle = 2132083019;

    public static int DiagnosePositiveButtonStyle = 2132083020;

    public static int DialogBottomButtonContainerStyle = 2132083021;

    public static int DialogStyleMessageText = 2132083025;

    public static int DialogStyleTitleText = 2132083026;

    public static int DialogStyle_Button_grey = 2132083028;

    public static int RightDialogStyle = 2132083167;

    private style() {}
  }
}
