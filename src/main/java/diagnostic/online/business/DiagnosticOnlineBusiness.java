/*
 * Gives static access to request sending and to configuration values for the DiagnosticOnline
 * component. Both send overloads hand their argument straight to DiagnosticOnlineBusinessCore.
 * getValueFromEnvironment picks a source from its first argument. With no source, it maps
 * well-known names to the getters below or to the config object that ApplicationInitUtil returns.
 * With a .properties, .ini or .txt name it reads that file, and with any other name it reads a
 * SharedPreferences entry of the requested type. Each getter that reads the config object returns
 * a fallback when that object is null, and lookup failures are logged and reported through
 * DiagnosticOnlineFeedbackBusiness.feedback.
 */
package diagnostic.online.business;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.StrUtil;
import com.daltania.util.ThrowableUtil;

import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.content.SharedPreferencesContentProviderUtil;
import diagnostic.online.util.AndroidContextUtil;
import diagnostic.online.util.ApplicationInitUtil;
import diagnostic.online.util.DiagnosticOnlineConfigUtil;
import diagnostic.online.util.SharedPreferencesUtil;

import java.util.Locale;
import java.util.Properties;
import java.util.Set;

/**
 * DiagnosticOnline业务入口。
 * 
 */
public class DiagnosticOnlineBusiness
{
    private static final String TAG = "DiagnosticOnlineBusiness";
    
    /**
     * 日志记录。
     */
    private static final Log LOG = LogFactory.getLogger("DiagnosticOnlineBusiness");
    
    /**
     * 禁止实例化。
     */
    private DiagnosticOnlineBusiness()// NOPMD
    {
    }
    
    /**
     * 通过DosCommonService进行请求上送。
     * 
     * @param content 请求内容。
     * @return 返回结果。
     */
    public static String send(String content)
    {
        // Delegates unchanged; the core class does the actual sending, as it does for the
        // DosHttpRequest overload below.
        return DiagnosticOnlineBusinessCore.send(content);
    }
    
    /**
     * 通过DosCommonService进行请求上送。
     * 
     * @param request 请求上送的DosHttpRequest对象。
     * @return 返回结果。
     */
    public static String send(DosHttpRequest request)
    {
        return DiagnosticOnlineBusinessCore.send(request);
    }
    
    /**
     * 从预先设置的系统环境配置获取配置的值。
     * 
     * @param name 配置的值的名称。
     * @return 配置的值。
     */
    public static String getValueFromEnvironment(String name)
    {
        // A null source selects the named-key branch, where valueType is never read, so the null
        // type passed here has no effect on the result.
        return getValueFromEnvironment(null, name, null);
    }
    
    /**
     * 从预先设置的系统环境配置获取配置的值。
     * 
     * @param propertiesPathOrSharedPreferencesName 键值来源，.properties等类型路径及文件名或SharedPreferences文件名。
     * @param name 配置的值的名称。
     * @return 配置的值。
     */
    public static String getValueFromEnvironment(String propertiesPathOrSharedPreferencesName, String name)
    {
        // A blank source still goes to the named-key branch; for a SharedPreferences source,
        // "String" makes the value be read as text.
        return getValueFromEnvironment(propertiesPathOrSharedPreferencesName, name, "String");
    }
    
