package com.evtavo.diagnosebase.module.FCAModel.wrapper;

/**
 * Error keys and codes of the FCA cyber-security wrapper.
 */
public class FcaErrorDefine {

	public static final String ERROR_KEY_SAML_NOT_VALID = "SAML_NOT_VALID";
	public static final int ERROR_CODE_SAML_TOKEN_REQUIRED = 1001;
}
