/*
 * Builds the HTTP endpoints and web-page addresses the app uses by joining a host root with a
 * relative path, so call sites only pick a named constant. Host roots come first: for most of them
 * a JVM system property, when set, replaces the root, and otherwise the compile-time APP_TEST flag
 * picks a test or production root. The plain vals and vars are top-level properties, evaluated
 * once in the order written when the file's facade class is first loaded, so a system property set
 * after that moment does not affect them. UPLOAD_REPORT_URL and SEND_EMIAL_SYSTEM have custom
 * getters and re-read their property on every access. The web-page (H5) addresses are derived from
 * THINK_H5_HOST, and a closing block of @JvmField constants gives Java callers fixed cloud
 * addresses as static fields.
 */
package com.evtavo.baisc.http.url

/**
 * A compile-time constant, so it is inlined wherever it is read and each if(APP_TEST) below is
 * settled at compile time. Setting it to true moves the link, car, user and order roots (where no
 * system property overrides them), THINK_H5_HOST and THINK_REPORT_URL to their test hosts. Code in
 * other files that reads it sees a change only after it is recompiled.
 */
const val APP_TEST = false

//基础网络
private  const val THINK_BASE_URL_TEST = "http://pre-api.alpha-test.example/"
/**
 * These private roots are visible only inside this file and are reached only through the APP_TEST
 * choices below.
 */
private  const val THINK_BASE_LINK_TEST_URL = "http://link-test-api.alpha-test.example/"
private  const val THINK_BASE_LINK_URL = "https://linkus.api.beta.example/"
private  const val THINK_BASE_URL = "https://gamma.example/"
val THINK_BBS_HOST = System.getProperty("standin.host.bbs") ?: "https://api.delta.example/"

/**
 * The if-expression runs only when getProperty returns null, meaning the property is not set. A
 * set property always wins over APP_TEST. Example: property unset and APP_TEST false gives
 * THINK_BASE_LINK_URL.
 */
val THINK_LINK_HOST = System.getProperty("standin.host.link") ?: if(APP_TEST)THINK_BASE_LINK_TEST_URL else THINK_BASE_LINK_URL
val THINK_CAR_HOST = System.getProperty("standin.host.car") ?: if(APP_TEST)THINK_BASE_URL_TEST else THINK_BASE_URL
/**
 * The user and order roots follow the same override-then-flag pattern but write their test and
 * production hosts inline instead of using private constants.
 */
val THINK_CAR_USER_HOST = System.getProperty("standin.host.user") ?: if(APP_TEST)"http://user-test.alpha-test.example/" else "https://user.beta.example/"
val THINK_CAR_ORDER_HOST = System.getProperty("standin.host.order") ?: if(APP_TEST)"http://order-test.alpha-test.example/" else "https://order.beta.example/"

val APP_LOGIN = THINK_CAR_USER_HOST+"api/login"  //登录登出
val APP_NEW_VERSION = THINK_CAR_USER_HOST+"api/get/new_version"  //最新版本
val APP_DIAG_SOFTWARE_LIST = THINK_CAR_USER_HOST+"api/v2/device/getSoftwareList"  //软件列表
val APP_DIAG_AD_LIST = THINK_CAR_USER_HOST+"api/newAdvertise"  //广告列表
val APP_APP_CONFIG = THINK_CAR_USER_HOST+"api/app_config"  //app配置
val APP_DEVICE_LIST = THINK_CAR_USER_HOST + "api/v2/product/list" //设备分类列表

val ACTIVE_DEVISE = THINK_CAR_USER_HOST + "api/device/active" //激活设备

val THINK_GET_USER_INFO = THINK_CAR_USER_HOST + "api/getUserById" ////获取用户信息
val THINK_FCA_URL = THINK_CAR_USER_HOST + "api/get_fca_order_url" ////获取FCA订单地址
val THINK_RENAULT_ORDER = THINK_CAR_USER_HOST + "api/get_renault_order_url" ////获取雷诺地址


/**
 * The custom getter re-reads the property and builds a new string on each access, so a property
 * set at runtime takes effect here, unlike the plain vals. It ignores APP_TEST, and its fallback
 * root is the same literal as THINK_REPORT_BASE_URL.
 */
val UPLOAD_REPORT_URL get() = (System.getProperty("standin.host.report") ?: "https://reportview.epsilon.example/")+ "Home/Dnd/store"  //上传故障报告
val THINK_REPORT_LIST = THINK_CAR_HOST + "api/v2/user/reportList"  //报告列表查询
val THINK_DELETE_REPORT = THINK_CAR_HOST + "api/v2/user/delReport" //删除报告

