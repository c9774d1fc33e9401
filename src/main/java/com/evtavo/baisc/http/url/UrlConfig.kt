/*
 * Holds the network endpoints the app calls, as top-level strings: absolute URLs on several hosts,
 * relative "api/v…" paths with no host, and dotted identifiers such as
 * "usercenter.userinfo.login". Most are compile-time constants, and several are built by joining a
 * base that ends in "/" with a path. CLOUD_GET_ALL_CAR is a plain val: when the file's values are
 * first initialized, it reads MainProjectConfigProperties.getInstance().isSupportDownloadLastsoft
 * once and picks one of two cloud paths. The top-level functions build full page URLs with query
 * strings at call time, from caller arguments or from AppUtils and AndroidToLan.
 */
package com.evtavo.baisc.http.url

import com.evtavo.baisc.utils.AndroidToLan
import com.evtavo.baisc.utils.AppUtils
import com.evtavo.baisc.utils.MainProjectConfigProperties
import java.net.URLEncoder

/**
 * This base has no trailing slash, unlike the bases below it, so a path joined to it needs its own
 * leading "/".
 */
const val HTTP = "https://api.diagapp.example"
/**
 * This base ends in "/", so a joined path must not start with one, or the result gets a double
 * slash.
 */
const val H5_PATH_DOMAIN="https://api.vendor.example/"
const val CLOUD_HTTP="https://apicloud.vendor.example/"
/**
 * Base with a trailing "/", joined with "api/product/agreements/9205" to form GET_AGREEMENT.
 */
const val CLOUD_HTTP_SYSTEMUS="https://systemus.vendor.example/"
/**
 * Bare version segment with no slashes on either side.
 */
const val API_VERSION_2="v2"
/**用户登录*/
const val APP_PATH_LOGIN =
    "https://api2.diagapp.example/v2/auth/login_new"

/**验证到帐邮箱或手机*/
const val APP_PATH_GET_VERIFICATION_CODE = "https://api2.diagapp.example/v2/verifycodes"

/**注册界面验证到帐邮箱或手机*/
const val APP_REGISTER_GET_VERIFICATION_CODE = "https://api2.diagapp.example/v2/verifycodes/register"
/**忘记密码接口*/
const val APP_PATH_RESET_PASSWORD = "https://api2.diagapp.example/v2/user/retrieve-password"
/**获取当前用户信息*/
const val APP_PATH_GET_CURRENT_USER_INFO = "https://api2.diagapp.example/v2/user"
//下单
const val APP_CREATE_ORDER = "https://api2.diagapp.example/v2/user/makeDiagOrder"
//注册
const val APP_REGISTER = "https://api2.diagapp.example/v2/users/toolReg"

/**
 * Absolute URL on the same host and v2/user path as the order and registration endpoints around
 * it.
 */
const val APP_CONNECTOR_ACTIVATION = "https://api2.diagapp.example/v2/user/registerProductForPad"
/**上传头像路径*/
const val APP_UPLOAD_HEAD_PORTRAIT_URL = "https://api2.diagapp.example/v3/storage_file"

/** 获取工具订单列表 */
const val GET_ORDER_CHINA_URL="https://api2.diagapp.example/v2/user/diagOrderList"

/**
 * Paired with GET_ORDER_CHINA_URL under the same order-list heading; the two differ only in the
 * last path segment.
 */
const val GET_ORDER_OVERSEA_URL="https://api2.diagapp.example/v2/user/getOrderListPad"

/** 删除工具订单 */
const val DELETE_ORDER_TYPE_1_URL="https://api2.diagapp.example/v2/user/cancelOrder"
/**
 * One of three delete-order URLs under the same heading, all on the same host and v2/user path and
 * differing only in the final segment.
 */
const val DELETE_ORDER_CHINA_URL="https://api2.diagapp.example/v2/user/cancelOrderTool"
/**
 * The third delete-order variant. Nothing in this file chooses among the three.
 */
