/*
 * Sorts numeric return codes into five categories: success, network error, relogin, upgrade and
 * common. Each category except common has its own set, filled in the static initializer from
 * HttpReturnCodeUtil constants and extendable at run time through add. add keeps the sets disjoint
 * by throwing when a code already sits in another set, so getReturnCodeCategory can check them in
 * any order and fall back to common for anything unregistered. The is... predicates wrap that
 * lookup, but they report every code below 1000000 as common without consulting the sets. The sets
 * are shared static state used by all callers.
 */
package diagnostic.online.util;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>Description: HttpReturnCodeCategoryUtil, HTTP返回码分类工具管理</p>
 **/
public class HttpReturnCodeCategoryUtil {
    /**
     * HTTP返回码分类错误编码(HTTP返回码分类网络超时/网络错误编码)
     */
    public static final int CATEGORY_NETWORK_ERROR = 1;

    /**
     * HTTP返回码分类错误编码(HTTP返回码分类需要重新登录编码)
     */
    public static final int CATEGORY_NEED_TO_RELOGIN_ERROR = 2;

    /**
     * HTTP返回码分类错误编码(HTTP返回码分类需要重新升级编码)
     */
    public static final int CATEGORY_NEED_TO_UPGRADE_ERROR = 3;

    /**
     * HTTP返回码分类错误编码(HTTP返回码分类共性错误编码)
     */
    public static final int CATEGORY_COMMON_ERROR = 4;

    /**
     * HTTP返回码分类错误编码(HTTP返回码分类成功编码)
     */
    public static final int CATEGORY_SUCCESS = 0;

    /**
     * 分类名称映射
     */
    private static final Map<Integer, String> CATEGORY_NAME_MAP = new ConcurrentHashMap<Integer, String>();

    /**
     * 成功
     */
    private static final Set<Integer> SUCCESS_SET = new HashSet<Integer>();

    /**
     * 需要重新登录(或称重新重连和认证)错误
     */
    private static final Set<Integer> NEED_TO_RELOGIN_ERROR_SET = new HashSet<Integer>();

    /**
     * 需要重新升级的错误
     */
    private static final Set<Integer> NEED_TO_UPGRADE_ERROR_SET = new HashSet<Integer>();

    /**
     * 网络超时或网络错误
     */
    private static final Set<Integer> NETWORK_ERROR_SET = new HashSet<Integer>();

