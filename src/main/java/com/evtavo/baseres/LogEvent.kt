/*
 * Holds string keys for logged events as compile-time constants, sorted into blocks by screen or
 * feature under short header comments. There are no methods, no mutable state and no required call
 * order; other code reads the keys by name. Because each key is a const val, Kotlin copies its
 * text into every caller at compile time, so a changed value only takes effect in code that is
 * recompiled. Most values are the constant name in lowercase, but a few differ in case or
 * punctuation; comments mark those.
 */
package com.evtavo.baseres

/**
 * As a Kotlin object holding only const vals, it needs no instance or setup before use, and a
 * reference such as LogEvent.LOGIN_SUCCESS compiles to the literal string itself rather than a
 * field read.
 */
object LogEvent {
    /**登陆*/
    const val LOGIN_VIEW = "login_view"
    /**
     * The usual rule is value equals name in lowercase: LOGIN_SUCCESS becomes "login_success".
     * Keeping that rule when adding keys lets a reader find the constant from a logged string.
     */
    const val LOGIN_SUCCESS = "login_success"
    const val LOGIN_FAIL = "login_fail"
    const val LOGIN_BUTTON_CLICK = "login_button_click"
    const val LOGIN_BACK_BUTTON_CLICK = "login_back_button_click"

    /**注册*/
    const val REGISTER_SUCCESS = "register_success"
    const val REGISTER_FAIL = "register_fail"
    const val REGISTER_BUTTON_CLICK = "register_button_click"
    const val REGISTER_BACK_BUTTON_CLICK = "register_back_button_click"

    /**验证码*/
    const val VERIFICATION_CODE_BUTTON_CLICK = "Verification_code_button_click"
    /**
     * This value and the one above begin with a capital V, unlike the constant names. Exact string
     * comparison treats "Verification_code_resend_click" and "verification_code_resend_click" as
     * different keys, so the case must stay as written.
     */
    const val VERIFICATION_CODE_RESEND_CLICK = "Verification_code_resend_click"

    /**用户登入*/
    const val DAILY_ACTIVE_USER = "daily_active_user"
    const val WEEK_ACTIVE_USER = "week_active_user"
    const val MONTH_ACTIVE_USER = "month_active_user"
    /**
     * REGISTER_USER_RATIO sits under the login-user header, not the register block above, although
     * its name starts with REGISTER.
     */
    const val REGISTER_USER_RATIO = "register_user_ratio"

    /**车辆*/
    const val VEHICLE_TYPE_COUNT = "vehicle_type_count"
    const val VEHICLE_TYPE_STRING = "vehicle_type_string"
    const val VEHICLE_DETAIL_STRING = "vehicle_detail_string"
    const val VEHICLE_ADD_CLICK = "vehicle_add_click"
    const val VEHICLE_DELETE_CLICK = "vehicle_delete_click"
    const val VEHICLE_EDIT_CLICK = "vehicle_edit_click"
    /**
     * VEHICLE_SWITCH_CLICK and HOME_VEHICLE_SWITCH_CLICK further down are separate strings. The
     * home_ prefix keeps them apart, so choosing the wrong constant logs under the other key.
     */
    const val VEHICLE_SWITCH_CLICK = "vehicle_switch_click"
    const val VEHICLE_GUIDE_CLICK = "vehicle_guide_click"

    /**设备*/
    const val DEVICE_NUMBER_COUNT = "device_number_count"
    const val DEVICE_ADD_CLICK = "device_add_click"
    const val DEVICE_DELETE_CLICK = "device_delete_click"
    const val DEVICE_CHANGE_CLICK = "device_change_click"
    const val DEVICE_NO_DEVICE_VIEW = "device_no_device_view"
    const val DEVICE_CONNECT_NOW_CLICK = "device_connect_now_click"
    const val DEVICE_CONNECT_GUIDE_CLICK = "device_connect_guide_click"