val THINK_SHOP_GOOD_LIST = THINK_CAR_ORDER_HOST + "api/v2/goods/get_community_list" //获取套餐列表
val THINK_SHOP_GOOD_LIST_NEW = THINK_CAR_ORDER_HOST + "api/v3/shop_goods" //领取社区产品列表

val DRIVER_BUY_DEVICE = THINK_CAR_HOST + "api/v2/ifBuyDevice"  // 查看sn码是否已经购买过设备
val DRIVER_CHECK_ORDER = THINK_CAR_HOST + "api/v2/checkOrder"   //购买前检测是否已经购买过商品
val DRIVER_CHECK_RENEW = THINK_CAR_HOST + "api/v2/user/isRenew"  // 检测是否有vin码过期了
val DRIVER_MAKE_ORDER = THINK_CAR_HOST + "api/v2/makeSaleOrder" //购买soft逻辑
val DRIVER_VIN_LIST = THINK_CAR_HOST + "api/v2/user/getDriverVinList" //获取vin码列表
val DRIVER_CHECK_RESET_BUY = THINK_CAR_HOST + "api/v2/user/checkResetValid"  //检查是否还能重置

/**
 * THINK_BASE_H5 is a var, but THINK_H5_HOST copies its value once at initialisation. Assigning
 * THINK_BASE_H5 later leaves THINK_H5_HOST and every H5 address unchanged.
 */
const val  THINK_BASE_H5_TEST =  "https://h5-test.alpha-test.example/"
var  THINK_BASE_H5 =  "https://h5.alpha.example/"
const val  X_THINK_H5_TEST =  "http://test.alpha-test.example/"
/**
 * X_THINK_H5 and X_THINK_H5_URL start with the same text but are separate variables, so assigning
 * one does not change the other. H5_FCA copies X_THINK_H5 once at initialisation.
 */
var  X_THINK_H5 =  "https://beta.example/"
var  X_THINK_H5_URL =  "https://beta.example/"
/**
 * The H5 addresses below capture this value when the file initialises and are not rebuilt
 * afterwards. Reassigning THINK_H5_HOST at runtime does not update them: each var among them must
 * be reassigned itself, and the vals (H5_FCA, H5_RENAULT, MALL_ORDER, MALL_ADDRESS) keep their
 * first value.
 */
var THINK_H5_HOST=if(APP_TEST) THINK_BASE_H5_TEST else THINK_BASE_H5
/**
 * THINK_REPORT_URL chooses between these two roots by APP_TEST alone; no system property is
 * checked for it.
 */
private const val THINK_REPORT_BASE_URL_TEST = "https://reportview-test.alpha-test.example/" //测试网络
private const val THINK_REPORT_BASE_URL = "https://reportview.epsilon.example/"

//测试和正式
val THINK_REPORT_URL = if(APP_TEST) THINK_REPORT_BASE_URL_TEST else THINK_REPORT_BASE_URL
/**
 * These paths sit on THINK_LINK_HOST. GET_REPORT_INFO ends with "/", so whatever a caller appends
 * becomes a further path segment.
 */
val UPLOAD_IM_REPORT = THINK_LINK_HOST + "Home/ImReports/store" ////im上传报告
val GET_REPORT_INFO = THINK_LINK_HOST + "Home/EvtaVo/getReportInfo/" //获取报告和im
val FAULT_CODE_AI_SEARCH = (System.getProperty("standin.host.report") ?: THINK_LINK_HOST) + "Home/ReportGpt/get_gpt_answer" //获取gpt
val FAULT_CODE_AI_SEARCH_UPDATE = THINK_LINK_HOST + "Home/ReportGpt/update_gpt_status" //ai开关状态上传


val GET_DEVICE_SOFT_TIME = THINK_CAR_USER_HOST + "api/deviceSoftTime" //请求所有的设备软件服务时间

//Bbs
val BBS_UPLOAD_FILE=THINK_BBS_HOST+"core-system/sys_file/uploadFile"            //上传文件
val BBS_GET_TOPIC_LIST=THINK_BBS_HOST+"core-newsfeed/topics/queryTopics"             //获取话题列表
val BBS_CREATE_TOPIC_LIST=THINK_BBS_HOST+"core-newsfeed/topics/save"           //创建话题列表
/**
 * BBS_GET_SEARCH_USER below resolves to exactly the same URL as this constant.
 */
