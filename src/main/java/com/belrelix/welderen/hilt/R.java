package com.belrelix.welderen.hilt;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099752;

    public static int purple_200 = 2131100935;

    public static int purple_500 = 2131100936;

    public static int purple_700 = 2131100937;

    public static int teal_200 = 2131100963;

    public static int teal_700 = 2131100964;

    public static int white = 2131101088;

    private color() {
    }
  }

  public static final class drawable {
    public static int shape_mission_accomplished_top = 2131233361;

    public static int splash_background2 = 2131233441;

    public static int tab_customer_level = 2131233514;

    public static int tab_home_diag_level = 2131233518;

    public static int tab_home_level = 2131233520;

    public static int tab_mine_level = 2131233521;

    public static int tab_service_level = 2131233523;

    private drawable() {
    }
  }

  public static final class id {
    public static int actionTpmsMenuAllFragment = 2131361877;

    public static int ic_warm = 2131362732;

    public static int iv_back = 2131362868;

    public static int iv_bootstrap = 2131362880;

    public static int iv_bootstrap4 = 2131362881;

    public static int iv_comment = 2131362898;

    public static int iv_customer = 2131362911;

    public static int iv_diag_home = 2131362918;

    public static int iv_follow = 2131362952;

    public static int iv_got_it1 = 2131362957;

    public static int iv_got_it2 = 2131362958;

    public static int iv_got_it3 = 2131362959;

    public static int iv_got_it4 = 2131362960;

    public static int iv_home = 2131362970;

    public static int iv_like = 2131362996;

    public static int iv_like2 = 2131362997;

    public static int iv_mine = 2131363011;

    public static int iv_search = 2131363058;

    public static int iv_server = 2131363068;

    public static int ll = 2131363211;

    public static int ll_bottom = 2131363237;

    public static int main = 2131363488;

    public static int myReportFragment = 2131363635;

    public static int rl_bootstrap1 = 2131363931;

    public static int rl_bootstrap2 = 2131363932;

    public static int rl_bootstrap3 = 2131363933;

    public static int rl_bootstrap4 = 2131363934;

    public static int rl_comment = 2131363942;

    public static int rl_follow = 2131363959;

    public static int rl_like = 2131363967;

    public static int rl_publish = 2131363993;

    public static int rl_server = 2131364011;

    public static int rl_tab_customer = 2131364021;

    public static int rl_tab_diag_home = 2131364022;

    public static int rl_tab_home = 2131364023;

    public static int rl_tab_mine = 2131364024;

    public static int rv_message = 2131364122;

    public static int tpmsMenuAllFragment = 2131364468;

    public static int tpmsMenuAllSelectFragment = 2131364469;

    public static int tv = 2131364485;

    public static int tv_customer = 2131364659;

    public static int tv_diag_home = 2131364675;

    public static int tv_home = 2131364786;

    public static int tv_mine = 2131364884;

    public static int tv_mission_content = 2131364892;

    public static int tv_ok = 2131364958;

    public static int tv_text = 2131365151;

    public static int tv_text2 = 2131365152;

    public static int tv_text2_1 = 2131365153;

    public static int tv_text3 = 2131365154;

    public static int tv_text3_1 = 2131365155;

    public static int tv_text4_1 = 2131365156;

    public static int tv_unread_comment = 2131365220;

    public static int tv_unread_follow = 2131365221;

    public static int tv_unread_like = 2131365222;

    public static int tv_unread_server_number = 2131365224;

    public static int v_line = 2131365307;

    public static int vp = 2131365395;

    private id() {
    }
  }

  public static final class layout {
    public static int dialog_mission_accomplished = 2131558821;

    public static int layout_bootstrap1 = 2131559117;

    public static int layout_df51_main = 2131559156;

    public static int layout_main = 2131559194;

    public static int layout_tab_customer = 2131559257;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int bg_bootstrap3 = 2131755011;

    public static int bg_got_it = 2131755012;

    public static int ic_bootstrap1 = 2131755041;

    public static int ic_bootstrap3_coin = 2131755042;

    public static int ic_bootstrap4 = 2131755043;

    public static int ic_bootstrap_like1 = 2131755044;

    public static int ic_launcher1 = 2131755060;

    public static int ic_launcher1_round = 2131755061;

    public static int ic_like = 2131755063;

    public static int ic_mission_accomplished = 2131755078;

    public static int ic_splash_scene = 2131755087;

    public static int notification_icon = 2131755124;

    private mipmap() {
    }
  }

  public static final class navigation {
    public static int setting = 2131820544;

    public static int tpms = 2131820545;

    private navigation() {
    }
  }

  public static final class string {
    public static int app_name = 2132018235;

    public static int basic_if_connect_message = 2132018465;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132019084;

    public static int com_google_firebase_crashlytics_version_control_info = 2132019085;

    public static int default_web_client_id = 2132019433;

    public static int diag_connect_dpu_device_with_serialport_tip_message = 2132019707;

    public static int diag_connect_dpu_device_with_usb_tip_message = 2132019708;

    public static int diag_connect_dpu_device_with_wifi_tip_message = 2132019709;

    public static int diag_connector_reset_fail_process_tips = 2132019715;

    public static int diag_connector_reset_processing_tips = 2132019716;

    public static int diag_diagnoseservice_error_box = 2132019741;

    public static int diag_download_upgrade_reset_connector_fail = 2132019762;

    public static int diag_downloadbin_upgrade_hit = 2132019765;

    public static int diag_firmware_update = 2132019838;

    public static int diag_select_current_vci = 2132020000;

    public static int diag_text_by_company = 2132020048;

    public static int diag_text_dpu_link_manager = 2132020050;

    public static int diag_text_link_mode_wifi_bluetooth_select_tips = 2132020053;

    public static int gcm_defaultSenderId = 2132020951;

    public static int google_api_key = 2132020987;

    public static int google_app_id = 2132020988;

    public static int google_crash_reporting_api_key = 2132020989;

    public static int google_storage_bucket = 2132020991;

    public static int project_id = 2132024507;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_DollerFix = 2132083556;

    public static int Theme_DollerFix_Starting = 2132083557;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2132213761;

    public static int data_extraction_rules = 2132213762;

    public static int file_paths = 2132213767;

    private xml() {
    }
  }
}