    /**OBD扫描*/
    const val OBDSCAN_SCAN_LIST_VIEW = "obdscan_scan_list_view"
    const val OBDSCAN_SCAN_DETAIL_VIEW = "obdscan_scan_detail_view"
    const val OBDSCAN_SCAN_FAIL_VIEW = "obdscan_scan_fail_view"
    const val OBDSCAN_REPORT_CLICK = "obdscan_report_click"
    const val OBDSCAN_DETECT_NOW_CLICK = "obdscan_detect_now_click"
    const val OBDSCAN_FINISH_RESCAN_CLICK = "obdscan_finish_rescan_click"
    const val OBDSCAN_RESCAN_CLICK = "obdscan_rescan_click"
    const val OBDSCAN_RECONNECT_CLICK = "obdscan_reconnect_click"
    const val OBDSCAN_CLEAR_FAIL_VIEW = "obdscan_clear_fail_view"
    const val OBDSCAN_CLEAR_CODE_CLICK = "obdscan_clear_code_click"
    const val OBDSCAN_MORE_INFORMATION_CLICK = "obdscan_more_information_click"
    const val OBDSCAN_FEEDBACK_CLICK = "obdscan_feedback_click"
    /**
     * The value has a capital T in "Type", where the constant name is all caps. Only a byte-exact
     * copy of "obdscan_Type_prompt_click" matches this key.
     */
    const val OBDSCAN_TYPE_PROMPT_CLICK = "obdscan_Type_prompt_click"
    /**
     * PROTOCOL_PROMPT breaks the block's pattern: it has no OBDSCAN prefix and no click or view
     * suffix. Its value also starts with a capital P, "Protocol_prompt".
     */
    const val PROTOCOL_PROMPT = "Protocol_prompt"

    /**智能诊断*/
    const val ED_QUICK_DIAG_CLICK = "ed_quick_diag_click"
    const val ED_FAIL_VIEW = "ed_fail_view"
    const val ED_SYSTEM_SCAN_CLICK = "ed_system_scan_click"
    const val ED_CLEAR_CODE_CLICK = "ed_clear_code_click"
    const val ED_RESCAN_CLICK = "ed_rescan_click"
    const val ED_REPORT_CLICK = "ed_report_click"
    const val ED_CODE_DETAIL_VIEW = "ed_code_detail_view"
    const val ED_MORE_INFOMATION_CLICK = "ed_more_infomation_click"
    const val ED_SYSTEM_SELECTION_CLICK = "ed_system_selection_click"
    const val ED_SYSTEM_SCAN_REPORT_CLICK = "ed_system_scan_report_click"
    const val ED_GUIDE_CLICK = "ed_guide_click"
    const val ED_SYSTEM_SCAN_DIAG_CLICK = "ed_system_scan_diag_click"
    const val ED_QUICK_DIAGNOSIS_FEEDBACK_CLICK = "ed_quick_diagnosis_feedback_click"
    const val ED_SYSTEM_SELECT_DIAG_CLICK = "ed_system_select_diag_click"
    const val ED_SYSTEM_SCAN_DATASTREAM_CLICK = "ed_system_scan_datastream_click"
    const val ED_SYSTEM_SCAN_FREEZE_CLICK = "ed_system_scan_freeze_click"
    const val ED_SYSTEM_SCAN_VERSION_CLICK = "ed_system_scan_version_click"
    const val ED_SYSTEM_SELECT_DATA_STREAM_CLICK = "ed_system_select_data_stream_click"
    const val ED_SYSTEM_SELECT_VERSION_CLICK = "ed_system_select_version_click"
    /**
     * The value has a space between "unit" and "switching" where the constant name has an
     * underscore. It is the only value in the object that contains a space. Code comparing or
     * splitting keys must treat that character exactly as written.
     */
    const val ED_UNIT_SWITCHING_CLICK = "ed_unit switching_click"

    /**检测结果*/
    const val HOME_VIN_FAIL_VIEW = "home_vin_fail_view"
    /**
     * Both VIN keys use the home_ prefix, although they sit under the detection-result header and
     * not in the HOME block further down.
     */
    const val HOME_VIN_SUCCESS_VIEW = "home_vin_success_view"

    /**重置*/
    const val RESET_FAIL_VIEW = "reset_fail_view"
    const val RESET_SUCCESS_VIEW = "reset_success_view"