val BBS_GET_USER_LIST=THINK_BBS_HOST+"core-userinfo/user_info/queryUserInfoPage"                 //获取用户列表
val BBS_GET_FOLLOW_COMMUNITY=THINK_BBS_HOST+"core-community/community/queryMyFocusCommunityPage"    //获取已关注社区列表
val BBS_POST_DYNAMIC=THINK_BBS_HOST+"core-newsfeed/newsfeed/publishNewsfeed"                  //发布帖子
val BBS_POST_DYNAMIC_EDIT=THINK_BBS_HOST+"core-newsfeed/newsfeed/updateNewsFeedInfo"                  //编辑帖子
val BBS_GET_DYNAMIC_LIST=THINK_BBS_HOST+"core-newsfeed/newsfeed/queryNewsfeedPage"                  //获取帖子列表
val BBS_GET_DYNAMIC_LIST_NEW=THINK_BBS_HOST+"core-newsfeed/newsfeed/queryHomeNewsfeedPage"                  //获取帖子列表
/**
 * Both tag lists call one endpoint and differ only in the query already in the string, type=1 here
 * and type=2 next. A caller adding parameters must join them with "&", not "?".
 */
val BBS_GET_DYNAMIC_TAG_LIST=THINK_BBS_HOST+"core-newsfeed/classify_info/queryClassifyList?type=1"  //动态标签
val BBS_GET_COMUNITY_TAG_LIST=THINK_BBS_HOST+"core-newsfeed/classify_info/queryClassifyList?type=2"  //社区分类
val BBS_GET_RECOMMEND_USER=THINK_BBS_HOST+"core-userinfo/user_follows/queryPushUserInfo"  //推荐用戶
val BBS_GET_SEARCH_USER=THINK_BBS_HOST+"core-userinfo/user_info/queryUserInfoPage"  //查询查询用戶
val BBS_GET_DYNAMIC_DETAIL=THINK_BBS_HOST+"core-newsfeed/newsfeed/queryDetail"    //获取帖子详情
val BBS_TOP_UP_DYNAMIC=THINK_BBS_HOST+"core-newsfeed/newsfeed/topUpFeedNew"    //置顶帖子
val BBS_LUCK_DRAW_COUNT=THINK_BBS_HOST+"core-system/sys_invite/verifyRemainingTimes"    //抽奖次数
val BBS_LIKE=THINK_BBS_HOST+"core-newsfeed/thumb_feed/upThumbsNews"   //帖子点赞
val BBS_LIKE_COMMENT=THINK_BBS_HOST+"core-newsfeed/thumb_comment/upThumbComment"   //评论点赞
val BBS_CANCEL_LIKE=THINK_BBS_HOST+"core-newsfeed/thumb_feed/abolishThumbFeed"  //取消帖子点赞
val BBS_CANCEL_COMMENT_LIKE=THINK_BBS_HOST+"core-newsfeed/thumb_comment/abolishThumbComment"  //取消评论点赞
val BBS_CLICK_FOLLOW=THINK_BBS_HOST+"core-userinfo/user_follows/saveUserFollowsInfo"  //点击关注
val BBS_ADD_FOLLOW_FOR_OTHER=THINK_BBS_HOST+"core-system/recom/addFollow"  //点击关注
val BBS_CANCEL_FOLLOW=THINK_BBS_HOST+"core-userinfo/user_follows/abolishUserFollowsInfo"  //取消关注
val BBS_GET_DYNAMIC_COMMENT_LIST=THINK_BBS_HOST+"core-newsfeed/comment/queryCommentList"  //获取帖子评论列表
val BBS_ADD_COMMENT=THINK_BBS_HOST+"core-newsfeed/comment/addCommentInfo"  //添加评论
val BBS_DYNAMIC_LIST_FOR_RANKINGS=THINK_BBS_HOST+"core-newsfeed/newsfeed/queryRankingNewsfeedPage"  //获取帖子排行
val BBS_DYNAMIC_LIST_FOR_FOLLOW=THINK_BBS_HOST+"core-newsfeed/newsfeed/queryMyFocusNewsfeedPage"  //获取关注帖子排行
val BBS_DEL_DYNAMIC=THINK_BBS_HOST+"core-newsfeed/newsfeed/deleteNewFeedInfo"  //删除帖子
val BBS_DEL_COMMENT=THINK_BBS_HOST+"core-newsfeed/comment/deleteCommentInfo"  //删除评论
val BBS_QUERT_COMMUNITY_NEWS_FEED_PAGE=THINK_BBS_HOST+"core-newsfeed/newsfeed/queryCommunityNewsfeedPage"  //社区帖子列表
val BBS_QUERY_USER_ALL_NEWS_FEED=THINK_BBS_HOST+"core-newsfeed/newsfeed/queryUserAllNewsFeed"  //我的所有帖子列表
val BBS_INTEGRAL=THINK_BBS_HOST+"core-userinfo/user_ranking/queryPointsRankingPage"  //积分排行查询
val BBS_PUBLISH_CHECK=THINK_BBS_HOST+"core-userinfo/user_points/userOperationCheck"  //发帖条件检测
val BBS_READ_DETAIL_TIME=THINK_BBS_HOST+"core-system/recom/addView"  //阅读时长
val BBS_DYNAMIC_SHARE_STATISTICS=THINK_BBS_HOST+"core-system/recom/share"  //分享统计
val BBS_SHARE_QUANTITY_STATISTICS=THINK_BBS_HOST+"core-newsfeed/newsfeed/shareFeedNew"  //分享数量统计

