/*
 * Decides whether a TLS peer may be accepted for a host name by checking the name against
 * comma-separated allow lists. verify first applies the optional trustHosts list, then the
 * certificate's DNS and IP subject alternative names, and finally the certificate's common name.
 * The static helpers turn a certificate into such a list (getSubjectAlternativeNames,
 * getCertificateCommonName) and hostnameVerify does the matching: exact entries after lower-casing
 * and IPv6 normalisation, or single-label "*." wildcards. A shared instance with no trustHosts is
 * offered for callers that only need the certificate check.
 */
package com.daltania.net;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.IpUtil;
import com.daltania.util.UrlUtil;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import javax.naming.InvalidNameException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * 主机名验证类
 */
public class BaseHostnameVerifier implements HostnameVerifier {

	private static final String TAG = "BaseHostnameVerifier";
    private static Log LOG = LogFactory.getLogger(BaseHostnameVerifier.class);
	/**
	 * Shared instance created with no trustHosts, so its verify relies on the certificate alone.
	 */
	private static BaseHostnameVerifier defaultBaseHostnameVerifier = new BaseHostnameVerifier();
	
	/**
	 * 允许的主机集合，比如"www.a.com,www.a.com"，同时支持域名、ipv4，ipv6，通配符
	 */
	private String trustHosts;
	
	/**
	 * 从证书获取证书名称(CN)
	 * @param cert
	 * @return
	 */
	public static String getCertificateCommonName(X509Certificate cert) {
		// RFC2253 form is what the String overload parses with LdapName.
		return getCertificateCommonName(
			cert.getSubjectX500Principal().getName("RFC2253"));
	}

	/**
	 * 获取默认BaseHostnameVerifier
	 * @return
	 */
	public static BaseHostnameVerifier getDefaultBaseHostnameVerifier() {
		return defaultBaseHostnameVerifier;
	}

	/**
	 * 从证书获取其Subject Alternative Name（仅dNSName和iPAddress）
	 * @param host 目标host
	 * @param cert 证书
	 * @return
	 */
	public static String getSubjectAlternativeNames(
		String host, X509Certificate cert) {
		try {
			final Collection<List<?>> subjectAlternativeNames = cert.getSubjectAlternativeNames();
			if (subjectAlternativeNames == null
				|| subjectAlternativeNames.isEmpty()) {
				return "";
			}

			StringBuilder sb = new StringBuilder(300);
			sb.append(",");
			for (List<?> subjectAlternativeName : subjectAlternativeNames) {
				final Integer subjectAlternativeNameType;
				if (subjectAlternativeName.size() >= 2) {
					subjectAlternativeNameType = (Integer) subjectAlternativeName.get(0);
				} else {
					// 长度<2，类型视为null
					subjectAlternativeNameType = null;
				}
				// Only types 2 and 7 are kept; all other name types and malformed entries are
				// skipped.
				if (subjectAlternativeNameType == null
					|| (subjectAlternativeNameType != 2 /* dNSName */
					&& subjectAlternativeNameType != 7 /* iPAddress OCTET STRING */)) {
					continue;
				}

				Object subjectAlternativeNameValue = subjectAlternativeName.get(1);
				if (subjectAlternativeNameValue instanceof String) {
					String subjectAlternativeNameValueString = (String)subjectAlternativeNameValue;
					// An IP entry containing ':' is treated as IPv6 and stored in the
					// IpUtil.uniformIpv6 lower-case form, the same form hostnameVerify gives an
					// IPv6 host, so the two compare as plain strings; if normalisation returns
					// null the entry is dropped.
					if (subjectAlternativeNameType == 7 && subjectAlternativeNameValueString.indexOf(":") >= 0) { // ipv6
						String ipv6 = IpUtil
							.uniformIpv6(subjectAlternativeNameValueString
								.toLowerCase(Locale.US)
							);
						if (ipv6 != null) {
							sb.append(ipv6.toLowerCase(Locale.US));
							sb.append(",");
						}
						continue;
					}
					sb.append(subjectAlternativeNameValueString);
					sb.append(",");
				} else if (subjectAlternativeNameValue instanceof byte[]) {
					// Byte-array values are logged and left out of the list, so they can never
					// match.
					LOG.warn(TAG + ".verify:" + " host=" + host
						+ " subjectAlternativeName"
						+ " instanceof byte[]" + " ASN.1 DER encoded");
				}
			}
			return sb.toString();
		} catch (CertificateParsingException cpe) {
			// Unparsable alternative names yield an empty list, which hostnameVerify rejects;
			// verify then falls back to the common name.
			return "";
		}
	}