const val DELETE_ORDER_OVERSEA_URL="https://api2.diagapp.example/v2/user/delOrderPad"
/** 获取思锐系列 */
const val APP_GET_SERIAL_LIST_URL="https://api2.diagapp.example/v2/user/newGetDeviceList"
/** 获取思锐设备列表 */
const val APP_GET_DEVICE_LIST_URL="https://api2.diagapp.example/v2/user/getHardList"
/** 获取思锐系列评论列表 */
const val APP_GET_DEVICE_COMMENT_URL="https://api2.diagapp.example/v2/user/getPointCommentList"

/**
 * 获取用户购买记录
 */
const val THINK_CAR_ORDER_URL="https://api2.diagapp.example/v2/user/getCyOrderInfoList"

/**
 * 获取渠道商信息
 */

const val APP_MERCHANT_INFO_URL="https://api2.diagapp.example/v2/user/merchantInfo"
/**
 * 更新渠道商信息
 */

const val APP_UPDATE_MERCHANT_INFO="https://api2.diagapp.example/v2/user/merchantUpdate"
/**
 * 获取用户VIP
 */
const val THINK_CAR_VIP_URL="https://api2.diagapp.example/v2/user/getChangYiProList"

/**
 * 获取用户会员（VIP）状态
 */
const val THINK_CAR_DATABASE_USER_STATE_URL="https://api2.diagapp.example/v2/user/getCyUserInfo"

/**
 * 微信支付
 */
const val APP_CHANGYI_WECHAT_PAY_URL="https://api2.diagapp.example/v2/user/changYiScanWei"
/**
 * 创意支付宝支付
 */
const val APP_CHANGYI_ALI_PAY_URL="https://api2.diagapp.example/v2/user/changYiScanAli"

/**
 * 支付宝支付
 */
const val APP_PATH_START_ALIPAY="https://api2.diagapp.example/v2/user/alipayScan"

/**
 * 微信支付
 */
const val APP_PATH_POST_START_WECHAT="http://tcapi.vendor-cn.example/api/v2/weipay"

/**
 * 创意快钱支付
 */
const val TCODE_PAY_URL="http://vendor-pay.example/api/v2/user/tcodeProsPay"
/**
 * 创建创意点数订单
 */

const val APP_CREATE_CY_ORDER_URL="https://api2.diagapp.example/v2/user/createCyOrder"
/**
 * 取消创意点数订单
 */
const val APP_CANCEL_CY_ORDER_URL="https://api2.diagapp.example/v2/user/cancelCyOrder"

/***注册接口以及登陆接口(新接口)*/
const val REGISTER_AND_LOGIN = "api/v2/auth/login_plus"

/**
 * Relative path with no scheme or host. Its tail matches that of APP_PATH_LOGIN, but it cannot be
 * requested as it stands.
 */
const val HTTP_USER_LOGIN = "api/v2/auth/login_new"

 /**
  * Relative path, like HTTP_USER_LOGIN. Its final segment differs from the one in APP_REGISTER.
  */
 const val HTTP_USER_REGISTER = "api/v2/users/thinkToolReg"

/**获取订单分成*/
const val GET_POINT_TAX = "api/v2/getSoftPointTax"

/**新的创建订单接口*/
const val CREATE_ORDER = "api/v2/newMakeDiagOrder"

/**检查订单是否已支付*/
const val CREATE_ORDER_LIST = "api/v2/getSoftOrderList"

/**删除订单*/
const val DEL_ORDER = "api/v2/cancelSoftOrder"

/**贝宝支付*/
const val DIAG_ORDER_PAYPAL_PAY = "api/v2/diagOrderPaypalPay"

/**获取汽车品牌列表*/
const val LIST_VINBRAND = "vinBrand.list"

/**提交汽车信息接口*/
const val CREATE_VINBRAND = "vinBrand.create"

/**获取该品牌汽车 电路图和最新版本信息*/
val CLOUD_GET_ALL_CAR = if (MainProjectConfigProperties.getInstance().isSupportDownloadLastsoft)
    "${CLOUD_HTTP}api/api/softInfo/getNewSoftList"
else
    "${CLOUD_HTTP}api/api/softInfo/getDataPageByLanType"

