/*
 * Wraps four SOAP 1.1 operations of a cybersecurity service for third-party tools: certificate,
 * DID, signature and response tracking. Each static method has the service class build the request
 * envelope, encodes it as UTF-8 and posts it to one shared endpoint through a common SSL socket
 * factory. The headers are the same in every method except SOAPAction, and the service class then
 * parses the reply into a typed response. The methods share no state and need no call order among
 * themselves. Three of them turn a parsed reply that reports failure into an exception carrying
 * the raw reply XML, and every method returns an empty response object rather than null when
 * parsing yields nothing.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import com.evtavo.baselib.utils.MLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.xmlpull.v1.XmlPullParserException;

/**
 * FCA
 */
public class CyberSecurityBridge43RdPartySoap {
    private static String TAG = CyberSecurityBridge43RdPartySoap.class.getCanonicalName();

    /**
     * Requests a certificate for the given ECU and VIN. A parsed reply whose success flag is false
     * is thrown as an Exception whose message is the whole reply XML, so callers can read the
     * service's error text. The HTTP status code is never examined in this method.
     */
    public static GetCertificateFor3RdPartyResponse.CertificateFor3RdPartyResponse getCertificateFor3RdParty(String XAuthToken, byte[] cid, String eCUId, String securitySeedType, String vin, List<GetCertificateFor3RdParty.Frames> frames, XMLGregorianCalendar dateStart, XMLGregorianCalendar dateEnd) throws Exception {
        String url = Client.CSB43PARTY_URI;
        GetCertificateFor3RdPartyResponse.CertificateFor3RdPartyResponse response;
        try {
            String request = CyberSecurityBridge43RdPartySoapService.createGetCertificateFor3RdPartyRequestXml(XAuthToken, cid, eCUId, securitySeedType, vin, frames, dateStart, dateEnd);
            // The body is encoded in UTF-8 to match the charset declared in the Content-Type
            // header below.
            byte[] requestBytes = request.getBytes("UTF-8");
            HashMap<String, String> header = new HashMap<>();
            header.put("Content-Type", "text/xml; charset=utf-8");
            // In SOAP 1.1 the SOAPAction header names the operation being called, and it is the
            // only header value that differs between the four methods.
            header.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetCertificateFor3rdParty");
            header.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");

            com.evtavo.diagnosebase.module.FCAModel.wrapper.HttpResponse httpResponse = JavaHkUtil.httpSend(url, "POST", -1, -1, requestBytes, header, FcaEnvironment.getSslSocketFactory());
            String responseXml = JavaHkUtil.byteArrToStr(httpResponse.getResponseContent(), "UTF-8");
            response = CyberSecurityBridge43RdPartySoapService.toCertificateFor3RdPartyResponse(responseXml);

            // The null guard stops a reply that parses to nothing from throwing here; that case
            // falls through to the empty-object default after the try.
            if (response != null && !response.isSuccess()) {
                throw new Exception(responseXml);
            }
        } catch (Exception e) {
            // The trace is printed and the same exception is rethrown, so the failure still
            // reaches the caller.
            e.printStackTrace();
            throw e;
        }
        // Reached only when nothing was thrown, so callers never receive null from this method.
        if (null == response) {
            response = new GetCertificateFor3RdPartyResponse.CertificateFor3RdPartyResponse();
        }
        return response;
    }

