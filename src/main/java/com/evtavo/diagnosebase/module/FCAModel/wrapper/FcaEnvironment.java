/*
 * Holds process-wide configuration: fixed service endpoints, protocol identifiers, formats and
 * file names, plus paths and optional properties read from external storage. The static block
 * assigns the constants and then calls init(). init() builds the workplace paths, creates the
 * workplace directory and loads Config.properties if it exists. getProperty reads the values
 * loaded there. getSslSocketFactory builds a TLSv1.2 socket factory. It trusts a bundled
 * trust-store asset when given a Context, and the platform defaults otherwise. The remaining
 * helpers read files from the app's assets.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class FcaEnvironment {

	public static final String ENVIRONMENT_TYPE;
	public static final String ADFS_URI;
	public static final String ADFS_AUDIENCE;
	public static final String CSB43PARTY_URI;
	public static final String CSB43PARTY_WSDL;
	public static final String CSB4TOOL_URI;
	public static final String SOAP_CONTENT_TYPE;
	public static final String SOAP_USER_AGENT;
	public static final String VERSION_ID;
	/**
	 * LOGGER_ID, TAG, DEFAULT_MSEC_WORKER_TIMEOUT, BLANK and the three SEVERITY values are not
	 * final, so any code can reassign them after the class loads.
	 */
	public static String LOGGER_ID;
	public static final String DEFAULT_ADDRESS;

	public static final String DID_FOR3RD_PARTY_SOAP_ACTION_URL;
	public static final String CERTIFICATE_FOR3RD_PARTY_SOAP_ACTION_URL;
	public static final String SIGNATURE_FOR3RD_PARTY_SOAP_ACTION_URL;
	public static final String TRACK_RESPONSE_FOR3RD_PARTY_SOAP_ACTION_URL;

	public static final String BEARER_KEYTYPE;
	public static final String PUBLIC_KEY_KEYTYPE;
	public static final String SYMMETRIC_KEY_KEYTYPE;
	public static final String SAML1_TOKEN_TYPE;
	public static final String SAML2_TOKEN_TYPE;
		
	public static final boolean SAVE_REQUEST_AND_RESPONSE_XML;

	public static final String UTF8;
	public static final String XML_DATATIME_FORMAT_1;
	public static final String XML_DATATIME_FORMAT_2;

	/**
	 * If used as a regular expression, for example with String.replaceAll, the parentheses form a
	 * capture group. The matched text is then the word without the parentheses.
	 */
	public static final String REGEXP_PLACEHOLDER_1;
	public static final String REGEXP_PLACEHOLDER_2;
	public static final String REGEXP_PLACEHOLDER_3;
	public static final String REGEXP_PLACEHOLDER_4;

	public static final String STS_REQ_FILE_NAME;

	public static int DEFAULT_MSEC_WORKER_TIMEOUT;
	public static final String JAR_FILE_NAME;
			
	public static String TAG;
	public static final String TRUST_STORE_FILE_NAME;
	public static final String TRUST_STORE_PASSWORD;
		
	public static String BLANK = " ";

	
	public static final long CONST_FIXED_DELAY_MILLIS = 13000L;
	
	public static String SEVERITY_INFO                 = "I";
	public static String SEVERITY_WARNING              = "W";
	public static String SEVERITY_ERROR                = "E";	

	private static String fcaCyberWorkplacePath;
	private static String fcaCyberLogPath;
	/**
	 * Assigned before the static block runs, because static initialisers run in source order.
	 * init() may then replace it with the loaded file. Without a file, getProperty reads this
	 * empty instance.
	 */
	private static Properties properties = new Properties();
	
	static {
	  SAVE_REQUEST_AND_RESPONSE_XML = false;
	  SOAP_CONTENT_TYPE             = "text/xml; charset=utf-8";
	  SOAP_USER_AGENT               = "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e";
	  VERSION_ID                    = "0.1.2";
	  LOGGER_ID                     = "FCA.CyberSecurity";

	  // Assigned before init() is called below, because init() logs with TAG.
	  TAG = FcaEnvironment.class.getName();

	  STS_REQ_FILE_NAME = "STS_SOAP_Request.txt";

	  ENVIRONMENT_TYPE = "Production";
	  ADFS_URI         = "https://sts.fiatgroup.com/adfs/services/trust/13/usernamemixed";
	  ADFS_AUDIENCE    = "https://wt2aftersales.fiat.com/CyberSecurity"; 

	  CSB43PARTY_URI         = "https://wt2aftersales.fiat.com/CyberSecurity/3rdParty/CyberSecurityBridge43rdParty.asmx";
	  CSB43PARTY_WSDL        = "https://wt2aftersales.fiat.com/CyberSecurity/3rdParty/CyberSecurityBridge43rdParty.asmx?WSDL";

	  CSB4TOOL_URI = "https://wt2aftersales.fiat.com/CyberSecurity/tool/v1/CyberSecurityBridge4Tool.asmx";;	  
	  
	  DEFAULT_ADDRESS = "https://localhost:8081/doubleit/services/doubleittransportsaml1";

	  
      DID_FOR3RD_PARTY_SOAP_ACTION_URL = "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetDidFor3rdParty";
      CERTIFICATE_FOR3RD_PARTY_SOAP_ACTION_URL = "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetCertificateFor3rdParty";
      SIGNATURE_FOR3RD_PARTY_SOAP_ACTION_URL = "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetSignatureFor3rdParty";
      TRACK_RESPONSE_FOR3RD_PARTY_SOAP_ACTION_URL = "https://wt2.aftersales.fiat.com/cybersecurity/tools/TrackResponseFor3rdParty";

	  BEARER_KEYTYPE       = "http://docs.oasis-open.org/ws-sx/ws-trust/200512/Bearer";
	  PUBLIC_KEY_KEYTYPE   = "http://docs.oasis-open.org/ws-sx/ws-trust/200512/PublicKey";
	  SYMMETRIC_KEY_KEYTYPE= "http://docs.oasis-open.org/ws-sx/ws-trust/200512/SymmetricKey";
	  
	  SAML1_TOKEN_TYPE     = "http://docs.oasis-open.org/wss/oasis-wss-saml-token-profile-1.1#SAMLV1.1";
	  SAML2_TOKEN_TYPE     = "http://docs.oasis-open.org/wss/oasis-wss-saml-token-profile-1.1#SAMLV2.0";

	  UTF8= "UTF-8";
	  XML_DATATIME_FORMAT_1 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
	  XML_DATATIME_FORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'";

	  REGEXP_PLACEHOLDER_1 = "(placeholder_1)";	
	  REGEXP_PLACEHOLDER_2 = "(placeholder_2)";	
	  REGEXP_PLACEHOLDER_3 = "(placeholder_3)";	
	  REGEXP_PLACEHOLDER_4 = "(placeholder_4)";	


	  DEFAULT_MSEC_WORKER_TIMEOUT = 60000;		
	  JAR_FILE_NAME = "cyberSec3rdPartToolWrapperJ-jar-with-dependencies.jar";

	  TRUST_STORE_FILE_NAME="Wrapper3rdParties.bks";
	  TRUST_STORE_PASSWORD="TRUST_STORE_PASSWORD_PLACEHOLDER";
	  
	  // Runs last, so every constant above is assigned before the paths are built and the config
	  // file is read.
	  init();
	}

	public static String getFcaCyberLogPath() {
		return fcaCyberLogPath;
	}
	public static String getFcaCyberWorkplacePath() {
		return fcaCyberWorkplacePath;
	}

	/**
	 * Leaves the returned stream open, so the caller must close it. A missing asset makes open
	 * throw IOException.
	 */
	public static InputStream getInputStream(final Context context, final String fileName) throws IOException {
		return context.getAssets().open(fileName);
	}

	/**
	 * Gets the property.
	 *
	 * @param propertyName
	 *            the property name
	 * @return the property
	 */
	public static String getProperty(final String propertyName) {
		// Returns null when the key is absent, including when no config file was loaded. Otherwise
		// it trims surrounding whitespace, so a stored " 5000 " comes back as "5000".
		final String value = properties.getProperty(propertyName);
		if (value != null) {
			return value.trim();
		} else {
			return value;
		}
	}
	/**
	 * 获取sslSocket
	 *
	 * @return
	 */
	public static SSLSocketFactory getSslSocketFactory() {
		// With no Context, the factory relies only on the platform's default trust anchors.
		return getSslSocketFactory(null);
	}
	/**
	 * Never throws. Any failure, such as a missing trust-store asset or a store that will not load
	 * with the configured password, is logged and yields null, so callers must check the result.
	 */
	public static SSLSocketFactory getSslSocketFactory(final Context context) {
		InputStream wrapper3rdPartiesBksInputStream= null;
		SSLSocketFactory sslSocketFactory = null;
		try {
			TrustManager[] trustManagers ;
			//创建TrustManager
			if(context==null){
				//无 Context 时使用系统默认的信任证书
				trustManagers = null;
			}else {
				KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
				wrapper3rdPartiesBksInputStream = context.getAssets().open(TRUST_STORE_FILE_NAME);
				// Null here keeps the platform defaults unless the asset stream opens and the
				// store loads.
				trustManagers = null;
				if (wrapper3rdPartiesBksInputStream != null) {
					keyStore.load(wrapper3rdPartiesBksInputStream, TRUST_STORE_PASSWORD.toCharArray());
					//使用上述证书的keystore生成TrustManagerFactory
					TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
					trustManagerFactory.init(keyStore);
					trustManagers = trustManagerFactory.getTrustManagers();
				}
			}
			// Null trust managers make SSLContext.init use the installed defaults. Null key
			// managers mean no client certificate is offered, and a null random uses the default
			// source.
			SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
			//创建SSLSocketFactory
			sslContext.init(null, trustManagers, null);
			sslSocketFactory = sslContext.getSocketFactory();
		} catch (Exception e) {
			LogUtil.e(TAG, "getSslSocketFactory", e);
		}finally {
			// Closes the stream in finally, on success and on failure alike. A close error is only
			// logged and does not change the returned factory.
			if(wrapper3rdPartiesBksInputStream!= null){
				try {
					wrapper3rdPartiesBksInputStream.close();
				} catch (Exception e) {
					LogUtil.e(TAG, "getSslSocketFactory: wrapper3rdPartiesBksInputStream.close()", e);
				}
			}
		}
		return sslSocketFactory;
	}

	private static void init() {
		// Both paths are built from the external storage root. The log path is only computed here.
		FcaEnvironment.fcaCyberWorkplacePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/FcaCyberWorkplace";
		File fcaCyberWorkplacePathFile = new File(FcaEnvironment.fcaCyberWorkplacePath);
		FcaEnvironment.fcaCyberLogPath = FcaEnvironment.fcaCyberWorkplacePath + "/logs/FcaCyber.log";
		
		// Creates only the workplace directory, not the logs subdirectory named in
		// fcaCyberLogPath. A failed mkdirs is logged as an error, and class loading still
		// continues.
		if (!fcaCyberWorkplacePathFile.isDirectory()) {
			boolean fcaCyberWorkplacePathFileMkdirsResult = fcaCyberWorkplacePathFile.mkdirs();
			if (fcaCyberWorkplacePathFileMkdirsResult) {
				LogUtil.i(TAG, "FcaEnvironment fcaCyberWorkplacePathFileMkdirsResult="+fcaCyberWorkplacePathFileMkdirsResult+" fcaCyberWorkplacePath="+fcaCyberWorkplacePath);
			} else {
				LogUtil.e(TAG, "FcaEnvironment fcaCyberWorkplacePathFileMkdirsResult="+fcaCyberWorkplacePathFileMkdirsResult+" fcaCyberWorkplacePath="+fcaCyberWorkplacePath);
			}
		}

		String configXmlPath = FcaEnvironment.fcaCyberWorkplacePath + "/Config.properties";
		File configXmlFile = new File(configXmlPath);
		// The file is optional; when it is absent, properties stays the empty instance.
		if (configXmlFile.isFile()) {
			FcaEnvironment.properties = JavaHkUtil.getProperties(configXmlPath);
		}

	}

	/**
	 * Read file.
	 *
	 * @param context the context
	 * @param fileName the asset file name
	 * @param charset the charset
	 * @return the string
	 * @throws IOException
	 */
	public static String readFile(final Context context, final String fileName, final String charset) throws IOException {
		final String returnValue;
		// Reads the whole asset into memory before decoding. An unknown charset name throws
		// UnsupportedEncodingException, which is an IOException.
		byte[] readFileByByte = JavaHkUtil.readByByte(context.getAssets().open(fileName));
		returnValue = new String(readFileByByte, charset);
		return returnValue;
	}


	public static byte[] readFileByByte(final Context context, final String fileName) throws IOException {
		// Returns the raw asset bytes with no decoding.
		byte[] readFileByByte = JavaHkUtil.readByByte(context.getAssets().open(fileName));
		return readFileByByte;
	}

}
