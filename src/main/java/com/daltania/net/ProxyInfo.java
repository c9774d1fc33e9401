/*
 * Read access to proxy settings: type, host, port, credentials, auth scheme, DNS mode.
 */
package com.daltania.net;

public interface ProxyInfo {

    String getProxyAuthScheme();

    String getProxyHost();
    
    String getProxyPasswd();

    int getProxyPort();

    String getProxyType();

    String getProxyUser();

    boolean isResolveDnsByProxy();
    
}