/**获取所有已上传过的宝马车型和最早的版本、最新的版本*/
const val CLOUD_GET_ALL_CAR_HISTORY = "${CLOUD_HTTP}api/api/softInfo/getNewSoftList"
/**
 * A plain val that ends in "?", so any text appended to it forms the query string directly, with
 * no separator added.
 */
val  uploadReport_url="http://link.api.vendor-global.example/Home/Cloud/upload_report_data?"

/** 获取车辆的所有历史版本*/
const val T_CLOUD_SOFTWARE_HISTORY_VERSION_URL = "https://apicloud.vendor.example/api/api/softInfo/getSoftMultiVersion"

/**隐私协议*/
val PRIVACY_POLICY = "https://api.vendor.example/home/index/privacy/lang/"
/**自动匹配软件*/
const val CLOUD_AUTO_SELECT_SOFT = "https://apicloud.vendor.example/api/api/device/softOptionalInfo/optionalSoftHander"

/** 查看授权时间*/
const val CLOUD_SOFT_EXPIRE = "http://apicloud.vendor.example/api/api/configInfo/getProgramOnline"

/** 获取车辆的新OBD汽车型号*/
const val CLOUD_GET_FREE_CAR = "${CLOUD_HTTP}api/api/device/softOptionalInfo/getOptionalListBySn"
/**选择子语言安装包版本*/
val DIAG_SUB_SOFT="https://apicloud.vendor.example/api/api/zyPublicSoft/tcQueryDiagSoftSubPackOneSoft"

/**邮箱分享*/
const val SHARE_TO_EMAIL_EVTAVO="http://systemus.vendor.example/api/order-confirmation"

/**文件上传*/
val FILE_UPLOAD="http://systemus.vendor.example/api/publicUpload"


/**获取OBD固件列表*/
const val DOWNLOAD_FIRMWARE_LIST =
    "https://apicloud.vendor.example/api/api/zyPublicSoft/tcPadPublicSoft"

/**扫描锁加密*/
val ONE_KEY_BIND_DEVCIE="http://user.vendor-global.example/api/device/device_code_bind"
/** ONE_KEY_GET_DEVICE_INFO_BY_CODE*/
val ONE_KEY_GET_DEVICE_INFO_BY_CODE="http://user.vendor-global.example/api/device/get_device_info"

/** 获取设备绑定状态*/
val ONE_KEY_DEVICE_BIND_STATE="http://user.vendor-global.example/api/device/get_device_code_bind"

/**上传设备信息*/
val UPLOAD_DEVICE_INFO="https://system.vendor-cn.example/api/store-factory-sn"

/**获取单品的商品信息*/
const val TCODE_PAY = "http://systemus.vendor.example/api/SoftwareRenewal"

/**获取OBD和诊断码上的Scanplus硬件版本信息*/
const val GET_SCANPLUS_TYPE_TC = "${CLOUD_HTTP}api/api/device/softOptionalInfo/getDeviceConfigInfo"

/**  获取诊断码 离线包升级**/
const val DOWNLOAD_FIRMWARE = "${CLOUD_HTTP}api/api/zyOnline/pointdown"

/** 获取BIN检测软件升级**/
const val GET_DOWNLOAD_BIN = "firmware.update"

/**获取V5-BIN下载固件升级 软件版本号**/
const val GET_DOWNLOAD_BIN_VERSION = "firmware.version"

/** 获取车辆支持的优化菜单参数**/
const val VEHICLE_OPTION_FILE = "dndsoft.vinsystemconfig.get"

/** 获取车辆支持的重置功能的列表 **/
const val GET_RESET_MENU_FILE = "dndsoft.obd.menuList"

/** 获取车型功能及参数配置，如骥驰重置对应的指令 **/
const val GET_RESET_FUNCTION_CMD = "dndsoft.obd.functionCmdFile"

/** 获取重置功能文字说明 **/
const val GET_RESET_RESOURCE_TEXT = "dndsoft.softPackage.info"

/** 自助添加客户 **/
const val ADD_CUSTOMER_MANAGER = "https://api2.diagapp.example/v2/user/customAdd"

/** 客户信息列表 **/
const val GET_ALL_CUSTOMER_MANGER = "https://api2.diagapp.example/v2/user/customList"

