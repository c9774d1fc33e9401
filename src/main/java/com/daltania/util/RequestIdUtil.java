/*
 * Creates 32-character request ids, either from a random UUID or with an 8-digit UTC date prefix
 * and a 4-character check suffix taken from HashUtil.md5. It also validates the dated form and
 * keeps one id per thread in a ThreadLocal. getRequestId creates and stores an id on a thread's
 * first call and returns that same id until removeRequestId clears it, so a pooled thread keeps it
 * across tasks. setRequestId stores a caller-supplied id, but for a null or empty one it returns a
 * fresh id without storing it.
 */
package com.daltania.util;

import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * requestId请求号生成工具类：<br />
 * 
 */
public class RequestIdUtil
{

    private RequestIdUtil()
    {
        return;
    }// =======================================

    private static final ThreadLocal<String> THREAD_LOCAL_REQUEST_ID = new ThreadLocal<String>();

    /**
     * 创建一个32位长的requestId<br />
     * 
     * @return 创建一个32位长的requestId
     */
    public static String createRequestId()
    {
        String uuid = UUID.randomUUID().toString();
        // UUID.toString gives 36 characters with four dashes; removing them leaves 32 hex digits.
        uuid = uuid.replaceAll("\\-", "").toLowerCase(Locale.US);
        return uuid;
    }

    /**
     * 创建一个32位长的前8位含有UTC当天日期的requestId<br />
     * 
     * @return 创建一个32位长的前8位含有UTC当天日期的requestId
     */
    public static String createRequestIdWithDatePrefix()
    {
        // Keeps 20 random hex digits, so the id is 8 + 20 = 28 characters before the check suffix
        // and 32 after it.
        String subStr1 = createRequestId().substring(0, 20);

        Date datetime = new Date();

        String dateStr = DateUtil.formatDate(datetime, "yyyyMMdd", DateUtil.UTC_TIME_ZONE,
            Locale.US);

        StringBuilder builder = new StringBuilder(200);
        builder.append(dateStr).append(subStr1);

        subStr1 = builder.toString();
        // The suffix is the first 4 characters of HashUtil.md5 over those 28 characters, which
        // isRequestIdWithDatePrefix recomputes.
        String md5Str = HashUtil.md5(subStr1);

        subStr1 += md5Str.substring(0, 4).toLowerCase(Locale.US);
        subStr1 = subStr1.toLowerCase(Locale.US);
        return subStr1;
    }

    /**
     * 获取请求号<br />
     * 
     * @return 请求号，例如：99dd8542c1c046ee9c8cdd9ff6cb2e4b
     */
    public static String getRequestId()
    {
        return getRequestId(true);
    }

    /**
     * 验证一个32位长的前8位含有UTC当天日期的requestId<br />
     * 
     * @param requestId
     *            待验证的requestId
     * @return 验证结果(true/false)
     */
    public static boolean isRequestIdWithDatePrefix(String requestId)
    {
        /*
         * 20300101: 0199: 3333010101010101: 6666
         */
        int len = 32;
        if (requestId == null || requestId.length() != len)
        {
            return false;
        }

        boolean bl = false;
        // Confirms only that the first 8 characters are digits, not that they form a real date,
        // and requires the other 24 to be lowercase hex.
        bl = requestId.matches("^[0-9]{8}[0-9a-f]{24}$");
        if (bl)
        {
            String subStr2 = "";
            subStr2 = requestId.substring(28, 32);
            bl = subStr2.equalsIgnoreCase(
                HashUtil.md5(requestId.substring(0, 28)).substring(0, 4).toLowerCase(Locale.US));
            if (!bl)
            {
                // Second accepted layout: 24 characters followed by the first 8 characters of the
                // hash of those 24.
                subStr2 = requestId.substring(24, 32);
                bl = subStr2.equalsIgnoreCase(
                    HashUtil.md5(requestId.substring(0, 24)).substring(0, 8).toLowerCase(Locale.US));
            }
        }
        return bl;
    }

    /**
     * 移除本线程下的请求号<br />
     */
    public static void removeRequestId()
    {
        THREAD_LOCAL_REQUEST_ID.remove();
    }

    /**
     * 设置请求号<br />
     * 
     * @param requestId
     *            请求号<br />
     * @return 设置好的请求号
     */
    public static String setRequestId(String requestId)
    {
        return setRequestId(requestId, true);
    }

    /**
     * 获取请求号<br />
     * 
     * @param isNeedDatePrefix
     *            是否需要获取的requestId前8位含有UTC当天日期
     * @return 请求号
     */
    public static String getRequestId(boolean isNeedDatePrefix)
    {
        String requestId = null;

        requestId = THREAD_LOCAL_REQUEST_ID.get();
        // A blank stored id counts as absent and is replaced.
        if (requestId != null && !"".equals(requestId.trim()))
        {
            return requestId;
        }

        if (isNeedDatePrefix)
        {
            requestId = createRequestIdWithDatePrefix();
        }
        else
        {
            requestId = createRequestId();
        }
        THREAD_LOCAL_REQUEST_ID.set(requestId);

        return requestId;
    }

    /**
     * 设置请求号<br />
     * 
     * @param requestId
     *            请求号
     * @param isNeedDatePrefix
     *            是否需要获取的requestId前8位含有UTC当天日期 <br />
     * @return 请求号
     */
    public static String setRequestId(String requestId, boolean isNeedDatePrefix)
    {
        // Compares with "" without trimming, so a whitespace-only id is stored, yet getRequestId
        // then treats it as absent and replaces it.
        if (requestId == null || "".equals(requestId))
        {
            if (isNeedDatePrefix)
            {
                // The fresh id is returned but not stored, and any id already set on this thread
                // stays in place.
                return createRequestIdWithDatePrefix();
            }
            else
            {
                return createRequestId();
            }
        }
        THREAD_LOCAL_REQUEST_ID.set(requestId);

        return requestId;
    }

}
