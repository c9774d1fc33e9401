/*
 * Gathers the app's shared top-level constants and holds no logic of its own. Most are short
 * strings used as storage keys, event and parameter names, broadcast actions, or INI file, section
 * and key names. A few are integer mode codes, and two lists give vehicle makes and body types.
 * Each const val is copied into the code that uses it at compile time, so changing a value here
 * changes the exact text every reader and writer uses, and anything already saved under the old
 * string is no longer found under the new one.
 */
package com.evtavo.baisc.constants

/**
 * 单点登录的key
 */
const val TOKEN = "token"

/**
 * 登录状态 0-用户未登录 1-用户已登录
 */
const val LOGIN_STATE = "login_state"

/**
 * 保存内购广告图id
 */
const val BANNER_URL = "banner_url"

/**
 * 单点登录的用户名
 */
const val USER_NAME = "account_user_name"

/*
* 单点登录的邮箱
* */
const val EMAIL = "account_email"

/*
* 保存产品信息
* */
const val VER = "ver"
/**
 * Language and region key names in the same product-info group as VER; each must differ from every
 * other key used in the same store, or their values would overwrite each other.
 */
const val LANG = "Lang"
const val CC = "cc"

/**
 * Unlike the key names around it, this is a value: the version text itself, which VER names in
 * storage.
 */
const val VER_VALUE = "5.3.0"

/*
* 用户id，用于设备重置和切换时用
* */
const val USER_ID = "user_id"

/*
*seriaID
**/
const val SERIALNO_PREFIX_KEY = "serialNo_Prefix"

const val HIGHT_CAR = "hight_car"     // 大车
const val IS_AUTO_SEND_REPORT = "is_auto_report" // 诊断成功后是否自动发送报告
const val AUTO_SEND_REPORT_EMAIL = "auto_send_email" // 发送报告的邮箱地址

// TPMS读写方式
const val TPMS_GUN = 1
/**
 * Integer codes for the two TPMS read/write modes; a mode is told apart only by its number, so 1
 * and 2 must stay distinct.
 */
const val TPMS_SERIALPORT = 2

/*
* SN
* */
const val SN = "serialNo"

/*
* 注册成功提醒
* */
const val CLICK_ID = "click_id"

/*
* 升级地址
* */
const val BAR_NO = "bar_no"

/*
* UUID
* */
const val UUID_ID = "uuid_id"
/**
 * Three more SN-related key names beside SN and UUID_ID; the values use factory, number and letter
 * as their first word.
 */
const val FACTORY_SN = "factory_sn"
const val NUMBER_SN = "number_sn"
const val LETTER_SN = "letter_sn"

/*
* 定向诊断车系区域配置key
* */
const val HEAVYDUTY_CARS_CLASS_SECTION = "CLASS"
/**
 * Key names looked up within the CLASS section named above; both are upper case like the section
 * name.
 */
const val HEAVYDUTY_CARS_CLA_CLA = "CLA_CLA"
const val HEAVYDUTY_CARS_FUNC_CLA = "FUNC_CLA"

const val DEVICE_ICON_DATA = "device_icon_data"

/**
 * The device token and the Firebase token are kept under separate keys, so saving one never
 * replaces the other.
 */
const val DEVICE_TOKEN = "device_token"
const val FIREBASE_TOKEN = "firebase_token"
const val SN_DEFAULT_DEVICE = "sn_default_device"

const val CAR_USE_NUMBER = "car_use_number"

/**
 * Software id value; the string EOBDEVI does not resemble the constant's name, so search the code
 * for both.
 */
const val SOFT_ID_EP = "EOBDEVI"

const val SOFT_ID_TPMS = "TPMS"

/*
* 同步接口所使用到的字段
* */
const val BUTTON_CLICK = "button_click"

const val BUTTON_NAME = "button_name"

const val SCREEN_BRIGHTNESS_KEY = "screen_brightness"

//定向诊断 字段修改信息存展示在前段
const val DIAGNOSE_COMMAND = "diagnose_command"

/**
 * Together with DIAGNOSE_COMMAND, three distinct keys for directed-diagnosis command and error
 * details.
 */
const val DIAGNOSE_ERROR_INFO = "diagnose_error_info"
const val DIAGNOSE_COMMAND_INFO = "diagnose_command_info"

//用于存储最近一次交互时间
const val INTERVAL_TIME = "interval_time"

/**
 * Action strings for turning the IM switch on and off; the two values differ only in their last
 * word, open against clos.
 */
const val IM_SWITCH_OPEN_ACTION = "im_switch_open"
const val IM_SWITCH_CLOS_ACTION = "im_switch_clos"
// diagnose automatic upload case to server
const val AUTOMATIC_DIAGNOSE_STATE = "automatic_diagnose_state"          //1:start  0:stop
const val AUTOMATIC_DIAGNOSE_CONFIG = "automatic_diagnose_config"        //config file
const val AUTOMATIC_DIAGNOSE_FAULT = "automatic_diagnose_fault"          //fault code

