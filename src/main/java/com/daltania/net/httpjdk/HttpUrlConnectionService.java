/*
 * Sends one HttpRequest through the JDK HttpURLConnection and turns the reply into an
 * HttpResponse. send validates the request and calls sendCore; when a proxy user is set, it holds
 * the shared lock, because sendCore installs a process-wide Authenticator that send clears
 * afterwards. sendCore builds the URL (for GET, form items go into the query), opens the
 * connection and copies timeouts, streaming modes, TLS settings and headers. It then writes the
 * body from a raw value, a file or the form items, and converts the reply to the expected return
 * type. The connection is disconnected at the end unless an input stream is returned, in which
 * case the HttpResponse keeps it.
 */
package com.daltania.net.httpjdk;

import com.daltania.bean.TypeNameValue;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.net.HttpFormEnctypeEnum;
import com.daltania.net.HttpFormItemTypeEnum;
import com.daltania.net.HttpHeaderNameTypeEnum;
import com.daltania.net.HttpHeaderUtil;
import com.daltania.net.HttpMethodEnum;
import com.daltania.net.HttpRequest;
import com.daltania.net.HttpResponse;
import com.daltania.net.HttpReturnTypeEnum;
import com.daltania.net.HttpService;
import com.daltania.net.HttpUtil;
import com.daltania.net.ProxyInfo;
import com.daltania.net.ProxyUtil;
import com.daltania.net.SimpleAuthenticator;
import com.daltania.util.Base64Util;
import com.daltania.util.ByteAndHexUtil;
import com.daltania.util.CompressExtEnum;
import com.daltania.util.FileUtil;
import com.daltania.util.MathUtil;
import com.daltania.util.StrUtil;
import com.daltania.util.StreamUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * 使用JDK的HttpUrlConnection提交http请求
 */
public class HttpUrlConnectionService implements HttpService {
    
	private static final Log LOG = LogFactory.getLogger(HttpUrlConnectionService.class);

	/**
	 * Prefix for every log message from this class, so entries can be traced to the method that
	 * wrote them.
	 */
	private static final String TAG = HttpUrlConnectionService.class.getSimpleName();

	/**
	 * One lock object shared by singleton creation in getInstance and by proxy-authenticated sends
	 * in send.
	 */
	private static final Object OBJECT = new Object();

	/**
	 * Stays null until the first getInstance call creates the single instance.
	 */
	public static HttpUrlConnectionService httpUrlConnectionService = null;
	
	/**
	 * Private, so instances come only from getInstance. The system property it sets is JVM-wide
	 * and affects every HttpURLConnection in the process, not just those opened here.
	 */
	private HttpUrlConnectionService() {
		//允许使用受限制的header，例如Content-Length
		System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
	}
	
	/**
	 * @return 单例
	 */
	public static HttpService getInstance() {
		
		// The unlocked check skips synchronization once the instance exists. The second check
		// inside the lock stops two threads that both saw null from each constructing one.
		if(httpUrlConnectionService == null) {
			
			synchronized(OBJECT) {
				
				if(httpUrlConnectionService == null) {
					
					httpUrlConnectionService = new HttpUrlConnectionService();
				
				}
			
			}
		
		}
		
		return httpUrlConnectionService;
	
	}

