/*
 * Declares more compile-time route keys, mostly for diagnosis screens, along with mall, update,
 * print, extension and file-management pages. Most diagnosis values start with "d.", the same text
 * held in DIAGNOSE_HOST, but each literal spells that prefix out itself rather than building it
 * from the constant. Changing DIAGNOSE_HOST therefore leaves every other key unchanged.
 */
package com.evtavo.baisc.route.config

const val DIAGNOSE_HOST = "d"

const val ROUTE_SPLASH = "h.splash"

const val ROUTER_APP_AUTO_SELECT_SOFT = "a.auto_select_soft"
/**
 * 选择门店界面
 */
const val ROUTER_DIAG_SELF_SELECT = "d.store_self_select"

/**
 * 诊断主界面
 */
const val ROUTER_DIAG_MAIN_PAGE = "d.main"

/**
 * 诊断类型选择
 */
const val ROUTER_DIAG_CONTAINER = "d.container"

/**
 * 扫描界面
 */
const val ROUTER_DIAG_SCAN = "d.scan"

/**
 * 故障码界面
 */
const val ROUTER_DIAG_FAULT_CODE = "d.code"

/**
 * 报告界面
 */
const val ROUTER_DIAG_REPORT = "d.report"

/**
 * web界面
 */
const val ROUTER_DIAG_WEB = "d.web"

/**
 * 固件修复
 */
const val ROUTER_DIAG_FIRMWARE_FIX = "d.fix"

/**
 * 车联网链接
 */
const val ROUTE_CAR_ADAS = "d.car_adas"

/**
 * 下载软件
 */
const val ROUTER_DIAG_DOWNLOADSOFT = "d.download"

/**
 * 检测历史界面
 */
const val ROUTER_DIAG_HISTORY = "d.history"

/**
 * 数据流界面
 */
const val ROUTER_DIAG_STORE = "d.store"

/**
 * cdemax的数据流
 */

const val ROUTER_DIAG_STORE_CDEMAX= "d.store_cdemax"

/**
 * 数据回放选择界面
 */
const val ROUTER_DIAG_DATA_STREAM_PLAYBACK_CHOOSE = "d.data_stream_playback_choose"

/**
 * 软件详情
 */
const val ROUTE_DIAG_SOFT_DETAIL = "d.diag_soft_detail"

/**
 * 首页
 */
const val ROUTER_HOME = "app/home"

/**
 * 车主工单显示
 */
const val ROUTER_DIAG_ORDERDETAIL = "d.order_list_detail"

/**
 * IM详情
 */
const val ROUTE_IM_DETAIL = "h.im_detail"

/**
 * Mall商城界面
 */
const val ROUTER_MALL = "m.mall"

/**
 * mall 头文件兑换
 */
const val ROUTER_MALL_TCODE_EXCHANGE = "m.tcode"

/**
 * 用户数据反馈
 */
const val ROUTER_DIAG_EDIT_FEEDBACK = "d.edit_feedback"

/**
 * ROUTE_DIAG_SCAN ("d.diag_scan") and ROUTER_DIAG_SCAN ("d.scan") hold different values despite
 * their similar names, so the ROUTE_ and ROUTER_ prefixes matter when choosing one.
 */
const val ROUTE_DIAG_SCAN = "d.diag_scan"

const val ROUTER_SOFT_APP_UPDATE = "m.appupdate"

const val ROUTER_SOFT_UPDATE = "m.diagsoft_update"

const val ROUTE_REPAIR = "m.repair"

/**
 * 扩展模块 打印预览界面
 */
const val ROUTER_PRINTER_PREVIEW = "e.print_preview"


/**
 * 扩展模块 二维码添加套餐界面
 */
const val ROUTER_EXTEND_QR_CODE_PAY = "e.qr_code_pay"

/**
 * 让客户选择的路由
 */

const val ROUTER_MINE_CHOOSE_PICTURE = "m.choose_picture"

/**
 * 切换模式场景
 */
const val ROUTER_MINE_SWITCH_MODE_SCENE = "m.switch_mode_scene"

/// <summary>
///顾问端 客户管理
/// </summary>
const val ROUTER_TFILE_CUSTOMER_MANAGER = "t.customer_manager"

/**
 * These extension keys share the "e." prefix with the print preview and QR code pay keys above,
 * while ROUTER_SOFT_CLEAR uses "m.".
 */
const val ROUTER_EXPAND_MODUEL="e.moduel"
const val ROUTER_EXPAND_CODER_SEARCH="e.code"
const val ROUTER_EXPAND_REMOTE="e.remote"
const val ROUTER_SOFT_CLEAR="m.clear"

/**
 * 其它管理列表（历史,车用品）
 */

const val  ROUTER_TFILE_DIAGNOSE_OTHER_LIST ="t.diagnose_other_list"

/**
 * 数据流界面
 */
const val  ROUTER_TFILE_SIMPLE_DATA_STREAM_LIST="t.simple_data_stream_list"
/**
 * Grouped with the other "t." keys for the file-management pages, and like them it has no "d."
 * prefix.
 */
const val ROUTER_TFILE_PDF_FILE="t.pdf_file"

/**
 * 样例数据流详情
 */
const val ROUTER_DIAG_SAMPLE_DATA_STREAM_DETAILS = "d.sample_data_stream_details"
