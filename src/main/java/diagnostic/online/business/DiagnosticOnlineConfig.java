package diagnostic.online.business;

import android.location.Location;

import com.daltania.net.HttpRequest;

import diagnostic.online.bean.AccessIdAndSignKeyInfo;
import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.bean.DosLocationInfo;

import java.io.File;
import java.util.Map;
import java.util.Properties;

/**
 * 配置对象接口。
 * 
 */
public interface DiagnosticOnlineConfig
{
    /**
     * 按照实现类的签名规则完成加签，并将加签结果添加到URL中。
     * 
     * @param urlPrefix 请求的URL且不包含附加内容，如：/user/login。
     * @param appendContent 除路径以外的附加内容，即从“?”开始的内容，可为null。
     * @param dosHttpRequest 请求对象。
     * @param accessIdAndSignKeyInfo 请求的signKey和accessId定义。
     * @return 加签处理后的完整的URL。
     */
    String attachSignInfoToTraditionalUrl(
        String urlPrefix,
        String appendContent,
        DosHttpRequest dosHttpRequest,
        AccessIdAndSignKeyInfo accessIdAndSignKeyInfo);
    
    /**
     * 获取请求使用的AccessId及SignKey信息。
     * 
     * @param dosHttpRequest 请求对象。
     * @return AccessId及SignKey信息。
     */
    AccessIdAndSignKeyInfo getAccessIdAndSignKeyInfo(DosHttpRequest dosHttpRequest);
    
    /**
     * 获取打开URL的WebView的Intent类。
     * 
     * @return WebView的Intent类。
     */
    Class<?> getUrlWebViewIntentClass();
    
    /**
     * 获取打开URL的WebView的Intent类。
     * 
     * @param dosHttpRequest 请求对象。
     * @return WebView的Intent类。
     */
    Class<?> getUrlWebViewIntentClass(DosHttpRequest dosHttpRequest);
    
    /**
     * 获取设备ID。
     * 
     * @return 设备ID。
     */
    String getDeviceId();
    
    /**
     * 获取用户ID。
     * 
     * @return 用户ID。
     */
    String getUserId();
    
    /**
     * 获取VCI设备SN。
     * 
     * @return VCI设备SN。
     */
    String getVciSn();
    
    /**
     * 获取HTTP连接的Connect超时，连接目标主机的超时时间。
     * 
     * @return HTTP连接的Connect超时。
     */
    int getHttpConnectTimeout();
    
    /**
     * 获取Http连接的Read超时，目标主机数据传输的超时时间。
     * 
     * @return Http连接的Read超时。
     */
    int getHttpReadTimeout();
    
    /**
     * 根据请求启动Activity。
     * 
     * @param dosHttpRequestJson 请求对象。
     * @return 处理结果。
     */
    String startActivity(DosHttpRequest dosHttpRequestJson);
    
    /**
     * 获取设置的User-Agent。
     * 
     * @return 获取设置的User-Agent。
     */
    String getUserAgent();
    
    /**
     * 获取HTTP请求中设置的User-Agent。
     * 
     * @param userAgentParam userAgent参数。
     * @return HTTP请求中设置的User-Agent。
     */
    String getUserAgent(String userAgentParam);
    
    /**
     * 针对HTTP请求放入默认的通用HttpHeader数据。
     * 
     * @param httpRequest HTTP请求对象。
     */
    void putHttpHeaderIfAbsent(HttpRequest httpRequest);
    
    /**
     * 记录DiagnosticOnline诊断日志。
     * 
     * @param diagnoseLog 日志信息。
     */
    void diagnoseLogRecordForDiagnosticOnline(String diagnoseLog);
    
    /**
     * 获取指定Feature要使用的DiagnosticOnline请求头。
     * 
     * @param featureName 请求Feature的名称。
     * @return 要使用的请求头。
     */
    Map<String, String> getDosFeatureHttpHeaders(String featureName);
    
    /**
     * 设置位置信息。
     * 
     * @param location 位置信息。
     */
    void setDosLocationInfo(Location location);
    
    /**
     * 设置位置信息。
     * 
     * @param dosLocationInfo 位置信息。
     */
    void setDosLocationInfo(DosLocationInfo dosLocationInfo);
    
    /**
     * 获取构造后的完整的URL地址或IP。
     * 
     * @return URL地址或IP，如：http://203.0.113.10。
     */
    String getProtocolDomainPort();
    