    /**数据流*/
    const val DATASTREAM_LIST_VIEW = "datastream_list_view"
    const val DATASTREAM_SELECT_CLICK = "datastream_select_click"
    const val DATASTREAM_GRAPHIC_VIEW = "datastream_graphic_view"
    const val DATASTREAM_COMBINED_CLICK = "datastream_combined_click"
    const val DATASTREAM_REPORT_CLICK = "datastream_report_click"
    const val DATASTREAM_FEEDBACK_CLICK = "datastream_feedback_click"

    /**仪表盘*/
    const val DASHBOARD_ADD_DASHBOARD_CLICK = "dashboard_add_dashboard_click"
    /**
     * This differs from DASHBOARD_ADD_DASHBOARD_CLICK above only by "_home" before "_click". That
     * one segment is all that separates the two keys.
     */
    const val DASHBOARD_ADD_DASHBOARD_HOME_CLICK = "dashboard_add_dashboard_home_click"
    const val DASHBOARD_EDIT_CLICK = "dashboard_edit_click"
    const val DASHBOARD_DELETE_CLICK = "dashboard_delete_click"
    const val DASHBOARD_DELETE_MAIN_HOME_CLICK = "dashboard_delete_main_home_click"
    const val DASHBOARD_ADD_PAGE_CLICK = "dashboard_add_page_click"
    const val DASHBOARD_HUD_CLICK = "dashboard_hud_click"
    const val DASHBOARD_FULLSCREEN_CLICK = "dashboard_fullscreen_click"

    /**成功率*/
    const val RESET_SUCCESS_RATE_VIEW = "reset_success_rate_view"
    /**
     * REGISTER_SUCCESS_RATE and HOME_VIN_SUCCESS_RATE end in _rate, while RESET_SUCCESS_RATE_VIEW
     * above adds _view. The three rate keys therefore can't be built from one shared suffix.
     */
    const val REGISTER_SUCCESS_RATE = "register_success_rate"
    const val HOME_VIN_SUCCESS_RATE = "home_vin_success_rate"

    /**smog平台*/
    const val SMOG_PAGE_VIEW = "smog_page_view"
    const val SMOG_RESCAN_CLICK = "smog_rescan_click"
    const val SMOG_REPORT_CLICK = "smog_report_click"
    const val SMOG_SMOG_SUCCESS_CLICK = "smog_smog_success_click"
    const val SMOG_SMOG_FAIL_CLICK = "smog_smog_fail_click"
    const val SMOG_FEEDBACK_CLICK = "smog_feedback_click"
    const val SMOG_FUNCTION_FAIL_VIEW = "smog_function_fail_view"

    /**freeze平台*/
    const val FREEZE_PAGE_VIEW = "freeze_page_view"
    /**
     * The freeze, O2, OBMT and vehicle-information blocks each have the same five suffixes:
     * page_view, rescan_click, report_click, feedback_click and function_fail_view. Smog has those
     * five plus its own success and fail clicks. A new block of this kind can follow that set.
     */
    const val FREEZE_RESCAN_CLICK = "freeze_rescan_click"
    const val FREEZE_REPORT_CLICK = "freeze_report_click"
    const val FREEZE_FEEDBACK_CLICK = "freeze_feedback_click"
    const val FREEZE_FUNCTION_FAIL_VIEW = "freeze_function_fail_view"

    /**EVAPTESTING平台*/
    const val EVAP_TESTING_CLICK = "evap_testing_click"
    /**
     * The EVAP block has no page_view, rescan or report keys, unlike the platform blocks around
     * it. It instead has two separate feedback keys, one for function failure and one for test
     * failure.
     */
    const val EVAP_FUNCTION_FAIL_VIEW = "evap_function_fail_view"
    /**
     * EVAP_OBDSCAN_CLICK, HOME_OBDSCAN_CLICK and SERVICE_OBDSCAN_CLICK are three distinct strings.
     * Each prefix keeps the counts for one screen apart from the others.
     */
    const val EVAP_OBDSCAN_CLICK = "evap_obdscan_click"
    const val EVAP_FUNCTION_FAIL_FEEDBACK_CLICK = "evap_function_fail_feedback_click"
    const val EVAP_TEST_FAIL_FEEDBACK_CLICK = "evap_test_fail_feedback_click"