const val FIREBASE_ID = "firebase_id"

//button,webview,function,main Event - param key
const val FUNCTION_NAME = "function_name"
/**
 * Parameter key names that go with the event keys below; SESSION_ID and LAST_DAY also serve as key
 * names, not values.
 */
const val FUNCTION_TYPE = "function_type"
const val SESSION_ID = "session_id"
const val LAST_DAY = "last_day"

//event key
const val SESSION_START = "session_start"
/**
 * Event names; a session start and end are sent as separate events, not as one event with a state
 * parameter.
 */
const val SESSION_END = "session_end"
const val DIAGNOSE_FUNCTION_CLICK = "diagnose_function_click"

const val IP_DATA = "ip_data"

// screen record
const val SCREEN_RECORD_SWITCH_OPEN_ACTION = "screen_record_switch_open"
/**
 * Stopping a recording has its own action string, separate from closing the recording switch.
 */
const val SCREEN_RECORD_SWITCH_CLOS_ACTION = "screen_record_switch_clos"
const val STOP_RECORD_SCREEN_ACTION = "stop_record_screen"

//屏幕截屏
const val SCREEN_CAPTURE_SWITCH_OPEN_ACTION = "screen_capture_switch_open"
const val SCREEN_CAPTURE_SWITCH_CLOS_ACTION = "screen_capture_switch_clos"

//异常 崩溃
const val DIAGNOSE_ERROR = "diagnose_error"
const val DIAGNOSE_ERROR_URL = "diagnose_error_url"

//国产车标 自研中心-ICON.INI
const val CARICON_INI_FILE_NAME = "ICON.INI"

//Earpm
const val TEMPORARY_UUID_ID = "temporary_uuid"

//link mode serial port switch
const val LINK_MODE_SERIAL_PORT_SWITCH = "link_mode_serial_port_switch"

//Messager
const val SYSTEM_MESSAGE = "system_message"
const val COMMAND_MESSAGE = "command_message"

const val VEHICLE_INI_FILE_NAME = "VEHICLE.INI"
/**
 * The section here is Name, while the section below is lower-case area and its key is capitalised
 * Area; the two area names differ only in the case of the first letter.
 */
const val VEHICLE_INI_SECTION_NAME = "Name"
const val VEHICLE_INI_SECTION_AREA = "area"
const val VEHICLE_INI_KEY_AREA = "Area"
const val VEHICLE_INI_KEY_CHINESE = "Chinese"
const val VEHICLE_INI_KEY_HK_CHINESE = "HKChinese"
const val VEHICLE_INI_KEY_ENGLISH = "English"
//OCP support protocol
val supportMake = listOf(
    "FORD",
    "LINCOLN",
    "MERCURY",
    "CHRYSLER",
    "DODGE",
    "JEEP",
    "RAM",
    "CHEVROLET",
    "BUICK",
    "CADILLAC",
    "GMC",
    "RAVON",
    "PONTIAC",
    "SATURN",
    "HUMMER",
    "OLDSMOBILE",
    "HOLDEN",
    "DAEWOO",
    "SAAB",
    "OPEL",
    "MAZDA",
    "NISSAN",
    "INFINITI",
    "MITSUBISHI",
    "HONDA",
    "ACURA",
    "TOYOTA",
    "LEXUS",
    "SCION",
    "SUBARU",
    "SUZUKI",
    "HYUNDAI",
    "KIA"
)
/**
 * Declared with mutableListOf, unlike the read-only supportMake above, so any code can add or
 * remove body types and every later reader sees that change; entries are mixed-case, such as Suv
 * and Station wagon.
 */
val carType = mutableListOf(
    "Sedan",
    "Truck",
    "Minivan",
    "Van",
    "Suv",
    "Motorcycle",
    "Station wagon"
)

// USB连接状态广播地址
const val ACTION_USB_CURRENT_MODE = "com.bsktek.usb.current_mode"
// USB连接状态查询广播地址
const val ACTION_USB_MODE_QUERY = "com.bsktek.usb.current_mode_query"

// USB mode switch action
const val ACTION_USB_MODE_SWITCH = "com.bsktek.usb.mode_switch"

// USB plug-in or uplug action broadcast
const val ACTION_USB_STATUS = "com.bsktek.usb.current_status"
// PPEI event(mall -> ppei)
const val MALL_ADS_INTERACTION = "mall_ads_interaction"
/**
 * The value keeps the spelling solf from the constant's name; renaming the constant alone leaves
 * the sent string unchanged.
 */