//账号
val BBS_LOGIN= THINK_BBS_HOST + "core-userinfo/user_center/apkLogin"  //登录
val BBS_LOGIN_FOR_THIRD= THINK_BBS_HOST + "core-userinfo/user_center/thirdLogin"  //登录
val BBS_CHECK_FOR_THIRD= THINK_BBS_HOST + "core-userinfo/user_info/checkThirdAccount"  //绑定
val BBS_REGISTER= THINK_BBS_HOST + "core-userinfo/user_center/register"  //注册
val BBS_GET_USERID_BY_TOKEN= THINK_BBS_HOST + "core-userinfo/user_center/getUserIdByToken"
val BBS_UPDATE_USER_INFO= THINK_BBS_HOST + "core-userinfo/user_center/updateUserInfo"  //修改个人信息
val BBS_QUERY_USER_POINTS_INFO= THINK_BBS_HOST + "core-userinfo/user_points/queryUserPointsInfo"
val BBS_QUERY_USER_CERTIFICATION= THINK_BBS_HOST + "core-userinfo/user_info/queryProveBadges"
val BBS_SET_USER_CERTIFICATION= THINK_BBS_HOST + "core-userinfo/user_info/setDisplayBadges"
val BBS_QUERY_USER_DETAIL= THINK_BBS_HOST + "core-userinfo/user_center/queryUserDetail"  //个人信息
val BBS_QUERY_USER_FOLLOW_INFO= THINK_BBS_HOST + "core-userinfo/user_follows/queryUserFollowInfo"  //关注和粉丝
val QUERY_USER_INFO_COUNT= THINK_BBS_HOST + "core-userinfo/user_info/queryUserInfoCount"  //通知和会话
val GET_USER_BASE_INFO= THINK_BBS_HOST + "core-userinfo/user_info/queryUserBaseInfo"  //用户基本信息

val QUERY_USER_LIKE= THINK_BBS_HOST + "core-newsfeed/thumb_feed/queryLikedUserInfoPage"  //带你看喜欢过自己的人
val QUERY_MENTION= THINK_BBS_HOST + "core-newsfeed/comment/queryAboutMyCommentList"  //提到我的
/**
 * BBS_GET_GET_MY_FANS_INFO further down produces the same URL as this constant.
 */
val QUERY_NEW_FOLLOWERS= THINK_BBS_HOST + "core-userinfo/user_follows/queryMyFansInfoPage"  //新粉丝
val REMOVE_USER_FOLLOWS_INFO= THINK_BBS_HOST + "core-userinfo/user_follows/removeUserFollowsInfo"  //移除粉丝
val BLOCK_FANS= THINK_BBS_HOST + "core-userinfo/user_follows/blockUserFollowsInfo"  //屏蔽粉丝

val QUANTUM= THINK_BBS_HOST + "core-system/sys_reputation_level/queryReputationCondition"


//话题标签
val BBS_QUERY_HASHTAG= THINK_BBS_HOST + "core-community/hashtags/queryHashtagsById"
val BBS_QUERY_HASHTAG_INFO= THINK_BBS_HOST + "core-community/hashtags/queryHashtagsInfo"


