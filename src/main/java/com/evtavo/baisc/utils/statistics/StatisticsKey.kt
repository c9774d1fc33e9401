/*
 * Declares compile-time string constants, grouped by the comments above them into three kinds of
 * values: screen and feature labels, shared parameter keys, and event and parameter keys for the
 * home page, store, community, diagnosis, comments and push messages. The values come in two
 * styles: readable labels with spaces and capitals, such as "OBD Scan", and lowercase snake_case
 * identifiers, such as "page_view". Each is a const val, so its text is inlined into every
 * compiled caller, and a changed value reaches a caller only once that caller is rebuilt.
 */
package com.evtavo.baisc.utils.statistics

/**
 * The readable labels start here and run through FLASH. A change to their spacing or capitals
 * gives a different string value.
 */
const val BACK ="Back"

const val CLOSED_BETA_LABORATORY = "Closed Beta Laboratory"

const val OBD_SCAN = "OBD Scan"

// 诊断报告
const val DIAGNOSTIC_REPORT = "Diagnostic Report"

/**
 * The value keeps its mixed capitals exactly as written, so "ThinkGPT" and "thinkgpt" are
 * different strings.
 */
const val THINKGPT = "ThinkGPT"


//尊享诊断
const val ENHANCED_DIAGNOSTICS = "Enhanced Diagnostics"

//维修功能
const val MAINTENANCE_FUNCTION = "Maintenance Function"

//性能测试
const val PERFORMANCE_TESTING = "Performance Testing"

//故障码库
const val FAULT_CODE_LIBRARY = "Fault Code Library"

//数据流
const val DATA_STREAM = "Data Stream"

//车辆覆盖
const val VEHICLE_COVERAGE = "Vehicle coverage query"

//我的设备
const val    MY_DEVICE = "My Device"
const val STORE = "Store"

const val HELP_AND_FEEDBACK = "Help and Feedback"

const val SETTINGS = "Settings"

const val DASHBOARD = "Dashboard"

const val EDIT_PROFILE = "Edit Profile"

const val FOLLOWING = "Following"

const val FOLLOWER = "Follower"

const val NEW_FOLLOWERS = "New Followers"

const val VEHICLE_SOFTWARE = "Vehicle Software"

const val LIKES = "Likes"

const val POSTS = "Posts"

const val MY_BADGE = "My Badge"

const val MY_ORDER = "My Order"

const val INVITE = "Invite"

const val SYSTEM_NOTIFICATION = "System Notification"

const val VEHICLE_SAFETY_RATINGS = "Vehicle Safety Ratings"

const val CUSTOMER_SERVICE = "Customer Service"

/**
 * The constant name mixes upper and lower case, but its value follows the same title-case label
 * style as its neighbours.
 */
const val Oil_Price = "Oil Price"

const val MIL_STATUS = "Mil Status"

const val RECALLS_RECORD = "Recalls Record"

const val FLASH = "Flash"

// 打开app
const val FIRST_OPEN = "first_open"


// 社区
const val COMMUNITY = "Community"

// 热评&提到我的
const val COMMENT_MENTION= "Comment & mention"


// Global 通用参数
// 开始时间
const val START_TIMESTAMP = "start_timestamp"
// 结束时间
const val END_TIMESTAMP = "end_timestamp"
// 会话开始
const val SESSION_START = "session_start"
// 会话结束
const val SESSION_EDN  = "session_end"
// 行为开始
const val ACTION_START = "action_start"

// 行为结束
const val ACTION_EDN  = "action_end"

// page_view
const val PAGE_VIEW = "page_view"

// 页面名称
const val PAGE_NAME = "page_name"


// push 打开
const val FIAM_ACTION = "push_open"

// push 曝光
const val FIAM_IMPRESSION = "push_impression"

// push 被忽略
const val FIAM_DISMISS = "push_open_dismiss"

// 品牌
const val VEHICLE_MAKE = "vehicle_make"

// 车型
const val VEHICLE_TYPE = "vehicle_type"

/**
 * This value mixes snake_case and camelCase in one string. Nearby home-page keys such as
 * "innerUrl" and "linkUrl" are plain camelCase, so no single rule predicts a key's style here and
 * each must be copied exactly.
 */
const val JUMP_INNER_ID = "jump_innerId"
// jump_type
const val JUMP_TYPE = "jump_type"
////////////// Home  page
// 内链url
const val INNER_URL = "innerUrl"
// 信息流类型
const val NEWS_FEED_TYPE = "newsfeedType"
// 链接跳转
const val LINK_URL = "linkUrl"
// 内容详情
const val CONTENT_DETAILS = "contentDetails"

const val GENERAL_INFO = "general_info"
// 搜索框点击
const val HOMEPAGE_SEARCH = "homepage_search"

const val HOMEPAGE_SEARCH_INPUT = "homepage_search_input"
// 搜索推荐点击
const val HOMEPAGE_SEARCH_RECOMMENT_CLICK = "homepage_search_recomment_click"
// 商店顶部栏点击
const val MALL_TOP_BAR_CLICK= "mall_top_bar_click"

