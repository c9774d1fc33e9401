package com.belrelix.welderen.specialfunction;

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

  public static final class id {
    public static int bottom_ll = 2131361998;

    public static int button_space_v = 2131362107;

    public static int cancel_t = 2131362118;

    public static int check_img = 2131362174;

    public static int clear_img = 2131362212;

    public static int close_img = 2131362219;

    public static int data_list_v = 2131362294;

    public static int et = 2131362440;

    public static int first_t = 2131362600;

    public static int function_list_v = 2131362646;

    public static int icon_img = 2131362737;

    public static int item_ll = 2131362823;

    public static int item_rl = 2131362824;

    public static int line_item_diver_v = 2131363187;

    public static int linkage_scroll_view = 2131363198;

    public static int msg_t = 2131363607;

    public static int ok_t = 2131363710;

    public static int rv = 2131364067;

    public static int second_t = 2131364200;

    public static int sub_item_diver_v = 2131364324;

    public static int sub_item_rl = 2131364325;

    public static int text_t = 2131364400;

    public static int title_t = 2131364445;

    public static int unit_t = 2131365284;

    public static int value_t = 2131365324;

    private id() {
    }
  }

  public static final class layout {
    public static int diaglog_action_test_more_button = 2131558772;

    public static int diaglog_input = 2131558773;

    public static int diaglog_menu = 2131558775;

    public static int diaglog_message = 2131558776;

    public static int diaglog_version_info = 2131558777;

    public static int dialog_item_input = 2131558813;

    public static int dialog_item_menu = 2131558814;

    public static int item_action_test_button_pop_list = 2131558919;

    public static int item_action_test_data_data = 2131558920;

    public static int item_action_test_data_state = 2131558921;

    public static int item_action_test_menu = 2131558922;

    public static int item_brand_menu = 2131558930;

    public static int item_function_menu = 2131558987;

    public static int item_vehicle_info_menu = 2131559097;

    public static int item_version_info_child_list = 2131559101;

    public static int item_version_info_parent_list = 2131559102;

    public static int scene_action_test_data = 2131559451;

    public static int scene_action_test_menu = 2131559452;

    public static int scene_brand_select = 2131559456;

    public static int scene_function_select = 2131559466;

    public static int scene_vehicle_info_list = 2131559479;

    private layout() {
    }
  }

  public static final class string {
    public static int area = 2132018349;

    public static int ask_sure_to_set_current_status = 2132018360;

    public static int category = 2132018901;

    public static int communicate_close = 2132019163;

    public static int communicate_close_due_to = 2132019164;

    public static int connection_disconnected = 2132019247;

    public static int current_function_already_started = 2132019349;

    public static int current_status = 2132019353;

    public static int current_status_error = 2132019354;

    public static int data_exception = 2132019392;

    public static int date_text = 2132019409;

    public static int function_introduction = 2132020946;

    public static int function_name_text = 2132020947;

    public static int important_reminder = 2132021227;

    public static int input_special_mode_history_remark_tip = 2132021278;

    public static int internet_error = 2132021301;

    public static int key_matching = 2132021358;

    public static int key_type = 2132021366;

    public static int make_chevrolet = 2132021495;

    public static int make_gmc = 2132021496;

    public static int mechanical_key = 2132021683;

    public static int model_canyon = 2132022176;

    public static int model_colorado = 2132022177;

    public static int model_sierra = 2132022179;

    public static int model_sierra_1500 = 2132022180;

    public static int model_sierra_1500_limited = 2132022181;

    public static int model_sierra_2500_hd = 2132022182;

    public static int model_sierra_3500_hd = 2132022183;

    public static int model_silverado_1500 = 2132022184;

    public static int model_silverado_1500_ld = 2132022185;

    public static int model_silverado_2500 = 2132022186;

    public static int model_silverado_2500_ld = 2132022187;

    public static int model_silverado_3500 = 2132022188;

    public static int model_silverado_3500_ld = 2132022189;

    public static int network_is_unavailable = 2132022415;

    public static int network_is_unavailable_please_check_the_network = 2132022416;

    public static int no_corresponding_area_found = 2132022458;

    public static int no_corresponding_manufacturer_found = 2132022459;

    public static int no_corresponding_vehicle_key_type_found = 2132022460;

    public static int no_corresponding_vehicle_model_found = 2132022461;

    public static int no_corresponding_year_found = 2132022462;

    public static int no_historical_data_available = 2132022481;

    public static int no_storage_permission = 2132022503;

    public static int no_support_features = 2132022507;

    public static int please_enter_the_correct_vin = 2132024398;

    public static int please_input_remark = 2132024406;

    public static int please_input_remark_for_save_history_data = 2132024407;

    public static int please_select_area = 2132024421;

    public static int please_select_history_data = 2132024424;

    public static int please_select_key_type = 2132024425;

    public static int please_select_time = 2132024427;

    public static int protocol_error = 2132024510;

    public static int query_history_data_from_local_failed = 2132024638;

    public static int query_history_data_from_server_failed = 2132024639;

    public static int received_abnormal_data_from_the_server = 2132024680;

    public static int remark = 2132024752;

    public static int remark_text = 2132024753;

    public static int request_parameter_error = 2132024888;

    public static int restore_data = 2132024925;

    public static int save_data = 2132024967;

    public static int save_data_to_local_error = 2132024968;

    public static int saved_failed = 2132024981;

    public static int saved_history_data_to_local_failed = 2132024982;

    public static int saved_history_data_to_server_failed = 2132024983;

    public static int saved_successfully = 2132024984;

    public static int select = 2132025020;

    public static int server_error = 2132025090;

    public static int server_error_response = 2132025091;

    public static int server_exception = 2132025092;

    public static int server_exception_please_try_again_later = 2132025093;

    public static int simple_service = 2132025190;

    public static int smart_key = 2132025197;

    public static int socket_reconnect = 2132025215;

    public static int special_mode = 2132025243;

    public static int special_mode_account_not_in_use_tip = 2132025244;

    public static int special_mode_server_unavailable = 2132025245;

    public static int storing_vehicle_data_does_not_exist = 2132025321;

    public static int unable_to_connect_to_server = 2132025839;

    public static int unknown_error = 2132025856;

    public static int vehicle_information_selection = 2132026033;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_DollerFix = 2132083556;

    private style() {
    }
  }
}