//社区
val BBS_QUERY_COMMUNITY_LIST= THINK_BBS_HOST + "core-community/community/queryCommunityPage"  //社区列表
val BBS_JOIN_COMMUNITY= THINK_BBS_HOST + "core-community/user_community/joinCommunity"  //加入社区
val BBS_SECEDE_COMMUNITY= THINK_BBS_HOST + "core-community/user_community/secedeCommunity"
val BBS_JOIN_COMMUNITY_FOR_OTHER= THINK_BBS_HOST + "core-system/recom/addFollowOrNotCommunity"
val BBS_QUERY_RANKING_COMMUNITY_PAGE= THINK_BBS_HOST + "core-community/community/queryRankingCommunityPage"
val BBS_ADD_COMUNITY_INFO= THINK_BBS_HOST + "core-community/community/addCommunityInfo" //创建社区
val BBS_QUERY_COMMUNITY_INFO= THINK_BBS_HOST + "core-community/community/queryCommunityInfo"  //社区详情
val BBS_UPDATE_COMMUNITY_INFO= THINK_BBS_HOST + "core-community/community/updateCommunityInfo"  //修改社区信息
val BBS_GET_COMMUNITY_TASK_LIST= THINK_BBS_HOST + "core-community/community_examine/queryCommunityTaskList"
val BBS_COMMUNITY_MANAGER_TASK= THINK_BBS_HOST + "core-community/community/communityManagerTask"  // 社区任务
/**
 * BBS_NEWS_FEED_SIGN later in the file holds the same URL.
 */
val BBS_APP_NEWS_FEED_SIGN= THINK_BBS_HOST + "core-newsfeed/newsfeed/appNewsFeedSign"  //APP广告位
val BBS_GET_COMMUNITY_USERS_DETAIL= THINK_BBS_HOST + "core-community/community/queryCommunityUsersDetail"  //社区用户详情
val BBS_OPERATION_COMMUNITY_USER= THINK_BBS_HOST + "core-community/user_community/manageCommunityUser"  //社区用户操作


//搜索
val BBS_GET_USER_INFO= THINK_BBS_HOST + "core-userinfo/user_center/getUserBaseInfoByToken"  //获取个人信息
/**
 * Some search constants repeat earlier paths: BBS_GET_PUSH_USER_INFO equals
 * BBS_GET_RECOMMEND_USER, and BBS_GET_MY_FOUCS_COMMUNITY equals BBS_GET_FOLLOW_COMMUNITY.
 */
val BBS_GET_FOLLOW_USER_INFO= THINK_BBS_HOST + "core-userinfo/user_follows/queryFollowUserInfoPage"
val BBS_GET_GET_MY_FANS_INFO= THINK_BBS_HOST + "core-userinfo/user_follows/queryMyFansInfoPage"
val BBS_GET_PUSH_USER_INFO= THINK_BBS_HOST + "core-userinfo/user_follows/queryPushUserInfo"

val BBS_GET_MY_FOUCS_COMMUNITY= THINK_BBS_HOST + "core-community/community/queryMyFocusCommunityPage"
val BBS_GET_PUSH_COMMUNITY= THINK_BBS_HOST + "core-community/community/queryPushCommunityInfoPage"

//用户认证
val BBS_SAVE_USER_CAR_OWNER_INFO= THINK_BBS_HOST + "core-userinfo/user_carowner_auth/saveUserCarOwnerInfo"
val BBS_GET_USER_CAR_OWNER_INFO= THINK_BBS_HOST + "core-userinfo/user_carowner_auth/queryUserCarOwnerInfo"
val BBS_CREATE_SOCIAL_AUTH= THINK_BBS_HOST + "core-userinfo/user_socialauth/createSocialAuth"  //社交号认证
val BBS_GET_SOCIAL_AUTH= THINK_BBS_HOST + "core-userinfo/user_socialauth/querySocialAuth"  //社交号认证
val BBS_SAVE_TECHNICIAN_AUTH_INFO= THINK_BBS_HOST + "core-userinfo/user_technician_auth/saveTechnicianAuthInfo"  // 技师认证
val BBS_GET_TECHNICIAN_AUTH_INFO= THINK_BBS_HOST + "core-userinfo/user_technician_auth/queryTechnicianAuthInfo"



val BBS_GET_USER_MEDAL_LIST= THINK_BBS_HOST + "core-userinfo/user_info/queryUserMedalList"  //获取勋章中心

/**
 * Despite the BBS_ prefix, this and the two code and password endpoints below use
 * THINK_CAR_USER_HOST. They follow the user-host property and APP_TEST, not THINK_BBS_HOST.
 */
val BBS_SEND_EMAIL_CODE= THINK_CAR_USER_HOST + "api/send/emailCode"  // 发送邮件

