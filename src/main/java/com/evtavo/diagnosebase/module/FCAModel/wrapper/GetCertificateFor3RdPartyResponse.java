/*
 * Wraps the certificate reply in a nested result object. That outer reference stays null until
 * set.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import javax.xml.datatype.XMLGregorianCalendar;

public class GetCertificateFor3RdPartyResponse {
	public CertificateFor3RdPartyResponse certificateFor3RdPartyResponse;

	public GetCertificateFor3RdPartyResponse() {
		super();
	}

	public CertificateFor3RdPartyResponse getCertificateFor3RdPartyResponse() {
		return this.certificateFor3RdPartyResponse;
	}

	public void setCertificateFor3RdPartyResponse(
			CertificateFor3RdPartyResponse certificateFor3RdPartyResponse) {
		this.certificateFor3RdPartyResponse = certificateFor3RdPartyResponse;
	}

	/**
	 * success is a primitive boolean and defaults to false, so a reply that never sets it reads as
	 * failed. errorDescription, the timestamps, sessionId and userCertificate stay null until
	 * assigned.
	 */
	public static class CertificateFor3RdPartyResponse {
		public String errorDescription;
		public XMLGregorianCalendar exp;
		public XMLGregorianCalendar iat;
		public String sessionId;
		public boolean success;
		public byte[] userCertificate;

		public CertificateFor3RdPartyResponse() {
			super();
		}

		public String getErrorDescription() {
			return this.errorDescription;
		}

		public XMLGregorianCalendar getExp() {
			return this.exp;
		}

		public XMLGregorianCalendar getIat() {
			return this.iat;
		}

		public String getSessionId() {
			return this.sessionId;
		}

		/**
		 * Returns the stored array reference; changes made through it show up in this object.
		 */
		public byte[] getUserCertificate() {
			return this.userCertificate;
		}

		public boolean isSuccess() {
			return this.success;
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

		public void setUserCertificate(byte[] userCertificate) {
			this.userCertificate = userCertificate;
		}
	}
}
