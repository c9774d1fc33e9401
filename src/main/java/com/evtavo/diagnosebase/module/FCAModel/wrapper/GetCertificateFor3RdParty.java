/*
 * Request data for obtaining a certificate: user, tool type, culture, vehicle identifier, two XML
 * timestamps, a byte-array SAML value and captured frames.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class GetCertificateFor3RdParty {
	public String culture;
	public XMLGregorianCalendar exp;
	public List<Frames> frames;
	public XMLGregorianCalendar iat;
	public byte[] saml;
	public String toolType;
	public String userId;
	public String vin;

	public GetCertificateFor3RdParty() {
		super();
	}

	public String getCulture() {
		return this.culture;
	}

	public XMLGregorianCalendar getExp() {
		return this.exp;
	}

	/**
	 * Creates the list on first call and returns that same list afterwards, so callers add frames
	 * through it. There is no setter, and the getter never returns null.
	 */
	public List<Frames> getFrames() {
		if (this.frames == null) {
			this.frames = new ArrayList<Frames>();
		}
		return this.frames;
	}

	public XMLGregorianCalendar getIat() {
		return this.iat;
	}

	/**
	 * Returns the stored array as is, without a copy.
	 */
	public byte[] getSAML() {
		return this.saml;
	}

	public String getToolType() {
		return this.toolType;
	}

	public String getUserId() {
		return this.userId;
	}

	public String getVIN() {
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

	public void setVIN(String vIN) {
		this.vin = vIN;
	}

	/**
	 * Pairs one request byte array with its response byte array. Both stay null until set.
	 */
	public static class Frames {
		public byte[] requestFrames;
		public byte[] responseFrames;

		public Frames() {
			super();
		}

		public byte[] getRequestFrames() {
			return this.requestFrames;
		}

		public byte[] getResponseFrames() {
			return this.responseFrames;
		}

		public void setRequestFrames(byte[] requestFrames) {
			this.requestFrames = requestFrames;
		}

		public void setResponseFrames(byte[] responseFrames) {
			this.responseFrames = responseFrames;
		}
	}
}