/** 自助修改客户信息 **/
const val MODIFY_CUSTOMER_MANGER = "https://api2.diagapp.example/v2/user/customUpdate"

/** 自助删除客户 **/
const val DELETE_CUSTOMER_MANAGER = "https://api2.diagapp.example/v2/user/customDel"

/**添加客户地址*/
const val APP_ADD_ADDRESS_URL="https://api2.diagapp.example/v2/user/addressAdd"

/**获取客户地址*/
const val APP_GET_ADDRESS_URL="https://api2.diagapp.example/v2/user/getAddressList"

/**修改客户地址*/
const val APP_EDIT_ADDRESS_URL="https://api2.diagapp.example/v2/user/editAddress"

/**删除客户地址*/
const val APP_DELETE_ADDRESS_URL="https://api2.diagapp.example/v2/user/delAddress"

/**设置默认地址*/
const val APP_SET_DEFAULT_ADDRESS="https://api2.diagapp.example/v2/user/addressSetDefault"

/** 一键激活下的登陆**/
const val ONE_KEY_ACTIVE_AND_LOGIN_BY_DEVICE_CODE = "http://user.vendor-global.example/api/device/device_active_and_login_by_device_code"

/***滴滴出行***/
const val GAS_STATION_PRICE = "dndsoft.fuel.gasStation"

/*****诊断报告上传*****/
const val UPLOAD_REPORT = "dndsoft.reportinfo.save"

/**
 * Dotted identifier in the same "usercenter." namespace as the device, vehicle and user-info names
 * below.
 */
const val SPEED_STORE = "usercenter.speed.store"

/**
 * Sibling of SPEED_STORE; the two differ only in the last segment.
 */
const val SPEED_LOG = "usercenter.speed.log"

/*****诊断报告历史删除*****/
const val DELETE_REPORT = "dndsoft.reportinfo.delete"

/*****诊断报告历史列表*****/
const val GET_REPORT_LIST = "dndsoft.reportinfo.list"

/*****根据故障代码获取故障信息列表*****/
const val GET_INFO_BY_FAULT_CODE = "dndsoft.faultcode.getInfoByFaultCodeAndBrand"

/** 获取故障代码列表的内容**/
const val GET_OBD_FAULT_CODE_INFO="dndsoft.faultcode.getObdFaultCodeInfo"

/** 获取图文故障代码详情**/
const val GET_INFO_BY_OBD_FAULT_CODE="dndsoft.faultcode.getInfoObdFaultCodeInfo"

/*****获取修过此车信息*****/
const val REPAIRED_INFO_URL = "https://api.vendor.example/Api/Tool/getVideoList"
/**
 * Compile-time constant on CLOUD_HTTP, because a const string template may reference only other
 * constants.
 */
const val GET_ZHOUYI_LICENSE = "${CLOUD_HTTP}api/api/encryptInfo/getTcNewDiagLicence"
/*****获取软件升级文件*****/
const val GET_SOFT_DETAIL = "${CLOUD_HTTP}api/api/softInfo/selectByLanType"

/**
 * The trailing "9205" is fixed in the path. The same literal is the appid in getSoftDetailAdUrl.
 */
const val GET_AGREEMENT="${CLOUD_HTTP_SYSTEMUS}api/product/agreements/9205"

/**
 * Separate from APP_UPLOAD_HEAD_PORTRAIT_URL, which uses a v3 path on the same host.
 */
const val UPLOAD_HEAD_PORTRAIT=
    "https://api2.diagapp.example/v2/files"
/*****获取手持设备首页信息（我的车库、诊断）*****/
const val GET_HOME_BASE_INFO = "dndsoft.apphomepage.info"

/**
 * Dotted identifier in the "dndcore." namespace rather than the "dndsoft." one used by most report
 * and fault-code names.
 */
const val GET_LICENSE = "dndcore.encryptinfo.getLicense"

/**
 * Relative "api/v2/..." path with no host, like the login and order paths above.
 */
const val GET_THINK_APK =
    "api/v2/user/getToolApkList"

/**软件列表**/
const val SOFT_LIST = "dndsoft.softinfo.list"

