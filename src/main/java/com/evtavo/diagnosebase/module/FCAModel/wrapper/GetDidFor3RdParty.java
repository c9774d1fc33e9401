/*
 * Request data for obtaining vehicle data identifiers. It carries the same fields as
 * GetCertificateFor3RdParty except the frame list. It adds no logic beyond plain accessors, and
 * every field stays null until set.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import javax.xml.datatype.XMLGregorianCalendar;

public class GetDidFor3RdParty {
	public String culture;
	public XMLGregorianCalendar exp;
	public XMLGregorianCalendar iat;
	public byte[] saml;
	public String toolType;
	public String userId;
	public String vin;

	public GetDidFor3RdParty() {
		super();
	}

	public String getCulture() {
		return this.culture;
	}

	public XMLGregorianCalendar getExp() {
		return this.exp;
	}

	public XMLGregorianCalendar getIat() {
		return this.iat;
	}

	public byte[] getSAML() {
		return this.saml;
	}

	public String getToolType() {
		return this.toolType;
	}

	public String getUserId() {
		return this.userId;
	}

	public String getVin() {
		return this.vin;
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

	public void setToolType(String toolType) {
		this.toolType = toolType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Stores into the vin field; the parameter name differs only in case.
	 */
	public void setVin(String vIN) {
		this.vin = vIN;
	}
}