	/**
	 * 发送http请求核心方法
	 * @param httpRequest ：http请求封装类HttpRequest
	 * @return ：http返回封装类HttpResponse
	 * @throws IOException
	 */
	private HttpResponse sendCore(HttpRequest httpRequest) throws IOException {
		
		List<TypeNameValue> formItems = httpRequest.getFormItems();
		
		// -1 marks a null list and 0 an empty one. Every later test uses >= 1, so both skip form
		// handling.
		int formItemsSize = formItems == null ? -1 : formItems.size();
		
		String contentType = "";
		
		String urlStr = httpRequest.getUrl();
		
		// The method name is compared case-insensitively. The body branch further down excludes
		// GET, so form items merged into the URL here are not also written as a body.
		if(formItemsSize >= 1 && HttpMethodEnum.GET.getName().equalsIgnoreCase(httpRequest.getMethod())) {
			
			urlStr = HttpUtil.toFullUrl(httpRequest.getUrl(), formItems);
			
			if(LOG.isDebugEnabled()) {
				
				// The original URL is appended only when toFullUrl actually changed it.
				LOG.debug(new StringBuilder(TAG).append(".sendCore: GET fullUrl=").append(urlStr)
						.append(urlStr.equals(httpRequest.getUrl()) ? "" : " httpRequest.getUrl()=" + httpRequest.getUrl())
						.toString());
			
			}
			
		}
		
		// A malformed URL fails here with MalformedURLException, an IOException, before any
		// connection is opened.
		URL url = new URL(urlStr);

		ProxyInfo proxyInfo = httpRequest.getProxyInfo();
		
		//指定返回值类型，默认为text
		String expectReturnType = httpRequest.getExpectReturnType();
		// A null or blank type falls back to text. This defaulted value drives the choice of body
		// conversion further down.
		if(expectReturnType == null || "".equals(expectReturnType.trim())) {
			expectReturnType = HttpReturnTypeEnum.TEXT.getHttpReturnType();
		}
		
		//header名字处理类型
		HttpHeaderNameTypeEnum headerNameType = HttpHeaderNameTypeEnum.toHttpHeaderNameTypeEnum(
				httpRequest.getHeaderNameType(), HttpHeaderNameTypeEnum.ORIGINAL);
		
		// Both are declared outside the try so the final block can decide whether to disconnect or
		// to hand the connection to the response.
		HttpResponse httpResponse = null;
		HttpURLConnection httpUrlConnection = null;

		try{

			// A null Proxy from ProxyUtil means a direct connection.
			Proxy proxy = ProxyUtil.toProxy(proxyInfo);
			if(proxy == null) {
				
				// Only http and https URLs yield an HttpURLConnection; any other scheme fails this
				// cast with ClassCastException.
				httpUrlConnection = (HttpURLConnection) url.openConnection();
			
			}else {
				
				httpUrlConnection = (HttpURLConnection) url.openConnection(proxy);
			
			}
			
			// The JDK throws ProtocolException for method names it does not accept, before
			// anything is sent.
			httpUrlConnection.setRequestMethod(httpRequest.getMethod());
			
			httpUrlConnection.setDoInput(httpRequest.isDoInput());
			
			httpUrlConnection.setDoOutput(httpRequest.isDoOutput());
			
			httpUrlConnection.setUseCaches(httpRequest.isUseCaches());
			
			httpUrlConnection.setAllowUserInteraction(httpRequest.isAllowUserInteraction());
			
			httpUrlConnection.setInstanceFollowRedirects(httpRequest.isRedirectsEnabled());
			
			// Each timeout is applied only when positive. Zero or a negative value leaves the
			// connection's existing setting.
			if(httpRequest.getConnectTimeout() > 0) {
				
				httpUrlConnection.setConnectTimeout(httpRequest.getConnectTimeout());
			
			}
			
			if(httpRequest.getReadTimeout() > 0) {
				
				httpUrlConnection.setReadTimeout(httpRequest.getReadTimeout());
			
			}
			
			// The JDK refuses both streaming modes on one connection. If both values are positive,
			// the second setter throws IllegalStateException, so a request should give a positive
			// value for at most one of them.
			if(httpRequest.getChunkedStreamingMode() > 0) {
				
				httpUrlConnection.setChunkedStreamingMode(httpRequest.getChunkedStreamingMode());
			
			}
				
			if(httpRequest.getFixedLengthStreamingMode() > 0) {
					
				httpUrlConnection.setFixedLengthStreamingMode(httpRequest.getFixedLengthStreamingMode());
			
			}
			
			// TLS settings apply only to https connections. A ready socket factory takes
			// precedence over one taken from an SSLContext.
			if(httpUrlConnection instanceof HttpsURLConnection) {
					
				HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpUrlConnection;
					
				if(httpRequest.getSslSocketFactory() != null) {
					
					httpsURLConnection.setSSLSocketFactory(httpRequest.getSslSocketFactory());
				
				}else if(httpRequest.getSslContext() != null) {
					
					httpsURLConnection.setSSLSocketFactory(httpRequest.getSslContext().getSocketFactory());
				
				}
				
				if(httpRequest.getHostnameVerifier() != null) {
					
					httpsURLConnection.setHostnameVerifier(httpRequest.getHostnameVerifier());
				
				}
			
			}
			
			
			
			// Headers are grouped into a name-to-values map whose key spelling follows
			// headerNameType. A -1 size marks a null map.
			Map<String, List<String>> headerNameValuesMap = HttpHeaderUtil.toHeaderNameAndValueListMap(httpRequest
					.getHeaders(), headerNameType);
			
			int headerNameValuesMapSize = headerNameValuesMap == null ? -1 : headerNameValuesMap.size();
			
			//默认enctype=application
			contentType = httpRequest.getContentType();
			// Without an explicit content type, the request is sent with the APPLICATION enctype
			// MIME.
			if(StrUtil.isBlank(contentType)) {
				
				contentType = HttpFormEnctypeEnum.APPLICATION.getMime();
			
			}
			
			if(LOG.isDebugEnabled()) {
			
				LOG.debug(new StringBuilder(TAG).append(".sendCore: formItemsSize=").append(formItemsSize)
							.append(" httpRequest.getContentType()=").append(httpRequest.getContentType())
							.append(" contentType=").append(contentType).toString());
			
			}
			
			// Only the exact value gzip (any case) makes the body branches below compress what
			// they write.
			String contentEncoding = httpRequest.getContentEncoding();
			
			if(headerNameValuesMapSize > 0) {
				
				//使用addRequestProperty，同名header的多个value不会互相覆盖
				for(Map.Entry<String, List<String>> headerNameValuesMapEntry : headerNameValuesMap.entrySet()) {
					
					String headerName = headerNameValuesMapEntry.getKey();
					
					//Content-Type单独设置
					if("Content-Type".equalsIgnoreCase(headerName)) {
					
						// Content-Type is skipped here because it is set once below, with the
						// chosen header name and any multipart boundary. Adding it here as well
						// would put two values on the connection.
						continue;
					
					}
					
					List<String> valueList = headerNameValuesMapEntry.getValue();
					
					int valueListSize = valueList == null ? -1 : valueList.size();
					
					// Null or empty value lists are skipped, so no header is added without a
					// value.
					if(valueListSize <= 0) {
						
						continue;
					
					}
					
					if(LOG.isDebugEnabled()) {
						
						// Authorization values and names that StrUtil.isSecrecyItem flags go
						// through StrUtil.mask with different settings; other values are logged as
						// they are.
						StringBuilder debugSB = new StringBuilder(500);
						
						debugSB.append(TAG).append(".sendCore: headerNameType=").append(headerNameType.getHeaderNameType());
						
						debugSB.append(" headerName=").append(headerName).append(" valueList=");
						String valueListStr = valueList.toString();
						//敏感header只输出掩码后的值
						if("Authorization".equalsIgnoreCase(headerName)) {
							
							debugSB.append(StrUtil.mask(valueListStr, 7, "***", 2));
						
						}else if(!StrUtil.isSecrecyItem(headerName)) {
							
							debugSB.append(valueListStr);
						
						}else {
							
							debugSB.append(StrUtil.mask(valueListStr, 1, "***", 1));
						
						}
						
						LOG.debug(debugSB.toString());
					
					}
					
					for(String value : valueList) {
						
						// A null value in the list is skipped on its own, while its non-null
						// siblings are still added.
						if(value != null) {
							
							httpUrlConnection.addRequestProperty(headerName, value);
						
						}
					
					}
				
				}
			
			}

			// The same boundary string frames each multipart part and the closing delimiter, so it
			// must be fixed before any body is written.
			String boundary = "----ExampleNetFormBoundary";
			// The exact, case-insensitive comparison means only a bare multipart MIME gets the
			// random suffix and the boundary parameter appended.
			if(HttpFormEnctypeEnum.MULTIPART.getMime().equalsIgnoreCase(contentType)) {
				
				//boundary后追加13位随机串
				boundary += MathUtil.getRandomStr(13);
				
				contentType = contentType + ";boundary=" + boundary;
			
			}
			
			//设置Content-Type
			if(!StrUtil.isBlank(contentType)) {
			
				//按header名字处理类型确定Content-Type的header名字
				String contentTypeHeaderName = "Content-Type";
					// COMMON keeps the name Content-Type. For any other type, the name is
					// lowercased when there are no headers or the type is not ORIGINAL. ORIGINAL
					// with headers reuses the caller's spelling: a key CONTENT-TYPE, for example,
					// is found by the loop below and used as is.
					if(headerNameType != HttpHeaderNameTypeEnum.COMMON) {
						
						if(headerNameValuesMapSize < 1 || headerNameType != HttpHeaderNameTypeEnum.ORIGINAL) {
							
							contentTypeHeaderName = contentTypeHeaderName.toLowerCase(Locale.US);
						
						}else {
							
							if(!headerNameValuesMap.containsKey(contentTypeHeaderName)) {
							
								for(String findContentTypeHeaderName : headerNameValuesMap.keySet()) {
									
									if("Content-Type".equalsIgnoreCase(findContentTypeHeaderName)) {
										
										contentTypeHeaderName = findContentTypeHeaderName;
										break;
									
									}
								
								}
							
							}
						
						}
					
					}
				
				if(LOG.isDebugEnabled()) {
					
					LOG.debug(new StringBuilder(TAG).append(".sendCore: headerNameType=").append(headerNameType.getHeaderNameType())
							.append(" headerName=").append(contentTypeHeaderName)
							.append(" contentType=").append(contentType).toString());
				
				}
					
				// setRequestProperty replaces any value already stored under this name instead of
				// adding a second one.
				httpUrlConnection.setRequestProperty(contentTypeHeaderName, contentType);
			
			}
			
			// Authenticator.setDefault is JVM-wide. send holds the shared lock for this whole call
			// and resets the default to null afterwards.
			if(proxyInfo != null && !StrUtil.isBlank(proxyInfo.getProxyUser())) {
				
				String proxyUser = proxyInfo.getProxyUser();
				String proxyPasswd = proxyInfo.getProxyPasswd();
				Authenticator.setDefault(new SimpleAuthenticator(proxyUser, proxyPasswd));
			
			}
			
			// Reads back the content type actually set on the connection, under either spelling,
			// because the name may have been lowercased above. This value decides the multipart
			// framing below.
			contentType = httpUrlConnection.getRequestProperty("Content-Type");
			if(contentType == null) {
				
				contentType = httpUrlConnection.getRequestProperty("Content-Type".toLowerCase(Locale.US));
			
			}
			
			TypeNameValue requestBodyTypeNameValue = httpRequest.getRequestBody();
			// A non-null raw body takes precedence: the form-item branch below runs only when
			// there is none.
			Object requestBodyValue = requestBodyTypeNameValue == null ? null : requestBodyTypeNameValue.getValue();
			
			if(LOG.isDebugEnabled()) {
				
				LOG.debug(new StringBuilder(TAG).append(".sendCore: formItemsSize=").append(formItemsSize)
						.append(" contentType=").append(contentType)
						.append(" requestBodyValue=").append(requestBodyValue).toString());
			
			}

			//写入请求体时使用的编码
			String urlEncodeInputEncoding = "UTF-8";
			
			//响应体默认编码
			String encoding = "UTF-8";
			
			// Stays null until a body branch opens the output stream. The final block flushes and
			// closes it only in that case.
			DataOutputStream dataOutputStream = null;
			
			try{
			
				if(requestBodyValue != null) {
					
					String requestBodyType = httpRequest.getRequestBody().getType();
					
					// getOutputStream needs doOutput to be true, or the JDK throws
					// ProtocolException. For a GET request the JDK implementation switches the
					// method to POST once the output stream is taken.
					dataOutputStream = new DataOutputStream(httpUrlConnection.getOutputStream());
					
					//字符串转换成相应类型
					if(requestBodyValue instanceof String) {
						
						// A String value is reinterpreted by its declared type, checked in this
						// order: the file type makes it a path, any type starting with base64 gets
						// it decoded, and the byte-array type has it parsed as hex. Any other type
						// leaves it as text.
						if(HttpReturnTypeEnum.FILE.getHttpReturnType().equalsIgnoreCase(requestBodyType)) {
						
							requestBodyValue = new File((String) requestBodyValue);
						
						}else if(requestBodyType.toLowerCase(Locale.US).startsWith("base64")) {
							
							requestBodyValue = Base64Util.decode((String) requestBodyValue);
						
						}else if(HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType().equalsIgnoreCase(requestBodyType)) {
							
							requestBodyValue = ByteAndHexUtil.hexsToBytes((String) requestBodyValue);
						
						}
					
					}
					
					if(requestBodyValue instanceof String) {
						
						String requestBodyValueStr = (String) requestBodyValue;
						
						// Text is always encoded as UTF-8 before being written, compressed or not.
						byte[] requestBodyValueBytes = requestBodyValueStr.getBytes(urlEncodeInputEncoding);
						if("gzip".equalsIgnoreCase(contentEncoding)) {
						
							requestBodyValueBytes = StreamUtil.toGzipByteArr(requestBodyValueBytes);
							
							dataOutputStream.write(requestBodyValueBytes);
						
						}else {
						
							dataOutputStream.write(requestBodyValueBytes);
						
						}
					
					}else if(requestBodyValue instanceof File) {
						
						InputStream fileInputStream = null;
						
						File gzipTmpFile = null;
						
						try{

							byte[] buf = new byte[4096];
							
							File file = (File) requestBodyValue;
							
							// A missing or unreadable file is only logged and nothing is written,
							// so the request goes out with an empty body.
							if(!file.isFile()) {
							
								if(LOG.isWarnEnabled()) {
								
									LOG.warn(new StringBuilder(TAG).append(".sendCore: fullUrl=").append(urlStr)
											.append(" FileNotFound: requestBodyValue=").append(requestBodyValue).toString());
								
								}
							
							}else if(!file.canRead()) {
							
								if(LOG.isDebugEnabled()) {
							
									LOG.warn(new StringBuilder(TAG).append(".sendCore: fullUrl=").append(urlStr)
											.append(" FileCanNotRead: requestBodyValue=").append(requestBodyValue).toString());
							
								}
							
							}else if(!"gzip".equalsIgnoreCase(contentEncoding)) {
								
								//打开失败时不写入请求体
								try{
									
									fileInputStream = new FileInputStream(file);
								
								}catch(Exception ignore) {}
							
							}else if(file.length() <= HttpUtil.CREATE_GZIP_TMP_FILE_THRESHOLD
									|| (!file.canRead() || !file.canWrite())) {
								
								//小文件直接在内存中压缩
								try{
									
									// A file at or under HttpUtil.CREATE_GZIP_TMP_FILE_THRESHOLD,
									// or one that cannot be written, is read whole and compressed
									// in memory.
									byte[] fileBytes = FileUtil.getBytes(file);
									
									fileBytes = StreamUtil.toGzipByteArr(fileBytes);
									
									dataOutputStream.write(fileBytes);
								
								}catch(Exception e) {
									
									// Non-IO failures are wrapped so the method still throws only
									// IOException.
									throw e instanceof IOException ? (IOException) e : new IOException(e);
								
								}
							
							}else {
								
								//大文件先压缩到临时文件
								gzipTmpFile = File.createTempFile(file.getName() + ".gzip", ".tmp");
								// Removes the empty file createTempFile just made, so
								// FileUtil.toGzipFile writes a fresh file at that path.
								if(gzipTmpFile.isFile()) {
									
									gzipTmpFile.delete();
								
								}
								
								try{
									
									FileUtil.toGzipFile(file, gzipTmpFile);
									
									fileInputStream = new FileInputStream(gzipTmpFile);
								
								}catch(Exception e) {
									
									throw e instanceof IOException ? (IOException) e : new IOException(e);
								
								}
								
							}
							
							int read;

							if(fileInputStream != null) {
								// Copies in 4096-byte chunks and writes only the bytes actually
								// read on each pass.
								while ((read = fileInputStream.read(buf)) != -1) {
									dataOutputStream.write(buf, 0, read);
								}
							}
						
						}finally{
							
							// Closing and temp-file cleanup happen even when a write fails. Close
							// errors are ignored so they cannot hide the original exception.
							if(fileInputStream != null) {
								
								try{
									
									fileInputStream.close();
								
								}catch(Exception stream) {}
							
							}
							
							//删除gzip临时文件
							if(gzipTmpFile != null) {
							
								// The temp file is deleted only after its stream is closed, since
								// some platforms will not delete a file that is still open.
								if(gzipTmpFile.isFile()) {
							
									gzipTmpFile.delete();
							
								}
							
							}
						
						}
					
					}else if(requestBodyValue instanceof byte[]) {
						
						// A byte array is compressed as a whole when gzip is requested, and
						// written unchanged otherwise.
						if("gzip".equalsIgnoreCase(contentEncoding)) {
						
							byte[] requestBodyValueBytes = (byte[]) requestBodyValue;
							requestBodyValueBytes = StreamUtil.toGzipByteArr(requestBodyValueBytes);
							dataOutputStream.write(requestBodyValueBytes);
						
						}else {
						
							dataOutputStream.write((byte[]) requestBodyValue);
						
						}
					
					}else if(requestBodyValue instanceof Byte[]) {
						
						Byte[] requestBodyValueByteArr = (Byte[]) requestBodyValue;
						
						// Boxed bytes are unboxed, with null elements written as 0. For example,
						// {1, null, 3} becomes {1, 0, 3}.
						byte[] requestBodyValueBytes = new byte[requestBodyValueByteArr.length];

						for(int i = 0; i < requestBodyValueByteArr.length; i ++) {
							requestBodyValueBytes[i] = requestBodyValueByteArr[i] == null ? 0 : requestBodyValueByteArr[i].byteValue();
						}
						
						if("gzip".equalsIgnoreCase(contentEncoding)) {
							
							requestBodyValueBytes = StreamUtil.toGzipByteArr(requestBodyValueBytes);
							dataOutputStream.write(requestBodyValueBytes);
						
						}else {
						
							dataOutputStream.write(requestBodyValueBytes);
						
						}
					
					}

				}else if(formItemsSize >= 1 && !HttpMethodEnum.GET.getName().equalsIgnoreCase(httpRequest.getMethod())) {
					
					//GET方式中，参数已经放入URL了，不需要放在请求体中
					
					dataOutputStream = new DataOutputStream(httpUrlConnection.getOutputStream());
					
					// Counts only the items with non-null values. In the url-encoded branch the
					// first counted pair gets no leading ampersand: items a=null, b=1, c=2 produce
					// b=1&c=2.
					int counter = 0;
					
					for(TypeNameValue typeNameValue : formItems) {
						
						String name = typeNameValue.getName();
						
						Object value = typeNameValue.getValue();
						
						if(value != null) {
							
							counter ++;
						
						}else {
							
							continue;
						
						}
						
						// A String value on an item typed as a file becomes a path. A File value
						// is sent as a file part whatever its declared type.
						boolean isFileInput = HttpFormItemTypeEnum.FILE.getHttpFormItemType().equalsIgnoreCase(typeNameValue.getType());
						if(isFileInput) {
						
							if(typeNameValue.getValue() instanceof String) {

								value = new File((String) typeNameValue.getValue());
							
							}
						
						}
						
						// File items are always framed as multipart parts, whatever the content
						// type.
						if(value instanceof File) {
							
							File file = (File) value;
							
							if(LOG.isDebugEnabled()) {
								
								StringBuilder debugSB = new StringBuilder(150);
								
								debugSB.append(new StringBuilder(TAG).append(".sendCore: fullUrl=").toString())
										.append(urlStr)
										.append(urlStr.equals(httpRequest.getUrl()) ? "" : " httpRequest.getUrl()=" + httpRequest.getUrl())
										.append(" ").append(name).append("=")
										.append(value);
							
								try{
									
									// If getCanonicalPath fails, that is logged on its own and the
									// file message is still written.
									debugSB.append(file.exists() ? (" file.getCanonicalPath()=" + file.getCanonicalPath())
											:" FileNotFound");
								
								}catch(Throwable throwable) {
									
									LOG.debug(new StringBuilder(TAG).append(".sendCore: fullUrl=").append(urlStr)
										.append(urlStr.equals(httpRequest.getUrl()) ? "" : " httpRequest.getUrl()=" + httpRequest.getUrl())
										.toString(), throwable);
									
								}
								
								LOG.debug(debugSB.toString());
							
							}
							
							// A missing or unreadable file is logged and dropped. The counter was
							// already incremented, so a later url-encoded pair still gets its
							// ampersand.
							if(file.isFile()) {
								
								if(file.canRead()) {
									
									String fileName = file.getName();
									
									//文件的MIME类型
									String fileNameTmp;
									// A name without a dot has its type guessed from the stream;
									// otherwise the type is guessed from the extension, so for
									// a.txt the dot is at index 1. A null or blank guess leaves
									// out the part's Content-Type line.
									int lastSeparatorIndex = fileName.lastIndexOf(".");
									if(lastSeparatorIndex < 0) {
										
										//没有扩展名时根据文件内容判断
										FileInputStream guessInputStream = null;
										try{
											
											guessInputStream = new FileInputStream(file);
											
											fileNameTmp = URLConnection.guessContentTypeFromStream(guessInputStream);
										
										}catch(Exception e) {
											
											fileNameTmp = "";
										
										}finally {
											
											if(guessInputStream != null) {
											
												try{
												
													guessInputStream.close();
												}catch (Exception ignore){}
											
											}
										
										}
									
									}else {
										
										try{
											
											fileNameTmp = URLConnection.guessContentTypeFromName(fileName);
										
										}catch(Exception e) {
											
											fileNameTmp = "";
										
										}
									
									}

									StringBuilder multipartFileInputSB = new StringBuilder(100);
									
									// Part header: the boundary line, then Content-Disposition
									// with the URL-encoded field name and the raw file name, then
									// an optional Content-Type. The bare CRLF after them separates
									// the headers from the file data.
									multipartFileInputSB.append("--").append(boundary).append("\r\n");
									
									multipartFileInputSB.append("Content-Disposition: form-data; name=\"").append(URLEncoder.encode(name, "UTF-8"))
										.append("\"; filename=\"")
										.append(fileName).append("\"").append("\r\n");
									
									if(fileNameTmp != null && !"".equals(fileNameTmp.trim())) {
									
										multipartFileInputSB.append("Content-Type:" + fileNameTmp).append("\r\n");
									
									}
									
									multipartFileInputSB.append("\r\n");
									
									String multipartFileInput = multipartFileInputSB.toString();
									
									dataOutputStream.write(multipartFileInput.getBytes("UTF-8"));
									
									if(LOG.isDebugEnabled()) {
										
										LOG.debug(new StringBuilder(TAG).append(".sendCore: counter=").append(counter)
											.append(" MULTIPART file start multipartFileInput=").append(multipartFileInput)
											.toString());
									
									}
									
									InputStream inputStreamTmp = null;
									
									File gzipTmpFile = null;
									
									try{
										
										byte[] fileBytes = new byte[4096];
										
										// With gzip, there are four cases. Already-compressed
										// names by CompressExtEnum are streamed unchanged. Files
										// at or under the threshold, or not writable, are
										// compressed in memory. Larger files are compressed to a
										// temp file first. Without gzip, the file is streamed raw.
										if(!"gzip".equalsIgnoreCase(contentEncoding)) {
											
											inputStreamTmp = new FileInputStream(file);
										
										}else if(CompressExtEnum.isCompressContent(fileName)) {
											
											//已压缩的内容不再gzip
											inputStreamTmp = new FileInputStream(file);
										
										}else if(file.length() <= HttpUtil.CREATE_GZIP_TMP_FILE_THRESHOLD
												|| (!file.canRead() || !file.canWrite())) {
											
											// Written in one go, so inputStreamTmp stays null and
											// the copy loop below is skipped.
											dataOutputStream.write(StreamUtil.toGzipByteArr(FileUtil.getBytes(file)));
										
										}else {
											
											//文件大于阈值才创建临时文件再压缩
											gzipTmpFile = File.createTempFile(file.getName() + ".gzip", ".tmp");
											if(gzipTmpFile.isFile()) {
												
												gzipTmpFile.delete();
											
											}
											
											FileUtil.toGzipFile(file, gzipTmpFile);
											
											inputStreamTmp = new FileInputStream(gzipTmpFile);
										
										}
										
										int read;
										
										if(inputStreamTmp != null) {
											while ((read = inputStreamTmp.read(fileBytes)) != -1) {
												dataOutputStream.write(fileBytes, 0, read);
											}
										}
									
									}finally {
										
										if(inputStreamTmp != null) {
											
											try{
												
												inputStreamTmp.close();
											
											}catch(Exception ignore) {}
										
										}
										
										//删除gzip临时文件
										if(gzipTmpFile != null) {
											
											if(gzipTmpFile.isFile()) {
												
												gzipTmpFile.delete();
											
											}
										
										}
									
									}

									// The CRLF ends the part data, so the next boundary line
									// starts on its own line.
									multipartFileInput = new StringBuilder(16).append("\r\n").toString();
									
									dataOutputStream.write(multipartFileInput.getBytes("UTF-8"));
									
									if(LOG.isDebugEnabled()) {
										
										LOG.debug(new StringBuilder(TAG).append(".sendCore: counter=").append(counter)
											.append(" MULTIPART file end multipartFileInput=").append(multipartFileInput)
											.toString());
									
									}
								
								}else {
								
									if(LOG.isDebugEnabled()) {
								
										LOG.debug(new StringBuilder(TAG).append(".sendCore: fullUrl=").append(urlStr)
												.append(" FileCanNotRead: value=").append(value).toString());
								
									}
								
								}
							
							}else {
							
								if(LOG.isDebugEnabled()) {
								
									LOG.debug(new StringBuilder(TAG).append(".sendCore: fullUrl=").append(urlStr)
											.append(" FileNotFound: value=").append(value).toString());
								
								}
							
							}
						
						}else {
							
							// Non-file values are converted with String.valueOf, so a non-String
							// object is sent in its toString form.
							String multipartFileInput = String.valueOf(value);
							
							// This is a contains check, so a content type that carries parameters
							// such as a boundary still counts as multipart.
							if(contentType != null && contentType.toLowerCase(Locale.US).indexOf(HttpFormEnctypeEnum.MULTIPART.getMime()
									.toLowerCase(Locale.US)) >= 0) {
							
								// Text part: boundary line, Content-Disposition with the encoded
								// name, a blank line, the value unencoded, and a closing CRLF.
								multipartFileInput = new StringBuilder(100).append("--").append(boundary)
									.append("\r\n").append("Content-Disposition: form-data; name=\"")
									.append(URLEncoder.encode(name, urlEncodeInputEncoding))
									.append("\"").append("\r\n").append("\r\n").append(multipartFileInput)
									.append("\r\n").toString();
								
								dataOutputStream.write(multipartFileInput.getBytes(urlEncodeInputEncoding));
								
								if(LOG.isDebugEnabled()) {
									
									LOG.debug(new StringBuilder(TAG).append(".sendCore: counter=").append(counter)
										.append(" MULTIPART text multipartFileInput=").append(multipartFileInput)
										.toString());
								
								}
							
							}else {
								
								// URL-encoded pair: an ampersand before all but the first counted
								// item, and an empty value gives the name alone without an equals
								// sign. For example, name q and value a b at counter 1 give q=a+b.
								multipartFileInput = (counter == 1 ? "" : "&") 
										+ URLEncoder.encode(name, urlEncodeInputEncoding) 
										+ (("".equals(multipartFileInput)) ? "" : ("=" + URLEncoder.encode(multipartFileInput, urlEncodeInputEncoding)));
								
								dataOutputStream.write(multipartFileInput.getBytes(urlEncodeInputEncoding));
								
								if(LOG.isDebugEnabled()) {
									
									LOG.debug(new StringBuilder(TAG).append(".sendCore: counter=").append(counter)
										.append(" NOT MULTIPART text textInput=").append(multipartFileInput)
										.toString());
								
								}
							
							}
							
						}
					
					}
				
				}
				
				// The closing delimiter, boundary followed by two dashes, is written once after
				// all content, and only when a stream was opened and the content type contains the
				// multipart MIME.
				if(dataOutputStream != null && contentType != null) {
				
					//Content-Type:multipart/form-data需要写入结束符
					if(contentType.toLowerCase(Locale.US).indexOf(HttpFormEnctypeEnum.MULTIPART.getMime()
							.toLowerCase(Locale.US)) >= 0) {
						
						String multipartEnd = new StringBuilder(100).append("--").append(boundary).append("--")
								.append("\r\n").toString();
						
						dataOutputStream.write(multipartEnd.getBytes(urlEncodeInputEncoding));
						
						if(LOG.isDebugEnabled()) {
							
							LOG.debug(new StringBuilder(TAG).append(".sendCore: multipartEnd=").append(multipartEnd)
									.toString());
						
						}
					
					}
					
				}
			
			}finally {
				
				// Flushes before closing so buffered bytes reach the connection. Failures are only
				// logged so they do not replace an earlier exception or stop the response from
				// being read.
				if(dataOutputStream != null) {
					
					try {
					
						dataOutputStream.flush();
						
						dataOutputStream.close();
					
					}catch(Throwable dataOutputStreamThrowable) {
						
						LOG.warn(new StringBuilder(TAG).append(".sendCore: throwable dataOutputStream.close fullUrl=").append(urlStr).toString(), dataOutputStreamThrowable);
					
					}
				
				}
			
			}
				
			// With doInput off, no response is read. The result is always status 200 with the VOID
			// type, whatever the server replies. connect does nothing more if writing the body
			// already opened the connection.
			if(!httpUrlConnection.getDoInput()) {
				
				httpUrlConnection.connect();
				
				httpResponse = new HttpResponse(200, HttpReturnTypeEnum.VOID.getHttpReturnType());
			
			}else {
				
				// getResponseCode sends the request if it has not gone out yet and reads the
				// status line. Network failures surface here as IOException.
				int httpStatusCode = httpUrlConnection.getResponseCode();
				
				httpResponse = new HttpResponse(httpStatusCode, httpRequest.getExpectReturnType());
				
				//响应Header
				httpResponse.setResponseHeaders(httpUrlConnection.getHeaderFields());
				
				//响应Content-Encoding
				String responseContentEncoding = httpUrlConnection.getContentEncoding();
				httpResponse.setContentEncoding(responseContentEncoding);
				
				// getContentLengthLong exists only on newer runtimes. On any Throwable, the int
				// getContentLength is used instead, and a failure there is ignored.
				try{
					
					httpResponse.setContentLengthLong(httpUrlConnection.getContentLengthLong());
				
				}catch(Throwable contentLengthLongThrowable) {
					
					try{
						
						httpResponse.setContentLengthLong(httpUrlConnection.getContentLength());
					
					}catch(Throwable throwable) {}
				
				}
				
				// Substring matching, case-insensitive, so any encoding value containing gzip is
				// treated as gzip.
				boolean isGzipContentEncoding = responseContentEncoding == null ? false : 
					responseContentEncoding.toLowerCase(Locale.US).indexOf("gzip") > -1;
				
				// A HEAD reply has no body, so the return value is left as constructed.
				if(HttpMethodEnum.HEAD.getName().equalsIgnoreCase(httpUrlConnection.getRequestMethod())) {
					
					//HEAD请求没有响应体
				
				}else if(httpStatusCode < 200 || httpStatusCode >= 300) {
					
					// Any status outside 200 to 299, including a redirect that was not followed,
					// is returned as text from the error stream. getErrorStream may return null,
					// and then no value is set.
					httpResponse.setReturnType(HttpReturnTypeEnum.TEXT.getHttpReturnType());
					
					InputStream errorStream = httpUrlConnection.getErrorStream();
				
					if(isGzipContentEncoding && errorStream != null) {
						
						errorStream = new GZIPInputStream(errorStream);
					
					}

					if(errorStream != null) {
					
						byte[] errorStreamBytes = StreamUtil.getBytes(errorStream);
						
						int errorStreamBytesSize = errorStreamBytes == null ? -1 : errorStreamBytes.length;
						// An empty error body leaves the return value unset. Otherwise the charset
						// HttpHeaderUtil extracts from the response content type is used, and
						// UTF-8 when it is blank.
						if(errorStreamBytesSize >= 1) {
							
							//优先使用响应Content-Type中的charset，否则使用默认编码
							String contentTypeResponseHeaderCharset = HttpHeaderUtil.getCharset(httpResponse.getContentType());
							
							encoding = StrUtil.isBlank(contentTypeResponseHeaderCharset) ? encoding : contentTypeResponseHeaderCharset;
						
							String errorStreamBytesStr = new String(errorStreamBytes, encoding);
							
							httpResponse.setReturnValue(errorStreamBytesStr);
						
						}
					
					}

				}else {
					
					// Only 2xx replies reach the normal input stream. It is wrapped in
					// GZIPInputStream when the response declares gzip.
					InputStream inputStream = httpUrlConnection.getInputStream();
					
					if(isGzipContentEncoding && inputStream != null) {
					
						inputStream = new GZIPInputStream(inputStream);
					
					}
					
					// The stream is returned still open, and the final block hands the connection
					// to the response instead of disconnecting, so the caller owns both from then
					// on.
					if(HttpReturnTypeEnum.INPUT_STREAM.getHttpReturnType().equalsIgnoreCase(expectReturnType)) {
					
						//返回流时连接交给HttpResponse，不在此处断开
						httpResponse.setReturnValue(inputStream);
						httpResponse.setReturnType(HttpReturnTypeEnum.INPUT_STREAM.getHttpReturnType());

					}else if(HttpReturnTypeEnum.FILE.getHttpReturnType().equalsIgnoreCase(expectReturnType)) {
					
						File returnFile = null;
						
						// A blank return path closes the stream, stores a text error and throws
						// IllegalArgumentException. Because the type is then TEXT, the final block
						// disconnects.
						if(httpRequest.getReturnFilePath() == null || "".equals(httpRequest.getReturnFilePath()
								.trim())) {
							
							httpResponse.setReturnValue("returnFilePath Error: " + httpRequest.getReturnFilePath());
							httpResponse.setReturnType(HttpReturnTypeEnum.TEXT.getHttpReturnType());

							if(inputStream != null) {
								
								try{
								
									inputStream.close();
								
								}catch (Exception ignore) {}
							
							}

							throw new IllegalArgumentException(new StringBuilder(TAG).append(".sendCore: fullUrl=").append(urlStr)
									.append(" returnFilePath Error: returnFilePath=")
									.append(httpRequest.getReturnFilePath()).toString());
						
						}else {

							returnFile = new File(httpRequest.getReturnFilePath());
						
							StreamUtil.write(inputStream, returnFile, false);
							
						}
						
						httpResponse.setReturnValue(returnFile);
						httpResponse.setReturnType(HttpReturnTypeEnum.FILE.getHttpReturnType());
						
						if(LOG.isDebugEnabled()) {
							
							StringBuilder debugSB = new StringBuilder(150);
							
							debugSB.append(new StringBuilder(TAG).append(".sendCore: fullUrl=").toString())
									.append(urlStr).append(" returnFilePath=").append(httpRequest.getReturnFilePath());
							
							try{
								
								debugSB.append(returnFile.exists() ? (" returnFile.getCanonicalPath()=" + returnFile.getCanonicalPath())
										:" FileNotFound");
							
							}catch(Throwable throwable) {
								
								LOG.debug(new StringBuilder(TAG).append(".sendCore: fullUrl=").append(urlStr).toString(),
										throwable);
							
							}
							
							LOG.debug(debugSB.toString());
						
						}
					
					}else {
					
						// Every remaining return type reads the whole body into memory first.
						byte[] responseBodyBytes = StreamUtil.getBytes(inputStream);
						
						int responseBodyBytesSize = responseBodyBytes == null ? -1 : responseBodyBytes.length;
						
						// Checked in this order: raw bytes, MIME Base64, URL-safe Base64, any
						// other type starting with base64 as basic Base64 (recorded as
						// BASE64_BASIC), and everything else as text.
						if(HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType().equalsIgnoreCase(expectReturnType)) {
							
							httpResponse.setReturnValue(responseBodyBytes);
							httpResponse.setReturnType(HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType());
						
						}else if(HttpReturnTypeEnum.BASE64_MIME.getHttpReturnType().equalsIgnoreCase(expectReturnType)) {
							
							String base64MIMEStr = Base64Util.encode(responseBodyBytes, "MIME");
							
							httpResponse.setReturnValue(base64MIMEStr);
							httpResponse.setReturnType(HttpReturnTypeEnum.BASE64_MIME.getHttpReturnType());
							
						}else if(HttpReturnTypeEnum.BASE64_URL.getHttpReturnType().equalsIgnoreCase(expectReturnType)) {
							
							String base64UrlStr = Base64Util.encode(responseBodyBytes, "URL");
														
							httpResponse.setReturnValue(base64UrlStr);
							httpResponse.setReturnType(HttpReturnTypeEnum.BASE64_URL.getHttpReturnType());
							
						}else if(expectReturnType.toLowerCase(Locale.US).startsWith("base64")) {
							
							String base64Str = Base64Util.encode(responseBodyBytes, "BASIC");
							
							httpResponse.setReturnValue(base64Str);
							httpResponse.setReturnType(HttpReturnTypeEnum.BASE64_BASIC.getHttpReturnType());
							
						}else {
							
							// An empty body leaves the value unset while the type is still TEXT. A
							// charset name the JDK does not support makes the String constructor
							// throw UnsupportedEncodingException.
							if(responseBodyBytesSize >= 1){
							
								String responseBodyStr = null;
								
								//优先使用响应Content-Type中的charset，否则使用默认编码
								String contentTypeCharset = HttpHeaderUtil.getCharset(httpResponse.getContentType());
								encoding = StrUtil.isBlank(contentTypeCharset) ? encoding : contentTypeCharset;
								
								responseBodyStr = new String(responseBodyBytes, encoding);

								httpResponse.setReturnValue(responseBodyStr);
							
							}
							
							//默认返回的数据类型
							httpResponse.setReturnType(HttpReturnTypeEnum.TEXT.getHttpReturnType());

						}
					
					}

				}
			
			}
		
		}finally {
			
			//返回流时连接交给HttpResponse，否则断开连接
			if(httpUrlConnection != null) {

				// The connection is handed over only when the response type is INPUT_STREAM. In
				// every other case, including an exception that leaves httpResponse null, it is
				// disconnected.
				if(httpResponse != null
						&& HttpReturnTypeEnum.INPUT_STREAM.getHttpReturnType().equalsIgnoreCase(httpResponse.getReturnType())) {

					httpResponse.setHttpConnection(httpUrlConnection);

				} else {

					httpUrlConnection.disconnect();
				}
			
			}
		
		}

		return httpResponse;
	
	}
	
