/*
 * Static helpers that build, check and send HTTP requests through an HttpService, plus cookie,
 * authorization header, content-type and SSL utilities. Every httpGet, httpPostBody and
 * httpPostForm overload ends in one fully parameterized version. That version fills an
 * HttpRequest, hands it to send, and turns the HttpResponse into a String, decoding bytes with the
 * given charset name when bytes come back. send falls back to the HttpUrlConnectionService
 * instance stored by the static initializer when no service is passed. checkHttpRequest holds the
 * rules a request must meet, toFullUrl and toRequestBody encode form items as a query string or a
 * body, and the cookie helpers read or replace the JVM-wide default CookieHandler.
 */
package com.daltania.net;

import com.daltania.bean.TypeNameValue;
import com.daltania.enums.OrderByEnum;
import com.daltania.exception.DaltaniaRuntimeException;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.net.httpjdk.HttpUrlConnectionService;
import com.daltania.net.httpjdk.InDiskCookieStore;
import com.daltania.util.Base64Util;
import com.daltania.util.ReflectUtil;
import com.daltania.util.StrUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Holds only static members; the private constructor below prevents instances.
 */
public class HttpUtil {
	private static final Log LOG = LogFactory.getLogger(HttpUtil.class);
	private static final String TAG = "HttpUtil";
	public static final String CONTENT_ENCODING_GZIP = "gzip";
	public static final String BOUNDARY = "----DaltaniaNetFormBoundary";
	public static final String TWO_HYPHENS = "--";
	public static final String CRLF = "\r\n";
	public static final String MIME_TRANSFER_TYPE_STREAM = "stream";
	public static final String MIME_TRANSFER_TYPE_TEXT = "text";
	public static final String CHAR_SET_NAME = "UTF-8";
	public static final Charset UTF_8 = StandardCharsets.UTF_8;
	public static final Charset CHAR_SET = UTF_8;
	/**
	 * Not final, so callers can change it at run time; the default is 50 * 1024 * 1024 =
	 * 52,428,800.
	 */
	public static long CREATE_GZIP_TMP_FILE_THRESHOLD = 50 * 1024 * 1024;

	private static TrustManager trustAllSslCertificateManager = null;;
	/**
	 * Set once in the static block; send uses it whenever its HttpService argument is null.
	 */
	private static HttpService defaultHttpService = null;
	static {
		defaultHttpService = HttpUrlConnectionService.getInstance();
	}

	private HttpUtil() {
	}

