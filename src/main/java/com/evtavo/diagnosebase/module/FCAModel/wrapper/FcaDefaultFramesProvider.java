package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import java.util.Arrays;

/**
 * The Class FcaDefaultFramesProvider.
 */
public class FcaDefaultFramesProvider {

	private static final byte[] req1ByteArr = new byte[]{(byte) 0x22, (byte) 0x29, (byte) 0x51};

	private static final byte[] req2ByteArr = new byte[]{(byte) 0x22, (byte) 0xf1, (byte) 0x8c};

	private static final byte[] req3ByteArr = new byte[]{(byte) 0x22, (byte) 0x29, (byte) 0x54};

	/**
	 * Gets the ECU cert store UUID.
	 *
	 * @param frames the frames
	 * @return the ECU cert store UUID
	 * @throws FcaNoProperFrameException if no frame matches
	 */
	public static String getECUCertStoreUUID(Frame[] frames) throws FcaNoProperFrameException {
		// Only the first matching frame counts. An empty array throws FcaNoProperFrameException,
		// and a null array or element throws NullPointerException.
		for (int i = 0; i < frames.length; i++) {
			if (Arrays.equals(frames[i].req, req1ByteArr)) {
				return JavaHkUtil.base64EncodeToString(frames[i].response);
			}
		}
		throw new FcaNoProperFrameException("no proper frames provided");
	}

	/**
	 * Gets the frames for request to send to SGW.
	 *
	 * @return the frames for request to send to sgw
	 */
	public static Frame[] getFramesForRequestToSendToSGW() {
		// Responses start null. req1 comes first, and it is the request getECUCertStoreUUID looks
		// for.
		return new Frame[]{new Frame(req1ByteArr, null),
				new Frame(req2ByteArr, null), new Frame(req3ByteArr, null)};
	}
}
