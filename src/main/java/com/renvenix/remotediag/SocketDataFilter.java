/*
 * Decides whether outgoing remote-assistance messages are suppressed: some kinds are never sent,
 * some only when they come too soon after the previous accepted send, and some when they repeat
 * the previous payload. All time checks in one instance share a single lastClickTime, while the
 * last payload lives in a static field shared by every instance.
 */
package com.renvenix.remotediag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：<远程协助，数据过滤类>
 */
public class SocketDataFilter {

	/**
	 * Last payload seen by isSameData for commands 100 and 1800; both commands overwrite it, and
	 * being static it is shared across instances.
	 */
	public static String tempSameData = "";

	// 上次发送时间
	private long lastClickTime;
	private static final long DELAY_MILLISECONDS = 500;

	/**
	 * 判断远程协助上传的数据是否要继续发送， 本地有避免重复数据发送的机制
	 * 
	 * @param cmdId
	 * @param jsonString
	 * @return
	 */
	public boolean isNeedSendData(String cmdId, JSONObject jsonString) {
		// Defaults to sending. A JSONException, including a missing model field for type 94, is
		// caught and leaves true, so malformed messages still go out. 2400 and nested type 28 are
		// always suppressed; the listed commands are dropped only when isFastSend reports the
		// previous accepted send was under 500 ms ago.
		boolean result = true;
		if ("3000".equals(cmdId)) { // 3000
			try {
				if (jsonString.has("type") && jsonString.has("data")) {
					if ("3000".equals(jsonString.getString("type"))) {
						JSONObject data = jsonString.getJSONObject("data");
						if (data.has("ui_type") && data.has("type")) {
							if ("3000".equals(data.getString("ui_type"))) {
								if ("28".equals(data.getString("type"))) {
									result = false;
								} else if ("94".equals(data.getString("type"))) {
									if ("3".equals(data.getString("model")) && isFastSend()) {
										result = false;
									}
								}
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("2400".equals(cmdId)) { // 2400
			result = false;
		} else { // [900, 1100, 600, 3600, 800]
			if ("900".equals(cmdId) || "1100".equals(cmdId) || "600".equals(cmdId) || "3600".equals(cmdId) || "800".equals(cmdId)) {
				if (isFastSend()) {
					result = false;
				}
			}
		}
		return result;
	}

	/**
	 * 判断发送数据是否跟上一个相同
	 * 
	 * @param cmdId
	 * @param dataStr
	 * @return
	 */
	public boolean isSameData(String cmdId, String dataStr) {
		// For 100, a repeat counts as the same only within 500 ms of the last accepted time;
		// because of &&, isFastSend runs only for repeats. For 1800, any repeat counts. Other
		// commands return false and leave tempSameData alone.
		boolean result = false;
		if (cmdId.equalsIgnoreCase("100")) { // 100
			boolean temp = tempSameData.equalsIgnoreCase(dataStr);
			tempSameData = dataStr;
			if (temp && !isFastSend()) {
				result = false;
			} else {
				result = temp;
			}
		} else if (cmdId.equalsIgnoreCase("1800")) { // 1800
			boolean temp = tempSameData.equalsIgnoreCase(dataStr);
			tempSameData = dataStr;
			result = temp;
		}

		return result;
	}

	/**
	 * 检测时间间隔是否小于DELAY_MILLISECONDS
	 * 
	 * @return
	 */
	public boolean isFastSend() {
		return isFastSend(DELAY_MILLISECONDS);
	}

	/**
	 * 检测时间间隔是否小于指定的毫秒数
	 * 
	 * @param delayMilliseconds
	 * @return
	 */
	public synchronized boolean isFastSend(long delayMilliseconds) {
		// The timestamp moves only on a non-fast call, so the window is measured from the last
		// accepted call: with delay 500, calls at t, t+300 and t+600 return false, true and false.
		long clickTime = System.currentTimeMillis();
		if (Math.abs(clickTime - lastClickTime) < delayMilliseconds) {
			return true;
		}
		lastClickTime = clickTime;
		return false;
	}
}