	/**
	 * Checks a request before sending and throws on the first rule it breaks:
	 * IllegalArgumentException for bad values, FileNotFoundException for a missing form file. It
	 * returns nothing and changes nothing on the request. For example, a GET with doOutput true is
	 * rejected, and so is a file item whose content type is not multipart.
	 */
	public static void checkHttpRequest(HttpRequest httpRequest) throws FileNotFoundException {
		// A null, empty or whitespace-only URL is rejected, as is a null method below.
		if (httpRequest.getUrl() == null || "".equals(httpRequest.getUrl().trim())) {
			throw new IllegalArgumentException("httpRequest.getUrl()=" + httpRequest.getUrl());
		}
		if (httpRequest.getMethod() == null) {
			throw new IllegalArgumentException("httpRequest.getMethod()=" + httpRequest.getMethod());
		}

		TypeNameValue requestBody = httpRequest.getRequestBody();
		Object requestBodyValue = requestBody == null ? null : requestBody.getValue();
		// A request body may only be a String, File or byte[], and only with POST; the method name
		// is compared case-insensitively.
		if (requestBodyValue != null) {
			if (requestBodyValue instanceof String || requestBodyValue instanceof File
					|| requestBodyValue instanceof byte[]) {
			} else {
				throw new IllegalArgumentException("The requestBody type must [String OR File OR byte[]]: "
						+ requestBodyValue.getClass().getName());
			}

			if (HttpMethodEnum.POST.getName().equalsIgnoreCase(httpRequest.getMethod())) {
			} else {
				throw new IllegalArgumentException(
						"requestBodyValue != null httpRequestMethod need: " + HttpMethodEnum.POST.getName());
			}
		}

		List<TypeNameValue> typeNameValueList = httpRequest.getFormItems();
		// -1 marks a null list, so both a null and an empty list skip the loop.
		int typeNameValueListSize = typeNameValueList == null ? -1 : typeNameValueList.size();
		boolean hasFileInput = false;
		String formItemType = null;
		if (typeNameValueListSize >= 1) {
			for (TypeNameValue typeNameValue : typeNameValueList) {
				formItemType = typeNameValue.getType();
				String valueName = typeNameValue.getName();
				Object valueObject = typeNameValue.getValue();
				if (valueName == null || "".equals(valueName.trim())) {
					throw new IllegalArgumentException("typeNameValue.getName()=" + valueName);
				}
				if (valueObject == null) {
					throw new IllegalArgumentException("The value can not be null: " + valueName + "=" + valueObject);
				}
				// An item typed as file may give its path as a String. It becomes a File only for
				// the checks below; the request's own item keeps its String value.
				if (HttpFormItemTypeEnum.FILE.getHttpFormItemType().equalsIgnoreCase(formItemType)) {
					if (valueObject instanceof String) {
						valueObject = new File((String) valueObject);
					}
				}
				// Any File value, whatever the item's type, must exist and be a regular file, and
				// it marks the request as having file input.
				if (valueObject instanceof File) {
					File file = (File) valueObject;
					if (file.exists()) {
						if (file.isFile()) {
							// file is ok
							if (!hasFileInput) {
								hasFileInput = true;
							}
							continue;
						} else {
							throw new IllegalArgumentException(file.toString() + " is not file, but is a directory");
						}
					} else {
						throw new FileNotFoundException(file.toString());
					}
				} else if (valueObject instanceof String || valueObject instanceof Byte || valueObject instanceof Short
						|| valueObject instanceof Character || valueObject instanceof Integer
						|| valueObject instanceof Long || valueObject instanceof BigInteger) {
					// Only these scalar types are accepted as plain form values; Float, Double,
					// Boolean and any other type fall through to the exception below.
					continue;
				} else {
					throw new IllegalArgumentException(
							"The value type must [String, Byte, Short, Character, Integer, Long, BigInteger, File]: "
									+ valueObject.getClass().getName());
				}
			}
		}

		String httpFormEnctype = httpRequest.getContentType();
		// File input needs the multipart content type and the POST method.
		if (hasFileInput) {
			if (HttpFormEnctypeEnum.MULTIPART.getMime().equalsIgnoreCase(httpFormEnctype)) {
			} else {
				throw new IllegalArgumentException(
						"hasFileInput=" + hasFileInput + " httpFormEnctype need: " + HttpFormEnctypeEnum.MULTIPART);
			}
			if (HttpMethodEnum.POST.getName().equalsIgnoreCase(httpRequest.getMethod())) {
			} else {
				throw new IllegalArgumentException(
						"hasFileInput=" + hasFileInput + " httpRequestMethod need: " + HttpMethodEnum.POST.getName());
			}
		} else {
			if (requestBodyValue != null && !StrUtil.isBlank(httpFormEnctype)) {
				if (HttpFormEnctypeEnum.APPLICATION.getMime().equalsIgnoreCase(httpFormEnctype)) {
				}
			}
		}

		// A GET may not write a body.
		if (HttpMethodEnum.GET.getName().equalsIgnoreCase(httpRequest.getMethod()) && httpRequest.isDoOutput()) {
			throw new IllegalArgumentException("HttpMethod=" + HttpMethodEnum.GET
					+ ", httpRequest.isDoOutput() expected: false, actual: " + httpRequest.isDoOutput());
		}

		String requestContentEncoding = httpRequest.getContentEncoding();
		// Gzip request encoding is accepted only when there is a request body or the form is
		// multipart.
		if (CONTENT_ENCODING_GZIP.equalsIgnoreCase(requestContentEncoding)) {
			if (requestBodyValue == null
					&& !HttpFormEnctypeEnum.MULTIPART.getMime().equalsIgnoreCase(httpFormEnctype)) {
				throw new IllegalArgumentException("requestContentEncoding=" + requestContentEncoding
						+ " send type expected: requestBody OR HttpFormEnctype=" + HttpFormEnctypeEnum.MULTIPART
						+ " And TheBackendServer must support!");
			} else {
			}
		}
	}

	/**
	 * Returns a CookieManager that is also the JVM-wide default CookieHandler, installing a new
	 * one only when needed. With no default handler, or a default that is not a CookieManager, a
	 * new manager is installed. It keeps cookies in memory when cookieStoreFile is null; otherwise
	 * it uses an InDiskCookieStore on that file with ACCEPT_ORIGINAL_SERVER. An existing
	 * CookieManager is replaced only when a file is given and its store is the JDK in-memory
	 * store, or an InDiskCookieStore on another file.
	 */
	public static CookieManager createCookieManager(File cookieStoreFile) {
		CookieHandler cookieHandler = CookieHandler.getDefault();
		CookiePolicy cookiePolicy = CookiePolicy.ACCEPT_ORIGINAL_SERVER;
		InDiskCookieStore inDiskCookieStore = null;

		if (cookieHandler == null) {
			CookieManager cookieManager;
			if (cookieStoreFile == null) {
				cookieManager = new CookieManager();
			} else {
				inDiskCookieStore = new InDiskCookieStore(cookieStoreFile);
				cookieManager = new CookieManager(inDiskCookieStore, cookiePolicy);
			}
			CookieHandler.setDefault(cookieManager);
			return cookieManager;
		} else {
			if (cookieHandler instanceof CookieManager) {
				CookieManager cookieManager = (CookieManager) cookieHandler;
				CookieStore cookieStore = cookieManager.getCookieStore();
				// The store is matched by class name because the JDK's default in-memory store
				// class is not public.
				if (cookieStore != null
						&& "java.net.InMemoryCookieStore".equals(cookieStore.getClass().getName())) {
					if (cookieStoreFile != null) {
						cookieManager = new CookieManager(inDiskCookieStore = new InDiskCookieStore(cookieStoreFile),
								cookiePolicy);
						CookieHandler.setDefault(cookieManager);
					}
				} else if (cookieStore instanceof InDiskCookieStore) {
					inDiskCookieStore = (InDiskCookieStore) cookieStore;
					File oldCookieStoreFile = inDiskCookieStore.getCookieStoreFile();
					// File.compareTo compares abstract pathnames, so two different path strings
					// for the same file count as different and lead to a new store.
					if (cookieStoreFile != null && cookieStoreFile.compareTo(oldCookieStoreFile) != 0) {
						cookieManager = new CookieManager(inDiskCookieStore = new InDiskCookieStore(cookieStoreFile),
								cookiePolicy);
						CookieHandler.setDefault(cookieManager);
					}
				}
				// A CookieManager with any other store type, with a null file, or with the same
				// file comes back unchanged.
				return cookieManager;
			} else {
				// A default handler that is not a CookieManager is replaced outright.
				CookieManager cookieManager;
				if (cookieStoreFile == null) {
					cookieManager = new CookieManager();
				} else {
					inDiskCookieStore = new InDiskCookieStore(cookieStoreFile);
					cookieManager = new CookieManager(inDiskCookieStore, cookiePolicy);
				}
				CookieHandler.setDefault(cookieManager);
				return cookieManager;
			}
		}
	}