	@Override
	public HttpResponse send(HttpRequest httpRequest) throws IOException {
		
		// HttpUtil.checkHttpRequest runs before anything else, so an invalid request fails before
		// any connection work.
		HttpUtil.checkHttpRequest(httpRequest);

		ProxyInfo proxyInfo = httpRequest.getProxyInfo();
		
		String fullUrl = httpRequest.getUrl();

		//代理认证使用全局的Authenticator，需要同步发送
		if(proxyInfo != null && !StrUtil.isBlank(proxyInfo.getProxyUser())) {
			
			// Serializes proxy-authenticated sends, because the Authenticator sendCore installs is
			// JVM-wide. Concurrent sends with different proxy credentials would otherwise
			// overwrite each other's default.
			synchronized(OBJECT) {
				
				HttpResponse httpResponse = null;

				try{

					httpResponse = sendCore(httpRequest);

					if(LOG.isDebugEnabled()) {
						
						int httpStatusCode = httpResponse == null ? 0 : httpResponse.getHttpStatusCode();
						
						LOG.d(new StringBuilder(TAG).append(".send: synchronized httpStatusCode=")
								.append(httpStatusCode).append(" url=").append(fullUrl)
								.append(" httpResponse").append(httpResponse == null ? "=null" : (".getReturnValue()=" 
								+ httpResponse.getReturnValue())).toString());
					
					}

				}finally {
					
					// The default is reset in a final block, even on failure, so these proxy
					// credentials do not apply to later connections.
					Authenticator.setDefault(null);
				
				}

				return httpResponse; 
			
			}
		
		}

		// Without a proxy user no lock is taken, so such sends run concurrently.
		HttpResponse httpResponse = null;
		
		httpResponse = sendCore(httpRequest);
		
		if(LOG.isDebugEnabled()) {
			
			int httpStatusCode = httpResponse == null ? 0 : httpResponse.getHttpStatusCode();
			
			LOG.d(new StringBuilder(TAG).append(".send: httpStatusCode=")
					.append(httpStatusCode).append(" url=").append(fullUrl)
					.append(" httpResponse").append(httpResponse == null ? "=null" : (".getReturnValue()=" 
					+ httpResponse.getReturnValue())).toString());
		
		}
		
		return httpResponse;
	
	}

}