    /**
     * 从预先设置的系统环境配置获取配置的值。
     * 
     * @param propertiesPathOrSharedPreferencesName 键值来源，.properties等类型路径及文件名或SharedPreferences文件名。
     * @param name 配置的值的名称。
     * @param valueType 若为SharedPreferences文件，则此参数设置要获取的内容类型，String,boolean,float,int,long,Set等类型，默认为String。
     * @return 配置的值。
     */
    public static String getValueFromEnvironment(
        String propertiesPathOrSharedPreferencesName,
        String name,
        String valueType)
    {
        // Starts as the empty string, so an exception thrown before any assignment yields ""
        // rather than null.
        String value = "";
        try
        {
            // Fetched once up front and possibly null, so each branch below that uses it checks
            // for null first.
            DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
            // A blank source name means the name is a known key resolved in code; key matching
            // ignores case, so "DEVICEID" selects getDeviceId just as "deviceId" does.
            if (StrUtil.isBlankOrNullStr(propertiesPathOrSharedPreferencesName))
            {
                if ("diagnosticOnlineComponentVersion".equalsIgnoreCase(name))
                {
                    value = getDiagnosticOnlineComponentVersion();
                }
                else if ("diagnosticOnlineSharedPreferencesName".equalsIgnoreCase(name))
                {
                    value = getDiagnosticOnlineSharedPreferencesName();
                }
                else if ("mainSharedPreferencesName".equalsIgnoreCase(name))
                {
                    value = getMainSharedPreferencesName();
                }
                else if ("deviceId".equalsIgnoreCase(name))
                {
                    value = getDeviceId();
                }
                else if ("oidcAccessToken".equalsIgnoreCase(name))
                {
                    value = getOidcAccessToken();
                }
                else if ("dpuHardwareId".equalsIgnoreCase(name))
                {
                    value = getDpuHardwareId();
                }
                else if ("applicationId".equalsIgnoreCase(name))
                {
                    value = ApplicationInitUtil.getApplicationId();
                }
                else if ("userAgent".equalsIgnoreCase(name))
                {
                    if (diagnosticOnlineConfig != null)
                    {
                        value = diagnosticOnlineConfig.getUserAgent();
                    }
                }
                else if ("startLoginActivityEnable".equalsIgnoreCase(name))
                {
                    // Resolves to "true" whenever the config or its Properties is missing or the
                    // key is absent, since getProperty then returns the default; a blank stored
                    // value is also replaced by the default in the check that follows.
                    Properties diagnosticOnlineProperties = diagnosticOnlineConfig == null
                        ? null
                        : diagnosticOnlineConfig.getDiagnosticOnlineProperties();
                    final String startLoginActivityEnableConfig = "startLoginActivityEnable";
                    final String startLoginActivityEnableDefault = "true";
                    if (diagnosticOnlineProperties == null)
                    {
                        value = startLoginActivityEnableDefault;
                    }
                    else
                    {
                        value = diagnosticOnlineProperties.getProperty(
                            startLoginActivityEnableConfig,
                            startLoginActivityEnableDefault);
                    }
                    if (StrUtil.isBlankOrNullStr(value))
                    {
                        value = startLoginActivityEnableDefault;
                    }
                }
                else if ("protocolDomainPort".equalsIgnoreCase(name))
                {
                    if (diagnosticOnlineConfig != null)
                    {
                        value = diagnosticOnlineConfig.getProtocolDomainPort();
                    }
                }
                else if ("diagnosticOnlineTest".equalsIgnoreCase(name))
                {
                    value = AndroidContextUtil.diagnosticOnlineTest();
                }
                else
                {
                    // Any other name is looked up as a base config value with "" as its default;
                    // with no config object the value stays "".
                    if (diagnosticOnlineConfig != null)
                    {
                        value = diagnosticOnlineConfig.getBaseConfigValue(name, "");
                    }
                }
            }
            else if (propertiesPathOrSharedPreferencesName.toLowerCase(Locale.US).endsWith(".properties")
                || propertiesPathOrSharedPreferencesName.toLowerCase(Locale.US).endsWith(".ini")
                || propertiesPathOrSharedPreferencesName.toLowerCase(Locale.US).endsWith(".txt"))
            {
                // Reached when the source name ends in .properties, .ini or .txt, compared after
                // lowercasing with Locale.US so that a name like "Conf.INI" matches under any
                // default locale; the key is then read from the Properties that
                // DiagnosticOnlineConfigUtil loads for that path.
                value = DiagnosticOnlineConfigUtil.getProperties(propertiesPathOrSharedPreferencesName).getProperty(
                    name);
            }
            else
            {
                // Any other source name is treated as a SharedPreferences file read through
                // SharedPreferencesContentProviderUtil; a blank, "String" or "text" type reads
                // text, and type names match ignoring case.
                if ("String".equalsIgnoreCase(valueType) || StrUtil.isBlankOrNullStr(valueType)
                    || "text".equalsIgnoreCase(valueType))
                {
                    value =
                        StrUtil.nullStrTrim(SharedPreferencesContentProviderUtil.getString(
                            propertiesPathOrSharedPreferencesName, name));
                }
                else if ("boolean".equalsIgnoreCase(valueType))
                {
                    // Typed values are turned into text with String.valueOf, so a stored boolean
                    // comes back as "true" or "false".
                    value =
                        String.valueOf(SharedPreferencesContentProviderUtil.getBoolean(
                            propertiesPathOrSharedPreferencesName, name));
                }
                else if ("float".equalsIgnoreCase(valueType))
                {
                    value =
                        String.valueOf(SharedPreferencesContentProviderUtil.getFloat(
                            propertiesPathOrSharedPreferencesName, name));
                }
                else if ("Integer".equalsIgnoreCase(valueType) || "int".equalsIgnoreCase(valueType))
                {
                    // Both "Integer" and "int" select the int reader.
                    value =
                        String.valueOf(SharedPreferencesContentProviderUtil.getInt(
                            propertiesPathOrSharedPreferencesName, name));
                }
                else if ("long".equalsIgnoreCase(valueType))
                {
                    value =
                        String.valueOf(SharedPreferencesContentProviderUtil.getLong(
                            propertiesPathOrSharedPreferencesName, name));
                }
                else if ("Set".equalsIgnoreCase(valueType))
                {
                    Set<String> valueSet =
                        SharedPreferencesContentProviderUtil.getSet(propertiesPathOrSharedPreferencesName, name);
                    // A string set is flattened into one string by
                    // SharedPreferencesUtil.toSetStrUrlEncoded so that it fits the String return
                    // type.
                    value = SharedPreferencesUtil.toSetStrUrlEncoded(valueSet);
                }
                else
                {
                    // An unrecognised type name falls back to reading text, the same as "String".
                    value =
                        StrUtil.nullStrTrim(SharedPreferencesContentProviderUtil.getString(
                            propertiesPathOrSharedPreferencesName, name));
                }
            }
            value = StrUtil.nullStrTrim(value);
        }
        catch (Throwable e)
        {
            // Any failure, including one from the config object or the content provider, is caught
            // here, so callers receive the value rather than an exception; value keeps whatever
            // was assigned before the throw.
            LOG.e("DiagnosticOnlineBusiness.getValueFromEnvironment: propertiesPathOrSharedPreferencesName="
                + propertiesPathOrSharedPreferencesName + " name=" + name + " valueType=" + valueType, e);
            // The same context plus the stack trace is also passed to the feedback service, which
            // decides on its own whether to send it, based on its enabled flag and network state.
            DiagnosticOnlineFeedbackBusiness.feedback("DiagnosticOnlineBusiness.getValueFromEnvironment: propertiesPathOrSharedPreferencesName="
                + propertiesPathOrSharedPreferencesName + " name=" + name + " valueType=" + valueType + " Throwable: " + ThrowableUtil.getThrowableStackTrace(e));
        }
        // Logged after the try block so that the final value, including the fallback after a
        // failure, is recorded.
        if (LOG.isDebugEnabled())
        {
            LOG.d("getValueFromEnvironment: propertiesPathOrSharedPreferencesName="
                + propertiesPathOrSharedPreferencesName + " name=" + name + " valueType=" + valueType + " value="
                + value);
        }
        return value;
    }
    