    /**
     * Fetches a DID for the given ECU and VIN. Unlike the other three methods, it does not check
     * the reply's success flag, so a failed reply comes back as an ordinary response object. The
     * catch rethrows whatever the body raised. This compiles against the narrower throws clause
     * because Java rethrows only the precise checked types the try body can produce.
     */
    public static GetDidFor3RdPartyResponse.DidFor3RdPartyResponse getDidFor3RdParty(String XAuthToken, byte[] cid, String eCUId, String securitySeedType, String vin, XMLGregorianCalendar dateStart, XMLGregorianCalendar dateEnd) throws IOException, XmlPullParserException {
        String url = Client.CSB43PARTY_URI;
        try {
            String request = CyberSecurityBridge43RdPartySoapService.createGetDidFor3RdPartyRequestXml(XAuthToken, cid, eCUId, securitySeedType, vin, dateStart, dateEnd);
            byte[] requestBytes = request.getBytes("UTF-8");
            HashMap<String, String> header = new HashMap<>();
            header.put("Content-Type", "text/xml; charset=utf-8");
            header.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetDidFor3rdParty");
            header.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");

            com.evtavo.diagnosebase.module.FCAModel.wrapper.HttpResponse httpResponse = JavaHkUtil.httpSend(url, "POST", -1, -1, requestBytes, header, FcaEnvironment.getSslSocketFactory());
            String responseXml = JavaHkUtil.byteArrToStr(httpResponse.getResponseContent(), "UTF-8");

            GetDidFor3RdPartyResponse.DidFor3RdPartyResponse response = CyberSecurityBridge43RdPartySoapService.toDidFor3RdPartyResponse(responseXml);
            if (null == response) {
                response = new GetDidFor3RdPartyResponse.DidFor3RdPartyResponse();
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Requests a signature for the ECU's challenge. The optional data, DID and frames are handed
     * to the request builder together with the identifiers and the date range.
     */
    public static GetSignatureFor3RdPartyResponse.SignatureFor3RdPartyResponse getSignatureFor3RdParty(byte[] cid, String XAuthToken, byte[] challenge, String eCUId, byte[] optionalData, String securitySeedType, String vin, String did, List<GetSignatureFor3RdParty.Frames> frames, XMLGregorianCalendar dateStart, XMLGregorianCalendar dateEnd) throws Exception {
        String url = Client.CSB43PARTY_URI;
        try {
            String request = CyberSecurityBridge43RdPartySoapService.createGetSignatureFor3RdPartyRequestXml(cid, XAuthToken, challenge, eCUId, optionalData, securitySeedType, vin, did, frames, dateStart, dateEnd);
            byte[] requestBytes = request.getBytes("UTF-8");
            HashMap<String, String> header = new HashMap<>();
            header.put("Content-Type", "text/xml; charset=utf-8");
            header.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/GetSignatureFor3rdParty");
            header.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");

            com.evtavo.diagnosebase.module.FCAModel.wrapper.HttpResponse httpResponse = JavaHkUtil.httpSend(url, "POST", -1, -1, requestBytes, header, FcaEnvironment.getSslSocketFactory());

            String responseXml = JavaHkUtil.byteArrToStr(httpResponse.getResponseContent(), "UTF-8");

            GetSignatureFor3RdPartyResponse.SignatureFor3RdPartyResponse response = CyberSecurityBridge43RdPartySoapService.toSignatureFor3RdPartyResponse(responseXml);
            // The failure check comes before the status check, so a reply that reports failure
            // throws before any status is logged.
            if (response != null && !response.isSuccess()) {
                LogUtil.i("签名证书2" + " ------请求失败---false--" + responseXml);
                throw new Exception(responseXml);
            }

            // A non-200 status is only logged here. The method still returns the parsed response,
            // or the empty default if parsing gave null.
            if (httpResponse.getHttpCode() != 200) {
                LogUtil.e("err :getSignatureFor3RdParty: url=" + url + " httpResponse.getHttpCode()=" + httpResponse.getHttpCode() + " responseXml=" + responseXml);
            }

            if (null == response) {
                response = new GetSignatureFor3RdPartyResponse.SignatureFor3RdPartyResponse();
            }
            return response;
        } catch (Exception exception) {
            // Every exception, including the failure thrown above, is logged once under this
            // module's tag and then rethrown unchanged.
            MLog.i("EUROPE_FCA", "获取签名2 抛出异常:" + exception.toString());
            throw exception;
        }
    }

    /**
     * Sends the tracking call with the boolean response flag, the DID bytes and an error code for
     * the given ECU and VIN. Its reply handling follows the signature method: a failure flag
     * throws, a non-200 status is only logged, and null becomes an empty object.
     */
    public static GetTrackResponseFor3RdParty.TrackResponseFor3RdPartyResponse trackResponseFor3RdParty(byte[] cid, String XAuthToken, boolean response, String eCUId, byte[] did, String securitySeedType, String vin, String errorCode, List<TrackResponseFor3RdParty.Frames> frames, XMLGregorianCalendar dateStart, XMLGregorianCalendar dateEnd) throws Exception {
        String url = Client.CSB43PARTY_URI;
        try {
            String request = CyberSecurityBridge43RdPartySoapService.createTrackResponseFor3RdPartyRequestXml(cid, XAuthToken, response, eCUId, did, securitySeedType, vin, errorCode, frames, dateStart, dateEnd);
            byte[] requestBytes = request.getBytes("UTF-8");
            HashMap<String, String> header = new HashMap<>();
            header.put("Content-Type", "text/xml; charset=utf-8");
            header.put("SOAPAction", "https://wt2.aftersales.fiat.com/cybersecurity/tools/TrackResponseFor3rdParty");
            header.put("User-Agent", "JAX-WS RI 2.2.9-b130926.1035 svn-revision#5f6196f2b90e9460065a4c2f4e30e065b245e51e");

            com.evtavo.diagnosebase.module.FCAModel.wrapper.HttpResponse httpResponse = JavaHkUtil.httpSend(url, "POST", -1, -1, requestBytes, header, FcaEnvironment.getSslSocketFactory());

            String responseXml = JavaHkUtil.byteArrToStr(httpResponse.getResponseContent(), "UTF-8");

            // The result is named response2 because the boolean parameter already holds the name
            // response, and Java does not allow a local variable to redeclare a parameter name.
            GetTrackResponseFor3RdParty.TrackResponseFor3RdPartyResponse response2 = CyberSecurityBridge43RdPartySoapService.toTrackResponseFor3RdPartyResponse(responseXml);
            if (response2 != null && !response2.isSuccess()) {
                throw new Exception(responseXml);
            }
            // As in the signature method, a non-200 status that reaches this point is logged but
            // not thrown.
            if (httpResponse.getHttpCode() != 200) {
                LogUtil.e("not httpok:trackResponseFor3RdParty: url=" + url + " httpResponse.getHttpCode()=" + httpResponse.getHttpCode() + " responseXml=" + responseXml);
            }
            if (null == response2) {
                response2 = new GetTrackResponseFor3RdParty.TrackResponseFor3RdPartyResponse();
            }
            return response2;
        } catch (Exception exception) {
            MLog.i("EUROPE_FCA", "trackResponse 抛出异常:" + exception.toString());
            throw exception;
        }
    }
}
