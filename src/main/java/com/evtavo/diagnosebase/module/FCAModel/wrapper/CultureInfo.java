package com.evtavo.diagnosebase.module.FCAModel.wrapper;

/**
 * Language tag ("it-IT") sent as the culture of the cyber-security SOAP calls.
 */
public class CultureInfo {

	private final String culture;

	public CultureInfo(String culture) {
		this.culture = culture;
	}

	public String getCulture() {
		return culture;
	}
}
