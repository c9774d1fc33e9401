/*
 * Wraps one nested result object with an int error code, an error description, a success flag and
 * iat/exp timestamps. The outer object only stores and returns that reference.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import javax.xml.datatype.XMLGregorianCalendar;

public class GetTrackResponseFor3RdParty {
    public static class TrackResponseFor3RdPartyResponse {
        /**
         * Defaults to 0 when never set, so a stored 0 cannot be told apart from an unset code.
         */
        public int errorCode;
        public String errorDescription;
        public XMLGregorianCalendar exp;
        public XMLGregorianCalendar iat;
        /**
         * Defaults to false, so an unset result reads as unsuccessful.
         */
        public boolean success;

        public int getErrorCode() {
            return errorCode;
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

        public boolean isSuccess() {
            return success;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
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

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    /**
     * Null until set; callers must check before reading nested fields.
     */
    public TrackResponseFor3RdPartyResponse trackResponseFor3RdPartyResponse;

    public TrackResponseFor3RdPartyResponse getTrackResponseFor3RdPartyResponse() {
        return trackResponseFor3RdPartyResponse;
    }

    public void setTrackResponseFor3RdPartyResponse(TrackResponseFor3RdPartyResponse trackResponseFor3RdPartyResponse) {
        this.trackResponseFor3RdPartyResponse = trackResponseFor3RdPartyResponse;
    }
}