	/**
	 * Builds an HTTP Basic header value: "Basic " followed by the Base64 of the UTF-8 bytes of
	 * "username:password". A null argument becomes the text "null" through string concatenation.
	 */
	public static String getBasicAuthorization(String username, String password) {
		return new StringBuilder(200).append("Basic ")
				.append(Base64Util.encode((username + ":" + password).getBytes(StrUtil.UTF_8))).toString();
	}

	/**
	 * Puts "Bearer " before the token; a null token becomes the text "null".
	 */
	public static String getBearerAuthorization(String token) {
		return new StringBuilder(200).append("Bearer ").append(token).toString();
	}

	/**
	 * 示例: contentType=application/xml; charset=UTF-8 或 text/html;charset=UTF-8
	 * <p>
	 * 返回值: UTF-8
	 */
	public static Charset getCharsetByContentType(String contentType) {
		// Null or blank input returns null without calling StrUtil.getCharset.
		if (contentType == null || "".equals(contentType.trim())) {
			return null;
		}
		String str = contentType;
		String charsetFlag = ";CHARSET=";
		String charsetName = null;

		// Removing spaces and tabs and upper-casing lets any spelling of "; charset=" match the
		// flag. For example, "text/html; charset=utf-8" becomes "TEXT/HTML;CHARSET=UTF-8" and
		// yields the name "UTF-8".
		str = str.replaceAll(" ", "").replaceAll("\t", "");
		str = str.toUpperCase(Locale.US);
		int pos = -1;
		if ((pos = str.indexOf(charsetFlag)) > -1) {
			// Everything after the flag is taken, so a later parameter stays attached:
			// ";CHARSET=UTF-8;X=1" gives "UTF-8;X=1".
			charsetName = str.substring(pos + charsetFlag.length()).trim();
		}
		// With no charset parameter, charsetName is still null here and is passed on as it is.
		return StrUtil.getCharset(charsetName);
	}

	/**
	 * Returns the default CookieHandler only if it is a CookieManager, otherwise null; it never
	 * installs one.
	 */
	public static CookieManager getCookieManager() {
		CookieHandler cookieHandler = CookieHandler.getDefault();
		CookieManager cookieManager = null;

		if (cookieHandler != null && cookieHandler instanceof CookieManager) {
			cookieManager = (CookieManager) cookieHandler;
		}
		return cookieManager;
	}

	/**
	 * Builds a multi-line diagnostic text listing each cookie and each URI in the default
	 * manager's store. The count reads -1 when there is no CookieManager or no store, and the
	 * loops then add nothing.
	 */
	public static String getCookies() {
		StringBuilder cookieStr = new StringBuilder(200);
		CookieManager cookieManager = getCookieManager();
		CookieStore cookieStore = cookieManager == null ? null : cookieManager.getCookieStore();
		HttpCookie cookie = null;

		List<HttpCookie> cookieList = cookieStore == null ? null : cookieStore.getCookies();
		int cookieListSize = cookieList == null ? -1 : cookieList.size();
		cookieStr.append("cookieListSize=" + cookieListSize + StrUtil.LINE_SEPARATOR);
		for (int i = 0; i < cookieListSize; i++) {
			cookie = cookieList.get(i);
			cookieStr.append("  cookieList[" + i + "]");
			if (cookie == null) {
				cookieStr.append("=null");
			} else {
				cookieStr.append(": name=" + cookie.getName() + " value=" + cookie.getValue() + " domain="
						+ cookie.getDomain() + " path=" + cookie.getPath() + " secure=" + cookie.getSecure()
						+ " version=" + cookie.getVersion() + " commentURL=" + cookie.getCommentURL() + " comment="
						+ cookie.getComment() + " portlist=" + cookie.getPortlist() + " maxAge=" + cookie.getMaxAge()
						+ " hasExpired=" + cookie.hasExpired());
			}
			cookieStr.append(StrUtil.LINE_SEPARATOR);
		}
		// The count is written again after the cookie entries, before the URI entries.
		cookieStr.append("cookieListSize=" + cookieListSize + StrUtil.LINE_SEPARATOR);

		List<URI> uriList = cookieStore == null ? null : cookieStore.getURIs();
		int uriListSize = uriList == null ? -1 : uriList.size();
		URI uri = null;
		for (int i = 0; i < uriListSize; i++) {
			uri = uriList.get(i);
			cookieStr.append("  uri[" + i + "]");
			if (uri == null) {
				cookieStr.append("=null");
			} else {
				cookieStr.append("=" + uri.toString());
			}
			cookieStr.append(StrUtil.LINE_SEPARATOR);
		}

		return cookieStr.toString();
	}

