package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import java.util.Arrays;

/**
 * Wraps an HTTP response.
 */
public class HttpResponse {
	/**
	 * httpCode is 0 until it is set, and 0 falls outside every range listed below.
	 */
	private int httpCode;
	private String reasonPhrase;
	private byte[] responseContent;
	
	/**
 	* httpCode - HTTP Response CODE. Potential values are:
 	* 100-199: Informational groups of codes
 	* 200-299: Success groups of codes
 	* 300-399: Redirection groups of codes
 	* 400-499: Client error groups of codes
 	* 500-599: Server error groups of codes
 	*/
	public int getHttpCode() {
		return httpCode;
	}
	/**
	 * reasonPhrase - optional HTTP Reason Phrase, returned by the Server
	 */
	public String getReasonPhrase() {
		return reasonPhrase;
	}
	/**
	 * Response body content.
	 */
	public byte[] getResponseContent() {
		return responseContent;
	}
	public void setHttpCode(int httpCode) {
		this.httpCode = httpCode;
	}
	public void setReasonPhrase(String reasonPhrase) {
		this.reasonPhrase = reasonPhrase;
	}
	public void setResponseContent(byte[] responseContent) {
		this.responseContent = responseContent;
	}	
	@Override
	public String toString() {
		// Every byte of the body is printed as a decimal number, so a large body gives a very long
		// string. A null body prints as "null".
		return "HttpResponse [httpCode=" + httpCode + ", reasonPhrase="
				+ reasonPhrase + ", responseContent="
				+ Arrays.toString(responseContent) + "]";
	}

}