val BBS_VERIFY_CODE= THINK_CAR_USER_HOST + "api/verify/code"  // 校验验证码
val BBS_RESET_PASSWORD= THINK_CAR_USER_HOST + "api/user/forgetPassword"  // 重置密码


 val BBS_GET_BLOCKED_ACCOUNT= THINK_BBS_HOST + "core-userinfo/user_follows/queryBlockedUsersPage"  //已屏蔽账号
val BBS_GET_MESSAGE_COUNT= THINK_BBS_HOST + "core-userinfo/user_info/queryUserMessageCount"
val BBS_GET_REPUTATION_LEVEL_LIST= THINK_BBS_HOST + "core-system/sys_reputation_level/queryReputationLevelList"
val BBS_GET_SYSTEM_MSG= THINK_BBS_HOST + "core-system/pushMsg/querySystemMsgPage"


val BBS_NEWS_FEED_SIGN= THINK_BBS_HOST + "core-newsfeed/newsfeed/appNewsFeedSign"
val BBS_UPDATE_NEWS_FEEDS= THINK_BBS_HOST + "core-newsfeed/newsfeed/updateNewsFeeds" //发帖标签编辑


val BBS_USER_TASK= THINK_BBS_HOST + "core-userinfo/user_task/executeUserTask"


//个人设备
val CENTER_DEVICE_LIST= THINK_BBS_HOST + "core-userinfo/user_center/queryUserDeviceList"
val CENTER_DEVICE_RENAME= THINK_BBS_HOST + "core-userinfo/user_device/updateDeviceName"
val CENTER_SHOP_STATE= THINK_BBS_HOST + "core-system/sys_dictionary/openMall"  //商城状态


val STATISTICS_UPLOAD= THINK_BBS_HOST + "core-datapoint/datapoint/send"  // 统计上报


//获取商品图片
val GET_DEVICE_ICON= THINK_BBS_HOST + "core-system/snImg/querySnImgUrlList"


val GET_APP_STATISTICS = THINK_BBS_HOST + "core-userinfo/user_info/queryUserAppInfo" //统计获取


val VEHICLE_ADD = THINK_BBS_HOST + "core-userinfo/user_vehicle/add" //我的车辆添加记录
val VEHICLE_DELETE = THINK_BBS_HOST + "core-userinfo/user_vehicle/del" //我的车辆删除记录
val VEHICLE_LIST = THINK_BBS_HOST + "core-userinfo/user_vehicle/queryUserVehicleInfoList" //我的车辆列表数据
val VEHICLE_UPDATE = THINK_BBS_HOST + "core-userinfo/user_vehicle/update" //编辑车辆信息
val VEHICLE_BRAND = THINK_BBS_HOST + "core-userinfo/user_vehicle_softpackage/queryPage" //获取车辆品牌

val BBS_CHECK_IF_THE_USER_EXISTS = THINK_BBS_HOST + "core-userinfo/user_info/checkUserEmail" //登录前检查用户是否存在

/**
 * The string-template form gives the same result as the + concatenation used above, because the
 * root already ends with "/".
 */
val GET_AUTOMATIC_CONFIG="${THINK_BBS_HOST}core-userinfo/autodiag/queryByUserId" //获取自动化设置

val POST_AUTOMATIC_CONFIG="${THINK_BBS_HOST}core-userinfo/autodiag/addOrUpdate" //保存自动化设置



//商城搜索
val GET_CLASSIFY="${THINK_BBS_HOST}core-store/classify_info/queryClassifyInfoList"                 //获取分类信息列表

val QUERY_GOODS_PAGE="${THINK_BBS_HOST}core-store/goods_info/queryGoodsPage"                      //分页条件查询商品信息

/**
 * BBS_HOME_MALL_EXPLORE_LIST below builds the identical URL from the same path.
 */
val QUERY_GOODS_FOR_YOU_PAGE="${THINK_BBS_HOST}core-store/goods_info/queryForYouGoodsPage"  //分页查询「为你推荐」  模块信息

val QUERY_MY_GOODS_PAGE="${THINK_BBS_HOST}core-store/goods_info/queryMyGoodsPage"           //分页查询用户个人商城订单

val QUERY_CLASSIFY_LEVEL="${THINK_BBS_HOST}core-store/classify_info/queryClassifyLevel"     //根据分类父id分页查询商城二级列表


val BBS_QUERY_MALL_EXPLORE_LIST="${THINK_BBS_HOST}core-store/goods_info/queryFullGoodsPage"   //查询商城精选列表数据

