/*
 * Carries six user and session values, each null until its setter is called. There is no
 * constructor logic and no checking. The culture accessors are named getCulture and setCulture
 * although they read and write the cultureInfo field.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

public class FcaUserAuthenticatedInfo {
	
	private String userId 			= null;
	private String market 			= null;
	private String dealerCode 		= null;
	private CultureInfo cultureInfo = null;
	private CsToken csToken 		= null;
	private String toolType 		= null;

	public CsToken getCsToken() {
		return csToken;
	}

	public CultureInfo getCulture() {
		return cultureInfo;
	}

	public String getDealerCode() {
		return dealerCode;
	}

	public String getMarket() {
		return market;
	}

	public String getToolType() {
		return toolType;
	}
		
	public String getUserId() {
		return userId;
	}

	public void setCsToken(CsToken csToken) {
		this.csToken = csToken;
	}

	public void setCulture(CultureInfo cultureInfo) {
		this.cultureInfo = cultureInfo;
	}

	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}

	public void setMarket(String market) {
		this.market = market;
	}	

	public void setToolType(String toolType) {
		this.toolType = toolType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