	/**
	 * 取出Content-Type属性, 如果包含分号, 就取前面一部分作为传输类型
	 */
	public static String getMimeTransferType(String contentType) {
		// Sorts a Content-Type into text or stream; null or blank input counts as text.
		String result = MIME_TRANSFER_TYPE_TEXT;
		int semicolonIndex = -1;

		if (contentType == null || "".equals(contentType.trim())) {
			return result;
		} else {
			// Parameters after the first semicolon are dropped. For example, "application/json;
			// charset=UTF-8" becomes "application/json" and yields text, while "image/png" yields
			// stream.
			if ((semicolonIndex = contentType.indexOf(';')) > -1) {
				contentType = contentType.substring(0, semicolonIndex);
			}
		}
		contentType = contentType.trim().toLowerCase(Locale.US);

		// Text means any text/ or html/ type, any type ending in /text or /html, form-urlencoded,
		// JSON or XML; everything else is stream.
		if (!(contentType.startsWith("text/") || contentType.endsWith("/text") || contentType.startsWith("html/")
				|| contentType.endsWith("/html") ||
				"application/x-www-form-urlencoded".equalsIgnoreCase(contentType)
				|| "application/json".equalsIgnoreCase(contentType)
				|| "application/xml".equalsIgnoreCase(contentType))) {
			result = MIME_TRANSFER_TYPE_STREAM;
		}
		return result;
	}

