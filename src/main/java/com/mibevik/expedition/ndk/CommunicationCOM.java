package com.mibevik.expedition.ndk;

import android.content.Context;
import android.net.LocalSocket;
import android.os.Bundle;
import android.os.Message;

import com.renvenix.diagnosemodule.service.DiagnoseService;
import com.zenmeno.tpms.util.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseLogUtil;
import com.renvenix.diagnosemodule.utils.OrderMontageMulThd;
import com.renvenix.mycar.jni.FileUtils;
import com.mibevik.expedition.cto.CToJavaImplements;
import com.evtavo.connect.physics.utils.DataTools;
import com.evtavo.baselib.utils.MLog;

import java.io.IOException;

public class CommunicationCOM {
	private static final String TAG = "CommunicationCOM";
	private static LocalSocket mLocalSocket;

	private static CommunicationCOM mInstance;
	// 透传模式标识
	public static boolean isSTD_MulThd_Open;
	private static boolean mTransparentMode;// 转发

	public native void receiveData(byte[] buf, int dataLen);

	public static void comReceiveData(Context context, String msg) {
		MLog.i(TAG, "---comReceiveData----:" + msg);
		// Messages shorter than 8 hex characters (4 bytes) are dropped before any parsing or
		// logging.
		if (msg == null || msg.length() < 8) {
			return;
		}
		byte[] byteArray = ByteHexHelper.hexStringToBytes(msg);
		if (DiagnoseConstants.isVoltageShow) {
			int msgLength = msg.length();
			Message message = Message.obtain(null, 108);
			// The two bytes before the final byte are read as one 16-bit value. For a message
			// ending "0C8A7F", "0C8A" gives 3210.
			message.arg1 = Integer.parseInt(msg.substring(msgLength - 6, msgLength - 2), 16);
			DiagnoseService.sendClientMessage(context, message);

			// These steps remove those two bytes from the frame. The length field in bytes 4-5
			// drops by 2 (0x000A becomes 0x0008). The first removed byte's slot takes the new
			// checksum, an XOR of bytes 2 through len-2.
			int len = byteArray.length - 2;
			int lenData = ((byteArray[4] & 0xFF) * 256) + (byteArray[5] & 0xFF) - 2;
			byteArray[4] = (byte) ((lenData >> 8) & 0xff);
			byteArray[5] = (byte) (lenData & 0xff);
			byte[] newByte = new byte[len];
			System.arraycopy(byteArray, 0, newByte, 0, len);
			newByte[len - 1] = (byte) getCrcByDataLength(newByte, 2, len - 3);
			byteArray = newByte;
		}
		CToJavaImplements.recordReciveDataDiagnoseLog(byteArray);
		// The native side is reached only after setMultiChannelMode has created the instance.
		// Before that, frames are logged and discarded.
		if (mInstance != null) {
			mInstance.receiveData(byteArray, byteArray.length);
		}
	}

	/**
	 * Plain XOR of dLength bytes starting at start. A dLength of 0 returns 0.
	 */
	public static int getCrcByDataLength(byte[] data, int start, int dLength) {
		int crcData = 0;
		for (int i = 0; i < dLength; i++) {
			crcData ^= data[i + start] & 0xff;
		}
		return crcData;
	}

	/**
	 * 通讯透传模式
	 */
	public static boolean isTransparentMode() {
		return mTransparentMode;
	}

	public static void recordSendDataDiagnoseLog(byte[] data) {
		int deviceLinkMode = DiagnoseService.getDeviceLinkMode();
		if (deviceLinkMode == 3 || deviceLinkMode == 4
				|| deviceLinkMode == 5) {
			DiagnoseLogUtil.getInstance().writeBytes(data, (byte) 7);
		} else if (deviceLinkMode == 1) {
			DiagnoseLogUtil.getInstance().writeBytes(data, (byte) 13);
		} else if (deviceLinkMode == 2) {
			DiagnoseLogUtil.getInstance().writeBytes(data, (byte) 15);
		} else {
			DiagnoseLogUtil.getInstance().writeBytes(data, (byte) 3);
		}
	}

	private static byte[] intercept2117(byte[] data) {
		// Reads data[7] and data[8], so frames must be at least 9 bytes long.
		byte lcm = data[7];
		if (lcm != 0x21 || data[8] != 0x17) {
			return data;
		}
		String sd = CToJavaImplements.getVehicleSdPath();
		if (sd.contains("9T")) {
			try {
				// Blocks the writing thread for 2 seconds. An interrupt surfaces as a
				// RuntimeException, not a false return.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			// The intercepted frame's byte 6 goes into the shared packet counter before the
			// replacement is packed.
			OrderMontageMulThd.packageCounter = data[6];
			String displayOpen = "21180202";
			String licenseData = ByteHexHelper.bytesToHexString(FileUtils.readLicense(CToJavaImplements.getVehicleSdPath() + "/LICENSE.DAT"));
			displayOpen += licenseData;
			byte[] displayOepnHex = CToJavaImplements.hex2bytes(displayOpen);
			byte[] bytes = OrderMontageMulThd.packingFullCommand(displayOepnHex, new byte[0]);
			return bytes;
		}
		return data;
	}

	public static boolean writeData(byte[] buf) {
		// Returns false without logging the frame when no socket is set or the device is not
		// connected.
		if (mLocalSocket == null || !DiagnoseConstants.driviceConnStatus) {
			MLog.d(TAG, "writeData mLocalSocket=" + mLocalSocket);
			return false;
		}
		if (buf == null || buf.length == 0) {
			MLog.d(TAG, "writeData buf=null");
			return false;
		}
		// The log records the caller's frame, not any replacement that intercept2117 returns.
		CToJavaImplements.recordSendDataDiagnoseLog(buf);
		try {
			byte[] bytes = intercept2117(buf);
			mLocalSocket.getOutputStream().write(bytes);
			mLocalSocket.getOutputStream().flush();
			String str = DataTools.bytesToHexString(bytes, 0, bytes.length);
			if (MLog.isDebug) {
				MLog.d(TAG, "writeData= " + str);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static void setMultiChannelMode(Context context) {
		MLog.i(TAG, "isCommunicationCOMMode isSTD_MulThd_Open: " + isSTD_MulThd_Open);
		try {
			// The mode is reset and the instance replaced on every call. If getSpecialMode fails,
			// the new instance stays set and transparent mode stays false.
			mTransparentMode = false;
			mInstance = new CommunicationCOM();
			if (isSTD_MulThd_Open) {
				// 透传模式
				if (mInstance.getSpecialMode(1) == 1) {
					// 转发模式
					mTransparentMode = true;
					// Only reached when isSTD_MulThd_Open is set and the native mode query returns
					// 1.
					mInstance.sendLocalSocketStateMessage(context, 3);
				}
			}

		} catch (Exception e) {
			MLog.d(TAG, "com call setMode error");
		} catch (UnsatisfiedLinkError e) {
			MLog.d(TAG, "load com error");
		}
		MLog.d(TAG, "--setMultiChannelMode--mTransparentMode-:" + mTransparentMode);
	}

	public native int getSpecialMode(int a);

	public native void setMode(boolean isOE);

	private void sendLocalSocketStateMessage(Context context, int type) {
		Message message = Message.obtain(null, 105);
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		message.setData(bundle);

		if (MLog.isDebug) {
			MLog.i(TAG, "sendLocalSocketStateMessage type =" + type);
		}
		DiagnoseService.sendClientMessage(context, message);
	}

	public static void setLocalSocket(LocalSocket localSocket) {
		mLocalSocket = localSocket;
	}
}
