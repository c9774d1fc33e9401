/*
 * String constants shared across the app: key names for login, account, profile, address, shop,
 * vehicle, report and location values, plus LOGIN_STATE_OUT and LOGIN_STATE_LOGIN, which are
 * values for the LOGIN_STATE key rather than keys. The key strings mix camelCase, snake_case and
 * capitals, and "MeasureUnit" and "measureunit" are different strings, so callers should use the
 * constants rather than retype the text.
 */
package com.evtavo.diagnosebase.utils

//登录账号
const val LOGIN_USERNAME = "login_username"

//登录密码
const val LOGIN_PASSWORD = "login_password"

//登出状态
const val LOGIN_STATE_OUT = "0"

//登入状态
const val LOGIN_STATE_LOGIN = "1"

//登入状态
const val LOGIN_STATE = "login_state"

//授权状态
const val AUTH_STATE = "auth_state"

//appid标识
const val APP_ID = "app_id"

//id
const val USER_ID = "user_id"

//头像
const val AVATAR = "account_avatar"

//姓名
const val USER_NAME = "account_user_name"

//邮箱
const val USER_EMAIL = "account_email"

//token
const val ACCESS_TOKEN = "access_token"

//token
const val TOKEN = "token"

const val STORE_TYPE = "store_type"

/**
 * 用户链接的token
 */
const val GOLO_TOKEN = "golo_token"

//是否常规登入
const val LOGIN_AUTO = "if_auto_login"

//生日
const val BIRTHDAY = "user_birthday"

const val USER_JOB = "user_job"

const val USER_ABOUT = "user_about"

/**
 * 国家
 */
const val ADDRESS_COUNTRY = "address_country"

/**
 * 州
 */
const val ADDRESS_PROVINCE = "address_province"

/**
 * A separate key from ADDRESS_PROVINCE, so the two province strings are stored apart.
 */
const val ADDRESS_PROVINCE_ZH = "address_province_zh"

/**
 *  城市
 */
const val ADDRESS_CITY = "address_city"

/**
 * 地区
 */
const val ADDRESS_DISTRICT = "address_district"

/**
 * 地址行 1	address_line1
 */
const val ADDRESS_LINE1 = "address_line1"

/**
 * 地址行 2	address_line2
 */
const val ADDRESS_LINE2 = "address_line2"

/**
 *生日选择的位置
 */
const val BIRTHDAY_POSITION = "user_birthday_position"

//单次应用相关权限为请求弹窗
const val ONCE_POST_PERMISSION = "once_post_permission"

//车辆列表
const val PLATE_LIST = "plate_list"

//FC车辆列表
const val VIN_LIST = "vin_list"

//register
const val LICENSEPLATENUMBERDIAG = "licensePlateNumberDiagnew"
const val SERIAL_NO = "serialNo"
/**
 * Differs from SERIAL_NO by the real_ prefix, so the two serial numbers never overwrite each
 * other.
 */
const val REAL_SERIAL_NO = "real_serialNo"
const val CC = "cc"
const val MEASURESION = "Measuresion"
/**
 * Holds the same string as PLATE_LIST, so both constants name one entry.
 */
const val PLATELIST = "plate_list"
const val CARVIN = "car_vin"
const val CARREMARK = "car_remark"
const val COMPANYNAME = "companyName"
const val COMPANYADDRESS = "companyAddress"
const val COMPANYPHONENUMBER = "companyPhoneNumber"
const val COMPANYFAX = "companyFax"
const val COMPANYEMAIL = "companyEmail"
/**
 * The key strings are the bare start_time and end_time, without the business word the constant
 * names carry.
 */
const val START_BUSINESS_TIME = "start_time"
const val END_BUSINESS_TIME = "end_time"
const val MEASURE_UNIT = "MeasureUnit"

/**
 * 门店的邮编
 */
const val COMPANY_ZIPCODE = "company_zipcode"

const val TESTER_LIST = "testers"
const val DIAG_PLAN = "DiagPlan"

/**
 * TPMS枪的序列号
 */
const val TPMS_SERIAL_NO = "TpmsGunSerialNo"


/*报告打印*/
const val FACTORY_UPLOADED_SERIAL_LIST = "factory_uploaded_serial_list"
const val FACTORY_SAVED_STATE = "factory_saved_state"
const val IM_TEST_STATE = "im_test_state"

const val REPORT_CUSTOMER_NAME = "report_customer_name"

/**
 * Unlike most report keys, this string has no report_ prefix, and the value of REPORT_REPAIR_TYPE
 * drops it too.
 */
const val REPAIR_ORDER_NO = "repair_order_no"
const val REPORT_REPAIR_TYPE = "repair_type"
const val REPORT_DIAG_SERVICE_FEE = "report_diag_service_fee"
const val REPORT_SELECT_IMAGE_PATH = "report_select_image_path"
const val REPORT_SENSING_HTML = "report_sensing_html"
const val REPORT_TESTER = "report_tester"
/**
 * The key string is upper case, the same as the constant name.
 */
const val FCA_REGION = "FCA_REGION"

const val REPORT_LOGO_PATH = "report_logo_path"

const val LAST_TESTER = "last_tester"

/* 是否展示 进入 示例报告DS 提示 */
const val IS_SHOW_TIP_SAMPLE_DS = "is_show_tip_sample_ds"

/**
 * Longitude and latitude sit under two separate keys.
 */
const val LOCATION_LON = "location_lon"
const val LOCATION_LAT = "location_lat"

/*****************服务相关*****************/

const val APP_ID_VALUE = "YOUR_APP_ID"