    /**
     * 获取配置的DiagnosticOnline组件版本。
     * 
     * @return 配置的DiagnosticOnline组件版本。
     */
    public static String getDiagnosticOnlineComponentVersion()
    {
        // A constant from DiagnosticOnlineConfigUtil; unlike the getters below, it does not depend
        // on the config object.
        return DiagnosticOnlineConfigUtil.DIAGNOSTIC_ONLINE_COMPONENT_VERSION;
    }
    
    /**
     * 获取配置的DiagnosticOnline的SharedPreferences名称。
     * 
     * @return 配置的DiagnosticOnline的SharedPreferences名称。
     */
    public static String getDiagnosticOnlineSharedPreferencesName()
    {
        // When ApplicationInitUtil has no config object, this getter and the similar ones below,
        // apart from getDeviceId, return "" rather than failing.
        DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
        if (diagnosticOnlineConfig == null)
        {
            return "";
        }
        return StrUtil.nullStrTrim(diagnosticOnlineConfig.getDiagnosticOnlineSharedPreferencesName());
    }
    
    /**
     * 获取配置的DpuHardwareId。
     * 
     * @return 配置的DpuHardwareId。
     */
    public static String getDpuHardwareId()
    {
        DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
        if (diagnosticOnlineConfig == null)
        {
            return "";
        }
        return StrUtil.nullStrTrim(diagnosticOnlineConfig.getDpuHardwareId());
    }
    
    /**
     * 获取配置的默认主的SharedPreferences名称。
     * 
     * @return 配置的默认主的SharedPreferences名称。
     */
    public static String getMainSharedPreferencesName()
    {
        DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
        if (diagnosticOnlineConfig == null)
        {
            return "";
        }
        return StrUtil.nullStrTrim(diagnosticOnlineConfig.getMainSharedPreferencesName());
    }
    
    /**
     * 获取配置的Oidc的AccessToken。
     * 
     * @return 配置的Oidc的AccessToken。
     */
    public static String getOidcAccessToken()
    {
        DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
        if (diagnosticOnlineConfig == null)
        {
            return "";
        }
        return StrUtil.nullStrTrim(diagnosticOnlineConfig.getOidcAccessToken());
    }
    
    /**
     * 按JWI要求获取Oidc的AccessToken。
     *
     * @param mac 传给配置对象的参数。
     * @return 配置的Oidc的AccessToken。
     */
    public static String getOidcAccessTokenJwi(String mac)
    {
        // The argument is passed unchanged to the config object's getOidcAccessTokenJwi.
        DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
        if (diagnosticOnlineConfig == null)
        {
            return "";
        }
        return StrUtil.nullStrTrim(diagnosticOnlineConfig.getOidcAccessTokenJwi(mac));
    }
    
    /**
     * 获取配置的设备ID。
     * 
     * @return 设备ID。
     */
    public static String getDeviceId()
    {
        // Unlike the other getters, a missing config yields the literal "deviceId" rather than "",
        // so callers get a non-empty placeholder in that case.
        DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
        if (diagnosticOnlineConfig == null)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.d("getDeviceId: diagnosticOnlineConfig=null");
            }
            return "deviceId";
        }
        return StrUtil.nullStrTrim(diagnosticOnlineConfig.getDeviceId());
    }
}