    /**O2平台*/
    const val O2_PAGE_VIEW = "o2_page_view"
    const val O2_RESCAN_CLICK = "o2_rescan_click"
    const val O2_REPORT_CLICK = "o2_report_click"
    const val O2_FEEDBACK_CLICK = "o2_feedback_click"
    const val O2_FUNCTION_FAIL_VIEW = "o2_function_fail_view"

    /**OBMT平台*/
    const val OBMT_PAGE_VIEW = "obmt_page_view"
    const val OBMT_RESCAN_CLICK = "obmt_rescan_click"
    const val OBMT_REPORT_CLICK = "obmt_report_click"
    const val OBMT_FEEDBACK_CLICK = "obmt_feedback_click"
    const val OBMT_FUNCTION_FAIL_VIEW = "obmt_function_fail_view"

    /**车辆信息平台*/
    const val VEHICLE_INFORMATION_PAGE_VIEW = "vehicle_information_page_view"
    const val VEHICLE_INFORMATION_RESCAN_CLICK = "vehicle_information_rescan_click"
    const val VEHICLE_INFORMATION_REPORT_CLICK = "vehicle_information_report_click"
    const val VEHICLE_INFORMATION_FEEDBACK_CLICK = "vehicle_information_feedback_click"
    const val VEHICLE_INFORMATION_FUNCTION_FAIL_VIEW = "vehicle_information_function_fail_view"

    /**app打开与使用次数*/
    const val APP_RUN = "app_run"

    /**HOME界面功能*/
    const val HOME_VEHICLE_CLICK = "home_vehicle_click"
    /**
     * Every HOME constant here has a value starting with "home_" followed by the rest of the name
     * in lowercase. For example, HOME_FLASH_LIGHT_CLICK becomes "home_flash_light_click".
     */
    const val HOME_VEHICLE_SWITCH_CLICK = "home_vehicle_switch_click"
    const val HOME_VEHICLE_EDIT_CLICK = "home_vehicle_edit_click"
    const val HOME_ADD_DEVICE_CLICK = "home_add_device_click"
    const val HOME_FULL_MODEL_CLICK = "home_full_model_click"
    const val HOME_FLASH_LIGHT_CLICK = "home_flash_light_click"
    const val HOME_SERVICE_CLICK = "home_service_click"
    const val HOME_DIAG_CLICK = "home_diag_click"
    const val HOME_DATASTREAM_CLICK = "home_datastream_click"
    const val HOME_DASHBOARD_CLICK = "home_dashboard_click"
    const val HOME_GPT_CLICK = "home_gpt_click"
    const val HOME_MY_CLICK = "home_my_click"
    const val HOME_OBDSCAN_CLICK = "home_obdscan_click"

    /**提示事项*/
    const val HOME_TIPS_ADDVEHICLE_VIEW = "home_tips_addvehicle_view"
    const val HOME_TIPS_ADD_DEVICE_VIEW = "home_tips_add_device_view"

    /**购买使用*/
    const val HOME_BUY_ECHO_VIEW = "home_buy_echo_view"
    const val HOME_DOWNLOAD_SOFTWARE_VIEW = "home_download_software_view"

    /**我的界面*/
    const val MY_USER_CLICK = "my_user_click"
    const val MY_USERNAME_CHANGE_CLICK = "my_username_change_click"
    const val MY_PASSWORD_CHANGE_CLICK = "my_password_change_click"
    const val MY_VEHICLE_CLICK = "my_vehicle_click"
    const val MY_DEVICE_CLICK = "my_device_click"
    const val MY_ALARM_CLICK = "my_alarm_click"
    const val MY_FEEDBACK_CLICK = "my_feedback_click"
    const val MY_SETTING_CLICK = "my_setting_click"
    const val MY_ADD_ON_CLICK = "my_add_on_click"
    const val MY_PHOTO_CHANGE_CLICK = "my_photo_change_click"

