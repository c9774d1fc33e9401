/*
 * Runs a client session against a remote security bridge so that a diagnostic tool can get a
 * gateway certificate, challenge signatures and response tracking through SOAP calls. The
 * constructor checks the signature of a named jar and loads fixed endpoint settings. login or
 * checkUser then posts a login request over HTTPS and stores the parsed CsToken in the user info
 * object. After that, getAuthenticatedDiagnosticCertificateRequest records the culture and builds
 * request frames, and getAuthenticatedDiagnosticCertificate copies those frames into a new session
 * object holding the returned certificate, session id and VIN. getAuthenticatedDiagnosticSignature
 * and trackResponse reuse that session object, resend all of its frames with the SAML user name
 * and token, and throw on any unsuccessful reply; logout drops both state objects, so each of
 * these methods throws until a new login.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import android.content.Context;

import com.evtavo.baselib.utils.MLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.regex.Matcher;

import javax.net.ssl.SSLSocketFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class CyberSec3rdPartToolWrapper {

    /**
     * The user info object is created before the jar signature check, and the context and endpoint
     * settings are set only after it passes. When Signing reports a bad signature, the constructor
     * throws an Exception naming the jar file, and no instance is returned.
     */
    public CyberSec3rdPartToolWrapper(Context context) throws Exception{
        fcaUserAuthenticatedInfo = new FcaUserAuthenticatedInfo();

        if (getSigning().isSignatureOk(CYBER_SEC_3RD_PART_TOOL_WRAPPER_JAVA_JAR_FILE_NAME) == false)
        {
            throw new Exception("CyberSec3rdPartToolWrapperBad signature for " + CYBER_SEC_3RD_PART_TOOL_WRAPPER_JAVA_JAR_FILE_NAME);
        }

        // Kept for checkUser, which passes it to the login request builder and, when
        // Client.IS_USE_TRUST_STORE_FILE_NAME is set, to the SSL factory.
        this.androidContentContext = context;
        CyberSec3rdPartToolWrapperInit();
    }

    private static String TAG =  CyberSec3rdPartToolWrapper.class.getName();
    private static final String CYBER_SEC_3RD_PART_TOOL_WRAPPER_JAVA_JAR_FILE_NAME = "cyberSec3rdPartToolWrapperJ-jar-with-dependencies.jar";

    /**
     * Appended to the tool name by addVersionToCyberSec3rdPartToolWrapperName;
     * getCyberSec3rdPartToolWrapperVersionInfo writes the same digits as a separate literal.
     */
    private static final String CYBER_SEC_3RD_PART_TOOL_WRAPPER_JAVA_VERSION_STRING = "-Java-0.1.2";

    /**
     * trackResponse compares the first bytes of a response with this prefix. On a match it pairs
     * the response with REQUEST_FRAME_FOR_CHALLENGE_SIGNED_BYTE_ARR as an extra frame.
     */
    private static final byte[] SGW_RESPONSE_TO_CHALLENGE_SIGNED_PREFIX_BYTE_ARR = { 0x67, 0x12 };
    // * SID 27 request frame for the signed challenge.
    private static final byte[] REQUEST_FRAME_FOR_CHALLENGE_SIGNED_BYTE_ARR = { 0x27, 0x12 };

    private Signing signing = new Signing();

    /**
     * One UTC calendar is shared by both time helpers. Each call overwrites its time before
     * converting, so the value returned reflects the moment of that call.
     */
    private GregorianCalendar gregorianCalendar = new GregorianCalendar(JavaHkUtil.UTC_TIME_ZONE);

    private String fcaMode;
    private String fcaLoginUri;
    private String adfsAudienceUri;
    private String allowedAudienceUri;
    private String csb43PartyUri;
    private String csb43PartyWsdlUri;
    private String stsReqFileName;
    private Context androidContentContext;

    /**
     * Example: tool name "ToolX" becomes "ToolX-Java-0.1.2", and that value is stored as the tool
     * type sent with every later bridge call.
     */
    private String addVersionToCyberSec3rdPartToolWrapperName(String toolTypeVersion) {
        return toolTypeVersion + CYBER_SEC_3RD_PART_TOOL_WRAPPER_JAVA_VERSION_STRING;
    }

    /**
     * Adds minitesFromNow times FcaEnvironment.DEFAULT_MSEC_WORKER_TIMEOUT milliseconds to the
     * current time. Callers pass 5 to form the end of a validity window whose start comes from
     * getXMLGregorianCalendar. A conversion failure is logged and gives null.
     */
    private XMLGregorianCalendar afterMinites(int minitesFromNow) {
        Date currDate = new Date();
        Date validUpToDate = new Date(currDate.getTime() + minitesFromNow * FcaEnvironment.DEFAULT_MSEC_WORKER_TIMEOUT);
        gregorianCalendar.setTime(validUpToDate);

        try {
            return JavaHkUtil.newXMLGregorianCalendar(gregorianCalendar);
        } catch (Exception ex) {
            LogUtil.e(TAG,"afterMinites", ex);
            return null;
        }
    }

    /**
     * Gives the current instant as an XML calendar, used as the start of each request window; a
     * conversion failure gives null.
     */
    private XMLGregorianCalendar getXMLGregorianCalendar() {
        Date currDate = new Date();
        gregorianCalendar.setTime(currDate);
        try {
            return JavaHkUtil.newXMLGregorianCalendar(gregorianCalendar);
        } catch (Exception ex) {
            LogUtil.e(TAG,"getXMLGregorianCalendar", ex);
            return null;
        }
    }

    /**
     * checkUser reads allowedAudienceUri and attaches it to the parsed token, while the login
     * request itself goes to Client.ADFS_URI.
     */
    private void CyberSec3rdPartToolWrapperInit() {
        fcaMode = "Production";

            fcaLoginUri = "https://sts.fiatgroup.com/adfs/services/trust/13/usernamemixed";
            adfsAudienceUri = "https://wt2aftersales.fiat.com/CyberSecurity";
            allowedAudienceUri = "https://wt2aftersales.fiat.com/CyberSecurity/tool/v1/CyberSecurityBridge4Tool.asmx";
            csb43PartyUri = "https://wt2aftersales.fiat.com/CyberSecurity/3rdParty/CyberSecurityBridge43rdParty.asmx";
            csb43PartyWsdlUri = "https://wt2aftersales.fiat.com/CyberSecurity/3rdParty/CyberSecurityBridge43rdParty.asmx?WSDL";

        stsReqFileName = "STS_SOAP_Request.txt";
    }

    private boolean isNullOrEmpty(String value) {
        return (value == null || value.isEmpty());
    }

    /**
     * Set to a fresh object by the constructor, or by checkUser after a logout, and set back to
     * null only by logout. Every session
     * method checks it before doing any work.
     */
    private FcaUserAuthenticatedInfo fcaUserAuthenticatedInfo = null;

    /**
     * Holds the per-certificate session state. getAuthenticatedDiagnosticCertificate creates it,
     * the signature and tracking calls read it, and logout clears it.
     */
    private FcaAuthenticatedDiagnosticInfo fcaAuthenticatedDiagnosticInfo = null;


    /**
     * Only user name and password are validated here. The tool name gets the version suffix and
     * checkUser does the network work, so login returns false rather than throwing when the reply
     * cannot be turned into a token.
     */
    public boolean login(String username, String password, String toolName) throws Exception {
        // check user name   password tool name
        if (isNullOrEmpty(username)) {
            LogUtil.e(" User name is null or empty");
            throw (new Exception("login: User name is null or empty "));
        }

        if (isNullOrEmpty(password)) {
            LogUtil.e(" Password is null or empty");
            throw (new Exception("login: Password is null or empty "));
        }

        String fullToolTypeName = addVersionToCyberSec3rdPartToolWrapperName(toolName);

        return checkUser(username, password, fullToolTypeName);

    }


        /**
         * Escapes the five XML special characters, and turns every char above 0x7e into a numeric
         * reference. Example: 'é' becomes "&#233;". A null input gives "". Characters at or below
         * 0x7e other than the five pass through unchanged.
         */
        private static final String toHtmlEntry(final String str) {
        final StringBuilder result = new StringBuilder();

        final int len = (str == null ? 0 : str.length());
        for (int i = 0; i < len; i++) {
            final char ch = str.charAt(i);
            switch (ch) {
                case '<':
                    result.append("&lt;");
                    break;
                case '>':
                    result.append("&gt;");
                    break;
                case '&':
                    result.append("&amp;");
                    break;
                case '"':
                    result.append("&quot;");
                    break;
                case '\'':
                    result.append("&apos;");
                    break;
                default:
                    // Every char above '~' (0x7e), including DEL and all non-ASCII chars, becomes
                    // a decimal reference of its UTF-16 code unit, so a surrogate pair yields two
                    // references.
                    if (ch > 0x7e) {
                        result.append("&#" + (int) ch + ";");
                    } else {
                        result.append(ch);
                    }
            }
        }
        return result.toString();
    }


    /**
     * Builds and posts the login SOAP request, then parses the reply into a CsToken. Errors while
     * building or sending are logged and rethrown, while a reply that CsToken cannot parse gives
     * false. The token is reset to null first, so a failed attempt never leaves a previous login's
     * token in place.
     */
    public boolean checkUser(String userId, String password, String toolTypeVersion) throws IOException {

        if (fcaUserAuthenticatedInfo == null) {
            fcaUserAuthenticatedInfo = new FcaUserAuthenticatedInfo();
        }
        // A user id containing a backslash is taken as already qualified. Otherwise
        // DEFAULT_USER_NAME_DOMAIN_NAME is prefixed, so "jdoe" becomes that domain prefix followed
        // by "jdoe".
        if ((userId == null) || (!userId.contains("\\"))) { // User name is without domain, add default domain

            fcaUserAuthenticatedInfo.setUserId(CyberSec3rdPartToolWrapper.DEFAULT_USER_NAME_DOMAIN_NAME + userId);
        } else {
            fcaUserAuthenticatedInfo.setUserId(userId);
        }


        getFcaUserAuthenticatedInfo().setToolType(toolTypeVersion);
        getFcaUserAuthenticatedInfo().setCsToken(null);
        String httpResponseStr = "";
        try {
            XMLGregorianCalendar fromDate;
            XMLGregorianCalendar toDate;

            fromDate = getXMLGregorianCalendar();
            toDate = afterMinites(5);
            // Each credential is entity-escaped first and then passed through
            // Matcher.quoteReplacement, which puts a backslash before every '\' and '$'.
            // toHtmlEntry leaves both characters alone, so a qualified id's domain backslash
            // reaches the builder doubled.
            String requestContent = CyberSecurityBridge43RdPartySoapService.createFcaLoginRequestXml(androidContentContext, java.util.regex.Matcher.quoteReplacement(toHtmlEntry(fcaUserAuthenticatedInfo.getUserId())), java.util.regex.Matcher.quoteReplacement(toHtmlEntry(password)), fromDate, toDate);

            byte[] requestContentBufer = requestContent.getBytes("UTF-8");

            // Picks a trust-store factory built from the context or the default factory, according
            // to the Client flag.
            SSLSocketFactory sslSocketFactory = (Client.IS_USE_TRUST_STORE_FILE_NAME ? FcaEnvironment.getSslSocketFactory(androidContentContext) : FcaEnvironment.getSslSocketFactory());

            String urlToSend = Client.ADFS_URI;
            String fImportExportWorkplacePath = FcaEnvironment.getFcaCyberWorkplacePath();
            String timeStamp = JavaHkUtil.formatDate(fromDate.toGregorianCalendar().getTime(),"yyyy-MM-dd_HH-mm-ss.SSS",null);


            HashMap<String, String> httpReqestProperties = new HashMap<String, String>();
            // This content type declares UTF-8, which matches how the request body was encoded
            // above.
            httpReqestProperties.put("Content-Type", "application/soap+xml; charset=utf-8");
            httpReqestProperties.put("Accept-Encoding", "gzip, deflate");

            HttpResponse httpResponse = JavaHkUtil.httpSend(urlToSend, "POST", 10000,
                    -1, requestContentBufer,
                    httpReqestProperties,
                    sslSocketFactory);

            httpResponseStr = new String(httpResponse.getResponseContent(), "UTF-8");

        }catch (Exception ex){
            MLog.i("EUROPE_FCA","登录抛出异常" + ex.toString());
            ex.printStackTrace();
            throw ex;
        }

        try {
            // A reply that CsToken rejects lands in the catch below and gives false, with the
            // token still null from the reset above.
            CsToken csToken = new CsToken(httpResponseStr);

            csToken.setAllowedAudienceUri(allowedAudienceUri);

            getFcaUserAuthenticatedInfo().setCsToken(csToken);

            LogUtil.i("FCA 登录成功!");
            return true;
        } catch (Exception ex) {
            String errorMessage = "checkUser: User authentication failed:.";
            LogUtil.e(errorMessage + ex.toString());
            return false;
        }
    }



    /**
     * The frames array is cleared before the session object is dropped, so code still holding the
     * reference from getFcaAuthenticatedDiagnosticInfo sees no frames. A second call does nothing
     * further, since it only null-checks and reassigns.
     */
    public void logout() {

        if (fcaAuthenticatedDiagnosticInfo != null) {
            fcaAuthenticatedDiagnosticInfo.frames = null;
        }
        fcaAuthenticatedDiagnosticInfo = null;
        fcaUserAuthenticatedInfo = null;

        LogUtil.i("登出:logout ADA session closed.");

    }

     public String getCyberSec3rdPartToolWrapperVersionInfo(String toolTypeVersion) {

        // Takes the text before the first '-' of the tool type and wraps it, for example
        // "ToolX-Java-0.1.2" gives "Production-ToolX-0.1.2". The prefix is a literal and is not
        // read from fcaMode.
        String cyberSec3rdPartToolWrapperVersionInfo = "Production-" +  toolTypeVersion.split("-")[0] + "-0.1.2";

        return cyberSec3rdPartToolWrapperVersionInfo;
    }

    /// <summary>
    ///
    ///
    /// Get the user authenticated info.
    /// </summary>


    public FcaUserAuthenticatedInfo getFcaUserAuthenticatedInfo() {

        return fcaUserAuthenticatedInfo;
    }

    /// <summary>
    ///
    ///
    /// Get the Authenticated Diagnostic info.
    /// </summary>

    public FcaAuthenticatedDiagnosticInfo getFcaAuthenticatedDiagnosticInfo() {
        // Returns null before the first certificate call and after logout.
        return fcaAuthenticatedDiagnosticInfo;
    }

    private static final String DEFAULT_USER_NAME_DOMAIN_NAME = "FGEXTRANET\\";

    /// <summary>
    ///
    ///
    /// Get Authenticated Diagnostic Certificate To Send To SGW AuthenticatedDiagnosticCertificateRequest.
    /// </summary>

    public AuthenticatedDiagnosticCertificateRequest getAuthenticatedDiagnosticCertificateRequest(String vin, CultureInfo culture) throws Exception {

        if (vin == null) {
            LogUtil.e("VIN is null or empty.");
            throw (new Exception("getAuthenticatedDiagnosticCertificateRequest: VIN is null or empty."));
        }

        if (culture == null) {
            LogUtil.e("Culture is null or empty.");
            throw (new Exception("getAuthenticatedDiagnosticCertificateRequest: Culture is null or empty."));
        }

        if (fcaUserAuthenticatedInfo == null) {
            LogUtil.e("User not authenticated.");
            throw (new Exception("getAuthenticatedDiagnosticCertificateRequest: User not authenticated."));
        }
        try {
            // The culture is stored on the user info here. The certificate, signature and tracking
            // calls read it back through getCulture(), so this method has to run in each session
            // before them.
            fcaUserAuthenticatedInfo.setCulture(culture);

            AuthenticatedDiagnosticCertificateRequest adcrq = new AuthenticatedDiagnosticCertificateRequest();

            adcrq.culture = culture;
            adcrq.vin = vin;
            // getAuthenticatedDiagnosticCertificate later reads the req and response of each frame
            // from this same request object.
            adcrq.fulfillFramesForRequestToSendToSGW();

            return adcrq;
        } catch (Exception ex) {
            LogUtil.e("getAuthenticatedDiagnosticCertificateRequest err:"+ex.toString());
            throw ex;
        }
    }

    /// <summary>
    ///
    ///
    /// Get the Authenticated Diagnostic Certificate To Send To SGW.
    /// </summary>
    public byte[] getAuthenticatedDiagnosticCertificate(AuthenticatedDiagnosticCertificateRequest authenticatedDiagnosticCertificateRequest) throws Exception {
        // Set the certificate to send to the SGW.

        if (authenticatedDiagnosticCertificateRequest == null) {
            LogUtil.e("uthenticatedDiagnosticCertificateRequest is null.");
            throw (new Exception("getAuthenticatedDiagnosticCertificate: AuthenticatedDiagnosticCertificateRequest is null."));
        }

        if (fcaUserAuthenticatedInfo == null) {
            LogUtil.e("User not authenticated.");
            throw (new Exception("getAuthenticatedDiagnosticCertificate: User not authenticated."));
        }


        try {
            // A new session object replaces any previous one before the remote call, so a failed
            // call still leaves one in place.
            fcaAuthenticatedDiagnosticInfo = new FcaAuthenticatedDiagnosticInfo(authenticatedDiagnosticCertificateRequest);

            SamlToken samlToken = getFcaUserAuthenticatedInfo().getCsToken().getSamlToken();

            // Frames are copied into new Frame objects, so the signature and tracking calls replay
            // the frames as they stood here, even if slots of the request's frames array are
            // replaced later.
            fcaAuthenticatedDiagnosticInfo.frames = new Frame[authenticatedDiagnosticCertificateRequest.frames.length];

            for(int i=0; i<authenticatedDiagnosticCertificateRequest.frames.length; i++ ) {
                fcaAuthenticatedDiagnosticInfo.frames[i] = new Frame(authenticatedDiagnosticCertificateRequest.frames[i].req, authenticatedDiagnosticCertificateRequest.frames[i].response);
            }

            ArrayList<GetCertificateFor3RdParty.Frames> callParamItemList = new ArrayList<GetCertificateFor3RdParty.Frames>();

            for (int i = 0; i < fcaAuthenticatedDiagnosticInfo.frames.length; i++) {
                GetCertificateFor3RdParty.Frames spRequest = new GetCertificateFor3RdParty.Frames();
                spRequest.setRequestFrames(fcaAuthenticatedDiagnosticInfo.frames[i].req);
                spRequest.setResponseFrames(fcaAuthenticatedDiagnosticInfo.frames[i].response);

                callParamItemList.add(spRequest);
            }

            XMLGregorianCalendar fromDate;
            XMLGregorianCalendar toDate;

            fromDate = getXMLGregorianCalendar();
            toDate = afterMinites(5);
            // The call carries the SAML user name and token, the tool type, the culture code, the
            // VIN and every frame pair, with a validity window from now to afterMinites(5).
            GetCertificateFor3RdPartyResponse.CertificateFor3RdPartyResponse result3rd = CyberSecurityBridge43RdPartySoap.getCertificateFor3RdParty(samlToken.getUserName(), samlToken.getTokenValue(),
                    getFcaUserAuthenticatedInfo().getToolType(), getFcaUserAuthenticatedInfo().getCulture().getCulture(),
                    authenticatedDiagnosticCertificateRequest.vin, callParamItemList, fromDate, toDate);

            // A success flag with a null certificate still counts as failure. Certificate, session
            // id and VIN are cleared before the throw, which carries the server's error
            // description.
            if (result3rd.isSuccess() == false || (result3rd.getUserCertificate() == null)) { // Something was wrong check error description.

                fcaAuthenticatedDiagnosticInfo.setSGWCertificate(null);
                fcaAuthenticatedDiagnosticInfo.sessionID = null;
                fcaAuthenticatedDiagnosticInfo.setVin(null);

                throw (new Exception(result3rd.getErrorDescription()));
            }

            fcaAuthenticatedDiagnosticInfo.setSGWCertificate(result3rd.getUserCertificate());

            fcaAuthenticatedDiagnosticInfo.sessionID = result3rd.getSessionId();

            fcaAuthenticatedDiagnosticInfo.setVin(authenticatedDiagnosticCertificateRequest.vin);

        } catch (Exception ex) {
            LogUtil.e(TAG,"getAuthenticatedDiagnosticCertificate",ex);

            // Exceptions from anywhere in the try, including the one thrown above, clear the
            // certificate again before being rethrown.
            fcaAuthenticatedDiagnosticInfo.setSGWCertificate(null);

            throw ex;
        }


        return fcaAuthenticatedDiagnosticInfo.userCertificateToSendToSGW;
    }

    /// <summary>
    ///
    ///
    /// Get signature for challenge .
    /// </summary>

    public byte[] getAuthenticatedDiagnosticSignature(byte[] challenge) throws Exception {

        byte[] signature = null;

        if (challenge == null || challenge.length  < 1) {
            LogUtil.e(" Challenge is null or empty.");
            throw (new Exception("getAuthenticatedDiagnosticSignature: Challenge is null or empty."));
        }

        if (fcaUserAuthenticatedInfo == null) {
            LogUtil.e("User not authenticated.");
            throw (new Exception("getAuthenticatedDiagnosticSignature: User not authenticated."));
        }

        // * Verifico se la autenticazione ADA e' stata gia' fatta altrimenti errore: ADA sessione non iniziata.

        if (fcaAuthenticatedDiagnosticInfo == null) {
            LogUtil.e("Authenticated Diagnostic session not started.");
            throw (new Exception("getAuthenticatedDiagnosticSignature: Authenticated Diagnostic session not started."));
        }

        // * Verifico se la autenticazione ADA e' stata gia' fatta altrimenti errore: ADA sessione non iniziata.

        if (fcaAuthenticatedDiagnosticInfo.frames == null) {
            // frames stays null when getAuthenticatedDiagnosticCertificate failed after creating
            // the session object but before copying the frames.
            LogUtil.e("Authenticated Diagnostic session not started.");
            throw (new Exception("getAuthenticatedDiagnosticSignature: Authenticated Diagnostic session not started."));
        }

        try {

            SamlToken samlToken = getFcaUserAuthenticatedInfo().getCsToken().getSamlToken();

            ArrayList<GetSignatureFor3RdParty.Frames> callParamItemList = new ArrayList<GetSignatureFor3RdParty.Frames>();

            for (int i = 0; i < fcaAuthenticatedDiagnosticInfo.frames.length; i++) {
                GetSignatureFor3RdParty.Frames spRequest = new GetSignatureFor3RdParty.Frames();
                spRequest.setRequestFrames(fcaAuthenticatedDiagnosticInfo.frames[i].req);
                spRequest.setResponseFrames(fcaAuthenticatedDiagnosticInfo.frames[i].response);

                callParamItemList.add(spRequest);
            }

            XMLGregorianCalendar fromDate;
            XMLGregorianCalendar toDate;

            fromDate = getXMLGregorianCalendar();
            toDate = afterMinites(5);


            // Certificate, session id and VIN all come from the stored session object, and the
            // challenge bytes are sent as given.
            GetSignatureFor3RdPartyResponse.SignatureFor3RdPartyResponse result3rd = CyberSecurityBridge43RdPartySoap.getSignatureFor3RdParty(getFcaAuthenticatedDiagnosticInfo().getUserCertificate(), getFcaAuthenticatedDiagnosticInfo().getSessionID(),
                    challenge, samlToken.getUserName(), samlToken.getTokenValue(), getFcaUserAuthenticatedInfo().getToolType(), getFcaUserAuthenticatedInfo().getCulture().getCulture(),
                    getFcaAuthenticatedDiagnosticInfo().getVin(), callParamItemList, fromDate, toDate);

            if (result3rd.isSuccess() == false) { // Something was wrong check error description.

                throw (new Exception(result3rd.getErrorDescription()));
            }

            // The reply buffer is returned as the signature without any length or content check
            // here.
            signature = result3rd.getBuffer();
        } catch (Exception ex) {
            LogUtil.e(TAG,"getAuthenticatedDiagnosticSignature", ex);

            throw ex;
        }

        return signature;
    }

    /**
     * Reports one gateway response to the bridge along with the full recorded frame list. It
     * returns nothing and signals failure only by throwing.
     */
    public void  trackResponse( byte[] responseBuffer) throws Exception {

        if (responseBuffer == null || responseBuffer.length < 1) {

            throw (new Exception("trackResponse: Response buffer is null or empty."));
        }

        if (fcaUserAuthenticatedInfo == null) {
            throw (new Exception("trackResponse: User not authenticated."));
        }

        // * Verifico se la autenticazione ADA e' stata gia' fatta altrimenti errore: ADA sessione non iniziata.

        if (fcaAuthenticatedDiagnosticInfo == null) {
            throw (new Exception("trackResponse: Authenticated Diagnostic session not started."));
        }

        // * Verifico se la autenticazione ADA e' stata gia' fatta altrimenti errore: ADA sessione non iniziata.

        if (fcaAuthenticatedDiagnosticInfo.frames == null) {
            throw (new Exception("trackResponse: Authenticated Diagnostic session not started."));
        }

        // * Check in case of response signed challenge for consistency.

        boolean isResponseForChallengeSigned = false;

        // Example: {0x67, 0x12, 0x01} matches the prefix and adds an extra frame pair, while a
        // one-byte buffer is never compared because of the length guard.
        if ((responseBuffer.length >= 2) && (Arrays.equals(Arrays.copyOfRange(responseBuffer, 0, SGW_RESPONSE_TO_CHALLENGE_SIGNED_PREFIX_BYTE_ARR.length), SGW_RESPONSE_TO_CHALLENGE_SIGNED_PREFIX_BYTE_ARR))) {

            isResponseForChallengeSigned = true;

        }

        try {
            SamlToken samlToken = getFcaUserAuthenticatedInfo().getCsToken().getSamlToken();

            ArrayList<TrackResponseFor3RdParty.Frames> callParamItemList = new ArrayList<TrackResponseFor3RdParty.Frames>();

            for (int i = 0; i < fcaAuthenticatedDiagnosticInfo.frames.length; i++) {
                TrackResponseFor3RdParty.Frames spRequest = new TrackResponseFor3RdParty.Frames();
                spRequest.setRequestFrames(fcaAuthenticatedDiagnosticInfo.frames[i].req);
                spRequest.setResponseFrames(fcaAuthenticatedDiagnosticInfo.frames[i].response);

                callParamItemList.add(spRequest);
            }

            // The signed-challenge pair is added after all recorded frames, and the flag is also
            // passed to the call as its own argument.
            if (isResponseForChallengeSigned) { // * Add request challenge + response.
                TrackResponseFor3RdParty.Frames spRequest = new TrackResponseFor3RdParty.Frames();
                spRequest.setRequestFrames(REQUEST_FRAME_FOR_CHALLENGE_SIGNED_BYTE_ARR);
                spRequest.setResponseFrames(responseBuffer);

                callParamItemList.add(spRequest);
            }

            XMLGregorianCalendar fromDate;
            XMLGregorianCalendar toDate;

            fromDate = getXMLGregorianCalendar();
            toDate = afterMinites(5);

            GetTrackResponseFor3RdParty.TrackResponseFor3RdPartyResponse result3rd = CyberSecurityBridge43RdPartySoap.trackResponseFor3RdParty(getFcaAuthenticatedDiagnosticInfo().getUserCertificate(), getFcaAuthenticatedDiagnosticInfo().getSessionID(), isResponseForChallengeSigned,
                    samlToken.getUserName(), samlToken.getTokenValue(), getFcaUserAuthenticatedInfo().getToolType(), getFcaUserAuthenticatedInfo().getCulture().getCulture(),
                    getFcaAuthenticatedDiagnosticInfo().getVin(), callParamItemList, fromDate, toDate);

            if (result3rd.isSuccess() == false) { // Something was wrong check error description.


                throw (new Exception(result3rd.getErrorDescription()));
            }

        } catch (Exception ex) {
            LogUtil.e("trackResponse err:"+ex.toString());
            throw ex;
        }
    }

    public Signing getSigning() {
        return signing;
    }

    /**
     * Field initializers run before the constructor body, so the jar check there always uses the
     * initial Signing. A replacement set here only affects later getSigning callers.
     */
    public void setSigning(Signing signing) {
        this.signing = signing;
    }

}