	/**
	 * 判断host是否与allowHosts匹配
	 * @param host         原始主机
	 * @param allowHosts   允许的hosts，比如"www.a.com,www.b.com"，同时支持域名、ipv4，ipv6，通配符
	 * @return             是否成功
	 */
	public static boolean hostnameVerify(
		String host, String allowHosts) {
		// A null or blank host or list always fails.
		if (host == null || "".equals(host.trim())) {
			return false;
		}
		
		if (allowHosts == null || "".equals(allowHosts.trim())) {
			return false;
		}
		
		// A list that is exactly "*", with or without brackets, accepts every host.
		if ("*".equals(allowHosts)) {
			return true;
		}
		
		// host如果为[]，则去除两边的[]
		if (host.startsWith("[") && host.endsWith("]")) {
			// Brackets are stripped so "[::1]" is compared as "::1".
			host = host.substring(1, host.length() - 1);
			if ("".equals(host.trim())) {
				return false;
			}
		}
		
		// allowHosts如果为[]，则去除两边的[]
		if (allowHosts.startsWith("[") && allowHosts.endsWith("]")) {
			allowHosts = allowHosts.substring(1, allowHosts.length() - 1);
			if ("".equals(allowHosts.trim())) {
				return false;
			}
			if ("*".equals(allowHosts)) {
				return true;
			}
		}
		
		// 如果是ipv6，则统一为小写
		if (IpUtil.getIpVersion(host) == 6) {
			
			String uniformHost = IpUtil.uniformIpv6(host);
			if (uniformHost == null || "".equals(uniformHost.trim())) {
				LOG.error(TAG + ".hostnameVerify: uniformIpv6="
					+ uniformHost + " host=" + host);
				return false;
			}
			host = uniformHost.toLowerCase(Locale.US);
		}
		
		String lowerHostValue = host.trim().toLowerCase(Locale.US);

		// 如果host不是域名，则根据url取得域名
		if (lowerHostValue.indexOf("/") >= 0) {
			// A value containing '/' is taken as a URL and reduced to its host by UrlUtil before
			// matching.
			lowerHostValue = UrlUtil.getHost(lowerHostValue);
		}
		
		// Runs of whitespace become commas, so "a.com b.com" is read as "a.com,b.com".
		final String allowHostsValue = allowHosts
			.trim()
			.replaceAll("\\s+", ",") // 多个连续空白字符转化为一个","
			.toLowerCase(Locale.US);
		
		// 如果host完全相等，则为true
		if (("," + allowHostsValue + ",")
			.indexOf("," 
				+ lowerHostValue  
				+ ",") >= 0) {
			return true;
		}

		String allowHostsValueCopy = allowHostsValue;
		// Collapsing doubled commas keeps split from producing empty entries in the middle; an
		// empty leading entry is ignored because it does not start with "*.".
		while (allowHostsValueCopy.indexOf(",,") >= 0) {
			allowHostsValueCopy = allowHostsValueCopy.replace(",,", ",");
		}
		
		for (String allowHost : allowHostsValueCopy.split(",")) {
			if (allowHost.startsWith("*.")) {
				// *.abc.com 只匹配一级标签，如 x.abc.com
				final String regex = "^[^.]+"
					+ Pattern.quote(allowHost.substring(1)) + "$";
				final boolean matches = lowerHostValue.matches(regex);
				if (LOG.isDebugEnabled()) {
					LOG.debug(TAG + ".hostnameVerify: result=" + matches 
						+ " host=" + lowerHostValue 
						+ " regex=" + regex 
						);
				}
				
				if (matches) {
					return true;
				}
			}
		}
		
		return false;
	}

