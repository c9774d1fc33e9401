/*
 * Mutable value object that carries one proxy configuration (type, host, port, optional
 * authentication and the remote DNS flag) through the ProxyInfo interface. Constructors set the
 * common field combinations, setters change fields after creation, and toString produces a
 * log-friendly text with the password masked.
 */
package com.daltania.net;

import com.daltania.util.StrUtil;

public class BaseProxyInfo implements ProxyInfo {
	
	/**
	 * 无代理
	 */
	public static final ProxyInfo NO_PROXY = new BaseProxyInfo("NO_PROXY", "NO_PROXY", 0);
	
    /**
     * 代理类型
	 */
	private String proxyType;

	/**
	 * 代理服务器主机或者IP
	 */
	private String proxyHost;
	
	/**
	 * 代理服务器端口号
	 */
	private int proxyPort;
	
	/**
	 * 代理服务器用户名认证方式
	 */
	private String proxyAuthScheme;
	
	/**
	 * 代理服务器用户名
	 */
	private String proxyUser;
	
	/**
	 * 代理服务器用户密码
	 */
	private String proxyPasswd;
	
	/**
	 * 是否通过代理服务器解析域名（远程解析）
	 */
	private boolean resolveDnsByProxy;
	
	/**
	 * 默认构造函数
	 */
	public BaseProxyInfo() {
	
	}
	
	/**
	 * 构造函数
	 * @param proxyType
	 * @param proxyHost
	 * @param proxyPort
	 */
	public BaseProxyInfo(String proxyType, String proxyHost, int proxyPort) {
		// Leaves the authentication fields null and resolveDnsByProxy false.
		this.proxyType = proxyType;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
	}
	
	/**
	 * 构造函数
	 * @param proxyType
	 * @param proxyHost
	 * @param proxyPort
	 * @param resolveDnsByProxy
	 */
	public BaseProxyInfo(String proxyType, String proxyHost, int proxyPort,
		boolean resolveDnsByProxy) {
		// Same as the three-argument form, but also sets how host names are resolved; the
		// authentication fields stay null.
		this.proxyType = proxyType;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		this.resolveDnsByProxy = resolveDnsByProxy;
	}
	
	/**
	 * 构造函数
	 * @param proxyType
	 * @param proxyHost
	 * @param proxyPort
	 * @param proxyAuthScheme
	 * @param proxyUser
	 * @param proxyPasswd
	 * @param resolveDnsByProxy
	 */
	public BaseProxyInfo(String proxyType, String proxyHost, int proxyPort,
			String proxyAuthScheme, String proxyUser, String proxyPasswd,
			boolean resolveDnsByProxy) {
		// Full form, for a proxy that needs credentials.
		this.proxyType = proxyType;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		this.proxyAuthScheme = proxyAuthScheme;
		this.proxyUser = proxyUser;
		this.proxyPasswd = proxyPasswd;
		this.resolveDnsByProxy = resolveDnsByProxy;
	}

	/**
	 * 代理服务器用户名认证方式
	 */
	@Override
	public String getProxyAuthScheme() {
		return proxyAuthScheme;
	}

	/**
     * 代理服务器主机或者IP
	 */
	@Override
	public String getProxyHost() {
		return proxyHost;
	}

	/**
	 * 代理服务器用户密码
	 */
	@Override
	public String getProxyPasswd() {
		// Returns the password as stored; only toString masks it.
		return proxyPasswd;
	}

	/**
     * 代理服务器端口号
	 */
	@Override
	public int getProxyPort() {
		return proxyPort;
	}

	/**
     * 代理类型
	 */
	@Override
	public String getProxyType() {
		return proxyType;
	}

	/**
	 * Null unless set by the full constructor or setProxyUser.
	 */
	@Override
	public String getProxyUser() {
		return proxyUser;
	}

	/**
	 * 是否通过代理服务器解析域名
	 * @return
	 */
	@Override
	public boolean isResolveDnsByProxy() {
		// False unless set explicitly, because the shorter constructors leave the default.
		return resolveDnsByProxy;
	}

	/**
	 * 代理服务器用户名认证方式
	 */
	public void setProxyAuthScheme(String proxyAuthScheme) {
		this.proxyAuthScheme = proxyAuthScheme;
	}

	/**
     * 代理服务器主机或者IP
	 */
	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	/**
	 * 代理服务器用户密码
	 */
	public void setProxyPasswd(String proxyPasswd) {
		this.proxyPasswd = proxyPasswd;
	}

	/**
     * 代理服务器端口号
	 */
	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	/**
     * 代理类型
	 */
	public void setProxyType(String proxyType) {
		this.proxyType = proxyType;
	}

	public void setProxyUser(String proxyUser) {
		this.proxyUser = proxyUser;
	}

	/**
	 * 是否通过代理服务器解析域名
	 */
	public void setResolveDnsByProxy(boolean resolveDnsByProxy) {
		this.resolveDnsByProxy = resolveDnsByProxy;
	}

	@Override
	public String toString() {
		// The password is the only field written through StrUtil.mask; all other fields, including
		// proxyUser, appear as stored.
		return new StringBuilder(
			"BaseProxyInfo [proxyType=")
			.append(proxyType).append(", proxyHost=").append(proxyHost)
			.append(", proxyPort=").append(proxyPort)
			.append(", proxyAuthScheme=").append(proxyAuthScheme)
			.append(", proxyUser=").append(proxyUser)
			.append(", proxyPasswd=").append(StrUtil.mask(proxyPasswd, 1, "***", 1))
			.append(", resolveDnsByProxy=")
			.append(this.resolveDnsByProxy)
			.append("]")
			.toString();
	}
	
}