    /**报警设置*/
    const val ALARM_SPEED_ON_CLICK = "alarm_speed_on_click"
    /**
     * ALARM_SPEED_STRING and ALARM_COOLANT_STRING end in _string rather than the click or view
     * suffixes used nearly everywhere else. VEHICLE_TYPE_STRING and VEHICLE_DETAIL_STRING are the
     * only other values in the object with that suffix.
     */
    const val ALARM_SPEED_STRING = "alarm_speed_string"
    const val ALARM_SPEED_EDIT_CLICK = "alarm_speed_edit_click"
    const val ALARM_COOLANT_ON_CLICK = "alarm_coolant_on_click"
    const val ALARM_COOLANT_STRING = "alarm_coolant_string"
    const val ALARM_COOLANT_EDIT_CLICK = "alarm_coolant_edit_click"

    /**反馈*/
    const val FB_FEEDBACK_CLICK = "fb_feedback_click"
    const val FB_FAQ_CLICK = "fb_faq_click"
    const val FB_MANUAL_CLICK = "fb_manual_click"
    const val FB_HISTORY_CLICK = "fb_history_click"

    /**故障码库*/
    const val LIBRARY_PAGE_STAY_VIEW = "library_page_stay_view"
    /**
     * The value is spelled exactly like the constant name, as is ED_MORE_INFOMATION_CLICK.
     * Searches for either key must use the spelling shown here.
     */
    const val LIBRARY_MORE_INFOMATION_VIEW = "library_more_infomation_view"
    const val LIBRARY_OBDFAIL_VIEW = "library_obdfail_view"

    /**服务界面*/
    const val SERVICE_OBDSCAN_CLICK = "service_obdscan_click"
    const val SERVICE_REPORT_CLICK = "service_report_click"
    const val SERVICE_DASHBOARD_CLICK = "service_dashboard_click"
    const val SERVICE_DATASTREAM_CLICK = "service_datastream_click"
    const val SERVICE_EVAPTEST_CLICK = "service_evaptest_click"
    const val SERVICE_SMOG_TEST_CLICK = "service_smog_test_click"
    const val SERVICE_ONBOARD_MONITORING_TEST_CLICK = "service_onboard_monitoring_test_click"
    const val SERVICE_ENHANCED_DIAGNOSIS_CLICK = "service_enhanced_diagnosis_click"
    const val SERVICE_FREEZE_CLICK = "service_freeze_click"
    const val SERVICE_VEHICLE_INFORMATION_CLICK = "service_vehicle_information_click"
    const val SERVICE_OILPRICE_CLICK = "service_oilprice_click"
    const val SERVICE_BRAKE_CLICK = "service_brake_click"
    const val SERVICE_O2_SENSOR_MONITOR_CLICK = "service_o2_sensor_monitor_click"
    const val SERVICE_OBDLIBRARY_CLICK = "service_obdlibrary_click"
    const val SERVICE_RECALL_CLICK = "service_recall_click"
    const val SERVICE_MILSTATUS_CLICK = "service_milstatus_click"
    const val SERVICE_OILRESET_CLICK = "service_oilreset_click"
    const val SERVICE_BMSRESET_CLICK = "service_bmsreset_click"
    const val SERVICE_SAFETY_RATINGS_CLICK = "service_safety_ratings_click"
    const val SERVICE_GPT_CLICK = "service_gpt_click"
    /**
     * SERVICE_GPT_VIEW is the only view key in the service block; every other key in it ends in
     * _click.
     */
    const val SERVICE_GPT_VIEW = "service_gpt_view"

    /**OIL*/
    const val OIL_LOCATION_CLICK = "oil_location_click"
    const val OIL_GUIDE_CLICK = "oil_guide_click"
    /**
     * The OIL keys use the bare "oil_" prefix. They stay distinct from the service-screen keys
     * SERVICE_OILPRICE_CLICK and SERVICE_OILRESET_CLICK, whose values begin "service_".
     */
    const val OIL_DATE_CLICK = "oil_date_click"
    const val OIL_FAIL_CLICK = "oil_fail_click"
    const val OIL_PAGE_VIEW = "oil_page_view"

    /**报告分享*/
    const val REPORT_SHARE_CLICK = "report_share_click"
}