const val IM_URL = "https://h5.vendor.example/serviceIm/vo6/serviceIm1?"
fun getIMUrl(userId:String):String{
    return ""
}

/**
 * Dotted identifier, not a URL, despite holding a file-upload operation.
 */
const val UPLOAD_FILE = "common.uploads"

/***********************获取公共*************************/
const val GET_COUNTRY_ALL_CITY = "usercenter.country.allCity"

/*****获取大洲及时区*****/
const val GET_CONTINENT_LIST = "usercenter.country.continentsInfo"

/**
 * Ends in "lanType=", so whatever follows becomes that parameter's value.
 */
const val SOFT_DETAIL_CN = "https://h5.vendor-cn.example/h5/softdetails?lanType="
/**
 * Base used by getSoftDetailUrl; the language id is appended right after "lanType=".
 */
const val SOFT_DETAIL_EN = "https://h5.vendor.example/h5/softdetails?lanType="
/**
 * Ends in "appid=". getSoftDetailAdUrl builds on this one.
 */
const val SOFT_DETAIL_AD_EN = "http://h5.vendor.example/h5/advertisingoverseas?appid="
/**
 * Ends in "appid=", so the caller's text becomes the appid value directly.
 */
const val SOFT_DETAIL_AD_CN = "http://h5.vendor-cn.example/h5/advertising?appid="

/**
 * Builds the URL at each call by joining the ad base, "9205&lang=" and
 * AppUtils.getMatchedLanguage(), with no encoding. If that returns "en", the result ends in
 * "advertisingoverseas?appid=9205&lang=en".
 */
fun getSoftDetailAdUrl(): String {
    return SOFT_DETAIL_AD_EN + "9205&lang=" + AppUtils.getMatchedLanguage()
}

/**
 * Appends AndroidToLan.lanId as is after "lanType=", then adds three parameters that are each
 * URL-encoded as UTF-8. packageId goes into softLanguageName. URLEncoder turns a space into "+",
 * so softName "A B" becomes "softName=A+B", and "&" becomes "%26", so no value can add an extra
 * parameter. UTF-8 is always supported, so the encoding checked exception does not arise here.
 */
fun getSoftDetailUrl(packageId: String, softName: String, softVersion: String): String {
    return SOFT_DETAIL_EN + AndroidToLan.lanId + "&softLanguageName="+URLEncoder.encode(packageId, "UTF-8")+ "&softName=" + URLEncoder.encode(softName, "UTF-8") + "&softVersion=" + URLEncoder.encode(softVersion, "UTF-8")
}

/**
 * FAQ
 */
const val FAQ = "https://api.vendor.example/home/Tool/support/sid/1/client/android/lang/"

/**获取设备列表**/
const val GET_DEVICE_LIST = "usercenter.userdevice.list"

/**上传设备**/
const val UPLOAD_DEVICE = "usercenter.userdevice.store"

/**删除设备**/
const val DELETE_DEVICE = "usercenter.userdevice.delete"

/**修改(或绑定)设备**/
const val UPGRADE_DEVICE = "usercenter.userdevice.update"

/**用户注册**/
const val REGISTER = "usercenter.userinfo.save"

/**登录**/
const val LOGIN = "usercenter.userinfo.login"

/**获取验证码**/
const val GET_CODE = "usercenter.userinfo.sendVerificationCode"

/**更新密码**/
const val NEW_USER_CHANGE_PSE = "usercenter.userinfo.setPassword"

/**用户信息更新**/
const val USER_INFO_UPDATE = "usercenter.userinfo.update"

/**用户是否存在**/
const val USER_EXISTS = "usercenter.userinfo.userExists"

/**注销账号**/
const val DELETE_ACCOUNT = "usercenter.userinfo.accountCancellation"

/**获取c++脚本**/
const val GET_SHELL_CMD = "http://user.vendor-global.example/api/app/init_config"

/**一键检查黑名单**/
const val APP_CHECK_DEVICE_BLACK_LIST = "http://user.vendor-global.example/api/isBlacklistExists"

/***ADAS激活**/
const val ADAS_ACTIVATE = "https://apicloud.vendor-cn.example/api/api/zyOnline/adasCardReg"

