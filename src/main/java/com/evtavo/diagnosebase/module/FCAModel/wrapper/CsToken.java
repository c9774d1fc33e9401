/*
 * Wraps a token response as its raw bytes together with a SamlToken parsed from the same input.
 * Both constructors refuse null with FcaResponseNullException before parsing, and any failure from
 * SamlToken propagates out of the constructor. Neither constructor fills in the audience URI, so
 * it stays null until the setter is called.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

public class CsToken {
    private String allowedAudienceUri;
    private byte[] rawBytes;
    private SamlToken samlToken = null;

    public String getAllowedAudienceUri() {
        return this.allowedAudienceUri;
    }

    public byte[] getRawBytes() {
        return this.rawBytes;
    }

    public SamlToken getSamlToken() {
        return this.samlToken;
    }

    public CsToken(byte[] rawBytes) throws Exception {
        if (rawBytes == null) {
            throw new FcaResponseNullException("The response provided cannot be NULL.");
        }
        // The array reference is kept as passed, so later changes by the caller show through
        // getRawBytes.
        setRawBytes(rawBytes);
        setSamlToken(new SamlToken(rawBytes));
    }

    public void setAllowedAudienceUri(String allowedAudienceUri) {
        this.allowedAudienceUri = allowedAudienceUri;
    }

    public void setRawBytes(byte[] rawBytes) {
        this.rawBytes = rawBytes;
    }

    public void setSamlToken(SamlToken samlToken) {
        this.samlToken = samlToken;
    }

    public CsToken(String rawString) throws Exception {
        if (rawString == null) {
            throw new FcaResponseNullException("The response provided cannot be NULL.");
        }
        // getBytes() encodes with the platform default charset, while the SamlToken is parsed from
        // the string itself, not from these bytes.
        setRawBytes(rawString.getBytes());
        setSamlToken(new SamlToken(rawString));
    }
}
