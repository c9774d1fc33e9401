/*
 * Builds time-ordered numeric id strings. Each id is a 17-digit UTC timestamp in yyyyMMddHHmmssSSS
 * form followed by a five-digit suffix equal to instanceId * 1000 plus a per-millisecond sequence,
 * so generators with different instance ids yield different suffixes. nextId and nextBigIntegerId
 * are synchronized on the instance and share lastTimestamp and sequence. A backward clock step is
 * waited out for up to 10 seconds, and a millisecond whose sequence runs past 999 spins until the
 * next millisecond. getDateTime and toDate turn the first 17 characters of an id back into a Date.
 */
package com.daltania.id;

import com.daltania.exception.DaltaniaRuntimeException;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 分布式安全序列号生成（线程安全，多实例序列号不重复）
 */
public class IdGenerator {

    /**
     * UTC keeps the timestamp part independent of the host's default zone, and formatting and
     * parsing use the same zone, so a round trip returns the same instant.
     */
    private static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");

    private static final int MIN_INSTANCE_ID = 0;

    private static final int MAX_SEQUENCE = 999;

    private static final int MAX_INSTANCE_ID = 99;

    /**
     * Millisecond of the last issued id; starting at 0 makes the first call take the reset branch
     * with sequence 0.
     */
    private long lastTimestamp = 0;

    private int sequence = 0;

    private int instanceId;

    /**
     * 实例ID（分布式）唯一标识符
     *
     * @param instanceId 0<=>99
     */
    public IdGenerator(int instanceId) {
        if (instanceId < MIN_INSTANCE_ID) {
            throw new IllegalArgumentException("instanceId can't be litter than MIN_INSTANCE_ID");
        }
        if (instanceId > MAX_INSTANCE_ID) {
            throw new IllegalArgumentException("instanceId can't be greater than MAX_INSTANCE_ID");
        }
        this.instanceId = instanceId;
    }

    /**
     * 17位 UTC 时间字符串
     *
     * @param timeMills 毫秒
     * @return 日期
     */
    public static String formatDateTime(long timeMills) {
        try {
            // A new formatter is built per call because SimpleDateFormat is not thread-safe and
            // this method is static.
            DateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US);
            dateTimeFormat.setTimeZone(UTC_TIME_ZONE);
            return dateTimeFormat.format(new Date(timeMills));
        } catch (Exception e) {}
        return "19700101000000000";
    }

    /**
     * 从序列号中解析日期
     *
     * @param orderNo 序列号
     * @return 日期
     */
    public static Date getDateTime(String orderNo) {
        return toDate(getDateTimeStr(orderNo));
    }

    public static String getDateTimeStr(String orderNo) {
        // Throws StringIndexOutOfBoundsException when the id is shorter than 17 characters.
        return orderNo.substring(0, 17);
    }

    private long getNextMillis() {
        long timestamp = System.currentTimeMillis();
        // Busy-waits until the clock passes the last issued millisecond; it is reached only after
        // sequence 999 has been used in that millisecond.
        while (timestamp <= lastTimestamp) {
            timestamp = System.currentTimeMillis();
        }
        return timestamp;
    }

    public static Date toDate(String dateTimeStr) {
        // Null or any length other than 17 returns null. Unparsable 17-character text is wrapped
        // in DaltaniaRuntimeException.
        if (dateTimeStr != null && dateTimeStr.length() == 17) {
            try {
                DateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US);
                dateTimeFormat.setTimeZone(UTC_TIME_ZONE);
                return dateTimeFormat.parse(dateTimeStr);
            } catch (Exception e) {
                throw new DaltaniaRuntimeException(e);
            }
        } else {
            return null;
        }
    }

    public synchronized BigInteger nextBigIntegerId() {
        String id = nextId();
        return new BigInteger(id);
    }

    public synchronized String nextId() {
        long timestamp = System.currentTimeMillis();

        if (timestamp < lastTimestamp) {
            // Example: last 5000 ms and now 4800 ms give a 200 ms sleep before the clock is read
            // again.
            long offset = Math.abs(timestamp - lastTimestamp);
            if (offset > 10000) {
                throw new IllegalStateException(
                        "Clock moved backwards more than 10 seconds. Refusing to generate id");
            }
            try {
                Thread.sleep(offset);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(
                        "Interrupted while waiting for clock to catch up. Refusing to generate id", e);
            }
            timestamp = System.currentTimeMillis();
        }

        if (timestamp == lastTimestamp) {
            // 每毫秒序号最大为999
            sequence++;
            if (sequence > MAX_SEQUENCE) {
                sequence = 0;
                timestamp = getNextMillis();
            }
        } else {
            sequence = 0;
        }

        lastTimestamp = timestamp;
        // Example: instanceId 7 and sequence 42 give 7042, padded to 07042; instanceId 99 and
        // sequence 999 give 99999, the widest value, so the suffix is always five digits.
        int id = (instanceId * 1000) + sequence;
        String aid = "";
        if (id < 10) {
            aid = "0000";
        } else if (id < 100) {
            aid = "000";
        } else if (id < 1000) {
            aid = "00";
        } else if (id < 10000) {
            aid = "0";
        }
        return formatDateTime(timestamp) + aid + id;
    }
}
