/*
 * Holds the inputs for a signature request as plain mutable fields: a byte buffer, SAML bytes,
 * user certificate, VIN, session, user, tool and culture strings, iat/exp timestamps, and a list
 * of request/response frame pairs. Fields are public, so callers may set them directly or through
 * the accessors. No accessor copies arrays or lists, so every byte array and the frame list is
 * shared with whoever passed it in or read it out.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class GetSignatureFor3RdParty {
    /**
     * Pairs one request byte array with its response byte array; both stay null until set.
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

    public byte[] buffer;
    public String culture;
    public XMLGregorianCalendar exp;
    /**
     * Stays null until getFrames is first called, so code reading the public field directly can
     * see null.
     */
    public List<Frames> frames;
    public XMLGregorianCalendar iat;
    public byte[] saml;
    public String sessionId;
    public String toolType;
    public byte[] userCertificate;
    public String userId;
    public String vin;

    public byte[] getBuffer() {
        return buffer;
    }

    public String getCulture() {
        return culture;
    }

    public XMLGregorianCalendar getExp() {
        return exp;
    }

    /**
     * There is no setter for frames; callers add entries by mutating the list returned here.
     */
    public List<Frames> getFrames() {
        // Creates the list lazily, so a fresh object returns an empty list rather than null, and
        // repeated calls return the same instance.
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

    /**
     * Keeps the caller's array reference, so later edits to that array show through this object.
     */
    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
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
