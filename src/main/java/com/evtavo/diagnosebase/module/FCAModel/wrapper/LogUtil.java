/*
 * A static logging helper whose public methods either have empty bodies or forward to togetherLog,
 * which is empty too, so no call produces output. appendToFile, kept separately, appends bytes to
 * the end of a file and holds the class lock while doing so, so concurrent appends cannot
 * interleave.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 日志输出工具类（当前不输出任何日志）
 */
public class LogUtil {

	// 是否输出日志到logcat
	private static final boolean TO_LOG_CAT = false;

	// 是否将日志输出到文件
	private static final boolean SAVE_LOG_TO_FILE = false;

	// 当前debug级别
	private static final int CURRENT_LEVEL = 7;

	/**
	 * A private constructor stops instances from being made; every method is static.
	 */
	private LogUtil() {
	}

	// 　info级别信息，当前不输出
	public static void i(String msg) {
	}

	// 　info级别信息，当前不输出
	public static void i(String tag, String msg) {
	}

	// 　error级别信息，当前不输出
	public static void e(String msg) {
	}

	// 　error级别信息，当前不输出
	public static void e(String tag, String msg) {
	}

	/**
	 * Unlike the i and d overloads that take a Throwable, this one does not forward to
	 * togetherLog.
	 */
	public static void e(String tag, String msg, Throwable e) {
	}

	// 　info级别信息
	public static void i(String tag, String msg, Throwable e) {
		togetherLog("INFO", tag, msg, e);
	}

	// 　debug级别信息，当前不输出
	public static void d(String tag, String msg) {
	}

	// 　debug级别信息
	public static void d(String tag, String msg, Throwable e) {
		// Debug messages that carry a Throwable are passed on with the "INFO" level string, the
		// same path as info.
		togetherLog("INFO", tag, msg, e);// 对info与debug同时写到info文件
	}

	// 写文件功能未启用
	private static void togetherLog(String levelString, String tag, String msg, Throwable e) {
	}

	/**
	 * 向指定文件追加内容
	 * 
	 * @param fullFileName
	 *            文件名
	 * @param content
	 *            文件内容
	 * @throws IOException
	 */
	private synchronized static void appendToFile(String fullFileName, byte[] content) throws IOException {
		File fullFile = new File(fullFileName);
		// When there is nothing to write, it only makes sure the file exists.
		if ((content == null) || ("".equals(content))) {
			if (!fullFile.isFile()) {
				File dir = new File(fullFileName);
				dir.createNewFile();
			}
		} else {
			// The parent directories are created first, because opening in "rw" mode creates the
			// file but not missing directories.
			if (!fullFile.getParentFile().exists()) {
				fullFile.getParentFile().mkdirs();
			}
			RandomAccessFile raf = null;
			try {
				raf = new RandomAccessFile(fullFileName, "rw");
				// Seeking to the current length appends the bytes; for a 10-byte file, 4 new bytes
				// land at offsets 10 to 13 and the length becomes 14.
				raf.seek(raf.length());
				raf.write(content, 0, content.length);
			} finally {
				// Closing in finally frees the handle even when write throws. A failure on close
				// is only printed, so any exception from write still propagates.
				if (raf != null) {
					try {
						raf.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

	}
}