/***获取ADAS激活码**/
const val GET_ADAS_INFO = "https://apicloud.vendor-cn.example/api/api/zyOnline/getAdasKeyBySn"

/***下载加密固件**/
const val DOWNLOAD_FIRMWARE_ENCRY = "https://apicloud.vendor.example/api/api/zyOnline/downloadPublicSoftWsNew"

/***提交蓝牙连接情况**/
const val GET_BLUETOOTH_FIX_944_SUC = "bluetooth.log.create"

/***获取蓝牙连接的情况**/
const val GET_BLUETOOTH_FIX_944_STATUS = "bluetooth.log.get"

/*****获取车辆列表*****/
const val GET_VEHICLE_LIST = "usercenter.uservehicles.list"

/*****上传车辆信息*****/
const val UPLOAD_VEHICLE = "usercenter.uservehicles.store"

/******更新车辆信息*****/
const val UPGRADE_VEHICLE = "usercenter.uservehicles.update"

/******获取SN激活码*****/
const val GET_CC = "usercenter.deviceinfo.sninfo.get"

/******重设密码*****/
const val FORGET_PSW = "usercenter.userinfo.updatePassword"

/******校验验证码*****/
const val CHECK_DELETE_ACCOUNT_VERIFY_CODE = "usercenter.userinfo.verifyCode"

/******校验验证码*****/
const val CHECK_CODE = "usercenter.userinfo.verifyCode"

/******记录是否为最初发和最后发版本*****/
const val RECORD_DEVICE_ACTIVE = "api/v3/activeUserDevice"


/**
 * Page address with a fixed "tshow=false" query already in place.
 */
const val ADAS_COVERAGE_CN = "http://coverage.vendor-cn.example/cn/inquiry/adas?tshow=false"
/**
 * The address getAdasCoverageUrl returns.
 */
const val ADAS_COVERAGE_EN = "https://h5.vendor-global.example/inquiry/adas?tshow=false"

/**
 * Takes no input and returns the same address on every call.
 */
fun getAdasCoverageUrl(): String {
    return  ADAS_COVERAGE_EN;
}

/**
 * Ends in "?", so the parameters can be appended with no separator.
 */
const val VEHICLE_COVERAGE_CN = "http://coverage.vendor-cn.example/cn/equipment/detail?"
/**
 * Base used by getVehicleCoverageUrl; it ends in "?", so the first parameter is appended straight
 * after it.
 */
const val VEHICLE_COVERAGE_EN = "https://h5.vendor-global.example/equipment/detail?"

/**
 * Joins packageId and softName without URL encoding, so any "&", "=" or space in them passes
 * through unchanged. It then adds fixed parameters, including lang=EN. For example, ("P1", "S")
 * gives "...detail?package_id=P1&soft_name=S&pdtType=1&lang=EN&type=2&gotype=1".
 */
fun getVehicleCoverageUrl(packageId: String, softName: String): String {
    return  VEHICLE_COVERAGE_EN+"package_id=" + packageId + "&soft_name=" + softName + "&pdtType=1&lang=EN&type=2&gotype=1";
}

/*------- 订单中心接口 ---------- */
//商城商品列表接口
val MALL_GOOD_LIST="http://order.vendor-global.example/api/v2/goods/get_list_all"
//商品创建接口
val MALL_CREATE_CARD_ORDER="http://order.vendor-global.example/api/v2/order/create_order"

//商城H5地址
val MALL_H5_URL="https://mall-shop.example/"
//创意购卡会员升级
val MALL_TCODE_BUY=MALL_H5_URL+"tcodebuy/"
/*------- 校验反馈信息接口 ---------- */
const val DIAG_FEEDBACK_HIS=CLOUD_HTTP+"api/api/feedbackInfo/getDataList"
/*------- 提交反馈信息接口 ---------- */
const val ADD_DIAG_FEEDBACK_INFO=CLOUD_HTTP+"api/api/feedbackInfo/addDiagFeedbackList"
/*------- diag日志 ---------- */
const val IM_REPORTS_STORE="http://link.api.vendor-global.example//Home/ImReports/store"
