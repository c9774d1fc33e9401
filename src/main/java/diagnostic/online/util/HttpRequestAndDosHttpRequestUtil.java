/*
 * Converts a DosHttpRequest into a ready-to-send HttpRequest. It validates the request and builds
 * the final URL, which is a restful URL, a traditional relative path expanded and signed, or a
 * full URL used as given. It then merges headers, adding Authorization and Content-Type where
 * needed, and copies the body, form items, timeouts and return settings. Last it attaches proxy,
 * SSL and local-address settings. The two shorter toHttpRequest overloads pass null for what they
 * lack into the twelve-argument one, where all the work happens. Each transport argument, when
 * non-null, takes precedence over the matching "xdos..." key in the request's configs map.
 */
package diagnostic.online.util;

import com.daltania.bean.KeyValue;
import com.daltania.bean.TypeNameValue;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.net.BaseProxyInfo;
import com.daltania.net.HttpFormEnctypeEnum;
import com.daltania.net.HttpFormItemTypeEnum;
import com.daltania.net.HttpHeaderNameTypeEnum;
import com.daltania.net.HttpHeaderUtil;
import com.daltania.net.HttpMethodEnum;
import com.daltania.net.HttpRequest;
import com.daltania.net.ProxyInfo;
import com.daltania.util.IpUtil;
import com.daltania.util.MathUtil;
import com.daltania.util.PathUtil;
import com.daltania.util.ReflectUtil;
import com.daltania.util.StrUtil;

import diagnostic.online.bean.AccessIdAndSignKeyInfo;
import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.url.DosClientUrlConverter;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * <p>Description: HttpRequestAndDosHttpRequestUtil, DosHttpRequest对象转换成HttpRequest对象的工具</p>
 **/
public class HttpRequestAndDosHttpRequestUtil {
    /**
     * 日志标签
     */
    private static final String TAG = "HttpRequestAndDosHttpRequestUtil";

    /**
     * Log类控制器
     */
    private static final Log LOG = LogFactory.getLogger(HttpRequestAndDosHttpRequestUtil.class);

    // #############################################################################################################
    // ##### 构造函数
    // #############################################################################################################

    /**
     * 功能说明: 构造函数
     */
    private HttpRequestAndDosHttpRequestUtil() {
    }

    // #############################################################################################################
    // ##### DosHttpRequest对象转换成HttpRequest对象管理
    // #############################################################################################################

    /**
     * 功能说明: 检查DosHttpRequest参数数据的正确性
     * <p>
     * 参数说明: @param request DosHttpRequest对象
     *
     * @param request DosHttpRequest对象
     */
    public static void checkDosHttpRequest(final DosHttpRequest request) {
        // A path containing "://" is treated as a full URL and needs no routing codes. Otherwise
        // serviceCode and bizCode must be non-blank, because both URL builders in toHttpRequest
        // receive them. A blank path, which is the restful case, therefore also requires both. The
        // exception is unchecked, so callers of toHttpRequest get it without declaring it.
        if (StrUtil.trim(request.getUrlRelatviePath()).indexOf("://") <= -1) {
            if (StrUtil.isBlank(request.getServiceCode())) {
                throw new MissingFormatArgumentException("serviceCode is missing");
            }
            if (StrUtil.isBlank(request.getBizCode())) {
                throw new MissingFormatArgumentException("bizCode is missing");
            }
        }
    }

    /**
     * 功能说明: 获取HttpHeaderNameTypeEnum对象
     * <p>
     * 参数说明: @param dosHttpRequest DosHttpRequest对象
     * <p>
     *
     * @param dosHttpRequest DosHttpRequest对象
     * @return HttpHeaderNameTypeEnum对象
     */
    public static HttpHeaderNameTypeEnum getHttpHeaderNameTypeEnum(final DosHttpRequest dosHttpRequest) {
        // A null request falls back to ORIGINAL, the same default used when the config key is
        // absent.
        if (dosHttpRequest == null) {
            return HttpHeaderNameTypeEnum.ORIGINAL;
        }
        return getHttpHeaderNameTypeEnum(dosHttpRequest.getConfigs());
    }