val BBS_HOME_MALL_EXPLORE_LIST="${THINK_BBS_HOST}core-store/goods_info/queryForYouGoodsPage" //查询首页商城列表

val QUERY_STORE_CLASSIFY="${THINK_BBS_HOST}core-store/classify_info/queryGoodsClassifyList" //楼层分类

val QUERY_LINK_URL="${THINK_BBS_HOST}core-store/goods_info/queryGoodsLinkUrl"               //前端(动作)点击事件

val QUERY_VEHICLE="${THINK_BBS_HOST}core-userinfo/user_vehicle/queryVehicleBasicInfo"         //获取用户车辆主表信息

val QUERY_H5_HOST_URL="${THINK_BBS_HOST}core-system/sys_dictionary/queryDictionaryList"       //获取域名信息

val H5_PARAMS="vueh5"
/**
 * H5_GPT and H5_REPORT end with "?", so callers append "key=value" pairs directly without adding a
 * separator.
 */
var  H5_GPT="${THINK_H5_HOST}${H5_PARAMS}/gpt/deltaAi?"                                        //AI故障码搜索
var  H5_REPORT="${THINK_H5_HOST}community_app/reportList?"                                  //历史报告
/**
 * This address is built from X_THINK_H5 rather than THINK_H5_HOST, so APP_TEST does not change it.
 * It already carries logintype, so further parameters need "&".
 */
val  H5_FCA="${X_THINK_H5}m/FCA_describe?logintype=androidapp"                                                                       //FCA
val  H5_RENAULT="${THINK_H5_HOST}m/renaultGateway?logintype=androidapp"                      //雷诺
var  H5_CREATIVEGUIDE="${THINK_H5_HOST}vueh5/document/faq?type=delta2"                         //创作指南
val H5_SHARE_URL="https://delta.example"        //分享后缀连接地址
/**
 * The string ends with "type=", so the caller appends the document type value. H5_CREATIVEGUIDE
 * above fixes type=delta2 on the same page.
 */
var  H5_AGREEMENT="${THINK_H5_HOST}vueh5/document/faq?type="                                       //用户协议
var  H5_LUCK_DRAW="${THINK_H5_HOST}newLuckyPointsDelta"   //新抽奖
var  INTEGRAL_RULE=THINK_H5_HOST+H5_PARAMS+"/diag/integralRule"    // 积分规则
var  MALL_DETAILS=THINK_H5_HOST+"mall/details?"           //商品详情
val MALL_ORDER=THINK_H5_HOST+"community_app/orderList"   //订单管理
val MALL_ADDRESS=THINK_H5_HOST+"mall/addressManagement" //地址管理
var  SOFTWARE_PLANS_URL=THINK_H5_HOST+"hot_list/home"  //我找配置
/**
 * Like UPLOAD_REPORT_URL, this getter re-reads the mail-host property and rebuilds the string on
 * every access.
 */
val   SEND_EMIAL_SYSTEM get() = (System.getProperty("standin.host.mail") ?: "http://systemus.alpha.example/") + "api/order-confirmation"
//问问专家
var AI_WEB =THINK_H5_HOST+"fcrm/home?theme=delta&appSource=4&"
//帮助手册
var DIAG_HELP_URL =THINK_H5_HOST+"vueh5/diag/hfdetail"
/**
 * Each H5 var here is THINK_H5_HOST plus a path, captured once. The four detail pages that follow
 * (software, reset, VIN reset, VIN) all start as the same community_app/mallDetailsNew address and
 * differ only if a caller reassigns one.
 */
