package com.evtavo.diagnosebase.module.FCAModel.wrapper;

/**
 * Container for the SAML Token value
 */
public class SamlToken {
    private byte[] base64EncodedValueByteArr;
    private String userName;
    private String textValue;
    private byte[] tokenValue;


    /**
     * Takes the text between the first RequestedSecurityToken tag pair and between the first
     * NameID tag pair. If either tag of a pair is missing, it throws. The bytes are decoded with
     * the platform default charset.
     */
    private void extractValues(byte[] samlTokenBytes) throws Exception {
        String value = new String(samlTokenBytes);

        String leftTag = "<trust:RequestedSecurityToken>";
        String rightTag = "</trust:RequestedSecurityToken>";
        String tokenValue;

        int iStart = value.indexOf(leftTag);
        if (iStart < 0) {
            throw new Exception("Bad SAML token.");
        }

        iStart += leftTag.length();
        // The closing tag is searched from the start of the string, not from iStart. If the
        // closing tag appears before the opening one, substring throws
        // StringIndexOutOfBoundsException.
        int iEnd = value.indexOf(rightTag);
        if (iEnd < 0) {
            throw new Exception("Bad SAML token.");
        }
        // For "<trust:RequestedSecurityToken>AB</trust:RequestedSecurityToken>", iStart is 30 and
        // iEnd is 32, giving "AB".
        tokenValue = value.substring(iStart, iEnd);
        setTextValue(tokenValue);
        setTokenValue(tokenValue.getBytes());
        // The Base64 value is built from the extracted inner text only, not from the whole input.
        setBase64EncodedValue(JavaHkUtil.base64Encode(tokenValue.getBytes()));

        // The tag match is exact, so a prefixed or attributed tag such as "<saml:NameID>" or
        // "<NameID Format=...>" is not found and leads to the exception below.
        leftTag = "<NameID>";
        rightTag = "</NameID>";
        iStart = value.indexOf(leftTag);
        if (iStart < 0) {
            throw new Exception("Bad SAML token.");
        }

        iStart += leftTag.length();
        iEnd = value.indexOf(rightTag);
        if (iEnd < 0) {
            throw new Exception("Bad SAML token.");
        }
        tokenValue = value.substring(iStart, iEnd);
        setUserName(tokenValue);

    }

    /**
     * Returns the Base64 encoded string of the SAML token 
     */
    public byte[] getBase64EncodedValue() {
        return base64EncodedValueByteArr;
    }
    
    /**
     * Returns the user name, extracted from the SAML token 
     */
    public String getUserName() {
        return userName;
    }


    /**
     * Returns the SAML Token 
     */
    public byte[] getTokenValue() {
        return tokenValue;
    }


    /**
     * Returns the SAML Token as a String
     */
    public String getTextValue() {
        return textValue;
    }
    
    /**
     * @param b the base64EncodedValue to set
     */
    public void setBase64EncodedValue(byte[] b) {
        this.base64EncodedValueByteArr = b;
    }

    /**
     * @param s the userName to set
     */
    public void setUserName(String s) {
        this.userName = s;
    }
    
    /**
     * Sets the SAML token as string
     * @param s
     */
    public void setTextValue(String s) {
        this.textValue = s;
    }
    
    /**
     * Sets the actual SAML token value
     * @param b
     */
    public void setTokenValue(byte[] b) {
        this.tokenValue = b;
    }

    /**
     * Default constructor. 
     */
    public SamlToken() {
       
    }

    /**
     * Constructor.
     * @param samlToken - SAML Token value 
     */
    public SamlToken(byte[] samlToken) throws Exception {
        // Null or empty input is rejected before any parsing, with the SAML-required error code.
        if ((samlToken == null) || (samlToken.length == 0)) {
            throw new FcaSamlNotValidException(FcaErrorDefine.ERROR_KEY_SAML_NOT_VALID, FcaErrorDefine.ERROR_CODE_SAML_TOKEN_REQUIRED);
        }
        
        extractValues(samlToken);
    }
    
    
    /**
     * Constructor.
     * @param samlToken - SAML Token value
     */
    public SamlToken(String samlToken) throws Exception {
        if ((samlToken == null) || (samlToken.length() == 0)) {
            throw new FcaSamlNotValidException(FcaErrorDefine.ERROR_KEY_SAML_NOT_VALID, FcaErrorDefine.ERROR_CODE_SAML_TOKEN_REQUIRED);
        }

        // The string is turned into bytes with the default charset and then decoded again the same
        // way inside extractValues.
        extractValues(samlToken.getBytes());
    }

    
}