    /**
     * 功能说明: 获取HttpHeaderNameTypeEnum对象
     * <p>
     * 参数说明: @param configs 配置Map
     * <p>
     *
     * @param configs 配置Map
     * @return HttpHeaderNameTypeEnum对象
     */
    public static HttpHeaderNameTypeEnum getHttpHeaderNameTypeEnum(final Map<String, String> configs) {
        // A missing configs map or a missing "xdosHeaderNameType" key hands null to
        // toHttpHeaderNameTypeEnum, with ORIGINAL passed as the fallback value.
        return HttpHeaderNameTypeEnum.toHttpHeaderNameTypeEnum(configs == null ? null : configs.get("xdosHeaderNameType"), HttpHeaderNameTypeEnum.ORIGINAL);
    }

    /**
     * 功能说明: DosHttpRequest对象转换成HttpRequest对象
     * <p>
     * 参数说明: @param dosHttpRequest DosHttpRequest对象
     * <p>
     *
     * @param dosHttpRequest DosHttpRequest对象
     * @return HttpRequest对象
     */
    public static HttpRequest toHttpRequest(final DosHttpRequest dosHttpRequest) {
        // Restful mode is off here, so a blank urlRelatviePath goes down the traditional branch.
        // No device, app, region or access info is supplied, so the sign key and accessId become
        // empty strings. Every transport setting comes only from the configs map.
        return toHttpRequest(dosHttpRequest, false, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * 功能说明: DosHttpRequest对象转换成HttpRequest对象
     * <p>
     * 参数说明: @param dosHttpRequest DosHttpRequest对象
     *
     * @param allowRestful       是否允许为restful模式, true表示允许, false则不允许
     * @param remoteCommDeviceId 主机/公网设备id
     * @param deviceId           请求设备id
     * @param appId              应用ID
     * @param region             所属区域
     * @param accessIdInfo       accessId和签名秘钥信息
     * @return HttpRequest对象
     */
    public static HttpRequest toHttpRequest(final DosHttpRequest dosHttpRequest, final boolean allowRestful, final String remoteCommDeviceId, final String deviceId, final String appId, final String region, final AccessIdAndSignKeyInfo accessIdInfo) {
        // All transport overrides are null, so proxy, SSL, hostname verifier and local address are
        // taken only from the request's "xdos..." configs entries.
        return toHttpRequest(dosHttpRequest, allowRestful, remoteCommDeviceId, deviceId, appId, region, accessIdInfo, null, null, null, null, null);
    }

    /**
     * 功能说明: DosHttpRequest对象转换成HttpRequest对象
     * <p>
     * 参数说明: @param dosHttpRequest DosHttpRequest对象
     * <p>
     *
     * @param dosHttpRequest     DosHttpRequest对象
     * @param allowRestful       是否允许为restful模式, true表示允许, false则不允许
     * @param remoteCommDeviceId 主机/公网设备id
     * @param deviceId           请求设备id
     * @param appId              应用ID
     * @param region             所属区域
     * @param accessIdInfo       accessId和签名秘钥信息
     * @param proxyInfo          代理信息, 如果不使用设置成null
     * @param tmpSslSocketFactory 预留SSLSocketFactory对象已供HTTPS协议使用, 如果不使用设置成null
     * @param tmpSslContext      预留SSLContext对象已供HTTPS协议使用, 如果不使用设置成null
     * @param tmpHostNameVerifier 预留HostnameVerifier对象已供HTTPS协议使用, 如果不使用设置成null
     * @param tmpLocalAddress    预留本地InetAddress对象, 如果不使用设置成null
     * @return HttpRequest对象
     */
    public static HttpRequest toHttpRequest(final DosHttpRequest dosHttpRequest, final boolean allowRestful, final String remoteCommDeviceId, final String deviceId, final String appId, final String region, final AccessIdAndSignKeyInfo accessIdInfo, final ProxyInfo proxyInfo, final SSLSocketFactory tmpSslSocketFactory, final SSLContext tmpSslContext, final HostnameVerifier tmpHostNameVerifier, final InetAddress tmpLocalAddress) {
        // Null in gives null out, with no validation and no exception.
        if (dosHttpRequest == null) {
            return null;
        }
        // Validation runs before any state is built, so missing routing codes throw before any URL
        // or header work.
        checkDosHttpRequest(dosHttpRequest);
        // URL signing defaults to on. With no configs map the string "true" is parsed, and a
        // missing key falls back to true. When signing is off, the builders below receive null
        // instead of the sign key.
        final boolean needToSignUrl = StrUtil.toBoolean(dosHttpRequest.getConfigs() == null ? "true" : dosHttpRequest.getConfigs().get("xdosNeedToSignUrl"), true);
        final HttpRequest httpRequest = new HttpRequest();
        String urlRelatviePath = StrUtil.trim(dosHttpRequest.getUrlRelatviePath()); // urlRelatviePath存放完整URL, 则直接使用urlRelatviePath处理
        // Restful only when the path is blank and allowRestful is true. For example, a blank path
        // with allowRestful false takes the traditional branch, and its URL is built from the
        // DiagnosticOnline prefix alone.
        final String urlType = StrUtil.isBlank(urlRelatviePath) && allowRestful ? "restful" : "traditional"; // restful类型或传统URL类型
        // URL中公用的变量
        final String diagnosticOnlineUrlFeature = dosHttpRequest.getDiagnosticOnlineUrlFeature(); // DiagnosticOnline URL特征
        String diagnosticSoftCodes = dosHttpRequest.getDiagnosticSoftCodes(); // 诊断软件代码
        String diagnosticSoftVersions = dosHttpRequest.getDiagnosticSoftVersions(); // 诊断软件版本
        String vin = dosHttpRequest.getVin(); // vin值
        // 强制要求restful类型设置的变量值
        if ("restful".equalsIgnoreCase(urlType)) { // 如果是restful类型, 则某些参数强制为不为空
            if (StrUtil.isBlank(diagnosticSoftCodes)) {
                diagnosticSoftCodes = "diagnosticSoftCodes";
            }
            if (StrUtil.isBlank(diagnosticSoftVersions)) {
                diagnosticSoftVersions = "V00.00";
            }
            if (StrUtil.isBlank(vin)) {
                vin = "vin";
            }
        }
        final List<KeyValue<String, String>> urlParameters = dosHttpRequest.getUrlParameters(); // URL参数列表
        // Without accessIdInfo both the sign key and accessId are empty strings rather than null.
        final String signKey = accessIdInfo == null ? "" : accessIdInfo.getSignKey(); // 签名秘钥
        final String accessId = accessIdInfo == null ? "" : accessIdInfo.getAccessId(); // 后台分配的accessId
        if ("restful".equalsIgnoreCase(urlType)) { // 如果是restful类型, 则合成restful类型URL
            // The timestamp is parsed to a long, and 0 is used when it is missing or not numeric.
            // The same conversion is used on the traditional branch.
            urlRelatviePath = DosClientUrlConverter.getRestfulUrl(needToSignUrl ? signKey : null, remoteCommDeviceId, diagnosticOnlineUrlFeature, dosHttpRequest.getServiceCode(), dosHttpRequest.getBizCode(), dosHttpRequest.getServiceVersion(), deviceId, accessId, appId, region, diagnosticSoftCodes, diagnosticSoftVersions, vin, MathUtil.toLong(dosHttpRequest.getTimestamp(), 0L), urlParameters);
        } else if (urlRelatviePath.indexOf("://") <= -1) { // 传统URL类型且不是完整URL, 则需要将相对路径变成完整URL
            final StringBuilder tmpUrlRelatviePath = new StringBuilder(100);
            // The routing prefix is added only when all three of service code, biz code and
            // version are present. For example, "S1", "B1", "1.0" with path "/a/b" gives
            // "DiagnosticOnline/S1/B1/1.0/a/b". With the version missing, only "a/b" is passed on.
            if (!StrUtil.isBlank(dosHttpRequest.getServiceCode()) && !StrUtil.isBlank(dosHttpRequest.getBizCode()) && !StrUtil.isBlank(dosHttpRequest.getServiceVersion())) {
                tmpUrlRelatviePath.append("DiagnosticOnline");
                tmpUrlRelatviePath.append("/").append(dosHttpRequest.getServiceCode()).append("/").append(dosHttpRequest.getBizCode()).append("/").append(dosHttpRequest.getServiceVersion()).append("/");
            }
            // Strips every leading slash so the path joins the prefix's trailing "/" without
            // doubling it. For example, "//a" becomes "a".
            while (!StrUtil.isBlank(urlRelatviePath) && urlRelatviePath.startsWith("/")) {
                urlRelatviePath = urlRelatviePath.substring(1);
            }
            tmpUrlRelatviePath.append(urlRelatviePath);
            urlRelatviePath = PathUtil.toWebPath(tmpUrlRelatviePath.toString());
            urlRelatviePath = DosClientUrlConverter.getTraditionalUrl(needToSignUrl ? signKey : null, remoteCommDeviceId, dosHttpRequest.getServiceCode(), dosHttpRequest.getBizCode(), dosHttpRequest.getServiceVersion(), urlRelatviePath, deviceId, accessId, appId, region, diagnosticSoftCodes, diagnosticSoftVersions, vin, MathUtil.toLong(dosHttpRequest.getTimestamp(), 0L), urlParameters);
        }
        httpRequest.setUrl(urlRelatviePath); // HttpURL地址
        // The header-name style is read from the same configs key as getHttpHeaderNameTypeEnum,
        // defaulting to ORIGINAL.
        httpRequest.setHeaderNameType(getHttpHeaderNameTypeEnum(dosHttpRequest.getConfigs()).getHeaderNameType());
        // New keys added below go into this map, not the caller's header map. putAll copies only
        // references, so each value list is still the caller's own list object.
        final Map<String, List<String>> headers = new HashMap<String, List<String>>(20); // 请求头
        if (dosHttpRequest.getHeaders() != null && !dosHttpRequest.getHeaders().isEmpty()) {
            headers.putAll(dosHttpRequest.getHeaders());
        }
        // A caller-supplied "Authorization" key always wins, and the token is added only when that
        // exact key is absent and the token is non-blank.
        if (accessIdInfo != null && !StrUtil.isBlank(accessIdInfo.getToken()) && !headers.containsKey("Authorization")) { // accessIdInfo不为空且headers中没有"Authorization"时设置请求头"Authorization"
            final List<String> authorizationValueList = new ArrayList<String>();
            String authorizationValuePrefix = accessIdInfo.getAuthorizationValuePrefix();
            // The prefix gets one trailing space if it lacks one. For example, prefix "Bearer" and
            // token "abc" give "Bearer abc". A null prefix gives just "abc".
            authorizationValuePrefix = authorizationValuePrefix == null ? "" : authorizationValuePrefix.endsWith(" ") ? authorizationValuePrefix : authorizationValuePrefix + " ";
            authorizationValueList.add(new StringBuilder().append(authorizationValuePrefix).append(accessIdInfo.getToken()).toString());
            headers.put("Authorization", authorizationValueList);
        }
        final TypeNameValue requestBodyTypeNameValue = dosHttpRequest.getRequestBody();
        final List<TypeNameValue> formItems = dosHttpRequest.getFormItems();
        // Only the body's value decides doOutput below. The whole TypeNameValue is still handed to
        // the HttpRequest further down.
        final Object messageBody = requestBodyTypeNameValue == null ? null : requestBodyTypeNameValue.getValue();
        if (formItems != null && !formItems.isEmpty()) {
            // 判断表单项中是否有非空的文件项
            boolean hasFileItemType = false;
            // The scan stops at the first FILE item whose value is a File or a non-blank String.
            // Null items, null values, blank paths and values of other types do not count as
            // files.
            for (TypeNameValue formItem : formItems) {
                if (formItem == null) {
                    continue;
                }
                if (HttpFormItemTypeEnum.FILE.getHttpFormItemType().equalsIgnoreCase(formItem.getType())) {
                    Object fileObject = formItem.getValue();
                    if (fileObject == null) {
                        continue;
                    }
                    if (fileObject instanceof String) {
                        String fileObjectString = (String) fileObject;
                        if (StrUtil.isBlank(fileObjectString)) {
                            continue;
                        }
                        hasFileItemType = true;
                        break;
                    } else if (fileObject instanceof File) {
                        hasFileItemType = true;
                        break;
                    }
                }
            }
            // Content-Type is looked up in the request's own headers, not in the merged map, and
            // reduced to the MIME value returned by getContentTypeMime.
            List<String> contentTypeList = HttpHeaderUtil.getHeader(dosHttpRequest.getHeaders(), "Content-Type");
            String contentType = HttpHeaderUtil.getContentTypeMime(contentTypeList);
            // With a file present, any non-multipart Content-Type is replaced by the multipart
            // MIME alone. An existing list is cleared and refilled in place, and that same list
            // object is then stored in headers.
            if (hasFileItemType) { // 当有文件参数时, 如果Content-Type不是multipart类型, 则强制设置成multipart类型
                if (!HttpFormEnctypeEnum.MULTIPART.getMime().equalsIgnoreCase(contentType)) {
                    final String multipartMime = HttpFormEnctypeEnum.MULTIPART.getMime();
                    if (contentTypeList == null) {
                        contentTypeList = new ArrayList<String>();
                    } else {
                        contentTypeList.clear();
                    }
                    contentTypeList.add(multipartMime);
                    headers.put("Content-Type", contentTypeList);
                }
            } else { // 如果是普通表单, 则判断Content-Type是否为空, 如果为空, 则强制设置成普通表单类型
                // Without files, an explicitly set Content-Type is kept as it is. Only a blank one
                // is set to the plain form MIME.
                if (StrUtil.isBlank(contentType)) {
                    final String formMime = HttpFormEnctypeEnum.APPLICATION.getMime();
                    if (contentTypeList == null) {
                        contentTypeList = new ArrayList<String>();
                    } else {
                        contentTypeList.clear();
                    }
                    contentTypeList.add(formMime);
                    headers.put("Content-Type", contentTypeList);
                }
            }
        }
        final String method = dosHttpRequest.getMethod();
        httpRequest.setHeaders(headers); // 请求头
        httpRequest.setMethod(method); // REST方法名
        httpRequest.setConnectTimeout(dosHttpRequest.getConnectTimeout()); // 连接超时
        httpRequest.setReadTimeout(dosHttpRequest.getReadTimeout()); // 读取超时
        httpRequest.setDoInput(true); // 输入流
        // GET never writes output, even when a body is present. Other methods set doOutput to true
        // only when a body value or form items exist; otherwise the HttpRequest's own default is
        // left in place.
        if (HttpMethodEnum.GET.getName().equalsIgnoreCase(method)) {
            httpRequest.setDoOutput(false); // 输出流
        } else {
            // 不是GET方法, 有消息体或表单项时设置setDoOutput为true
            if (messageBody != null) { // 消息体不为空
                httpRequest.setDoOutput(true); // 输出流
            } else if (dosHttpRequest.getFormItems() != null && !formItems.isEmpty()) { // 表单项不为空
                httpRequest.setDoOutput(true); // 输出流
            }
        }
        httpRequest.setExpectReturnType(dosHttpRequest.getExpectReturnType());
        httpRequest.setReturnFilePath(dosHttpRequest.getReturnFilePath());
        httpRequest.setRequestBody(dosHttpRequest.getRequestBody());
        httpRequest.setFormItems(formItems);
        // An empty map stands in for null so the config lookups below need no null checks.
        final Map<String, String> configs = dosHttpRequest.getConfigs() == null ? new HashMap<String, String>() : dosHttpRequest.getConfigs();
        if (proxyInfo == null) {
            // These keys are read only when no ProxyInfo argument was given.
            String tmpProxyType = configs.get("xdosHttpProxyType"); // 代理类型
            String tmpProxyHost = configs.get("xdosHttpProxyHost"); // 代理主机地址
            // A missing or non-numeric port becomes -1, which fails the range check below and
            // leaves the request without a proxy.
            int tmpProxyPort = MathUtil.toInt(configs.get("xdosHttpProxyPort"), -1); // 代理主机端口
            String tmpProxyAuthScheme = configs.get("xdosHttpProxyAuthScheme"); // 代理身份验证类型
            String tmpProxyUserName = configs.get("xdosHttpProxyUserName"); // 代理用户名
            String tmpProxyUserPassword = configs.get("xdosHttpProxyUserPassword"); // 代理用户密码
            boolean tmpProxyResolveDnsByProxy = StrUtil.toBoolean(configs.get("xdosHttpProxyResolveDnsByProxy"));
            // The config proxy is used only when type and host are non-blank and the port lies
            // within 0..65535. Otherwise no proxy is set.
            if (!StrUtil.isBlank(tmpProxyType) && !StrUtil.isBlank(tmpProxyHost) && (tmpProxyPort >= 0 && tmpProxyPort <= 0xFFFF)) { // 代理配置合法
                httpRequest.setProxyInfo(new BaseProxyInfo(tmpProxyType, tmpProxyHost, tmpProxyPort, tmpProxyAuthScheme, tmpProxyUserName, tmpProxyUserPassword, tmpProxyResolveDnsByProxy));
                if (LOG.isDebugEnabled()) {
                    final StringBuilder logSb = new StringBuilder();
                    // The debug line shows type, host, port and user name.
                    logSb.append(TAG).append(".toHttpRequest: Use BaseProxyInfo: [").append(tmpProxyType).append(" ").append(tmpProxyHost).append(":").append(tmpProxyPort).append(" ").append(tmpProxyUserName).append("]");
                    LOG.debug(logSb.toString());
                }
            }
        } else {
            httpRequest.setProxyInfo(proxyInfo); // 代理信息
        }
        // With no SSLContext argument, the class named in configs is instantiated by reflection.
        // Any Throwable, such as a missing class or one of the wrong type, is logged, and the
        // request goes on without a context.
        if (tmpSslContext == null) {
            String xdosHttpSslContextClassName = configs.get("xdosHttpSslContextClassName");
            if (!StrUtil.isBlank(xdosHttpSslContextClassName)) {
                try {
                    SSLContext sslContext = ReflectUtil.getNewInstance(xdosHttpSslContextClassName);
                    httpRequest.setSslContext(sslContext);
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(TAG + ".toHttpRequest: Use tmpSslContext xdosHttpSslContextClassName=" + xdosHttpSslContextClassName + " tmpSslContext=" + sslContext);
                    }
                } catch (Throwable e) {
                    LOG.e(TAG + ".toHttpRequest: Throwable tmpSslContext", e);
                }
            }
        } else {
            httpRequest.setSslContext(tmpSslContext);
        }
        // The same pattern applies to the socket factory: an argument wins, otherwise the configs
        // class is instantiated, and a failure is only logged.
        if (tmpSslSocketFactory == null) {
            String dosSslSocketFactoryClassName = configs.get("xdosSslSocketFactoryClassName");
            if (!StrUtil.isBlank(dosSslSocketFactoryClassName)) {
                try {
                    SSLSocketFactory sslSocketFactory = ReflectUtil.getNewInstance(dosSslSocketFactoryClassName);
                    httpRequest.setSslSocketFactory(sslSocketFactory);
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(TAG + ".toHttpRequest: Use tmpSslSocketFactory dosSslSocketFactoryClassName=" + dosSslSocketFactoryClassName + " tmpSslSocketFactory=" + sslSocketFactory);
                    }
                } catch (Throwable e) {
                    LOG.e(TAG + ".toHttpRequest: Throwable tmpSslSocketFactory", e);
                }
            }
        } else {
            httpRequest.setSslSocketFactory(tmpSslSocketFactory);
        }
        // The same pattern applies to the hostname verifier: an argument wins, otherwise the
        // configs class is instantiated, and a failure is only logged.
        if (tmpHostNameVerifier == null) {
            String dosHttpHostNameVerifierClassName = configs.get("xdosHttpHostNameVerifierClassName");
            if (!StrUtil.isBlank(dosHttpHostNameVerifierClassName)) {
                try {
                    HostnameVerifier hostnameVerifier = ReflectUtil.getNewInstance(dosHttpHostNameVerifierClassName);
                    httpRequest.setHostnameVerifier(hostnameVerifier);
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(TAG + ".toHttpRequest: Use tmpHostNameVerifier dosHttpHostNameVerifierClassName=" + dosHttpHostNameVerifierClassName + " tmpHostNameVerifier=" + hostnameVerifier);
                    }
                } catch (Throwable e) {
                    LOG.e(TAG + ".toHttpRequest: Throwable tmpHostNameVerifier", e);
                }
            }
        } else {
            httpRequest.setHostnameVerifier(tmpHostNameVerifier);
        }
        if (tmpLocalAddress == null) {
            String tmpIp = configs.get("xdosHttpInetAddressIp");
            // The configured local address is used only if IpUtil.isIp accepts it. A missing or
            // invalid value leaves the local address unset without logging anything.
            if (IpUtil.isIp(tmpIp)) {
                try {
                    // A conversion failure is logged, and the request proceeds without a local
                    // address.
                    InetAddress tmpInetAddress = IpUtil.ipToInetAddress(tmpIp);
                    httpRequest.setLocalAddress(tmpInetAddress);
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(TAG + ".toHttpRequest: Use tmpLocalAddress dosHttpInetAddressIp=" + tmpIp + " tmpLocalAddress=" + tmpInetAddress);
                    }
                } catch (Throwable e) {
                    LOG.e(TAG + ".toHttpRequest: Throwable tmpLocalAddress", e);
                }
            }
        } else {
            httpRequest.setLocalAddress(tmpLocalAddress);
        }
        if (LOG.isDebugEnabled()) {
            // Both objects are logged through their toString, only when debug logging is on.
            LOG.debug("toHttpRequest: dosHttpRequest=" + dosHttpRequest + " httpRequest=" + httpRequest);
        }
        return httpRequest;
    }
}
