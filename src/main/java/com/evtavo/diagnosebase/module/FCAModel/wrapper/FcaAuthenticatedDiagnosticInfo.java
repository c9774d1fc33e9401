/*
 * Holds one authenticated diagnostic exchange: the request, vehicle and session identifiers,
 * frames, and a certificate kept both as received and in an outgoing buffer. Both constructors
 * allocate a 1538-byte buffer: two header bytes, then room for 1536 certificate bytes.
 * setSGWCertificate and setSGWCertificateBk overwrite that buffer in place.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import java.util.Arrays;

public class FcaAuthenticatedDiagnosticInfo {

	public AuthenticatedDiagnosticCertificateRequest req;

	/**
	 * Equals the buffer's room after its two header bytes: 1538 minus 2 is 1536.
	 */
	public static int getCertlength() {
		return 1536;
	}

	public String vin;
	public String claimedRole;
	public Frame[] frames;
	public String ecuCertStoreUUID;

	public String sessionID;

	public byte[] userCertificate = null;

	public String getClaimedRole() {
		return claimedRole;
	}

	public String getEcuCertStoreUUID() {
		return ecuCertStoreUUID;
	}

	public Frame[] getFrames() {
		return frames;
	}

	public AuthenticatedDiagnosticCertificateRequest getReq() {
		return req;
	}

	public String getSessionID() {
		return sessionID;
	}

	public byte[] getUserCertificate() {
		return userCertificate;
	}

	public byte[] getUserCertificateToSendToSGW() {
		return userCertificateToSendToSGW;
	}

	public String getVin() {
		return vin;
	}

	public void setClaimedRole(String claimedRole) {
		this.claimedRole = claimedRole;
	}

	public void setEcuCertStoreUUID(String ecuCertStoreUUID) {
		this.ecuCertStoreUUID = ecuCertStoreUUID;
	}

	public void setFrames(Frame[] frames) {
		this.frames = frames;
	}

	public void setReq(AuthenticatedDiagnosticCertificateRequest req) {
		this.req = req;
	}

	/**
	 * Keeps the given array itself as userCertificate and copies at most buffer length minus 2
	 * bytes. A 1600-byte certificate is cut to 1536 bytes. A 1000-byte one fills bytes 2 to 1001
	 * and leaves bytes 1002 to 1537 as they were. Null clears userCertificate and sets every byte
	 * to 0xff, header included.
	 */
	public void setSGWCertificate(byte[] sgwCertificateByte) {
		if ((sgwCertificateByte != null)) {
			userCertificate = sgwCertificateByte;
			userCertificateToSendToSGW[0] = 0x27;
			userCertificateToSendToSGW[1] = 0x11;
			System.arraycopy(sgwCertificateByte, 0, userCertificateToSendToSGW, 2, (userCertificateToSendToSGW.length - 2) < sgwCertificateByte.length ? (userCertificateToSendToSGW.length - 2) : sgwCertificateByte.length);
		} else {
			userCertificate = null;
			Arrays.fill(userCertificateToSendToSGW, (byte) 0xff);
		}
	}

	/**
	 * Copies the whole certificate, so it must be at most buffer length minus 2 bytes. A longer
	 * one makes System.arraycopy throw after userCertificate and the header have already changed.
	 */
	public void setSGWCertificateBk(byte[] sgwCertificateByte) {
		if ((sgwCertificateByte != null)) {
			userCertificate = sgwCertificateByte;
			userCertificateToSendToSGW[0] = 0x27;
			userCertificateToSendToSGW[1] = 0x11;
			System.arraycopy(sgwCertificateByte, 0, userCertificateToSendToSGW, 2, sgwCertificateByte.length);
		} else {
			userCertificate = null;
			Arrays.fill(userCertificateToSendToSGW, (byte) 0xff);
		}
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void setUserCertificate(byte[] userCertificate) {
		this.userCertificate = userCertificate;
	}

	public void setUserCertificateToSendToSGW(byte[] userCertificateToSendToSGW) {
		this.userCertificateToSendToSGW = userCertificateToSendToSGW;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	/**
	 * Leaves the buffer zero-filled. Throws FcaNoProperFrameException when no frame in req.frames
	 * carries the expected request.
	 */
	public FcaAuthenticatedDiagnosticInfo(AuthenticatedDiagnosticCertificateRequest authenticatedDiagnosticCertificateRequest) throws FcaNoProperFrameException {
		userCertificateToSendToSGW = new byte[1538];
		this.req = authenticatedDiagnosticCertificateRequest;
		ecuCertStoreUUID = FcaDefaultFramesProvider.getECUCertStoreUUID(req.frames);
	}

	public FcaAuthenticatedDiagnosticInfo() {
		userCertificateToSendToSGW = new byte[1538];
		Arrays.fill(userCertificateToSendToSGW, (byte) 0xff);
	}

	// 2-byte header (0x27 0x11) followed by the certificate
	public byte[] userCertificateToSendToSGW;

}