	public String getTrustHosts() {
		return trustHosts;
	}

	public void setTrustHosts(String trustHosts) {
		this.trustHosts = trustHosts;
	}

	/**
	 * 构造函数
	 */
	public BaseHostnameVerifier() {
		
	}
	
	/**
	 * 构造函数
	 * @param trustHosts
	 */
	public BaseHostnameVerifier(String trustHosts) {
		this.trustHosts = trustHosts;
	}
	
	/**
	 * 验证
	 */
	@Override
	public boolean verify(String host, SSLSession session) {
		// when trustHosts not-null
		if (trustHosts != null && !"".equals(trustHosts.trim())) {
			// A non-blank trustHosts is an extra gate: the host must pass it and still pass the
			// certificate check below.
			if (hostnameVerify(host, trustHosts) == false) {
				return false;
			}
		}
		
		try {
			// Only the first peer certificate is checked; an unverified peer raises an
			// SSLException subclass, which is caught below and rejects the host.
			final X509Certificate cert = (X509Certificate)session.getPeerCertificates()[0];
			String allowHosts = getSubjectAlternativeNames(host, cert);
			
			if(LOG.isDebugEnabled()) {
				LOG.debug(TAG + ".verify: host=" + host
					+ " allowHosts=" + allowHosts);
			}
			
			// Alternative names are tried first; the common name is consulted only when none of
			// them matches.
			if (hostnameVerify(host, allowHosts) == true) {
				return true;
			}
			
			// 从证书中取得名字
			final String commonName = getCertificateCommonName(cert);
			
			if(LOG.isDebugEnabled()) {
				LOG.debug(TAG + ".verify: host=" + host
					+ " commonName=" + commonName);
			}
			
			// A bare "*" CN does not name any host.
			if ("*".equals(commonName) || "[*]".equals(commonName)) {
				return false;
			}
			
			return hostnameVerify(host, commonName);
		} catch (SSLException e) {
			LOG.error(TAG + ".verify: host=" + host, e);
			return false;
		}
	}

	/**
	 * 从证书主体名(RFC2253格式)中取得证书名称(CN)，取最后一个CN
	 */
	public static String getCertificateCommonName(
		String principal) {
		if (principal == null) {
			return null;
		}

		try {
			// -----------------------------------------------------
			// Parse the distinguished name and find all the commonNames.
			// -----------------------------------------------------
			final LdapName ldapDN = new LdapName(principal);

			// RDNs are walked from the last index down; because LdapName stores the rightmost RDN
			// at index 0, this finds the first CN as written, e.g. "CN=x,CN=y,O=z" gives "x".
			String common = null;
			final List<Rdn> rdns = ldapDN.getRdns();

			// Start at the end, to get most significant domain.

			for (int i = rdns.size() - 1; i >= 0; i--) {
				final Attributes atts = rdns.get(i).toAttributes();
				final Attribute a = atts.get("cn");
				if (a != null) {
					// A CN whose value cannot be read is skipped and the search moves on to
					// earlier RDNs.
					try {
						final Object v = a.get();
						if (v != null) {
							common = v.toString();
							break;
						}
					} catch (final NoSuchElementException ignore) {
					} catch (final NamingException ignore) {
					}
				}
			}

			return common;

		} catch (final InvalidNameException x) {
			// An unparsable principal gives null, which hostnameVerify treats as an empty list and
			// rejects.
			return null;
		}
	}
}
