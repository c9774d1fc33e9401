package com.evtavo.diagnosebase.module.FCAModel.wrapper;

/**
 * What the tool gathers before asking for the certificate to send to the SGW: the vehicle, the
 * culture, and the frames to exchange with the gateway (their responses are filled in as the ECU
 * answers).
 */
public class AuthenticatedDiagnosticCertificateRequest {

	public String vin;
	public CultureInfo culture;
	public Frame[] frames;

	public void fulfillFramesForRequestToSendToSGW() {
		frames = FcaDefaultFramesProvider.getFramesForRequestToSendToSGW();
	}
}
