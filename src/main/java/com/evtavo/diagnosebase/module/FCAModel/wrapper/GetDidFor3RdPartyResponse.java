/*
 * Wraps the identifier reply in a nested result holding a flag, an error text, two timestamps and
 * a list of raw byte-array frames.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class GetDidFor3RdPartyResponse {
	public DidFor3RdPartyResponse didFor3RdPartyResponse;

	public GetDidFor3RdPartyResponse() {
		super();
	}

	public DidFor3RdPartyResponse getDidFor3RdPartyResponse() {
		return this.didFor3RdPartyResponse;
	}

	public void setDidFor3RdPartyResponse(
			DidFor3RdPartyResponse didFor3RdPartyResponse) {
		this.didFor3RdPartyResponse = didFor3RdPartyResponse;
	}

	/**
	 * success defaults to false until set. The frames list has no setter.
	 */
	public static class DidFor3RdPartyResponse {
		public String errorDescription;
		public XMLGregorianCalendar exp;
		public List<byte[]> frames;
		public XMLGregorianCalendar iat;
		public boolean success;

		public DidFor3RdPartyResponse() {
			super();
		}

		public String getErrorDescription() {
			return this.errorDescription;
		}

		public XMLGregorianCalendar getExp() {
			return this.exp;
		}

		/**
		 * Creates the list on first call and then keeps returning it, so it never returns null.
		 * Callers fill or read the frames through this same list.
		 */
		public List<byte[]> getFrames() {
			if (this.frames == null) {
				this.frames = new ArrayList<byte[]>();
			}
			return this.frames;
		}

		public XMLGregorianCalendar getIat() {
			return this.iat;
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

		public void setSuccess(boolean success) {
			this.success = success;
		}
	}
}