    /**
     * 根据服务码获取构造的URL地址或IP。
     * 
     * @param serviceCode DOS服务码。
     * @param bizCode DOS业务码。
     * @param serviceVersion DOS服务版本号。
     * @return 构造的URL地址或IP，如：http://service.example。
     */
    String getProtocolDomainPort(String serviceCode, String bizCode, String serviceVersion);
    
    /**
     * 获取配置值。
     *
     * @param name 配置的属性name。
     * @return 配置的值。
     */
    String getBaseConfigValue(String name);
    
    /**
     * 获取配置值。
     *
     * @param name 配置的属性name。
     * @param defValue 不能取到相应的配置值时的默认值。
     * @return 配置的值。
     */
    String getBaseConfigValue(String name, String defValue);
    
    /**
     * 获取配置值。
     *
     * @param name 配置的属性name。
     * @param defValue 不能取到相应的配置值时的默认值。
     * @param logErrorEnable 是否记录错误日志。
     * @return 配置的值。
     */
    String getBaseConfigValue(String name, String defValue, boolean logErrorEnable);
    
    /**
     * 获取配置的Oidc的AccessToken。
     * 
     * @return 配置的Oidc的AccessToken。
     */
    String getOidcAccessToken();
    
    /**
     * 按JWI要求获取Oidc的AccessToken。
     *
     * @param cmSn 获取AccessToken使用的参数。
     * @return Oidc的AccessToken。
     */
    String getOidcAccessTokenJwi(String cmSn);
    
    /**
     * 获取DiagnosticOnline的SharedPreferences文件名称。
     * 
     * @return DiagnosticOnline的SharedPreferences文件名称。
     */
    String getDiagnosticOnlineSharedPreferencesName();
    
    /**
     * 获取设置的DpuHardwareId。
     * 
     * @return 设置的DpuHardwareId。
     */
    String getDpuHardwareId();
    
    /**
     * 获取主SharedPreferences文件名称。
     * 
     * @return 主SharedPreferences文件名称。
     */
    String getMainSharedPreferencesName();
    
    /**
     * 获取位置信息。
     * 
     * @return 位置信息。
     */
    DosLocationInfo getDosLocationInfo();
    
    /**
     * 获取配置的属性值。
     * 
     * @return  配置的属性值。
     */
    Properties getDiagnosticOnlineProperties();
    
    /**
     * 是否启用日志收集。
     * 
     * @return 是否启用日志收集。
     */
    boolean isCollectLogEnable();
    
    /**
     * 是否将日志输出到独立的DiagnosticLog文件中。
     * 
     * @return 是否将日志输出到DiagnosticLog文件。
     */
    boolean isLogWriteToDiagnosticLogFileEnable();
    
    /**
     * 是否将DiagnosticOnline的日志输出到日志文件。
     * 
     * @return DiagnosticOnline的日志是否输出到日志文件。
     */
    boolean isLogWriteToFileEnable();
    
    /**
     * 获取外部files下的日志目录。
     * 
     * @return 外部日志目录。
     */
    File getExternalFilesLogsDir();
    
    /**
     * 获取日志记录的日志信息等级。
     * 
     * @return 日志信息等级名称。
     */
    String getLogLevelName();
    
    /**
     * 获取生成日志文件的日志文件名前缀。
     * 
     * @return 生成日志文件的日志文件名前缀。
     */
    String getLogFileNamePrefix();
    
    /**
     * 获取保存的日志文件最大数量。
     * 
     * @return 保存的日志文件最大数量。
     */
    int getLogFileCountMax();
    
    /**
     * 获取信任的Dos主机。
     * 
     * @return 信任的Dos主机。
     */
    public String getDosTrustHosts();
    
    /**
     * 根据给定的URL的host（域名），判断是否需要信任该域名。
     * 
     * @param host 给定URL的host（域名）。
     * @return 如果给定的URL的host（域名）是被信任的，则返回true，否则返回false。
     */
    public boolean isDosTrustHost(String host);
    
    /**
     * DOS派生服务使用的公共反馈功能是否启用。
     * 
     * @return DOS派生服务使用的公共反馈功能是否启用。
     */
    boolean isDosFeedbackEnable();
    
    /**
     * 获取异常信息反馈最大长度。
     * 
     * @return 异常信息反馈最大长度。
     */
    int getDosFeedbackMaxLength();
    
    /**
     * 位置信息是否启用。
     * 
     * @return 位置信息是否启用。
     */
    boolean isLocationInfoEnable();
}
