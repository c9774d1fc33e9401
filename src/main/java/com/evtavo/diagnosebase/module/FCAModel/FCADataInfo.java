/*
 * Mutable holder with no logic: each setter stores its value as given and each getter returns it
 * unchanged. The string fields stay null until they are set.
 */
package com.evtavo.diagnosebase.module.FCAModel;

/**
 * What the AutoAuth server answered: the AD-initiate OEM buffer, the AD-request challenge
 * response, their session id, and the sign-in tokens.
 */
public class FCADataInfo {

    private String oemBuffer;
    private String sessionID;
    private String sgwChallengeResponse;
    private String idToken;
    /**
     * Zero until set; the unit is whatever the code that fills this holder uses, since nothing
     * here converts it.
     */
    private long expiresIn;
    private String refreshToken;

    public String getOemBuffer() {
        return oemBuffer;
    }

    public void setOemBuffer(String oemBuffer) {
        this.oemBuffer = oemBuffer;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getSgwChallengeResponse() {
        return sgwChallengeResponse;
    }

    public void setSgwChallengeResponse(String sgwChallengeResponse) {
        this.sgwChallengeResponse = sgwChallengeResponse;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
