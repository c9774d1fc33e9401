/*
 * Contract for a parsed request URL. It adds to the basic URL parts the signing fields (access id,
 * timestamp, signature), service and business codes with a version, positional option parameters,
 * name-based value lookup and a converter accessor.
 */
package diagnostic.online.bean;

import diagnostic.online.url.DosUrlConverter;

import java.util.Map;

public interface DosUrlInfo extends UrlInfo {

    String get(String name);
    Object getObject(String name);

    String getAccessId();
    long getTimestamp();
    String getSign();
    String sign(String client_secret, String api_uri);

    String getServiceCode();
    String getServiceVersion();

    int getServiceVersionInt();

    String getBizCode();

    String getOptionParameter(int index);

    int getOptionParametersSize();

    String getTraditionalUrlValue(String name);

    Map<String, Object> getUrlNameValueMap();

    DosUrlConverter getDosUrlConverter();

    boolean isRestfulUrl();

    String getDiagnosticOnlineUrlFeature();

}
