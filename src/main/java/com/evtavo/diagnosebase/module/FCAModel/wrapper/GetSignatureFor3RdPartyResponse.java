/*
 * Wraps one nested result object that carries a byte buffer, a success flag, an error description,
 * a session id and iat/exp timestamps. The outer object holds only that reference and does nothing
 * else, so callers reach every value through getSignatureFor3RdPartyResponse().
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import javax.xml.datatype.XMLGregorianCalendar;

public class GetSignatureFor3RdPartyResponse {
    public static class SignatureFor3RdPartyResponse {
        public byte[] buffer;
        public String errorDescription;
        public XMLGregorianCalendar exp;
        public XMLGregorianCalendar iat;
        public String sessionId;
        /**
         * Defaults to false, so a result whose flag was never set reads as a failure.
         */
        public boolean success;

        /**
         * Returns the stored array itself, so changes made by the caller alter this object's
         * buffer.
         */
        public byte[] getBuffer() {
            return buffer;
        }

        public String getErrorDescription() {
            return errorDescription;
        }

        public XMLGregorianCalendar getExp() {
            return exp;
        }

        public XMLGregorianCalendar getIat() {
            return iat;
        }

        public String getSessionId() {
            return sessionId;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setBuffer(byte[] buffer) {
            this.buffer = buffer;
        }

        public void setErrorDescription(String errorDescription) {
            this.errorDescription = errorDescription;
        }

        public void setExp(XMLGregorianCalendar exp) {
            this.exp = exp;
        }

        public void setIat(XMLGregorianCalendar iat) {
            this.iat = iat;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    /**
     * Null until set, so callers must check it before reading any nested value.
     */
    public SignatureFor3RdPartyResponse signatureFor3RdPartyResponse;

    public SignatureFor3RdPartyResponse getSignatureFor3RdPartyResponse() {
        return signatureFor3RdPartyResponse;
    }

    public void setSignatureFor3RdPartyResponse(SignatureFor3RdPartyResponse signatureFor3RdPartyResponse) {
        this.signatureFor3RdPartyResponse = signatureFor3RdPartyResponse;
    }
}
