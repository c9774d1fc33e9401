/*
 * Holds the inputs for a track request as mutable public fields: an auth result flag, SAML bytes,
 * user certificate, VIN, session, user, tool and culture strings, iat/exp timestamps, and a list
 * of request/response frame pairs. The accessors store and return references only, so byte arrays
 * and the frame list are shared with callers. The frames list is built lazily on first access and
 * has no setter.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class TrackResponseFor3RdParty {
    /**
     * Pairs one request byte array with its matching response byte array; both stay null until
     * set.
     */
    public static class Frames {
        public byte[] requestFrames;
        public byte[] responseFrames;

        public byte[] getRequestFrames() {
            return requestFrames;
        }

        public byte[] getResponseFrames() {
            return responseFrames;
        }

        public void setRequestFrames(byte[] requestFrames) {
            this.requestFrames = requestFrames;
        }

        public void setResponseFrames(byte[] responseFrames) {
            this.responseFrames = responseFrames;
        }
    }

    /**
     * Defaults to false when never set.
     */
    public boolean authResult;
    public String culture;
    public XMLGregorianCalendar exp;
    /**
     * Stays null until getFrames runs, so direct reads of the public field may see null.
     */
    public List<Frames> frames;
    public XMLGregorianCalendar iat;
    public byte[] saml;
    public String sessionId;
    public String toolType;
    public byte[] userCertificate;
    public String userId;
    public String vin;

    public String getCulture() {
        return culture;
    }

    public XMLGregorianCalendar getExp() {
        return exp;
    }

    public List<Frames> getFrames() {
        // Lazy creation means a new object yields an empty list, and callers append frames by
        // mutating the returned list.
        if (frames == null) {
            frames = new ArrayList<>();
        }
        return frames;
    }

    public XMLGregorianCalendar getIat() {
        return iat;
    }

    public byte[] getSAML() {
        return saml;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToolType() {
        return toolType;
    }

    public byte[] getUserCertificate() {
        return userCertificate;
    }

    public String getUserId() {
        return userId;
    }

    public String getVIN() {
        return vin;
    }

    public boolean isAuthResult() {
        return authResult;
    }

    public void setAuthResult(boolean authResult) {
        this.authResult = authResult;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public void setExp(XMLGregorianCalendar exp) {
        this.exp = exp;
    }

    public void setIat(XMLGregorianCalendar iat) {
        this.iat = iat;
    }

    /**
     * Stores the given array reference without copying it.
     */
    public void setSAML(byte[] saml) {
        this.saml = saml;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public void setUserCertificate(byte[] userCertificate) {
        this.userCertificate = userCertificate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVIN(String vin) {
        this.vin = vin;
    }
}
