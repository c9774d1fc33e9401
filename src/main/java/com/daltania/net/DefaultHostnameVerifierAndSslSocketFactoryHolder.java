/*
 * Records the JVM-wide HttpsURLConnection hostname verifier and socket factory when the class is
 * loaded, and restores them into an HttpRequest that has none whenever the global defaults have
 * since been replaced. The captured values reflect whatever was the default at load time, so the
 * class must be loaded before any code replaces those defaults.
 */
package com.daltania.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * 持有默认的HostnameVerifier和SSLSocketFactory,当http.getHostnameVerifier()或者http.getSslSocketFactory()不存在时，
 * 将默认的HostnameVerifier和SSLSocketFactory填充进httpRequest中。
 */
public class DefaultHostnameVerifierAndSslSocketFactoryHolder {

	/**
	 * 默认的 HostnameVerifier
	 */
	private static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER;
	
	/**
	 * 默认的 SSLSocketFactory
	 */
	private static final SSLSocketFactory DEFAULT_SSL_SOCKET_FACTORY;
	
	/**
	 * 类加载时记录HttpsURLConnection当时的默认值
	 */
	static {
		// Captured once and never updated, so a later HttpsURLConnection.setDefault... call does
		// not change these values.
		DEFAULT_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
		DEFAULT_SSL_SOCKET_FACTORY = HttpsURLConnection.getDefaultSSLSocketFactory();
	}
	
	/**
	 * 当http的"HostnameVerifier"或"SslSocketFactory"为null，且HttpsURLConnection当前的默认值
	 * 与本类持有的默认值不一致时，则将本类持有的默认值填充进httpRequest中。
	 * @param http
	 */
	public static void forceToDefaultWhenNull(HttpRequest http) {
		// A null request is ignored.
		if (http != null) {
			// Reference comparison: nothing is set when the request already has a verifier or the
			// global default is still the captured one.
			if (http.getHostnameVerifier() == null
				&& HttpsURLConnection.getDefaultHostnameVerifier() 
				!= getDefaultHostnameVerifier()) {
				http.setHostnameVerifier(
					getDefaultHostnameVerifier());
			}

			if (http.getSslSocketFactory() == null
				&& HttpsURLConnection.getDefaultSSLSocketFactory() 
				!= getDefaultSSLSocketFactory()) {
				http.setSslSocketFactory(
					getDefaultSSLSocketFactory());
			}
		}
	}

	/**
	 * 获取默认的HostnameVerifier
	 * @return
	 */
	public static HostnameVerifier getDefaultHostnameVerifier() {
		return DEFAULT_HOSTNAME_VERIFIER;
	}

	/**
	 * 获取默认的SSLSocketFactory
	 * @return
	 */
	public static SSLSocketFactory getDefaultSSLSocketFactory() {
		return DEFAULT_SSL_SOCKET_FACTORY;
	}
}
