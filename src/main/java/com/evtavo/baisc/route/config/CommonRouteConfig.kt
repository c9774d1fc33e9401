/*
 * Defines top-level compile-time string keys for the app's routes and scenes: account and login
 * pages, community and posting screens, vehicle and device pages, and the diagnosis, data-stream
 * and special-function scenes. Because they are const val, each value is inlined where it is used
 * and may appear in annotation arguments, so an edited value reaches another module only after
 * that module is rebuilt. The values mix formats: some take a letter-and-dot prefix such as "m."
 * or "b.", some a "diag." prefix, and others are bare snake_case, so a new key should copy the
 * format of the group it joins.
 */
package com.evtavo.baisc.route.config

const val LANGUAGE_CHANGE = "m.language_change"

const val REGISTER = "m.Register"

const val LOGIN = "m.Login"

const val MAIN_SCENE = "m.MAIN_SCENE"

const val OFFLINE_REPORT_SCENE = "m.OfflineReportScene"

const val TEST_SCENE = "test_scene"

const val WEB_VIEW = "h.webview"

const val MINE_COMMUNITY_SCENE = "m.MINE_COMMUNITY_SCENE"

/**
 * COMMUNITY, HOT_COMMUNITY, MINE_COMMUNITY_SCENE and COMMUNITY_SCENE all hold different strings,
 * so they are separate keys and cannot stand in for one another.
 */
const val COMMUNITY = "m_COMMUNITY"

const val HOT_COMMUNITY = "m_HOT_COMMUNITY"

const val ACTIVITY_DEVICE = "m.activity_device"

const val MY_VEHICLE = "m.VEHICLE"

const val MY_DEVICES = "m.DEVICES"

const val DTC_DETAIL = "s.DTC"

const val DTC_LIB = "m.DTC_LIB"

const val ACCOUNT_SETTINGS = "m.ACCOUNT_SETTINGS"

const val ACCOUNT_SECUTIRY = "m_ACCOUNT_SECUTIRY"

const val CAR_DOWNLOAD = "m.CAR_DOWNLOAD"

const val ADD_VEHICLE = "m.ADD_VEHICLE"

const val BBS_CUSTOMER_SCENE = "m.CUSTOM_SCENE"

const val OIL_PRICE = "s.OIL_PRICE"

const val HOW_TO_CONNECT = "h.HOW_TO_CONNECT"

const val SHOP_SCENE = "b.shop_scene"

const val FCA_BUY_SCENE = "b.fca_buy_scene"

const val BBS_PUBLISH = "b.bbs_publish"

const val BBS_PUBLISH_RICH_EDITOR = "b.bbs_publish_rich_editor"

const val BBS_CREATE_COMMUNAL = "b.create_communal"

const val ALARM_MANAGEMENT = "m.alarm_manager"

const val BBS_DRAFTS = "b.bbs_drafts"

const val DIAGNOSE_REPORT = "m.diagnose"

const val BBS_MINE_DYNAMIC = "b.bbs_mine_dynamic"

const val FEEDBACK = "m.FEEDBACK"

const val DIAGNOSE_SEARCH = "h.diagnose_search"

/**
 * Shares the "diag." prefix with DIAG_MAIN below, unlike the "m." and "h." keys around it.
 */
const val DIAG_SERVICE = "diag.service"

const val MINE_SYSTEM_MSG = "m.SYSTEN_MSG"

const val DEMO = "m.Demo"

const val SERVICE_SCENE = "service_scene"


/**
 * 程序主界面的场景
 */
const val DIAG_MAIN = "diag.diag_main"

/**
 * 设备已发现页面场景
 */
const val DEVICE_FOUND_SCENE = "device_found_scene"

/**
 * 诊断场景（搜索、服务连接、功能选择等）
 */
const val DIAG_SCENE = "diag_scene"

/**
 * IM模块会话场景
 */
const val IM_SCENE = "im_scene"

/**
 *  数据流模块
 */
const val DASHBOARD_SCENE = "dashboard_scene"
/**
 * Like DASHBOARD_SCENE above, these five keys sit in the data stream module block and are plain
 * lowercase strings with no dotted prefix.
 */
const val DATA_STREAM_SCENE = "data_stream_scene"
const val FREEZE_FRAME_SCENE = "freeze_frame_scene"
const val FULL_MODEL_SCENE = "full_model_scene"
const val MIL_SCENE = "mil_scene"
const val O2_SCENE = "o2_scene"

/**
 *  检测模块
 */
const val OBD_SCAN_SCENE = "obd_scan_scene"

/**
 * 分享模块
 */
const val COMMUNITY_SCENE = "community_scene"

/**
 * 我的模块
 */
const val MINE_SCENE = "mine_scene"

/**
 * 车辆信息模块
 */
const val VEHICLE_INFOR_SCENE = "vehicle_infor_scene"

/**
 * 保养里程模块
 */
const val SPEED_CLOCK_SCENE = "speed_clock_scene"

/**
 * 保养里程模块详细界面场景
 */
const val SPEED_CLOCK_REPORTDETAIL_SCENE = "speed_clock_reportdetail_scene"


/**
 * 保养里程列表场景
 */
const val SPEED_CLOCK_REPORTLIST_SCENE = "speed_clock_reportlist_scene"

/**
 * 特殊模式全从选车界面场景
 */
const val SPECIAL_MODE_SELECT_VEHICLE_INFO_SCENE = "special_mode_select_vehicle_info_scene"

/**
 * 消息详情场景
 */
const val MESSAGE_DETAIL_SCENE = "message_detail_scene"

/**
 * 密码锁摸底
 */
const val KEY_MATCHING_SELECT_VEHICLE_INFO_SCENE = "key_matching_select_vehicle_info_scene"

/**
 * 密码锁摸底码器查询界面
 */
const val SPECIAL_FUNCTION_BRAND_SELECT_SCENE = "special_function_brand_select_scene"

/**
 * 密码锁摸底车型选择界面
 */
const val SPECIAL_FUNCTION_VEHICLE_INFO_SCENE = "special_function_vehicle_info_scene"

/**
 * 密码锁摸底功能选择界面
 */
const val SPECIAL_FUNCTION_FUNCTION_SELECT_SCENE = "special_function_function_select_scene"

/**
 * 密码锁摸底功能菜单界面
 */
const val SPECIAL_FUNCTION_ACTION_TEST_MENU_SCENE = "special_function_action_test_menu_scene"

/**
 * 密码锁摸底动作测试数据界面
 */
const val SPECIAL_FUNCTION_ACTION_TEST_DATA_SCENE = "special_function_action_test_data_scene"

/**
 * 排放门店详情场景
 */
const val STORE_DETAILS_SCENE = "store_details_scene"

/**
 * 排放JDM二期，控排仪测试界面
 */
const val EVAP_TEST_SCENE = "evap_test_scene"

/**
 * 监测测试
 */
const val MONITOR_TEST_SCENE = "monitor_test_scene"
/**
 * The three DY_ keys differ only in their middle word, so each one names a separate target and a
 * caller must pick the matching one.
 */
const val DY_RICH_DETAILS = "dy_rich_details"
const val DY_VIDEO_DETAILS = "dy_video_details"
const val DY_DETAILS = "dy_details"
