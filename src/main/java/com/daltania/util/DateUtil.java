/*
 * Holds date constants and helpers that format and parse dates with SimpleDateFormat and convert
 * strings to java.sql types. Every format and parse call builds a new SimpleDateFormat from the
 * given pattern, locale and zone, so no formatter is shared between calls. Failures are logged and
 * turned into a return value: formatting yields the empty string, while parsing and conversion
 * yield the caller's default. getDateStrList builds on formatDate to list each calendar day of a
 * range.
 */
package com.daltania.util;

import com.daltania.DaltaniaEnvironment;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.evtavo.thinkim.core.im.chat.ChatValueHelper;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {

	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 ms; the L suffix keeps the product in long arithmetic.
	 */
	public final static long PRE_DAY_MILLISECOND = 24 * 60 * 60 * 1000L;
	public final static long PRE_HOUR_MILLISECOND = 60 * 60 * 1000L;
	public final static long FIFTEEN_MINITES_MILLISECONDS = 15 * 60 * 1000L;

	public final static long DATE_TIME_MAX = 253402214400000L;
	public final static String DATE_TIME_MAX_BEIJING = "9999-12-31T08:00:00.000+0800";
	public final static String DATE_TIME_0_BEIJING = "1970-01-01T08:00:00.000+0800";

	public final static String TIME_PATTERN_DEFAULT = "yyyyMMddHHmmssSSS";
	public final static String TIME_PATTERN_DISPLAY_DEFAULT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"; // yyyy-MM-dd'T'HH:mm:ss.SSS+0000
	
	public final static String TIME_PATTERN_DISPLAY_NO_ZONE = "yyyy-MM-dd HH:mm:ss.SSS";
	
	public final static String TIME_PATTERN_DISPLAY_NO_T = "yyyy-MM-dd HH:mm:ss.SSSZ"; // yyyy-MM-dd HH:mm:ss.SSS+0000

	public final static String TIME_PATTERN_DISPLAY4_NO_MILLISECOND = "yyyy-MM-dd HH:mm:ss";
	public final static String TIME_PATTERN_DISPLAY4_NO_TIME = "yyyy-MM-dd";

	/**
	 * UTC时区
	 */
	public final static TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");
	/**
	 * 北京时区
	 */
	public final static TimeZone BEIJING_TIME_ZONE = TimeZone.getTimeZone("Asia/Shanghai");

	/**
	 * Index 0 is January, and February is given its non-leap length of 28.
	 */
	public final static int[] DAY_OF_MONTH_MAX = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	private static Log LOG = LogFactory.getLogger(FieldUtil.class);

	private DateUtil() {
	}

	/**
	 * 带时区的格式，格式参考 java.text.SimpleDateFormat
	 */
	public static String getPatternWithTimeZone() {
		// Android below SDK 18 falls through to the last return, as does a JVM below 1.7.
		if (DaltaniaEnvironment.IS_ANDROID) {
			if (DaltaniaEnvironment.ANDROID_SDK_VERSION >= 18) {
				return "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
			}
		} else if (DaltaniaEnvironment.JAVA_VERSION >= 1.7) {
			return "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
		}
		// This fallback prints a literal Z, not the formatter's actual zone offset.
		return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
	}

	public static String formatDate(Date date, String patter) {
		return formatDate(date, patter, null, Locale.US);
	}

	public static String formatDate(Date date, String patter, TimeZone timeZone) {
		return formatDate(date, patter, timeZone, Locale.US);
	}

	/**
	 * 按格式格式化日期，出错时返回空字符串
	 */
	public static String formatDate(Date date, String pattern, TimeZone timeZone, Locale locale) {
		// A blank pattern is the one input that throws instead of returning the empty string.
		if (StrUtil.isBlank(pattern)) {
			throw new NullPointerException(
					ChatValueHelper.INSTANCE.concatStrings("StrUtil.isBlank(pattern) pattern=", pattern));
		}

		try {
			SimpleDateFormat sdf = null;
			// A null locale means the JVM default locale, and a null zone leaves the formatter on
			// the JVM default zone.
			if (locale == null) {
				sdf = new SimpleDateFormat(pattern);
			} else {
				sdf = new SimpleDateFormat(pattern, locale);
			}
			if (timeZone != null) {
				sdf.setTimeZone(timeZone);
			}
			return sdf.format(date);
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
		return "";
	}

	public static String formatDateTimeBeijing(long date) {
		return formatDateTimeBeijing(new Date(date));
	}

	public static String formatDateTimeBeijing(Date date) {
		return formatDate(date, DateUtil.TIME_PATTERN_DISPLAY_DEFAULT, DateUtil.BEIJING_TIME_ZONE, Locale.US);
	}

	/**
	 * 获取两个时间之间每一天的日期字符串（yyyy-MM-dd）
	 */
	public static List<String> getDateStrList(long startTime, long endTime, TimeZone timeZone) {
		// Ranges of more than 1,000,000 days are refused before the day-by-day loop starts.
		if ((endTime - startTime) / PRE_DAY_MILLISECOND > 1000000) {
			throw new RuntimeException(
					"Too Max: (endTime - startTime) / PRE_DAY_MILLISECOND > 1000000");
		}

		List<String> dateStrList = new ArrayList<String>();

		String dateStr = null;
		String endDateStr = formatDate(new Date(endTime), TIME_PATTERN_DISPLAY4_NO_TIME, timeZone);
		// The end is pushed out by a day minus 1 ms so that a start time later in the day than
		// endTime still reaches the end date, and the string check below stops the loop. Example:
		// a start at 10:00 on day D and an end at 09:00 on day D+2 give D, D+1 and D+2.
		endTime = endTime + (PRE_DAY_MILLISECOND - 1);

		while (startTime < endTime) {
			dateStr = formatDate(new Date(startTime), TIME_PATTERN_DISPLAY4_NO_TIME, timeZone);
			// The yyyy-MM-dd strings are zero-padded, so string order matches date order; a start
			// after the end gives an empty list.
			if (dateStr.compareTo(endDateStr) > 0) {
				break;
			}
			dateStrList.add(dateStr);
			// The step is a fixed 24 hours, not a calendar day in the given zone.
			startTime = startTime + PRE_DAY_MILLISECOND;
		}
		return dateStrList;
	}

	public static Time getTime() {
		return getTime(null);
	}

	public static Time getTime(Time defaultValue) {
		// A null default means the current time.
		return defaultValue == null ? new Time(new Date().getTime()) : defaultValue;
	}

	public static Date toDate(String dateStr) {
		return toDate(dateStr, TIME_PATTERN_DISPLAY_NO_ZONE, null, null);
	}

	public static Date toDate(String dateStr, String pattern) {
		return toDate(dateStr, pattern, null, null);
	}

	public static Date toDate(String dateStr, TimeZone timeZone) {
		// Uses the date-only pattern and falls back to the current time when the string is blank
		// or unparseable.
		return toDate(dateStr, TIME_PATTERN_DISPLAY4_NO_TIME, timeZone, new Date());
	}

	/**
	 * 按格式解析日期字符串，失败时返回默认值
	 */
	public static Date toDate(String dateStr, String pattern, TimeZone timeZone, Date defaultValue) {
		return toDate(dateStr, pattern, timeZone, defaultValue, Locale.US);
	}

	public static Date toDate(String dateStr, String pattern, TimeZone timeZone, Date defaultValue, Locale locale) {
		// Blank input returns the default, which is null for the overloads that pass none.
		if (StrUtil.isBlank(dateStr)) {
			return defaultValue;
		}
		if (StrUtil.isBlank(pattern)) {
			pattern = TIME_PATTERN_DISPLAY_NO_ZONE;
		}

		try {
			SimpleDateFormat sdf = null;
			if (locale == null) {
				sdf = new SimpleDateFormat(pattern);
			} else {
				sdf = new SimpleDateFormat(pattern, locale);
			}
			if (timeZone != null) {
				sdf.setTimeZone(timeZone);
			}

			// DateFormat.parse reads from the start of the text and may leave trailing characters
			// unused.
			return sdf.parse(dateStr);
		} catch (ParseException e) {
			LOG.error(e.getMessage(), e);
			return defaultValue;
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
			return defaultValue;
		}
	}

	public static java.sql.Date toSqlDate(String dateStr) {
		return toSqlDate(dateStr, new java.sql.Date(System.currentTimeMillis()));
	}

	public static java.sql.Date toSqlDate(String dateStr, java.sql.Date defaultValue) {
		// java.sql.Date.valueOf expects yyyy-[m]m-[d]d; any other text throws, the exception is
		// logged, and the default is returned.
		if (dateStr == null || "".equals(dateStr.trim())) {
			return defaultValue;
		}
		java.sql.Date sqlDate = null;
		try {
			sqlDate = java.sql.Date.valueOf(dateStr);
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
		return sqlDate != null ? sqlDate : defaultValue;
	}

	public static Time toTime(String timeStr) {
		return toTime(timeStr, getTime());
	}

	public static Time toTime(String timeStr, Time defaultValue) {
		Time time = null;
		try {
			// There is no blank check here, so null or malformed text goes straight to
			// Time.valueOf, whose exception is logged before the default is returned.
			time = Time.valueOf(timeStr);
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
		return time != null ? time : defaultValue;
	}

	public static Timestamp toTimestamp(String timestampStr) {
		return toTimestamp(timestampStr, new Timestamp(System.currentTimeMillis()));
	}

	public static Timestamp toTimestamp(String timestampStr, Timestamp defaultValue) {
		// Unlike toSqlDate, the string is not trimmed, so whitespace-only input reaches
		// Timestamp.valueOf, fails and yields the default.
		if (timestampStr == null || "".equals(timestampStr)) {
			return defaultValue;
		}
		Timestamp timestamp = null;
		try {
			timestamp = Timestamp.valueOf(timestampStr);
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
		return timestamp != null ? timestamp : defaultValue;
	}

}