    static {
        // A name is kept for each of the five category codes, including common, which has no set
        // of its own.
        CATEGORY_NAME_MAP.put(CATEGORY_SUCCESS, "CategorySuccess");
        CATEGORY_NAME_MAP.put(CATEGORY_NETWORK_ERROR, "CategoryNetworkError");
        CATEGORY_NAME_MAP.put(CATEGORY_NEED_TO_RELOGIN_ERROR, "CategoryNeedToReloginError");
        CATEGORY_NAME_MAP.put(CATEGORY_NEED_TO_UPGRADE_ERROR, "CategoryNeedToUpgradeError");
        CATEGORY_NAME_MAP.put(CATEGORY_COMMON_ERROR, "CategoryCommonError");
        
        // Each registration goes through add. A code placed in two different categories would
        // throw here, failing class initialisation as an ExceptionInInitializerError on first use
        // of the class.
        add(HttpReturnCodeUtil.OK.getReturnCode(), CATEGORY_SUCCESS); // 服务器成功响应请求
        add(HttpReturnCodeUtil.NOT_MODIFIED.getReturnCode(), CATEGORY_SUCCESS); // 文件未变化
        
        // The network category groups client errors such as bad request and not found together
        // with gateway, timeout, host-name and proxy errors, so callers treat all of them alike.
        add(HttpReturnCodeUtil.BAD_REQUEST.getReturnCode(), CATEGORY_NETWORK_ERROR); // 请求错误
        add(HttpReturnCodeUtil.NOT_FOUND.getReturnCode(), CATEGORY_NETWORK_ERROR); // 文件不存在
        add(HttpReturnCodeUtil.REQUEST_TIMEOUT.getReturnCode(), CATEGORY_NETWORK_ERROR); // 超时
        add(HttpReturnCodeUtil.BAD_GATEWAY.getReturnCode(), CATEGORY_NETWORK_ERROR); // 服务器作为网关或代理, 从上游服务器收到的无效响应
        add(HttpReturnCodeUtil.GATEWAY_TIMEOUT.getReturnCode(), CATEGORY_NETWORK_ERROR); // 服务器作为网关或代理, 但是没有及时从上游服务器收到请求
        add(HttpReturnCodeUtil.BANDWIDTH_LIMIT_EXCEEDED.getReturnCode(), CATEGORY_NETWORK_ERROR); // 带宽限制超过了之前配置的带宽
        add(HttpReturnCodeUtil.URL_HOST_NAME_ERROR.getReturnCode(), CATEGORY_NETWORK_ERROR); // URL主机域名错误
        add(HttpReturnCodeUtil.NETWORK_TIMEOUT_ERROR.getReturnCode(), CATEGORY_NETWORK_ERROR); // 网络超时错误
        add(HttpReturnCodeUtil.NETWORK_ERROR.getReturnCode(), CATEGORY_NETWORK_ERROR); // 网络错误
        add(HttpReturnCodeUtil.PROXY_FORBIDDEN_ERROR.getReturnCode(), CATEGORY_NETWORK_ERROR); // 网络代理禁止错误
        
        // Signing, login, CC token, AccessId and latest-login-device errors all map to the relogin
        // category.
        add(HttpReturnCodeUtil.SIGN_INVALID_ERROR.getReturnCode(), CATEGORY_NEED_TO_RELOGIN_ERROR); // 签名无效错误
        add(HttpReturnCodeUtil.NEED_TO_LOGIN_ERROR.getReturnCode(), CATEGORY_NEED_TO_RELOGIN_ERROR); // 请重新进行登录或认证错误
        add(HttpReturnCodeUtil.CC_ERROR.getReturnCode(), CATEGORY_NEED_TO_RELOGIN_ERROR); // CC错误
        add(HttpReturnCodeUtil.CC_TOKEN_CIPHERTEXT_NOT_FOUND_ERROR.getReturnCode(), CATEGORY_NEED_TO_RELOGIN_ERROR); // CC密文令牌不存在错误
        add(HttpReturnCodeUtil.CC_TOKEN_CIPHERTEXT_EXPIRED_ERROR.getReturnCode(), CATEGORY_NEED_TO_RELOGIN_ERROR); // CC密文令牌已过期错误
        add(HttpReturnCodeUtil.ACCESS_ID_ERROR.getReturnCode(), CATEGORY_NEED_TO_RELOGIN_ERROR); // AccessId错误
        add(HttpReturnCodeUtil.NOT_THE_NEWEST_LOGIN_DEVICE_ERROR.getReturnCode(), CATEGORY_NEED_TO_RELOGIN_ERROR); // 非最新登录设备错误

        // These standard HTTP status codes are classed as upgrade errors, not network or common
        // errors.
        add(HttpReturnCodeUtil.METHOD_NOT_ALLOWED.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 客户端请求中的方法被禁止需要升级错误
        add(HttpReturnCodeUtil.LENGTH_REQUIRED.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 没有定义Content-Length, 服务器无法处理需要升级错误
        add(HttpReturnCodeUtil.PRECONDITION_FAILED.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 客户端请求信息的先决条件错误需要升级错误
        add(HttpReturnCodeUtil.UNSUPPORTED_MEDIA_TYPE.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 页面不支持请求的格式需要升级错误
        add(HttpReturnCodeUtil.REQUESTED_RANGE_NOT_SATISFIABLE.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 无法提供请求范围需要升级错误
        add(HttpReturnCodeUtil.EXPECTATION_FAILED.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 客户端的Expect请求头域不能被服务器所满足需要升级错误
        add(HttpReturnCodeUtil.UNPROCESSABLE_ENTITY.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 请求参数出错或请求不符合要求需要升级错误
        add(HttpReturnCodeUtil.UPGRADE_REQUIRED.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 请求要求协议能切换错误需要升级错误
        add(HttpReturnCodeUtil.NOT_IMPLEMENTED.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 服务器不支持当前请求所需要的某个功能需要升级错误
        add(HttpReturnCodeUtil.NO_LONGER_SUPPORTED_ERROR.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 已停止、不再支持、不支持错误, 需要升级错误
        add(HttpReturnCodeUtil.VERSION_NO_LONGER_SUPPORTED_ERROR.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 版本停止不再支持错误, 需要升级错误
        add(HttpReturnCodeUtil.FUNCTION_NO_LONGER_SUPPORTED_ERROR.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 功能停止不再支持错误, 需要升级错误

        // Service-defined upgrade codes follow. Any that equals a code already registered above in
        // another category would make add throw.
        add(HttpReturnCodeUtil.UPGRADE_REQUIRED_ERROR.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 需要升级软件错误
        add(HttpReturnCodeUtil.APK_UPGRADE_REQUIRED_ERROR.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // APK需要升级软件错误
        add(HttpReturnCodeUtil.DIAGNOSITC_SOFT_UPGRADE_REQUIRED_ERROR.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 诊断软件需要升级错误
        add(HttpReturnCodeUtil.STD_SOFT_UPGRADE_REQUIRED_ERROR.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // STD软件需要升级错误
        add(HttpReturnCodeUtil.LOWER_COMPUTER_SOFT_UPGRADE_REQUIRED_ERROR.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 下位机软件需要升级错误
        add(HttpReturnCodeUtil.PROTOCOL_UNSUPPORTED_ERROR.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 协议不支持,需要升级错误
        add(HttpReturnCodeUtil.CC_TOKEN_CIPHERTEXT_VERSION_ERROR.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // CC密文令牌版本号不支持,需要升级错误
        add(HttpReturnCodeUtil.DOS_VALUE_ADDED_PURCHASE_CIPHERTEXT_VERSION_ERROR.getReturnCode(), CATEGORY_NEED_TO_UPGRADE_ERROR); // 增值购买密文版本号不支持,需要升级错误
    }

    // #################################################################################################
    // 构造函数
    // #################################################################################################

    /**
     * 功能说明:  构造函数
     */
    private HttpReturnCodeCategoryUtil() {
    }

    // #################################################################################################
    // 功能方法
    // #################################################################################################

    /**
     * 功能说明: 添加返回码和对应的分类, 返回码已存在于其它分类时抛出IllegalArgumentException
     * <p>
     * 参数说明: @param httpReturnCode httpReturnCode
     * 参数说明: @param category category
     *
     * @param httpReturnCode httpReturnCode
     * @param category       category
     */
    public static void add(final int httpReturnCode, final int category) {
        // The common case stores nothing, since a code counts as common by being in no set.
        // add(code, CATEGORY_COMMON_ERROR) therefore neither records the code nor removes it from
        // another set. Unknown category numbers are ignored the same way.
        switch (category) {
            case CATEGORY_COMMON_ERROR: {
                break;
            }
            case CATEGORY_NETWORK_ERROR: {
                // A clash with another category throws. For example, adding the OK code as a
                // network error throws, because OK is in the success set. Adding a code to its own
                // category a second time does nothing.
                if (SUCCESS_SET.contains(httpReturnCode) || NEED_TO_RELOGIN_ERROR_SET.contains(httpReturnCode) || NEED_TO_UPGRADE_ERROR_SET.contains(httpReturnCode)) {
                    throw new IllegalArgumentException("httpReturnCode(" + httpReturnCode + ") exits in other category");
                }
                if (!NETWORK_ERROR_SET.contains(httpReturnCode)) {
                    NETWORK_ERROR_SET.add(httpReturnCode);
                }
                break;
            }
            case CATEGORY_NEED_TO_RELOGIN_ERROR: {
                if (SUCCESS_SET.contains(httpReturnCode) || NETWORK_ERROR_SET.contains(httpReturnCode) || NEED_TO_UPGRADE_ERROR_SET.contains(httpReturnCode)) {
                    throw new IllegalArgumentException("httpReturnCode(" + httpReturnCode + ") exits in other category");
                }
                if (!NEED_TO_RELOGIN_ERROR_SET.contains(httpReturnCode)) {
                    NEED_TO_RELOGIN_ERROR_SET.add(httpReturnCode);
                }
                break;
            }
            case CATEGORY_NEED_TO_UPGRADE_ERROR: {
                if (SUCCESS_SET.contains(httpReturnCode) || NETWORK_ERROR_SET.contains(httpReturnCode) || NEED_TO_RELOGIN_ERROR_SET.contains(httpReturnCode)) {
                    throw new IllegalArgumentException("httpReturnCode(" + httpReturnCode + ") exits in other category");
                }
                if (!NEED_TO_UPGRADE_ERROR_SET.contains(httpReturnCode)) {
                    NEED_TO_UPGRADE_ERROR_SET.add(httpReturnCode);
                }
                break;
            }
            case CATEGORY_SUCCESS: {
                // Success gets the same check against the three error sets, so moving a code
                // between categories requires that it was never registered elsewhere.
                if (NETWORK_ERROR_SET.contains(httpReturnCode) || NEED_TO_RELOGIN_ERROR_SET.contains(httpReturnCode) || NEED_TO_UPGRADE_ERROR_SET.contains(httpReturnCode)) {
                    throw new IllegalArgumentException("httpReturnCode(" + httpReturnCode + ") exits in other category");
                }
                if (!SUCCESS_SET.contains(httpReturnCode)) {
                    SUCCESS_SET.add(httpReturnCode);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 功能说明: 获取返回码分类错误编码
     * <p>
     * 参数说明: @param httpReturnCode httpReturnCode
     *
     * @param httpReturnCode httpReturnCode
     * @return 返回码分类错误编码
     */
    public static int getReturnCodeCategory(final int httpReturnCode) {
        // Because add keeps the sets disjoint, at most one of these checks can match, and the
        // order only affects speed.
        if (SUCCESS_SET.contains(httpReturnCode)) {
            return CATEGORY_SUCCESS;
        }
        if (NETWORK_ERROR_SET.contains(httpReturnCode)) {
            return CATEGORY_NETWORK_ERROR;
        }
        if (NEED_TO_RELOGIN_ERROR_SET.contains(httpReturnCode)) {
            return CATEGORY_NEED_TO_RELOGIN_ERROR;
        }
        if (NEED_TO_UPGRADE_ERROR_SET.contains(httpReturnCode)) {
            return CATEGORY_NEED_TO_UPGRADE_ERROR;
        }
        // Any unregistered code, including negative ones, is common.
        return CATEGORY_COMMON_ERROR;
    }

    // #################################################################################################
    // 功能方法(返回码小于1000000时均视为共性错误编码)
    // #################################################################################################

    /**
     * 功能说明: 是否是成功返回码
     * <p>
     * 参数说明: @param httpReturnCode httpReturnCode
     *
     * @param httpReturnCode httpReturnCode
     * @return true表示是成功返回码
     */
    public static boolean isSuccessCode(final int httpReturnCode) {
        // Codes below 1000000 are forced to common before any lookup. A code registered as success
        // but below that threshold therefore gives false here, while getReturnCodeCategory still
        // reports success for it.
        return (httpReturnCode >= 1000000 ? getReturnCodeCategory(httpReturnCode) : CATEGORY_COMMON_ERROR)  == CATEGORY_SUCCESS;
    }

    /**
     * 功能说明: 是否是网络超时/网络错误编码
     * <p>
     * 参数说明: @param httpReturnCode httpReturnCode
     *
     * @param httpReturnCode httpReturnCode
     * @return true表示是网络超时/网络错误编码
     */
    public static boolean isNetworkErrorCode(final int httpReturnCode) {
        // The same threshold applies: a network code registered below 1000000 is never reported as
        // a network error here.
        return (httpReturnCode >= 1000000 ? getReturnCodeCategory(httpReturnCode) : CATEGORY_COMMON_ERROR)  == CATEGORY_NETWORK_ERROR;
    }

    /**
     * 功能说明: 是否是需要重新登录(或称重新重连和认证)错误编码
     * <p>
     * 参数说明: @param httpReturnCode httpReturnCode
     *
     * @param httpReturnCode httpReturnCode
     * @return true表示是需要重新登录错误编码
     */
    public static boolean isNeedToReloginErrorCode(final int httpReturnCode) {
        // The same threshold applies: a relogin code below 1000000 gives false here.
        return (httpReturnCode >= 1000000 ? getReturnCodeCategory(httpReturnCode) : CATEGORY_COMMON_ERROR)  == CATEGORY_NEED_TO_RELOGIN_ERROR;
    }

    /**
     * 功能说明: 是否是需要重新升级编码
     * <p>
     * 参数说明: @param httpReturnCode httpReturnCode
     *
     * @param httpReturnCode httpReturnCode
     * @return true表示是需要重新升级编码
     */
    public static boolean isNeedToUpgradeErrorCode(final int httpReturnCode) {
        // The same threshold applies: an upgrade code below 1000000 gives false here.
        return (httpReturnCode >= 1000000 ? getReturnCodeCategory(httpReturnCode) : CATEGORY_COMMON_ERROR)  == CATEGORY_NEED_TO_UPGRADE_ERROR;
    }

    /**
     * 功能说明: 是否是共性错误编码(非上面提到的几种其它情形归于此类错误编码)
     * <p>
     * 参数说明: @param httpReturnCode httpReturnCode
     *
     * @param httpReturnCode httpReturnCode
     * @return true表示是共性错误编码
     */
    public static boolean isCategoryCommonErrorCode(final int httpReturnCode) {
        // True for every code below 1000000, whatever its registration, and for every unregistered
        // code at or above it.
        return (httpReturnCode >= 1000000 ? getReturnCodeCategory(httpReturnCode) : CATEGORY_COMMON_ERROR) == CATEGORY_COMMON_ERROR;
    }
}
