/*
 * Static checks of the local network setup. isUseVpn looks for certain interface names, and
 * isUseProxy decides whether traffic to a URL would pass through a proxy, consulting JVM system
 * properties first and the default ProxySelector after that. Failures are logged and reported as
 * false rather than thrown, so callers only ever get a boolean.
 */
package com.daltania.net;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.Enumeration;
import java.util.List;

public class NetUtil {
    
    private static Log LOG = LogFactory.getLogger(NetUtil.class);

    private NetUtil() {
        //Empty
    }

    public static boolean isUseProxy() {
        // The no-argument form asks about a fixed public HTTPS address as a representative target.
        String url = "https://www.google.com";
        return isUseProxy(url);
    }
    
    public static boolean isUseVpn() {
        // Stays null if the enumeration throws; the loop is then skipped and the result is false.
        Enumeration<NetworkInterface> networkInterfacesEnum = null;
        try {
            networkInterfacesEnum = NetworkInterface.getNetworkInterfaces();
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }
        while (networkInterfacesEnum != null && networkInterfacesEnum.hasMoreElements()) {
            NetworkInterface networkInterface = networkInterfacesEnum.nextElement();
            String networkInterfaceName = networkInterface.getName();
            // Only the names tun0 and ppp0 count, compared ignoring case. A tunnel on any other
            // interface name gives false.
            if ("tun0".equalsIgnoreCase(networkInterfaceName) || "ppp0".equalsIgnoreCase(networkInterfaceName)) {
                //tun0 is typical for OpenVPN, PPTP also use ppp0
                if (LOG.isDebugEnabled()) {
                    // Address details are gathered only for the debug log and never change the
                    // result. getHostName may trigger a reverse DNS lookup.
                    final Enumeration<InetAddress> inetAddressEnum = networkInterface.getInetAddresses();
                    while (inetAddressEnum.hasMoreElements()) {
                        final InetAddress inetAddress = inetAddressEnum.nextElement();
                        final String hostAddress = inetAddress.getHostAddress();
                        final String hostName = inetAddress.getHostName();
                        final boolean isSiteLocalAddress = inetAddress.isSiteLocalAddress();
                        final boolean isLoopbackAddress = inetAddress.isLoopbackAddress();
                        final boolean isAnyLocalAddress = inetAddress.isAnyLocalAddress();
                        LOG.debug("isUseVpn: networkInterfaceName="+networkInterfaceName+
                                " hostAddress="+hostAddress+
                                " hostName="+hostName+
                                " isSiteLocalAddress="+isSiteLocalAddress+
                                " isLoopbackAddress="+isLoopbackAddress+
                                " isAnyLocalAddress="+isAnyLocalAddress);
                    }
                } else {
                    //Use without debug logging
                }
                // The first matching interface ends the scan.
                return true;
            } else {
                //Try next network interface
            }
        }
        return false;
    }

    public static boolean isUseProxy(String url) {
        try {
            // A non-blank http.proxyHost system property alone is enough to answer true.
            String httpProxyHost = System.getProperty("http.proxyHost");
            final String httpProxyHostTrim = (httpProxyHost == null) ? null : httpProxyHost.trim();
            if (httpProxyHost != null && !("".equals(httpProxyHostTrim))) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("isUseProxy: url="+url+" httpProxyHost="+httpProxyHost);
                } else {
                    //Only for debug
                }
                return true;
            } else {
                //Check next proxies
            }
            // The https.proxyHost property is checked the same way, and only if the HTTP property
            // was blank or unset.
            String httpsProxyHost = System.getProperty("https.proxyHost");
            final String httpsProxyHostTrim = (httpsProxyHost == null) ? null : httpsProxyHost.trim();
            if (httpsProxyHostTrim != null && !("".equals(httpsProxyHostTrim))) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("isUseProxy: url="+url+" httpsProxyHost="+httpsProxyHost);
                } else {
                    //Only for debug
                }
                return true;
            } else {
                //Check next proxies
            }
            // URI.create throws on a malformed or null url; the catch below turns that into false.
            URI uri = URI.create(url);
            List<Proxy> proxyList = ProxySelector.getDefault().select(uri);
            // A null list is counted as -1, so a null list and an empty list both return false.
            int proxyListSize = proxyList == null ? -1 : proxyList.size();
            if (LOG.isDebugEnabled()) {
                LOG.debug("isUseProxy: url="+url+" proxyListSize="+proxyListSize);
            } else {
                //Only for debug
            }
            if (proxyListSize <= 0) {
                return false;
            } else {
                //Everything OK
            }
            if (LOG.isDebugEnabled()) {
                for (int i = 0; i < proxyListSize; i++) {
                    final Proxy proxy = proxyList.get(i);
                    LOG.debug("isUseProxy: url="+url+" proxyList.get("+i+")="+proxy);
                }
            } else {
                //Only for debug
            }
            // More than one entry is taken to mean a proxy is configured, without looking at the
            // entry types.
            if (proxyListSize > 1) {
                return true;
            } else {
                //Check next proxies
            }
            // A single entry counts only if its type is not DIRECT, the type of Proxy.NO_PROXY.
            // For example, one HTTP or SOCKS entry gives true.
            if (proxyList.get(0).type() != Proxy.NO_PROXY.type()) {
                return true;
            } else {
                //Check next proxies
            }
            return false;
        } catch (Exception ex) {
            // Any exception from the lookups is logged and reported as "no proxy".
            LOG.error("isUseProxy: exception url="+url, ex);
            return false;
        }
    }

}
