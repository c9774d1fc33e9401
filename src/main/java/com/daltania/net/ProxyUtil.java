/*
 * Turns ProxyInfo settings into java.net.Proxy objects. toProxy validates the fields, fills in a
 * default port, picks the HTTP or SOCKS type, and hands off to getProxy to build the socket
 * address. A null result means the input could not become a proxy, and the reason is logged where
 * one is known.
 */
package com.daltania.net;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.StrUtil;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Locale;

public class ProxyUtil {
    
    private static final String TAG = "ProxyUtil";

    private static final Log LOG = LogFactory.getLogger(ProxyUtil.class);

    private ProxyUtil() {
        //Empty
    }
    
    public static Proxy getProxy(Proxy.Type type, String proxyHost, int proxyPort, boolean resolveDnsByProxy) {
        final InetSocketAddress addr;
        if (resolveDnsByProxy) {
            // An unresolved address leaves the name lookup to the proxy. The other constructor
            // resolves the host locally, and both throw IllegalArgumentException for a port
            // outside 0 to 65535.
            addr = InetSocketAddress.createUnresolved(proxyHost, proxyPort);
        } else {
            addr = new InetSocketAddress(proxyHost, proxyPort);
        }
        return new Proxy(type, addr);
    }

    public static boolean isSocksProxy(ProxyInfo proxyInfo) {
        // A null info is treated as type "", which is never SOCKS.
        String proxyType = proxyInfo == null ? "" : proxyInfo.getProxyType();
        return isSocksProxy(proxyType);
    }

    public static boolean isSocksProxy(String proxyType) {
        // A prefix match, so "socks", "SOCKS4" and "socks5" all count.
        return proxyType != null && proxyType.toUpperCase(Locale.US).startsWith("SOCKS");
    }

    /**
     * Convert proxy information to {@code java.net.Proxy}
     * @param proxyInfo Proxy information
     * @return Proxy depending on given proxy information
     */
    public static Proxy toProxy(ProxyInfo proxyInfo) {
        if (proxyInfo == null) {
            return null;
        } else if (BaseProxyInfo.NO_PROXY.getProxyType().equalsIgnoreCase(proxyInfo.getProxyType())) {
            return Proxy.NO_PROXY;
        } else {
            //OK
        }
        String proxyType = proxyInfo.getProxyType();
        String proxyHost = proxyInfo.getProxyHost();
        int proxyPort = proxyInfo.getProxyPort();
        if (StrUtil.isBlank(proxyType) || StrUtil.isBlank(proxyHost)) {
            return null;
        } else {
            //OK
        }
        // A negative port is replaced by the scheme's default. For example, type "https" with port
        // -1 becomes 443, while an unknown type keeps its negative port and is rejected just
        // below.
        if (proxyPort < 0) {
            if ("HTTP".equalsIgnoreCase(proxyType)) {
                proxyPort = 80;
            } else if ("HTTPS".equalsIgnoreCase(proxyType)) {
                proxyPort = 443;
            } else if (isSocksProxy(proxyType)) {
                proxyPort = 1080;
            } else {
                //Go through
            }
        } else {
            //OK
        }
        // Catches ports the defaults did not fix and explicit values above 65535.
        if (proxyPort < 0 || proxyPort > 65535) {
            LOG.error(TAG+".toProxy: proxyPort="+proxyPort);
            return null;
        } else {
            //OK
        }
        if (StrUtil.isBlank(proxyInfo.getProxyHost())) {
            LOG.error(TAG+".toProxy: proxyHost="+proxyInfo.getProxyHost());
            return null;
        } else {
            //OK
        }
        // java.net.Proxy has no separate HTTPS type, so both HTTP and HTTPS map to
        // Proxy.Type.HTTP.
        if ("HTTP".equalsIgnoreCase(proxyType) || "HTTPS".equalsIgnoreCase(proxyType)) {
            return ProxyUtil.getProxy(Proxy.Type.HTTP, proxyHost, proxyPort, proxyInfo.isResolveDnsByProxy());
        } else if (isSocksProxy(proxyInfo)) {
            return ProxyUtil.getProxy(Proxy.Type.SOCKS, proxyHost, proxyPort, proxyInfo.isResolveDnsByProxy());
        } else {
            // Types other than HTTP, HTTPS and SOCKS variants give null.
            LOG.error(TAG+".toProxy: proxyType="+proxyType+" Unsupported");
            return null;
        }
    }

}