// 商店搜索栏点击
const val MALL_SEARCH_CLICK= "mall_search_click"
// 商店搜索输入框
const val MALL_SEARCH_INPUT= "mall_search_input"
// 搜索相关商品展示
const val MALL_SEARCH_GOODS_SHOW= "mall_search_goods_show"
// 动态参数
const val DYNAMICS_AUTHOR_ID = "dynamics_author_id"
const val DYNAMICS_TYPE = "dynamics_type"

// 推荐商品列表
const val DYNAMIC_RECOMMEND_GOODS_LIST = "dynamic_recommend_goods_list"
// 推荐商品点击
const val DYNAMIC_RECOMMEND_GOODS_CLICK = "dynamic_recommend_goods_click"
// 话题点击
const val TOPIC_CLICK = "topic_click"

const val HOMEPAGE_NAVIGATE_BAR = "homepage_navigate_bar"

const val SNG_CONTENT_DIAGNOSIS = "sng_content_diagnosis"

/**
 * It sits among snake_case keys, but this value is lowercase with a space instead of an
 * underscore.
 */
const val SMOG_TEST = "smog test"

////////////// USer
// 关注
const val FOLLOW = "follow"



// 设备模块
const val NO_VEHICLE = "NO Vehicle added"

/**
 * The community event keys from here through COMMUNITY_LIST_DURATION all share the "community_"
 * prefix.
 */
const val COMMUNITY_SCROLL = "community_scroll"

const val COMMUNITY_CLICK = "community_click"
const val COMMUNITY_CREATE = "community_create"
const val COMMUNITY_CREATE_STATUS = "community_create_status"

const val COMMUNITY_VIEW = "community_view"

const val COMMUNITY_LIST_SCROLL = "community_list_scroll"

const val COMMUNITY_LIST_DURATION = "community_list_duration"

// 社区id
const val COMMUNITY_ID = "community_id"

// 诊断
// 诊断开始时间
const val CURRENT_TIME = "current_time"

// 连接状态
const val CONNECT_STATUE = "connect_statue"
// 连接错误码
const val ERROR_CODE = "error_code"

// 诊断输入类型
const val DIAGNOSE_INPUT_TYPE = "diagnose_input_type"

/**
 * This value keeps a space and capital letters, unlike the snake_case keys around it.
 */
const val DF_POINT = "DF point"

const val TIME_OUT = "time_out"

// 故障指引
const val FAULT_LIGHT_DESCRIPTION = "Fault Light Description"


//蓝牙连接按钮
const val BLE_CONNECT_BUTTON = "BleConnectButton"

// OBD版本参数+
const val ELM327_NAME = "327_name"

// 用户断开链接
const val HOME_DISCONNECT = "home disconnect"


const val COMMENT_VIEW_TIME = "comment_view_time"

const val COMMENT_REPLY = "comment_reply"


const val COMMENT_INPUT = "comment_input"

const val COMMENT_LIKE = "comment_like"


const val  DYNAMICS_ID = "dynamics_id"

const val  DYNAMICS_TAGS = "dynamics_tags"

// 分享点击
const val DYNAMICS_SHARE= "dynamics_share"

// 帖子发布
const val DYNAMICS_POST_TYPE= "dynamics_post_type"

/**
 * The value spells "recomment" just as the constant name does. Correcting either one changes the
 * resulting key string.
 */
const val DYNAMICS_RECOMMENT_ID= "dynamics_recomment_id"

const val DYNAMICS_POST_STATUS= "dynamics_post_status"

// 点赞
const val DYNAMICS_LIKE= "dynamics_like"

// 取消点赞
const val DYNAMICS_LIKE_CANCEL= "dynamics_like_cancel"

const val DYNAMICS_PLAY_TIME = "dynamics_play_time"

// 阅读时长
const val DYNAMICS_READ_TIME = "dynamics_read_time"


/**
 * These four count keys share the "dynamics_" prefix and the "_count" suffix. They keep regular
 * likes and points likes as separate keys.
 */
const val DYNAMICS_REGULAR_LIKE_COUNT = "dynamics_regular_like_count"

const val DYNAMICS_POINTS_LIKE_COUNT = "dynamics_points_like_count"

const val DYNAMICS_COMMENT_COUNT = "dynamics_comment_count"

const val DYNAMICS_SHARE_COUNT = "dynamics_share_count"


// 排行榜
const val RANKING_LIST_TYPE_CLICK = "ranking_list_type_click"

const val RANKING_ITEM_CLICK = "ranking_item_click"

const val  MORE_MODULE_NAME ="more_module_name"

// MyVehicle推送统计
const val  PUSH_ID ="push_id"
/**
 * It is paired with PUSH_ID under the MyVehicle push heading above, and both use the "push_"
 * prefix.
 */
const val  PUSH_TYPE ="push_type"
