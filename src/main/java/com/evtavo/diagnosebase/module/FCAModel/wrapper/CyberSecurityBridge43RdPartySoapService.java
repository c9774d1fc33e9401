/*
 * Builds the SOAP request bodies for the four third-party operations: GetCertificate, GetDid,
 * GetSignature and TrackResponse. It also turns their SOAP replies into the matching response
 * objects. The login request comes from a text template in the app's assets with placeholders,
 * while the other requests are assembled by hand with a StringBuilder. Binary fields such as SAML,
 * certificates, buffers and frames are Base64-encoded on the way out and decoded on the way back.
 * Each reply parser first screens out text that is not XML, then pulls the values by element path
 * through JavaHkUtil.extractValuesFromXml and fills the fields that match the reported success or
 * failure.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import javax.xml.datatype.XMLGregorianCalendar;

import org.xmlpull.v1.XmlPullParserException;

public class CyberSecurityBridge43RdPartySoapService {
    /**
     * Log tag for LogUtil calls; it is the fully qualified class name.
     */
    private static String TAG = CyberSecurityBridge43RdPartySoapService.class.getName();

    /**
     * The class has only static members, so this private constructor stops anyone from creating
     * instances.
     */
    private CyberSecurityBridge43RdPartySoapService() {

    }

    /**
     * Loads the login template from assets, then fills four placeholders in order: username,
     * password, issued-at time and expiry time. An I/O failure while opening or reading the asset
     * is passed to the caller as IOException.
     */
    public static String createFcaLoginRequestXml(Context context, String username, String password, XMLGregorianCalendar iat, XMLGregorianCalendar exp) throws java.io.IOException {
        // The asset is read as raw bytes, so the template file must exist under that exact name in
        // the app's assets.
        byte[] buffer = JavaHkUtil.readByByte(context.getAssets().open("STS_SOAP_Request.txt"));
        // The template is decoded as UTF-8, so the asset must be saved in that encoding or any
        // non-ASCII text will be garbled.
        String xmlRequest = new String(buffer, "UTF-8");
        // Credentials are inserted literally, so '$' and '\' are not treated as group references
        xmlRequest = xmlRequest.replaceFirst("(placeholder_1)", Matcher.quoteReplacement(username));
        xmlRequest = xmlRequest.replaceFirst("(placeholder_2)", Matcher.quoteReplacement(password));
        // toXMLFormat yields the XML Schema lexical form, made of digits and separators such as
        // '-', ':', 'T', '.', '+' and 'Z'. None of these is special in a replacement string, so
        // unlike the credentials these values need no quoting.
        String iatDateTimeFormatStr = iat.toXMLFormat();
        String expDateTimeFormatStr = exp.toXMLFormat();

        // Each replaceFirst call swaps only the first match of its placeholder, so the template is
        // expected to hold each placeholder once.
        xmlRequest = xmlRequest.replaceFirst("(placeholder_3)", iatDateTimeFormatStr);
        xmlRequest = xmlRequest.replaceFirst("(placeholder_4)", expDateTimeFormatStr);
        return xmlRequest;
    }

    /**
     * Builds the GetCertificateFor3rdParty envelope. The elements go in this order: userId, SAML,
     * toolType, culture, VIN, zero or more Frames, then iat and exp. String arguments are appended
     * as given, while the byte arrays go in as Base64 text.
     */
    public static String createGetCertificateFor3RdPartyRequestXml(
            String userId, byte[] saml, String toolType, String culture, String vin, List<GetCertificateFor3RdParty.Frames> frameList, XMLGregorianCalendar iat, XMLGregorianCalendar exp) {
        // The 5000-char starting capacity only sizes the buffer up front; a larger message still
        // grows the builder normally.
        StringBuilder builder = new StringBuilder(5 * 1000);
        // Unlike the other request builders, this envelope binds a second SOAP-ENV prefix to the
        // same envelope namespace and carries an empty SOAP header before the body.
        builder.append("<?xml version=\"1.0\" ?><S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Header /><S:Body><ns2:GetCertificateFor3rdParty xmlns:ns2=\"https://wt2.aftersales.fiat.com/cybersecurity/types/\" xmlns:ns3=\"http://localhost/CyberSecurity/3rdParty/\">");
        builder.append("<userId>");
        builder.append(userId);
        builder.append("</userId>");
        builder.append("<SAML>");
        // The SAML assertion bytes are sent as Base64 text.
        builder.append(JavaHkUtil.base64EncodeToString(saml));
        builder.append("</SAML>");
        builder.append("<toolType>");
        builder.append(toolType);
        builder.append("</toolType>");
        builder.append("<culture>");
        builder.append(culture);
        builder.append("</culture>");
        builder.append("<VIN>");
        builder.append(vin);
        builder.append("</VIN>");

        // A null or empty frame list adds no Frames element at all, and the message goes straight
        // from VIN to iat.
        if (frameList != null && frameList.size() >= 1) {
            for (GetCertificateFor3RdParty.Frames frame : frameList) {
                builder.append("<ns2:Frames><RequestFrames>");
                // Each frame becomes one ns2:Frames element holding its request bytes and response
                // bytes, both Base64-encoded. Frames are written in list order, so with two
                // entries the body holds two ns2:Frames blocks after VIN.
                builder.append(JavaHkUtil.base64EncodeToString(frame.getRequestFrames()));
                builder.append("</RequestFrames><ResponseFrames>");
                builder.append(JavaHkUtil.base64EncodeToString(frame.getResponseFrames()));
                builder.append("</ResponseFrames></ns2:Frames>");
            }
        }
        // Both timestamps are written with toXMLFormat, the same form the login template receives.
        builder.append("<iat>");
        builder.append(iat.toXMLFormat());
        builder.append("</iat>");
        builder.append("<exp>");
        builder.append(exp.toXMLFormat());
        builder.append("</exp></ns2:GetCertificateFor3rdParty></S:Body></S:Envelope>");

        return builder.toString();
    }

    /**
     * Builds the GetDidFor3rdParty envelope. Its fields match the certificate request but it has
     * no frame list, so the body runs userId, SAML, toolType, culture, VIN, iat, exp.
     */
    public static String createGetDidFor3RdPartyRequestXml(
            String userId, byte[] saml, String toolType, String culture, String vin, XMLGregorianCalendar iat, XMLGregorianCalendar exp) {
        StringBuilder builder = new StringBuilder(5 * 1000);
        // This envelope declares only the S prefix and has no header element.
        builder.append("<?xml version=\"1.0\" ?><S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body><ns2:GetDidFor3rdParty xmlns:ns2=\"https://wt2.aftersales.fiat.com/cybersecurity/types/\" xmlns:ns3=\"http://localhost/CyberSecurity/3rdParty/\">");
        builder.append("<userId>");
        builder.append(userId);
        builder.append("</userId>");
        builder.append("<SAML>");
        builder.append(JavaHkUtil.base64EncodeToString(saml));
        builder.append("</SAML>");
        builder.append("<toolType>");
        builder.append(toolType);
        builder.append("</toolType>");
        builder.append("<culture>");
        builder.append(culture);
        builder.append("</culture>");
        builder.append("<VIN>");
        builder.append(vin);
        // The VIN closing tag and the iat opening tag are appended in one string, because no
        // optional element can fall between them here.
        builder.append("</VIN><iat>");
        builder.append(iat.toXMLFormat());
        builder.append("</iat>");
        builder.append("<exp>");
        builder.append(exp.toXMLFormat());
        builder.append("</exp></ns2:GetDidFor3rdParty></S:Body></S:Envelope>");

        return builder.toString();
    }

    /**
     * Builds the GetSignatureFor3rdParty envelope. It first adds the session fields
     * userCertificate, sessionId and buffer, then the same identity block and optional frames that
     * the certificate request carries.
     */
    public static String createGetSignatureFor3RdPartyRequestXml(
            byte[] userCertificate, String sessionId, byte[] buffer, String userId, byte[] saml, String toolType, String culture, String vin, List<GetSignatureFor3RdParty.Frames> frameList, XMLGregorianCalendar iat, XMLGregorianCalendar exp) {
        StringBuilder builder = new StringBuilder(5 * 1000);
        builder.append("<?xml version=\"1.0\" ?><S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body><ns2:GetSignatureFor3rdParty xmlns:ns2=\"https://wt2.aftersales.fiat.com/cybersecurity/types/\" xmlns:ns3=\"http://localhost/CyberSecurity/3rdParty/\">");
        builder.append("<userCertificate>");
        // The user certificate and the buffer are byte arrays, so both are Base64-encoded, while
        // sessionId is appended as plain text.
        builder.append(JavaHkUtil.base64EncodeToString(userCertificate));
        builder.append("</userCertificate>");
        builder.append("<sessionId>");
        builder.append(sessionId);
        builder.append("</sessionId>");
        builder.append("<buffer>");
        builder.append(JavaHkUtil.base64EncodeToString(buffer));
        builder.append("</buffer>");

        builder.append("<userId>");
        builder.append(userId);
        builder.append("</userId>");
        builder.append("<SAML>");
        builder.append(JavaHkUtil.base64EncodeToString(saml));
        builder.append("</SAML>");
        builder.append("<toolType>");
        builder.append(toolType);
        builder.append("</toolType>");
        builder.append("<culture>");
        builder.append(culture);
        builder.append("</culture>");
        builder.append("<VIN>");
        builder.append(vin);
        builder.append("</VIN>");

        // The frame rule matches the certificate request: a null or empty list adds nothing, and
        // each entry adds one ns2:Frames block.
        if (frameList != null && frameList.size() >= 1) {
            for (GetSignatureFor3RdParty.Frames frame : frameList) {
                builder.append("<ns2:Frames><RequestFrames>");
                builder.append(JavaHkUtil.base64EncodeToString(frame.getRequestFrames()));
                builder.append("</RequestFrames><ResponseFrames>");
                builder.append(JavaHkUtil.base64EncodeToString(frame.getResponseFrames()));
                builder.append("</ResponseFrames></ns2:Frames>");
            }
        }

        builder.append("<iat>");
        builder.append(iat.toXMLFormat());
        builder.append("</iat>");
        builder.append("<exp>");
        builder.append(exp.toXMLFormat());
        builder.append("</exp></ns2:GetSignatureFor3rdParty></S:Body></S:Envelope>");

        return builder.toString();
    }

    /**
     * Builds the TrackResponseFor3rdParty envelope. It carries the same leading session fields as
     * the signature request, except that buffer is replaced by a boolean authResult.
     */
    public static String createTrackResponseFor3RdPartyRequestXml(
            byte[] userCertificate, String sessionId, boolean authResult, String userId, byte[] saml, String toolType, String culture, String vin, List<TrackResponseFor3RdParty.Frames> frameList, XMLGregorianCalendar iat, XMLGregorianCalendar exp) {
        StringBuilder builder = new StringBuilder(5 * 1000);
        builder.append("<?xml version=\"1.0\" ?><S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body><ns2:TrackResponseFor3rdParty xmlns:ns2=\"https://wt2.aftersales.fiat.com/cybersecurity/types/\" xmlns:ns3=\"http://localhost/CyberSecurity/3rdParty/\">");
        builder.append("<userCertificate>");
        builder.append(JavaHkUtil.base64EncodeToString(userCertificate));
        builder.append("</userCertificate>");
        builder.append("<sessionId>");
        builder.append(sessionId);
        builder.append("</sessionId>");
        builder.append("<authResult>");
        // StringBuilder.append(boolean) writes the literal text true or false, which is how
        // authResult shows up in the XML.
        builder.append(authResult);
        builder.append("</authResult>");

        builder.append("<userId>");
        builder.append(userId);
        builder.append("</userId>");
        builder.append("<SAML>");
        builder.append(JavaHkUtil.base64EncodeToString(saml));
        builder.append("</SAML>");
        builder.append("<toolType>");
        builder.append(toolType);
        builder.append("</toolType>");
        builder.append("<culture>");
        builder.append(culture);
        builder.append("</culture>");
        builder.append("<VIN>");
        builder.append(vin);
        builder.append("</VIN>");

        // Same frame rule as the other builders: nothing is added for a null or empty list, and
        // there is one ns2:Frames block per entry.
        if (frameList != null && frameList.size() >= 1) {
            for (TrackResponseFor3RdParty.Frames frame : frameList) {
                builder.append("<ns2:Frames><RequestFrames>");
                builder.append(JavaHkUtil.base64EncodeToString(frame.getRequestFrames()));
                builder.append("</RequestFrames><ResponseFrames>");
                builder.append(JavaHkUtil.base64EncodeToString(frame.getResponseFrames()));
                builder.append("</ResponseFrames></ns2:Frames>");
            }
        }

        builder.append("<iat>");
        builder.append(iat.toXMLFormat());
        builder.append("</iat>");
        builder.append("<exp>");
        builder.append(exp.toXMLFormat());
        builder.append("</exp></ns2:TrackResponseFor3rdParty></S:Body></S:Envelope>");

        return builder.toString();
    }

    /**
     * Byte-array entry point for certificate replies. It decodes the bytes as UTF-8 and passes the
     * text to the String overload, which does the real parsing.
     */
    public static GetCertificateFor3RdPartyResponse.CertificateFor3RdPartyResponse toCertificateFor3RdPartyResponse(byte[] xmlBytesDencode) throws UnsupportedEncodingException, XmlPullParserException {
        String xmlString = null;
        // When JavaHkUtil.isEmpty reports the bytes as empty, xmlString stays null. The String
        // overload's own blank check then decides how that case is handled.
        if (!JavaHkUtil.isEmpty(xmlBytesDencode)) {
            xmlString = new String(xmlBytesDencode, "UTF-8");
        }
        return toCertificateFor3RdPartyResponse(xmlString);
    }

    /**
     * Byte-array entry point for DID replies. It follows the same UTF-8 decode and null handoff as
     * the certificate variant.
     */
    public static GetDidFor3RdPartyResponse.DidFor3RdPartyResponse toDidFor3RdPartyResponse(byte[] xmlBytesDencode) throws UnsupportedEncodingException, XmlPullParserException {
        String xmlString = null;
        if (!JavaHkUtil.isEmpty(xmlBytesDencode)) {
            xmlString = new String(xmlBytesDencode, "UTF-8");
        }
        return toDidFor3RdPartyResponse(xmlString);
    }

    /**
     * Byte-array entry point for signature replies. It decodes the same way and hands the text to
     * the String overload.
     */
    public static GetSignatureFor3RdPartyResponse.SignatureFor3RdPartyResponse toSignatureFor3RdPartyResponse(byte[] xmlBytesDencode) throws UnsupportedEncodingException, XmlPullParserException {
        String xmlString = null;
        if (!JavaHkUtil.isEmpty(xmlBytesDencode)) {
            xmlString = new String(xmlBytesDencode, "UTF-8");
        }
        return toSignatureFor3RdPartyResponse(xmlString);
    }

    /**
     * Byte-array entry point for track replies. It decodes the same way and hands the text to the
     * String overload.
     */
    public static GetTrackResponseFor3RdParty.TrackResponseFor3RdPartyResponse toTrackResponseFor3RdPartyResponse(byte[] xmlBytesDencode) throws UnsupportedEncodingException, XmlPullParserException {
        String xmlString = null;
        if (!JavaHkUtil.isEmpty(xmlBytesDencode)) {
            xmlString = new String(xmlBytesDencode, "UTF-8");
        }
        return toTrackResponseFor3RdPartyResponse(xmlString);
    }

    /**
     * Parses a certificate reply. It always returns a response object, and every failure to find
     * XML is reported through errorDescription rather than an exception. Only errors from the XML
     * pull parser are thrown.
     */
    public static GetCertificateFor3RdPartyResponse.CertificateFor3RdPartyResponse toCertificateFor3RdPartyResponse(String xmlString) throws XmlPullParserException {
        GetCertificateFor3RdPartyResponse.CertificateFor3RdPartyResponse response = new GetCertificateFor3RdPartyResponse.CertificateFor3RdPartyResponse();
        // Text counts as XML only if, after trimming, it starts with '<'. For example, a
        // plain-text reply such as "Service Unavailable" fails this test.
        boolean flag = JavaHkUtil.isBlank(xmlString) || !xmlString.trim().startsWith("<");
        if (flag) {
            // The raw reply text, which may be null or whitespace, is stored as the error
            // description so the caller can show what came back.
            response.setErrorDescription(xmlString);
            LogUtil.e("toCertificateFor3RdPartyResponse: XML Format Error. responseXml=" + xmlString);
        } else {
            // Each key is the name used to read the result map, and each value is the element path
            // to find. The paths are written without namespace prefixes.
            Map<String, String> xPathAndTagNameMap = new HashMap<>();
            xPathAndTagNameMap.put("success", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/success");
            xPathAndTagNameMap.put("iat", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/iat");
            xPathAndTagNameMap.put("exp", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/exp");
            xPathAndTagNameMap.put("userCertificate", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/userCertificate");
            xPathAndTagNameMap.put("sessionId", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/sessionId");
            xPathAndTagNameMap.put("errorDescription", "/Envelope/Body/GetCertificateFor3rdPartyResponse/CertificateFor3rdPartyResponse/errorDescription");
            // The extracted values come back as Objects keyed by the same names, and each
            // single-valued field is read with a String cast.
            Map<String, Object> tagNameAndValueMap = JavaHkUtil.extractValuesFromXml(xmlString, null, xPathAndTagNameMap);

            // Every later branch depends on this flag, so it must be set before the payload fields
            // are read.
            response.setSuccess(JavaHkUtil.toBoolean((String) tagNameAndValueMap.get("success")));

            // One timestamp is shared by both date conversions, so iat and exp are parsed against
            // the same reference instant.
            Date now = new Date();
            String iatDateTimeStr = JavaHkUtil.trim((String) tagNameAndValueMap.get("iat"));
            String expDateTimeStr = JavaHkUtil.trim((String) tagNameAndValueMap.get("exp"));

            // A blank or missing date gives a null calendar instead of a parse attempt. Otherwise
            // the text is converted using the UTC zone constant.
            XMLGregorianCalendar iatDateTime = JavaHkUtil.isBlank(iatDateTimeStr) ? null : JavaHkUtil.toXMLGregorianCalendar(iatDateTimeStr, JavaHkUtil.UTC_TIME_ZONE, now);
            XMLGregorianCalendar expDateTime = JavaHkUtil.isBlank(expDateTimeStr) ? null : JavaHkUtil.toXMLGregorianCalendar(expDateTimeStr, JavaHkUtil.UTC_TIME_ZONE, now);

            // A null calendar is rendered as an empty string so that the comparison below always
            // has a non-null argument.
            String iatDateTimeXmlFormat = (iatDateTime == null) ? "" : iatDateTime.toXMLFormat();
            String expDateTimeXmlFormat = (expDateTime == null) ? "" : expDateTime.toXMLFormat();

            // The comparison result is not used; a format mismatch is not reported here
            iatDateTimeStr.equalsIgnoreCase(iatDateTimeXmlFormat);
            expDateTimeStr.equalsIgnoreCase(expDateTimeXmlFormat);

            // The parsed dates are stored whether the call succeeded or failed, so iat and exp may
            // be filled even on an error reply.
            response.setIat(iatDateTime);
            response.setExp(expDateTime);

            // On success the Base64 certificate is decoded to bytes and the session id is kept for
            // later calls. On failure only the error description is copied.
            if (response.isSuccess()) {
                response.setUserCertificate(JavaHkUtil.base64Dencode((String) tagNameAndValueMap.get("userCertificate")));
                response.setSessionId((String) tagNameAndValueMap.get("sessionId"));
            } else {
                response.setErrorDescription((String) tagNameAndValueMap.get("errorDescription"));
            }
        }
        return response;
    }

    /**
     * Parses a DID reply. It screens and reads dates the same way as the certificate parser, but
     * it also collects every Frames value as decoded bytes.
     */
    public static GetDidFor3RdPartyResponse.DidFor3RdPartyResponse toDidFor3RdPartyResponse(String xmlString) throws XmlPullParserException {
        GetDidFor3RdPartyResponse.DidFor3RdPartyResponse response = new GetDidFor3RdPartyResponse.DidFor3RdPartyResponse();
        boolean flag = JavaHkUtil.isBlank(xmlString) || !xmlString.trim().startsWith("<");
        if (flag) {
            response.setErrorDescription(xmlString);
            LogUtil.e(TAG, "toDidFor3RdPartyResponse: XML Format Error. responseXml=" + xmlString);
        } else {
            Map<String, String> xPathAndTagNameMap = new HashMap<>();
            xPathAndTagNameMap.put("success", "/Envelope/Body/GetDidFor3rdPartyResponse/DidFor3rdPartyResponse/success");
            xPathAndTagNameMap.put("iat", "/Envelope/Body/GetDidFor3rdPartyResponse/DidFor3rdPartyResponse/iat");
            xPathAndTagNameMap.put("exp", "/Envelope/Body/GetDidFor3rdPartyResponse/DidFor3rdPartyResponse/exp");
            xPathAndTagNameMap.put("Frames", "/Envelope/Body/GetDidFor3rdPartyResponse/DidFor3rdPartyResponse/Frames");
            xPathAndTagNameMap.put("errorDescription", "/Envelope/Body/GetDidFor3rdPartyResponse/DidFor3rdPartyResponse/errorDescription");

            // Frames can occur more than once. The value under that key is handled below as either
            // a String or a List.
            Map<String, Object> tagNameAndValueMap = JavaHkUtil.extractValuesFromXml(xmlString, null, xPathAndTagNameMap);

            // The whole extracted map is written to the debug log, so Base64 frames appear there
            // too.
            LogUtil.d(TAG, "toDidFor3RdPartyResponse: tagNameAndValueMap=" + tagNameAndValueMap);

            response.setSuccess(JavaHkUtil.toBoolean((String) tagNameAndValueMap.get("success")));

            Date now = new Date();
            String iatDateTimeStr = JavaHkUtil.trim((String) tagNameAndValueMap.get("iat"));
            String expDateTimeStr = JavaHkUtil.trim((String) tagNameAndValueMap.get("exp"));

            XMLGregorianCalendar iatDateTime = JavaHkUtil.isBlank(iatDateTimeStr) ? null : JavaHkUtil.toXMLGregorianCalendar(iatDateTimeStr, JavaHkUtil.UTC_TIME_ZONE, now);
            XMLGregorianCalendar expDateTime = JavaHkUtil.isBlank(expDateTimeStr) ? null : JavaHkUtil.toXMLGregorianCalendar(expDateTimeStr, JavaHkUtil.UTC_TIME_ZONE, now);

            String iatDateTimeXmlFormat = (iatDateTime == null) ? "" : iatDateTime.toXMLFormat();
            String expDateTimeXmlFormat = (expDateTime == null) ? "" : expDateTime.toXMLFormat();

            // Logs an error when the calendar's own XML form differs from the received text,
            // ignoring case. The parsed value is still stored, so a mismatch never rejects the
            // reply.
            if (!iatDateTimeStr.equalsIgnoreCase(iatDateTimeXmlFormat)) {
                LogUtil.e(TAG, "toDidFor3RdPartyResponse: !iatDateTimeStr.equalsIgnoreCase(iatDateTimeXmlFormat) iatDateTimeStr=" + iatDateTimeStr + " iatDateTimeXmlFormat=" + iatDateTimeXmlFormat);
            }
            if (!expDateTimeStr.equalsIgnoreCase(expDateTimeXmlFormat)) {
                LogUtil.e(TAG, "toDidFor3RdPartyResponse: !expDateTimeStr.equalsIgnoreCase(expDateTimeXmlFormat) expDateTimeStr=" + expDateTimeStr + " expDateTimeXmlFormat=" + expDateTimeXmlFormat);
            }

            response.setIat(iatDateTime);
            response.setExp(expDateTime);

            // "Frames" holds either a single Base64 value or a list of them
            List<byte[]> frames = response.getFrames();
            // Decoded frames are appended to the list returned by getFrames(), so the response
            // object's own list is filled in place.
            Object responseValue = tagNameAndValueMap.get("Frames");
            // When no Frames element was found the list is left untouched, and a value of any type
            // other than String or List is ignored.
            if (responseValue != null) {
                if (responseValue instanceof String) {
                    // A single frame arrives as a String and becomes one decoded entry.
                    frames.add(JavaHkUtil.base64Dencode((String) responseValue));
                } else if (responseValue instanceof List<?>) {
                    List<String> valueList = (List<String>) responseValue;
                    for (String s : valueList) {
                        frames.add(JavaHkUtil.base64Dencode(s));
                    }
                }
            }

            // Frames are kept even on a failed reply. The error description is copied only when
            // success is false.
            if (!response.isSuccess()) {
                response.setErrorDescription((String) tagNameAndValueMap.get("errorDescription"));
            }
        }
        return response;
    }

    /**
     * Parses a signature reply. Its flow matches the certificate parser, but the success payload
     * is a signed buffer plus a session id.
     */
    public static GetSignatureFor3RdPartyResponse.SignatureFor3RdPartyResponse toSignatureFor3RdPartyResponse(String xmlString) throws XmlPullParserException {
        GetSignatureFor3RdPartyResponse.SignatureFor3RdPartyResponse response = new GetSignatureFor3RdPartyResponse.SignatureFor3RdPartyResponse();
        boolean flag = JavaHkUtil.isBlank(xmlString) || !xmlString.trim().startsWith("<");
        if (flag) {
            // Text that is not XML is stored as the error description, and this parser writes no
            // log entry for it.
            response.setErrorDescription(xmlString);
        } else {
            Map<String, String> xPathAndTagNameMap = new HashMap<>();
            xPathAndTagNameMap.put("success", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/success");
            xPathAndTagNameMap.put("iat", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/iat");
            xPathAndTagNameMap.put("exp", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/exp");
            xPathAndTagNameMap.put("buffer", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/buffer");
            xPathAndTagNameMap.put("sessionId", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/sessionId");
            xPathAndTagNameMap.put("errorDescription", "/Envelope/Body/GetSignatureFor3rdPartyResponse/SignatureFor3rdPartyResponse/errorDescription");
            Map<String, Object> tagNameAndValueMap = JavaHkUtil.extractValuesFromXml(xmlString, null, xPathAndTagNameMap);

            response.setSuccess(JavaHkUtil.toBoolean((String) tagNameAndValueMap.get("success")));

            Date now = new Date();
            String iatDateTimeStr = JavaHkUtil.trim((String) tagNameAndValueMap.get("iat"));
            String expDateTimeStr = JavaHkUtil.trim((String) tagNameAndValueMap.get("exp"));

            XMLGregorianCalendar iatDateTime = JavaHkUtil.isBlank(iatDateTimeStr) ? null : JavaHkUtil.toXMLGregorianCalendar(iatDateTimeStr, JavaHkUtil.UTC_TIME_ZONE, now);
            XMLGregorianCalendar expDateTime = JavaHkUtil.isBlank(expDateTimeStr) ? null : JavaHkUtil.toXMLGregorianCalendar(expDateTimeStr, JavaHkUtil.UTC_TIME_ZONE, now);

            String iatDateTimeXmlFormat = (iatDateTime == null) ? "" : iatDateTime.toXMLFormat();
            String expDateTimeXmlFormat = (expDateTime == null) ? "" : expDateTime.toXMLFormat();

            // The comparison result is not used; a format mismatch is not reported here
            iatDateTimeStr.equalsIgnoreCase(iatDateTimeXmlFormat);
            expDateTimeStr.equalsIgnoreCase(expDateTimeXmlFormat);

            response.setIat(iatDateTime);
            response.setExp(expDateTime);

            // On success the Base64 buffer is decoded to bytes and sessionId is copied. Otherwise
            // only errorDescription is set.
            if (response.isSuccess()) {
                response.setBuffer(JavaHkUtil.base64Dencode((String) tagNameAndValueMap.get("buffer")));
                response.setSessionId((String) tagNameAndValueMap.get("sessionId"));
            } else {
                response.setErrorDescription((String) tagNameAndValueMap.get("errorDescription"));
            }
        }
        return response;
    }

    /**
     * Parses a track reply. Its paths sit under GetTrackResponseFor3rdParty rather than a name
     * ending in Response, and its result carries no payload beyond success, dates and the error
     * text.
     */
    public static GetTrackResponseFor3RdParty.TrackResponseFor3RdPartyResponse toTrackResponseFor3RdPartyResponse(String xmlString) throws XmlPullParserException {
        GetTrackResponseFor3RdParty.TrackResponseFor3RdPartyResponse response = new GetTrackResponseFor3RdParty.TrackResponseFor3RdPartyResponse();
        boolean flag = JavaHkUtil.isBlank(xmlString) || !xmlString.trim().startsWith("<");
        if (flag) {
            response.setErrorDescription(xmlString);
            LogUtil.e(TAG, "toTrackResponseFor3RdPartyResponse: XML Format Error. responseXml=" + xmlString);
        } else {
            Map<String, String> xPathAndTagNameMap = new HashMap<>();
            xPathAndTagNameMap.put("success", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/success");
            xPathAndTagNameMap.put("iat", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/iat");
            xPathAndTagNameMap.put("exp", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/exp");
            xPathAndTagNameMap.put("errorDescription", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/errorDescription");
            xPathAndTagNameMap.put("errorCode", "/Envelope/Body/GetTrackResponseFor3rdParty/TrackResponseFor3rdPartyResponse/errorCode");
            Map<String, Object> tagNameAndValueMap = JavaHkUtil.extractValuesFromXml(xmlString, null, xPathAndTagNameMap);

            // Logs the extracted map at debug level so the raw field values can be checked.
            LogUtil.d(TAG, "toTrackResponseFor3RdPartyResponse: tagNameAndValueMap=" + tagNameAndValueMap);

            response.setSuccess(JavaHkUtil.toBoolean((String) tagNameAndValueMap.get("success")));

            Date now = new Date();
            String iatDateTimeStr = JavaHkUtil.trim((String) tagNameAndValueMap.get("iat"));
            String expDateTimeStr = JavaHkUtil.trim((String) tagNameAndValueMap.get("exp"));

            XMLGregorianCalendar iatDateTime = JavaHkUtil.isBlank(iatDateTimeStr) ? null : JavaHkUtil.toXMLGregorianCalendar(iatDateTimeStr, JavaHkUtil.UTC_TIME_ZONE, now);
            XMLGregorianCalendar expDateTime = JavaHkUtil.isBlank(expDateTimeStr) ? null : JavaHkUtil.toXMLGregorianCalendar(expDateTimeStr, JavaHkUtil.UTC_TIME_ZONE, now);

            String iatDateTimeXmlFormat = (iatDateTime == null) ? "" : iatDateTime.toXMLFormat();
            String expDateTimeXmlFormat = (expDateTime == null) ? "" : expDateTime.toXMLFormat();

            // The comparison result is not used; a format mismatch is not reported here
            iatDateTimeStr.equalsIgnoreCase(iatDateTimeXmlFormat);
            expDateTimeStr.equalsIgnoreCase(expDateTimeXmlFormat);

            response.setIat(iatDateTime);
            response.setExp(expDateTime);

            // A successful track reply needs nothing more. A failed one copies only the error
            // description.
            if (!response.isSuccess()) {
                response.setErrorDescription((String) tagNameAndValueMap.get("errorDescription"));
            }
        }
        // The same object comes back on both the XML and non-XML paths, so callers check isSuccess
        // and errorDescription rather than testing for null.
        return response;
    }
}