	/**
	 * Sends a HEAD request and returns the server's Date header as milliseconds since the epoch. A
	 * status other than 200 throws DaltaniaRuntimeException, and so does a missing or unparsable
	 * Date, for which getHeaderFieldDate returns the 0 default. Any other failure is wrapped in
	 * DaltaniaRuntimeException with its cause.
	 */
	public static long getNetworkTimestamp(String urlString) {
		final String METHOD_NAME = "getNetworkTimestamp";
		URL url = null;
		try {
			url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("HEAD");
			int responseCode = conn.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				LOG.error(METHOD_NAME + ": url=" + urlString + " responseCode=" + responseCode);
				throw new DaltaniaRuntimeException(
						METHOD_NAME + ": url=" + urlString + " responseCode=" + responseCode);
			}
			long date = conn.getHeaderFieldDate("Date", 0L);
			if (date <= 0L) {
				LOG.error(METHOD_NAME + ": url=" + urlString + " Got missing or invalid date. header[Date]="
						+ conn.getHeaderField("Date"));
				throw new DaltaniaRuntimeException(METHOD_NAME + ": url=" + urlString
						+ " Got missing or invalid date. header[Date]=" + conn.getHeaderField("Date"));
			}
			return date;
		} catch (DaltaniaRuntimeException e) {
			throw e;
		} catch (Exception e) {
			LOG.error(METHOD_NAME + ": url=" + urlString, e);
			throw new DaltaniaRuntimeException(METHOD_NAME + ": url=" + urlString, e);
		}
	}

	// 简单的 Content-Type, 不带字符编码
	public static String getSimpleContentType(String contentType) {
		// Null stays null, and a value without a semicolon is returned untrimmed; "text/html;
		// charset=UTF-8" gives "text/html".
		int pos = contentType == null ? -1 : contentType.indexOf(";");
		if (pos >= 0) {
			contentType = contentType.substring(0, pos).trim();
		}
		return contentType;
	}

	// 使用默认信任的 SSL证书
	// SSLContext.getDefault() 默认信任 jre/lib/security/cacerts 下面的 Certificate
	public static SSLContext getSslContext() throws IOException, KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, CertificateException {
		// No key store is given, so the JRE's default trust managers and the TLS protocol are
		// used.
		return getSslContext(null, (InputStream) null, null);
	}

	/**
	 * Lists the protocols reported by the context's supported parameters, then those a fresh
	 * SSLEngine from the context supports, one per line.
	 */
	public static String getSslContextAndSslEngineInfo(SSLContext sslContext) {
		StringBuilder sb = new StringBuilder(2000);
		if (sslContext == null) {
			return "sslContext == null";
		}

		// 获取 SSLContext 支持的协议
		SSLParameters sslParameters = sslContext.getSupportedSSLParameters();
		String[] contextProtocols = sslParameters.getProtocols();
		for (String protocol : contextProtocols) {
			sb.append("Context supported protocol: ").append(protocol).append(StrUtil.LINE_SEPARATOR);
		}

		// 获取 SSLEngine 支持的协议
		SSLEngine sslEngine = sslContext.createSSLEngine();
		String[] engineProtocols = sslEngine.getSupportedProtocols();
		for (String protocol : engineProtocols) {
			sb.append("Engine supported protocol: ").append(protocol).append(StrUtil.LINE_SEPARATOR);
		}
		return sb.toString();
	}

	// 使用默认信任的 SSL证书
	// SSLContext.getDefault() 默认信任 jre/lib/security/cacerts 下面的 Certificate
	public static SSLSocketFactory getSslSocketFactory() throws IOException, KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, CertificateException {
		// Socket factory from a context with the default trust managers and TLS.
		return getSslSocketFactory(null, (InputStream) null, null);
	}

	/**
	 * Leads to the full overload with the default service, no headers, UTF-8 decoding and timeouts
	 * of 30000 and 60000.
	 */
	public static String httpGet(String urlString) throws IOException {
		return httpGet(null, urlString);
	}

	public static String httpPostBody(String urlString, String contentType, byte[] requestBodyBytes, int connectTimeout,
			int readTimeout) throws IOException {
		// Uses the default service and UTF-8 decoding of the response.
		return httpPostBody(null, urlString, contentType, requestBodyBytes, connectTimeout, readTimeout);
	}

	public static String httpPostForm(String urlString, Map<String, List<String>> headers,
			List<TypeNameValue> typeNameValueList, int connectTimeout, int readTimeout) throws IOException {
		// Uses the default service and UTF-8 decoding of the response.
		return httpPostForm(null, urlString, headers, typeNameValueList, connectTimeout, readTimeout);
	}

	public static HttpResponse send(HttpRequest httpRequest) throws IOException {
		// Sends with the HttpUrlConnectionService instance set in the static block.
		return send(null, httpRequest);
	}

	/**
	 * 将 TypeNameValue 放在url, 即 QueryString
	 * <p>
	 * e.g: <br>
	 * ..... returnUrl.....?security_token=YWFhYWFhYWFh......
	 * <p>
	 * 适用于 httpGet 方法
	 * 
	 * @throws IllegalArgumentException 名称为空, 或者类型为文件
	 */
	public static String toFullUrl(String urlString, List<TypeNameValue> typeNameValueList) {
		int typeNameValueListSize = typeNameValueList == null ? -1 : typeNameValueList.size();
		if (typeNameValueListSize <= 0) {
			return urlString;
		}
		StringBuilder fullUrl = new StringBuilder();
		TypeNameValue typeNameValue = null;
		String name = null;
		String value;

		for (int i = 0; i < typeNameValueListSize; i++) {
			typeNameValue = typeNameValueList.get(i);
			name = typeNameValue.getName();
			if (StrUtil.isBlank(name)) {
				throw new IllegalArgumentException("name can not be blank: typeNameValue=" + typeNameValue);
			}

			if (HttpFormItemTypeEnum.FILE.getHttpFormItemType().equalsIgnoreCase(typeNameValue.getType())) {
				throw new IllegalArgumentException("File Type is Unsupported: typeNameValue=" + typeNameValue);
			}

			// A null value is sent as "name="; any other value goes through String.valueOf before
			// encoding.
			value = typeNameValue.getValue() == null ? "" : String.valueOf(typeNameValue.getValue());
			fullUrl.append("&").append(StrUtil.urlEncoder(name)).append("=").append(StrUtil.urlEncoder(value));
		}
		if (urlString.endsWith("?")) {
			fullUrl.delete(0, 1);
		} else if (urlString.contains("?")) {
			// 保留开头的 &, 拼接在已有的查询参数后面
		} else {
			urlString += "?";
			fullUrl.delete(0, 1);
		}

		// urlString may already carry the added '?' here, which the debug log below also shows.
		fullUrl.insert(0, urlString);

		if (LOG.isDebugEnabled()) {
			LOG.debug(TAG + ".toFullUrl: url=" + urlString + " formItems=" + typeNameValueList + " fullUrl="
					+ fullUrl);
		}
		return fullUrl.toString();
	}

	/**
	 * name=okValue&age=32
	 */
	public static String toRequestBody(List<TypeNameValue> typeNameValueList, OrderByEnum orderBy) {
		// Joins items as name=value pairs with '&', optionally sorted. Only values are
		// URL-encoded; names are used as they are. A null or empty list gives the empty string.
		int typeNameValueListSize = typeNameValueList == null ? -1 : typeNameValueList.size();
		if (typeNameValueListSize <= 0) {
			return "";
		}
		// The capacity is the item count scaled by 100/75 plus one; for example, 3 items give 3 *
		// 100 / 75 + 1 = 5.
		List<String> ampersandList = new ArrayList<String>(typeNameValueListSize * 100 / 75 + 1);
		TypeNameValue typeNameValue = null;
		String name = null;
		String value;
		String ampersand = null;

		for (int i = 0; i < typeNameValueListSize; i++) {
			typeNameValue = typeNameValueList.get(i);
			name = typeNameValue.getName();
			ampersand = name + "=";

			// A file item holding a readable regular File sends its canonical path, URL-encoded.
			// An unreadable or non-regular file, or a logged failure to get the path, leaves just
			// "name=". A file item holding any other value is encoded like a plain item.
			if (HttpFormItemTypeEnum.FILE.getHttpFormItemType().equalsIgnoreCase(typeNameValue.getType())) {
				if (typeNameValue.getValue() instanceof File) {
					File file = (File) typeNameValue.getValue();
					if (file.isFile() && file.canRead()) {
						try {
							value = typeNameValue.getValue() == null ? "" : file.getCanonicalPath();
							value = typeNameValue.getValue() == null ? "" : StrUtil.urlEncoder(value);
							ampersand += value;
						} catch (Exception e) {
							LOG.error(TAG + ".toRequestBody: file=" + file, e);
						}
					}
				} else {
					value = typeNameValue.getValue() == null ? "" : String.valueOf(typeNameValue.getValue());
					value = typeNameValue.getValue() == null ? "" : StrUtil.urlEncoder(value);
					ampersand += value;
				}
			} else {
				value = typeNameValue.getValue() == null ? "" : String.valueOf(typeNameValue.getValue());
				value = typeNameValue.getValue() == null ? "" : StrUtil.urlEncoder(value);
				ampersand += value;
			}

			ampersandList.add(ampersand);
		}//end for

		// Sorting uses the whole "name=value" string, not the name alone. ASC uses natural String
		// order and DESC reverses it; any other value, null included, keeps the input order.
		if (orderBy == OrderByEnum.ASC) {
			Collections.sort(ampersandList);
		} else if (orderBy == OrderByEnum.DESC) {
			Collections.sort(ampersandList, new Comparator<String>() {
				@Override
				public int compare(String o1, String o2) {
					// Equal strings give 0, and any other result is turned into -1 or 1 with its
					// sign flipped.
					int fromIndex = 0;
					int resultValue = o1.compareTo(o2);

					if (resultValue == 0) {
						return 0;
					}
					fromIndex = resultValue <= -1 ? 1 : -1;
					return fromIndex;
				}
			});
		}

		return StrUtil.listToString(ampersandList, "&");
	}

	public static SSLContext getSslContext(String protocol) throws IOException, KeyManagementException,
			KeyStoreException, NoSuchAlgorithmException, CertificateException {
		// Default trust managers with the given protocol; a null or blank protocol means TLS.
		return getSslContext(protocol, (InputStream) null, null);
	}

	public static SSLSocketFactory getSslSocketFactory(String protocol) throws IOException, KeyManagementException,
			KeyStoreException, NoSuchAlgorithmException, CertificateException {
		// Socket factory from a context with the default trust managers and the given protocol.
		SSLContext sslContext = getSslContext(protocol, (InputStream) null, null);
		SSLSocketFactory socketFactory = sslContext == null ? null : sslContext.getSocketFactory();
		return socketFactory;
	}

	public static String httpGet(String urlString, Map<String, List<String>> headers, String acceptReturnCharsetName)
			throws IOException {
		// Uses the default service, with the timeouts set by the four-argument overload.
		return httpGet(null, urlString, headers, acceptReturnCharsetName);
	}

	public static String httpPostBody(String urlString, String contentType, byte[] requestBodyBytes, int connectTimeout,
			int readTimeout, String acceptReturnCharsetName) throws IOException {
		// Uses the default service.
		return httpPostBody(null, urlString, contentType, requestBodyBytes, connectTimeout, readTimeout,
				acceptReturnCharsetName);
	}

	public static String httpPostForm(String urlString, Map<String, List<String>> headers,
			List<TypeNameValue> typeNameValueList, int connectTimeout, int readTimeout, String acceptReturnCharsetName)
			throws IOException {
		// Uses the default service.
		return httpPostForm(null, urlString, headers, typeNameValueList, connectTimeout, readTimeout,
				acceptReturnCharsetName);
	}

	public static HttpResponse send(HttpService httpService, HttpRequest httpRequest) throws IOException {
		// A null service selects the shared default. Either way the request is passed on as given;
		// this method does not call checkHttpRequest itself.
		if (httpService == null) {
			return defaultHttpService.send(httpRequest);
		} else {
			return httpService.send(httpRequest);
		}
	}

	public static SSLContext getSslContext(String protocol, TrustManager[] trustManagerArr)
			throws KeyManagementException, NoSuchAlgorithmException {
		// Uses the caller's trust managers, with no key managers and the default SecureRandom. A
		// null or blank protocol becomes "TLS"; other names are trimmed and passed to
		// SSLContext.getInstance, which throws NoSuchAlgorithmException for unknown ones.
		protocol = protocol == null || "".equals(protocol.trim()) ? "TLS" : protocol.trim();
		SSLContext sslContext = SSLContext.getInstance(protocol);
		sslContext.init(null, trustManagerArr, null);
		return sslContext;
	}

	public static String httpGet(String urlString, Map<String, List<String>> headers, int connectTimeout,
			int readTimeout, String acceptReturnCharsetName) throws IOException {
		// Uses the default service.
		return httpGet(null, urlString, headers, connectTimeout, readTimeout, acceptReturnCharsetName);
	}

	// @see #httpPostBody(String, String, byte[], int, int)
	public static String httpPostBody(HttpService httpService, String urlString, String contentType,
			byte[] requestBodyBytes, int connectTimeout, int readTimeout) throws IOException {
		// Decodes the response as UTF-8.
		return httpPostBody(httpService, urlString, contentType, requestBodyBytes, connectTimeout, readTimeout,
				CHAR_SET_NAME);
	}

	// @see #httpPostForm(String, Map, List, int, int, String)
	public static String httpPostForm(HttpService httpService, String urlString, Map<String, List<String>> headers,
			List<TypeNameValue> typeNameValueList, int connectTimeout, int readTimeout) throws IOException {
		// Decodes the response as UTF-8.
		return httpPostForm(httpService, urlString, headers, typeNameValueList, connectTimeout, readTimeout,
				CHAR_SET_NAME);
	}

	public static SSLSocketFactory getSslSocketFactory(String protocol, TrustManager[] trustManagerArr)
			throws KeyManagementException, NoSuchAlgorithmException {
		// Socket factory from the trust-manager overload of getSslContext.
		SSLContext sslContext = getSslContext(protocol, trustManagerArr);
		SSLSocketFactory socketFactory = sslContext == null ? null : sslContext.getSocketFactory();
		return socketFactory;
	}

	public static String httpGet(HttpService httpService, String urlString) throws IOException {
		// UTF-8 decoding and no headers, leading on to the 30000 and 60000 timeouts of the
		// four-argument overload.
		return httpGet(httpService, urlString, null, CHAR_SET_NAME);
	}

	public static String httpPostBody(HttpService httpService, String urlString, String contentType,
			byte[] requestBodyBytes, int connectTimeout, int readTimeout, String acceptReturnCharsetName)
			throws IOException {
		// Posts raw bytes as the body and returns the response as text. A blank contentType
		// becomes "text/html" and is the only header set. A blank charset name asks for TEXT and
		// returns the string as it is; otherwise the method asks for BYTE_ARR, decodes with that
		// charset and trims. A null response, or a return type that is neither, gives the empty
		// string.
		if (StrUtil.isBlank(contentType)) {
			contentType = "text/html";
		}
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.setUrl(urlString);
		httpRequest.setMethod(HttpMethodEnum.POST.getName());
		httpRequest.setDoOutput(true);
		httpRequest.setConnectTimeout(connectTimeout);
		httpRequest.setReadTimeout(readTimeout);
		if (StrUtil.isBlank(acceptReturnCharsetName)) {
			httpRequest.setExpectReturnType(HttpReturnTypeEnum.TEXT.getHttpReturnType());
		} else {
			httpRequest.setExpectReturnType(HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType());
		}

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", contentType);
		httpRequest.setHeaders(HttpHeaderUtil.toHeaderNameAndValueListMap(headers));

		// The byte[] body is wrapped under the name "requestBody"; with POST it meets the
		// request-body rules of checkHttpRequest.
		httpRequest.setRequestBody(new TypeNameValue(HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType(), "requestBody",
				requestBodyBytes));

		HttpResponse httpResponse = send(httpService, httpRequest);
		// Decoding follows the type the response reports, not the type that was asked for.
		String returnType = httpResponse == null ? HttpReturnTypeEnum.TEXT.getHttpReturnType()
				: httpResponse.getReturnType();
		String jsonData = "";

		if (httpResponse != null) {
			if (HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType().equalsIgnoreCase(returnType)) {
				jsonData = new String((byte[]) httpResponse.getReturnValue(), acceptReturnCharsetName);
				jsonData = StrUtil.trim(jsonData);

			} else if (HttpReturnTypeEnum.TEXT.getHttpReturnType().equalsIgnoreCase(returnType)) {
				jsonData = (String) httpResponse.getReturnValue();
			}
		}

		return jsonData;
	}

	public static String httpPostForm(HttpService httpService, String urlString, Map<String, List<String>> headers,
			List<TypeNameValue> typeNameValueList, int connectTimeout, int readTimeout, String acceptReturnCharsetName)
			throws IOException {
		// Posts form items with the caller's headers as given; this method sets no Content-Type
		// itself, so that must come from the headers or the service. The response is handled as in
		// httpPostBody.
		HttpRequest httpRequest = new HttpRequest(urlString);
		httpRequest.setMethod(HttpMethodEnum.POST.getName());
		httpRequest.setDoOutput(true);
		httpRequest.setConnectTimeout(connectTimeout);
		httpRequest.setReadTimeout(readTimeout);
		httpRequest.setFormItems(typeNameValueList);
		httpRequest.setHeaders(headers);
		if (StrUtil.isBlank(acceptReturnCharsetName)) {
			httpRequest.setExpectReturnType(HttpReturnTypeEnum.TEXT.getHttpReturnType());
		} else {
			httpRequest.setExpectReturnType(HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType());
		}

		HttpResponse httpResponse = send(httpService, httpRequest);
		String returnType = httpResponse == null ? HttpReturnTypeEnum.TEXT.getHttpReturnType()
				: httpResponse.getReturnType();
		String jsonData = "";

		if (httpResponse != null) {
			if (HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType().equalsIgnoreCase(returnType)) {
				jsonData = new String((byte[]) httpResponse.getReturnValue(), acceptReturnCharsetName);
				jsonData = StrUtil.trim(jsonData);

			} else if (HttpReturnTypeEnum.TEXT.getHttpReturnType().equalsIgnoreCase(returnType)) {
				jsonData = (String) httpResponse.getReturnValue();
			}
		}

		return jsonData;
	}

	// 未指定 keyStore 时使用默认信任的 SSL证书
	// SSLContext.getDefault() 默认信任 jre/lib/security/cacerts 下面的 Certificate
	public static SSLContext getSslContext(String protocol, InputStream keyStoreInputStream, String keyStorePassword)
			throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
			CertificateException {
		// When given, the stream is loaded as a trust store of the platform default KeyStore type,
		// with a null password when keyStorePassword is null. Without a stream, the factory is set
		// up with a null KeyStore, which selects the JRE's default trust material. In both cases
		// no key managers are set, so no client certificate is offered.
		TrustManager[] trustManagerArr = null;
		if (keyStoreInputStream != null) {
			KeyStore tks = KeyStore.getInstance(KeyStore.getDefaultType());
			tks.load(keyStoreInputStream, keyStorePassword == null ? (char[]) null : keyStorePassword.toCharArray());

			// tmFactory 用来创建 javax.net.ssl.TrustManager 的工厂类
			TrustManagerFactory tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmFactory.init(tks);
			trustManagerArr = tmFactory.getTrustManagers();
		} else {
			TrustManagerFactory tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmFactory.init((KeyStore) null);
			trustManagerArr = tmFactory.getTrustManagers();
		}
		if (LOG.isInfoEnabled()) {
			LOG.info("trustManagerArr=" + Arrays.deepToString(trustManagerArr));
		}
		// A null or blank protocol becomes "TLS"; any other name is trimmed first.
		protocol = protocol == null || "".equals(protocol.trim()) ? "TLS" : protocol.trim();
		SSLContext sslContext = SSLContext.getInstance(protocol);
		sslContext.init(null, trustManagerArr, null);
		return sslContext;
	}

	public static String httpGet(HttpService httpService, String urlString, Map<String, List<String>> headers,
			String acceptReturnCharsetName) throws IOException {
		// Fixed timeouts of 30000 for connect and 60000 for read.
		return httpGet(httpService, urlString, headers, 30000, 60000, acceptReturnCharsetName);
	}

	// 未指定 keyStore 时使用默认信任的 SSL证书
	// SSLContext.getDefault() 默认信任 jre/lib/security/cacerts 下面的 Certificate
	public static SSLSocketFactory getSslSocketFactory(String protocol, InputStream keyStoreInputStream,
			String keyStorePassword) throws IOException, KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, CertificateException {
		// Socket factory built on the key-store overload of getSslContext.
		SSLContext sslContext = getSslContext(protocol, keyStoreInputStream, keyStorePassword);
		SSLSocketFactory socketFactory = sslContext == null ? null : sslContext.getSocketFactory();
		return socketFactory;
	}

	// @see #httpGet(String, Map, int, int, String)
	public static String httpGet(HttpService httpService, String urlString, Map<String, List<String>> headers,
			int connectTimeout, int readTimeout, String acceptReturnCharsetName) throws IOException {
		// Builds a GET with doOutput false, which checkHttpRequest requires of a GET, and returns
		// the response as text, decoded as in httpPostBody.
		HttpRequest httpRequest = new HttpRequest(urlString);
		httpRequest.setMethod(HttpMethodEnum.GET.getName());
		httpRequest.setDoOutput(false);
		httpRequest.setConnectTimeout(connectTimeout);
		httpRequest.setReadTimeout(readTimeout);
		if (StrUtil.isBlank(acceptReturnCharsetName)) {
			httpRequest.setExpectReturnType(HttpReturnTypeEnum.TEXT.getHttpReturnType());
		} else {
			httpRequest.setExpectReturnType(HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType());
		}
		// When no headers are given but a charset name is, the one header sent is Content-Type
		// "text/html;charset=" followed by that name. Headers the caller gives are passed on
		// unchanged and get no such header.
		if ((headers == null || headers.isEmpty()) && !StrUtil.isBlank(acceptReturnCharsetName)) {
			Map<String, String> headerMap = new HashMap<String, String>();
			headerMap.put("Content-Type", "text/html;charset=" + acceptReturnCharsetName);
			headers = HttpHeaderUtil.toHeaderNameAndValueListMap(headerMap);
		}
		httpRequest.setHeaders(headers);
		HttpResponse httpResponse = HttpUtil.send(httpService, httpRequest);
		String returnType = httpResponse == null ? HttpReturnTypeEnum.TEXT.getHttpReturnType()
				: httpResponse.getReturnType();
		String jsonData = "";

		if (httpResponse != null) {
			if (HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType().equalsIgnoreCase(returnType)) {
				jsonData = new String((byte[]) httpResponse.getReturnValue(), acceptReturnCharsetName);
				jsonData = StrUtil.trim(jsonData);

			} else if (HttpReturnTypeEnum.TEXT.getHttpReturnType().equalsIgnoreCase(returnType)) {
				jsonData = (String) httpResponse.getReturnValue();
			}
		}
		return jsonData;
	}

}