const val MALL_SOFTWARE_SOLF_MODULE_CLICK = "mall_software_solf_module_click"
const val MALL_GOODS_RECOMMENDED_CLICK = "mall_goods_recommended_click"
const val MALL_GOODS_COMBO_CLICK = "mall_goods_combo_click"
const val MALL_GOODS_HOTLIST_CLICK = "mall_goods_hotlist_click"

const val MALL_SCROLLING_AD_CLICK = "mall_scrolling_ad_click"
const val MALL_LEFT_AD_CLICK = "mall_left_ad_click"
const val MALL_RIGHT_AD_CLICK = "mall_right_ad_click"
const val MALL_SOFT_LIST_CLICK = "mall_soft_list_click"

//region --------------new event mall start-----------------
const val MALL_FCA_BAR_CLICK = "mall_fca_bar_click"
/**
 * Event names from the newer mall event set; they sit beside the older mall event names above
 * without replacing them.
 */
const val MALL_FCA_BUY_CLICK = "mall_fca_buy_click"
const val MALL_NAVIGATE_BAR = "mall_navigate_bar"
const val MALL_FCA_INTERACTION = "mall_fca_interaction"


//event -Explore
const val MALL_EXPLORE_PAGE_VIEW = "mall_explore_page_view"
/**
 * Explore-page events come in pairs, a list event naming what was shown and a click event for what
 * was tapped.
 */
const val MALL_EXPLORE_MODULE_INTERACTION = "mall_explore_module_interaction"
const val MALL_EXPLORE_BANNER_LIST = "mall_explore_banner_list"
const val MALL_EXPLORE_BANNER_CLICK = "mall_explore_banner_click"
const val MALL_EXPLORE_FLASH_MODULE_LIST = "mall_explore_flash_module_list"
const val MALL_EXPLORE_FLASH_MODULE_CLICK = "mall_explore_flash_module_click"
const val MALL_EXPLORE_SOFT_MODULE_LIST = "mall_explore_soft_module_list"
const val MALL_EXPLORE_SOLF_MODULE_CLICK = "mall_explore_solf_module_click"
const val MALL_EXPLORE_FORYOU_MODULE_LIST = "mall_explore_foryou_module_list"
const val MALL_EXPLORE_FORYOU_MODULE_CLICK = "mall_explore_foryou_module_click"


//event - soft Table
const val MALL_SOFTWARE_PAGE_VIEW = "mall_software_page_view"
/**
 * Software-tab events mirror the Explore pairs above, using the same list and click word pattern.
 */
const val MALL_SOFTWARE_MODULE_INTERACTION = "mall_software_module_interaction"
const val MALL_SOFTWARE_BANNER_LIST = "mall_software_banner_list"
const val MALL_SOFTWARE_BANNER_CLICK = "mall_software_banner_click"
const val MALL_SOFTWARE_SOFT_MODULE_LIST = "mall_software_soft_module_list"
const val MALL_SOFTWARE_SOLF_LIST_CLICK = "mall_software_solf_list_click"
const val MALL_SOFTWARE_FORYOU_MODULE_LIST = "mall_software_foryou_module_list"

//event - Goods
const val MALL_GOODS_INTERACTION = "mall_goods_interaction"

//endregion------------new event mall end--------------

//Cloud Hub Ready Bar
const val CLOUD_TOKEN="d_token"
/**
 * Two token keys kept apart, so the cloud token and the golo token are stored and read separately.
 */
const val GOLO_TOKEN="golo_token"

//ccs mem dfu
const val DEMO_ISAUTO = "demo_isauto"
/**
 * Integer auto-search mode codes, separate from the string soft id AUTOSEARCH below.
 */
const val AUTOSEARCH_AIT = 3
const val AUTOSEARCH_ADAS = 4
const val SOFT_ID_DEMO = "DEMO"
// 自动搜索模式
const val SOFT_ID_AUTOSEARCH = "AUTOSEARCH"

const val USERRULE="userrule"

//Privacy protocol
const val FIRST_ENTER_APP = "first_enter_app"

//online or offline
const val ONLINE_CFG_FILE_NAME = "FUNC.INI"
/**
 * The FUNCCFG section and OnLine property inside the FUNC.INI file named above.
 */
const val ONLINE_CFG_SECTION_NAME = "FUNCCFG"
const val ONLINE_CFG_PROPERTY_NAME = "OnLine"

//region crm customer profile
const val SHOP_STATE = "shop_state"
//endregion crm customer profile

// common keys
const val ACTION = "action"
/**
 * Generic key names; THEME alone starts with a capital letter.
 */
const val APP_USER_INFO = "app_user_info"
const val SIGN = "sign"
const val THEME = "Theme"

// network change broadcast
const val NETWORK_CHANGE_STATE = "android.net.conn.CONNECTIVITY_CHANGE"