var DIAG_SERVICE_URL = THINK_H5_HOST+"serviceIm/app/view"
//设备软件详情
var SOFTWARE_DETAIL_H5 =THINK_H5_HOST+"community_app/mallDetailsNew"
//设备复位详情
var RESET_DETAIL_H5 =THINK_H5_HOST+"community_app/mallDetailsNew"
//VIN码复位详情
var VIN_RESET_DETAIL_H5 =THINK_H5_HOST+"community_app/mallDetailsNew"
//VIN码详情
var VIN_DETAIL_H5 =THINK_H5_HOST+"community_app/mallDetailsNew"
//优品详情
var EXCELLENT_PRODUCT_DETAIL_H5 =THINK_H5_HOST+"excellent_list/productDetail"
//组合产品详情
var COMBINATION_PRODUCT_DETAIL_H5 =THINK_H5_HOST+"combination_list/productDetail"
//积分中心
var DIAG_INTEGRAL_CENTER_H5 =THINK_H5_HOST+"vueh5/diag/integralCenter"
//组合产品推荐页
var COMBINATION_LIST_H5 =THINK_H5_HOST+"combination_list/home"
//社区热销产品详情
var HOT_PRODUCT_DETAIL_H5 =THINK_H5_HOST+"hot_list/productDetail"
//社区商城
var COMMUNITY_MALL_LIST_H5 =THINK_H5_HOST+"community_app/mallList"
//诊断软件推荐页
var DIAGNOSTIC_LIST_H5 =THINK_H5_HOST+"diagnostic_list/home"
//积分商城
var DIAG_INTEGRAL_MALL_H5 =THINK_H5_HOST+"diag/integralMall"
//私测实验室
var PRIVATE_TEST_LAB_H5 =THINK_H5_HOST+"privateTestLaboratory"
//获取用户车辆召回信息
var CAR_CALLBACK_HOME_H5 = THINK_H5_HOST+"car_callback/home"
//获取车辆召回详情
var CAR_SECURITY_RATING_H5 = THINK_H5_HOST+"car_callback/security_rating"

var FAULT_LIGHT_LIST_H5 = THINK_H5_HOST+"maintenance_database/fault_light/list" //故障灯查询
var COMMUNITY_PROTOCOL_H5 = THINK_H5_HOST+"diag/communityBuildingProtocol" //社区建设规范
/**
 * Despite the similar name, this points to excellent_list/home, while HOT_PRODUCT_DETAIL_H5 points
 * to hot_list/productDetail.
 */
var HOT_PRODUCT_DETAIL_URL = THINK_H5_HOST+"excellent_list/home"

var CUR_PUB_IP = ""
@JvmField
val DIAG_SMALL_LICENSE = "https://apicloud.alpha.example/api/api/encryptInfo/getAppTcNewDiagLicence"                                 //高端的License
@JvmField
val DIAG_BIG_LICENSE = "https://apicloud.alpha.example/api/api/encryptInfo/v1/getEz4NewLicence"                                 //高端的License, 大文件
@JvmField
val NEW_DIAG_SMALL_LICENSE = "https://apicloud.alpha.example/api/api/encryptInfo/getNewSmallLicense"                                 //高端的License
@JvmField
val NEW_DIAG_BIG_LICENSE = "https://apicloud.alpha.example/api/api/encryptInfo/getNewDiag2BigLicense"                                 //高端的License, 大文件



@JvmField
val GET_FCA_TIME = "https://apicloud.alpha.example/api/api/fcaBuyInfo/getFcaValidityTime"
@JvmField
val GET_RENAULT_TIME = "https://apicloud.alpha.example/api/api/gatewayUnlock/getUnlockCount"
@JvmField
val GET_AUTO_CODE_BY_VIN = (System.getProperty("standin.host.app") ?: "http://app.api.beta.example/") + "api/getBrandByVin"

/**
 * The firmware and public-software entries use the alpha-cn host, while the licence checks use the
 * alpha host. Each address is written out in full, so changing a host means editing every entry
 * that uses it.
 */
@JvmField
val FIR_SOFT_ID_URL = "https://apicloud.alpha-cn.example/api/api/zyPublicSoft/appTcPadPublicSoft"
@JvmField
val NEW_LICENSE_BIN = "https://apicloud.alpha-cn.example/api/api/softInfo/getApkFirmware"                 // Dnd最新软件固件
@JvmField
val NEW_LICENSE_BIN_CHECK = "https://apicloud.alpha.example/api/api/softInfo/getApkNewLicense"       //Dnd最新软件License

@JvmField
val DIAG_LICENSE_BIN = "https://apicloud.alpha-cn.example/api/api/zyOnline/downloadPublicSoftWsNew"
@JvmField
val D_LICENSE_FOR_DIAG = "https://apicloud.alpha.example/api/api/encryptInfo/v1/getDLicence"                 // 下载Diag授权, xxx_xxx

@JvmField
val D_LICENSE_FOR_NEW_DIAG = "https://apicloud.alpha.example/api/api/zyOnline/getHMLDLicence"                 // 下载新Diag授权, xxx_xxx

/**
 * The explicit :9090 port is part of the literal, so this address stays on that port rather than
 * the scheme's default.
 */
@JvmField
val NEW_DIAG2_LICENSE_BIN = "https://cloud.alpha-cn.example:9090/api/api/device/downLoadPublicSoftBin"    //下载三代升级
